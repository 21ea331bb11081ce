package cn.seldenor.lpublic.data.socket

/**
 * The acknowledgement of a socket message, by its messageId.
 */
class ReplyBean(val messageId: String)
