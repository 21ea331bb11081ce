/*
 * Runs an invitation screen that binds PersonalRecommendVModel to its layout and fills the view
 * model's label list from its business types in initData before requesting data. It then reacts to
 * integer event codes passed to onEvent. Those codes close the activity, open the invitation
 * record list, open agreement or web pages, or share the view model's title, content and url. They
 * can also show a QR code from the view model or save the top background view as a JPEG in the
 * shared image collection. Saving first asks for storage permissions and only draws and writes the
 * image once the callback reports every one granted.
 */
package com.bellano.module_person.ui.recommend

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast
import app.permission.request.PermissionRequester
import app.core.util.helper.BitmapUtils
import app.util2.ToastUtils
import app.core.util.helper.showQrCode
import cn.seldenor.lpublic.SeldenorWebView
import com.base.share.util.ShareUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonFragmentRecommBinding
import com.bellano.module_person.ui.simple.SimpleClazzEntity
import com.bellano.module_person.ui.simple.SimpleFragmentActivity
import g.k.a.i_2
import g.k.a.n0
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class RecommendFragment : PersonalBaseFragment<PersonalRecommendVModel, PersonFragmentRecommBinding>() {

    override fun getLayout() = R.layout.person_fragment_recomm

    override fun bindViewModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun getViewModelClass(): Class<PersonalRecommendVModel> {
        return PersonalRecommendVModel::class.java
    }

    override fun init() {
    }

    /**
     * The base class handles the code first, and then this dispatches on it; any code not listed
     * here does nothing further in this fragment.
     */
    override fun onEvent(code: Int) {
        super.onEvent(code)
        when (code) {
            // 返回
            4112 -> requireActivity().finish()
            // 邀请明细
            4114 -> {
                // Opens RecommendRecordFragment inside SimpleFragmentActivity, where invitation
                // records are listed by tab.
                SimpleFragmentActivity.start(requireContext(), SimpleClazzEntity(RecommendRecordFragment::class.java))
            }
            // 分享规则
            4115 -> {
                viewModel.openAgreementPage(1,"Ruledetails")
            }

            // 分享获取奖励
            4116 -> {
                // Shares viewModel.url together with viewModel.title and viewModel.content,
                // passing R.mipmap.icon as the image.
                ShareUtils.shareUrlForPlatformByUMShare(requireActivity(), viewModel.title, R.mipmap.icon, viewModel.content, viewModel.url)
            }
            // 保存图片
            4113 -> requestPermissionAndSaveScreenshot()
            // 显示二维码
            4098->{
                // Renders viewModel.qrCode into the ivShareCode image view before the view model's
                // statLabels are passed on.
                showQrCode(binding.ivShareCode, viewModel.qrCode)
                onPermissionsResult(viewModel.statLabels)
            }
            // 打开规则网页
            12336 -> SeldenorWebView.start(requireContext(), 1)
        }
    }

    /**
     * Asks for both storage permissions, then captures viewTopBg and inserts it into MediaStore
     * only when the result reports all granted; otherwise it shows the storage permission
     * explanation.
     */
    private fun requestPermissionAndSaveScreenshot() {
        // The explanation text is looked up before the request so the denial branch of the
        // callback can show it.
        val message = getString(R.string.person_text_desc_permission_storage)
        n0.c(requireActivity())
            .a(Manifest.permission.READ_EXTERNAL_STORAGE)
            .a(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .a(PermissionRequester(requireActivity(), 3))
            .b()
            .a(object : i_2 {
                override fun b(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // Allocates a bitmap the size of viewTopBg at 4 bytes per pixel, so 1080 x
                        // 600 takes 2,592,000 bytes; the view must already be laid out, because
                        // createBitmap throws for a zero width or height.
                        val bitmap = Bitmap.createBitmap(binding.viewTopBg.width, binding.viewTopBg.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // Draws the view's current content into the bitmap, so the saved image
                        // matches what is on screen at that moment.
                        binding.viewTopBg.draw(canvas)

                        // The millisecond timestamp keeps names distinct between saves made at
                        // different moments.
                        val fileName = "Screenshot_${System.currentTimeMillis()}.jpg"
                        val values = ContentValues().apply {
                            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                            // RELATIVE_PATH exists only from Android Q on; below that the column
                            // is not set and MediaStore's default image location applies.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                            }
                        }
                        val resolver = requireActivity().contentResolver
                        // insert can return null; in that case the let block below is skipped, so
                        // no file is written and no success message appears.
                        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        try {
                            uri?.let {
                                // use closes the stream even if compress throws; quality 100 is
                                // the highest JPEG quality setting.
                                resolver.openOutputStream(it)?.use { stream ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                }
                                Log.e("LOG_LABEL", "Image saved to gallery: $it")
                                ToastUtils.show(requireContext(), R.string.person_save_successfully)
                            }
                        } catch (e: Exception) {
                            Log.e("LOG_LABEL", "Save screenshot failed: ${e.message}")
                            // Removes the row that insert created, so a failed write leaves no
                            // empty entry in the gallery.
                            uri?.let { resolver.delete(it, null, null) }
                            // Falls back to toString when the exception has no localized message.
                            Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun a(permissions: MutableList<String>, flag: Boolean) {
                }

            })
    }

    private fun saveScreenshotWithRxPermissions() {
        val message = getString(R.string.person_text_desc_permission_storage)
        val compositeDisposable = CompositeDisposable()
        // Requests both permissions in one call; RxPermissions emits a single boolean that is true
        // only if both are granted.
        val permication = RxPermissions(this).request(*arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        // Both branches draw viewTopBg into a fresh bitmap, pass it to BitmapUtils.saveBitmap and
        // show the success message on grant, or the storage explanation on denial.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permication.subscribe {
                if (it) {
                    val shareBitmap = Bitmap.createBitmap(binding.viewTopBg.width, binding.viewTopBg.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(shareBitmap)
                    binding.viewTopBg.draw(canvas)

                    BitmapUtils.saveBitmap(requireContext(), shareBitmap)
                    ToastUtils.show(requireContext(), R.string.person_save_successfully)
                } else {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }.addTo(compositeDisposable)
        } else {
            permication.subscribe {
                if (it) {
                    val shareBitmap = Bitmap.createBitmap(binding.viewTopBg.width, binding.viewTopBg.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(shareBitmap)
                    binding.viewTopBg.draw(canvas)

                    BitmapUtils.saveBitmap(requireContext(), shareBitmap)
                    ToastUtils.show(requireContext(), R.string.person_save_successfully)
                } else {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }.addTo(compositeDisposable)
        }
    }

    private fun onPermissionsResult(deniedPermissions: List<String>) {
    }

    /**
     * Rebuilds the label list on each call: clearing first keeps repeated calls from duplicating
     * entries, "all" always comes first, and one label follows per matching business type in fixed
     * order, so types containing only "2" and "5" give all, specially, taxi.
     */
    override fun initData() {
        viewModel.labels.clear()
        viewModel.labels.add(getString(R.string.personal_all))
        if (viewModel.businessType.contains("2")) {
            viewModel.labels.add(getString(R.string.public_specially))
        }
        if (viewModel.businessType.contains("4")) {
            viewModel.labels.add(getString(R.string.public_substitute))
        }
        if (viewModel.businessType.contains("5")) {
            viewModel.labels.add(getString(R.string.public_taxi))
        }
        if (viewModel.businessType.contains("6")) {
            viewModel.labels.add(getString(R.string.public_city_bus))
        }
        if (viewModel.businessType.contains("7")) {
            viewModel.labels.add(getString(R.string.public_errand))
        }
        // The adapter wraps viewModel.labels itself, with person_item_setvicetype for the closed
        // item and the platform dropdown layout for the open list.
        val type = ArrayAdapter(requireContext(), R.layout.person_item_setvicetype, viewModel.labels)
        type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Called only after the label list has been rebuilt above.
        viewModel.httpFeedback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
