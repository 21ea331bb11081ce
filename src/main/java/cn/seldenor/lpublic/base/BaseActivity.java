package cn.seldenor.lpublic.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.trip.api.BaseRepository;

/**
 * Base of the screens: binds getLayout(), makes the view model of getViewModelClass(), runs the
 * set-up hooks, and hands every code the view model posts to the event hooks.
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
        mViewModel.getActionLiveData().observe(this, this::onEvent);
        initData();
        init();
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public B getBinding() {
        return mBinding;
    }

    public void initStatusBar() {
    }

    public void initData() {
    }

    public void init() {
    }

    public void onEvent(int code) {
    }
}
