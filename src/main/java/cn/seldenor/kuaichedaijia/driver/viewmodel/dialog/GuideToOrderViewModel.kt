package cn.seldenor.kuaichedaijia.driver.viewmodel.dialog

import cn.seldenor.kuaichedaijia.driver.viewmodel.MainBaseViewModel

/**
 * The two-button tip dialogs (the keep-alive guide, the location tip): the first button (click 1)
 * posts 4112, the second (click 2) 4128.
 */
class GuideToOrderViewModel : MainBaseViewModel() {
    override fun onClickView(viewId: Int): Boolean {
        if (!super.onClickView(viewId)) return false
        when (viewId) {
            1 -> uiEvent.value = 4112
            2 -> uiEvent.value = 4128
        }
        return true
    }
}
