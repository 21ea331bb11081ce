package app.util2

import cn.hutool.crypto.SecureUtil

/**
 * The signature and the encryption of the login protocol (the SMS request's smsSign, the slider's
 * login token). Their key is the backend's secret, which the sources hide: it is the setting
 * `app.cryptoKey` (16 characters); without it sign and encrypt give null.
 */
object CryptoHelper {

    private val key: ByteArray? get() = System.getProperty("app.cryptoKey")?.toByteArray()

    /** The send time of a signed request, in milliseconds. */
    fun generateNonce(): String? = System.currentTimeMillis().toString()

    /** HMAC-SHA256 of s, in hex. */
    fun sign(s: String): String? = key?.let { SecureUtil.hmacSha256(it).digestHex(s) }

    val cipher = Cipher()

    class Cipher {
        /** AES of s, in Base64. */
        fun encrypt(s: String): String? = key?.let { SecureUtil.aes(it).encryptBase64(s) }
    }
}
