/*
 * Carries one read-only string, verifyNum, which starts as empty text.
 */
package cn.seldenor.lpublic.data.entry.data.login

class LoginVerifyBean {
    val verifyNum: String = ""
}
