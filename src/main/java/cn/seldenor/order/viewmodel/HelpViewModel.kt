/*
 * Maps the help dialog's clicks to events; a click rejected by the base check returns false and
 * posts nothing.
 */
package cn.seldenor.order.viewmodel

/**
 * 一键求助弹窗：点击 0 拨打 110（4096），1 关闭（4097）。
 */
class HelpViewModel : OrderBaseViewModel() {
    override fun performAction(code: Int): Boolean {
        if (!super.performAction(code)) return false
        when (code) {
            0 -> event.value = 4096
            1 -> event.value = 4097
        }
        return true
    }
}
