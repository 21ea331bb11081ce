package cn.seldenor.msubstitute.viewmodel

internal class DriverSetAddressCoroutine(val viewModel: SubstituteOrderDetailViewModel,val destinationAdCode: String,val destinationAddress: String,val destinationLat: Double,val destinationLon: Double,val type: Int ) {

     /**
      * Reloads the stored user before reading its tokens. If none loads, no request is sent. The
      * observer reads the destination fields and type back from this object.
      */
     suspend operator fun invoke() {
        viewModel.setUser( viewModel.getLoadUser())
        if (viewModel.getUser() != null) {
            viewModel.orderViewModel.updateOrderAddress(
                viewModel.getUser()!!.tokenType,
                viewModel.getUser()!!.accessToken,
                0, viewModel.getLocation(), destinationAdCode, destinationAddress,
                destinationLat, destinationLon,
                viewModel.getOrderId()
            ).subscribe(     UpdateAddressObserver(this, viewModel.getPrice())  )
        }

    }

}
