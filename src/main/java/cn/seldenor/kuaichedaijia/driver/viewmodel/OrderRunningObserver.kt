/*
 * Handles the in-progress order response for MainViewModel: onResult copies the order fields into
 * the view model, may resend a confirmation request or restart a countdown, then broadcasts
 * "userstatus.action" with a business status and an order id. The type field decides whether
 * failures and the outcome are also shown to the user; only type 2 gets warnings, toasts and the
 * idle dispatch. Timing decisions compare the server time against recordTime and confirmTime read
 * from SpUtils. Every resend and every countdown restart also requires the isSet flag to be true
 * and isSend to be false.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.content.Intent
import app.util2.DebugLog
import app.util2.SpUtils
import app.util2.ToastUtils
import cn.seldenor.kuaichedaijia.driver.MainActivity
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.socket.RequestBean

class OrderRunningObserver(private val viewModel: MainViewModel,
                           val user: UserBean, val type:Int) : BaseObserver<Results<OrderRunning>>() {

    /**
     * The base handling runs first; after that, for type 2, a nonzero code sets the warning and
     * shows the server text as a toast.
     */
    override fun onNext(results: Results<OrderRunning>) {
        super.onNext(results)
        if (results.code != 0 && type == 2) {
            viewModel.warningText.value = 8197

            // msg is preferred; when it is null the toast shows status followed directly by
            // message, with no separator.
            results.msg?.run {
                ToastUtils.showToast(BaseApplication.instance(), this)
            } ?: let {
                ToastUtils.showToast(BaseApplication.instance(), "${results.status}${results.message}")
            }
        }
    }

    override fun onResult(t: Results<OrderRunning>) {
        // A nonzero code leaves the view model and the broadcasts untouched.
        if (t.code == 0){
            viewModel.underway = t.data?.exist?:0
            // String templates turn a missing id into the text "null", whereas the other fields
            // fall back to 0 or an empty string.
            viewModel.businessName = "${t.data?.appointmentOrderId}"
            viewModel.lastRefreshTime = t.data?.date?:0L
            viewModel.plateText = t.data?.destination?:""
            viewModel.cheMingText = t.data?.destinationAddress?:""
            viewModel.cabLicense = t.data?.originAddress?:""
            viewModel.drivingLicenseNo = "${t.data?.orderId}"

            viewModel.driverDeclareFlag = t.data?.strokeStatus
            viewModel.orderCount = t.data?.appointmentStrokeStatus
            //1:一口价   0不是
            val onePrice = t.data?.isOnePrice
            // tokenValue keeps its previous value when orderSn is missing, and that value is what
            // the status broadcast carries.
            if (t.data?.orderSn != null) {
                viewModel.tokenValue = t.data?.orderSn!!
            }

            val intent = Intent("userstatus.action")
            // Stored settings with defaults: confirmTime 30 and recordTime 0, both converted
            // through their string form.
            var confirmTime = SpUtils[viewModel.application, "confirmTime", 30].toString().toInt()
            val recordTime = SpUtils[viewModel.application, "recordTime", 0L].toString().toLong()
            DebugLog.e<MainActivity>("-------获取当时是否正在进行中订单------" + SpUtils[viewModel.application, "isSet", false]
                .toString().toBoolean() + "----------" + SpUtils[viewModel.application, "isSend", false].toString().toBoolean() +
                    "--------" + confirmTime + "--------" + ((t.data?.serverTime ?: 0L) - recordTime))
            // This block and the next are independent: one keys on declareFlag, the other on
            // onlineState. Both can run for the same response when both are nonzero, the service
            // type is 2 and the order is one-price.
            if (viewModel.declareFlag != null && viewModel.declareFlag != 0 && viewModel.serviceType == 2 && onePrice != null && onePrice == 1) {
                DebugLog.e<MainActivity>("-------打开重新发送主动确认长链接111------" + SpUtils[viewModel.application, "isSet", false]
                    .toString().toBoolean() + "----------" + SpUtils[viewModel.application, "isSend", false].toString().toBoolean() +
                        "--------" + confirmTime + "--------" + ((t.data?.serverTime ?: 0L) - recordTime))
                // Elapsed time is serverTime - recordTime, with a missing serverTime treated as 0;
                // past confirmTime the request is broadcast at once, otherwise the countdown
                // restarts.
                if ((t.data?.serverTime ?: 0L) - recordTime > confirmTime) { //倒计时大于事件间隔
                    if (SpUtils[viewModel.application, "isSet", false]
                            .toString().toBoolean() && !SpUtils[viewModel.application, "isSend", false]
                            .toString().toBoolean()) { //定时器开关
                        DebugLog.e<MainActivity>("-------打开重新发送主动确认长链接222------" + ((t.data?.serverTime ?: 0L) - recordTime))
                        // A RequestBean with the uid, the service type and declareFlag goes out as
                        // the "stroke" extra of a "request.action" broadcast.
                        val stroke = RequestBean(user.uid.toInt(), viewModel.serviceType, viewModel.declareFlag ?: 0)
                        val intent2 = Intent("request.action")
                        intent2.putExtra("stroke", stroke)
                        viewModel.application.sendBroadcast(intent2)
                    }
                } else {
                    if (SpUtils[viewModel.application, "isSet", false]
                            .toString().toBoolean() && !SpUtils[viewModel.application, "isSend", false]
                            .toString().toBoolean()) { //定时器开关
                        DebugLog.e<MainActivity>("-------打开重新发送主动确认长链接777------" + ((t.data?.serverTime ?: 0L) - recordTime))
                        // countDownSeconds is reset before startCountDown, and neither call runs
                        // if dataProvider is null. With serverTime 1000 and recordTime 980, the
                        // countdown starts at 60 - 1000 + 980 = 40.
                        viewModel.dataProvider?.countDownSeconds = 0
                        viewModel.dataProvider?.startCountDown(
                                user.uid.toInt(),
                                (60 - (t.data?.serverTime ?: 0L) + recordTime).toInt(),
                                1,
                                viewModel.declareFlag ?: 0,
                                viewModel.serviceType
                        )
                    }
                }
            }
            // Same decision as the block above, with onlineState in place of declareFlag in both
            // the request and the countdown.
            if (viewModel.onlineState != null && viewModel.onlineState != 0 && viewModel.serviceType == 2 && onePrice != null && onePrice == 1) {
                if ((t.data?.serverTime ?: 0L) - recordTime > confirmTime) { //倒计时大于事件间隔
                    DebugLog.e<MainActivity>("-------打开重新发送主动确认长链接444------")
                    if (SpUtils[viewModel.application, "isSet", false]
                            .toString().toBoolean() && !SpUtils[viewModel.application, "isSend", false]
                            .toString().toBoolean()) { //定时器开关
                        DebugLog.e<MainActivity>("-------打开重新发送主动确认长链接555------")
                        val stroke = RequestBean(user.uid.toInt(), viewModel.serviceType, viewModel.onlineState
                            ?: 0)
                        val intent2 = Intent("request.action")
                        intent2.putExtra("stroke", stroke)
                        viewModel.application.sendBroadcast(intent2)
                    }
                } else {
                    if (SpUtils[viewModel.application, "isSet", false]
                            .toString().toBoolean() && !SpUtils[viewModel.application, "isSend", false]
                            .toString().toBoolean()) { //定时器开关
                        DebugLog.e<MainActivity>("-------打开重新发送主动确认长链接666------")
                        viewModel.dataProvider?.countDownSeconds = 0
                        viewModel.dataProvider?.startCountDown(
                                user.uid.toInt(),
                                (60 - (t.data?.serverTime ?: 0L) + recordTime).toInt(),
                                1,
                                viewModel.onlineState ?: 0,
                                viewModel.serviceType
                        )
                    }
                }
            }
            // BizStatus is 2 when strokeStatus is below 110 and 1 otherwise, both with tokenValue;
            // with no running order, BizStatus is 3 and the order id is "0".
            if (viewModel.underway == 1) {
                if (viewModel.driverDeclareFlag!! < 110) {
                    intent.putExtra("BizStatus", 2)
                    intent.putExtra("OrderId", viewModel.tokenValue)
                } else {
                    intent.putExtra("BizStatus", 1)
                    intent.putExtra("OrderId", viewModel.tokenValue)
                }
            } else {
                intent.putExtra("BizStatus", 3)
                intent.putExtra("OrderId", "0")
            }
            // This broadcast goes out for every successful response, whatever the type.
            viewModel.application.sendBroadcast(intent)
            if (type == 2) {
                if (viewModel.underway == 1) {
                    ToastUtils.showToast(viewModel.application, R.string.order_order_running_tips)
                } else {
                    //进入时进入空闲状态
                    viewModel.dispatchCarStatus(0)
                }
            }
        }

    }

    /**
     * After the base error handling, type 2 sets warning 8197 and toasts the network-anomaly
     * string; other types stay silent.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        if (type == 2) {
            viewModel.warningText.value = 8197
            ToastUtils.showToast(BaseApplication.instance(), viewModel.application.getString(R.string.public_network_anomalies))
        }
    }
}
