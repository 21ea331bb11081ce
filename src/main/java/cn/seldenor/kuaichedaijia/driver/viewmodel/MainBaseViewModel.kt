package cn.seldenor.kuaichedaijia.driver.viewmodel

import androidx.lifecycle.MutableLiveData
import app.remote.RemoteRepository
import cn.seldenor.lpublic.base.BaseViewModel

/**
 * Base of the app module's view models, on the app's repository.
 */
open class MainBaseViewModel : BaseViewModel<RemoteRepository>() {

    override fun getRepositoryClass(): Class<RemoteRepository> = RemoteRepository::class.java

    fun getEventLiveData(): MutableLiveData<Int> = uiEvent

    /** The app's repository, as the view models call it. */
    val apiService: RemoteRepository get() = repository

    /** A click on a bound view [viewId]: false for one within 800 ms of the last one taken. */
    open fun onClickView(viewId: Int): Boolean = repository.onClickView(viewId)

    fun repository(): RemoteRepository = repository

    fun navigationEvent(): MutableLiveData<Int> = uiEvent
}
