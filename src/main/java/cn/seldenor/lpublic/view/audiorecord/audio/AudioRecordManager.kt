package cn.seldenor.lpublic.view.audiorecord.audio

import android.media.MediaRecorder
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

    fun setRecordStatus(status: AudioRecordStatus) {
        recordStatus = status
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
