/*
 * Backs an invitation and reward screen by running two token-authenticated requests and storing
 * their results, either in plain fields or in observable fields that layouts bind to. httpFeedback
 * fills the share texts, QR code, activity notice and highlighted bonus amount, then raises UI
 * event 4098. getInvitationNotice sends pageNum and fills the two count labels, the register and
 * order lists, and the description rows. handleAction turns actions 1 to 5 into UI event codes.
 */
package com.bellano.module_person.ui.recommend

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.MobileOrderSucces
import cn.seldenor.lpublic.data.entry.data.person.MobileRegister
import cn.seldenor.lpublic.data.entry.data.person.RecommentBean
import cn.seldenor.lpublic.data.entry.data.person.RecommentListBean
import cn.seldenor.lpublic.data.entry.data.person.RewardDetailList
import cn.seldenor.lpublic.util.SpannableUtil

import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseViewModel

import app.callback2.BaseBean
import app.util2.SpUtils

import cn.seldenor.lpublic.BR

class PersonalRecommendVModel : PersonalBaseViewModel() {
    var pageNum = 0
    var state = 0
    var title: String = ""
    var content: String = ""
    var url: String = ""
    var posterQrCode: String = ""
    /**
     * Read once, when the view model is built, from stored preferences; it falls back to "2" and
     * is converted to a string.
     */
    val businessType: String = SpUtils.get(
        getApplication<Application>(), "businessType", "2"
    ).toString()
    val labels = ArrayList<String>()
    val statLabels = ArrayList<String>()
    val mobileRegisters = ArrayList<MobileRegister>()
    val mobileOrderSuccesses = ArrayList<MobileOrderSucces>()
    val listItems = ObservableArrayList<BaseBean>()
    /**
     * Holds the ActivityDescriptionItem rows that updateDescriptions rebuilds.
     */
    val descriptionItems = ObservableArrayList<BaseBean>()
    val bonusText = ObservableField<CharSequence>()
    val activityDesc = ObservableField<CharSequence>()
    val emptyVisible = ObservableBoolean(false)
    val activityTime = ObservableField<CharSequence>()
    var qrCode = ""

    /**
     * 获取邀请奖励
     */
    fun httpFeedback() {
        // The request is built only inside the withToken callback, which supplies the token.
        withToken { _, token ->
            apiService.getRecommend(token)
                .subscribe(object : BaseObserver<Results<RecommentBean>>(uiEvent()) {
                    override fun onSuccess(t: Results<RecommentBean>) {
                        // Only code 0 changes state; any other code leaves the earlier values and
                        // sends no UI event.
                        if (t.code == 0) {
                            title = t.data?.title ?: ""
                            content = t.data?.content ?: ""
                            url = t.data?.url ?: ""
                            qrCode = t.data?.qrCode ?: ""
                            // qrCode and posterQrCode both take the same server field.
                            posterQrCode = t.data?.qrCode ?: ""
                            // Only the first reward entry feeds the notice and time texts. A null
                            // or empty list blanks both texts and sets emptyVisible to true.
                            if (t.data?.rewardDetailList != null && t.data?.rewardDetailList!!.isNotEmpty()) {
                                activityDesc.set("活动说明：" + t.data?.rewardDetailList!![0].message)
                                activityTime.set("活动时间：" + t.data?.rewardDetailList!![0].timeScope)
                                emptyVisible.set(false)
                            } else {
                                activityDesc.set("")
                                activityTime.set("")
                                emptyVisible.set(true)
                            }
                            // With a null bonus the text is "0.0" plus the currency string, and
                            // "0.0" is highlighted in the given color at size 20. With a bonus of
                            // 12.5, the text is "12.5" plus the currency string, and "12.5" is
                            // highlighted.
                            if (t.data?.invitationBonus == null) bonusText.set(
                                SpannableUtil.highlightText(
                                    BaseApplication.getInstance(), R.color.person_ffee5b, 20,
                                    "0.0" + getString(R.string.public_yuan),
                                    *arrayOf("0.0")
                                )
                            ) else bonusText.set(
                                SpannableUtil.highlightText(
                                    BaseApplication.getInstance(), R.color.person_ffee5b, 20,
                                    t.data?.invitationBonus.toString() + getString(R.string.public_yuan),
                                    *arrayOf(t.data?.invitationBonus.toString())
                                )
                            )

                            // Sent only after every field above is set, so the observer reads the
                            // finished values.
                            uiEvent().setValue(4098)
                        }
                    }
                })
        }
    }

    /**
     * 获取邀请推广列表
     */
    fun getInvitationNotice() {
        withToken { _, token ->
            apiService.getRecommendList(token, pageNum)
                .subscribe(object : BaseObserver<Results<RecommentListBean>>(uiEvent()) {
                    override fun onSuccess(t: Results<RecommentListBean>) {
                        if (t.code == 0) {
                            // Cleared first so repeated calls keep exactly two labels, such as the
                            // registered label followed by "(3)".
                            statLabels.clear()
                            statLabels.add(
                                getString(R.string.person_registered_successfully) + '(' + t.data?.registerNum + ')'
                            )
                            statLabels.add(
                                getString(R.string.person_invite_rewards) + '(' + t.data?.rewardSuccessNum + ')'
                            )
                            // Each list is replaced only when the server sends it; a null field
                            // keeps the earlier contents.
                            if (t.data?.mobileRegister != null) {
                                mobileRegisters.clear()
                                mobileRegisters.addAll(t.data?.mobileRegister!!)
                            }
                            if (t.data?.mobileOrderSuccess != null) {
                                mobileOrderSuccesses.clear()
                                mobileOrderSuccesses.addAll(t.data?.mobileOrderSuccess!!)
                            }
                            // When no reward entries come back, a single placeholder entry with an
                            // empty time is shown, so the list is never empty after a successful
                            // call.
                            if (t.data?.rewardDetailList != null && t.data?.rewardDetailList!!.isNotEmpty()) updateDescriptions(t.data?.rewardDetailList!!) else {
                                updateDescriptions(ArrayList(listOf(RewardDetailList("暂无活动", ""))))
                            }
                        }
                    }

                })
        }
    }

    override fun handleAction(action: Int): Boolean {
        // When the base class rejects the action, it returns false and posts nothing.
        if (!super.handleAction(action)) return false
        // Actions 1 to 5 map in order to events 4112 to 4116; any other action posts no event.
        when (action) {
            1 -> uiEvent().postValue(4112)
            2 -> uiEvent().postValue(4113)
            3 -> uiEvent().postValue(4114)
            4 -> uiEvent().postValue(4115)
            5 -> uiEvent().postValue(4116)
        }
        // The value returned is the base class result for the same action.
        return super.handleAction(action)
    }

    fun updateDescriptions(mList: List<RewardDetailList>) {
        // Clears the rows, then adds the new ones as one batch, each prefixed with the notice
        // label.
        descriptionItems.clear()
        val list = ArrayList<ActivityDescriptionItem>()
        mList.forEach { list.add(ActivityDescriptionItem("活动说明：${it.message}")) }
        descriptionItems.addAll(list)
    }

    override fun onResume() {}

    fun onPause() {}

    /**
     * Each row binds to its own layout through the model variable, with messageField holding the
     * text as an observable.
     */
    inner class ActivityDescriptionItem(val message: String) : BaseBean() {
        val messageField = ObservableField(message)
        override fun getLayout(): Int {
            return R.layout.person_item_activity_description
        }

        override fun getvariableId(): Int {
            return BR.model
        }
    }
}
