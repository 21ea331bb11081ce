package cn.seldenor.lpublic.base

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The scroll view around the lists that load more (the order pool's, the message centre's). */
open class RecycleNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs)
