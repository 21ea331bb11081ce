/*
 * Shows a centred dialog that the user cannot cancel, which hands off to the LocationService
 * address picker. Callers open it with showWithLocation, which stores the location and address
 * type before showing. Event 4112 then passes the stored location and the current activity to
 * selectAddress, and event 4128 closes the dialog.
 */
package cn.seldenor.order.dialog

import android.location.Location
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.location.LocationService
import app.locator.ServiceLocator
import app.common.base.util.WindowUtil
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogDriverSetaddressBinding
import cn.seldenor.order.viewmodel.dialog.OrderDriverSetAddressViewModel

class OrderDriverSetAddressDialog : OrderBaseFragment<OrderDriverSetAddressViewModel, OrderDialogDriverSetaddressBinding>() {

    /**
     * Null until showWithLocation sets it. launchSetAddress asserts it is non-null, so event 4112
     * throws if the dialog was opened any other way.
     */
    var location: Location? = null
    var addressType: Int? = null

    private fun launchSetAddress() {
        // The service is looked up again through ServiceLocator on every call rather than kept in
        // a field, and the literal 2 is passed as the last argument.
        ServiceLocator.get(LocationService::class.java).selectAddress(requireActivity(), location!!, 2)
    }

    override fun getViewModelClass(): Class<OrderDriverSetAddressViewModel> =
        OrderDriverSetAddressViewModel::class.java

    override fun setupView(savedInstanceState: Bundle?) {//绑定xml
        mBinding.viewModel = viewModel
    }

    fun showWithLocation(manager: FragmentManager, locationValue: Location, addressType: Int) {//外部调用 设置位置并显示
        this.addressType = addressType
        this.location = locationValue
        show(manager, OrderDriverSetAddressDialog::class.toString())
    }

    override fun onEvent(eventType: Int) {
        super.onEvent(eventType)
        when (eventType) {//事件派发回调
            4112 -> launchSetAddress()//启动设置获取的定位
            4128 -> dismiss()
        }
    }

    override fun getLayout(): Int = R.layout.order_dialog_driver_setaddress//绑定的布局文件

    override fun init() {

    }

    override fun onInitComplete() {

    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                // Because the dialog is not cancelable, back presses and touches outside do not
                // close it; within this class only event 4128 calls dismiss.
                dialog?.setCancelable(false)
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val params = window.attributes
                params.gravity = Gravity.CENTER;
                params.windowAnimations = R.style.public_DialogOpenAnimation3
                window.attributes = params
                val dm = DisplayMetrics()
                val display = activity?.windowManager?.defaultDisplay
                display?.getMetrics(dm)
                // Width is 86% of the activity's default display width, e.g. 1080 * 0.86 = 928.8,
                // truncated to 928 px. If activity is null, the new DisplayMetrics keeps
                // widthPixels at 0 and the width becomes 0.
                window.setLayout((dm.widthPixels * 0.86).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                WindowUtil.setupWindow(window)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
