/*
 * Drives password login for a mobile number, with an optional verification step. login sends the
 * number and password. If the reply carries a non-empty verifyNum, login stores it, encrypts a
 * token from a fixed prefix, the number and that value, and posts event 4130 without calling
 * loginWithToken. Otherwise it clears the token and calls loginWithToken at once. loginWithToken
 * either finishes the login, or it saves temporary credentials for LoginPasswordSimpleViewModel
 * and posts 4132 when the password fails the client rule.
 */
package cn.seldenor.mlogin.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.util2.CryptoHelper
import app.base.common.util.PhoneUtils as MobileUtils
import app.util2.SpUtils
import app.util2.ToastUtils
import app.util2.ValidateUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.login.LoginVerifyBean
import cn.seldenor.mlogin.R

class LoginPasswordViewModel : LoginBaseViewModel() {

    var mobile: String? = null

    var verifyNum: String? = null

    var token: String? = null

    /**
     * Read from shared preferences once, when the view model is created, and parsed as an integer.
     */
    val loginCode = SpUtils.getString(getApplication(), "loginCode", 0).toString().toInt()


    val tip = ObservableField("")

    val password = ObservableField("")

    val passwordVisible = ObservableBoolean(false)

    val passwordIcon = ObservableInt(R.mipmap.passw_not_visible)


    fun login() {
        api.loginWithPassword(mobile!!, password.get()!!)
            .subscribe(object : BaseObserver<Results<LoginVerifyBean>>(event) {
                override fun onSuccess(results: Results<LoginVerifyBean>) {
                    if (results.code == 0) {
                        // On code 0 the reply's data is asserted non-null. A null or empty
                        // verifyNum falls through to the direct path below.
                        results.data!!.verifyNum?.let { verifyNum ->
                            if (verifyNum.isNotEmpty()) {
                                this@LoginPasswordViewModel.verifyNum = verifyNum
                                // The token concatenates the prefix, the number and the verify
                                // value in that order, and encrypt's result is asserted non-null.
                                token = CryptoHelper.cipher.encrypt(
                                    "LOGIN_CODE_PLACEHOLDER" + mobile + this@LoginPasswordViewModel.verifyNum
                                )!!
                                event.value = 4130
                                // Returning here skips loginWithToken. The token must be set
                                // before anything calls loginWithToken, because that method
                                // asserts it non-null.
                                return
                            }
                        }
                        // An empty token marks the direct path, and loginWithToken checks it again
                        // on code 1.
                        token = ""
                        loginWithToken()
                    }
                }

            })
    }

    fun loginWithToken() {
        api.loginWithVerifyNum(mobile!!, password.get()!!, token!!)
            .subscribe(object : BaseObserver<Results<Any>>(event) {
                override fun onSuccess(results: Results<Any>) {
                    when (results.code) {
                        0 -> {
                            // The password is checked again after the server accepts it. A
                            // password the server accepts but the client rule rejects leads to the
                            // forced change instead of finishing login.
                            if (ValidateUtils.isPasswordValid(password.get()!!)) {
                                dispatchResults(results, object : BaseViewModel.ResultCallback {
                                    override fun onResult() {
                                        SpUtils.getString(getApplication(), "city", "").toString()
                                        event.value = 4098
                                    }
                                })
                            } else {
                                // These tokens from the response are stored under temporary keys.
                                // LoginPasswordSimpleViewModel reads them when it sends the new
                                // password.
                                SpUtils.setParam(getApplication(), "temporaryTokenType", results.token_type)
                                SpUtils.setParam(getApplication(), "temporaryAccessToken", results.access_token)
                                //密码过于简单,强制修改密码
                                event.value = 4132
                            }
                        }
                        1 -> {
                            // On code 1, a verification token leads to event 4131. Without one,
                            // the server's message is shown as a toast.
                            if (!token.isNullOrEmpty()) {
                                event.value = 4131
                            } else {
                                // The message is asserted non-null here.
                                ToastUtils.show(getApplication<BaseApplication>(), results.msg!!)
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
    }


    override fun onClick(view: Int): Boolean {
        if (!super.onClick(view)) return false
        // Id 1 toggles the visibility flag and icon together. Ids 2, 3, 4, 7 and 8 each post a
        // single fixed event code.
        when (view) {
            1 -> {
                if (passwordVisible.get()) {
                    passwordVisible.set(false)
                    passwordIcon.set(R.mipmap.passw_not_visible)
                } else {
                    passwordVisible.set(true)
                    passwordIcon.set(R.mipmap.passw_visible)
                }
            }
            2 -> {
                event.value = 4096
            }
            3 -> {
                event.value = 4097
            }
            4 -> {
                event.value = 4100
            }
            7 -> {
                event.value = 4103
            }
            8 -> {
                event.value = 4104
            }

        }
        return super.onClick(view)
    }


    fun initMobile(mobile: String?) {
        this.mobile = mobile
        // The parameter allows null, but the number is asserted non-null before formatting, so
        // initMobile must receive a real number.
        tip.set(
            getApplication<BaseApplication>().getString(R.string.login_ple_use0)
                    + MobileUtils.formatMobile(this.mobile!!)
                    + getApplication<BaseApplication>().getString(R.string.login_ple_use1)
        )

    }
}
