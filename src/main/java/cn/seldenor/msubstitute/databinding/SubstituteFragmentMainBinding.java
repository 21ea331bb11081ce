/*
 * Declares the variable side of the designated-driving home's binding. It holds the current view
 * model for the generated subclass to read, leaves how a new one is applied to that subclass, and
 * returns the held one to callers.
 */
package cn.seldenor.msubstitute.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.msubstitute.viewmodel.SubstituteMainViewModel;

/** Base type of the designated-driving home's binding (substitute_fragment_main). */
public abstract class SubstituteFragmentMainBinding extends ViewDataBinding {
    /**
     * Read by the subclass on each binding pass; it is null until a view model has been set.
     */
    @Bindable
    protected SubstituteMainViewModel mViewModel;

    protected SubstituteFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SubstituteMainViewModel viewModel);

    @Nullable
    public SubstituteMainViewModel getViewModel() {
        return mViewModel;
    }
}
