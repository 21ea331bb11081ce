package cn.seldenor.lpublic.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util2.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of a repository call: every answer goes to onNext, onSuccess, onResult and onResultSuccess,
 * which check its code themselves. A failed call is logged, and shown when showError is set.
 */
abstract class BaseObserver<T : Any>(liveData: MutableLiveData<*>? = null, private val showError: Boolean = true) : Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        onSuccess(t)
        onResult(t)
        onResultSuccess(t)
    }

    open fun onSuccess(t: T) {}

    open fun onResult(t: T) {}

    open fun onResultSuccess(t: T) {}

    override fun onError(e: Throwable) {
        Log.e("BaseObserver", "request failed", e)
        if (showError) {
            ToastUtils.show(BaseApplication.instance(), e.message ?: e.toString())
        }
    }

    override fun onComplete() {}
}
