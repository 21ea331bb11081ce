package cn.seldenor.lpublic.data.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class Sendpassenger {

    /**
     * The driver's position and trip state shown to the passenger (socket id 50); unset values are
     * left out of the message.
     */
    @Parcelize
    class SendpassengerBran(
            var id: Int? = null,
            var uid: Int? = null,
            var orderId: Int? = null,
            var driver: Int? = null,
            var messageId: String? = null,
            var type: Int? = null,
            var data: Data? = null) : Parcelable

    @Parcelize
    class Data(
            var speed: Float? = null,
            var direction: String? = null,
            var distance: Int? = null,
            var duration: Int? = null,
            var strokeStatus: Int? = null,
            var orderStatus: Int? = null,
            var price: String? = null,
            var lat: Double? = null,
            var lon: Double? = null,
            var time: Long? = null) : Parcelable
}
