/*
 * Binds one message record to a card with three text views, showing the record's name, content and
 * creation time. The constructor resolves the four views from the inflated root and then calls
 * invalidateAll, so the first pass always runs. setRecord and setVariable store the record and set
 * a dirty bit, and requestRebind leads to executeBindings. That method takes and clears
 * mDirtyFlags under the lock, then writes the values into the views. Both dirty bits fall under
 * the same 0x3 mask, so any change rewrites all three texts.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.BR;

public class ActivityActivityCenterItemBindingImpl extends ActivityActivityCenterItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ActivityActivityCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array, one slot per tagged view. There
        // are no includes and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityActivityCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, so onFieldChange is
        // never routed anything.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and narrows it to 0x2,
        // the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the record variable is known here. Any other id returns false, so the caller
            // can see that the layout does not declare it.
            if (BR.record == variableId) {
                setRecord((cn.seldenor.lpublic.data.entry.data.main.Message.Record) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable cn.seldenor.lpublic.data.entry.data.main.Message.Record Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together. A setRecord that arrives during binding then
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.seldenor.lpublic.data.entry.data.main.Message.Record record = mRecord;
        java.lang.String recordContent = null;
        java.lang.String recordCreatedAt = null;
        java.lang.String recordName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all three strings null. The text views are then cleared
                // rather than keeping the previous item's text.
                if (record != null) {
                    // read record.content
                    recordContent = record.getContent();
                    // read record.createdAt
                    recordCreatedAt = record.getCreatedAt();
                    // read record.name
                    recordName = record.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recordCreatedAt);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
