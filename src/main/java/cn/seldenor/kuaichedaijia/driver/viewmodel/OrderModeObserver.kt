/*
 * Turns the server's order-mode answer into view model state: the remaining-count text, order
 * type, service type, single car level and car-level list. The list string is first normalised to
 * a bracketed form. It is then rendered as comma-joined level names into carLevelText, falling
 * back to the single level when the list is empty. Event 8200 is raised last, after every field is
 * written. A non-zero code leaves every field as it was.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util2.DebugLog.d
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.OrderModeBean

class OrderModeObserver(private val viewModel: ModelSettingViewModel,data: MutableLiveData<Int>)
    : BaseObserver<Results<OrderModeBean>>(data) {

    override fun onResultSuccess(t: Results<OrderModeBean>) {
        if (t.code == 0) {
            // Puts update_number between the two resource strings, using 0 when it is absent; for
            // example, prefix + 3 + suffix.
            viewModel!!.residueText.set(viewModel.getApplication<Application>().getString(R.string.model_setting_residue_degree)+(t.data?.update_number?:0)+ viewModel.getApplication<Application>().getString(R.string.model_setting_residue_degree2))
            viewModel.orderType = t.data?.order_type?:0
            viewModel.serviceType = t.data?.type?:1
            viewModel.carLevel =t.data?.car_level?:1
            // A missing list or the literal "[null]" becomes "[]", so carLevels is never null here
            // and is empty only if the server sends an empty string.
            viewModel.carLevels = if (null==t.data?.use_car_level||t.data?.use_car_level == "[null]"){"[]"}else{t.data?.use_car_level?:"[]"}
            if (TextUtils.isEmpty(viewModel.carLevels)){
                // Levels outside 1 to 5 leave carLevelText unchanged.
                when(viewModel.carLevel){
                    1 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_one))
                    2 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_two))
                    3 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_three))
                    4 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_four))
                    5 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_five))
                }
            }else{
                // Drops the brackets: "[1,3]" gives "1,3" and "[]" gives an empty string, and the
                // value needs at least two characters.
                var useCarLevel = viewModel.carLevels.substring(1,viewModel.carLevels.length-1)
                viewModel.d("----kk------$useCarLevel")
                if (TextUtils.isEmpty(useCarLevel)){
                    when(viewModel.carLevel){
                        1 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_one))
                        2 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_two))
                        3 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_three))
                        4 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_four))
                        5 -> viewModel.carLevelText.set( viewModel.getApplication<Application>().getString(R.string.public_car_level_five))
                    }
                }else{
                    // Each piece must be plain integer text, since toInt throws on anything else,
                    // including spaces, and unknown numbers show as level one. For example, "1,3"
                    // gives the level-one and level-three names joined by a comma.
                    var split = useCarLevel.split(",")
                    var builder = StringBuilder()
                    for (number in 0 until split.size){
                        viewModel.d("----ffrefrefe------${split[number]}")
                        var carLevelToText = when(split[number].toInt()){
                            1 -> viewModel.getApplication<Application>().getString(R.string.public_car_level_one)
                            2 -> viewModel.getApplication<Application>().getString(R.string.public_car_level_two)
                            3 -> viewModel.getApplication<Application>().getString(R.string.public_car_level_three)
                            4 -> viewModel.getApplication<Application>().getString(R.string.public_car_level_four)
                            5 -> viewModel.getApplication<Application>().getString(R.string.public_car_level_five)
                            else ->viewModel.getApplication<Application>().getString(R.string.public_car_level_one)
                        }
                        // A comma goes only between names, so the result has no leading separator.
                        if (builder.isNotEmpty()){
                            builder.append(",")
                        }
                        builder.append(carLevelToText)
                    }

                    viewModel.carLevelText.set(builder.toString())
                }
            }

            // Sent with setValue, so this answer is expected on the main thread.
            viewModel.uiEvent.value = 8200
        }
    }


}
