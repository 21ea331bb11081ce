package com.bellano.module_person.base;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import app.api.ServiceRepository;
import cn.seldenor.lpublic.base.BaseViewModel;
import cn.seldenor.lpublic.data.database.bean.UserBean;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Base of the personal centre's view models, on its repository (ServiceRepository), under the names
 * its view models use: the one event LiveData of BaseViewModel (results, actions, UI events), the
 * click hooks (one click in 800 ms), strings, and the logged-in driver's uid and token.
 */
public class PersonalBaseViewModel extends BaseViewModel<ServiceRepository> {

    /** A call made with the logged-in driver: uid and "tokenType accessToken". */
    public interface TokenCallback {
        void run(long uid, @NonNull String token);
    }

    @NonNull
    @Override
    public Class<ServiceRepository> getRepositoryClass() {
        return ServiceRepository.class;
    }

    @NonNull
    public ServiceRepository getApiService() {
        return getRepository();
    }

    @NonNull
    public MutableLiveData<Integer> getResultLiveData() {
        return getEvent();
    }

    @NonNull
    public MutableLiveData<Integer> actionEvent() {
        return getEvent();
    }

    @NonNull
    public MutableLiveData<Integer> uiEvent() {
        return getEvent();
    }

    @NonNull
    public MutableLiveData<Integer> getLiveData() {
        return getEvent();
    }

    public boolean handleEvent(int id) {
        return getRepository().onClickView(id);
    }

    public boolean onClickEvent(int id) {
        return getRepository().onClickView(id);
    }

    public boolean canProceed(int id) {
        return getRepository().onClickView(id);
    }

    @NonNull
    public String getResString(@StringRes int id) {
        return application.getString(id);
    }

    @NonNull
    public String getString(@StringRes int id) {
        return application.getString(id);
    }

    /** Runs then on the main thread with the driver who logged in last; nothing without one. */
    public void withUserToken(@NonNull TokenCallback then) {
        Maybe.fromCallable(() -> (UserBean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> application.getDatabase().userDao().queryLastUser(c)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> then.run(user.getUid(), user.getTokenType() + " " + user.getAccessToken()),
                        e -> Log.e("PersonalBaseViewModel", "no user", e));
    }

    public void withToken(@NonNull TokenCallback then) {
        withUserToken(then);
    }

    public void requestWithToken(@NonNull TokenCallback then) {
        withUserToken(then);
    }
}
