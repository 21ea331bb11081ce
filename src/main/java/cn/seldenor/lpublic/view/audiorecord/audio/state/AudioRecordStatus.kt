package cn.seldenor.lpublic.view.audiorecord.audio.state

/**
 * What the trip recording is told: stop recording, finish the recording (the trip is over), or
 * release the recorder.
 */
enum class AudioRecordStatus {
    AUDIO_RECORD_STOP,
    AUDIO_RECORD_FINISH,
    AUDIO_RECORD_RELEASE
}
