/*
 * Shows a centred, non-cancellable pop-up that pages through a list of PopAd items in a banner
 * with an IndicatorView. The list goes in through the secondary constructor or newInstance and is
 * stored in the arguments bundle. The images getter reads it back when initBanner builds the
 * AdvertingAdapter. onStart sizes and styles the window each time the dialog becomes visible, and
 * event 4112 closes it.
 */
package cn.seldenor.kuaichedaijia.driver.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

import cn.seldenor.kuaichedaijia.driver.AdvertingAdapter
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.kuaichedaijia.driver.databinding.DialogAdvertisingBinding
import cn.seldenor.kuaichedaijia.driver.fragment.MainBaseFragment
import cn.seldenor.kuaichedaijia.driver.viewmodel.dialog.AdvertingDialogModel
import cn.seldenor.lpublic.data.entry.data.main.PopAd

import com.to.aboomy.pager2banner.IndicatorView

import app.common.base.util.WindowUtil as WindowUtils

/**
 * Pop-up ad dialog that pages through the PopAd list it receives in its constructor, shown in a
 * banner. The list travels in the arguments, so a dialog the system re-creates keeps it.
 */
class AdvertingDialog() : MainBaseFragment<AdvertingDialogModel, DialogAdvertisingBinding>() {
    /**
     * Read from the arguments on every access; with no arguments or no "images" entry it yields an
     * empty list, so the adapter gets no pages rather than a null.
     */
    private val images: List<PopAd> get() = arguments?.getParcelableArrayList<PopAd>("images").orEmpty()

    override fun getViewModelClass(): Class<AdvertingDialogModel> = AdvertingDialogModel::class.java

    constructor(mIma:List<PopAd>) : this() {
        // The list is copied into an ArrayList so the bundle holds its own list, which the images
        // getter reads back with getParcelableArrayList.
        arguments = bundleOf("images" to ArrayList(mIma))
    }
    override fun initData(savedInstanceState: Bundle?) {
        getBinding().model = viewModel
    }


    override fun onEvent(what: Int) {
        super.onEvent(what)
        when(what){
            4112 ->{
                // Closes the underlying Dialog; since onStart turns off back-key and outside-touch
                // cancelling, this event is how the ad goes away.
                dialog?.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                // These calls resolve to the Dialog from the outer run, because Window has no such
                // methods.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setBackgroundDrawableResource(android.R.color.transparent)
                var attributes = attributes
                attributes.gravity = Gravity.CENTER
                attributes.windowAnimations = R.style.public_DialogOpenAnimation3
                // The gravity and animation edits take effect only once passed back through
                // setAttributes.
                setAttributes(attributes)
                var d = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(d)
                // The window is 72% of the screen width, truncated: a 1080 px wide display gives
                // 777 px (777.6 cut down), while the height wraps the content.
                var widthWindow = d.widthPixels
                //计算得出宽度
                var width = (widthWindow * 0.72).toInt()
                //设置宽高
                setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                WindowUtils.adjustWindow(this)
            }
        }
    }

    override fun initBanner() {
         val indicatorView = IndicatorView(requireContext())
             .b(1f)
             .a(2f)
             .d(3f)
             .c(2f)
             .c(0)
             .a(Color.GRAY)
             .b(Color.WHITE)
        // Banner pages come from the list given to the constructor, kept in the arguments bundle.
        val adapter = AdvertingAdapter(requireContext(), images)
       getBinding().ivAdvertising
           .a(true)
           .a(5000L)
           .setIndicator(indicatorView)
           .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
           .setAdapter(adapter)
    }

    /**
     * Uses the class's string form as the fragment tag, so every AdvertingDialog shares one tag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, AdvertingDialog::class.toString())
    }

    companion object Factory {
        fun newInstance(
            mIma: List<PopAd>
        ): AdvertingDialog{
           return AdvertingDialog(mIma)
        }
    }

    override fun getLayout(): Int = R.layout.dialog_advertising

    override fun init() {
    }

}
