/*
 * Rounds doubles half-up through BigDecimal.valueOf, which starts from the double's decimal
 * string. format and divide only forward to format3 and div.
 */
package app.common.base.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 金额/数值格式化：四舍五入到 scale 位，scale > 0 时结果总带小数点（"3.50"）
 */
object BigDecimalUtil {
    /**
     * toPlainString never uses exponent notation. For example, 3.5 at scale 2 gives "3.50", and
     * 2.345 at scale 2 gives "2.35".
     */
    fun format3(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun format(value: Double, scale: Int) = format3(value, scale)

    /** a / b，四舍五入到 scale 位 */
    fun div(a: Double, b: Double, scale: Int): Double =
        BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).toDouble()

    /**
     * div(1.0, 3.0, 2) gives 0.33. A b of zero makes BigDecimal.divide throw ArithmeticException.
     */
    fun divide(a: Double, b: Double, scale: Int) = div(a, b, scale)
}
