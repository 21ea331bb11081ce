/*
 * Drives a health declaration form whose three yes/no radio groups write 1 or 0 into
 * PersonalHealthReportVModel, and two of them show a text field only for yes. Action 4097 starts a
 * storage permission chain, and one of its callbacks opens an image selector for a single picture.
 * Action 4098 finishes the activity. The picked image comes back with request code 16448 and is
 * compressed, and the compressed file's path is shown in ivUpdateMa and stored in the view model.
 */
package com.bellano.module_person.ui.health

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.DebugLog
import app.shared.common.util.compress.compressImage
import app.permission.request.PermissionRequester
import app.shared.picker.selector.ImageSelector
import cn.seldenor.lpublic.config.loadImage
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonFragmentDeclarationHealthInformationBinding
import g.k.a.i_2
import g.k.a.n0
import java.io.File

class PersonalHealthReportFragment : PersonalBaseFragment<PersonalHealthReportVModel, PersonFragmentDeclarationHealthInformationBinding>() {

    override fun getLayout() = R.layout.person_fragment_declaration_health_information

    /**
     * Left empty because the form is wired in loadPageUrl.
     */
    override fun init() {
    }

    override fun loadPageUrl() {
        setTitle(getString(R.string.person_health_declaration), false)
        // Each listener reads the buttons' checked state rather than checkedId, so if neither
        // button is checked the status and the field stay unchanged.
        binding.radioGroupTemperature.setOnCheckedChangeListener { group, checkedId ->
            if (binding.radioTemperatureYes.isChecked) {
                viewModel.setTemperatureStatus(1)
                binding.etPleaseFillInYourSymptom.visibility = View.VISIBLE
            }
            if (binding.radioTemperatureNo.isChecked) {
                viewModel.setTemperatureStatus(0)
                // Clearing the text before hiding it means that switching to no discards any
                // symptoms already typed.
                binding.etPleaseFillInYourSymptom.setText("")
                binding.etPleaseFillInYourSymptom.visibility = View.GONE
            }
        }
        binding.radioGroupContact.setOnCheckedChangeListener { group, checkedId ->
            if (binding.radioContactYes.isChecked) {
                viewModel.setContactStatus(1)
                binding.etPleaseFillInYourContact.visibility = View.VISIBLE
            }
            if (binding.radioContactNo.isChecked) {
                viewModel.setContactStatus(0)
                binding.etPleaseFillInYourContact.setText("")
                binding.etPleaseFillInYourContact.visibility = View.GONE
            }
        }
        // Commitment has no text field, so only the status is recorded.
        binding.radioGroupCommitment.setOnCheckedChangeListener { group, checkedId ->
            if (binding.radioCommitmentYes.isChecked) {
                viewModel.setCommitmentStatus(1)
            }
            if (binding.radioCommitmentNo.isChecked) {
                viewModel.setCommitmentStatus(0)
            }
        }
    }

    override fun getViewModelClass() = PersonalHealthReportVModel::class.java

    override fun bindViewModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun handleAction(action: Int) {
        when (action) {
            // The chain is given both storage permission names and a PermissionRequester built
            // with code 1, and then the callback object.
            4097 -> {
                n0.c(requireActivity())
                        .a(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .a(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .a(PermissionRequester(requireActivity(), 1))
                        .b().a(object : i_2 {
                            override fun b(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                // The selector opens only when b is called with doNotAskAgain
                                // true; other calls of b and any call of a do nothing.
                                if (doNotAskAgain)
                                    // onActivityResult matches request code 16448 to take the
                                    // picked image, and maxSelectCount 1 keeps the result list to
                                    // at most one path.
                                    ImageSelector.with(requireActivity())
                                            .requestCode(16448)
                                            .statusBarColor(ContextCompat.getColor(requireActivity(), R.color.public_app_color))
                                            .titleBarColor(ContextCompat.getColor(requireActivity(), R.color.public_app_color))
                                            .title(getString(R.string.person_health_code_of_the_day))
                                            .maxSelectCount(1)
                                            .spanCount(3)
                                            .showCamera(false)
                                            .start()
                            }

                            override fun a(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            }
                        })
            }
            4098 -> {
                requireActivity().finish()
            }
        }
        // The base handler runs after the local cases, including 4097 and 4098.
        super.handleAction(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            16448 -> {
                // Canceled selections are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    val context = requireContext()
                    val selectList = ImageSelector.obtainResult(data)
                    // Takes the first path, which fits maxSelectCount 1; an empty list makes this
                    // index throw.
                    val imagePath = selectList[0]
                    // compressImage reports through the n.a.a.e.a callback, and the form changes
                    // only in onSuccess.
                    compressImage(context, File(imagePath), object : n.a.a.e.a {
                        override fun onStart() {
                            if (DebugLog.isEnabled()) {
                                Log.e("GLOBL_LOG_PREFIX-->" + PersonalHealthReportFragment::class.simpleName,
                                        "Compress Start")
                            }
                        }

                        override fun onSuccess(file: File?) {
                            binding.tvUpdate.visibility = View.GONE
                            // A null file falls back to an empty path for both the image and the
                            // view model, while tvUpdate is hidden either way.
                            binding.ivUpdateMa.loadImage(file?.absolutePath ?: "")
                            viewModel.setHealthCodePath(file?.absolutePath ?: "")
                        }

                        // Start and error are only logged, and only when DebugLog is enabled;
                        // after an error the form keeps its previous image.
                        override fun onError(e: Throwable?) {
                            val message = "Compress Error \uff1a$e"
                            if (DebugLog.isEnabled()) {
                                Log.e("GLOBL_LOG_PREFIX-->" + PersonalHealthReportFragment::class.simpleName,
                                        message)
                            }
                        }
                    })
                }
            }
        }
    }

}
