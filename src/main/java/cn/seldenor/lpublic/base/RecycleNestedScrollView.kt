package cn.seldenor.lpublic.base

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A scroll view around a list that tells its listener when a scroll down reaches the end (the next page). */
class RecycleNestedScrollView(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    interface BottomScrollListener {
        fun onScrollToBottom()
    }

    private var bottomScrollListener: BottomScrollListener? = null

    fun setBottomScrollListener(listener: BottomScrollListener) {
        bottomScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (t > oldt && !canScrollVertically(1)) bottomScrollListener?.onScrollToBottom()
    }
}
