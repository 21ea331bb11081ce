/*
 * Declares one callback that receives a progress value as a Double.
 */
package app.callback

interface ProgressCallback {
    fun onProgress(progress:Double)
}
