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
}
