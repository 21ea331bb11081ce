package cn.seldenor.kuaichedaijia.driver.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.constants.AppConstants
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.MyQrcode
import kotlinx.coroutines.launch

/**
 * The driver's QR code (QCodeActivity): its content for the stored service type (an intercity driver's
 * for the shift [shiftId] when one is given); click 1 closes the screen (4112), click 2 saves the code (4128).
 */
class MyQcodeViewModel : MainBaseViewModel() {
    var shiftId = 0
    val qrCodeContent = ObservableField<String>()

    fun requestQrCode() {
        val serviceType = SpUtils[application, AppConstants.serviceType, 2].toString().toInt()
        viewModelScope.launch {
            application.database().userDao().queryLastUser()?.let {
                repository.qrcode(it.uid.toInt(), "${it.tokenType} ${it.accessToken}", shiftId, serviceType)
                    .subscribe(object : BaseObserver<Results<MyQrcode>>() {
                        override fun onSuccess(t: Results<MyQrcode>) {
                            if (t.code == 0) qrCodeContent.set(t.data?.driverQrCode) else toast.value = t.msg
                        }
                    })
            }
        }
    }

    override fun onClickView(viewId: Int): Boolean {
        if (!super.onClickView(viewId)) return false
        when (viewId) {
            1 -> uiEvent.value = 4112
            2 -> uiEvent.value = 4128
        }
        return true
    }
}
