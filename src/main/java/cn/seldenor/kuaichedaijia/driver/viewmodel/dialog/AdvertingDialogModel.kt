package cn.seldenor.kuaichedaijia.driver.viewmodel.dialog

import cn.seldenor.kuaichedaijia.driver.viewmodel.MainBaseViewModel

/**
 * The pop-up adverts' dialog: its close image (click 1) posts 4112, which closes it.
 */
class AdvertingDialogModel : MainBaseViewModel() {
    fun onAdvertisingClick(position: Int) {
        if (onClickView(position)) uiEvent.value = 4112
    }
}
