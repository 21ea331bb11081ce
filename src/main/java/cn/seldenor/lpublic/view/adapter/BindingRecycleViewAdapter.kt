package cn.seldenor.lpublic.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBean

/**
 * A list of items, each shown with its own layout (getLayout) and bound under its own variable id
 * (getvariableId); a click on an item goes to the listener.
 */
class BindingRecycleViewAdapter<T : BaseBean> : RecyclerView.Adapter<BindingRecycleViewAdapter.Holder>() {
    private var items: List<T> = emptyList()
    private var listener: OnItemClickListener? = null

    /** Implementers override the name they use: onItemClick or toggleSelect. */
    interface OnItemClickListener {
        fun onItemClick(iBean: BaseBean) {}

        fun toggleSelect(iBean: BaseBean) {}
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setItems(items: List<T>?) {
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(item.getvariableId(), item)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            listener?.onItemClick(item)
            listener?.toggleSelect(item)
        }
    }
}
