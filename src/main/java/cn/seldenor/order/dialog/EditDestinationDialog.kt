/*
 * Shows a centred dialog telling the reader that the user changed the trip's end point, and
 * forwards the view model's event codes to the Callback given at construction. The message is set
 * once in initData from the constructor address and can be replaced later through
 * updateEndAddress. onStart sizes and animates the window each time the dialog starts.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogEditDestinationBinding
import cn.seldenor.order.viewmodel.dialog.OrderEditDestinationViewModel

class EditDestinationDialog(val callback: Callback, val endAdress: String) : OrderBaseFragment<OrderEditDestinationViewModel, OrderDialogEditDestinationBinding>() {
    override fun getViewModelClass(): Class<OrderEditDestinationViewModel> {
        return OrderEditDestinationViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        getBinding().setViewModel(getViewModel())
        // After binding, the content field receives a Chinese message. It says the user changed
        // the trip end point to the bracketed address and asks the reader to follow the updated
        // navigation route.
        if (endAdress == null) {
            return
        }
        (getViewModel() as OrderEditDestinationViewModel).content
            .set("用户已修改行程终点为【${endAdress}】，请根据修改后的导航路线前往终点。")
    }

    override fun onEventCode(code: Int) {
        super.onEventCode(code)
        // 4096 means confirm and 4097 means cancel; any other code is handled only by the base
        // class.
        when (code) {
            4096 -> {
                callback?.onConfirm()
            }
            4097 -> {
                callback?.onCancel()
            }
        }
    }

    /**
     * 展示新的地址
     */
    fun updateEndAddress(endAdress: String) {
        (getViewModel() as OrderEditDestinationViewModel).content
            .set("用户已修改行程终点为【${endAdress}】，请根据修改后的导航路线前往终点。")
    }

  override  fun init() {

  }

    override fun initListeners() {

    }

    override fun getLayout(): Int {
        return R.layout.order_dialog_edit_destination
    }

    override fun onStart() {
        super.onStart()
        val dlgWin = dialog?.window?:return
        dlgWin.setBackgroundDrawableResource(android.R.color.transparent)
        val params = dlgWin.attributes
        // The width is 85% of the screen width, truncated to an int; for example, 1080 px gives
        // 918.
        params.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.public_DialogOpenAnimation
        dlgWin.attributes = params
    }

    interface Callback {
        /**
         * 确定
         */
        fun onConfirm()
        /**
         * 取消
         */
        fun onCancel()
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
    fun showDialog(manager: FragmentManager) {
        // The class's toString is used as the fragment tag.
        super.show(manager, EditDestinationDialog::class.toString())
    }
}
