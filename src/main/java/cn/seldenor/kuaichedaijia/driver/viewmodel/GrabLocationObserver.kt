/*
 * Copies the server's grab-address list into the view model. The first entry sets addressText and
 * locationId, and an empty list clears both and turns the switch off.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.OrderLocationBean

class GrabLocationObserver(private val viewModel: ModelSettingViewModel)
    : BaseObserver<Results<ArrayList<OrderLocationBean>>>() {

    override fun onResultSuccess(t: Results<java.util.ArrayList<OrderLocationBean>>) {
         if (t.code == 0){
             var orderLocations = t.data
             // A null list changes nothing, unlike an empty one.
             if (null == orderLocations) return
             if (orderLocations.size >0 ){
                 // orderType is written by the mode answer, so the switch follows whatever the
                 // last OrderModeObserver call left there.
                 if (viewModel!!.orderType ==1){
                     viewModel!!.grabSwitch.set(true)
                 }else{

                     viewModel!!.grabSwitch.set(false)

                 }
                 viewModel!!.addressText.set(orderLocations[0].address)
                 viewModel!!.locationId =orderLocations.get(0).id

             }else{
                 viewModel!!.grabSwitch.set(false)
                 viewModel!!.addressText.set("")
                 viewModel!!.locationId = 0
             }
         }
    }


}
