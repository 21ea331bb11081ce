/*
 * A dialog fragment that shows a running order's start and end addresses through its view model
 * and data binding. Callers use show(manager, type, start, end), which stores the three values in
 * public fields and then shows the fragment. bindData copies those fields into the view model's
 * observable fields, with a placeholder for a missing end address. onStart styles the window each
 * time it starts, and a listener set with setListener is told through onAction when onResult gets
 * code 4096.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogOrderRunningBinding
import cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel

class OrderRunningDialog: OrderBaseFragment<OrderOrderRunningViewModel, OrderDialogOrderRunningBinding>() {

    companion object {
        fun create(): OrderRunningDialog {
            return OrderRunningDialog()
        }
    }
    interface Listener {
        fun onAction()
    }
    /**
     * An empty string means no address was given, and bindData treats start and end differently in
     * that case.
     */
    var startAdress = ""
    var endAdress = ""
    var orderType :Int? = null
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onResult(code: Int) {
        super.onResult(code)
        // Result code 4096 triggers the listener's action
        if (code == 4096) {
            listener?.onAction()
        }
    }

    override fun getLayout(): Int = R.layout.order_dialog_order_running

    override fun getViewModelClass(): Class<OrderOrderRunningViewModel> = OrderOrderRunningViewModel::class.java

    override fun onStart() {
        super.onStart()
        // Without a dialog window there is nothing to style, so the method stops here.
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = context!!.resources.getDimensionPixelSize(R.dimen.order_order_running_width)
        params.windowAnimations = R.style.public_DialogOpenAnimation3
        window.attributes = params
    }

    override fun init() {

    }

    /**
     * An empty start address leaves the view model's start field unchanged. An empty end address
     * shows the placeholder text instead. The colour stored is a resource id, a darker gray for a
     * real address and a lighter one for the placeholder.
     */
    override fun bindData() {
        if(startAdress.isNotEmpty()){
            viewModel.startAddress.set(startAdress)
        }
        if(endAdress.isNotEmpty()){
            viewModel.endAddress.set(endAdress)
            viewModel.endAddressColor.set(R.color.public_gray_122)
        } else {
            viewModel.endAddress.set(getString(R.string.order_endaddress))
            viewModel.endAddressColor.set(R.color.public_gray_bac0)
        }
    }

    override fun initBinding(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    fun show(manager: FragmentManager,type: Int,startAdressStr: String, endAdressStr: String ,) {
        orderType = type
        startAdress = startAdressStr
        endAdress = endAdressStr
        // The tag is the KClass's toString, so every instance uses the same tag.
        super.show(manager, this::class.toString())
    }
}
