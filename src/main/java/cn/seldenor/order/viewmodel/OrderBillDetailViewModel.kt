/*
 * Backs an order bill screen by holding the fare inputs and turning them into network requests for
 * a price lookup or a payment. The public entry points refreshOrderPrice, dispatchPayType and
 * onAction each start a coroutine in viewModelScope. That coroutine reads the last stored user and
 * sends a request through the repository. The nested observers take the replies and write fees,
 * price rows and display texts back onto this model. They then post numeric codes to the action
 * event for the screen. The location must be assigned before either payment request runs, because
 * both of them read it.
 */
package cn.seldenor.order.viewmodel

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callback2.BaseBean
import app.constants.AppConstants
import app.common.base.util.BigDecimalUtil
import app.util2.SpUtils
import app.util2.ToastUtils
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.DriverBalancePay
import cn.seldenor.lpublic.data.entry.data.specially.OrderPrice
import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.R
import kotlinx.coroutines.launch
import java.util.Locale

class OrderBillDetailViewModel : OrderBaseViewModel() {

    /**
     * These fee fields are overwritten from each successful price reply.
     */
    var insuranceExpenses = 0.0
    var messageFee = 0.0
    var taxes = 0.0

    /**
     * PriceObserver sets tripFee and driverFee, and those two values drive the total row and both
     * display texts.
     */
    var tripFee = 0.0
    var driverFee = 0.0
    var extraFee = 0.0

    /**
     * These are the fare inputs sent to the server. The price request sends them with toString,
     * while the payment requests send them with two decimals.
     */
    var baseFare = 0.0
    var surcharge = 0.0
    /**
     * Reading this in a payment request before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var location: Location

    var orderId = 0
    var isAppointment = 0
    /**
     * This is read once at construction from preferences under the service-type key, with 2 as the
     * default. The value is converted through its string form, so a non-numeric stored value
     * throws NumberFormatException here.
     */
    var payType = SpUtils[getApplication(), AppConstants.getServiceType(), 2].toString().toInt()

    var totalPriceText: ObservableField<CharSequence> = ObservableField()
    var driverGetMoneyText: ObservableField<CharSequence> = ObservableField()
    var platform = ""
    /**
     * These are the rows shown in the bill, and they are cleared and refilled on every successful
     * price reply.
     */
    val priceDetails = ObservableArrayList<BaseBean>()

    init {
        getTitle().set(getApplication<BaseApplication>().getString(R.string.order_bill_detail))
    }

    /**
     * If the base class rejects the action, this returns false without handling it. Otherwise
     * action 1 writes a title and URL to preferences and opens the web view, 2 submits the trip
     * fee and 3 posts an event code. The base result is returned after that.
     */
    override fun onAction(action: Int): Boolean {
        if (!super.onAction(action)) {
            return false
        }
        when (action) {
            1 ->{//规则
                // Both preferences are written before the web view starts. The URL carries orderId
                // and isAppointment as query values.
                SpUtils[getApplication(), AppConstants.getTypeTitle()] = getApplication<BaseApplication>().getString(R.string.order_check_pricing_rule2)
                SpUtils[getApplication(), AppConstants.getTypeUrl()] = "https://api-driving.example/pages/#/pages/driving/valuation?orderId=$orderId&isAppointment=$isAppointment"
                SeldenorWebView.start(getApplication(), 1)
            }
            2 ->{
                launchSpecialCollect()
            }
            3 ->{
                getActionEvent().postValue(12337)
            }

        }
        return super.onAction(action)
    }


    /**
     * Each launcher runs its fetch in viewModelScope, so any pending work is cancelled when the
     * view model is cleared.
     */
    private fun launchDrivePay() {
        viewModelScope.launch {
            fetchDrivePay()
        }
    }

    private fun launchOrderPrice() {
        viewModelScope.launch {
            fetchOrderPrice()
        }
    }

    private fun launchSpecialCollect() {
        viewModelScope.launch {
            fetchSpecialCollect()
        }
    }


    /**
     * Nothing is sent when no user is stored. Amounts are formatted with Locale.US so the
     * separator is always a point; for example, baseFare 30.0 becomes "30.00". PayResultObserver
     * handles the reply.
     */
    suspend fun fetchSpecialCollect() {
        getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()?.apply {
            getRepository().submitTripFee(uid, tokenType, accessToken, orderId, String.format(Locale.US, "%.2f", baseFare), String.format(Locale.US, "%.2f", surcharge), String.format(Locale.US, "%.2f", extraFee), location.latitude, location.longitude, String.format(Locale.US, "%.2f", extraFee), payType)
                .subscribe(PayResultObserver(this@OrderBillDetailViewModel, getActionEvent()))
        }
    }


    /**
     * Unlike the payment requests, this one sends amounts through plain toString, so 30.0 goes out
     * as "30.0" and not "30.00".
     */
    suspend fun fetchOrderPrice() {
        getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()?.apply {
            getRepository().getOrderPrice(tokenType, accessToken, orderId, payType, baseFare.toString(), extraFee.toString(), surcharge.toString())
                .subscribe(OrderBillDetailViewModel.PriceObserver(this@OrderBillDetailViewModel, getActionEvent()))
        }
    }

