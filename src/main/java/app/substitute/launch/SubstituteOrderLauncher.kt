/*
 * Opens the order detail activity on behalf of two service interfaces, and is marked
 * @ServiceProvider so AppJoint can supply it where those services are asked for.
 */
package app.substitute.launch

import android.app.Activity
import android.content.Intent
import android.location.Location
import app.service.OrderArriveService
import app.service.SubstituteService
import cn.seldenor.msubstitute.SubstituteOrderDetailActivity
import io.github.prototypez.appjoint.core.ServiceProvider

@ServiceProvider
class SubstituteOrderLauncher : SubstituteService, OrderArriveService {

    override fun getOrderDetailPageName(): String {
        // KClass.toString() yields "class " followed by the qualified name, so callers comparing
        // page names get that form.
        return SubstituteOrderDetailActivity::class.toString()
    }

    override fun openOrderDetail(activity: Activity, orderId: Int, location: Location, requestCode: Int) {
        val intent = Intent(activity, SubstituteOrderDetailActivity::class.java)
        // The target reads these extra keys; Location travels as a Parcelable, and the result
        // comes back under requestCode.
        intent.putExtra("orderId", orderId)
        intent.putExtra("location", location)
        activity.startActivityForResult(intent, requestCode)
    }

    /** A pushed order of service type 4 (designated driving), taken on the order push, goes to its trip screen. */
    override fun openOrder(activity: Activity, orderId: Int, location: Location, flag: Int) =
        openOrderDetail(activity, orderId, location, flag)
}
