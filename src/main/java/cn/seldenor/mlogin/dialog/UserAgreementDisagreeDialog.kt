/*
 * Shows the notice that follows a declined agreement, in one of two variants picked by the type
 * given to newInstance. onLoadData reads that type back from the fragment arguments. It then fills
 * the view model's content and summary fields with matching strings and binds the view model to
 * the layout. Layout events are forwarded to an OnDisagreeListener as quit or onConfirm.
 */
package cn.seldenor.mlogin.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.util2.DebugLog
import app.common.base.util.WindowUtil
import cn.seldenor.mlogin.R
import cn.seldenor.mlogin.databinding.DialogUserAgreementDisagreeBinding
import cn.seldenor.mlogin.fragment.LoginBaseFragment
import cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel

/**
 * 不同意用户协议时的提示弹窗
 */
class UserAgreementDisagreeDialog :
    LoginBaseFragment<UserAgreementViewModel, DialogUserAgreementDisagreeBinding>() {
    companion object {
        fun newInstance(type: Int): UserAgreementDisagreeDialog {
            val dialog = UserAgreementDisagreeDialog()
            // The type travels in the arguments bundle under the key "type" and is read back in
            // onLoadData, not written to dialogType here.
            dialog.arguments = bundleOf("type" to type)
            return dialog
        }
    }

    override fun getViewModelClass(): Class<UserAgreementViewModel> {
        return UserAgreementViewModel::class.java
    }

    /**
     * 1:按钮显示退出应用  其他:按钮显示取消
     */
    var dialogType: Int = 1

    private var listener: OnDisagreeListener? = null

    override fun onReady() {}

    override fun onEvent(msg: Int) {
        super.onEvent(msg)

        when (msg) {
            // 4115 calls quit and 4116 calls onConfirm. With no listener set, both are ignored.
            4115 -> {
                listener?.quit()
            }
            4116 -> {
                listener?.onConfirm()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_user_agreement_disagree
    }

    override fun init() {

    }

    fun setListener(listener: OnDisagreeListener) {
        this.listener = listener
    }

    override fun onLoadData(bundle: Bundle?) {
        binding.viewModel = viewModel

        // Falls back to 1 only when arguments are null. A bundle without the "type" key makes
        // getInt return 0, which selects the cancel variant.
        dialogType = (arguments?.getInt("type") ?: 1)
        // Logs the resolved type only when DebugLog.isDebug is true.
        if (DebugLog.isDebug) {
            Log.e(
                "GLOBL_LOG_PREFIX-->" + UserAgreementDisagreeDialog::class.simpleName,
                """-----获取type------${dialogType}----"""
            )
        }
        // Type 1 pairs remark2 with the quit-application label. Any other value, for example 0 or
        // 2, pairs the plain remark with the cancel label.
        if (dialogType == 1) {
            viewModel.agreementContent.set(getString(R.string.public_agreement_disagree_remark2))
            viewModel.agreementSummary.set(getString(R.string.public_quit_the_application))
        } else {
            viewModel.agreementContent.set(getString(R.string.public_agreement_disagree_remark))
            viewModel.agreementSummary.set(getString(R.string.public_cancel))
        }
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, UserAgreementDisagreeDialog::class.toString())
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Not cancelable, so the notice closes only through its own events rather than back press
        // or an outside touch.
        dialog?.setCancelable(false)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wl = window.attributes
        wl.gravity = Gravity.CENTER
        wl.windowAnimations = R.style.public_DialogOpenAnimation3
        window.attributes = wl
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        window.setLayout((dm.widthPixels * 0.72).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        WindowUtil.adjustWindow(window)
    }

    interface OnDisagreeListener {
        fun quit()
        fun onConfirm()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
