/*
 * Runs the main substitute-order screen. It turns action codes from the view model into dialogs or
 * activity launches, and it reacts to broadcasts about location, app foreground state and
 * cancelled orders. The receiver is registered in init and unregistered in onDestroy. onResume
 * starts the voice service and polling, and onPause only raises robPaused, so polling keeps
 * running while paused. The last location received is stored on the view model and passed on as
 * the "location" extra by every navigation helper.
 */
package cn.seldenor.msubstitute.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.util2.ActivityTracker
import app.util2.DebugLog
import app.util2.SpUtils
import app.util2.ToastUtils
import app.util2.ValidateUtils
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.msubstitute.R
import cn.seldenor.msubstitute.SubstituteOrderDetailActivity
import cn.seldenor.msubstitute.SubstituteTaxationFormActivity
import cn.seldenor.msubstitute.databinding.SubstituteFragmentMainBinding
import cn.seldenor.msubstitute.viewmodel.SubstituteMainViewModel
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.dialog.OrderPromptBoolingFormDialog
import cn.seldenor.order.dialog.OrderRunningDialog
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.OrderPoolActivity
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubstituteMainFragment : OrderBaseFragment<SubstituteMainViewModel, SubstituteFragmentMainBinding>() {

    override fun getLayout(): Int = R.layout.substitute_fragment_main
    override fun getViewModelClass(): Class<SubstituteMainViewModel> = SubstituteMainViewModel::class.java

    /**
     * Built on first access without locking, so it is meant to be touched only from the main
     * thread. Reading isAdded in the cancel branch of the receiver also creates it if it did not
     * exist yet.
     */
    private val orderRunning: OrderRunningDialog by lazy(LazyThreadSafetyMode.NONE) {
        createOrderRunningDialog()
    }
    var promptDialog: OrderPromptBoolingFormDialog? = null
    /**
     * Holds the state from the latest prompt request, 2 or 3. Only 2 makes a confirm call
     * specialSubmit.
     */
    private var promptState = 0
    var actionReceiver: ActionReceiver? = null
    override fun init() {
        // The instance is kept in a field so onDestroy can unregister the same object.
        val receiver = ActionReceiver()
        actionReceiver = receiver
        val intentFilter = IntentFilter().apply {
            addAction("cn.seldenor.lpublic.other.LocationForegroundService.Action") //定位
            addAction("cn.seldenor.kuaichedaijia.driver.foreground_start_state.action")//应用前后台
            addAction("cn.seldenor.kuaichedaijia.driver.foreground_state.action")//应用前后台
            addAction("cancelorder.action")
        }
        // Registration is skipped when the fragment has no context. RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps from reaching the receiver.
        context?.let {
            ContextCompat.registerReceiver(it, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDestroy() {
        if (DebugLog.isEnabled()) {
            Log.i(
                "GLOBL_LOG_PREFIX-->" + SubstituteMainFragment::class.simpleName,
                "-->onDestroy"
            )
        }
        // Undoes what init and onResume set up: the receiver, the voice service and the order list
        // refresh.
        context?.unregisterReceiver(actionReceiver)
        viewModel.voiceService?.release()
        viewModel.stopOrderListRefresh()
        super.onDestroy()
    }

    override fun onPause() {
        if (DebugLog.isEnabled()) {
            Log.i(
                "GLOBL_LOG_PREFIX-->" + SubstituteMainFragment::class.simpleName,
                "-->onPause"
            )
        }
        super.onPause()
        viewModel.robPaused = true
    }

    override fun onResume() {
        if (DebugLog.isEnabled()) {
            Log.i(
                "GLOBL_LOG_PREFIX-->" + SubstituteMainFragment::class.simpleName,
                "-->onResume"
            )
        }
        super.onResume()
        // Runs on every resume, so the voice service and polling are set up again after each
        // return to the screen.
        viewModel.initVoiceService()
        viewModel.startOrderPolling()
        viewModel.robPaused = false
    }

    override fun handleAction(action: Int) {
        super.handleAction(action)
        // 4098 and 4101 do the same thing: stop the refresh, then open the detail of the selected
        // order. 4102 and 4103 show the same prompt dialog with different states.
        when (action) {
            4097 -> {
                // The running-order prompt needs all of these: a nonzero orderId, a non-empty
                // origin address, a known location, and no copy already showing.
                if (viewModel.orderId != 0 && !ValidateUtils.isEmpty(viewModel.originAddress)) {
                    if (viewModel.location != null) {
                        if (!orderRunning.isAdded) {
                            // Speaks the saved "driver_remind" text if one is stored. Otherwise it
                            // speaks the two running-tips strings joined together. The result goes
                            // through toString before it is spoken.
                            viewModel.voiceService?.speak(
                                SpUtils.get(
                                    requireContext(), "driver_remind",
                                    getString(R.string.order_order_running_tips) + getString(R.string.order_order_running_tips2)
                                ).toString()
                            )
                            // Shown on the activity's fragment manager, while the prompt dialog
                            // uses the child fragment manager.
                            orderRunning.show(
                                activity!!.supportFragmentManager, viewModel.orderId ?: 0,
                                (viewModel.originAddress ?: ""),
                                viewModel.destinationAddress ?: ""
                            )
                        }
                    }
                }
            }
            4098 -> {
                viewModel.stopOrderListRefresh()
                openOrderDetail(1)
            }
            4099 -> {
                navigateToOrderPool()
            }
            4100 -> {
                viewModel.stopOrderListRefresh()
                openOrderConfirmBill(1)

            }
            4101 -> {
                if (DebugLog.isEnabled()) {
                    Log.e(
                        "GLOBL_LOG_PREFIX-->" + SubstituteMainFragment::class.simpleName,
                        "-------------收到-------------"
                    )
                }
                viewModel.stopOrderListRefresh()
                openOrderDetail(1)
            }
            4102 -> {
                toPromptBoolingFormDialog(2)
            }
            4103 -> {
                toPromptBoolingFormDialog(3)
            }
            4104 -> {
                navigateToTaxationForm()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Hands the view model to the data-binding layout so its views can bind to view model
        // fields.
        binding.setViewModel(viewModel)
    }


    override fun onNoData() {

    }

    inner class ActionReceiver : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "cn.seldenor.lpublic.other.LocationForegroundService.Action" -> {
                    // If the intent has no "location" extra, this stores null. navigateToOrderPool
                    // then refuses to open the pool and shows a toast.
                    val location = intent.getParcelableExtra<Location>("location")
                    viewModel.location = location
                    if (pendingLocation) {
                        pendingLocation = false
                    }
                }
                "cn.seldenor.kuaichedaijia.driver.foreground_state.action" -> {
                    // The flag is only logged, under the GlobOrderListService tag. Nothing else
                    // reacts to it here.
                    val boolean = intent.getBooleanExtra("cn.seldenor.kuaichedaijia.driver.is_foreground", false)
                    val msg = "应用前后台切换2---$boolean"
                    if (DebugLog.isEnabled()) {
                        Log.i(
                            "GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName,
                            msg
                        )
                    }
                }
                "cn.seldenor.kuaichedaijia.driver.foreground_start_state.action" -> {
                    // Only in viewMode 0: the refresh is stopped and then restarted, unless the
                    // activity on top is the order detail. For example, with the detail screen
                    // open, the refresh stays stopped.
                    if (viewModel.viewMode == 0) {
                        viewModel.stopOrderListRefresh()
                        // Compares class names as strings, so any instance of the detail activity
                        // counts as a match.
                        if (ActivityTracker.currentActivity()::class.toString() != SubstituteOrderDetailActivity::class.toString()) {
                            viewModel.sendOrderListRefresh()
                        }
                    }
                }
                "cancelorder.action" -> {
                    // A missing extra gives 0. The appointment match is checked first, so when
                    // both ids match, only the appointment branch runs and the running dialog
                    // stays open.
                    val orderId = intent.getIntExtra("orderId", 0)
                    if (viewModel.appointmentOrderId == orderId) {
                        viewModel.appointmentOrderId = 0
                        viewModel.items.clear()
                    } else if (viewModel.orderId == orderId && orderRunning.isAdded) {
                        orderRunning.dismiss()
                    }
                }
            }
        }
    }

    private var pendingLocation = true
    private fun navigateToOrderPool() {
        // With no location yet, a toast is shown and the pool is not opened.
        if (viewModel.location == null) {
            ToastUtils.show(context!!, getString(R.string.public_not_location))
            return
        }
        val intent = Intent(context, OrderPoolActivity::class.java)
        intent.putExtra("location", viewModel.location)
        startActivity(intent)
    }

    private fun navigateToTaxationForm() {
        val intent = Intent(context, SubstituteTaxationFormActivity::class.java)
        intent.putExtra("location", viewModel.location)
        // Uses FLAG_ACTIVITY_NEW_TASK, like openOrderDetail does.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun toPromptBoolingFormDialog(state: Int) {
        // The callback reads the state of the most recent call. Clearing promptDialog after
        // consent or cancel makes the next call build a fresh one.
        promptState = state
        if (promptDialog == null) {
            promptDialog = OrderPromptBoolingFormDialog(object :
                OrderPromptBoolingFormDialog.OrderPromptCallback {
                override fun onConfirm() {
                    if (promptState == 2) {
                        GlobalScope.launch {
                            val msg = "-----" + viewModel.selectedOrderId + "--------" + viewModel.orderSn
                            if (DebugLog.isEnabled()) {
                                Log.i("GLOBL_LOG_PREFIX-->" + SubstituteMainViewModel::class.simpleName, msg)
                            }
                            // Runs in GlobalScope, so the submit is not tied to the fragment's
                            // lifecycle. It needs selectedOrderId to be non-null.
                            viewModel.specialSubmit(viewModel.selectedOrderId!!, viewModel.orderSn, 0)
                        }
                    }
                    // The dialog closes at once and does not wait for the submit launched above to
                    // finish.
                    promptDialog?.dismiss()
                    promptDialog = null
                }

                override fun cancel() {
                    promptDialog?.dismiss()
                    promptDialog = null
                }
            })
        }
        promptDialog?.run {
            // The appointment time is multiplied by 1000, so 1800 becomes 1800000. A null time
            // gives 0.
            setPromptAndTime(state, (this@SubstituteMainFragment.viewModel.appointmentTime ?: 0) * 1000)
            // A second request while the dialog is showing closes it instead. promptDialog is not
            // cleared here, so the next request shows the same instance again.
            if (isAdded) {
                dismiss()
            } else {
                showDialog(this@SubstituteMainFragment.childFragmentManager)
            }
        }
    }

    private fun openOrderConfirmBill(type: Int) {
        val intent = Intent(requireContext(), OrderConfirmBillActivity::class.java)
        val orderId: Int
        // Type 1 uses the selected order and its appointment flag. Other types use orderId and
        // always pass isAppointment 0. With no id, nothing is started.
        if (type == 1) {
            orderId = viewModel.selectedOrderId ?: return
            intent.putExtra("orderId", orderId)
            // appointmentFlag is only sent for type 1. Callers with other types always get 0.
            intent.putExtra("isAppointment", viewModel.appointmentFlag)
        } else {
            orderId = viewModel.orderId ?: return
            intent.putExtra("orderId", orderId)
            intent.putExtra("isAppointment", 0)
        }
        intent.putExtra("location", viewModel.location)
        startActivity(intent)
        dismiss()
    }

    private fun openOrderDetail(type: Int) {
        val intent = Intent(context, SubstituteOrderDetailActivity::class.java)
        val orderId: Int
        // Type 1 opens the selected order. Other types open orderId. Nothing is started when that
        // id is null.
        if (type == 1) {
            orderId = viewModel.selectedOrderId ?: return
            // Both branches add the same "orderId" extra and differ only in which id they read.
            intent.apply { putExtra("orderId", orderId) }
        } else {
            orderId = viewModel.orderId ?: return
            intent.apply { putExtra("orderId", orderId) }
        }
        intent.putExtra("location", viewModel.location)
        // NEW_TASK lets the start work with this fragment's context even though it is not read
        // from the activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun createOrderRunningDialog() : OrderRunningDialog {
        return OrderRunningDialog.create().apply {
            setListener(object : OrderRunningDialog.Listener {
                override fun onAction() {
                    // A null strokeStatus counts as 0 and leads to the detail. For 130, 131 or
                    // 132, the confirm-bill screen opens for orderId. For example, 131 opens
                    // confirm bill and 129 opens detail.
                    val status = this@SubstituteMainFragment.viewModel.strokeStatus ?: 0
                    when (status) {
                        in 130..132 -> {
                            openOrderConfirmBill(2)
                        }
                        else -> {
                            openOrderDetail(2)
                        }
                    }
                    // Runs even when the helper above returned early because the id was null, so
                    // the dialog closes either way.
                    orderRunning.dismiss()
                }
            })
        }
    }
}
