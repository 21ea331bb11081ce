// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served): the answer to the page's call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
