package cn.seldenor.lpublic.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.trip.api.BaseRepository;

/**
 * Base of the view models (made by the default factory, so no-arg), on the app's Application: the repository that
 * getRepositoryClass names, and one event LiveData that the screens observe, under each name the
 * view models use.
 */
public abstract class BaseViewModel<R extends BaseRepository> extends ViewModel {

    private final Application application = BaseApplication.instance();
    private final MutableLiveData<Integer> event = new MutableLiveData<>();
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
    public MutableLiveData<Integer> getActionLiveData() {
        return event;
    }

    @NonNull
    public MutableLiveData<Integer> getUiEvent() {
        return event;
    }
}
