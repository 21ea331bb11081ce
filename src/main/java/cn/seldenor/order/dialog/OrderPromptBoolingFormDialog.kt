/*
 * Shows a centred prompt that the user cannot cancel, with its icon, content text and button text
 * chosen from promptType and bookingTime. A caller builds it with an OrderPromptCallback, calls
 * setPromptAndTime and then showDialog. init writes the chosen content into the observable fields
 * of OrderSystemPushViewModel, which the layout receives through mBinding.viewModel. Event 4115
 * goes to onConfirm and 4116 to cancel, and neither branch dismisses the dialog here.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.common.base.util.TimeUtil
import app.common.base.util.WindowUtil
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogPromptBookingFormBinding
import cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel

/**
 * 订单抢单buttom
 */
class OrderPromptBoolingFormDialog(val callback: OrderPromptCallback) : OrderBaseFragment<OrderSystemPushViewModel, OrderDialogPromptBookingFormBinding>() {
    /**
     * Defaults to 1, so if setPromptAndTime is never called, init takes the first branch.
     */
    var promptType = 1//内容类型   1 预约单   2继续预约   3  其他类型

    /**
     * Read only when promptType is 2, where it is formatted into the content text.
     */
    var bookingTime: Long = 0L

    /**
     * init reads both values when it builds the content, so this must be called before init runs
     * for them to show.
     */
    fun setPromptAndTime(promptType: Int, bookingTime: Long) {
        this.promptType = promptType
        this.bookingTime = bookingTime
    }

    interface OrderPromptCallback {
        fun onConfirm()
        fun cancel()
    }

    override fun getViewModelClass(): Class<OrderSystemPushViewModel> =
        OrderSystemPushViewModel::class.java

    override fun setupView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
    }

    override fun onEvent(eventType: Int) {
        super.onEvent(eventType)
        when (eventType) {
            4116 -> {
                callback.cancel()
            }
            4115 -> {
                callback.onConfirm()
            }
        }
    }

    override fun getLayout(): Int = R.layout.order_dialog_prompt_booking_form

    override fun init() {
        // Any value other than 1 or 2 falls to the else branch, so 3, 0 and negative values all
        // get the failure icon, the failure text and the got-it button.
        when (promptType) {
            1 -> {
                // The sentence joins three string resources. The in_an_hour string is passed
                // again, together with the app colour, to SpannableUtil.highlightText to mark that
                // part.
                viewModel.contentText.set(
                    SpannableUtil.highlightText(
                        requireActivity(),
                        R.color.public_app_color,
                        "${getString(R.string.public_because)}${getString(R.string.public_in_an_hour)}${getString(
                            R.string.public_booking_remark
                        )}", getString(R.string.public_in_an_hour)
                    )
                )
                viewModel.buttonText.set(getString(R.string.order_immediately_switch))
                viewModel.iconRes.set(R.mipmap.icon_appointmenting)
            }
            2 -> {
                // The formatted time is used twice: once placed between booking_remark1 and
                // booking_remark2, and once passed as the part to mark in the app colour.
                var mTime = TimeUtil.formatTime(bookingTime)
                viewModel.contentText.set(
                    SpannableUtil.highlightText(
                        requireActivity(),
                        R.color.public_app_color,
                        "${getString(R.string.public_booking_remark1)}${mTime}${getString(R.string.public_booking_remark2)}",mTime)
                )
                viewModel.buttonText.set(getString(R.string.order_continue_to_grab_single))
                viewModel.iconRes.set(R.mipmap.icon_appointmenting)
            }
            else -> {
                viewModel.iconRes.set(R.mipmap.icon_rush_order_failure)
                viewModel.buttonText.set(getString(R.string.order_got_it))
                viewModel.contentText.set(getString(R.string.order_grab_a_single_failure))
            }
        }
    }


    fun showDialog(manager: FragmentManager) {
        show(manager, OrderPromptBoolingFormDialog::class.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInitComplete() {
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                // Cancelable is false, so back presses and touches outside leave the prompt open,
                // and only the callback path can act on it.
                dialog?.setCancelable(false)
                window.setBackgroundDrawableResource(android.R.color.transparent)
                //获取对话框当前的参数值
                val params = window.attributes
                params.gravity = Gravity.CENTER
                params.windowAnimations = R.style.public_DialogOpenAnimation3
                //设置对话框其他属性
                window.attributes = params as android.view.WindowManager.LayoutParams?
                val dm = DisplayMetrics()
                val display = this.getActivity()?.getWindowManager()?.getDefaultDisplay()
                display?.getMetrics(dm)
                // Width is 72% of the display width, e.g. 1080 * 0.72 = 777.6, truncated to 777
                // px. Height wraps the content.
                window.setLayout((dm.widthPixels * 0.72).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                WindowUtil.setupWindow(window)
            }
        }
    }
}
