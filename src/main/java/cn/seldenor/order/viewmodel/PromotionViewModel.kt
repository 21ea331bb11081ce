/*
 * Reports the order price together with the device location for the last stored user.
 * initOrderPrice launches bailout in viewModelScope with the current priceStr. bailout looks up
 * the user and, if one exists, calls reportOrderLocation and subscribes a PromotionObserver.
 * handleEvent maps events 0 and 1 to codes 4096 and 4097.
 */
package cn.seldenor.order.viewmodel

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.order.R
import app.callback2.BaseBean
import app.constants.AppConstants
import app.util2.SpUtils
import kotlinx.coroutines.launch

class PromotionViewModel : OrderBaseViewModel() {
    var roleType: Int = SpUtils.instance.get(
        getApplication(),
        AppConstants.getRoleTypeKey(), 2
    ).toString().toInt()
    var status =1
    val tips = ObservableInt(0)
    var labels: List<String>? = mutableListOf()
    /**
     * Must be assigned before initOrderPrice runs. Reading it unset inside bailout throws
     * UninitializedPropertyAccessException, but only when a user is found.
     */
    lateinit var location: Location
    val items = ObservableArrayList<BaseBean>()
    val bannerRes = ObservableInt(R.drawable.order_bottom_line1ca)
    var priceStr = ""
    val tipText = ObservableField<String>()


    init {

      title.set("紧急求助")


    }
    fun initOrderPrice(){
        viewModelScope.launch {
            bailout(priceStr)
        }
    }

    suspend fun bailout(priceStr: String) {
        val user = getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()
        user?.let {
            // The priceStr parameter shadows the field of the same name. Longitude and latitude go
            // out as Double.toString text, so 116.4 is sent as "116.4".
            orderModel.reportOrderLocation(user.tokenType,user.accessToken,priceStr,location.longitude.toString(),location.latitude.toString())
                    .subscribe(PromotionObserver(
                            messageLiveData))
        }
    }

    inner class PromotionObserver(data: MutableLiveData<Int>): BaseObserver<Results<Any>>(data){
        override fun onNext(t: Results<Any>) {
            if(t.code == 0){
                t.data ?: return
            }
        }


    }





    /**
     * 处理事件
     * @param eventID 事件id
     */
    override fun handleEvent(eventID: Int): Boolean {
        // Same base-first pattern as the other view models. Events other than 0 and 1 leave
        // messageLiveData unchanged.
        if (!super.handleEvent(eventID)) return false
        when (eventID) {
            0 -> {
                messageLiveData.value = 4096
            }
            1 -> {
                messageLiveData.value = 4097
            }
        }
        return super.handleEvent(eventID)
    }
}
