/*
 * Shows a guide page in a WebView that is built in code and inserted into the layout's container,
 * with a progress bar that tracks the load. init creates and configures the view, and loadPageUrl
 * relies on it already existing. The view model posts action 4128, which handleAction turns into a
 * GuidePopup. onDestroy clears the cache and releases the view.
 */
package com.bellano.module_person.ui.guide

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import app.shared.common.popup.GuidePopup
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonOrderGuideBinding

class OrderGuideFragment : PersonalBaseFragment<OrderGuideViewModel, PersonOrderGuideBinding>() {

    /**
     * Null until init runs and again after onDestroy; the !! uses outside that window throw.
     */
    var webView: WebView? = null

    override fun getLayout(): Int {
        return R.layout.person_order_guide
    }

    override fun init() {
        setTitle(getString(R.string.person_order_popup))
        webView = WebView(requireContext())
        // Height 0 with weight 1 lets the WebView take whatever space its siblings in the
        // LinearLayout leave over.
        webView!!.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0).apply {
            weight = 1.0f
        }
        // Index 1 places it after the container's first child rather than at the end.
        binding.llContainer.addView(webView, 1)
        webView!!.configureWebSettings()
        webView!!.webViewClient = OrderGuideWebViewClient()
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.pbLoadProgress.progress = newProgress
                // The bar hides once progress reaches 100 and shows again when a later load
                // reports less.
                binding.pbLoadProgress.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun WebView.configureWebSettings() {
        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            setNeedInitialFocus(false)
            setSupportMultipleWindows(false)
        }
    }

    override fun loadPageUrl() {
        webView!!.loadUrl("https://api.driving-service.example/user/ad/pageOtherVice/12?tenantId=18")
    }

    override fun getViewModelClass(): Class<OrderGuideViewModel> {
        return OrderGuideViewModel::class.java
    }

    override fun bindViewModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun handleAction(action: Int) {
        super.handleAction(action)
        when (action) {
            // Matches the value OrderGuideViewModel posts for view 1.
            4128 -> {
                showGuidePopup()
            }
        }
    }

    /**
     * 展示弹窗
     */
    private fun showGuidePopup() {
        GuidePopup(requireContext()).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard makes a second onDestroy, or one before init, do nothing, and nulling the
        // field stops later use of the destroyed view.
        if (webView != null) {
            webView!!.clearCache(true)
            webView!!.destroy()
            webView = null
        }
    }
}
