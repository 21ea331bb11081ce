/*
 * Shows a centred dialog about placing a call, with a layout that depends on mode. Mode 0 asks
 * whether to call telB. Mode 1 says the network is unstable and offers a call with the real
 * number. Any other mode shows a field for entering the local number. setupView applies the mode
 * once to texts and visibilities, and onEvent turns the event codes into HideNumberCallback calls,
 * which are the only way a result leaves the dialog. onStart sizes and places the window each time
 * the dialog starts.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.DialogHideNumberOtherBinding
import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel

class HideNumberOtherDialog(val callback: HideNumberCallback, val mode: Int, val telB: String) : OrderBaseFragment<OrderEvaluationDetailViewModel, DialogHideNumberOtherBinding>() {
    interface HideNumberCallback {
        fun onNumberEntered(number: String)
        fun onCallNow()
        fun onCancel()
    }

    override fun getViewModelClass(): Class<OrderEvaluationDetailViewModel> = OrderEvaluationDetailViewModel::class.java

    override fun setupView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel

        // Every branch sets promptText, title2Text and the visibility of tvTitle2, tvPrompt and
        // etNumber, so those views end in a known state for any mode. Only the else branch leaves
        // tvPrompt's text and colour untouched, and there tvPrompt is hidden.
        when (mode) {
            0 -> { // 确认呼叫号码
                mBinding.promptText.text = "提示"
                mBinding.tvPrompt.text = "是否呼叫${telB}"
                mBinding.title2Text.text = "立即呼叫"
                mBinding.tvPrompt.setTextColor(ContextCompat.getColor(requireContext(), R.color.public_black_3))
                mBinding.tvTitle2.visibility = View.GONE
                mBinding.tvPrompt.visibility = View.VISIBLE
                mBinding.etNumber.visibility = View.GONE
            }

            1 -> { // 网络不稳定，改用真实号码
                mBinding.promptText.text = "当前网络不稳定，"
                mBinding.tvPrompt.text = "您可以用真实号码呼叫"
                mBinding.title2Text.text = "继续呼叫"
                mBinding.tvPrompt.setTextColor(ContextCompat.getColor(requireContext(), R.color.public_black_9))
                mBinding.tvTitle2.visibility = View.VISIBLE
                mBinding.tvPrompt.visibility = View.VISIBLE
                mBinding.etNumber.visibility = View.GONE
            }

            else -> { // 输入本机号码
                mBinding.promptText.text = "输入本机号码"
                mBinding.title2Text.text = "继续呼叫"
                mBinding.tvTitle2.visibility = View.GONE
                mBinding.tvPrompt.visibility = View.GONE
                mBinding.etNumber.visibility = View.VISIBLE
            }
        }
    }

    override fun onEvent(eventType: Int) {
        super.onEvent(eventType)
        when (eventType) {
            4103 -> callback.onCancel()
            4102 -> callback.onCallNow()
            // Only mode 2 reads etNumber, and its text is passed exactly as typed, even when
            // empty. In every other mode the same event goes to onCancel instead.
            4101 -> {
                if (mode == 2) {
                    callback.onNumberEntered(mBinding.etNumber.text.toString())
                } else {
                    callback.onCancel()
                }
            }

            else -> {}
        }
    }

    override fun getLayout(): Int = R.layout.dialog_hide_number_other

    override fun init() {
    }

    override fun onInitComplete() {
    }

    fun showDialog(manager: FragmentManager) {
        // The tag is the string form of the class, so every instance of this dialog shows under
        // the same tag.
        show(manager, HideNumberOtherDialog::class.toString())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            // Width is 85% of the screen width, truncated: on a 1080 px screen, 1080 * 0.85 = 918
            // px.
            params.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            params.gravity = Gravity.CENTER
            params.windowAnimations = R.style.public_DialogOpenAnimation
            window.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
