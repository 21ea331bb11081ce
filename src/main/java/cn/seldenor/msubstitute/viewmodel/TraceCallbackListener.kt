/*
 * Implements the trace SDK's OnTraceListener with an empty body for each overridden callback.
 * Registering it meets the interface and ignores trace, gather and push events along with their
 * error numbers.
 */
package cn.seldenor.msubstitute.viewmodel

import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage

class TraceCallbackListener : OnTraceListener {
    override fun onInitBOSCallback(errorNo: Int, message: String) {

    }

    override fun onBindServiceCallback(errorNo: Int, message: String) {

    }

    override fun onStartTraceCallback(errorNo: Int, message: String) {

    }

    override fun onPushCallback(type: Byte, pushMessage: PushMessage) {
    }

    override fun onStopTraceCallback(i: Int, s: String) {}

    override fun onStartGatherCallback(i: Int, s: String) {}

    override fun onStopGatherCallback(i: Int, s: String) {}
}
