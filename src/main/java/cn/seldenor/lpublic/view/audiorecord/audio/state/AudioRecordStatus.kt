package cn.seldenor.lpublic.view.audiorecord.audio.state

/** The states the trip recording is put in: finished (its file is complete and goes up), stopped, released. */
enum class AudioRecordStatus {
    AUDIO_RECORD_FINISH,
    AUDIO_RECORD_STOP,
    AUDIO_RECORD_RELEASE
}
