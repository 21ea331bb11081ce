package cn.seldenor.lpublic.data.socket

/**
 * The socket heartbeat, sent every 10 s for the stored user.
 */
class Heart(val uid: Long)
