/*
 * Shows a non-cancelable, centred tip dialog whose message and button labels depend on an integer
 * type passed through the fragment arguments. newInstance stores the type, initData reads it back
 * and fills the view model's text fields, and onEventCode relays the view model's button codes to
 * a Listener set through setListener. onStart restyles the window on each start and fixes its
 * width to a share of the display width.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.util2.DebugLog
import app.common.base.util.WindowUtil
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.DialogGpsTipBinding
import cn.seldenor.order.viewmodel.dialog.GpsTipModel

class GpsTipDialog : OrderBaseFragment<GpsTipModel, DialogGpsTipBinding>() {

    companion object Factory{
        /**
         * Create the dialog through this method so the type is kept in the arguments Bundle and is
         * restored when the fragment is recreated.
         */
        fun newInstance(type:Int): GpsTipDialog {
            val newFragment = GpsTipDialog()
            newFragment.arguments = bundleOf("type" to type)
            return newFragment
        }
    }


    /**
     * Starts at 1 and is overwritten in initData from the arguments.
     */
    var type = 1
    /**
     * Null until setListener is called, so button events that arrive before then are dropped.
     */
    private var listener: Listener? = null

    override fun getLayout(): Int = R.layout.dialog_gps_tip

    override fun getViewModelClass(): Class<GpsTipModel> = GpsTipModel::class.java

    override fun onEventCode(code: Int) {
        super.onEventCode(code)
        // 4115 maps to quit and 4116 maps to onConfirm.
        when (code) {
            4115 -> listener?.quit()
            4116 -> listener?.onConfirm()
        }
    }

    interface Listener{

        /**
         * 确定
         */
        fun onConfirm()

        /**
         * 退出
         */
        fun quit()
    }

    fun setListener(listener:Listener){
        this.listener = listener
    }

    override fun init() {

    }

    override fun initListeners() {

    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?:return
        // Prevents dismissal by the back button or by tapping outside the dialog.
        dialog?.setCancelable(false)

        window.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.public_DialogOpenAnimation3
        window.attributes = params
        val dm = DisplayMetrics()
        this@GpsTipDialog.activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width is 72% of the activity's display width, so 1080 px gives 777; the height wraps
        // the content.
        window.setLayout((dm.widthPixels * 0.72).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        WindowUtil.adjust(window)
    }

    override fun initData(savedInstanceState: Bundle?) {
        getBinding().setModel(getViewModel())
        // With no arguments, type falls back to 1. If arguments exist without the key,
        // Bundle.getInt returns 0 and no branch below sets any text.
        type = arguments?.getInt("type") ?: 1
        if (DebugLog.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->" + GpsTipDialog::class.simpleName, "-----获取type------$type----")
        }
        // Types 1 and 2 set only the message and the first button label; types 3 and 4 also set
        // the second button label.
        if(type == 1){
            getViewModel().contentText.set(getString(R.string.public_agreement_disagree_remark2))
            getViewModel().firstButtonText.set(getString(R.string.public_quit_the_application))
        } else if(type == 2){
            getViewModel().contentText.set(getString(R.string.public_agreement_disagree_remark))
            getViewModel().firstButtonText.set(getString(R.string.public_cancel))
        } else if(type == 3){
            getViewModel().contentText.set(getString(R.string.public_system_localization_remark))
            getViewModel().firstButtonText.set(getString(R.string.public_main_setting))
            getViewModel().secondButtonText.set(getString(R.string.public_cancel))
        } else if(type == 4){
            getViewModel().contentText.set(getString(R.string.public_record_remark))
            getViewModel().firstButtonText.set(getString(R.string.public_main_setting))
            getViewModel().secondButtonText.set(getString(R.string.public_main_examine))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
    fun show(manager: FragmentManager) {
        super.show(manager, GpsTipDialog::class.toString())
    }
}
