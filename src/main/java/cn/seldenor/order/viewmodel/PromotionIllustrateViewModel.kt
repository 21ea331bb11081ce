/*
 * Holds the state for the promotion-illustration screen: a stored roleType, tip, label and item
 * lists, a banner drawable and a status flag, with the title set to a fixed string in init.
 * handleEvent forwards event 3 as code 4096 once the base handler accepts it.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import cn.seldenor.order.R
import app.callback2.BaseBean
import app.constants.AppConstants
import app.util2.SpUtils

class PromotionIllustrateViewModel : OrderBaseViewModel() {

    var roleType = SpUtils.instance.get(
        getApplication(),
        AppConstants.getRoleTypeKey(), 2
    ).toString().toInt()

    var tips: List<String>? = mutableListOf()

    var labels: List<String>? = mutableListOf()


    val items = ObservableArrayList<BaseBean>()
    val bannerRes = ObservableInt(R.drawable.order_bottom_line1ca)
    var status = 1


    init {
        title.set("紧急求助")
    }

    /**
     * 处理事件
     * @param eventID 事件id
     */
    override fun handleEvent(eventID: Int): Boolean {
        if (!super.handleEvent(eventID)) return false
        when (eventID) {
            3 -> {
                messageLiveData.value = 4096
            }

        }
        return super.handleEvent(eventID)
    }
}
