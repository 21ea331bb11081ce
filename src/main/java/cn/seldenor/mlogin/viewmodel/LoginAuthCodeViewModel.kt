/*
 * Drives the verification-code login step. sendAuthCode stores the phone number and asks the
 * repository to send a code. On success it shows a tip with the masked number and starts a
 * 120-second countdown exposed through countdownSeconds; on a failure code or an error the
 * countdown drops to zero. verifyCode rejects codes that are not four characters long; otherwise
 * it logs in with the stored number and code and posts action 4098 once delegateResult reports
 * success. Action 1 resends to the stored number, and onDestroy cancels the timer.
 */
package cn.seldenor.mlogin.viewmodel

import android.app.Application
import android.os.CountDownTimer
import android.util.Log

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.mlogin.R

import app.util2.DebugLog
import app.base.common.util.PhoneUtils
import app.util2.SpUtils
import app.util2.ToastUtils

class LoginAuthCodeViewModel : LoginBaseViewModel() {

    /**
     * Keeps the running timer so a failed send and onDestroy can cancel it; each startCountDown
     * replaces it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left in the resend countdown, bound to the view; it starts at 120 and ends at 0 when
     * the timer finishes or a send fails.
     */
    val countdownSeconds: ObservableInt = ObservableInt(120)
    val tipText: ObservableField<String> = ObservableField("")
    /**
     * Only sendAuthCode assigns this, so verifyCode and action 1 throw
     * UninitializedPropertyAccessException if they run before the first send.
     */
    private lateinit var mobile: String
    var authCode: String = ""

    init {
        // The initial tip has no masked number until a send succeeds.
        tipText.set(getApplication<Application>().getString(R.string.login_code_sent_to_your_mobile))
    }

    private fun startCountDown() {
        // Resetting to 120 before creating the timer makes every successful send count down from
        // the full value.
        countdownSeconds.set(120)
        // The timer runs 120 000 ms with 1000 ms ticks. Each tick subtracts one from the bound
        // value and ignores remaining, and onFinish then forces it to 0.
        countDownTimer = object : CountDownTimer(120 * 1000L, 1000L) {
            override fun onFinish() {
                countdownSeconds.set(0)
                tipText.set(getApplication<Application>().getString(R.string.login_code_sent_to_your_mobile))
            }

            override fun onTick(remaining: Long) {
                countdownSeconds.set(countdownSeconds.get() - 1)
            }
        }
        countDownTimer?.start()
    }

    private fun isValidCode(auth: String): Boolean {
        // Only the length is checked, so "12a4" passes and "123" fails.
        return auth.length == 4
    }

    /*验证码校验*/
    fun verifyCode(code: String) {
        // An invalid code is reported through the error live data and no login request is sent.
        if (!isValidCode(code)) {
            getErrorLiveData().setValue(
                    getApplication<Application>().getString(R.string.login_auth_code_invalid))
            return
        }
        getRepository().loginWithCode(mobile, code)
                .subscribe(object : BaseObserver<Results<Any>>(getActionLiveData()) {
                    override fun onResult(result: Results<Any>) {
                        when (result.code) {
                            // Code 0 goes through delegateResult, whose success callback posts
                            // 4098. Code 1 shows the server message as a toast, and any other code
                            // is ignored.
                            0 -> delegateResult(
                                    result, object : BaseViewModel.SuccessCallback {
                                override fun onSuccess() {
                                    val address = SpUtils.get(getApplication(), "city", "").toString()
                                    getActionLiveData().value = 4098
                                }
                            })
                            1 -> {
                                ToastUtils.show(getApplication<BaseApplication>()!!, result.msg!!)
                            }
                        }
                    }
                })
    }

    override fun handleAction(actionCode: Int): Boolean {
        // Continues only when base handling returns true; the base result is asked for again as
        // the return value.
        if (!super.handleAction(actionCode)) return false
        when (actionCode) {
            // Resends to the number kept from the previous sendAuthCode call.
            1 -> sendAuthCode(mobile)
        }
        return super.handleAction(actionCode)
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from writing to the observables after destroy.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /*发送验证码*/
    fun sendAuthCode(phone: String) {
        mobile = phone
        val resId = R.string.login_code_sent_to_your_mobile
        // The prefix is read before the request so the success handler only has to append the
        // masked number.
        val prefix = getApplication<Application>().getString(resId)
        getRepository().sendVerifyCode(mobile)
                .subscribe(object : BaseObserver<Results<Boolean>>(getActionLiveData()) {
                    override fun onResult(results: Results<Boolean>) {
                        //开始倒计时
                        if (results.code == 0) {
                            tipText.set(prefix + PhoneUtils.maskPhone(mobile))
                            startCountDown()
                        } else {
                            // Both the failure-code and error paths set the count to 0 and cancel
                            // any timer left from an earlier send.
                            countdownSeconds.set(0)
                            countDownTimer?.cancel()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        // Logs only while debug logging is enabled.
                        if (DebugLog.isEnabled()) {
                            Log.i("GLOBL_LOG_PREFIX-->" + LoginAuthCodeViewModel::class.simpleName,
                                    "sendVerifycode   -->onError " + throwable.message)
                        }
                        countdownSeconds.set(0)
                        countDownTimer?.cancel()
                    }
                })
    }
}
