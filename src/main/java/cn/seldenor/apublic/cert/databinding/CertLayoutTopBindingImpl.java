/*
 * Keeps the top bar's view model when it is supplied by id or by setter, yet observes no fields
 * and schedules no rebinding, so the views never reflect the model through this class.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.BR;
import cn.seldenor.substitute.cert.viewmodel.SubstituteCertInfomationVModel;

/**
 * The top bar's binding: it keeps the view model it is given and binds nothing from it.
 */
public class CertLayoutTopBindingImpl extends CertLayoutTopBinding {

    public CertLayoutTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; a value of another type under that id fails the cast
        // with ClassCastException, while other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((SubstituteCertInfomationVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SubstituteCertInfomationVModel viewModel) {
        // Just the field changes; no rebinding is requested.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
