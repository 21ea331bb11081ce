/*
 * Holds the title and content fields and sends them to the server when action 1 arrives. Input is
 * checked first, then the request is sent with the user's token. When the server returns code 0, a
 * success toast is shown and 2 is posted to the result LiveData, which the fragment takes as the
 * signal to close.
 */
package com.bellano.module_person.ui.setting.cancellation

import android.text.TextUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseViewModel
import app.util2.ToastUtils

/**
 * 功能描述：注销账户
 */
class CancellationVModel : PersonalBaseViewModel() {
    var title: String = ""
    var content: String = ""


    override fun handleEvent(action: Int): Boolean {
        // The base handler decides first; if it returns false, the action is not handled here. Its
        // result is asked for again on return.
        if (!super.handleEvent(action)) {
            return false
        }

        if (action == 1) {
            validateInput()
        }


        return super.handleEvent(action)
    }

    /**
     * 输入合法性判断
     */
    private fun validateInput() {
        // Title is checked before content, so when both are empty only the title prompt is shown.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(getApplication(), getResString(R.string.personal_input_title))
            return
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getApplication(), getResString(R.string.personal_input_content))
            return
        }

        submitFeedback(title, content)

    }

    /**
     * 提交反馈
     */
    private fun submitFeedback(title: String, content: String) {
        // Only the token from withUserToken is used; the first value is ignored.
        withUserToken { _, token ->
            getApiService()
                .sendMessage(title, content,token)
                .subscribe(object : BaseObserver<Results<Any>>(getResultLiveData()) {
                    override fun onSuccess(t: Results<Any>) {
                        // A non-zero code leaves the toast and result LiveData untouched in this
                        // method.
                        if (t.code == 0) {
                            ToastUtils.showToast(getApplication(), getResString(R.string.personal_feedback_success))
                            getResultLiveData().setValue(2)
                        }
                    }
                })
        }
    }

}
