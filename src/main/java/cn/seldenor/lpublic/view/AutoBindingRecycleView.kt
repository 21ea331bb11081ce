package cn.seldenor.lpublic.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBean
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter

/** A list that brings its own BindingRecycleViewAdapter (the items come through bindItems), one item a row. */
class AutoBindingRecycleView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context)
        adapter = BindingRecycleViewAdapter<BaseBean>()
    }
}
