/*
 * Fills a card for one balance message. It shows the creation time, content, apply time, cash
 * price and remark as text, and chooses visibility and text color from the record's isRead and
 * type values. setRecord marks bit 0x1 and requests a rebind. executeBindings then reads the
 * record, derives the branch bits 0x4 to 0x200 in its local copy of the flags, and writes all
 * seven views. The branch bits are only ever set on the local dirtyFlags and never on mDirtyFlags,
 * so each pass recomputes them from the record.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.R;

import cn.seldenor.lpublic.BR;

public class BalanceCenterItemBindingImpl extends BalanceCenterItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public BalanceCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each tagged view from the card root to the remark text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BalanceCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2, so the first pass writes every view.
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
            // The layout variable id is balanceRecord while the setter is setRecord. Only that id
            // is accepted; any other returns false.
            if (BR.balanceRecord == variableId) {
                setRecord((cn.seldenor.lpublic.data.entry.data.main.MessageBalance.Record) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable cn.seldenor.lpublic.data.entry.data.main.MessageBalance.Record Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.balanceRecord);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setRecord during binding then
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.seldenor.lpublic.data.entry.data.main.MessageBalance.Record record = mRecord;
        java.lang.String recordCashPrice = null;
        java.lang.String recordContent = null;
        java.lang.String recordRemark = null;
        java.lang.String recordCreatedAt = null;
        java.lang.String recordApplyTime = null;
        int recordIsRead = 0;
        int recordType = 0;
        boolean recordIsReadOne = false;
        boolean recordTypeFive = false;
        int recordIsReadVisible = 0;
        int recordTypeVisible = 0;
        int recordTypeColor = 0;
        int recordTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, isRead and type stay 0, so isRead == 1 and type == 5 are
                // both false. The unread marker and the apply-time, price and remark views are
                // then shown, and the content color comes from the type == 3 test.
                if (record != null) {
                    // read record.cashPrice
                    recordCashPrice = record.getCashPrice();
                    // read record.content
                    recordContent = record.getContent();
                    // read record.remark
                    recordRemark = record.getRemark();
                    // read record.createdAt
                    recordCreatedAt = record.getCreatedAt();
                    // read record.isRead
                    recordIsRead = record.isRead();
                    // read record.applyTime
                    recordApplyTime = record.getApplyTime();
                    // read record.type
                    recordType = record.getType();
                }


                // read record.isRead == 1
                recordIsReadOne = (recordIsRead) == (1);
                // read record.type == 5
                recordTypeFive = (recordType) == (5);
            // Marks the isRead branch in the local flags, following the flag table below.
            if((dirtyFlags & 0x3L) != 0) {
                if(recordIsReadOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The false side sets 0x4, which enables the type == 3 color lookup below. The true
            // side skips that lookup because the fixed color public_2a2a31 is used instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(recordTypeFive) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read record.type == 5 ? View.GONE : View.VISIBLE
                recordTypeVisible = ((recordTypeFive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read record.isRead == 1 ? View.GONE : View.VISIBLE
                recordIsReadVisible = ((recordIsReadOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Entered only when type is not 5. For example, type 3 sets 0x80 and picks public_02c800,
        // while type 7 sets 0x40 and picks public_ff1f17.
        if((dirtyFlags & 0x4L) != 0) {
                // read record.type == 3
                boolean recordTypeThree = (recordType) == (3);
            if((dirtyFlags & 0x4L) != 0) {
                if(recordTypeThree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read record.type == 3 ? R.color.public_02c800 : R.color.public_ff1f17
                recordTypeColor = getColorFromResource(mboundView3, ((recordTypeThree) ? (R.color.public_02c800) : (R.color.public_ff1f17)));
        }
        // Worked cases: type 5 gives public_2a2a31, type 3 gives public_02c800, and any other
        // type, including 0 from a null record, gives public_ff1f17. Every color is resolved
        // through mboundView3's resources into a color int.
        if ((dirtyFlags & 0x3L) != 0) {
                // read record.type == 5 ? R.color.public_2a2a31 : (record.type == 3 ? R.color.public_02c800 : R.color.public_ff1f17)
                recordTextColor = ((recordTypeFive) ? (getColorFromResource(mboundView3, R.color.public_2a2a31)) : (recordTypeColor));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordCreatedAt);
            // The unread marker view is hidden when isRead is 1 and shown for any other value.
            this.mboundView2.setVisibility(recordIsReadVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recordContent);
            // The color passes through the app's own adapter as a resolved color int, not as a
            // resource id.
            cn.seldenor.lpublic.config.BindingAdapterKt.setTextColor(this.mboundView3, recordTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, recordApplyTime);
            // The apply time, price and remark share one visibility value, so type 5 hides all
            // three at once.
            this.mboundView4.setVisibility(recordTypeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, recordCashPrice);
            this.mboundView5.setVisibility(recordTypeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, recordRemark);
            this.mboundView6.setVisibility(recordTypeVisible);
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
        flag 2 (0x4L): record.type == 5 is false
        flag 3 (0x8L): record.type == 5 is true
        flag 4 (0x10L): record.isRead == 1 is false
        flag 5 (0x20L): record.isRead == 1 is true
        flag 6 (0x40L): record.type == 3 is false
        flag 7 (0x80L): record.type == 3 is true
        flag 8 (0x100L): record.type == 5 is false (text color)
        flag 9 (0x200L): record.type == 5 is true (text color)
    flag mapping end*/
}
