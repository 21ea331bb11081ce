/*
 * Turns a list of PopAd entries into pages, one per entry. Each page is a TextView built in code
 * rather than inflated from a layout. The count and each page's text are read straight from the
 * list held by the adapter.
 */
package cn.seldenor.kuaichedaijia.driver

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.seldenor.lpublic.data.entry.data.main.PopAd

/**
 * The pages of the pop-up adverts' banner: each advert by its name.
 */
class AdvertingAdapter(private val context: Context, private val images: List<PopAd>) :
    RecyclerView.Adapter<AdvertingAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        /**
         * The page is MATCH_PARENT both ways, so it fills whatever container holds it.
         */
        text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        text.gravity = Gravity.CENTER
        text.textSize = 20f
        text.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        text.setBackgroundColor(ContextCompat.getColor(context, R.color.driver_theme))
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Only the name is shown, and position indexes the list directly.
        holder.text.text = images[position].name
    }

    override fun getItemCount(): Int = images.size
}
