package cn.seldenor.lpublic.view.audiorecord.audio

import cn.seldenor.lpublic.view.audiorecord.audio.state.AudioRecordStatus

/**
 * The trip recording's state, one for the app: the order screens mark it finished when the bill is
 * settled and stopped when they close. (The recording itself is started by the trip screen through
 * BaseApplication.startAudioRecord, which comes with that screen.)
 */
class AudioRecordManager private constructor() {
    private var status: AudioRecordStatus? = null

    fun setRecordStatus(status: AudioRecordStatus) {
        this.status = status
    }

    fun setStatus(status: AudioRecordStatus) = setRecordStatus(status)

    companion object {
        private val instance = AudioRecordManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
