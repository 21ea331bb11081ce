/*
 * Turns the server's certification result into driver state on MainViewModel. onSuccess acts only
 * on a zero code with non-null data, and it picks a rule set from mainViewModel.serviceType. It
 * then walks the document status fields in a fixed order, and the first case that matches wins.
 * Depending on the case it sets certifyStatus, the page index and the warning code. When every
 * checked document is 1, it also stores the licence number, broadcasts the plate and starts
 * driver-index loading, and the resulting certifyStatus is written to SpUtils.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.content.Intent
import android.text.TextUtils
import app.constants.AppConstants
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo

/**
 * Each instance writes only into the MainViewModel given at construction.
 */
class CertifyObserver(private val mainViewModel: MainViewModel) : BaseObserver<Results<CertifyInfo>>() {


    override fun onSuccess(t: Results<CertifyInfo>) {
        if (t.code == 0) {
            // A null payload returns before the when block, so neither certifyStatus nor its
            // stored copy changes.
            t.data ?: return

            // Each service type checks its own set of documents: type 2 uses driving, travel and
            // manage, type 5 swaps manage for job, type 6 checks only driving and travel, and type
            // 4 only driving; any other type changes nothing here but still reaches the save at
            // the end.
            when (mainViewModel.serviceType) {
                2 -> run {
                    // A driving value of 3 is checked before every other field, and this case
                    // leaves both the page index and certifyStatus as they were, so the save at
                    // the end stores the earlier status.
                    if (t.data?.driving == 3) {
                        mainViewModel.warningText.value = 16384//驾驶证错误
                    } else if (t.data?.travel == 3) {
                        // certifyId falls back to page index 0 when the server omits it.
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16385//行驶证错误
                    } else if (t.data?.manage == 3) {
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16386//道路运输证错误
                    } else if (t.data?.driving == 0 && t.data?.travel == 0 && t.data?.manage == 0) {
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16388//待审核
                    } else if (t.data?.driving == 1 && t.data?.travel == 1 && t.data?.manage == 1) {
                        // Reached only when all three fields are 1; a mix such as driving 1,
                        // travel 1, manage 0 matches no earlier case and falls to the else branch.
                        mainViewModel.certifyStatus = 1
                        // The licence number is saved and the plate broadcast only when both are
                        // non-empty; the rest of the approval still runs without them.
                        if (!TextUtils.isEmpty(t.data!!.drivingLicenseNumber) && !TextUtils.isEmpty(t.data!!.licencePlate)) {
                            //保存驾驶证号并广播车牌
                            SpUtils.put(mainViewModel.application, "LicenseId", t.data!!.drivingLicenseNumber ?: "")
                            val intent = Intent("userlicenceplate.action")
                            intent.putExtra("LicenseId", t.data!!.drivingLicenseNumber)
                            intent.putExtra("VehicleNo", t.data!!.licencePlate)
                            mainViewModel.application.sendBroadcast(intent)
                        }
                        // On every approval path, initDriverIndex(1) runs before refreshStatus.
                        mainViewModel.initDriverIndex(1)
                        mainViewModel.refreshStatus()
                    } else {
                        // Example: driving 1, travel 0, manage 1 matches none of the cases above
                        // and lands here with certifyStatus 3 and warning 16388.
                        mainViewModel.certifyStatus = 3
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16388
                    }
                }
                5 -> run {
                    if (t.data?.driving == 3) {
                        mainViewModel.warningText.value = 16384//驾驶证错误
                    } else if (t.data?.travel == 3) {
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16385//行驶证错误
                    } else if (t.data?.job == 3) {
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16386//从业资格
                    } else if (t.data?.driving == 0 && t.data?.travel == 0 && t.data?.job == 0) {
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16388//待审核
                    } else if (t.data?.driving == 1 && t.data?.travel == 1 && t.data?.job == 1) {
                        mainViewModel.certifyStatus = 1
                        if (!TextUtils.isEmpty(t.data!!.drivingLicenseNumber) && !TextUtils.isEmpty(t.data!!.licencePlate)) {
                            //保存驾驶证号并广播车牌
                            SpUtils.put(mainViewModel.application, "LicenseId", t.data!!.drivingLicenseNumber ?: "")
                            val intent = Intent("userlicenceplate.action")
                            intent.putExtra("LicenseId", t.data!!.drivingLicenseNumber)
                            intent.putExtra("VehicleNo", t.data!!.licencePlate)
                            mainViewModel.application.sendBroadcast(intent)
                        }
                        mainViewModel.initDriverIndex(1)
                        mainViewModel.refreshStatus()
                    } else {
                        mainViewModel.certifyStatus = 3
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16388
                    }
                }
                6 -> run {
                    if (t.data?.driving == 3) {
                        mainViewModel.warningText.value = 16384//驾驶证错误
                    } else if (t.data?.travel == 3) {
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16385//行驶证错误
                    } else if (t.data?.driving == 0 && t.data?.travel == 0) {
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16388//待审核
                    } else if (t.data?.driving == 1 && t.data?.travel == 1) {
                        mainViewModel.certifyStatus = 1
                        if (!TextUtils.isEmpty(t.data!!.drivingLicenseNumber) && !TextUtils.isEmpty(t.data!!.licencePlate)) {
                            //保存驾驶证号并广播车牌
                            SpUtils.put(mainViewModel.application, "LicenseId", t.data!!.drivingLicenseNumber ?: "")
                            val intent = Intent("userlicenceplate.action")
                            intent.putExtra("LicenseId", t.data!!.drivingLicenseNumber)
                            intent.putExtra("VehicleNo", t.data!!.licencePlate)
                            mainViewModel.application.sendBroadcast(intent)
                        }
                        mainViewModel.initDriverIndex(1)
                        mainViewModel.refreshStatus()
                    } else {
                        mainViewModel.certifyStatus = 3
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16388
                    }
                }
                4 -> run {
                    // Service type 4 is the only one that also sets certifyStatus on the driving
                    // error and pending cases, to 3 and 0.
                    if (t.data?.driving == 3) {
                        mainViewModel.certifyStatus = 3
                        mainViewModel.warningText.value = 16384//驾驶证错误
                    } else if (t.data?.driving == 0) {
                        mainViewModel.certifyStatus = 0
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16388//待审核
                    } else if (t.data?.driving == 1) {
                        mainViewModel.certifyStatus = 1
                        mainViewModel.initDriverIndex(1)
                        mainViewModel.refreshStatus()
                    } else {
                        // Any driving value other than 0, 1 or 3 is copied straight into
                        // certifyStatus, so a value of 2 stores certifyStatus 2.
                        mainViewModel.certifyStatus = t.data?.driving!!
                        mainViewModel.setPageIndex(t.data?.certifyId ?: 0)
                        mainViewModel.warningText.value = 16388
                    }
                }
                else -> {

                }
            }
            // Runs for every service type once the payload is non-null, including unmatched types
            // where certifyStatus keeps its earlier value.
            SpUtils.put(mainViewModel.application, AppConstants.certifyStatusKey(), mainViewModel.certifyStatus)
        }
    }
}
