/*
 * Shows the help-feature explanation page: the base activity inflates the layout and creates
 * PromotionIllustrateViewModel from the two overrides, and bindViewModel hands that view model to
 * the layout's binding.
 */
package cn.seldenor.order.ui

import android.os.Bundle
import cn.seldenor.order.R
import cn.seldenor.order.databinding.ActivityPromotionHelpIllustrateBinding
import cn.seldenor.order.viewmodel.PromotionIllustrateViewModel

/**
 * 一键求助功能说明
 */
class PromotionHelpIllustrateActivity : OrderBaseActivity<PromotionIllustrateViewModel, ActivityPromotionHelpIllustrateBinding>() {
    override fun getLayout() = R.layout.activity_promotion_help_illustrate

    override fun getViewModelClass() = PromotionIllustrateViewModel::class.java

    override fun bindViewModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }
}
