/*
 * Binds one category row of the messages home to the MessageViewModel.MessageCenterItem set under
 * BR.activity_message_center_item_bean. The item's four observables are registered as local fields
 * 0 to 3. A change to any of them sets mDirty, and the next pass rewrites the title, content and
 * count texts and the count's visibility together.
 */
package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.viewmodel.MessageViewModel;
import cn.seldenor.lpublic.BR;

/** A category of the messages home: its title (binding_1), its text (binding_2), and its count (binding_3) unless it has none. */
public class ActivityMessageCenterItemBindingImpl extends ViewDataBinding {
    private final TextView title;
    private final TextView content;
    private final TextView count;
    private MessageViewModel.MessageCenterItem mItem;
    private boolean mDirty;

    public ActivityMessageCenterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The base constructor runs first with 4 local fields. mapBindings then finds the views,
        // and slots 1 to 3 are read back as title, content and count.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        title = (TextView) bindings[1];
        content = (TextView) bindings[2];
        count = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the row's bean id is accepted. Any other id returns false and changes nothing.
        if (BR.activity_message_center_item_bean != variableId) return false;
        mItem = (MessageViewModel.MessageCenterItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // Without an item nothing is bound, and the views keep their last text.
        if (mItem == null) return;
        // The row follows later changes of the item's four fields.
        updateRegistration(0, mItem.getTitle());
        updateRegistration(1, mItem.getContent());
        updateRegistration(2, mItem.getCount());
        updateRegistration(3, mItem.getEmpty());
        title.setText(mItem.getTitle().get());
        content.setText(mItem.getContent().get());
        count.setText(mItem.getCount().get());
        // The count is hidden only when empty holds true; null or false shows it.
        count.setVisibility(Boolean.TRUE.equals(mItem.getEmpty().get()) ? View.GONE : View.VISIBLE);
    }
}
