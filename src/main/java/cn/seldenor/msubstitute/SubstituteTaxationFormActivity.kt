/*
 * Fills a form from a location passed in the launching intent. On start it reverse-geocodes that
 * location into an area code and name, stored in the location's extras and priceText. Actions 8192
 * and 8193 open an address picker with tags 3 and 4, and onActivityResult copies the picked
 * address, coordinates and area code into one of two groups of view-model fields by that tag.
 */
package cn.seldenor.msubstitute

import android.content.Intent
import android.os.Bundle
import cn.seldenor.msubstitute.databinding.SubstituteActivityTaxationFormBinding
import cn.seldenor.msubstitute.viewmodel.SubstituteTaxationFormViewModel
import cn.seldenor.order.ui.OrderBaseActivity
import app.location.GeocodeUtils as GeoCoderUtils
import app.location.LocationService as LocationPickerService
import app.locator.ServiceLocator

class SubstituteTaxationFormActivity : OrderBaseActivity<SubstituteTaxationFormViewModel, SubstituteActivityTaxationFormBinding>() {


    /**
     * Resolves the last known location into an area code and address name
     * and stores them in the location's extras and the view model.
     */
    private fun getRecordTipDialog() {

        // With a null lastLocation, the coordinates fall back to 0.0 and the safe calls skip the
        // extras writes, but priceText still receives the geocoded name.
        GeoCoderUtils.reverseGeocode(
            this@SubstituteTaxationFormActivity, 2,
            viewModel.lastLocation?.latitude ?: 0.0,
            viewModel.lastLocation?.longitude ?: 0.0
        ) { adCode: String, name: String, address: String ->
            viewModel.lastLocation?.extras?.putString("adcode",
                adCode)
            viewModel.lastLocation?.extras?.putString("address",
                name)
            viewModel.priceText.set(name)
        }

    }

    override fun initData() {

        // Must run before getRecordTipDialog, which reads lastLocation; the value is null when the
        // extra is absent.
        viewModel.lastLocation = intent.getParcelableExtra("location")

        getRecordTipDialog()

    }

    override fun init() {


    }

    override fun getViewModelClass(): Class<SubstituteTaxationFormViewModel> {
        return SubstituteTaxationFormViewModel::class.java
    }

    override fun getLayout(): Int {
        return R.layout.substitute_activity_taxation_form
    }

    override fun bindData(savedInstanceState: Bundle?) {
        binding.vm = viewModel
    }


    private fun openLocationPicker(tag: Int) {

        // The !! throws when lastLocation is null; tag becomes the request code that
        // onActivityResult matches.
        ServiceLocator.get(LocationPickerService::class.java).selectAddress(
            this, viewModel.lastLocation!!, tag
        )

    }


    override fun onAction(action: Int) {
        super.onAction(action)

        when (action) {

            8192 ->
                this.openLocationPicker(3)
            8193 ->
                this.openLocationPicker(4)
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results apply only with code 1001 and non-null data: tag 3 fills priceText, longitude,
        // latitude and orderTime, and tag 4 fills distanceText, price, distance and orderRemark.
        if (requestCode == 3 &&
            resultCode == 1001 &&
            data != null
        ) {

            // For a missing string extra, toString gives the text "null" instead of null, and
            // missing doubles default to 0.0.
            viewModel.priceText.set(data.getStringExtra("RESULT_ADDRESS").toString())
            viewModel.longitude = data.getDoubleExtra("RESULT_LON", 0.0)
            viewModel.latitude = data.getDoubleExtra("RESULT_LAT", 0.0)
            viewModel.orderTime = data.getStringExtra("RESULT_ADCODE").toString()

        } else if (requestCode == 4 &&
            resultCode == 1001 &&
            data != null
        ) {

            viewModel.distanceText.set(data.getStringExtra("RESULT_ADDRESS").toString())
            viewModel.price = data.getDoubleExtra("RESULT_LON", 0.0)
            viewModel.distance = data.getDoubleExtra("RESULT_LAT", 0.0)
            viewModel.orderRemark = data.getStringExtra("RESULT_ADCODE").toString()

        }


    }


}
