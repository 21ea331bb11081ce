/*
 * Fills one award row by copying the description, status text and background, award time, title
 * and title name from an AwardItemEntity. The copy happens whenever an award is set or the binding
 * is invalidated. The constructor maps the inflated views into a ten-slot array, passes nine of
 * them to the base class's named fields, and keeps the root layout itself. setAward sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies the flags and writes all six bound values
 * together.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.R;

import cn.seldenor.lpublic.BR;

public class PersonItemAwardBindingImpl extends PersonItemAwardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_top, 6);
        sViewsWithIds.put(R.id.tv_item_award_time_text, 7);
        sViewsWithIds.put(R.id.tv_item_award_explain_text, 8);
        sViewsWithIds.put(R.id.tv_item_award_view_details, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PersonItemAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the five bound views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PersonItemAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: description 5, explain 8, status 1, award time 4, time 7, title
        // 2, title name 3, view details 9, top view 6. Changing the layout's tags or the id table
        // above shifts these indexes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Only the bound views in slots 0 to 5 have their tags cleared; the id-only views keep
        // theirs.
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.awardTimeText.setTag(null);
        this.titleText.setTag(null);
        this.titleNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, so the first pass writes every
                // bound view.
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
            // Only BR.award is accepted; any other id returns false.
            if (BR.award == variableId) {
                setAward((cn.seldenor.lpublic.data.entry.data.person.AwardItemEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAward(@Nullable cn.seldenor.lpublic.data.entry.data.person.AwardItemEntity Award) {
        this.mAward = Award;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.award);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means an award set during binding sets
        // a new bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int awardStatusBg = 0;
        java.lang.String awardStatusText = null;
        java.lang.String awardAwardTimeText = null;
        java.lang.String awardTitleName = null;
        java.lang.String awardTitle = null;
        java.lang.String awardDescription = null;
        cn.seldenor.lpublic.data.entry.data.person.AwardItemEntity award = mAward;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null award leaves statusBg at 0 and every text null. The views are then
                // overwritten with these values rather than keeping the previous row's data.
                if (award != null) {
                    // read award.statusBg
                    awardStatusBg = award.getStatusBg();
                    // read award.statusText
                    awardStatusText = award.getStatusText();
                    // read award.awardTimeText
                    awardAwardTimeText = award.getAwardTimeText();
                    // read award.titleName
                    awardTitleName = award.getTitleName();
                    // read award.title
                    awardTitle = award.getTitle();
                    // read award.description
                    awardDescription = award.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, awardDescription);
            // The status background is passed to the app's own adapter as the raw statusBg int,
            // and the status text is written to the same view right after.
            cn.seldenor.lpublic.config.BindingAdapterKt.setBackgroundRes(this.statusText, awardStatusBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, awardStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardTimeText, awardAwardTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, awardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNameText, awardTitleName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): award
        flag 1 (0x2L): null
    flag mapping end*/
}
