/*
 * Re-reads the user and, when one is present, sends the new destination for the order.
 * UpdateAddressObserver gets the reply and reads the coordinates, address and type back from this
 * object.
 */
package cn.seldenor.msubstitute.viewmodel

internal class DriverSetAddressCoroutine(val viewModel: SubstituteOrderDetailViewModel,val destinationAdCode: String,val destinationAddress: String,val destinationLat: Double,val destinationLon: Double,val type: Int ) {

     suspend operator fun invoke() {
        // The user is re-read on each call, so when there is no user nothing is sent and no status
        // code is posted.
        viewModel.user = viewModel.getUser()
        if (viewModel.user != null) {
            viewModel.orderViewModel.updateOrderAddress(
                viewModel.user!!.tokenType,
                viewModel.user!!.accessToken,
                0, viewModel.location, destinationAdCode, destinationAddress,
                destinationLat, destinationLon,
                viewModel.orderId
            ).subscribe(     UpdateAddressObserver(this, viewModel.getStatusCodeField())  )
        }

    }

}
