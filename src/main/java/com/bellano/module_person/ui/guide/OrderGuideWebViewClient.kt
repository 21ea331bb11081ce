/*
 * Keeps every link followed in the WebView inside that same view by loading it there and reporting
 * the navigation as handled.
 */
package com.bellano.module_person.ui.guide

import android.webkit.WebView
import android.webkit.WebViewClient

class OrderGuideWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
