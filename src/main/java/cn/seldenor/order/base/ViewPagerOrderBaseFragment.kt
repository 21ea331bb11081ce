/*
 * Base for order pages inside a view pager that adds a phone-call helper. It dials at once when
 * CALL_PHONE is granted. Otherwise it requests the permission through RxPermissions and tries
 * again once the user answers. The request subscriptions live in a lazily created
 * CompositeDisposable, which is cleared in onDestroy.
 */
package cn.seldenor.order.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri

import androidx.databinding.ViewDataBinding

import app.util2.ToastUtils
import app.driver.order.OrderViewModel

import cn.seldenor.lpublic.base.ViewPagerBaseFragment
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

abstract class ViewPagerOrderBaseFragment<A : OrderBaseViewModel, B : ViewDataBinding> :
    ViewPagerBaseFragment<A, OrderViewModel, B>() {
    private var disposables: CompositeDisposable? = null

    @SuppressLint("MissingPermission")
    fun callPhone(phone: String) {
        if (RxPermissions(this).isGranted(Manifest.permission.CALL_PHONE)) {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        } else {
            // The container is created on the first permission request only, and later requests
            // reuse it.
            disposables ?: let {
                disposables = CompositeDisposable()
            }
            val disposable = RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(Consumer {
                    if (!it) {
                        // On denial a toast is shown and no call is made.
                        ToastUtils.show(requireActivity(), R.string.order_call_permit)
                        return@Consumer
                    }
                    // On grant this re-enters callPhone, which now finds the permission granted
                    // and dials.
                    callPhone(phone)
                })
            disposable.addTo(disposables!!)
        }
    }

    override fun onDestroy() {
        // Clearing disposes any pending permission subscriptions before the base teardown, so no
        // result reaches a destroyed fragment.
        disposables?.clear()
        super.onDestroy()
    }
}
