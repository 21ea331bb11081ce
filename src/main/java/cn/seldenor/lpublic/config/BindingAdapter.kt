package cn.seldenor.lpublic.config

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseBean
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter

/** Text colour as a colour value. */
fun setTextColor(view: TextView, color: Int) {
    view.setTextColor(color)
}

/** Background as a drawable resource (0: none). */
fun setBackgroundRes(view: View, resId: Int) {
    view.setBackgroundResource(resId)
}

/** Text colour as a colour value. */
fun bindTextColor(view: TextView, color: Int) {
    view.setTextColor(color)
}

/** Text size in sp. */
fun bindTextSize(view: TextView, size: Float) {
    view.textSize = size
}

/** A number as the text. */
fun bindIntValue(view: TextView, value: Int) {
    view.text = value.toString()
}

/** Shown for a state other than 0, gone for 0. */
fun bindIntState(view: View, state: Int) {
    view.visibility = if (state != 0) View.VISIBLE else View.GONE
}

/** Selected for 1. */
fun bindSelected(view: View, selected: Int) {
    view.isSelected = selected == 1
}

/** The audio icon shows its selected (playing) state while the recording plays. */
fun bindPlayAudio(view: ImageView, playing: Boolean) {
    view.isSelected = playing
}

/** Order status text colour as a colour value. */
fun bindOrderStatusColor(view: TextView, color: Int) {
    view.setTextColor(color)
}

/** The items of a list, each with its own layout (a BindingRecycleViewAdapter, one below the other). */
fun bindItems(view: RecyclerView, items: List<BaseBean>?) {
    @Suppress("UNCHECKED_CAST")
    val adapter = view.adapter as? BindingRecycleViewAdapter<BaseBean> ?: BindingRecycleViewAdapter<BaseBean>().also {
        if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = it
    }
    adapter.setItems(items)
}

/** The picture at a file path (or a content or file address). */
fun ImageView.loadImage(path: String) {
    setImageURI(Uri.parse(path))
}

/** A picture (null: none). */
fun bindImageBitmap(view: ImageView, bitmap: Bitmap?) {
    view.setImageBitmap(bitmap)
}

/** A picture as a drawable resource (0: none). */
fun bindImageState(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

/** Text colour as a colour resource (0: left as it is). */
fun bindTextState(view: TextView, colorRes: Int) {
    if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

/** The space (px) kept under a view that floats over a panel of that height. */
fun bindViewState(view: View, bottom: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = bottom
        view.layoutParams = it
    }
}
