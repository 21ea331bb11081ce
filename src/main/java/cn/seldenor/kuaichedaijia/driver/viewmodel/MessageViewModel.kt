/*
 * Backs a message screen whose tab decides what gets loaded: a paged list of messages, or one
 * summary row per message category. refreshItems clears the shared observable items list. For the
 * list tab it first adds header rows, then launches a coroutine that finds the last stored user
 * and subscribes to the remote call. The observers turn the response into row objects and append
 * them to items. Each row is an inner BaseBean subclass that supplies its own layout and binding
 * id, and can reach the view model's application and navigation event. The list observer reads
 * pageNum and also sets hasMore.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.text.SpannableStringBuilder

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.MessageMain
import cn.seldenor.lpublic.data.entry.data.main.MessageTotal
import cn.seldenor.lpublic.util.SpannableUtil

import app.callback2.BaseBean
import app.constants.AppConstants
import app.remote.RemoteRepository
import app.util2.SpUtils
import app.common.base.util.TimeUtil

import kotlinx.coroutines.launch

class MessageViewModel : MainBaseViewModel() {

    var pickupAddress: String? = null //起点地址
    var destinationAddress: String? = null //目的地地址

    /**
     * Read with a default of 2 and parsed through toString().toInt(), so a stored value that is
     * not an integer throws when the view model is created.
     */
    var serviceType = SpUtils[getApplication(), AppConstants.serviceType, 2].toString().toInt()
    /**
     * 为1时加载消息列表，否则加载消息统计
     */
    var tabType = 1

    val title = ObservableField<String>()

    val items = ObservableArrayList<BaseBean>()
    val loading = ObservableBoolean(false)

    var pageNum = 1
    var hasMore = false
    var orderStatus: Int? = 0
    var specialOrderFlag: Int? = 0
    var orderTime: Long? = 0

    /**
     * Because items is cleared first, the service header always lands at index 0 and the
     * special-order card at index 1. Both sit ahead of any message rows, which the observer
     * appends later. pageNum is not reset here.
     */
    fun refreshItems() {
        items.clear()
        if (tabType == 1) {
            if (items.size > 0 && items[0] is ServiceTypeItem) {
                items.remove(items[0])
            }
            items.add(ServiceTypeItem(serviceType))
            // A null or 0 flag skips the card. A null orderTime or orderStatus is passed as 0.
            specialOrderFlag?.run {
                if (this != 0) {
                    if (items.size > 1 && items[1] is SpecialOrderItem) {
                        items.remove(items[1])
                    }
                    items.add(1, SpecialOrderItem(orderTime ?: 0, pickupAddress, destinationAddress, orderStatus ?: 0))
                }
            }

            // Runs in viewModelScope, so the load is cancelled with the view model. Its rows
            // arrive later through the observer, not on return.
            viewModelScope.launch {
                loadMessageList()
            }
        } else {
            viewModelScope.launch {
                loadMessageTotal()
            }
        }

    }

    suspend fun loadMessageTotal() {
        // If no user is stored, nothing is requested and items keeps only what refreshItems added.
        application.database().userDao().queryLastUser()?.run {
            (repository() as RemoteRepository).messageTotal(
                uid,
                tokenType,
                accessToken
            )
                .subscribe(MessageTotalObserver(this@MessageViewModel))
        }
    }

    suspend fun loadMessageList() {
        // Sends the current pageNum, so advancing pages means changing pageNum before calling
        // this.
        application.database().userDao().queryLastUser()?.run {
            (repository() as RemoteRepository).messageMain(
                uid,
                tokenType,
                accessToken,
                pageNum
            )
                .subscribe(MessageListObserver(this@MessageViewModel))
        }
    }

    class MessageListObserver(private val model: MessageViewModel) :
        BaseObserver<Results<MessageMain>>() {
        override fun onSuccess(t: Results<MessageMain>) {
            if (t.code == 0) {
                val mp = t.data ?: return

                // More pages exist while the rows covered so far are fewer than total. For
                // example, size 10, pageNum 2, total 25 gives 20 < 25, so true; with total 20 it
                // is false.
                model.hasMore = mp.size * model.pageNum < mp.total

                // A successful response with null records throws here.
                val list = mp.records!!
                val temp = ArrayList<BaseBean>()
                for (i in list.indices) {
                    // Only the last row of the final page gets the bottom padding dimension; every
                    // other row gets 0.
                    val item = if (i == list.size - 1 && !model.hasMore) {
                        val paddingTop = model.application.resources.getDimensionPixelSize(R.dimen.public_main_content_item_bootom2)
                        model.MessageItem(paddingTop, list[i].title, list[i].content, list[i].createdAt)
                    } else {
                        model.MessageItem(0, list[i].title, list[i].content, list[i].createdAt)
                    }
                    temp.add(item)
                }
                // Appends rather than replaces, so successive pages build up until refreshItems
                // clears the list.
                model.items.addAll(temp)
            }
        }

    }

    class MessageTotalObserver(private val model: MessageViewModel) :
        BaseObserver<Results<ArrayList<MessageTotal>>>() {
        override fun onSuccess(t: Results<ArrayList<MessageTotal>>) {

            if (t.code == 0) {
                val list = t.data ?: return
                val temp = ArrayList<BaseBean>()
                for (i in list.indices) {
                    // Counts above 99 are capped for display. For example, 150 becomes "99+" and
                    // 42 stays "42".
                    val number = if (list[i].number > 99) "99+"
                    else list[i].number.toString()
                    // The empty flag is true only when the raw count is 0, not when the display
                    // text is "0".
                    val item = model.MessageCenterItem(list[i].title, list[i].subTitle, list[i].number == 0, number, list[i].type)
                    temp.add(item)
                }
                model.items.addAll(temp)
            }
        }

    }

    /**
     * 列表
     */
    inner class MessageItem(val paddingTop:Int,val title: String, val content: String, val createdAt: String) : BaseBean() {

        val observablePaddingTop = ObservableInt(paddingTop)

        override fun getvariableId(): Int {
            return 100
        }

        override fun getLayout(): Int {
            return R.layout.fragment_message_item
        }
    }

    inner class ServiceTypeItem(serviceType: Int) : BaseBean() {
        val serviceType = ObservableInt(serviceType)

        override fun getvariableId(): Int {
            return 105
        }

        override fun getLayout(): Int {
            return R.layout.fragment_message_item_image_bg
        }
    }

    inner class SpecialOrderItem(time: Long, s: String?, s1: String?, e1: Int) : BaseBean() {
        /**
         * Formatted once at construction, so remindText and the bound time never change
         * afterwards.
         */
        private val time = ObservableField(TimeUtil.formatTime(time))
        val pickupAddress = ObservableField(s)
        val destinationAddress = ObservableField(s1)

        val status = e1

        override fun getvariableId(): Int {
            return 113
        }

        override fun getLayout(): Int {
            return R.layout.fragment_message_item_specially_order_running
        }

        /**
         * Joins two string resources around the formatted time and colours the time text with
         * public_app_color.
         */
        val remindText: SpannableStringBuilder = SpannableUtil.colorText(
            getApplication(), R.color.public_app_color, application.getString(R.string.order_order_remind_info) + this@SpecialOrderItem.time.get() + application.getString(R.string.order_order_remind_info2),
            arrayOf("" + this@SpecialOrderItem.time.get())
        )

        /**
         * super.onClickView is consulted first; a false result ends handling. Otherwise id 1 posts
         * 20480 to the navigation event, and super's result is returned.
         */
        override fun onClickView(id: Int): Boolean {
            if (!super.onClickView(id)) {
                return false
            }
            if (id == 1) {
                navigationEvent().value = 20480
            }
            return super.onClickView(id)
        }

        /**
         * 订单状态
         */
        fun getStatusText(): String {
            // Status 0 to 109 gives order_the_passengers, and 110 to 129 gives
            // order_the_passengers2. Anything else gives order_the_passengers3, including
            // negatives and 130 or more. For example, 115 fails the first range, passes the
            // second, and yields order_the_passengers2.
            val text = if (status < 0 || status > 109) {
                if (status < 110 || status > 129) {
                    application.getString(R.string.order_the_passengers3)
                } else {
                    application.getString(R.string.order_the_passengers2)
                }
            } else {
                application.getString(R.string.order_the_passengers)
            }
            return text
        }

    }

    inner class MessageCenterItem(title: String, content: String, z1:Boolean ,number:String, i: Int) : BaseBean() {
        val title = ObservableField(title)
        val content = ObservableField(content)
        /**
         * Holds whether the category's count was 0, so the layout can tell an empty category from
         * one with messages.
         */
        val empty = ObservableField(z1)
        val count = ObservableField(number)
        val type = ObservableField(i)

        override fun getvariableId(): Int {
            return 109
        }

        override fun getLayout(): Int {
            return R.layout.activity_message_center_item
        }

    }


}
