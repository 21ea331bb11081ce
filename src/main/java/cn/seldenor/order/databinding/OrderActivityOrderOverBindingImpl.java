/*
 * Binds an order detail screen to an OrderOverVModel. Ten observables on the view model (phone,
 * title, status, action visibility, remark, price, items, extra info, address and rating) feed
 * text views, a recycler list, visibility, the order button's style and a row of five rating
 * icons. Each observable is registered under a local id from 0 to 9. When one changes, its handler
 * sets a bit in mDirtyFlags, and the next executeBindings snapshots and clears those bits and
 * refreshes only the views tied to them. Bit 0x400 marks a new view model and 0x800 a full
 * invalidate, and three click callbacks call back into the view model.
 */
package cn.seldenor.order.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.IconFontView;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderOverVModel;

import app.callback2.BaseBean;
import cn.seldenor.lpublic.BR;
import app.module.order.generated.callback.ClickCallback;

public class OrderActivityOrderOverBindingImpl extends OrderActivityOrderOverBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has eighteen slots. The layout at slot 1 includes order_layout_top,
        // and that layout's binding object is stored at index 17, which the constructor reads into
        // mboundView171.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"order_layout_top"},
            new int[] {17},
            new int[] {cn.seldenor.order.R.layout.order_layout_top});
        // A null id table means no extra views are looked up by id alone, so every view this class
        // touches comes from a numbered slot in the binding array.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final cn.seldenor.lpublic.view.IconFontView mboundView10;
    @NonNull
    public final cn.seldenor.lpublic.view.IconFontView mboundView11;
    @NonNull
    public final cn.seldenor.lpublic.view.IconFontView mboundView12;
    @NonNull
    public final cn.seldenor.lpublic.view.IconFontView mboundView13;
    /**
     * Binding of the included top layout. It gets this binding's lifecycle owner, invalidation,
     * pending-state check and view model, and it is executed at the end of each executeBindings
     * pass.
     */
    @Nullable
    public final cn.seldenor.order.databinding.OrderLayoutTopBinding mboundView171;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final cn.seldenor.lpublic.view.AutoBindingRecycleView mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final IconFontView mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Callbacks 1, 2 and 3 carry source ids 1, 2 and 3. onCallbackClick uses those ids to tell the
     * back icon, the address view and the order button apart.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public OrderActivityOrderOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 18-element array using sIncludes, and the
        // second constructor then picks each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public OrderActivityOrderOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields matches the observable ids 0 to 9 handled in onFieldChange. The parent
        // class keeps the ImageView at slot 3 and the TextView at slot 4 as its own fields.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once it has been taken from the array, so the tag used
        // to find it during mapping does not linger on the view.
        this.backIcon.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.seldenor.lpublic.view.IconFontView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.seldenor.lpublic.view.IconFontView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.seldenor.lpublic.view.IconFontView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.seldenor.lpublic.view.IconFontView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView171 = (cn.seldenor.order.databinding.OrderLayoutTopBinding) bindings[17];
        // Registering the included binding as contained lets the base class treat it as part of
        // this binding.
        setContainedBinding(this.mboundView171);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (cn.seldenor.lpublic.view.AutoBindingRecycleView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        // Slot numbers follow the views' order in the layout, not the field names: title is 2,
        // price 5, phone 6, remark 7, address 8, and the first star icon 9.
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvPrice = (TextView) bindings[5];
        this.tvPrice.setTag(null);
        this.tvPhone = (TextView) bindings[6];
        this.tvPhone.setTag(null);
        this.tvRemark = (TextView) bindings[7];
        this.tvRemark.setTag(null);
        this.tvAddress = (TextView) bindings[8];
        this.tvAddress.setTag(null);
        this.mboundView9 = (IconFontView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderButton.setTag(null);
        // Tagging the root links it back to this binding, so a later lookup from the root view
        // finds this same object.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        // Starting fully invalid makes the first executeBindings set every view. It is also the
        // only path that attaches the three click listeners, because they are bound under bit
        // 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x800, so all views rebind.
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        mboundView171.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still has dirty bits.
        if (mboundView171.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.order.viewmodel.OrderOverVModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.order.viewmodel.OrderOverVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 appears in every field mask, so a new view model re-reads and re-registers
            // all ten observables and passes itself to the included binding. The click listeners
            // are not rebound, since they read mViewModel when clicked.
            mDirtyFlags |= 0x400L;
        }
        // This notifies anyone observing the bindable viewModel property, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner so its bindings follow the same
        // lifecycle.
        mboundView171.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 phone, 1 title,
        // 2 status, 3 action visibility, 4 remark, 5 price, 6 items, 7 extra info, 8 address, 9
        // rating. Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelActionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<BaseBean>) object, fieldId);
            case 7 :
                return onChangeViewModelExtraInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelRating((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all and sets its own single bit: phone 0x1, title 0x2,
     * status 0x4, action visibility 0x8, remark 0x10, price 0x20, items 0x40, extra info 0x80,
     * address 0x100, rating 0x200. Returning true asks for a rebind.
     */
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionVisible(androidx.databinding.ObservableBoolean ViewModelActionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<BaseBean> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.databinding.ObservableInt ViewModelRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set then marks fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses one instance even if setViewModel
        // runs meanwhile.
        OrderOverVModel viewModel = this.mViewModel;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.CharSequence viewModelRemarkGet = null;
        java.lang.String viewModelExtraInfoGet = null;
        java.lang.String viewModelAddressGet = null;
        ObservableArrayList<BaseBean> viewModelItems = null;
        int orderButtonTextColor = 0;
        Drawable orderButtonBackground = null;
        int viewModelActionVisibility = 0;
        java.lang.String mboundView9Text = null;
        java.lang.String mboundView10Text = null;
        java.lang.String mboundView11Text = null;
        java.lang.String mboundView12Text = null;
        java.lang.String mboundView13Text = null;

        // 0xfff covers the ten field bits plus 0x400 and 0x800, so values are read only when
        // something relevant is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Every block masks its own field bit together with 0x400 and 0x800. For example,
            // 0xc01 is 0x1 + 0x400 + 0x800, so phone is re-read when it changes, when the view
            // model is replaced, or on a full invalidate.
            if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField<String> viewModelPhone = null;
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    // updateRegistration moves the listener for id 0 onto the current observable,
                    // so later set() calls on it reach onFieldChange. A null view model leaves the
                    // phone text null.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableField<String> viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableField<Integer> viewModelStatus = null;
                    if (viewModel != null) {
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(2, viewModelStatus);


                    // status 2 shows the dark button style
                    boolean viewModelStatusIsTwo = safeUnbox(viewModelStatus != null ? viewModelStatus.get() : null) == 2;
                // safeUnbox turns a null status into 0, so a missing status takes the non-2
                // branch.
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelStatusIsTwo) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // Status 2 selects public_black_3 text on order_radius_bge2e0e0_d10. Any other
                    // value, including a null status read as 0, selects public_white text on
                    // order_radius_bgff8d10_d10.
                    orderButtonTextColor = viewModelStatusIsTwo ? getColorFromResource(orderButton, R.color.public_black_3) : getColorFromResource(orderButton, R.color.public_white);
                    orderButtonBackground = viewModelStatusIsTwo ? getDrawableFromResource(orderButton, R.drawable.order_radius_bge2e0e0_d10) : getDrawableFromResource(orderButton, R.drawable.order_radius_bgff8d10_d10);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableBoolean viewModelActionVisible = null;
                    boolean viewModelActionVisibleGet = false;
                    if (viewModel != null) {
                        viewModelActionVisible = viewModel.getActionVisible();
                    }
                    updateRegistration(3, viewModelActionVisible);


                    if (viewModelActionVisible != null) {
                        viewModelActionVisibleGet = viewModelActionVisible.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelActionVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // GONE removes the views from layout rather than just hiding them. The same
                    // value is applied to both mboundView16 and the order button.
                    viewModelActionVisibility = viewModelActionVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableField<CharSequence> viewModelRemark = null;
                    if (viewModel != null) {
                        viewModelRemark = viewModel.getRemark();
                    }
                    updateRegistration(4, viewModelRemark);


                    if (viewModelRemark != null) {
                        viewModelRemarkGet = viewModelRemark.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableField<String> viewModelPrice = null;
                    if (viewModel != null) {
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(5, viewModelPrice);


                    if (viewModelPrice != null) {
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // The items list is only fetched and observed here. It goes to the
                        // recycler unchanged and may be null.
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(6, viewModelItems);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableField<String> viewModelExtraInfo = null;
                    if (viewModel != null) {
                        viewModelExtraInfo = viewModel.getExtraInfo();
                    }
                    updateRegistration(7, viewModelExtraInfo);


                    if (viewModelExtraInfo != null) {
                        viewModelExtraInfoGet = viewModelExtraInfo.get();
                    }
            }
            // The address mask is 0xd00, that is 0x100 + 0x400 + 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                    ObservableField<String> viewModelAddress = null;
                    if (viewModel != null) {
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateRegistration(8, viewModelAddress);


                    if (viewModelAddress != null) {
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            // The rating mask is 0xe00, that is 0x200 + 0x400 + 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableInt viewModelRating = null;
                    int viewModelRatingGet = 0;
                    if (viewModel != null) {
                        viewModelRating = viewModel.getRating();
                    }
                    updateRegistration(9, viewModelRating);


                    if (viewModelRating != null) {
                        viewModelRatingGet = viewModelRating.get();
                    }


                    // Each threshold lights one icon: mboundView9 at 1 or more, mboundView10 at 2,
                    // mboundView11 at 3, mboundView12 at 4, mboundView13 at 5. For example, rating
                    // 3 lights icons 9, 10 and 11 and shows 12 and 13 as public_icon_star_dark.
                    // Zero or negative shows all dark, and anything above 5 lights all five.
                    boolean ratingAtLeastTwo = viewModelRatingGet >= 2;
                    boolean ratingAtLeastThree = viewModelRatingGet >= 3;
                    boolean ratingAtLeastFour = viewModelRatingGet >= 4;
                    boolean ratingAtLeastOne = viewModelRatingGet >= 1;
                    boolean ratingAtLeastFive = viewModelRatingGet >= 5;
                if((dirtyFlags & 0xe00L) != 0) {
                    if(ratingAtLeastTwo) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(ratingAtLeastThree) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(ratingAtLeastFour) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(ratingAtLeastOne) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(ratingAtLeastFive) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    mboundView10Text = mboundView10.getResources().getString(ratingAtLeastTwo ? R.string.public_icon_star : R.string.public_icon_star_dark);
                    mboundView11Text = mboundView11.getResources().getString(ratingAtLeastThree ? R.string.public_icon_star : R.string.public_icon_star_dark);
                    mboundView12Text = mboundView12.getResources().getString(ratingAtLeastFour ? R.string.public_icon_star : R.string.public_icon_star_dark);
                    mboundView9Text = mboundView9.getResources().getString(ratingAtLeastOne ? R.string.public_icon_star : R.string.public_icon_star_dark);
                    mboundView13Text = ratingAtLeastFive ? mboundView13.getResources().getString(R.string.public_icon_star) : mboundView13.getResources().getString(R.string.public_icon_star_dark);
            }
        }
        // Listeners are set only on a full invalidate. They are attached once after construction
        // and read mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.backIcon.setOnClickListener(mCallback1);
            this.tvAddress.setOnClickListener(mCallback2);
            this.orderButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, mboundView10Text);
            TextViewBindingAdapter.setText(this.mboundView11, mboundView11Text);
            TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
            TextViewBindingAdapter.setText(this.mboundView13, mboundView13Text);
            TextViewBindingAdapter.setText(this.mboundView9, mboundView9Text);
        }
        // The included layout gets the view model whenever it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView171.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, viewModelExtraInfoGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The list, possibly null, is handed to the shared bindItems adapter for the recycler.
            BindingAdapterKt.bindItems(this.mboundView15, viewModelItems);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView16.setVisibility(viewModelActionVisibility);
            this.orderButton.setVisibility(viewModelActionVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapter.setText(this.tvRemark, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            ViewBindingAdapter.setBackground(this.orderButton, orderButtonBackground);
            BindingAdapterKt.bindTextColor(this.orderButton, orderButtonTextColor);
        }
        // The included binding runs its pending work last, after it has received the view model in
        // this same pass.
        executeBindingsOn(mboundView171);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View view) {
        // A click is ignored when no view model is set. Source 1 calls onViewClick(6), source 2
        // calls onViewClick(9) and source 3 calls onViewClick(8).
        if (sourceId == 1) {
            cn.seldenor.order.viewmodel.OrderOverVModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onViewClick(6);
            }
        } else if (sourceId == 2) {
            cn.seldenor.order.viewmodel.OrderOverVModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onViewClick(9);
            }
        } else if (sourceId == 3) {
            cn.seldenor.order.viewmodel.OrderOverVModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onViewClick(8);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
