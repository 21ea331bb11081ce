/*
 * Shows a centred, non-cancellable guide dialog that forwards its two events to an optional
 * Listener: event 4112 goes to onConfirm and event 4128 goes to onCancel. Neither event closes the
 * dialog here, so closing is left to the listener or other code. With no listener, as after the
 * no-argument constructor, both events do nothing. onStart sizes the window to 72% of the screen
 * width each time the dialog becomes visible.
 */
package cn.seldenor.kuaichedaijia.driver.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.kuaichedaijia.driver.databinding.DialogTheGuideToOrderBinding
import cn.seldenor.kuaichedaijia.driver.fragment.MainBaseFragment
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.GuideToOrderViewModel

import app.common.base.util.WindowUtil as WindowUtils

class GuideToOrderDialog : MainBaseFragment<GuideToOrderViewModel, DialogTheGuideToOrderBinding> {
    /**
     * Set only by the constructor and not saved in the arguments, so it is null after the
     * no-argument constructor.
     */
    val listener: Listener?
    override fun getViewModelClass(): Class<GuideToOrderViewModel> = GuideToOrderViewModel::class.java

    var message: String = ""
    constructor(mlistener: Listener?){
        this.listener = mlistener
    }
    constructor() : this(null)
    override fun initData(savedInstanceState: Bundle?) {
        getBinding().model = viewModel
    }

    override fun onEvent(what: Int) {
        super.onEvent(what)
        when(what){
            // Here 4112 maps to onConfirm and 4128 to onCancel, which is the opposite of
            // AuthorityTipDialog, where 4112 dismisses and 4128 confirms.
            4112 ->{
                listener?.onConfirm()
            }
            4128->{
                listener?.onCancel()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                // Applies to the Dialog, so the back key cannot close it.
                setCancelable(false)
                //去除半透明背景
                setBackgroundDrawableResource(android.R.color.transparent)
                //设置动画
                var attributes = attributes
                attributes.gravity = Gravity.CENTER
                attributes.windowAnimations = R.style.public_DialogOpenAnimation3
                //让修改生效
                setAttributes(attributes)
                //获取窗口宽度
                var d = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(d)
                // For a 720 px wide screen the window is 518 px wide (518.4 truncated).
                var widthWindow = d.widthPixels
                //计算得出宽度
                var width = (widthWindow * 0.72).toInt()
                //设置宽高
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                WindowUtils.adjustWindow(this)
            }
        }
    }

    fun show(manager: FragmentManager) {
        super.show(manager, GuideToOrderDialog::class.toString())
    }

    interface Listener{
        fun onConfirm()
        fun onCancel()
    }

    override fun getLayout(): Int = R.layout.dialog_the_guide_to_order

    override fun init() {
    }

    override fun initBanner() {
    }

}
