/*
 * The view model behind a bill-confirmation screen: it loads an order's price, shows it as styled
 * text, and submits the fees the driver typed. Toll, mile and night fees flow from bound input
 * fields into numeric fields through callbacks set up in init, and loadOrdePrice sends those
 * numbers with the price query. Submission reads the input fields again, formats each to two
 * decimals and sends them with the current location. Which request runs depends on payType, and
 * each result comes back through an observer class that posts an integer event code to uiEvent.
 * location must be assigned before any submission.
 */
package cn.seldenor.order.viewmodel

import android.location.Location
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.STSKeyBean
import cn.seldenor.lpublic.data.entry.data.person.DriverBalancePay
import cn.seldenor.lpublic.data.entry.data.specially.OrderPrice
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.R
import app.common.base.util.BigDecimalUtil
import app.util2.SpUtils
import app.util2.ToastUtils
import lib.common.core.utils.oss.OSSService as AliOssUtils
import app.constants.AppConstants
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 确认账单
 */
class OrderConfirmBillViewModel : OrderBaseViewModel() {
    /**
     * Shown total for the bill; OrderPriceObserver sets it from the response's tripFee.
     */
    var totalPrice = 0.0
    var tripFee = 0.0
    /**
     * mileFee, nightFee and tollFee are kept in step with their input fields by the callbacks in
     * init, falling back to 0.0 for null or non-numeric text.
     */
    var mileFee = 0.0
    var nightFee = 0.0
    var tollFee = 0.0
    var waitFee = 0.0
    /**
     * insuranceExpenses, messageFee and taxes are written by OrderPriceObserver, with 0.0 where
     * the response leaves them null.
     */
    var insuranceExpenses = 0.0
    var messageFee = 0.0
    var taxes = 0.0
    var billStatus: Int = 0
    // 2 specially, 4 substitute, 5 taxi
    var payType = SpUtils.get(application, AppConstants.getServiceType(), 2).toString().toInt()
    /**
     * Holds the response's platform value, or an empty string when that is null.
     */
    var sourceTag: String = ""
    /**
     * Runs the suspend request in viewModelScope, so it is cancelled together with the view model.
     */
    private fun initDrivePay() {
        viewModelScope.launch {
            drivePay()
        }
    }

    private fun initSpecialCollect() {
        viewModelScope.launch {
            specialCollect()
        }
    }

    private fun initTaxiCashPay() {
        viewModelScope.launch {
            taxiCashPay()
        }
    }

