/*
 * Shows a centred, non-cancellable prompt whose title, content and two button texts are chosen by
 * an integer type passed in the arguments. newInstance builds the dialog with the type and an
 * optional Listener. initData reads the type, binds the view model and fills its four observable
 * texts from the string resources for that type. Event 4112 closes the dialog. Event 4128 only
 * forwards to Listener.onConfirm, which leaves closing to the caller. onStart sets the window
 * size, gravity and animation each time the dialog becomes visible.
 */
package cn.seldenor.kuaichedaijia.driver.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.kuaichedaijia.driver.databinding.DialogAuthorityTipBinding
import cn.seldenor.kuaichedaijia.driver.fragment.MainBaseFragment
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.AuthorityTipViewModel
import cn.seldenor.order.dialog.GpsTipDialog

import app.util2.DebugLog
import app.common.base.util.WindowUtil as WindowUtils

class AuthorityTipDialog : MainBaseFragment<AuthorityTipViewModel, DialogAuthorityTipBinding> {
    /**
     * Set only by the constructor and not kept in the arguments, so it is null after the
     * no-argument constructor, and the 4128 event then does nothing.
     */
    val listener: Listener?
    var type : Int = 1
    override fun getViewModelClass(): Class<AuthorityTipViewModel> = AuthorityTipViewModel::class.java
    constructor(mlistener: Listener?){
        this.listener = mlistener
    }
    /**
     * This is the form a FragmentManager uses when it re-creates the fragment; the listener is
     * then null, while the type still comes back from the arguments.
     */
    constructor() : this(null)
    override fun initData(savedInstanceState: Bundle?) {
        // With no arguments the type falls back to 1; with arguments but no "type" key,
        // Bundle.getInt returns 0, which matches no branch below.
        type = arguments?.getInt("type")?:1
        getBinding().model = viewModel
        val message = "-----获取type------"+type+"----"
        // The message is written to the error log only when DebugLog reports that logging is
        // enabled.
        if (DebugLog.isEnabled()) {
            Log.e("GLOBL_LOG_PREFIX-->" + GpsTipDialog::class.simpleName, message)
        }
        // Each branch sets the same four view-model fields from its own group of strings. Types 1
        // to 6 and 8 are handled. Any other value, such as 7 or 0, sets none of them, so the texts
        // keep whatever the view model already holds.
        if (type == 1){
            viewModel.title.set(getString(R.string.public_system_localization_close_new))
            viewModel.content.set(getString(R.string.public_system_localization_remark_new))
            viewModel.cancelText.set(getString(R.string.public_to_no_open))
            viewModel.confirmText.set(getString(R.string.public_to_set_up_new))
        }else if (type == 2){
            viewModel.title.set(getString(R.string.public_system_localization_close_type2))
            viewModel.content.set(getString(R.string.public_system_localization_remark_type2))
            viewModel.cancelText.set(getString(R.string.public_to_no_open_type2))
            viewModel.confirmText.set(getString(R.string.public_to_set_up_type2))
        }else if (type == 3){
            viewModel.title.set(getString(R.string.public_system_localization_close_type3))
            viewModel.content.set(getString(R.string.public_system_localization_remark_type3))
            viewModel.cancelText.set(getString(R.string.public_to_no_open_type3))
            viewModel.confirmText.set(getString(R.string.public_to_set_up_type3))
        }else if (type == 4){
            viewModel.title.set(getString(R.string.public_system_localization_close_type4))
            viewModel.content.set(getString(R.string.public_system_localization_remark_type4))
            viewModel.cancelText.set(getString(R.string.public_to_no_open_type4))
            viewModel.confirmText.set(getString(R.string.public_to_set_up_type4))
        }else if (type == 5){
            viewModel.title.set(getString(R.string.public_system_localization_close_type5))
            viewModel.content.set(getString(R.string.public_system_localization_remark_type5))
            viewModel.cancelText.set(getString(R.string.public_to_no_open_type5))
            viewModel.confirmText.set(getString(R.string.public_to_set_up_type5))
        }else if (type == 6){
            viewModel.title.set(getString(R.string.public_system_localization_close_type6))
            viewModel.content.set(getString(R.string.public_system_localization_remark_type6))
            viewModel.cancelText.set(getString(R.string.public_to_no_open_type6))
            viewModel.confirmText.set(getString(R.string.public_to_set_up_type6))
        }else if (type == 8){
            viewModel.title.set(getString(R.string.public_system_localization_close_type8))
            viewModel.content.set(getString(R.string.public_system_localization_remark_type8))
            viewModel.cancelText.set(getString(R.string.public_to_no_open_type8))
            viewModel.confirmText.set(getString(R.string.public_to_set_up_type8))
        }

    }
    override fun onEvent(what: Int) {
        super.onEvent(what)
        when(what){
            4112 ->{
                // Closes the dialog without calling the listener.
                dismiss()
            }
            4128->{
                // Does not dismiss: the dialog stays up unless the listener closes it, and with a
                // null listener the event is ignored.
                listener?.onConfirm()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                // Makes the Dialog ignore the back key, so the dialog closes only through event
                // 4112 or code.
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
                // The width is 72% of the screen width, truncated: a 1080 px display gives 777 px,
                // with the height wrapping the content.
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
        super.show(manager, AuthorityTipDialog::class.toString())
    }

    companion object Factory {
        /**
         * The type goes into the arguments after construction, so it survives re-creation, while
         * the listener reaches only this instance through the constructor.
         */
        fun newInstance(type:Int,listener: Listener?): AuthorityTipDialog {
            val dialog = AuthorityTipDialog(listener)
            dialog.arguments = bundleOf(
                "type" to type
            )
            return dialog
        }

    }
    /**
     * Called on event 4128; the implementer decides whether to dismiss the dialog.
     */
    interface Listener{
        fun onConfirm()
    }

    override fun getLayout(): Int = R.layout.dialog_authority_tip

    override fun init() {
    }

    override fun initBanner() {
    }

}
