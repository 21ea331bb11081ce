/*
 * Loads the waiting orders near a location for OrderPoolActivity. loadOrders sets the subtitle
 * from the location's extras, reads the last stored user and the service type preference, and asks
 * the repository for the first page near that point. Each answer, success or error code, replaces
 * orderList with PoolOrder items, sets the count header and posts 4096, which the activity uses to
 * stop refreshing. PoolOrder builds its display strings once, in its constructor.
 */
package cn.seldenor.order.viewmodel

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.callback2.BaseBean
import app.constants.AppConstants
import app.util2.SpUtils
import cn.seldenor.lpublic.BR
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.order.R
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 订单池：当前位置（subtitle）附近等待接单的订单（orderList，司机的服务类型），条数在 headerTitle；
 * 每次加载完发出 4096。
 */
class OrderPoolViewModel : OrderBaseViewModel() {
    val subtitle = ObservableField<String>()
    val headerTitle = ObservableField<String>()
    val orderList = ObservableArrayList<BaseBean>()
    var location: Location? = null

    init {
        title.set(application.getString(R.string.order_order_pool))
    }

    /** The waiting orders near the location, as the backend lists them (first page). */
    fun loadOrders() {
        // With no location it returns before posting 4096, so the activity's refresh indicator is
        // not cleared.
        val at = location ?: return
        subtitle.set(at.extras?.getString("address"))
        viewModelScope.launch {
            val user = application.getDatabase().userDao().queryLastUser() ?: return@launch
            val serviceType = SpUtils.get(application, AppConstants.getServiceType(), 2).toString().toInt()
            repository.getNearOrders(user.tokenType, user.accessToken, at.latitude, at.longitude, 1, serviceType, 3, 3)
                .subscribe(object : BaseObserver<Results<NearOrderBean>>(event) {
                    // Uses onResult rather than onSuccess, so a non-zero code still clears the
                    // list: the message goes to errorField and records default to empty.
                    override fun onResult(t: Results<NearOrderBean>) {
                        if (t.code != 0) errorField.value = t.msg
                        val records = t.data?.records ?: emptyList()
                        orderList.clear()
                        orderList.addAll(records.map { PoolOrder(it) })
                        // The count is records.size, the rows on this page; for example 3 records
                        // put 3 into the string.
                        headerTitle.set(application.getString(R.string.order_order_pool_count, records.size))
                        event.value = 4096
                    }
                })
        }
    }

    /** An order of the pool: real-time or appointment, its route, distance and estimated price. */
    inner class PoolOrder(record: NearOrderBean.Record) : BaseBean() {
        val typeText: String = application.getString(if (record.isAppointment == 1) R.string.public_appointment else R.string.public_real_time)
        val route = record.originAddress + " → " +
            (record.destinationAddress?.takeIf { it.isNotEmpty() } ?: application.getString(R.string.order_endaddress))
        val info = application.getString(R.string.order_distance_you) + record.reckonDistance + application.getString(R.string.order_kilo) +
            "  " + application.getString(R.string.order_about) +
            String.format(Locale.ROOT, "%.2f", record.reckonPrice ?: 0.0) + application.getString(R.string.order_yuan)

        override fun getLayout() = R.layout.order_fragment_main_item_order_pool

        override fun getvariableId() = BR.order_fragment_main_item_order_bean
    }
}
