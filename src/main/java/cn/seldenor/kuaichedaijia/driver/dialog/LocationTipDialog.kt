/*
 * Shows a centred, non-cancellable location tip that reuses GuideToOrderViewModel and forwards
 * only event 4112 to Listener.onConfirm. Other events get only the base-class handling. The dialog
 * never dismisses itself, so closing is left to the listener or to the code that showed it. It has
 * no factory: callers construct it with a listener and call show.
 */
package cn.seldenor.kuaichedaijia.driver.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.kuaichedaijia.driver.databinding.DialogTheLocationTipBinding
import cn.seldenor.kuaichedaijia.driver.fragment.MainBaseFragment
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.GuideToOrderViewModel

import app.common.base.util.WindowUtil as WindowUtils

class LocationTipDialog : MainBaseFragment<GuideToOrderViewModel, DialogTheLocationTipBinding> {
    /**
     * Null when the dialog is built with the no-argument constructor, and event 4112 then does
     * nothing.
     */
    val listener: Listener?
    override fun getViewModelClass(): Class<GuideToOrderViewModel> = GuideToOrderViewModel::class.java
    /**
     * Delegates with a null listener; this is the form a FragmentManager uses when it re-creates
     * the fragment.
     */
    constructor() : this(null)
    constructor(mlistener: Listener?){
        this.listener = mlistener
    }
    override fun initData(savedInstanceState: Bundle?) {
        getBinding().model = viewModel
    }
    override fun onEvent(what: Int) {
        super.onEvent(what)
        when(what){
            4112 ->{
                // The dialog stays open after onConfirm unless the listener closes it.
                listener?.onConfirm()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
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
                // A 1440 px wide screen gives a window of 1036 px (1036.8 truncated), with the
                // height wrapping the content.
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
        // The class's string form serves as the fragment tag, shared by every instance.
        super.show(manager, LocationTipDialog::class.toString())
    }

    interface Listener{
        fun onConfirm()
    }

    override fun getLayout(): Int = R.layout.dialog_the_location_tip

    override fun init() {
    }

    override fun initBanner() {
    }

}
