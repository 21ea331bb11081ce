/*
 * A centred, non-cancellable tip dialog built on the order fragment base. create puts a type into
 * the arguments, and initView reads it back. initView then binds AuthorityTipViewModel and fills
 * its title, remark, status and action texts with the strings chosen for that type. The view
 * model's button codes come back through onEvent: 4112 dismisses the dialog and 4128 calls the
 * listener. onStart sizes and styles the window once the dialog exists.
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
import app.common.base.util.WindowUtil as WindowUtils

import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.DialogAuthorityTipBinding

/** The view model as the type the call names (the base gives it as its VM). */
@Suppress("UNCHECKED_CAST")
private fun <T> OrderBaseFragment<*, *>.getViewModel(): T = getViewModel() as T

/**
 * A tip dialog whose four texts are chosen by the type argument. Confirm goes to callback, which
 * may be null (as in a dialog the system re-creates), so confirm can do nothing.
 */
class AuthorityTipDialog(val callback: OnTipActionListener?) :
    OrderBaseFragment<AuthorityTipViewModel, DialogAuthorityTipBinding>() {
    /**
     * Gives the framework a no-argument constructor. The type still survives through the arguments
     * bundle, but the listener does not.
     */
    constructor() : this(null)

    companion object {
        fun create(
            type: Int,
            callback: OnTipActionListener?
        ): AuthorityTipDialog {
            return AuthorityTipDialog(callback).apply {
                // The type travels in the arguments bundle rather than in a field, so it is still
                // there when the fragment is re-created.
                arguments = bundleOf("type" to type)
            }
        }
    }

    interface OnTipActionListener {
        /**
         * Called on the confirm button. The dialog is not dismissed by this call.
         */
        fun onConfirm()
    }

    /**
     * Starts at 1 and is overwritten in initView from the arguments.
     */
    var type = 1


    override fun getViewModelClass(): Class<AuthorityTipViewModel> {
        return AuthorityTipViewModel::class.java
    }

    override fun init() {
    }

    override  fun initView(savedInstanceState: Bundle?) {
        // getInt returns 0 for a missing key when a bundle exists, so the fallback 1 applies only
        // when there are no arguments. A 0 matches no branch, which leaves the texts empty except
        // actionText's default.
        type = arguments?.getInt("type") ?: 1
        // The view model is bound before the texts are set. Its fields are observable, so the view
        // picks up each value as it is set.
        getBinding().setViewModel(getViewModel())

        // The resolved type is logged only in debug builds.
        if (DebugLog.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->" + GpsTipDialog::class.simpleName, "-----获取type------$type----")
        }
        // Types 1 to 7 each select their own four strings. Any other value leaves the texts as
        // they were.
        when (type) {
            1 -> {
                // Each call casts the fragment's view model to AuthorityTipViewModel through the
                // file-level helper.
                getViewModel<AuthorityTipViewModel>().titleText.set(getString(R.string.public_system_localization_close_new))
                getViewModel<AuthorityTipViewModel>().remarkText.set(getString(R.string.public_system_localization_remark_new))
                getViewModel<AuthorityTipViewModel>().statusText.set(getString(R.string.public_to_no_open))
                getViewModel<AuthorityTipViewModel>().actionText.set(getString(R.string.public_to_set_up_new))
            }

            2 -> {
                getViewModel<AuthorityTipViewModel>().titleText.set(getString(R.string.public_system_localization_close_type2))
                getViewModel<AuthorityTipViewModel>().remarkText.set(getString(R.string.public_system_localization_remark_type2))
                getViewModel<AuthorityTipViewModel>().statusText.set(getString(R.string.public_to_no_open_type2))
                getViewModel<AuthorityTipViewModel>().actionText.set(getString(R.string.public_to_set_up_type2))
            }

            3 -> {
                getViewModel<AuthorityTipViewModel>().titleText.set(getString(R.string.public_system_localization_close_type3))
                getViewModel<AuthorityTipViewModel>().remarkText.set(getString(R.string.public_system_localization_remark_type3))
                getViewModel<AuthorityTipViewModel>().statusText.set(getString(R.string.public_to_no_open_type3))
                getViewModel<AuthorityTipViewModel>().actionText.set(getString(R.string.public_to_set_up_type3))
            }

            4 -> {
                getViewModel<AuthorityTipViewModel>().titleText.set(getString(R.string.public_system_localization_close_type4))
                getViewModel<AuthorityTipViewModel>().remarkText.set(getString(R.string.public_system_localization_remark_type4))
                getViewModel<AuthorityTipViewModel>().statusText.set(getString(R.string.public_to_no_open_type4))
                getViewModel<AuthorityTipViewModel>().actionText.set(getString(R.string.public_to_set_up_type4))
            }

            5 -> {
                getViewModel<AuthorityTipViewModel>().titleText.set(getString(R.string.public_system_localization_close_type5))
                getViewModel<AuthorityTipViewModel>().remarkText.set(getString(R.string.public_system_localization_remark_type5))
                getViewModel<AuthorityTipViewModel>().statusText.set(getString(R.string.public_to_no_open_type5))
                getViewModel<AuthorityTipViewModel>().actionText.set(getString(R.string.public_to_set_up_type5))
            }

            6 -> {
                getViewModel<AuthorityTipViewModel>().titleText.set(getString(R.string.public_system_localization_close_type6))
                getViewModel<AuthorityTipViewModel>().remarkText.set(getString(R.string.public_system_localization_remark_type6))
                getViewModel<AuthorityTipViewModel>().statusText.set(getString(R.string.public_to_no_open_type6))
                getViewModel<AuthorityTipViewModel>().actionText.set(getString(R.string.public_to_set_up_type6))
            }

            7 -> {
                getViewModel<AuthorityTipViewModel>().titleText.set(getString(R.string.public_system_localization_close_type7))
                getViewModel<AuthorityTipViewModel>().remarkText.set(getString(R.string.public_system_localization_remark_type7))
                getViewModel<AuthorityTipViewModel>().statusText.set(getString(R.string.public_to_no_open_type7))
                getViewModel<AuthorityTipViewModel>().actionText.set(getString(R.string.public_to_set_up_type7))
            }
        }
    }

    override fun getLayout(): Int = R.layout.dialog_authority_tip

    override fun initListener() {
    }

    /**
     * super.onEvent runs first, so the base handling happens before the dialog's own codes.
     */
    override fun onEvent(event: Int) {
        super.onEvent(event)
        // 4112 and 4128 are the codes AuthorityTipViewModel sets for its items 1 and 2.
        when (event) {
            // cancel button
            4112 -> dismiss()
            // confirm button
            4128 -> {
                // This branch does not dismiss the dialog. With a null callback, nothing happens.
                callback?.onConfirm()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Back presses and outside touches no longer close the dialog.
            dialog?.setCancelable(false)
            // A transparent background lets the layout's own shape show instead of the default
            // window frame.
            setBackgroundDrawableResource(android.R.color.transparent)
            val param = attributes
            // 显示在中间
            param.gravity = Gravity.CENTER
            param.windowAnimations = R.style.public_DialogOpenAnimation3
            // attributes is reassigned so that the window applies the changed gravity and
            // animation.
            attributes = param

            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // The width is 72% of the display width. For example, 1080 px gives 1080 × 0.72 =
            // 777.6, truncated to 777 px. The height wraps the content.
            setLayout((displayMetrics.widthPixels * 0.72).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            WindowUtils.setupWindow(this)
        }
    }

    fun showDialog(manager: FragmentManager) {
        // The transaction is tagged with the class's string form, so every instance uses the same
        // tag.
        super.show(manager, AuthorityTipDialog::class.toString())
    }
}
