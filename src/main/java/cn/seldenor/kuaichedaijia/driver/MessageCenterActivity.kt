/*
 * Lists one type of message, chosen by the FROM extra, with pull-to-refresh and a web page for the
 * tapped record. The extra sets the view model's type and title. A refresh is requested in
 * initData, again 500 ms after init, and on each swipe. SpaceItem spaces the rows.
 */
package cn.seldenor.kuaichedaijia.driver

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.seldenor.kuaichedaijia.driver.databinding.FragmentMessageMainBinding
import cn.seldenor.kuaichedaijia.driver.viewmodel.MessageCenterViewModel
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.base.RecycleNestedScrollView
import cn.seldenor.lpublic.data.entry.data.main.Message
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import app.callback2.BaseBean
import app.constants.AppConstants
import app.util2.SpUtils
import kotlinx.android.synthetic.main.fragment_message_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageCenterActivity : MainBase2Activity<MessageCenterViewModel, FragmentMessageMainBinding>(), RecycleNestedScrollView.BottomScrollListener, BindingRecycleViewAdapter.OnItemClickListener {
    /**
     * Holds the delayed refresh started in init. It runs on GlobalScope, which is not tied to this
     * activity, so onDestroy cancels it.
     */
    private var refreshJob: Job? = null

    override fun initData() {
        getViewModel().refresh()
    }

    override fun onUiEvent(code: Int) {
        if (code == 0x9001) {
            srl_load.isRefreshing = false
        }
        super.onUiEvent(code)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_message_main
    }

    override fun init() {
        // The spinner shows at once and stays on until the view model posts 0x9001.
        srl_load.isRefreshing = true
        srl_load.setOnRefreshListener {
            getViewModel().refresh()
        }
        nsv_load.setBottomScrollListener(this)

        refreshJob = GlobalScope.launch {
            delay(500)
            // The 500 ms wait runs on GlobalScope's default dispatcher, and only the refresh call
            // is moved to the main thread.
            withContext(Dispatchers.Main) {
                getViewModel().refresh()
            }
        }
        val brv_load = brv_load
        val adapter = brv_load.adapter
        // With SpaceItem(0, 0, 0, 15), every row gets a 15 px gap below it. The first row gets it
        // too, because bottomFirst defaults to bottom.
        getBinding().brvLoad.addItemDecoration(SpaceItem(0, 0, 0, 15))
        // Taps are hooked only when the list's adapter is a BindingRecycleViewAdapter, and any
        // other adapter gets no listener.
        if (adapter is BindingRecycleViewAdapter<*>) {
            adapter.setOnItemClickListener(this)
        }
    }

    override fun getViewModelClass(): Class<MessageCenterViewModel> {
        return MessageCenterViewModel::class.java
    }

    override fun onDestroy() {
        refreshJob?.cancel()
        super.onDestroy()
    }

    override fun initView() {
        // A missing extra counts as 1. Types 1, 5 and 6 have their own titles, and any other
        // value, such as the 0 sent for system notices, gets the system-messages title.
        getViewModel().messageType = intent.getIntExtra("FROM", 1)
        if (getViewModel().messageType == 1) {
            getViewModel().title.set(getString(R.string.message_center))
        } else if (getViewModel().messageType == 5) {
            getViewModel().title.set(getString(R.string.bank_review))
        } else if (getViewModel().messageType == 6) {
            getViewModel().title.set(getString(R.string.withdrawal_notice))
        } else {
            getViewModel().title.set(getString(R.string.system_messages))
        }
    }

    override fun initBinding(bundle: Bundle?) {
        getBinding().setViewModel(getViewModel())
    }

    override fun onItemClick(iBean: BaseBean) {
        if (iBean is Message.Record) {
            // Both values are written before the web screen starts, and bean types other than
            // Message.Record are ignored.
            SpUtils.putString(application, AppConstants.typeUrl, iBean.url)
            SpUtils.putString(application, AppConstants.typeTitle, "${getViewModel().title.get()}")
            SeldenorWebView.start(this, 1)
        }
    }


    class SpaceItem
    constructor(var left: Int = 0, var top: Int = 0, var right: Int = 0, var bottom: Int = 0, var leftFirst: Int = left, var topFirst: Int = top, var rightFirst: Int = right, var bottomFirst: Int = bottom) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first adapter position takes the *First offsets. Every other row, including a
            // view with no adapter position (-1), takes the plain ones.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = top
                outRect.bottom = bottom
                outRect.left = left
                outRect.right = right
            } else {
                outRect.top = topFirst
                outRect.bottom = bottomFirst
                outRect.left = leftFirst
                outRect.right = rightFirst
            }
        }
    }
}
