/*
 * Shows the failed-verification dialog. It binds UserAgreementViewModel to its layout and forwards
 * layout events to an OnVerifyFailListener as cancel or retry. Window size, position and
 * non-cancelable state are applied every time onStart runs.
 */
package cn.seldenor.mlogin.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.common.base.util.WindowUtil
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.mlogin.R
import cn.seldenor.mlogin.databinding.DialogVerifyNoPassBinding
import cn.seldenor.mlogin.fragment.LoginBaseFragment
import cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel

/**
 * 验证未通过弹窗
 */
class VerifyNoPassDialog :
    LoginBaseFragment<UserAgreementViewModel, DialogVerifyNoPassBinding>() {
    companion object {
        fun newInstance(): VerifyNoPassDialog {
            return VerifyNoPassDialog()
        }
    }

    override fun getViewModelClass(): Class<UserAgreementViewModel> {
        return UserAgreementViewModel::class.java
    }

    /**
     * Null until setListener is called. With no listener, cancel and retry events are dropped.
     */
    private var listener: OnVerifyFailListener? = null

    fun setListener(listener: OnVerifyFailListener) {
        this.listener = listener
    }

    override fun onReady() {}

    override fun onEvent(msg: Int) {
        super.onEvent(msg)

        // 4114 maps to onCancel and 4113 to onRetry, the same codes UserAgreementDialog maps to
        // disagree and agree. 12336 opens SeldenorWebView with type 1.
        when (msg) {
            4114 -> {
                listener?.onCancel()
            }
            4113 -> {
                listener?.onRetry()
            }
            12336 -> {
                SeldenorWebView.open(requireContext(),1)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_verify_no_pass
    }

    override fun init() {
    }

    override fun onLoadData(bundle: Bundle?) {
        binding.viewModel = viewModel
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, VerifyNoPassDialog::class.toString())
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        dialog?.setCancelable(false)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wl = window.attributes
        wl.gravity = Gravity.CENTER
        wl.windowAnimations = R.style.public_DialogOpenAnimation3
        window.attributes = wl
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width is 72% of the screen width, truncated to an Int, and height wraps the content.
        window.setLayout((dm.widthPixels * 0.72).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        WindowUtil.adjustWindow(window)
    }

    interface OnVerifyFailListener {
        fun onCancel()
        fun onRetry()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
