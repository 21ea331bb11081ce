/*
 * Checks each edit against the whole text it would leave behind, so pasting, deleting and typing
 * mid-text are all judged the same way.
 */
package cn.seldenor.baselibrary.tools.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额输入：只收数字，allowDecimal 时最多两位小数，数值不超过 max
 */
class AmountInputFilter(private val allowDecimal: Boolean = true, private val max: Int = Int.MAX_VALUE) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val pattern = if (allowDecimal) "\\d+(\\.\\d{0,2})?" else "\\d+"
        return if (result.isEmpty() || Regex(pattern).matches(result) && result.toDouble() <= max) null else ""
    }
}
