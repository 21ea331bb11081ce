/*
 * Hosts a BridgeWebView that loads the account-cancellation web page and exposes native handlers
 * to its JavaScript. initData turns on JavaScript and DOM storage, loads pageUrl, then registers
 * named handlers: setNewcomer replies with stored phone, uid and token as JSON, logout clears
 * local user data and opens login, and closeHtmk closes the screen. Calls with no registered name
 * go to DefaultHandler. onResult closes the host activity when the view model posts 2 after a
 * successful submission.
 */
package com.bellano.module_person.ui.setting.cancellation

import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.JsonObject
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonFragmentCancellationBinding
import app.common.base.navigation.LoginNavigator
import app.util2.SpUtils
import app.locator.ServiceLocator
import cn.seldenor.lpublic.base.BaseApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 功能描述：注销账户
 */
class CancellationFragment : PersonalBaseFragment<CancellationVModel, PersonFragmentCancellationBinding>() {

    private val pageUrl = "https://webview.example/pages/#/pages/commonLogout/index"

    /**
     * 判断当前页面是否与注销页同源
     */
    private fun isPageOrigin(url: String?): Boolean {
        if (url == null) return false
        val current = Uri.parse(url)
        val page = Uri.parse(pageUrl)
        // Only scheme, host and port are compared, so a page on the same host under another path
        // or hash route still matches. Uri.getPort gives -1 when no port is written, so a URL with
        // an explicit port does not match pageUrl.
        return current.scheme == page.scheme && current.host == page.host && current.port == page.port
    }

    /**
     * 处理web端未指定Handler的调用
     */
    private object DefaultHandler : BridgeHandler {
        /**
         * Logs the raw payload and always replies with the same fixed text; function is
         * dereferenced with !!, so a null callback throws.
         */
        override fun handler(data: String?, function: CallBackFunction?) {
            Log.e("UserProtocolActivity", "DefaultHandler接收全部来自web的数据：$data")
            function!!.onCallBack("DefaultHandler收到Web发来的数据，回传数据给你")
        }
    }

    override fun initData(bundle: Bundle?) {
        showTitleBar(false)
        getBinding().setViewModel(getViewModel())

        // requireView throws if the fragment has no view yet, so initData must run after the view
        // is created.
        val userAgentSettings = requireView().findViewById<BridgeWebView>(R.id.bridge_web_view).getSettings()

        //启用DOM存储
        userAgentSettings.setDomStorageEnabled(true)
        // JavaScript must be on for the page to reach any of the bridge handlers registered below.
        userAgentSettings.setJavaScriptEnabled(true)
        requireView().findViewById<BridgeWebView>(R.id.bridge_web_view).loadUrl(pageUrl)


        requireView().findViewById<BridgeWebView>(R.id.bridge_web_view).setDefaultHandler(DefaultHandler)

        //设置新用户
        requireView().findViewById<BridgeWebView>(R.id.bridge_web_view).registerHandler("setNewcomer", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                val webView = requireView().findViewById<BridgeWebView>(R.id.bridge_web_view)
                // The URL is read when the call arrives, so a frame that has navigated to another
                // origin gets an empty "{}" instead of credentials.
                if (!isPageOrigin(webView.url)) {
                    function?.onCallBack(JsonObject().toString())
                    return
                }
                //获取数据
                val webData = JsonObject()
                // Missing keys fall back to "", so the page then receives empty fields; the casts
                // assume these values were stored as strings.
                val phone = SpUtils.getValue(getHostActivity(), "userBeanPhone", "") as String
                val uid = SpUtils.getValue(getHostActivity(), "userBeanUid", "") as String
                val token = SpUtils.getValue(getHostActivity(), "userBeanToken", "") as String
                webData.addProperty("phone", phone)
                webData.addProperty("uid", uid)
                webData.addProperty("token", token)
                webData.addProperty("type", "3")
                Log.e("JsonObject", "webData---------")

                // 返回数据给js
                function!!.onCallBack(webData.toString())
            }

        })

        //退出登录，清除本地用户数据
        requireView().findViewById<BridgeWebView>(R.id.bridge_web_view).registerHandler("logout", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                Log.e("logout", "指定Handler接收来自web的数据：$data")
                // deleteAll runs on GlobalScope, which is not tied to this fragment, so it may
                // still be running after the activity finishes.
                GlobalScope.launch {
                    BaseApplication.getInstance().getDatabase().userDao().deleteAll()
                }
                SpUtils.remove(requireContext(), "loginLog")

                // The login screen is started first and the host activity is finished after, so
                // the user ends up on login.
                ServiceLocator.get(LoginNavigator::class.java).openLogin(requireActivity())
                requireActivity()?.finish()
            }
        })

        //关闭页面
        requireView().findViewById<BridgeWebView>(R.id.bridge_web_view).registerHandler("closeHtmk", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                Log.e("closeHtmk", "指定Handler接收来自web的数据：$data")
                requireActivity()?.finish()
            }
        })

    }


    override fun getViewModelClass(): Class<CancellationVModel> = CancellationVModel::class.java


    override fun getLayout(): Int {

        return R.layout.person_fragment_cancellation
    }

    override fun init() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadFinished() {}

    override fun onResult(flag: Int) {
        // Flag 2 is what CancellationVModel posts after the server returns code 0; other flags
        // only reach the base handler.
        if (flag == 2) {
            requireActivity().finish()
        }
        super.onResult(flag)
    }
}
