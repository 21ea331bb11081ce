/*
 * Clears a window's decor view padding after its size is set. Every other method here only
 * forwards to adjustWindow.
 */
package app.common.base.util

import android.view.Window

/**
 * 弹窗/弹窗式页面设置完宽高后调用：去掉 decorView 的内边距，使 setLayout 的尺寸就是可见尺寸
 */
object WindowUtil {
    fun adjustWindow(w: Window?) {
        // A null window or decor view makes this do nothing.
        w?.decorView?.setPadding(0, 0, 0, 0)
    }

    fun setupWindow(w: Window?) = adjustWindow(w)

    fun applyWindow(w: Window?) = adjustWindow(w)

    fun configure(w: Window?) = adjustWindow(w)

    fun adjust(w: Window?) = adjustWindow(w)
}
