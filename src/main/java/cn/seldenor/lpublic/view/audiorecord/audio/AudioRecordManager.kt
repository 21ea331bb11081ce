package cn.seldenor.lpublic.view.audiorecord.audio

import android.media.MediaRecorder
import java.io.File
import cn.seldenor.lpublic.view.audiorecord.audio.state.AudioRecordStatus

/**
 * The trip's audio recording (one for the app): the recorder of the recording in progress, which
 * the trip starts (BaseApplication.startAudioRecord), stopped at a stop or finish and released at
 * a release.
 */
class AudioRecordManager private constructor() {
    var recorder: MediaRecorder? = null
    var recordStatus = AudioRecordStatus.AUDIO_RECORD_RELEASE
        private set
    private var recording = false

    /** Starts recording into [file] (AAC in MPEG-4) unless a recording is in progress; a stopped recorder is released first. */
    fun start(file: File) {
        if (recording) return
        recorder?.release()
        file.parentFile?.mkdirs()
        recorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        recording = true
    }

    fun setRecordStatus(status: AudioRecordStatus) {
        recordStatus = status
        recording = false
        when (status) {
            AudioRecordStatus.AUDIO_RECORD_STOP, AudioRecordStatus.AUDIO_RECORD_FINISH -> {
                runCatching { recorder?.stop() }
            }
            AudioRecordStatus.AUDIO_RECORD_RELEASE -> {
                recorder?.release()
                recorder = null
            }
        }
    }

    fun setStatus(status: AudioRecordStatus) = setRecordStatus(status)

    companion object {
        private val instance = AudioRecordManager()

        @JvmStatic
        fun getInstance(): AudioRecordManager = instance
    }
}
