/*
 * Handles the reply to a destination update sent by DriverSetAddressCoroutine, taking the new
 * coordinates, address and type from that object.
 */
package cn.seldenor.msubstitute.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.UpdateAddress

internal class UpdateAddressObserver(val coroutine: DriverSetAddressCoroutine, data: MutableLiveData<Int>?) : BaseObserver<Results<UpdateAddress>>(data) {
    override fun onNext(t: Results<UpdateAddress>) {
        super.onNext(t)
        // Non-zero codes post 20481 in onNext, after super.onNext returns.
        if (t.code != 0) {
            coroutine.viewModel.getStatusCodeField().value  = 20481
        }
    }

    override fun onSuccess(t: Results<UpdateAddress>) {
        if (t.code == 0) {
            // If destinationLocation or the order's destination is null, that copy is skipped, but
            // the address field is still set.
            coroutine.viewModel.destinationLocation?.latitude= coroutine.destinationLat
            coroutine.viewModel.destinationLocation?.longitude= coroutine.destinationLon
            coroutine.viewModel.destinationAddressField.set( coroutine.destinationAddress)
            coroutine.viewModel.orderInfo?.destination?.address= coroutine.destinationAddress
            // Type 1 reloads the whole order; otherwise 8193 is posted only when orderStep is 2 or
            // more.
            if (coroutine.type == 1) {
                coroutine.viewModel.initOrdeInfo(coroutine.viewModel.orderId)
            } else {
                if (coroutine.viewModel. orderStep.get() >= 2) {
                    coroutine.viewModel.getStatusCodeField().value  = 8193
                }
            }
        }
    }
}