    /**
     * Fetches an STS key for the last stored user; only when the code is 0 and data is present
     * does it point the OSS client at a folder named for payType and store the key, then post
     * event 16448. For example, payType 5 gives "/taxi", 4 gives "/substitute", and 2 or any other
     * value gives "/specially".
     */
    fun getStS() {
        viewModelScope.launch {
            val userInfoDao = application.getAppDatabase().userDao()
            userInfoDao.queryLastUser()?.apply {
                repository.getStsKey(tokenType, accessToken).subscribe(object : BaseObserver<Results<STSKeyBean>>(uiEvent) {
                    override fun onSuccess(t: Results<STSKeyBean>) {
                        if (t.code == 0 && t.data != null) {
                            t.data?.apply {
                                val serviceName = when (payType) {
                                    2 -> "specially"
                                    5 -> "taxi"
                                    4 -> "substitute"
                                    else -> "specially"
                                }
                                AliOssUtils.client().setUploadPath("/$serviceName")
                                AliOssUtils.client().setStsKey(t.data)
                                uiEvent.setValue(16448)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns false as soon as the base check fails; otherwise statuses 1 and 2 post 4096 at once
     * through setValue, status 3 posts 12336 through postValue, and the base check runs again to
     * give the result.
     */
    override fun checkOrderStatus(t: Int): Boolean {
        if (!super.checkOrderStatus(t)) {
            return false
        }
        when (t) {
            1 -> uiEvent.setValue(4096)
            2 -> uiEvent.setValue(4096)
            3 -> uiEvent.postValue(12336)
        }
        return super.checkOrderStatus(t)
    }

    /**
     * Passes the current serviceType field, which loadOrdePrice then stores again.
     */
    fun initOrdePrice() {
        viewModelScope.launch {
            this@OrderConfirmBillViewModel.loadOrdePrice(serviceType)
        }
    }

    /**
     * Read by all three submission methods; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var location: Location

    /**
     * payType 2 or 4 pays from balance without any fare check; 5 needs a non-zero fare first; any
     * other value sends nothing.
     */
    fun submitBill() {

        when (payType) {
            2,
            4 -> {
                initDrivePay()
            }
            5 -> {

                // An empty, unreadable or zero fare is pointed out and nothing is sent.
                if ((feeInput.get()?.toDoubleOrNull() ?: 0.0) == 0.0) {
                    ToastUtils.showToast(application, application.getString(R.string.order_confirm_fee))
                    return
                }
                initSpecialCollect()
            }
        }
    }


    /**
     * Stored by loadOrdePrice and sent with every request in this class.
     */
    var serviceType: Int = 0

    /**
     * Only a response with code 0 and non-null data changes anything: the fees are copied into the
     * view model, the total is set, and a styled summary of total and driver fee is built for
     * priceText.
     */
    class OrderPriceObserver(var viewModel: OrderConfirmBillViewModel, data: MutableLiveData<Int>) :
        BaseObserver<Results<OrderPrice>>(data) {
        override fun onSuccess(t: Results<OrderPrice>) {
            if (t.code == 0) {
                if (t.data == null) return
                t.data?.apply {
                    viewModel.sourceTag = platform ?: ""
                    viewModel.tripFee = tripFee ?: 0.0
                    viewModel.insuranceExpenses = insuranceExpenses ?: 0.0
                    viewModel.messageFee = messageFee ?: 0.0
                    viewModel.taxes = taxes ?: 0.0

                    // The total takes tripFee alone; the other copied fees are not added in.
                    viewModel.totalPrice = tripFee ?: 0.0
                }


                val driverGetMoney = if (t.data != null) t.data!!.driverFee else 0.0
                // Each amount is formatted, split at the dot and passed as integer part, dot and
                // fraction part so those pieces can be styled apart from the labels; if formatting
                // gave "12.50", the pieces would be "12", "." and "50".
                val spannableInfo: CharSequence = SpannableUtil.buildSpan(viewModel.application,
                    R.color.public_app_color, R.dimen.order_order_price, R.dimen.order_order_guide_info,
                    viewModel.application.getString(R.string.order_bill_detail) +
                            BigDecimalUtil.format3(viewModel.totalPrice, 2).split(".").get(0) + "." +
                            BigDecimalUtil.format3(viewModel.totalPrice, 2).split(".").get(1) +
                            viewModel.application.getString(R.string.order_yuan) +
                            viewModel.application.getString(R.string.order_travel_remuneration) +
                            BigDecimalUtil.format3(driverGetMoney, 2).split(".").get(0) + "." +
                            BigDecimalUtil.format3(driverGetMoney, 2).split(".").get(1) +
                            viewModel.application.getString(R.string.order_yuan),
                    BigDecimalUtil.format3(viewModel.totalPrice, 2).split(".").get(0),
                    ".",
                    BigDecimalUtil.format3(viewModel.totalPrice, 2).split(".").get(1),
                    BigDecimalUtil.format3(driverGetMoney, 2).split(".").get(0),
                    ".",
                    BigDecimalUtil.format3(driverGetMoney, 2).split(".").get(1))


                // Bound views see the new text as soon as the field is set.
                viewModel.priceText.set(spannableInfo)
            }
        }
    }

    /**
     * Code 0 posts event 4097; any other code leaves the UI unchanged here.
     */
    class TaxiCashPayObserver(var viewModel: OrderConfirmBillViewModel, data: MutableLiveData<Int>) :
        BaseObserver<Results<String>>(data) {
        override fun onSuccess(t: Results<String>) {
            if (t.code == 0) {
                viewModel.uiEvent.setValue(4097)
            }
        }
    }

    /**
     * Each input is read with a null or unparsable value becoming 0.0, then formatted with
     * Locale.US and "%.2f" so the decimal mark is a dot whatever the device locale; for example
     * "3.456" becomes "3.46" and "abc" becomes "0.00". Nothing is sent when no user is stored.
     */
    suspend fun taxiCashPay() {
        val userInfoDao = application.getAppDatabase().userDao()
        userInfoDao.queryLastUser()?.apply {
            this@OrderConfirmBillViewModel.repository.submitOrderFee(
                uid,
                tokenType,
                accessToken,
                serviceType,
                String.format(Locale.US,
                    "%.2f",
                    try {
                        tollFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                        ),
                String.format(Locale.US,
                    "%.2f",
                    try {
                        mileFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                ),
                String.format(Locale.US,
                    "%.2f",
                    try {
                        nightFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                ), location.latitude, location.longitude, String.format(Locale.US, "%.2f", try {
                    feeInput.get()!!.toDouble()
                } catch (e: Exception) {
                    0.0
                }), payType
            ).subscribe(
                TaxiCashPayObserver(
                    this@OrderConfirmBillViewModel,
                    this@OrderConfirmBillViewModel.uiEvent
                )
            )
        }
    }



    /**
     * Code 0 posts event 4097; any other code leaves the UI unchanged here.
     */
    class SpecialCollectObserver(var viewModel: OrderConfirmBillViewModel, data: MutableLiveData<Int>) :
        BaseObserver<Results<String>>(data) {
        override fun onSuccess(t: Results<String>) {
            if (t.code == 0) {
                viewModel.uiEvent.setValue(4097)
            }
        }
    }

    /**
     * Reached from submitBill for payType 5; sends the same formatted fees, location, fare and
     * payType as taxiCashPay, but through submitTripFee.
     */
    suspend fun specialCollect() {
        val userInfoDao = application.getAppDatabase().userDao()
        userInfoDao.queryLastUser()?.apply {
            this@OrderConfirmBillViewModel.repository.submitTripFee(
                uid,
                tokenType,
                accessToken,
                serviceType,
                String.format(Locale.US,
                    "%.2f",
                    try {
                        tollFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                ),
                String.format(Locale.US,
                    "%.2f",
                    try {
                        mileFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                ),
                String.format(Locale.US,
                    "%.2f",
                    try {
                        nightFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                ),
                location.latitude, location.longitude, String.format(Locale.US, "%.2f", try {
                    feeInput.get()!!.toDouble()
                } catch (e: Exception) {
                    0.0
                }), payType
            ).subscribe(
                SpecialCollectObserver(
                    this@OrderConfirmBillViewModel,
                    this@OrderConfirmBillViewModel.uiEvent
                )
            )
        }
    }

    /**
     * Code 0 posts 4097; code 1 shows the server message as a toast when it is non-null; other
     * codes are ignored here.
     */
    class DriverBalancePayObserver(var viewModel: OrderConfirmBillViewModel, data: MutableLiveData<Int>) :
        BaseObserver<Results<DriverBalancePay>>(data) {
        override fun onSuccess(t: Results<DriverBalancePay>) {
            when (t.code) {
                0-> viewModel.uiEvent.setValue(4097)
                1-> t.msg?.let { ToastUtils.showToast(viewModel.application, it) }
            }

        }
    }


    /**
     * Balance payment for payType 2 and 4: unlike the other two submissions it sends no uid, fare
     * or payType, only the three formatted fees and the location.
     */
    suspend fun drivePay() {
        val userInfoDao = application.getAppDatabase().userDao()
        userInfoDao.queryLastUser()?.apply {
            this@OrderConfirmBillViewModel.repository.payByBalance(
                tokenType,
                accessToken,
                serviceType,
                String.format(Locale.US,
                    "%.2f",
                    try {
                        tollFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                ),
                String.format(Locale.US,
                    "%.2f",
                    try {
                        mileFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                ),
                String.format(Locale.US,
                    "%.2f",
                    try {
                        nightFeeInput.get()!!.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                ),
                location.latitude, location.longitude
            ).subscribe(
                DriverBalancePayObserver(
                    this@OrderConfirmBillViewModel,
                    this@OrderConfirmBillViewModel.uiEvent
                )
            )
        }
    }

    /**
     * Sends the given urls string to uploadOrderPhotos for the last stored user and posts event
     * 8226 when the code is 0.
     */
    fun saveMP3(urls: String) {
        viewModelScope.launch {
            val userInfoDao = application.getAppDatabase().userDao()
            userInfoDao.queryLastUser()?.apply {
                repository.uploadOrderPhotos(tokenType, accessToken, serviceType, urls)
                    .subscribe(object : BaseObserver<Results<Any>>(uiEvent) {
                        override fun onSuccess(t: Results<Any>) {
                            if (t.code == 0) {
                                uiEvent.setValue(8226)
                            }
                        }
                    })
            }
        }
    }

    //输入框的金额
    val feeInput = ObservableField<String>()
    /**
     * Text bound to the toll, mile and night fee fields; submission reads them directly, while the
     * callbacks in init mirror them into numeric fields.
     */
    val tollFeeInput = ObservableField<String>()
    val mileFeeInput = ObservableField<String>()
    val nightFeeInput = ObservableField<String>()
    /**
     * Styled price summary, written by OrderPriceObserver.
     */
    val priceText = ObservableField<CharSequence>()
    /**
     * feeInput gets no callback, so the fare is read only at submission time.
     */
    init {
        title.set(application.getString(R.string.order_confirm_bill))
        nightFeeInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                try {
                    nightFee = this@OrderConfirmBillViewModel.nightFeeInput.get()!!.toDouble()
                } catch (e: Exception) {
                    nightFee = 0.0
                }
            }
        })
        tollFeeInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                try {
                    tollFee = this@OrderConfirmBillViewModel.tollFeeInput.get()!!.toDouble()
                } catch (e: Exception) {
                    tollFee = 0.0
                }

            }
        })
        mileFeeInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                try {
                    mileFee = this@OrderConfirmBillViewModel.mileFeeInput.get()!!.toDouble()
                } catch (e: Exception) {
                    mileFee = 0.0
                }

            }
        })
    }


    /**
     * Stores serviceType first and returns quietly when no user is stored. The mirrored fees go
     * out through Double.toString, so an untouched fee is sent as "0.0" rather than in the
     * two-decimal form used on submission.
     */
    suspend fun loadOrdePrice(serviceType: Int) {
        this.serviceType = serviceType
        val userInfoDao = application.getAppDatabase().userDao()
        val orderItem = userInfoDao.queryLastUser() ?: return
        repository.getOrderPrice(
            orderItem.tokenType,
            orderItem.accessToken,
            serviceType,
            payType,
            tollFee.toString(),
            nightFee.toString(),
            mileFee.toString()
        ).subscribe(OrderPriceObserver(this@OrderConfirmBillViewModel, uiEvent))

    }
}
