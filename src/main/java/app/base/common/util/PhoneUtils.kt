/*
 * maskPhone returns strings under 11 characters unchanged and masks indices 3 to 6 of longer ones.
 */
package app.base.common.util

/**
 * 手机号校验（1 开头的 11 位数字）与脱敏显示（138****0000）
 */
object PhoneUtils {
    fun isValidPhone(s: String?) = s != null && Regex("^1\\d{10}$").matches(s)

    fun maskPhone(mobile: String) = if (mobile.length < 11) mobile else mobile.replaceRange(3, 7, "****")

    fun formatMobile(mobile: String) = maskPhone(mobile)
}
