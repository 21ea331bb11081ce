package cn.seldenor.lpublic.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBean

/**
 * A list of items, each shown with its own layout (getLayout) and bound under its own variable id (getvariableId).
 */
class BindingRecycleViewAdapter<T : BaseBean> : RecyclerView.Adapter<BindingRecycleViewAdapter.Holder>() {
    private val items = ArrayList<T>()

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(items[position].getvariableId(), items[position])
        holder.binding.executePendingBindings()
    }
}
