/*
 * Builds SpannableStringBuilders in which chosen substrings get color, size, bold or click spans.
 * Every builder goes through span, which finds each part in order and asks a style lambda for
 * fresh spans by the part's index. Most public methods are aliases that forward their arguments
 * unchanged.
 */
package cn.seldenor.lpublic.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * 富文本：在 text 中依次查找各个 part（从上一个 part 之后找起，须与文本完全一致），给它们加颜色/字号/粗体/点击。
 * 颜色参数是 @ColorRes，dimen 参数是 @DimenRes（first part 用大字号，其余用小字号），sp 参数是整数 sp。
 */
object SpannableUtil {
    val instance: SpannableUtil get() = this

    private fun span(text: CharSequence, parts: Array<out String>, styles: (Int) -> List<Any>): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        var from = 0
        // Each part is searched from the end of the last match, so repeated text is taken in
        // order: text "a-a" with parts "a", "a" styles offsets 0 and 2.
        parts.forEachIndexed { i, part ->
            val start = builder.indexOf(part, from)
            // An empty or missing part is skipped without moving from. Later parts keep their
            // index i, so when the first part is missing the second still gets dimenSmall.
            if (part.isEmpty() || start < 0) return@forEachIndexed
            from = start + part.length
            // styles(i) runs once per part, so each range gets its own span objects.
            // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge unstyled.
            styles(i).forEach { builder.setSpan(it, start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        return builder
    }

    /**
     * Resolves a color resource, so color must be an R.color id, not an ARGB value.
     */
    private fun colorOf(ctx: Context, @ColorRes color: Int) = ForegroundColorSpan(ContextCompat.getColor(ctx, color))

    /**
     * Pixel size from a dimension resource, rounded to whole pixels.
     */
    private fun dimenOf(ctx: Context, @DimenRes dimen: Int) = AbsoluteSizeSpan(ctx.resources.getDimensionPixelSize(dimen))

    /** 颜色 + 字号：第一个 part 用 dimenBig，其余用 dimenSmall */
    fun buildSpannable(ctx: Context, @ColorRes color: Int, @DimenRes dimenBig: Int, @DimenRes dimenSmall: Int, text: String, vararg parts: String) =
        span(text, parts) { listOf(colorOf(ctx, color), dimenOf(ctx, if (it == 0) dimenBig else dimenSmall)) }

    /**
     * buildSpan, getColorSizeSpannable, highlightWithSize, highlightParts and buildStyledText only
     * forward to the color-plus-dimen buildSpannable.
     */
    fun buildSpan(ctx: Context, color: Int, dimenBig: Int, dimenSmall: Int, text: String, vararg parts: String) =
        buildSpannable(ctx, color, dimenBig, dimenSmall, text, *parts)

    fun getColorSizeSpannable(ctx: Context, color: Int, dimenBig: Int, dimenSmall: Int, text: String, vararg parts: String) =
        buildSpannable(ctx, color, dimenBig, dimenSmall, text, *parts)

    fun highlightWithSize(ctx: Context, color: Int, dimenBig: Int, dimenSmall: Int, text: String, vararg parts: String) =
        buildSpannable(ctx, color, dimenBig, dimenSmall, text, *parts)

    fun highlightParts(ctx: Context, color: Int, dimenBig: Int, dimenSmall: Int, text: String, vararg parts: String) =
        buildSpannable(ctx, color, dimenBig, dimenSmall, text, *parts)

    fun buildStyledText(ctx: Context, color: Int, dimenBig: Int, dimenSmall: Int, text: String, parts: Array<String>) =
        buildSpannable(ctx, color, dimenBig, dimenSmall, text, *parts)

    /** 前 lines 个 part：颜色 + sizeSp 字号，bold 时加粗 */
    fun buildSpannable(ctx: Context, lines: Int, @ColorRes color: Int, sizeSp: Int, bold: Boolean, text: String, parts: Array<String>) =
        span(text, parts.take(lines).toTypedArray()) {
            // take(lines) styles at most the first lines parts, and a negative count throws. With
            // dip true the size is scaled by screen density. listOfNotNull drops the bold span
            // when it is absent.
            listOfNotNull(colorOf(ctx, color), AbsoluteSizeSpan(sizeSp, true), if (bold) StyleSpan(Typeface.BOLD) else null)
        }

    /** 只加颜色 */
    fun getColorSpannable(ctx: Context, @ColorRes color: Int, text: String, vararg parts: String) =
        span(text, parts) { listOf(colorOf(ctx, color)) }

    /**
     * highlight, highlightText, colorSpan and colorText with a String third argument forward to
     * getColorSpannable.
     */
    fun highlight(ctx: Context, color: Int, text: String, vararg parts: String) = getColorSpannable(ctx, color, text, *parts)

    fun highlightText(ctx: Context, color: Int, text: String, vararg parts: String) = getColorSpannable(ctx, color, text, *parts)

    fun colorSpan(ctx: Context, color: Int, text: String, parts: Array<String>) = getColorSpannable(ctx, color, text, *parts)

    fun colorText(ctx: Context, color: Int, text: String, parts: Array<String>) = getColorSpannable(ctx, color, text, *parts)

    /** 颜色 + dimen 字号 */
    fun highlight(ctx: Context, @ColorRes color: Int, @DimenRes dimen: Int, text: String, part: String) =
        span(text, arrayOf(part)) { listOf(colorOf(ctx, color), dimenOf(ctx, dimen)) }

    /** 颜色 + sp 字号 */
    fun colorSizeSpan(ctx: Context, @ColorRes color: Int, sizeSp: Int, text: CharSequence, parts: Array<String>) =
        span(text, parts) { listOf(colorOf(ctx, color), AbsoluteSizeSpan(sizeSp, true)) }

    /**
     * Chosen over the color-only highlightText when the third argument is an Int.
     */
    fun highlightText(ctx: Context, color: Int, sizeSp: Int, text: String, vararg parts: String) =
        colorSizeSpan(ctx, color, sizeSp, text, arrayOf(*parts))

    /** 只改字号 */
    fun getSizeSpannable(ctx: Context, sizeSp: Int, text: String, part: String) =
        span(text, arrayOf(part)) { listOf(AbsoluteSizeSpan(sizeSp, true)) }

    fun sizeSpan(ctx: Context, @DimenRes dimen: Int, text: String, part: String) =
        span(text, arrayOf(part)) { listOf(dimenOf(ctx, dimen)) }

    /** 两段可点击的协议文字：着色、可点，并让 tv 响应点击 */
    fun buildAgreementText(
        ctx: Context, @ColorRes color: Int, tv: TextView, span1: ClickableSpan, span2: ClickableSpan,
        text: String, part1: String, part2: String
    ): SpannableStringBuilder {
        // Without LinkMovementMethod the ClickableSpans would get no taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
        // part1 gets span1 and part2 gets span2, each with the color; when both occur, part2 is
        // found only after part1. The caller still sets the result on tv.
        return span(text, arrayOf(part1, part2)) { listOf(if (it == 0) span1 else span2, colorOf(ctx, color)) }
    }

    fun setTextSection(ctx: Context, color: Int, tv: TextView, span1: ClickableSpan, span2: ClickableSpan, text: String, part1: String, part2: String) =
        buildAgreementText(ctx, color, tv, span1, span2, text, part1, part2)
}
