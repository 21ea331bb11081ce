/*
 * Declares the message centre's list view and its MessageCenterViewModel. A subclass passes the
 * list in through the constructor and implements setViewModel.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.viewmodel.MessageCenterViewModel;
import cn.seldenor.lpublic.view.AutoBindingRecycleView;

/** Base type of the message centre's binding (fragment_message_main): its list, brvLoad. */
public abstract class FragmentMessageMainBinding extends ViewDataBinding {
    @NonNull
    public final AutoBindingRecycleView brvLoad;
    @Bindable
    protected MessageCenterViewModel mViewModel;

    /**
     * brvLoad is assigned once here and never changes.
     */
    protected FragmentMessageMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoBindingRecycleView brvLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brvLoad = brvLoad;
    }

    public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);

    @Nullable
    public MessageCenterViewModel getViewModel() {
        return mViewModel;
    }
}
