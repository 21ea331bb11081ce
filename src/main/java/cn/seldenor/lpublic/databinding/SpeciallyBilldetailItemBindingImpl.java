/*
 * Binds one price-detail entry to a row with a title view and a price view. The two views come
 * from slots 1 and 2 of the bindings array, and the constructor's invalidateAll forces a first
 * full pass. setPriceDetail or setVariable stores the entry, marks bit 0 dirty and requests a
 * rebind. executeBindings then takes the flags under the lock and copies text, color and size into
 * both views, using one size value for both.
 */
package cn.seldenor.lpublic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail;

import cn.seldenor.lpublic.BR;

public class SpeciallyBilldetailItemBindingImpl extends SpeciallyBilldetailItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id; both text views are located through their binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    public final RelativeLayout rootLayout;
    // bit 0: price detail changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public SpeciallyBilldetailItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the title view and 2 the price view, matching the
        // order passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SpeciallyBilldetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        priceView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 2 so the first executeBindings writes both views even if no price
        // detail is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the priceDetail id is accepted; other ids return false without change, and a wrong
        // value type fails the cast.
        if (BR.priceDetail == variableId) {
            setPriceDetail((PriceDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPriceDetail(@Nullable PriceDetail priceDetail) {
        this.priceDetail = priceDetail;
        synchronized (this) {
            // OR keeps a pending full-rebind bit rather than overwriting it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.priceDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger work here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means bits set by a concurrent setter survive for
            // the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textPrice = null;
        float textSize = 0;
        String textTitle = null;
        int text2Color = 0;
        PriceDetail priceDetail = this.priceDetail;
        int textColor = 0;
        // Either bit enters: 2 from invalidateAll or 1 from setPriceDetail; with 0 nothing is read
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entry the texts stay null, both colors 0 and the size 0, and all of
            // these are still applied below.
            if (priceDetail != null) {
                textPrice = priceDetail.getTextPrice();
                textSize = priceDetail.getTextSize();
                textTitle = priceDetail.getTextTitle();
                text2Color = priceDetail.getText2Color();
                textColor = priceDetail.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(priceView, textPrice);
            // The price view takes text2Color while the title takes textColor, but both views
            // share the single textSize.
            BindingAdapterKt.bindTextColor(priceView, text2Color);
            BindingAdapterKt.bindTextSize(priceView, textSize);
            TextViewBindingAdapter.setText(titleView, textTitle);
            BindingAdapterKt.bindTextColor(titleView, textColor);
            BindingAdapterKt.bindTextSize(titleView, textSize);
        }
    }
}
