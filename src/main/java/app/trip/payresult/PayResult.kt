/*
 * Copies the resultStatus, result and memo entries of a raw string map into read-only properties.
 * Other keys are ignored, and a null map or a missing key leaves the matching property null.
 */
package app.trip.payresult

import android.text.TextUtils

/**
 * 支付返回结果
 */
class PayResult(rawResult: Map<String, String>?) {

    /**
     * @return the resultStatus
     */
    var resultStatus: String? = null
        private set
    /**
     * @return the memo
     */
    var memo: String? = null
        private set
    /**
     * @return the result
     */
    var result: String? = null
        private set

    init {
        if (rawResult != null) {
            // TextUtils.equals compares by content, so each known key is matched exactly once per
            // map.
            for (key in rawResult.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult[key]
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult[key]
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult[key]
                }
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
