/*
 * Shows the service points screen by binding PersonalServicePointVModel to
 * person_fragment_servicepoints. initData hands the view model to the binding, and initView sets
 * the dashboard gauge.
 */
package com.bellano.module_person.ui.servicepoints

import android.os.Bundle
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonFragmentServicepointsBinding

/**
 * @description: 服务分
 */
class PersonServicePointsFragment : PersonalBaseFragment<PersonalServicePointVModel, PersonFragmentServicepointsBinding>() {
    override fun getViewModelClass(): Class<PersonalServicePointVModel> {
        return PersonalServicePointVModel::class.java
    }

    override fun initData(data: Bundle?) {
        mBinding.setViewModel(mViewModel)
    }

    override fun getLayout(): Int {
        return R.layout.person_fragment_servicepoints
    }

    override fun init() {


    }

    override fun initView() {
        // The value 70 is set here and is not read from the view model.
        mBinding.dashboardView.setCreditValue(70)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
