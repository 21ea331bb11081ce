package cn.seldenor.lpublic.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.trip.api.BaseRepository;

/**
 * Base of the view models (made by the default factory, so no-arg): the repository that
 * getRepositoryClass names, and one event LiveData that the screens observe, under each name the
 * view models use.
 */
public abstract class BaseViewModel<R extends BaseRepository> extends AndroidViewModel {

    private final MutableLiveData<Integer> event = new MutableLiveData<>();
    private final R repository;

    public BaseViewModel() {
        super(BaseApplication.instance());
        try {
            repository = getRepositoryClass().getConstructor(Application.class).newInstance((Application) getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @NonNull
    public abstract Class<R> getRepositoryClass();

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
