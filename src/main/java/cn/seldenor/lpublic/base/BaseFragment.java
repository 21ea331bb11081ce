/*
 * Base class of the dialog fragments. onCreateView inflates the bound layout and obtains the view
 * model scoped to this fragment. onViewCreated then ties the binding and the event observer to the
 * view's lifecycle and calls the set-up hooks in a fixed order: onLoadData with the arguments, the
 * view and data hooks, the listener hooks, and finally onReady and onInitComplete. Subclasses
 * override only the hooks they need.
 */
package cn.seldenor.lpublic.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.trip.api.BaseRepository;

/**
 * Base of the dialogs (and fragments): inflates getLayout() bound, makes the view model of
 * getViewModelClass(), runs the set-up hooks and hands every code the view model posts to the event hooks.
 */
public abstract class BaseFragment<VM extends BaseViewModel<R>, R extends BaseRepository, B extends ViewDataBinding>
        extends DialogFragment {

    protected VM mViewModel;
    protected B mBinding;

    public abstract int getLayout();

    public abstract Class<VM> getViewModelClass();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching the root to the fragment machinery, which adds the returned view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        // Scoped to this fragment, so a re-created view gets the same view model back.
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle stops binding updates when the view is destroyed, even though the
        // fragment may live on.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Each code goes first to onEvent and then to onEventCode; observeEvents clears it once
        // handled, so a re-created view does not receive it again.
        mViewModel.observeEvents(getViewLifecycleOwner(), code -> {
            onEvent(code);
            onEventCode(code);
        });
        // The arguments may be null, and they are read first so that later hooks can use what was
        // loaded.
        onLoadData(getArguments());
        initView(savedInstanceState);
        setupView(savedInstanceState);
        initData(savedInstanceState);
        init();
        initListener();
        initListeners();
        // Called after the view, data and listener hooks, so MainBaseFragment's initBanner finds
        // the views already set up.
        onReady();
        onInitComplete();
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public B getBinding() {
        return mBinding;
    }

    public void onLoadData(@Nullable Bundle bundle) {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void setupView(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void init() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void onReady() {
    }

    public void onInitComplete() {
    }

    public void onEvent(int code) {
    }

    public void onEventCode(int code) {
    }
}
