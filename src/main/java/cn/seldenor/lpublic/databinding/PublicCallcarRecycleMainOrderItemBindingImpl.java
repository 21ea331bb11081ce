/*
 * Binds one call-car history order to a row layout with an icon and four text views; a background
 * view is only located by id and never written. The constructor pulls the views out of the
 * bindings array and calls invalidateAll, so the first executeBindings pass writes every view even
 * before a bean arrives. setOrderBean or setVariable stores the bean, sets bit 0 of dirtyFlags and
 * asks for a rebind. executeBindings later snapshots and clears the flags under the object's lock,
 * then copies the bean's values into the views.
 */
package cn.seldenor.lpublic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.lpublic.R;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean;

import cn.seldenor.lpublic.BR;

public class PublicCallcarRecycleMainOrderItemBindingImpl extends PublicCallcarRecycleMainOrderItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the background view is found by id; mapBindings places it in slot 6 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_call_car_rec_main_order_item_bg, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // bit 0: order bean changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public PublicCallcarRecycleMainOrderItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 5 are the views located by tag, and 6 is the
        // id-mapped background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PublicCallcarRecycleMainOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[6]
        );
        // Once mapBindings has used the tags to fill the array, they are cleared so each view's
        // tag is free again.
        audioIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        voiceTimeView.setTag(null);
        mobileView.setTag(null);
        orderCreateTimeView.setTag(null);
        orderStatusView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 2, so the first executeBindings sees bit 1 and writes all views even
        // with a null bean.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is outstanding; the field's initial -1 is already
            // replaced by 2 in the constructor.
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
        // Only the orderBean id is handled. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException from the cast.
        if (BR.orderBean == variableId) {
            setOrderBean((CallCarHistoryOrderBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderBean(@Nullable CallCarHistoryOrderBean orderBean) {
        this.orderBean = orderBean;
        synchronized (this) {
            // OR rather than assignment keeps a pending bit 1 from invalidateAll, so a requested
            // full rebind is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock. A setter running during this pass
            // then sets fresh bits for the next pass instead of having them wiped here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int orderStatusTextColor = 0;
        String mobileText = null;
        String orderStatus = null;
        String voiceTimeText = null;
        String orderCreateTimeText = null;
        boolean playAudio = false;
        CallCarHistoryOrderBean orderBean = this.orderBean;
        // Mask 0x3 covers both bits: flags 2 after invalidateAll or 1 after setOrderBean both
        // enter, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean keeps the defaults (null texts, color 0, playAudio false), and these are
            // still written below, blanking the row.
            if (orderBean != null) {
                orderStatusTextColor = orderBean.getOrderStatusTextColor();
                mobileText = orderBean.getMobileText();
                orderStatus = orderBean.getOrderStatus();
                voiceTimeText = orderBean.getVoiceTimeText();
                orderCreateTimeText = orderBean.getOrderCreateTimeText();
                playAudio = orderBean.isPlayAudio();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.bindPlayAudio(audioIcon, playAudio);
            TextViewBindingAdapter.setText(voiceTimeView, voiceTimeText);
            TextViewBindingAdapter.setText(mobileView, mobileText);
            TextViewBindingAdapter.setText(orderCreateTimeView, orderCreateTimeText);
            BindingAdapterKt.bindOrderStatusColor(orderStatusView, orderStatusTextColor);
            TextViewBindingAdapter.setText(orderStatusView, orderStatus);
        }
    }
}
