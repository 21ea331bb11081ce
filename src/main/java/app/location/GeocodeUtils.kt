package app.location

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import java.io.IOException

/**
 * Reverse geocoding (the map SDK's, here Android's Geocoder): the address of a place, handed to the
 * callback on the main thread as its area code (the address's extra "adcode"), name and address line.
 */
object GeocodeUtils {
    fun reverseGeocode(context: Context, maxResults: Int, lat: Double, lon: Double, callback: (String, String, String) -> Unit) {
        Thread {
            @Suppress("DEPRECATION")
            val address = try {
                Geocoder(context).getFromLocation(lat, lon, maxResults)?.firstOrNull()
            } catch (e: IOException) {
                null
            } ?: return@Thread
            Handler(Looper.getMainLooper()).post {
                callback(address.extras?.getString("adcode") ?: "", address.featureName ?: "", address.getAddressLine(0) ?: "")
            }
        }.start()
    }
}