    /**
     * Sends the same two-decimal amounts and the location as a balance payment, and PayObserver
     * handles the reply.
     */
    suspend fun fetchDrivePay() {
        getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()?.apply {
            getRepository().payByBalance(tokenType, accessToken, orderId, String.format(Locale.US, "%.2f", baseFare), String.format(Locale.US, "%.2f", surcharge), String.format(Locale.US, "%.2f", extraFee), location.latitude, location.longitude)
                .subscribe(OrderBillDetailViewModel.PayObserver(this@OrderBillDetailViewModel, getActionEvent()))
        }
    }

    /**
     * This is the entry point the screen uses to load or reload prices.
     */
    fun refreshOrderPrice() {
        launchOrderPrice()
    }

    /**
     * A payType of 2 or 4 pays by balance, 5 submits the trip fee, and any other value starts
     * nothing.
     */
    fun dispatchPayType() {
        when (payType) {
            4,2 -> {
                launchDrivePay()
            }
            5 -> {
                launchSpecialCollect()
            }
        }
    }


    /**
     * A reply is ignored when its code is not 0 or its data is null.
     */
    class PriceObserver(private val model: OrderBillDetailViewModel, data: MutableLiveData<Int>) : BaseObserver<Results<OrderPrice>>(data) {
        override fun onSuccess(t: Results<OrderPrice>) {
            if (t.code == 0) {
                val result = t.data ?: return
                model.platform = result.platform?:""
                // Replaces any earlier entries with this response's entries.
                model.priceDetails.clear()
                // When the server sends a null list, an empty list is added instead.
                model.priceDetails.addAll(result.priceDetails?:arrayListOf())
                model.insuranceExpenses = result.insuranceExpenses
                model.messageFee = result.messageFee
                model.taxes = result.taxes
                val driverFee = result.driverFee
                val messageFee = result.messageFee
                val insuranceExpenses = result.insuranceExpenses
                if (result.payCode == 0) {
                    model.tripFee = result.tripFee
                    model.driverFee = driverFee
                } else {
                    model.tripFee = result.tripFee
                    model.driverFee = driverFee
                }

                // The total row is appended after the server rows, so it stays last, and it is
                // added only when the trip fee is non-zero.
                if (result.tripFee != 0.0) {
                    val priceDetail = PriceDetail("","合计", "", BigDecimalUtil.format3(model.tripFee,2))
                    model.priceDetails.add(priceDetail)
                }

                // The full text joins a label, the trip fee, the yuan unit, a remuneration label,
                // the driver fee and the yuan unit. The trailing arguments are the pieces of both
                // amounts split at the decimal point, and they are passed to the span helper along
                // with the full text.
                model.totalPriceText.set(SpannableUtil.getColorSizeSpannable(model.getApplication<BaseApplication>(), R.color.public_app_color, R.dimen.order_order_price, R.dimen.order_order_guide_info,
                        model.getApplication<BaseApplication>().getString(R.string.order_bill_detail)+  BigDecimalUtil.format3(model.tripFee,2).split(".")[0]+ "." + BigDecimalUtil.format3(model.tripFee,2).split(".")[1] + model.getApplication<BaseApplication>().getString(R.string.order_yuan)+ //元
                                model.getApplication<BaseApplication>().getString(R.string.order_travel_remuneration)+
                                BigDecimalUtil.format3(model.driverFee,2).split(".")[0]+ "." +
                                BigDecimalUtil.format3(model.driverFee,2).split(".")[1]+
                                model.getApplication<BaseApplication>().getString(R.string.order_yuan), // 元
                            BigDecimalUtil.format3(model.tripFee,2).split(".")[0],
                            ".",
                            BigDecimalUtil.format3(model.tripFee,2).split(".")[1],
                            BigDecimalUtil.format3(model.driverFee,2).split(".")[0],
                            ".",
                            BigDecimalUtil.format3(model.driverFee,2).split(".")[1]
                ))
                // This text shows the driver fee alone with the yuan unit, and the bare amount is
                // passed separately to the span helper.
                model.driverGetMoneyText.set(SpannableUtil.getColorSpannable(model.getApplication<BaseApplication>(), R.color.public_app_color,BigDecimalUtil.format3(model.driverFee,2) + model.getApplication<BaseApplication>().getString(R.string.order_yuan), // 元
                         BigDecimalUtil.format3(model.driverFee,2)
                ))

                // This is posted after every field and text has been set, so observers of the
                // event see finished values.
                model.getActionEvent().postValue(8224)
            }
        }
    }

    /**
     * Only code 0 is acted on, and every other code is ignored.
     */
    class PayResultObserver(private val model: OrderBillDetailViewModel, data: MutableLiveData<Int>) : BaseObserver<Results<String>>(data) {
        override fun onSuccess(t: Results<String>) {
            if (t.code == 0) {
                model.getActionEvent().value = 4097
            }
        }
    }

    /**
     * Code 0 posts the same success event as PayResultObserver. Code 1 shows the server message as
     * a toast when one is present, and any other code does nothing.
     */
    class PayObserver(private val model: OrderBillDetailViewModel, data: MutableLiveData<Int>) : BaseObserver<Results<DriverBalancePay>>(data) {
        override fun onSuccess(t: Results<DriverBalancePay>) {
            when (t.code) {
                0 -> {
                    model.getActionEvent().setValue(4097)
                }
                1 -> {//提示失败原因
                    t.msg?.run {
                        ToastUtils.show(model.getApplication<BaseApplication>(), this)
                    }
                }
            }
        }
    }

}
