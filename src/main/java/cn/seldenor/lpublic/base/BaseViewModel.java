package cn.seldenor.lpublic.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.constants.AppConstants;
import app.trip.api.BaseRepository;
import app.util2.SpUtils;
import cn.seldenor.lpublic.data.database.bean.UserBean;
import cn.seldenor.lpublic.data.entry.Results;
import cn.seldenor.lpublic.data.entry.data.WebViewBean;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the view models (made by the default factory, so no-arg), on the app's Application: the repository that
 * getRepositoryClass names, one event LiveData that the screens observe, under each name the
 * view models use, and one message LiveData that the screens show as a toast.
 */
public abstract class BaseViewModel<R extends BaseRepository> extends ViewModel {

    /** The app, as the view models read it (application). */
    public final BaseApplication application = BaseApplication.instance();
    private final MutableLiveData<Integer> event = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final ObservableField<String> dialogTitle = new ObservableField<>();
    private final R repository;

    public BaseViewModel() {
        try {
            repository = getRepositoryClass().getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @NonNull
    public abstract Class<R> getRepositoryClass();

    @SuppressWarnings("unchecked")
    @NonNull
    public <T extends Application> T getApplication() {
        return (T) application;
    }

    @NonNull
    public R getRepository() {
        return repository;
    }

    @NonNull
    public R getApi() {
        return repository;
    }

    /** Hands each event to handler once: cleared when handled, it is not handed again to a re-created screen. */
    public void observeEvents(@NonNull LifecycleOwner owner, @NonNull Observer<Integer> handler) {
        event.observe(owner, code -> {
            if (code == null) return;
            event.setValue(null);
            handler.onChanged(code);
        });
    }

    @NonNull
    public MutableLiveData<Integer> getActionLiveData() {
        return event;
    }

    @NonNull
    public MutableLiveData<Integer> getUiEvent() {
        return event;
    }

    @NonNull
    public MutableLiveData<Integer> getEvent() {
        return event;
    }

    @NonNull
    public MutableLiveData<String> getErrorLiveData() {
        return error;
    }

    @NonNull
    public MutableLiveData<String> getToast() {
        return error;
    }

    /** The title of a dialog's top bar (cert_layout_top_dialog). */
    @NonNull
    public ObservableField<String> getDialogTitle() {
        return dialogTitle;
    }

    /**
     * A click on a bound view, under the names the view models override: false for one within
     * 800 ms of the last one taken (the repository's click filter, which also posts -1 as 258).
     */
    public boolean handleAction(int id) {
        return repository.onClickView(id);
    }

    public boolean onClick(int id) {
        return repository.onClickView(id);
    }

    public boolean onAction(int id) {
        return repository.onClickView(id);
    }

    public boolean onDialogAction(int id) {
        return repository.onClickView(id);
    }

    /** The screen is shown (again). */
    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        onDestroy();
    }

    /**
     * Loads the page named typeName, stores its address and title where SeldenorWebView reads
     * them, and posts 12336 for the screen to open it.
     */
    public void openAgreementPage(int type, String typeName) {
        repository.getPageOtherVice(typeName).subscribe(new BaseObserver<Results<WebViewBean>>(event, true) {
            @Override
            public void onSuccess(@NonNull Results<WebViewBean> results) {
                if (results.getCode() != 0 || results.getData() == null) {
                    error.setValue(results.getMsg());
                    return;
                }
                SpUtils.INSTANCE.put(application, AppConstants.typeUrl, results.getData().getUrl());
                SpUtils.INSTANCE.put(application, AppConstants.typeTitle, results.getData().getName());
                event.setValue(12336);
            }
        });
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    public interface ResultCallback {
        void onResult();
    }

    public interface Callback {
        void run();
    }

    public void handleResults(Results<?> results, Callback callback) {
        dispatch(results, callback::run);
    }

    public void dispatchResults(Results<?> results, SuccessCallback callback) {
        dispatch(results, callback::onSuccess);
    }

    public void dispatchResults(Results<?> results, ResultCallback callback) {
        dispatch(results, callback::onResult);
    }

    public void delegateResult(Results<?> results, SuccessCallback callback) {
        dispatch(results, callback::onSuccess);
    }

    /**
     * Code 0 runs then; a login answer (its token at the top level, the user's uid and userName in
     * data) first stores the user who logged in. Another code shows msg.
     */
    private void dispatch(Results<?> results, Runnable then) {
        if (results.getCode() != 0) {
            error.setValue(results.getMsg());
            return;
        }
        if (results.getAccess_token() == null) {
            then.run();
            return;
        }
        JsonObject data = new Gson().toJsonTree(results.getData()).getAsJsonObject();
        UserBean user = new UserBean(data.get("uid").getAsLong(), results.getToken_type(), results.getAccess_token(),
                data.get("userName").getAsString());
        Completable.fromAction(() -> BaseApplication.instance().getDatabase().userDao().insert(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(then::run);
    }
}
