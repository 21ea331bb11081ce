/*
 * Base class of the pages inside a view pager: it only inflates the bound layout and obtains the
 * page's view model. Unlike BaseFragment, it neither observes the view model's events nor calls
 * any set-up hooks, so each page subclass subscribes and sets itself up.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.trip.api.BaseRepository;

/**
 * Base of a page of a view pager (a plain fragment): inflates getLayout() bound and makes the view
 * model of getViewModelClass().
 */
public abstract class ViewPagerBaseFragment<VM extends BaseViewModel<R>, R extends BaseRepository, B extends ViewDataBinding>
        extends Fragment {

    protected VM mViewModel;
    protected B mBinding;

    public abstract int getLayout();

    public abstract Class<VM> getViewModelClass();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false because the pager attaches the returned root view itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        // Binding updates follow the page view's lifecycle rather than the fragment's, and stop
        // when the view is torn down.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to this page fragment, so each page keeps its own view model rather than sharing
        // the host's.
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        return mBinding.getRoot();
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public B getBinding() {
        return mBinding;
    }
}
