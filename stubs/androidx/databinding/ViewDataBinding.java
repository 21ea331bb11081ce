// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime): base of the generated bindings (view lookup by tags, observed fields, deferred rebinding).
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.Arrays;

public abstract class ViewDataBinding extends BaseObservable {
    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    /** per local field id: the observable it watches and how to stop watching it */
    private final Object[] mObserved;
    private final Runnable[] mUnregister;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the bindings even while the root is not attached to a window; the library then waits
     * until the root is attached again.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // A component that is not a DataBindingComponent fails here with ClassCastException; the
        // library throws IllegalArgumentException.
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mObserved = new Object[localFieldCount];
        mUnregister = new Runnable[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Overwrites the view's plain tag, which held the layout tag string, with this binding; the
     * library stores the binding under a keyed tag and leaves the plain tag as it was.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** While the owner is not started, rebinding waits and runs when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(mOnStart);
    }

    /** Runs executeBindings on the main looper; an included binding asks the one that contains it. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // Posts to a main-looper Handler; on API 16 and above the library schedules the rebind on
        // the next Choreographer frame instead.
        mUiHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Watches observable as local field localFieldId: a change goes to onFieldChange, then to requestRebind. */
    protected boolean updateRegistration(final int localFieldId, final Observable observable) {
        if (!replaceObserved(localFieldId, observable)) return false;
        // The callback holds this binding strongly, so a watched observable keeps the binding
        // reachable until it is unregistered; the library registers weak listeners.
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int fieldId) {
                handleFieldChange(localFieldId, sender, fieldId);
            }
        };
        observable.addOnPropertyChangedCallback(callback);
        mUnregister[localFieldId] = () -> observable.removeOnPropertyChangedCallback(callback);
        return true;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean updateRegistration(final int localFieldId, final ObservableList list) {
        if (!replaceObserved(localFieldId, list)) return false;
        final ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                handleFieldChange(localFieldId, sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int start, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int start, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                onChanged(sender);
            }
        };
        list.addOnListChangedCallback(callback);
        mUnregister[localFieldId] = () -> list.removeOnListChangedCallback(callback);
        return true;
    }

    /** Stops watching the old target of the field; true when target is new and not null. */
    private boolean replaceObserved(int localFieldId, Object target) {
        if (mObserved[localFieldId] == target) return false;
        if (mUnregister[localFieldId] != null) mUnregister[localFieldId].run();
        mUnregister[localFieldId] = null;
        mObserved[localFieldId] = target;
        return target != null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return ContextCompat.getDrawable(view.getContext(), resourceId);
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Finds the views of a layout: the root in slot 0, a view tagged binding_N in slot N, a view
     * without such a tag whose id viewsWithIds maps in that slot, and for includes the binding of the
     * child whose root tag is layout/NAME_0.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapBindings(bindingComponent, root, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, int slot, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] included = includes == null || slot < 0 ? null : includes.layouts[slot];
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            int childSlot = -1;
            if (included != null && tag instanceof String && ((String) tag).startsWith("layout/")) {
                // indexOf always takes the first include with that name, so two includes of the
                // same layout under one slot both go to the first index, and the second overwrites
                // it; the library matches them in order. The last two characters are dropped
                // without checking that they are _0.
                int k = Arrays.asList(included).indexOf(((String) tag).substring(7, ((String) tag).length() - 2));
                if (k >= 0) {
                    bindings[includes.indexes[slot][k]] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][k]);
                    continue;
                }
            }
            if (tag instanceof String && ((String) tag).startsWith("binding_")) {
                childSlot = Integer.parseInt(((String) tag).substring(8));
            } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
                childSlot = viewsWithIds.get(child.getId(), -1);
            }
            if (childSlot >= 0 && bindings[childSlot] == null) bindings[childSlot] = child;
            mapBindings(bindingComponent, child, childSlot, bindings, includes, viewsWithIds);
        }
    }

    /** The layouts included in each slot: their names, the slots their bindings go to, their layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
