/*
 * Holds only the bound MessageViewModel. ActivityMessageBindingImpl finds its views itself and
 * supplies setViewModel, which announces the change under BR.viewModel.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.viewmodel.MessageViewModel;

/** Base type of the messages home's binding (activity_message). */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @Bindable
    protected MessageViewModel mViewModel;

    /**
     * The subclass passes 2, for the title field and the items list.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }
}
