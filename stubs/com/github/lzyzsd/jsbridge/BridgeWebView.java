// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, not served): a WebView whose page calls the
// handlers registered by name with WebViewJavascriptBridge.callHandler(name, data, callback). Each page that finishes
// loading gets that object, which hands the call to the app (BRIDGE.send, on the main thread); the handler's answer
// goes back to the page's callback. A name with no handler goes to the default handler.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static final String BRIDGE = "JsBridgeNative";
    private static final String PAGE_SIDE = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var calls={},n=0;window.WebViewJavascriptBridge={callHandler:function(name,data,cb){var id='cb_'+(++n);"
            + "calls[id]=cb;" + BRIDGE + ".send(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "answer:function(id,data){var cb=calls[id];delete calls[id];if(cb)cb(data);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})()";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Native(), BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl(PAGE_SIDE);
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** What the page's script reaches as window.JsBridgeNative (on a thread of the WebView's own). */
    public class Native {
        @JavascriptInterface
        public void send(String name, String data, String callbackId) {
            post(() -> {
                BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
                if (handler != null) handler.handler(data, answer -> evaluateJavascript("WebViewJavascriptBridge.answer("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null));
            });
        }
    }
}
