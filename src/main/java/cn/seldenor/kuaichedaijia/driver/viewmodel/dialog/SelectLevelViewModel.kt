package cn.seldenor.kuaichedaijia.driver.viewmodel.dialog

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.callback2.BaseBean
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.kuaichedaijia.driver.viewmodel.MainBaseViewModel

/**
 * The car levels whose orders the driver takes (SelectLevelDialog): the levels up to his car's, each
 * chosen or not by a tap; the confirm (click 1) posts 4112.
 */
class SelectLevelViewModel : MainBaseViewModel() {
    val levels = ObservableArrayList<BaseBean>()

    /** Levels 1 to [carLevel]; those named in [chosenNames] ("经济型,舒适型") are chosen. */
    fun setLevels(carLevel: Int, chosenNames: String) {
        val names = listOf(R.string.public_car_level_one, R.string.public_car_level_two, R.string.public_car_level_three,
            R.string.public_car_level_four, R.string.public_car_level_five).map(application::getString)
        levels.clear()
        for (level in 1..carLevel.coerceIn(1, names.size)) {
            levels.add(LevelItem(level, names[level - 1], names[level - 1] in chosenNames.split(",")))
        }
    }

    private fun chosen() = levels.map { it as LevelItem }.filter { it.chosen.get() }

    /** The chosen levels as the mode sends them, e.g. "[1,3]". */
    fun chosenLevels() = chosen().joinToString(",", "[", "]") { "${it.level}" }

    fun chosenNames() = chosen().joinToString(",") { it.name }

    override fun onClickView(viewId: Int): Boolean {
        if (!super.onClickView(viewId)) return false
        if (viewId == 1) uiEvent.value = 4112
        return true
    }

    inner class LevelItem(val level: Int, val name: String, chosen: Boolean) : BaseBean() {
        val chosen = ObservableBoolean(chosen)

        override fun getLayout() = R.layout.level_activity_item

        override fun getvariableId() = 103

        fun toggle() = chosen.set(!chosen.get())
    }
}
