/*
 * Binds a fragment layout, made of one root RelativeLayout, four TextViews and an included top
 * layout, to a view model holding seven ObservableInt fields. Setting the view model or
 * invalidating marks dirty bits in mDirtyFlags and requests a rebind, and observable changes
 * arrive through onFieldChange, which sets one bit per field. executeBindings takes and clears
 * those bits under the object lock, then re-reads and re-registers only the fields whose bits are
 * set. It passes the values to static binding adapters for the matching views. The included layout
 * gets the same view model and lifecycle owner and is rebound at the end of each pass.
 */
package cn.seldenor.substitute.cert.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.seldenor.apublic.cert.R;

import cn.seldenor.lpublic.BR;

public class SubstituteCertFragmentSubstituteInfomationBindingImpl extends SubstituteCertFragmentSubstituteInfomationBinding {

    /**
     * Six binding slots: indexes 0 to 4 hold the root and the four TextViews, and index 5,
     * included inside the root at slot 0, holds the binding of cert_layout_top.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"cert_layout_top"},
            new int[] {5},
            new int[] {R.layout.cert_layout_top});
        // No view is looked up by an id; every bound view comes from a tagged slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public SubstituteCertFragmentSubstituteInfomationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array, which the next
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SubstituteCertFragmentSubstituteInfomationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, ids 0 to 7 as used by updateRegistration and
        // onFieldChange. Slot 5 becomes the included layout binding.
        super(bindingComponent, root, 8
            , (cn.seldenor.apublic.cert.databinding.CertLayoutTopBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view's layout tag is cleared once its field is set. setRootTag then marks
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, and invalidateAll replaces that
        // with flag 9 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 9 alone is enough because it is part of every mask
                // executeBindings tests, so the next pass re-reads all seven fields and the view
                // model.
                mDirtyFlags = 0x200L;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and change callbacks use when they set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings ends by rebinding
        // it.
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout, and any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.substitute.cert.viewmodel.SubstituteCertInfomationVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.substitute.cert.viewmodel.SubstituteCertInfomationVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 is part of every field mask, so a new view model, or null, causes all seven
            // fields to be re-read and their listeners moved to the new objects.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner.
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for the included layout and 1
        // to 7 for mVFirst to mVSeventh. The return value tells the caller whether a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTop((cn.seldenor.apublic.cert.databinding.CertLayoutTopBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVFirst((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelVSecond((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelVThird((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelVFourth((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelVFifth((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelVSixth((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelVSeventh((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTop(cn.seldenor.apublic.cert.databinding.CertLayoutTopBinding LayoutTop, int fieldId) {
        // Only a whole-object change (_all) marks flag 0. No mask in executeBindings contains flag
        // 0, so it only makes hasPendingBindings true, and the included layout is rebound by
        // executeBindingsOn in any case.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVFirst(androidx.databinding.ObservableInt ViewModelVFirst, int fieldId) {
        // A set() on an ObservableInt is reported with _all, so each value change lands here and
        // marks flag 1. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVSecond(androidx.databinding.ObservableInt ViewModelVSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVThird(androidx.databinding.ObservableInt ViewModelVThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVFourth(androidx.databinding.ObservableInt ViewModelVFourth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVFifth(androidx.databinding.ObservableInt ViewModelVFifth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVSixth(androidx.databinding.ObservableInt ViewModelVSixth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 1 to 7 follow the field ids, so field id n marks bit 1 << n; mVSeventh, id 7, marks
     * 0x80.
     */
    private boolean onChangeViewModelVSeventh(androidx.databinding.ObservableInt ViewModelVSeventh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        float ViewModelVSecondViewTextSizeValue = 0;
        int ViewModelVSecondInt2ApublicCertCommonBinderGone = 0;
        int ViewModelVSeventhGet = 0;
        int ViewModelVSecondInt2ApublicCertCommonBinderGone2 = 0;
        int ViewModelVFirstGet = 0;
        int ViewModelVSixthGet = 0;
        int ViewModelVFourthGet = 0;
        int ViewModelVSecondGet = 0;
        int ViewModelVThirdGet = 0;
        int ViewModelVFifthGet = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during the
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model, even if setViewModel runs meanwhile.
        cn.seldenor.substitute.cert.viewmodel.SubstituteCertInfomationVModel viewModel = mViewModel;

        // 0x3fe covers flags 1 to 9: any field, the view model or invalidateAll. Values that are
        // not read stay at their 0 defaults and are used only under the same mask below.
        if ((dirtyFlags & 0x3feL) != 0) {


            // Each block's mask is its field bit plus flags 8 and 9. For example, an mVFirst
            // change gives 0x2, so only this read and the bindIntState call for mboundView1 run.
            if ((dirtyFlags & 0x302L) != 0) {
                        // read viewModel.mVFirst
                        androidx.databinding.ObservableInt ViewModelVFirst = viewModel != null ? viewModel.getMVFirst() : null;
                        // Moves the listener to the current ObservableInt, or drops it when the
                        // view model or the field is null. A null source reads as 0.
                        updateRegistration(1, ViewModelVFirst);
                        ViewModelVFirstGet = ViewModelVFirst != null ? ViewModelVFirst.get() : 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                        // read viewModel.mVSecond
                        androidx.databinding.ObservableInt ViewModelVSecond = viewModel != null ? viewModel.getMVSecond() : null;
                        updateRegistration(2, ViewModelVSecond);
                        ViewModelVSecondGet = ViewModelVSecond != null ? ViewModelVSecond.get() : 0;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                        // read viewModel.mVThird
                        androidx.databinding.ObservableInt ViewModelVThird = viewModel != null ? viewModel.getMVThird() : null;
                        updateRegistration(3, ViewModelVThird);
                        ViewModelVThirdGet = ViewModelVThird != null ? ViewModelVThird.get() : 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                        // read viewModel.mVFourth
                        androidx.databinding.ObservableInt ViewModelVFourth = viewModel != null ? viewModel.getMVFourth() : null;
                        updateRegistration(4, ViewModelVFourth);
                        ViewModelVFourthGet = ViewModelVFourth != null ? ViewModelVFourth.get() : 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                        // read viewModel.mVFifth
                        androidx.databinding.ObservableInt ViewModelVFifth = viewModel != null ? viewModel.getMVFifth() : null;
                        updateRegistration(5, ViewModelVFifth);
                        // Worked values: mVFifth of 1 gives text size 14, mboundView3 selected 1
                        // and mboundView4 selected 0. A value of 2 gives size 12, 0 and 1. Any
                        // other value, including 0 from a null source, gives 12, 0 and 0.
                        ViewModelVFifthGet = ViewModelVFifth != null ? ViewModelVFifth.get() : 0;


                        // read (ViewModelVFifth.get() == 2)
                        boolean ViewModelVFifthInt2ApublicCertCommonBinderGet = (ViewModelVFifthGet) == (2);
                        // read (ViewModelVFifth.get() == 1)
                        boolean ViewModelVFifthInt1ApublicCertCommonBinderGet = (ViewModelVFifthGet) == (1);
                    // The comparison results are also recorded in the local flag copy as flags 10
                    // to 15, following the flag mapping at the end of the class.
                    if((dirtyFlags & 0x320L) != 0) {
                        if(ViewModelVFifthInt2ApublicCertCommonBinderGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x320L) != 0) {
                        if(ViewModelVFifthInt1ApublicCertCommonBinderGet) {
                                dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                        }
                    }

                        // read (ViewModelVFifth.get() == 2) ? 1 : 0
                        ViewModelVSecondInt2ApublicCertCommonBinderGone = (ViewModelVFifthInt2ApublicCertCommonBinderGet) ? (1) : (0);
                        // read (ViewModelVFifth.get() == 1) ? 14 : 12
                        ViewModelVSecondViewTextSizeValue = (ViewModelVFifthInt1ApublicCertCommonBinderGet) ? (14) : (12);
                        // read (ViewModelVFifth.get() == 1) ? 1 : 0
                        ViewModelVSecondInt2ApublicCertCommonBinderGone2 = (ViewModelVFifthInt1ApublicCertCommonBinderGet) ? (1) : (0);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                        // read viewModel.mVSixth
                        androidx.databinding.ObservableInt ViewModelVSixth = viewModel != null ? viewModel.getMVSixth() : null;
                        updateRegistration(6, ViewModelVSixth);
                        ViewModelVSixthGet = ViewModelVSixth != null ? ViewModelVSixth.get() : 0;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                        // read viewModel.mVSeventh
                        androidx.databinding.ObservableInt ViewModelVSeventh = viewModel != null ? viewModel.getMVSeventh() : null;
                        updateRegistration(7, ViewModelVSeventh);
                        ViewModelVSeventhGet = ViewModelVSeventh != null ? ViewModelVSeventh.get() : 0;
            }
        }
        // Only a new view model or invalidateAll passes it to the included layout; changes to
        // single fields do not.
        if ((dirtyFlags & 0x300L) != 0) {
                this.layoutTop.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                // mboundView1 takes its value from mVSeventh and its state from mVFirst. Each
                // adapter runs only when its own field, the view model or invalidateAll is marked.
                cn.seldenor.lpublic.config.BindingAdapterKt.bindIntValue(this.mboundView1, ViewModelVSeventhGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                cn.seldenor.lpublic.config.BindingAdapterKt.bindIntState(this.mboundView1, ViewModelVFirstGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // mboundView2 pairs mVFourth as its value with mVSixth as its state.
                cn.seldenor.lpublic.config.BindingAdapterKt.bindIntValue(this.mboundView2, ViewModelVFourthGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                cn.seldenor.lpublic.config.BindingAdapterKt.bindIntState(this.mboundView2, ViewModelVSixthGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                // Both TextViews share the size derived from mVFifth. Their selected values come
                // from separate checks: == 1 for mboundView3 and == 2 for mboundView4.
                cn.seldenor.lpublic.config.BindingAdapterKt.bindSelected(this.mboundView3, ViewModelVSecondInt2ApublicCertCommonBinderGone2);
                cn.seldenor.lpublic.config.BindingAdapterKt.bindTextSize(this.mboundView3, ViewModelVSecondViewTextSizeValue);
                cn.seldenor.lpublic.config.BindingAdapterKt.bindSelected(this.mboundView4, ViewModelVSecondInt2ApublicCertCommonBinderGone);
                cn.seldenor.lpublic.config.BindingAdapterKt.bindTextSize(this.mboundView4, ViewModelVSecondViewTextSizeValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // mVThird sets the state of mboundView3, and mVSecond below sets that of
                // mboundView4.
                cn.seldenor.lpublic.config.BindingAdapterKt.bindIntState(this.mboundView3, ViewModelVThirdGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                cn.seldenor.lpublic.config.BindingAdapterKt.bindIntState(this.mboundView4, ViewModelVSecondGet);
        }
        // Runs last so the included layout applies its own pending changes in the same pass,
        // including a view model set just above.
        executeBindingsOn(layoutTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutTop
        flag 1 (0x2L): viewModel.mVFirst
        flag 2 (0x4L): viewModel.mVSecond
        flag 3 (0x8L): viewModel.mVThird
        flag 4 (0x10L): viewModel.mVFourth
        flag 5 (0x20L): viewModel.mVFifth
        flag 6 (0x40L): viewModel.mVSixth
        flag 7 (0x80L): viewModel.mVSeventh
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): ViewModelVFifth.get() != 1
        flag 11 (0x800L): ViewModelVFifth.get() == 1
        flag 12 (0x1000L): ViewModelVFifth.get() != 1
        flag 13 (0x2000L): ViewModelVFifth.get() == 1
        flag 14 (0x4000L): ViewModelVFifth.get() != 2
        flag 15 (0x8000L): ViewModelVFifth.get() == 2
    flag mapping end*/
}
