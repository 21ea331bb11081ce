package cn.seldenor.lpublic.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.trip.api.BaseRepository;
import app.util2.ToastUtils;
import cn.seldenor.lpublic.callback.IntentCallback;

/**
 * Base of the screens: binds getLayout(), makes the view model of getViewModelClass(), runs the
 * set-up hooks, hands every code the view model posts to the event hooks and shows its messages.
 */
public abstract class BaseActivity<VM extends BaseViewModel<R>, R extends BaseRepository, B extends ViewDataBinding>
        extends AppCompatActivity {

    protected VM mViewModel;
    protected B mBinding;

    public abstract int getLayout();

    public abstract Class<VM> getViewModelClass();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding = DataBindingUtil.setContentView(this, getLayout());
        mBinding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        initVariables(savedInstanceState);
        mViewModel.observeEvents(this, this::onEvent);
        mViewModel.getErrorLiveData().observe(this, msg -> {
            if (msg != null) ToastUtils.INSTANCE.show(this, msg);
        });
        initData(savedInstanceState);
        initView();
        initData();
        init();
        if (this instanceof IntentCallback) {
            ((IntentCallback) this).onIntentData(((IntentCallback) this).provideIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public B getBinding() {
        return mBinding;
    }

    public void initStatusBar() {
    }

    /** Sets the binding's variables, once the view model is made. */
    public void initVariables(@Nullable Bundle savedInstanceState) {
    }

    /** The id of the screen's navigation host (its pages), 0 for a screen without one. */
    public int getNavHostId() {
        return 0;
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void init() {
    }

    public void onEvent(int code) {
    }
}
