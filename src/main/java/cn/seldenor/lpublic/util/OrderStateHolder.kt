/*
 * Reports the order lock; isOrderLocked always returns false.
 */
package cn.seldenor.lpublic.util

/**
 * 全局订单锁定状态；源码中没有加锁的调用，订单从不锁定
 */
object OrderStateHolder {
    fun isOrderLocked(): Boolean = false
}
