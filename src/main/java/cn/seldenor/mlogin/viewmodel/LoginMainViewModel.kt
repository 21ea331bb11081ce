/*
 * Backs the main login screen. It holds the bound phone input, the agreement texts, and the
 * agreement checkbox state with its icon. Action 1 validates the phone number and posts 8224 when
 * it is valid. Action 2 posts 8225. Action 3 toggles the checkbox and swaps its icon.
 * checkUserFirst asks the repository about the number, posts 4096 or 4097 depending on the
 * first-login and set flags, and routes the server message to the error live data on code 1.
 */
package cn.seldenor.mlogin.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.login.UserFirst
import cn.seldenor.mlogin.R

import app.base.common.util.PhoneUtils
import app.util2.SpUtils

class LoginMainViewModel : LoginBaseViewModel() {

    /**
     * Read once at construction from preferences with default 0; a stored value that is not
     * numeric makes toInt throw.
     */
    val loginCode =SpUtils.get(getApplication(), "loginCode", 0).toString().toInt()

    val mobileInput = ObservableField<String>()
    /**
     * An alias that returns the same observable as mobileInput.
     */
    val mobile get() = mobileInput
    val agreementText = ObservableField<String>()
    val protocolText = ObservableField<CharSequence>()
    val agreementChecked: ObservableBoolean = ObservableBoolean(false)
    /**
     * Starts unchecked, matching agreementChecked; action 3 keeps the two in step.
     */
    var hookIcon = ObservableInt(R.mipmap.icon_hook)

    init {
        agreementText.set(getApplication<Application>().getString(R.string.login_agreement0))
    }

    private fun validateMobile() {
        // An invalid number sets the error and returns before any action is posted.
        if (!PhoneUtils.isValidPhone(mobileInput.get())) {
            getErrorLiveData().value = getApplication<Application>()
                    .getString(R.string.login_mobile_phone_illegal)
            return
        }
        // postValue delivers on the main thread later, unlike the setValue calls elsewhere in this
        // class.
        getActionLiveData().postValue(8224)
    }

    fun checkUserFirst(mobile: String) {
        getRepository().checkUserFirst(mobile)
                .subscribe(object : BaseObserver<Results<UserFirst>>(getActionLiveData()) {
                    override fun onResult(results: Results<UserFirst>) {
                        when (results.code) {
                            0 -> {
                                // A missing data object or flag counts as "1", so a null data
                                // object leads to 4096.
                                if ("1" == (results.data?.isFirth() ?: "1")) {
                                    getActionLiveData().value = 4096
                                } else {
                                    // For a user who is not first-time, isSet "1" (or missing)
                                    // gives 4097; for example, isFirth "0" with isSet "0" gives
                                    // 4096.
                                    if ("1" == (results.data?.isSet() ?: "1")) {
                                        getActionLiveData().value = 4097
                                    } else {
                                        getActionLiveData().value = 4096
                                    }
                                }
                            }
                            1 -> {
                                // Only code 1 reports an error; any other code posts nothing.
                                getErrorLiveData().value = results.msg!!
                            }
                        }
                        //接口判断是否是首次登录
                    }
                })
    }

    override fun handleAction(actionCode: Int): Boolean {
        // As in the auth-code model, the base result gates the handling and is queried again as
        // the return value.
        if (!super.handleAction(actionCode)) {
            return false
        }
        when (actionCode) {
            1 -> {
                validateMobile()
            }
            2 -> {
                getActionLiveData().value = 8225
            }
            3 -> {
                //agreement
                if (agreementChecked.get()) {
                    agreementChecked.set(false)
                    hookIcon.set(R.mipmap.icon_hook)
                } else {
                    agreementChecked.set(true)
                    hookIcon.set(R.mipmap.icon_hook_on)
                }
            }
        }
        return super.handleAction(actionCode)
    }
}
