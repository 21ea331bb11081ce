/*
 * Holds one compile-time string constant, TAG.
 */
package app.trip.receiver

object MessageConstants {
    const val TAG = "MyMessageReceiver"
}
