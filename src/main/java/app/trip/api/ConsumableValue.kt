/*
 * Wraps a value that takeValue returns once; later calls return null, and isConsumed reports which
 * case applies.
 */
package app.trip.api

/**
 * FileName: ConsumableValue
 * Description: 用来获取只消耗一次的值
 */
open class ConsumableValue<out T>(val value: T) {

    private var consumed = false

    /**
     * 带消耗状态获取值
     */
    fun takeValue(): T? {
        if (consumed) {
            return null
        }
        consumed = true
        return value
    }


    /**
     * 获取消耗状态
     */
    fun isConsumed() = consumed

}
