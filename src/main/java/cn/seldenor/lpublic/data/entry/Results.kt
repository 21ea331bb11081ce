package cn.seldenor.lpublic.data.entry

/**
 * The envelope of every server answer: code 0 is success, msg (or status + message) the error text,
 * data the payload; the login answer also carries its token at the top level.
 */
class Results<T>(
        val code: Int,
        val msg: String?,
        val data: T?,
        val status: Int?,
        val message: String?,
        val token_type: String?,
        val access_token: String?)
