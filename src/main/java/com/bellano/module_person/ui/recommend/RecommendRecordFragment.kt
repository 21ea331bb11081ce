/*
 * Shows invitation records: initData sets the title and asks RecommendVModel for the invitation
 * notice, and when event 4098 arrives the tabs are built from viewModel.messages. The fragment is
 * its own tab listener, so selecting position 0 makes the view model build register items and any
 * other position builds order items.
 */
package com.bellano.module_person.ui.recommend

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonFragmentRecommRecordBinding
import kotlinx.android.synthetic.main.person_fragment_recomm_record.*

class RecommendRecordFragment :
    PersonalBaseFragment<RecommendVModel, PersonFragmentRecommRecordBinding>(), TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    override fun getLayout() = R.layout.person_fragment_recomm_record

    override fun bindViewModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun getViewModelClass(): Class<RecommendVModel> {
        return RecommendVModel::class.java
    }

    override fun init() {
    }

    override fun onEvent(code: Int) {
        super.onEvent(code)
        // 初始化标签
        if (code == 4098) {
            setupTabs()
        }
    }

    private fun onPermissionsResult(deniedPermissions: List<String>) {
    }

    // The listener is attached only after all tabs are added, so adding them fires no selection
    // callback; the explicit buildRegisterItems call then fills the list for the first tab, which
    // is selected by default.
    private fun setupTabs() {
        for (msg in viewModel.messages) {
            tabs_record_select.newTab().let {
                it.setText(msg)
                tabs_record_select.addTab(it)
            }
        }
        tabs_record_select.addOnTabSelectedListener(this)
        viewModel.buildRegisterItems()
    }

    override fun initData() {
        initTitle("邀请记录")
        viewModel.getInvitationNotice()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls through to the else branch and builds order items.
        if (tab != null && tab.position == 0) {
            viewModel.buildRegisterItems()
        } else {
            viewModel.buildOrderItems()
        }
    }
}
