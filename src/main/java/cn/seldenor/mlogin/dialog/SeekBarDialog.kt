/*
 * Shows a slide-to-verify dialog. The user drags the seek bar thumb to its maximum, which marks
 * the check as passed and notifies an OnVerifyListener. Releasing the thumb short of the end snaps
 * it back to zero. The listener set up in init drives the title, resetSeekBar restores the gray
 * prompt, and onStart sizes and centers the window each time the dialog starts.
 */
package cn.seldenor.mlogin.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import app.common.base.util.WindowUtil
import cn.seldenor.mlogin.R
import cn.seldenor.mlogin.databinding.DialogSeekBarBinding
import cn.seldenor.mlogin.fragment.LoginBaseFragment
import cn.seldenor.mlogin.viewmodel.LoginPasswordViewModel

/**
 * 滑动验证弹窗
 */
class SeekBarDialog  :
    LoginBaseFragment<LoginPasswordViewModel, DialogSeekBarBinding>() {
    companion object {
        fun newInstance(): SeekBarDialog {
            return SeekBarDialog()
        }
    }

    override fun getViewModelClass(): Class<LoginPasswordViewModel> {
        return LoginPasswordViewModel::class.java
    }

    /**
     * Stays null until setListener is called. Every callback uses a safe call, so without a
     * listener a full drag still updates the view but notifies no one.
     */
    private var listener: OnVerifyListener? = null

    fun setListener(listener: OnVerifyListener) {
        this.listener = listener
    }

    interface OnVerifyListener {
        fun onVerified()
        fun onDismissed()
    }

    override fun onReady() {}

    override fun onEvent(msg: Int) {
        super.onEvent(msg)
        // Event 4103 dismisses the dialog, and super gets every code first.
        when (msg) {
            4103 -> {
                dismiss()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_seek_bar
    }

    override fun init() {

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This reads the bar's own progress against max. For example, with max 100, only
                // exactly 100 passes and 99 does not.
                if (seekBar.progress == seekBar.max) {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.setTextColor(context!!.resources.getColor(R.color.public_ff9f14))
                    binding.tvTitle.text = "验证通过"
                    seekBar.thumb =
                        context!!.resources.getDrawable(R.mipmap.icon_seek_bar_button_ok)
                    listener?.onVerified()
                    // Setting progress to 0 here re-enters this callback on the else branch, which
                    // hides the title before resetSeekBar shows it again.
                    resetSeekBar()
                } else {
                    binding.tvTitle.visibility = View.INVISIBLE
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 未拖到最右端时回到起点
                if (seekBar.progress != seekBar.max) {
                    seekBar.progress = 0
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.setTextColor(Color.GRAY)
                    binding.tvTitle.text = "向右拖动验证"
                }
            }

        })

        binding.ivDel.setOnClickListener { dismiss() }
    }

    override fun onLoadData(bundle: Bundle?) {
    }

    /**
     * Progress is set first because that fires onProgressChanged, which hides the title. The lines
     * after it must then restore the visible gray prompt.
     */
    fun resetSeekBar() {
        binding.seekBar.progress = 0
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitle.setTextColor(Color.GRAY)
        binding.tvTitle.text = "向右拖动验证"
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, SeekBarDialog::class.toString())
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Not cancelable, so back press and outside touches leave it open. The close paths in this
        // class are ivDel and event 4103.
        dialog?.setCancelable(false)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wl = window.attributes
        wl.gravity = Gravity.CENTER
        wl.windowAnimations = R.style.public_DialogOpenAnimation3
        window.attributes = wl
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width is 72% of the screen width, truncated. For example, 1080 px gives 777 px. If
        // activity is null, the metrics keep their default width of 0.
        window.setLayout((dm.widthPixels * 0.72).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        WindowUtil.adjustWindow(window)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
