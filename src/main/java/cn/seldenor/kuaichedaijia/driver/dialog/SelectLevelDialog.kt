package cn.seldenor.kuaichedaijia.driver.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.kuaichedaijia.driver.databinding.DialogSelectlevelBinding
import cn.seldenor.kuaichedaijia.driver.fragment.MainBaseFragment
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.SelectLevelViewModel

/**
 * Picks the car levels whose orders the driver takes, up to his car's level [carLevel]; those named in
 * [carLevelText] start chosen. The confirm tells the listener the levels ("[1,3]") and their names.
 */
class SelectLevelDialog(private val carLevel: Int, private val carLevelText: String, private val listener: OnLevelSelectListener) :
    MainBaseFragment<SelectLevelViewModel, DialogSelectlevelBinding>() {

    interface OnLevelSelectListener {
        fun onLevelSelected(level: String, names: String)
    }

    override fun getLayout(): Int = R.layout.dialog_selectlevel

    override fun getViewModelClass(): Class<SelectLevelViewModel> = SelectLevelViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        getBinding().setModel(viewModel)
        viewModel.setLevels(carLevel, carLevelText)
    }

    override fun onEvent(code: Int) {
        if (code == 4112) listener.onLevelSelected(viewModel.chosenLevels(), viewModel.chosenNames())
    }

    fun show(manager: FragmentManager) {
        super.show(manager, SelectLevelDialog::class.toString())
    }
}
