/*
 * Explains the record-audio permission and returns a result code telling the caller whether
 * tipState is 1: 9999 when it is, 8888 otherwise. tipState starts from the "recordVisible" extra
 * (0 if absent) and is changed by the permission callbacks that action 4112 sets up. Both action
 * 258 and the back key set the result.
 */
package cn.seldenor.order.ui

import android.Manifest
import android.os.Bundle
import android.view.KeyEvent
import app.permission.request.PermissionRequester
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityRecordTipBinding
import cn.seldenor.order.viewmodel.OrderRecordTipViewModel
import g.k.a.i_2
import g.k.a.n0

/**
 * 录音权限提示页面
 */
class OrderRecordTipActivity : OrderBaseActivity<OrderRecordTipViewModel, OrderActivityRecordTipBinding>() {

    override fun handleEvent(action: Int) {
        super.handleEvent(action)
        when (action) {
            // Only sets the result; this branch does not finish the page.
            258 -> if (viewModel.tipState.get() == 1) setResult(9999) else {
                setResult(8888)
            }
            4112 -> {
                // Asks for RECORD_AUDIO. The first callback resets tipState to 0. The second sets
                // it to 1 only when doNotAskAgain is true, and otherwise leaves it as it was.
                n0.c(this).a(Manifest.permission.RECORD_AUDIO)
                        .a(PermissionRequester(this, 2))
                        .b().a(object : i_2 {
                            override fun a(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                viewModel.tipState.set(0)
                            }

                            override fun b(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    viewModel.tipState.set(1)
                                }
                            }
                        })
            }
        }
    }

    override fun getLayout() = R.layout.order_activity_record_tip

    override fun init() {
        viewModel.tipState.set(intent.getIntExtra("recordVisible", 0))
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The result is set before super handles the key, so it is already in place when back
        // closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.viewModel.tipState.get() == 1) {//录音提示可见时，设置返回码为9999
                setResult(9999)
            } else {
                setResult(8888)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewModelClass() = OrderRecordTipViewModel::class.java

    override fun bindData(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

    }

    override fun initData() {

    }
}
