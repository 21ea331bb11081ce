package cn.seldenor.substitute.cert.viewmodel

import androidx.databinding.ObservableInt

/**
 * The view model of the designated-driving certificate's information page
 * (substitute_cert_fragment_substitute_infomation): the values and states its binding shows. The page
 * itself is not in this source; the fifth value selects its tab (1 or 2).
 */
class SubstituteCertInfomationVModel {
    val mVFirst = ObservableInt(0)
    val mVSecond = ObservableInt(0)
    val mVThird = ObservableInt(0)
    val mVFourth = ObservableInt(0)
    val mVFifth = ObservableInt(0)
    val mVSixth = ObservableInt(0)
    val mVSeventh = ObservableInt(0)
}
