/*
 * Shows the clause screen and binds ClauseVModel to the layout. The view model posts result codes,
 * and onResult turns 8224 and 8225 into agreement pages through the view model, while 12336 starts
 * SeldenorWebView.
 */
package com.bellano.module_person.ui.setting.clause

import android.os.Bundle
import cn.seldenor.lpublic.SeldenorWebView
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonFragmentClauseBinding

/**
 * 功能描述：司机个人条款
 */
class PersonalClauseFragment : PersonalBaseFragment<ClauseVModel, PersonFragmentClauseBinding>() {

    override fun initData(bundle: Bundle?) {
        setTitle(getString(R.string.person_clause))

        getBinding().setViewModel(getViewModel())
    }

    override fun getViewModelClass(): Class<ClauseVModel> = ClauseVModel::class.java

    override fun getLayout(): Int {
        return R.layout.person_fragment_clause
    }

    override fun init() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadFinished() {

    }

    /**
     * The base onResult runs before the flag is matched; any flag other than these three gets no
     * extra handling here.
     */
    override fun onResult(flag: Int) {
        super.onResult(flag)
        when (flag) {
            8224 -> {//用户协议
                // Both clause pages use the same first argument, 1, and differ only in the key
                // string passed to openAgreementPage.
                getViewModel().openAgreementPage(1, "DriverAgreement")
            }
            8225 -> {//隐私政策
                getViewModel().openAgreementPage(1, "DriverPrivacyPolicy")
            }
            // This opens SeldenorWebView directly instead of going through openAgreementPage.
            12336 -> {
                SeldenorWebView.start(requireContext(),1)
            }
        }
    }


}
