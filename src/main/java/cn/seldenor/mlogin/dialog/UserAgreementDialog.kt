/*
 * Presents the user agreement prompt. init builds a paragraph whose two highlighted phrases open
 * the privacy policy and agreement pages through the view model. Button events reaching onEvent
 * are forwarded to an OnAgreementListener as agree or disagree. onLoadData binds the view model to
 * the layout, and onStart sizes, centers and locks the window.
 */
package cn.seldenor.mlogin.dialog

import android.os.Bundle
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.common.base.util.WindowUtil
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.mlogin.R
import cn.seldenor.mlogin.databinding.DialogUserAgreementBinding
import cn.seldenor.mlogin.fragment.LoginBaseFragment
import cn.seldenor.mlogin.viewmodel.dialog.UserAgreementViewModel

/**
 * 用户协议弹窗
 */
class UserAgreementDialog :
    LoginBaseFragment<UserAgreementViewModel, DialogUserAgreementBinding>() {
    companion object {
        fun newInstance(): UserAgreementDialog {
            return UserAgreementDialog()
        }
    }

    override fun getViewModelClass(): Class<UserAgreementViewModel> {
        return UserAgreementViewModel::class.java
    }

    /**
     * Null until setListener is called. Because of the safe calls, agree and disagree events are
     * dropped when no listener is set.
     */
    private var listener: OnAgreementListener? = null

    override fun onReady() {}

    override fun onEvent(msg: Int) {
        super.onEvent(msg)

        // 4114 maps to onDisagree and 4113 to onAgree. 12336 opens SeldenorWebView with type 1
        // from this fragment itself rather than through the listener.
        when (msg) {
            4114 -> {
                listener?.onDisagree()
            }
            4113 -> {
                listener?.onAgree()
            }
            12336 -> {
               SeldenorWebView.open(requireContext(),1)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_user_agreement
    }

    override fun init() {
        // The styled result is stored in the view model's agreementTitle, together with tvContent
        // passed to SpannableUtil, rather than assigned to a TextView here.
        viewModel.agreementTitle.set(
            SpannableUtil.setTextSection(
                requireContext(),
                R.color.public_app_color,
                binding.tvContent,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The first span opens the page keyed DriverPrivacyPolicy and the second
                        // opens DriverAgreement, both with type 1. The two phrase arguments below
                        // are passed in the same order.
                        viewModel.openAgreementPage(1, "DriverPrivacyPolicy")
                    }
                },
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.openAgreementPage(1, "DriverAgreement")
                    }
                },
                (getString(R.string.public_agreement_remark1) +
                        getString(R.string.public_agreement_select1) +
                        getString(R.string.public_agreement_symbol) +
                        getString(R.string.public_agreement_select2) +
                        getString(R.string.public_agreement_remark2)),
                getString(R.string.public_agreement_select1),
                getString(R.string.public_agreement_select2)
            )
        )
    }

    fun setListener(listener: OnAgreementListener) {
        this.listener = listener
    }

    override fun onLoadData(bundle: Bundle?) {
        binding.viewModel = viewModel
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, UserAgreementDialog::class.toString())
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Not cancelable, so back press and outside touches leave the prompt open.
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

    interface OnAgreementListener {
        fun onDisagree()
        fun onAgree()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
