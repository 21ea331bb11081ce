/*
 * Backs the invitation screen. httpFeedback loads the title, content, url and QR code, then calls
 * getInvitationNotice, which refreshes the cached register and order-success lists and two count
 * messages. getInvitationNotice then sends 4098 through liveData. buildRegisterItems and
 * buildOrderItems turn those cached lists into bindable RecommendItem rows. onClickEvent
 * translates click events 1 to 4 into liveData codes.
 */
package com.bellano.module_person.ui.recommend

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.callback2.BaseBean
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.MobileOrderSucces
import cn.seldenor.lpublic.data.entry.data.person.MobileRegister
import cn.seldenor.lpublic.data.entry.data.person.RecommentBean
import cn.seldenor.lpublic.data.entry.data.person.RecommentListBean
import cn.seldenor.lpublic.BR
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseViewModel

class RecommendVModel : PersonalBaseViewModel() {


    /**
     * One bindable row: the build methods pass type 1 for register rows and 2 for order rows, and
     * each shown value is wrapped in an ObservableField for person_item_recommend.
     */
    inner class RecommendItem(val type: Int, price: String, avatarIma: String, phone: String, val status: String, time: String) : BaseBean() {

        val avatar = ObservableField<String>(avatarIma)
        val phone = ObservableField<String>(phone)
        val price = ObservableField<String>(price)
        val statusText = ObservableField<String>(status)
        val time = ObservableField<String>(time)

        override fun getvariableId(): Int {
            return BR.adapter
        }

        override fun getLayout(): Int {
            return R.layout.person_item_recommend
        }
    }

    var title = ""
    var   content =""
    var   url =""
    var  qrCodeImage =""
    val tabTitles = ArrayList<String>()
    val tabNames = ArrayList<String>()
    var requestType = 0  //当前请求得数据类型
    /**
     * Read once at construction via SpUtils with default "2", so later changes to the stored value
     * are not seen.
     */
    val businessType = SpUtils[application, "businessType", "2"].toString()
    var viewState = 0   //当前状态

    /**
     * The build methods read these, so getInvitationNotice must fill them first.
     */
    val registers = ArrayList<MobileRegister>()
    val orderSuccesses = ArrayList<MobileOrderSucces>()

    val registerItems = ObservableArrayList<BaseBean>()
    val orderItems = ObservableArrayList<BaseBean>()

    /**
     * Holds two labels after a successful notice call, e.g. registerNum 3 gives "注册成功(3)"; a null
     * count prints as "null".
     */
    val messages = ArrayList<String>()
    val headerText = ObservableField<CharSequence>()

    /*获取顶部通知*/
    fun getInvitationNotice() {
        // requestType is sent as the list type, so set it before calling.
        requestWithToken { _, token ->
            repository.getRecommendList(token, requestType)
                .subscribe(object : BaseObserver<Results<RecommentListBean>>(liveData) {
                    override fun onSuccess(t: Results<RecommentListBean>) {
                        if (t.code == 0) {

                            // A list is replaced only when the response carries it; a missing
                            // field keeps the previous contents.
                            if (t.data?.mobileRegister != null) {
                                registers.clear()
                                registers.addAll(t.data?.mobileRegister!!)
                            }

                            if (t.data?.mobileOrderSuccess != null) {
                                orderSuccesses.clear()
                                orderSuccesses.addAll(t.data?.mobileOrderSuccess!!)
                            }


                            messages.clear()
                            messages.add("注册成功(${t.data?.registerNum})")
                            messages.add("邀请奖励(${t.data?.rewardSuccessNum})")

                            // Sent only when code is 0; other codes send nothing here.
                            liveData.setValue(4098)
                        }
                    }
                })
        }
    }


    /*获取相关参数*/
    var qrCode = ""
    fun httpFeedback() {
        requestWithToken { _, token ->
            repository.getRecommend(token)
                .subscribe(object : BaseObserver<Results<RecommentBean>>(liveData) {
                    override fun onSuccess(t: Results<RecommentBean>) {
                        if (t.code == 0) {
                            // Missing fields fall back to empty strings; qrCode and qrCodeImage
                            // get the same value.
                            title = t.data?.title ?: ""
                            content =t.data?.content?:""
                            url =t.data?.url?:""
                            qrCode = t.data?.qrCode?:""
                            qrCodeImage =t.data?.qrCode?:""
                            // The notice lists load only after these parameters arrive.
                            getInvitationNotice()
                        }
                    }
                })
        }
    }

    /*构建注册数据*/
    fun buildRegisterItems() {

        // Rows are added with one addAll, so ObservableArrayList sends a single insert
        // notification.
        val temp = ArrayList<RecommendItem>()

        registers.forEach {
            // Register rows have an empty price and show rewardSituation as status.
            temp.add(RecommendItem(1, "",it.avatar, it.mobile, it.rewardSituation, it.registerTime))
        }

        if (!registerItems.isNullOrEmpty()) {
            registerItems.clear()
        }
        registerItems.addAll(temp)
    }

    /*构建邀请奖励数据*/
    fun buildOrderItems() {

        val temp = ArrayList<RecommendItem>()

        orderSuccesses.forEach {
            // Order rows show rewardPrice and notice, and they replace the contents of
            // registerItems.
            temp.add(RecommendItem(2, it.rewardPrice,it.avatar, it.mobile, it.notice, it.rewardTime))
        }

        if (!registerItems.isNullOrEmpty()) {
            registerItems.clear()
        }
        registerItems.addAll(temp)
    }


    /**
     * Only when the base handler accepts the event are events 1 to 4 posted as 4112 to 4115, e.g.
     * event 3 posts 4114. The base handler is then called again for the return value.
     */
    override fun onClickEvent(event: Int): Boolean {

        if (super.onClickEvent(event)) {
            when (event) {
                1 -> liveData.postValue(4112)
                2 -> liveData.postValue(4113)
                3 -> liveData.postValue(4114)
                4 -> liveData.postValue(4115)
            }
            return super.onClickEvent(event)
        }
        return false

    }
}
