/*
 * Keeps the order-pool screen's views in step with an OrderPoolViewModel and sends two clicks back
 * to it. Observable changes and model swaps only set bits in mDirtyFlags and request a rebind.
 * Later, executeBindings snapshots those bits and rewrites only the views whose inputs changed.
 * Bits 0x1 to 0x8 track the title, subtitle, order list and header title fields, 0x10 a new view
 * model, and 0x20 a full invalidation. The included top layout binding gets the same model. It is
 * invalidated, checked for pending work, re-executed and given the lifecycle owner together with
 * this binding.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenor.lpublic.BR;
import app.order.binding.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets both click listeners call _internalCallbackOnClick
 * with the source id each was built with.
 */
public class OrderActivityOrderPoolBindingImpl extends OrderActivityOrderPoolBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven view slots are mapped. Root slot 0 includes order_layout_top, whose binding is
        // placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"order_layout_top"},
            new int[] {7},
            new int[] {cn.seldenor.order.R.layout.order_layout_top});
        // Views that have ids but no expressions get fixed slots 8 to 10, which the constructor
        // passes to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.seldenor.order.R.id.ll_searching, 8);
        sViewsWithIds.put(cn.seldenor.order.R.id.srl_load, 9);
        sViewsWithIds.put(cn.seldenor.order.R.id.nsv_load, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The included top layout's binding is handed viewModel whenever bit 0x10 or 0x20 is set.
     */
    @Nullable
    public final cn.seldenor.order.databinding.OrderLayoutTopBinding mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView tvTitle;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    public OrderActivityOrderPoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 11-element array indexed by the
        // slots defined in the static block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public OrderActivityOrderPoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            , (cn.seldenor.lpublic.view.AutoBindingRecycleView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (cn.seldenor.lpublic.base.RecycleNestedScrollView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings read from these views.
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (cn.seldenor.order.databinding.OrderLayoutTopBinding) bindings[7];
        // Registers the included binding as a child of this one, so it is rebound along with this
        // binding.
        setContainedBinding(this.mboundView7);
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.tvTitle.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 1);
        // Schedules the first full pass, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 alone already matches every mask in
                // executeBindings, so the other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts. Own flags are
            // checked first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the orderPoolViewModel id is accepted; any other id returns false and changes
        // nothing. Null is passed through and clears the model, and an object of another type
        // fails the cast with ClassCastException.
        if (BR.orderPoolViewModel == variableId) {
            setViewModel((cn.seldenor.order.viewmodel.OrderPoolViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.order.viewmodel.OrderPoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks and in 0x30. The next pass therefore re-reads
            // every observable from the new model, re-registers them and passes the model to the
            // included layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderPoolViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on ties the included layout's lifecycle-aware bindings to the same
        // owner.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration: 0 is title, 1 subtitle, 2 the
        // order list and 3 the header title. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderList((androidx.databinding.ObservableArrayList<app.callback2.BaseBean>) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. Any other property id
        // returns false, so nothing is rebound for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderList(androidx.databinding.ObservableArrayList<app.callback2.BaseBean> ViewModelOrderList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableArrayList<app.callback2.BaseBean> viewModelOrderList = null;
        cn.seldenor.order.viewmodel.OrderPoolViewModel viewModel = mViewModel;
        java.lang.String viewModelHeaderTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;

        // 0x3f covers every bit, so any pending work reads the model values below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a title change sets only 0x1, so 0x31 matches here and at the titleView
            // step, and nothing else is rewritten. A new model (0x10) matches all four masks.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-registering with the current field moves the change listener, under local
                    // id 0, to whatever object the model now returns. With no model, the field is
                    // null.
                    updateRegistration(0, viewModelTitle);


                    // A null model or null field leaves the text null, and titleView is given that
                    // null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderList
                        viewModelOrderList = viewModel.getOrderList();
                    }
                    // The list itself is registered under local id 2, so its change notifications
                    // arrive through onChangeViewModelOrderList.
                    updateRegistration(2, viewModelOrderList);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headerTitle
                        viewModelHeaderTitle = viewModel.getHeaderTitle();
                    }
                    updateRegistration(3, viewModelHeaderTitle);


                    if (viewModelHeaderTitle != null) {
                        // read viewModel.headerTitle.get()
                        viewModelHeaderTitleGet = viewModelHeaderTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The list is handed to bindItems with the recycler view whenever the list, the model
            // or everything changed. The list can be null here.
            cn.seldenor.lpublic.config.BindingAdapterKt.bindItems(this.recyclerView, viewModelOrderList);
        }
        // Bit 0x30, set for a new model or a full pass, pushes the same model into the included
        // top layout.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView7.setViewModel(viewModel);
        }
        // Only a full invalidation reattaches the click listeners. They read mViewModel when
        // clicked, so swapping the model needs no reattach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback26);
            this.mboundView3.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelHeaderTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        // Runs the included binding's pending work in this same pass, after it has been given the
        // model.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView7);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 comes from mboundView1 and 2 from
        // mboundView3.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.seldenor.order.viewmodel.OrderPoolViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click before any model is set does nothing. Otherwise the source id is
                    // forwarded as the event code.
                    viewModel.handleEvent(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.seldenor.order.viewmodel.OrderPoolViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleEvent(2);
                }
                break;
            }
        }
    }
}
