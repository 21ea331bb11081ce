/*
 * Holds two Parcelable message types, Specially and its payload Data. All their fields are
 * nullable vars that default to null, so either can be built empty and filled field by field.
 */
package cn.seldenor.lpublic.data.jedis

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sp has no members of its own; it only scopes the nested classes, named Sp.Specially and Sp.Data.
 */
class Sp {

    /**
     * A trip's distance (socket id 30) or waiting time (id 31) for pricing; unset values are left
     * out of the message.
     */
    @Parcelize
    class Specially(
            var orderId: Int? = null,
            var id: Int? = null,
            var messageId: String? = null,
            var uid: Int? = null,
            var driver: Int? = null,
            var type: Int? = null,
            var data: Data? = null) : Parcelable

    @Parcelize
    class Data(
            var waitTime: Int? = null,
            var tenantId: Int? = null,
            var agentId: Int? = null,
            var cityCode: String? = null,
            var adCode: String? = null,
            var pricingModel: Int? = null,
            var startTime: Long? = null,
            var distance: Int? = null,
            var waitReachTime: Int? = null,
            var hawkEye: Int? = null,
            var lowSpeedDistance: Double? = null) : Parcelable
}
