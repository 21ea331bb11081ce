/*
 * Help page for an order. It listens for location broadcasts, stores the latest Location in the
 * view model and reverse-geocodes it into tipText once. Action 4097 loads the order price and
 * opens HelpDialog, whose confirm button opens the dialer. Action 4096 and openIllustrate both
 * open PromotionHelpIllustrateActivity. The "orderId" extra is stored as priceStr, and the
 * receiver lives from init to onDestroy.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.location.GeocodeUtils
import cn.seldenor.order.R
import cn.seldenor.order.databinding.ActivityPromotionHelpBinding
import cn.seldenor.order.dialog.HelpDialog
import cn.seldenor.order.viewmodel.PromotionViewModel

/**
 * 帮助
 */
class PromotionHelpActivity : OrderBaseActivity<PromotionViewModel, ActivityPromotionHelpBinding>() {

    var helpDialog: HelpDialog? = null

    /**
     * Builds a new dialog on each call. Cancel only dismisses it. Confirm dismisses it and opens
     * the dialer prefilled with tel:110; ACTION_DIAL fills in the number but does not place the
     * call.
     */
    private fun requestRecordAudio() {
        //实例化帮助弹窗
        helpDialog = HelpDialog(object : HelpDialog.Callback {
            override fun onCancel() {
                helpDialog?.dismiss()
            }

            override fun onConfirm() {
                helpDialog?.dismiss()
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:" + "110")
                intent.data = data
                startActivity(intent)
            }

        })

        if (!helpDialog!!.isAdded) {
            helpDialog!!.show(supportFragmentManager)
        }
    }


    var locationReceiver: LocationReceiver? = null

    override fun handleEvent(action: Int) {
        super.handleEvent(action)
        when (action) {

            4097 -> {
                viewModel.initOrderPrice()
                requestRecordAudio()
            }

            4096 -> startActivity(
                Intent(this, PromotionHelpIllustrateActivity::class.java)
            )
        }
    }

    override fun getLayout() = R.layout.activity_promotion_help

    override fun init() {
        // Fixed tips mode 1 and a literal title string are set before any data arrives.
        viewModel.tips.set(1)
        viewModel.title.set("功能说明")
        locationReceiver = LocationReceiver()
        //注册广播
        val filter = IntentFilter()
        filter.addAction("cn.seldenor.lpublic.other.LocationForegroundService.Action")
        // Not exported, so only this app's broadcasts with this action reach the receiver.
        ContextCompat.registerReceiver(this, locationReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        locationReceiver?.let { unregisterReceiver(it) }
    }

    override fun getViewModelClass() = PromotionViewModel::class.java

    override fun initData() {
        // A missing extra gives an empty string, never null.
        viewModel.priceStr = intent.getStringExtra("orderId") ?: ""
    }

    override fun bindData(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun openIllustrate() {
        super.openIllustrate()
        startActivity(Intent(this, PromotionHelpIllustrateActivity::class.java))
    }

    //当前定位信息
    inner class LocationReceiver : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "cn.seldenor.lpublic.other.LocationForegroundService.Action" -> {
                    // The broadcast must carry a "location" extra. A null here throws at the !!
                    // before it is assigned to the non-null Location.
                    val currentLocation: Location = intent.getParcelableExtra<Location>("location")!!
                    viewModel.location = currentLocation
                    // Geocodes only while tipText is null; later fixes update location but not the
                    // text. The callback's first string is ignored, and tipText is address then
                    // name with no separator, so address "A" with name "B" gives "AB".
                    if (viewModel.tipText.get() == null) {
                        GeocodeUtils.reverseGeocode(
                            application, 1,
                            viewModel.location!!.latitude, viewModel.location!!.longitude
                        ) { _: String, name: String, address: String ->
                            viewModel.tipText.set(address + name)
                        }
                    }

                }
            }
        }


    }
}
