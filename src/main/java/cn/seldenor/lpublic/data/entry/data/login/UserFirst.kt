package cn.seldenor.lpublic.data.entry.data.login

/**
 * "1" when the number logs in for the first time / has a password set; read through functions.
 */
class UserFirst {
    private val isFirth: String? = null
    private val isSet: String? = null

    fun isFirth() = isFirth

    fun isSet() = isSet
}
