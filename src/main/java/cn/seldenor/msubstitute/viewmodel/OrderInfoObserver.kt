/*
 * Stores a fetched order in the view model, fills its display fields, copies the order and stroke
 * status, then updates the view state from the stroke status.
 */
package cn.seldenor.msubstitute.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo

internal class OrderInfoObserver(private val viewModel: SubstituteOrderDetailViewModel, data: MutableLiveData<Int>?) : BaseObserver<Results<OrdeInfo>>(data) {
    override fun onSuccess(t: Results<OrdeInfo>) {
        if (t.code == 0) {
            if (t.data == null) {
                return
            }
            viewModel.orderInfo = t.data
            viewModel.fillOrderInfo(viewModel.orderInfo!!)
            viewModel.orderStatus = t.data!!.orderStatus
            viewModel.strokeStatus = t.data!!.strokeStatus
            viewModel.updateState(viewModel.strokeStatus)
            // When the stored hawkEye flag is 0, the entity is downloaded after each order load;
            // the default of 1 skips this.
            if (SpUtils.get(viewModel.getApplication(), "hawkEye", 1) == 0)
                viewModel.downLoadEntity()
        }
    }

}
