/*
 * Backs a forced password-change screen where the user enters and confirms a new password for a
 * mobile number. submitPassword checks several things in order and stops at the first failure with
 * a toast: that both fields are non-empty, that they match, and that ValidateUtils accepts the
 * password. It then sends the update with the temporary token type and access token that
 * LoginPasswordViewModel stored in shared preferences. Code 0 posts event 4098.
 */
package cn.seldenor.mlogin.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.util2.SpUtils
import app.util2.ValidateUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.mlogin.R
import kotlinx.coroutines.launch

class LoginPasswordSimpleViewModel : LoginBaseViewModel() {


    var mobile: String? = null

    val tip = ObservableField("")

    val password = ObservableField("")

    val confirmPassword = ObservableField("")

    val passwordVisible = ObservableBoolean(false)

    val passwordIcon = ObservableInt(R.mipmap.passw_not_visible)


    fun submitPassword() {


        if(TextUtils.isEmpty(password.get()!!)){
            toast.value = "请输入新密码"
            return
        }
        if(TextUtils.isEmpty(confirmPassword.get()!!)){
            toast.value = "请确认新密码"
            return
        }
        // The match is checked before the password rule, so a mismatch is reported even when both
        // entries also break the rule.
        if(password.get() != confirmPassword.get()!!){
            toast.value = "两次输入的密码不一致"
            return
        }


        if (!ValidateUtils.isPasswordValid(password.get()!!)) {
            // This rule check runs only after both fields are filled and equal.
            toast.value = getApplication<BaseApplication>().getString(R.string.public_toast_setpswd_rule)
            return
        }

        viewModelScope.launch {

            // Both credentials are read with an empty-string default, using the keys written by
            // LoginPasswordViewModel after a login whose password failed the rule.
            api.updatePassword(SpUtils.getString(getApplication(), "temporaryTokenType", "").toString(),
                SpUtils.getString(getApplication(), "temporaryAccessToken", "").toString(), mobile!!, password.get()!!)
                .subscribe(object : BaseObserver<Results<Any>>(event) {
                    override fun onSuccess(t: Results<Any>) {
                        if (t.code == 0) {
                            event.value = 4098
                        }
                    }

                })


        }

    }

    override fun onClick(view: Int): Boolean {
        // The base class sees the click first; if it returns false nothing is toggled.
        if (!super.onClick(view)) return false
        when (view) {
            1 -> {
                // The flag and the icon always flip together.
                if (passwordVisible.get()) {
                    passwordVisible.set(false)
                    passwordIcon.set(R.mipmap.passw_not_visible)
                } else {
                    passwordVisible.set(true)
                    passwordIcon.set(R.mipmap.passw_visible)
                }
            }
            2 -> {
                event.value = 16384
            }
        }
        return true
    }


    fun initMobile(mobile: String) {
        // Unlike the other set-password screen, this one builds no tip. It only stores the number
        // that submitPassword asserts non-null.
        this.mobile = mobile

    }
}
