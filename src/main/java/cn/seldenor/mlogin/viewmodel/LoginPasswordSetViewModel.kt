/*
 * Backs a screen where the user sets a password for a mobile number through data binding.
 * initMobile must run first, because it stores the number that submitPassword sends and builds the
 * tip around it. submitPassword checks the password with ValidateUtils. It then reads the last
 * stored user on viewModelScope and sends that user's token type and access token with the update,
 * posting event 4098 on code 0.
 */
package cn.seldenor.mlogin.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.common.util.PhoneUtils as MobileUtils
import app.util2.ValidateUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.mlogin.R
import kotlinx.coroutines.launch

class LoginPasswordSetViewModel : LoginBaseViewModel() {


    var mobile: String? = null

    val tip = ObservableField("")

    val password = ObservableField("")

    val passwordVisible = ObservableBoolean(false)

    val passwordIcon = ObservableInt(R.mipmap.passw_not_visible)


    fun submitPassword() {
        val input = password.get()!!
        if (!ValidateUtils.isPasswordValid(input)) {
            toast.value = getApplication<BaseApplication>().getString(R.string.public_setpswd_rule)
            return
        }

        viewModelScope.launch {
            // When no user is stored the let block is skipped, so no request is sent and no event
            // is posted.
            val queryLastUser = getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()
            queryLastUser?.let { user ->
                api.updatePassword(user.tokenType, user.accessToken, mobile!!, password.get()!!)
                    .subscribe(object : BaseObserver<Results<Any>>(event) {
                        override fun onSuccess(results: Results<Any>) {
                            // Only code 0 posts an event; any other code posts nothing here.
                            if (results.code == 0) {
                                event.value = 4098
                            }
                        }

                    })
            }
        }

    }

    override fun onClick(view: Int): Boolean {
        // The base class sees the click first; if it returns false the click is ignored.
        if (!super.onClick(view)) return false
        when (view) {
            1 -> {
                // The flag and the icon always change together, so the icon matches the state
                // after the toggle.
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
        this.mobile = mobile
        // A null number is formatted as an empty string between the two tip resources.
        tip.set(
            getApplication<BaseApplication>().getString(R.string.login_set_password_tip0)
                    + MobileUtils.formatMobile(this.mobile ?: "")
                    + getApplication<BaseApplication>().getString(R.string.login_set_password_tip1)
        )

    }
}
