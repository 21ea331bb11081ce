/*
 * Top message screen: sets its title and tab type, reloads the items on each resume and on code
 * 0x1000, and opens MessageCenterActivity for a tapped item with a FROM type taken from that
 * item's title.
 */
package cn.seldenor.kuaichedaijia.driver

import android.content.Intent
import android.os.Bundle
import app.callback2.BaseBean
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityMessageBinding
import cn.seldenor.kuaichedaijia.driver.viewmodel.MessageViewModel
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import kotlinx.android.synthetic.main.activity_message.*

class MessageMainActivity : MainBaseActivity<MessageViewModel, ActivityMessageBinding>(), BindingRecycleViewAdapter.OnItemClickListener {
    override fun getLayout(): Int {
        return R.layout.activity_message
    }

    override fun init() {
    }

    override fun onResume() {
        super.onResume()
        // Reloading here updates the list each time the screen comes back, for example after
        // returning from a message list.
        getViewModel().refreshItems()
    }

    override fun getViewModelClass(): Class<MessageViewModel> {
        return MessageViewModel::class.java
    }

    override fun initView() {
        getViewModel().title.set(getString(R.string.message_main))
        getViewModel().tabType = 2
        val brv_load = brv_load
        val adapter = brv_load.adapter
        // Item taps are handled only when the adapter is a BindingRecycleViewAdapter.
        if (adapter is BindingRecycleViewAdapter<*>) {
            adapter.setOnItemClickListener(this)
        }
    }

    override fun initBinding(bundle: Bundle?) {
        getBinding().setViewModel(getViewModel())
    }

    override fun onUiEvent(code: Int) {
        super.onUiEvent(code)
        if (code == 0x1000) {
            getViewModel().refreshItems()
        }
    }

    override fun onItemClick(iBean: BaseBean) {
        if (iBean is MessageViewModel.MessageCenterItem) {
            val intent = Intent(this, MessageCenterActivity::class.java)
            // The exact title text picks the type: 活动公告 gives 1, 系统通知 gives 0 and 提现通知 gives 6.
            // Any other title, null included, gives 5, which MessageCenterActivity titles as bank
            // review.
            if (iBean.title.get() == "活动公告") {
                intent.putExtra("FROM", 1)
            } else if (iBean.title.get() == "系统通知") {
                intent.putExtra("FROM", 0)
            } else if (iBean.title.get() == "提现通知") {
                intent.putExtra("FROM", 6)
            } else {
                intent.putExtra("FROM", 5)
            }
            startActivity(intent)
        }
    }
}
