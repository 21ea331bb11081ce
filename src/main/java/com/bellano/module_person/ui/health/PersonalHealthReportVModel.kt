/*
 * Holds the declaration form's state and drives its submission. Three observable texts are bound
 * from the view, while the page sets three answer codes and the photo path through the setters.
 * submit checks the form through missing(), then chains two calls inside withUserToken: the photo
 * upload, then the report, so the report carries the URL that the upload returned. A non-zero
 * result code from either call is posted to errorLiveData and ends the chain.
 */
package com.bellano.module_person.ui.health

import androidx.databinding.ObservableField
import app.util2.ToastUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.UpdateImageBean
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseViewModel

/**
 * Health declaration: the temperature, three yes/no answers (-1 until chosen; a yes to symptoms or to
 * contact needs its text), and the health code's photo. Click 1 picks the photo (4097); click 2 checks the
 * form, uploads the photo, then submits the declaration with its address, and closes the page (4098).
 */
class PersonalHealthReportVModel : PersonalBaseViewModel() {
    val temperature = ObservableField("")
    val symptom = ObservableField("")
    val contact = ObservableField("")
    /**
     * -1 means unanswered, and missing() treats any negative value that way. The value 1 is the
     * answer that makes the matching text required.
     */
    private var temperatureStatus = -1
    private var contactStatus = -1
    private var commitmentStatus = -1
    private var healthCodePath = ""

    fun setTemperatureStatus(status: Int) {
        temperatureStatus = status
    }

    fun setContactStatus(status: Int) {
        contactStatus = status
    }

    fun setCommitmentStatus(status: Int) {
        commitmentStatus = status
    }

    fun setHealthCodePath(path: String) {
        healthCodePath = path
    }

    override fun handleAction(id: Int): Boolean {
        // When the base class does not handle the id, this returns false too, and ids 1 and 2 are
        // ignored.
        if (!super.handleAction(id)) return false
        when (id) {
            1 -> actionEvent().value = 4097
            2 -> submit()
        }
        // Any id that the base accepts counts as handled here, even one other than 1 or 2.
        return true
    }

    /** What the form still lacks, as the text that asks for it; null when it is complete. */
    private fun missing(): Int? = when {
        temperature.get().isNullOrBlank() -> R.string.person_input_temperature
        // The first failing check wins, in this order. For example, a blank temperature with no
        // answers gives person_input_temperature, not person_answer_all.
        temperatureStatus < 0 || contactStatus < 0 || commitmentStatus < 0 -> R.string.person_answer_all
        temperatureStatus == 1 && symptom.get().isNullOrBlank() -> R.string.person_input_symptom
        contactStatus == 1 && contact.get().isNullOrBlank() -> R.string.person_input_contact
        healthCodePath.isEmpty() -> R.string.person_upload_health_code
        else -> null
    }

    private fun submit() {
        missing()?.let {
            ToastUtils.showToast(getApplication(), getResString(it))
            return
        }
        withUserToken { uid, token ->
            repository.uploadDrivingPhoto(token, healthCodePath).subscribe(object : BaseObserver<Results<UpdateImageBean>>() {
                override fun onSuccess(t: Results<UpdateImageBean>) {
                    if (t.code != 0) {
                        errorLiveData.value = t.msg
                        return
                    }
                    // The report is sent only after the upload succeeded. A missing data object or
                    // URL is sent as an empty string.
                    repository.submitHealthReport(token, uid.toString(), temperature.get()!!, temperatureStatus, symptom.get()!!,
                        contactStatus, contact.get()!!, t.data?.url ?: "", commitmentStatus)
                        .subscribe(object : BaseObserver<Results<Any>>() {
                            override fun onSuccess(t: Results<Any>) {
                                if (t.code != 0) {
                                    errorLiveData.value = t.msg
                                    return
                                }
                                ToastUtils.showToast(getApplication(), getResString(R.string.person_declare_success))
                                actionEvent().value = 4098
                            }
                        })
                }
            })
        }
    }
}
