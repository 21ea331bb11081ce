/*
 * Resolves the mlogin module's ten layout resources to their generated binding classes.
 * getDataBinder turns a resource id into a local code from 1 to 10 through layoutIdMap. It then
 * checks that the root view carries the expected "layout/<name>_0" tag before building the
 * matching Impl. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns variable ids into names. collectDependencies lists the mappers of
 * three other modules, so their layouts and ids resolve alongside these.
 */
package cn.seldenor.mlogin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mlogin.databinding.DialogSeekBarBindingImpl;
import cn.seldenor.mlogin.databinding.DialogUserAgreementBindingImpl;
import cn.seldenor.mlogin.databinding.DialogUserAgreementDisagreeBindingImpl;
import cn.seldenor.mlogin.databinding.DialogVerifyNoPassBindingImpl;
import cn.seldenor.mlogin.databinding.LoginActivityAuthCodeBindingImpl;
import cn.seldenor.mlogin.databinding.LoginActivityImageAuthBindingImpl;
import cn.seldenor.mlogin.databinding.LoginActivityMainBindingImpl;
import cn.seldenor.mlogin.databinding.LoginActivityPasswordBindingImpl;
import cn.seldenor.mlogin.databinding.LoginActivityPasswordSetBindingImpl;
import cn.seldenor.mlogin.databinding.LoginActivitySimplePasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not this module's layout".
     */
    public static final int LAYOUT_DIALOGSEEKBAR = 1;
    public static final int LAYOUT_DIALOGUSERAGREEMENT = 2;
    public static final int LAYOUT_DIALOGUSERAGREEMENTDISAGREE = 3;
    public static final int LAYOUT_DIALOGVERIFYNOPASS = 4;
    public static final int LAYOUT_LOGINACTIVITYAUTHCODE = 5;
    public static final int LAYOUT_LOGINACTIVITYIMAGEAUTH = 6;
    public static final int LAYOUT_LOGINACTIVITYMAIN = 7;
    public static final int LAYOUT_LOGINACTIVITYPASSWORD = 8;
    public static final int LAYOUT_LOGINACTIVITYPASSWORDSET = 9;
    public static final int LAYOUT_LOGINACTIVITYSIMPLEPASSWORD = 10;
    /**
     * Keys are layout resource ids and values are the local codes above; the switch in
     * getDataBinder relies on every code here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(10);

    static {
        layoutIdMap.put(R.layout.dialog_seek_bar, LAYOUT_DIALOGSEEKBAR);
        layoutIdMap.put(R.layout.dialog_user_agreement, LAYOUT_DIALOGUSERAGREEMENT);
        layoutIdMap.put(R.layout.dialog_user_agreement_disagree, LAYOUT_DIALOGUSERAGREEMENTDISAGREE);
        layoutIdMap.put(R.layout.dialog_verify_no_pass, LAYOUT_DIALOGVERIFYNOPASS);
        layoutIdMap.put(R.layout.login_activity_auth_code, LAYOUT_LOGINACTIVITYAUTHCODE);
        layoutIdMap.put(R.layout.login_activity_image_auth, LAYOUT_LOGINACTIVITYIMAGEAUTH);
        layoutIdMap.put(R.layout.login_activity_main, LAYOUT_LOGINACTIVITYMAIN);
        layoutIdMap.put(R.layout.login_activity_password, LAYOUT_LOGINACTIVITYPASSWORD);
        layoutIdMap.put(R.layout.login_activity_password_set, LAYOUT_LOGINACTIVITYPASSWORDSET);
        layoutIdMap.put(R.layout.login_activity_simple_password, LAYOUT_LOGINACTIVITYSIMPLEPASSWORD);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list on each call, with one mapper each from the base adapters library,
        // the lpublic module and com.wynsbin.vciv.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
        result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                        int layoutId) {
        // A resource id not in the map yields 0, skips the block and ends in the null return
        // below.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a layout that this mapper knows, a missing tag is a hard failure rather than a
            // null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // All ten codes have a case, and each case either returns a binding or throws; null
            // comes back only for ids outside the map.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGSEEKBAR: {
                    // The tag must equal the layout name with the _0 suffix. For example, a
                    // dialog_seek_bar view tagged "layout/dialog_seek_bar_1" reaches the throw
                    // below with that tag in the message.
                    if ("layout/dialog_seek_bar_0".equals(tag)) {
                        return new DialogSeekBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_seek_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUSERAGREEMENT: {
                    if ("layout/dialog_user_agreement_0".equals(tag)) {
                        return new DialogUserAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUSERAGREEMENTDISAGREE: {
                    if ("layout/dialog_user_agreement_disagree_0".equals(tag)) {
                        return new DialogUserAgreementDisagreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_agreement_disagree is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVERIFYNOPASS: {
                    if ("layout/dialog_verify_no_pass_0".equals(tag)) {
                        return new DialogVerifyNoPassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_verify_no_pass is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYAUTHCODE: {
                    if ("layout/login_activity_auth_code_0".equals(tag)) {
                        return new LoginActivityAuthCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_auth_code is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYIMAGEAUTH: {
                    if ("layout/login_activity_image_auth_0".equals(tag)) {
                        return new LoginActivityImageAuthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_image_auth is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYMAIN: {
                    if ("layout/login_activity_main_0".equals(tag)) {
                        return new LoginActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYPASSWORD: {
                    if ("layout/login_activity_password_0".equals(tag)) {
                        return new LoginActivityPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_password is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYPASSWORDSET: {
                    if ("layout/login_activity_password_set_0".equals(tag)) {
                        return new LoginActivityPasswordSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_password_set is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYSIMPLEPASSWORD: {
                    if ("layout/login_activity_simple_password_0".equals(tag)) {
                        return new LoginActivitySimplePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_simple_password is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for resource ids that layoutIdMap does not contain.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before the map is consulted, so views[0] below is
        // never out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a known layout only the first view's tag is checked; when it is present, no case
        // builds a binding and null is returned.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag, so callers can treat 0 as "not
        // found".
        if (tag == null) {
            return 0;
        }
        // The null check runs before unboxing; returning tmpVal directly would throw
        // NullPointerException for a tag missing from the map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so any id outside 0 to 19 yields
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        /**
         * Names are indexed by variable id, and id 0 is the "_all" entry.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(21);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "balance_center_item_bean");
            sKeys.put(2, "activity_activity_center_item_bean");
            sKeys.put(3, "item_award_entity");
            sKeys.put(4, "top");
            sKeys.put(5, "item_order_entity");
            sKeys.put(6, "item_learn_entity");
            sKeys.put(7, "item_withdraw_entity");
            sKeys.put(8, "callCarItemBean");
            sKeys.put(9, "item_payment_entity");
            sKeys.put(10, "item_orderprice_entity");
            sKeys.put(11, "item_record_entity");
            sKeys.put(12, "login_vm_password");
            sKeys.put(13, "login_vm_password_set");
            sKeys.put(14, "vm_user_agreement");
            sKeys.put(15, "login_vm_image_auth");
            sKeys.put(16, "login_vm_auth_code");
            sKeys.put(17, "login_vm_main");
            sKeys.put(18, "vm_seek_bar");
            sKeys.put(19, "login_vm_password_simple");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings tested in getDataBinder, so renaming a layout's tag in
         * one place without the other breaks one of the two lookups.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            // Each entry pairs a tag with the same resource id that layoutIdMap keys on, making
            // getLayoutId the inverse of the tag check.
            sKeys.put("layout/dialog_seek_bar_0", R.layout.dialog_seek_bar);
            sKeys.put("layout/dialog_user_agreement_0", R.layout.dialog_user_agreement);
            sKeys.put("layout/dialog_user_agreement_disagree_0", R.layout.dialog_user_agreement_disagree);
            sKeys.put("layout/dialog_verify_no_pass_0", R.layout.dialog_verify_no_pass);
            sKeys.put("layout/login_activity_auth_code_0", R.layout.login_activity_auth_code);
            sKeys.put("layout/login_activity_image_auth_0", R.layout.login_activity_image_auth);
            sKeys.put("layout/login_activity_main_0", R.layout.login_activity_main);
            sKeys.put("layout/login_activity_password_0", R.layout.login_activity_password);
            sKeys.put("layout/login_activity_password_set_0", R.layout.login_activity_password_set);
            sKeys.put("layout/login_activity_simple_password_0", R.layout.login_activity_simple_password);
        }
    }
}
