/*
 * Colors the status bar, lets content run under it, or switches its icons dark; the rest are
 * aliases.
 */
package cn.seldenor.lpublic.util

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/**
 * 状态栏：背景色、透明（内容延伸到状态栏下）、深色图标
 */
object StatusBarUtil {
    fun setColor(w: Window, @ColorInt color: Int) {
        // A translucent bar ignores statusBarColor, and the color is drawn only with the
        // bar-background flag set.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = color
    }

    fun setStatusBarColor(w: Window, @ColorInt color: Int) = setColor(w, color)

    fun setTranslucent(w: Window) {
        setColor(w, Color.TRANSPARENT)
        // Views then receive the bar's insets themselves.
        WindowCompat.setDecorFitsSystemWindows(w, false)
    }

    fun setTransparent(w: Window) = setTranslucent(w)

    /** 浅色状态栏上用深色图标 */
    fun setLightMode(w: Window) {
        WindowCompat.getInsetsController(w, w.decorView).isAppearanceLightStatusBars = true
    }

    fun setLightStatusBar(w: Window) = setLightMode(w)

    /**
     * Only switches to dark icons and sets no color.
     */
    fun initWindow(w: Window) = setLightMode(w)
}
