// Stands in for Aliyun's remote log service (TLog, not served by any registry): a plain stand-in that writes
// each record to the device log (android.util.Log) instead of uploading it.
package com.alibaba.ha.adapter.service.tlog;

import android.util.Log;

public class TLogService {
    public static void logd(String module, String tag, String msg) {
        Log.d(module, tag + ": " + msg);
    }

    public static void loge(String module, String tag, String msg) {
        Log.e(module, tag + ": " + msg);
    }
}
