/*
 * Builds the binding object for this module's only bound layout, links to six dependency mappers,
 * and converts between view tags, layout ids and binding variable names. The data binding runtime
 * first turns a view's tag into a layout id with getLayoutId, then asks getDataBinder for that id.
 * layoutIds converts the resource id into a small local id that selects the switch case, and the
 * tag then decides which binding class is built. Both lookup tables are filled in static
 * initializers before any method runs, and are only read afterwards.
 */
package cn.seldenor.substitute.cert;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.substitute.cert.databinding.SubstituteCertFragmentSubstituteInfomationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local id for the one layout. It must stay above zero, because getDataBinder treats 0 as a
     * layout this mapper does not know.
     */
    public static final int substituteInfomationLayoutId = 1;

    /**
     * Maps a resource layout id to a local id. SparseIntArray.get returns 0 for a missing key,
     * which is how unknown layouts fall through to a null result.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.substitute_cert_fragment_substitute_infomation, substituteInfomationLayoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers of the modules this one depends on, so the runtime can consult them
        // for layout and variable ids this mapper does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.seldenor.apublic.cert.DataBinderMapperImpl());
        result.add(new cn.seldenor.common.DataBinderMapperImpl());
        result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
        result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
        result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.substitute_cert_fragment_substitute_infomation maps to 1 and enters
        // the switch. Any other id yields 0, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag left on the root view at inflation names the layout variant. Without it no
            // binding class can be chosen, so a missing tag is an error rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  substituteInfomationLayoutId: {
                    // Only this exact tag is accepted. A known layout with any other tag throws
                    // instead of returning null.
                    if("layout/substitute_cert_fragment_substitute_infomation_0".equals(tag)) {
                        return new SubstituteCertFragmentSubstituteInfomationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for substitute_cert_fragment_substitute_infomation is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Handles layouts inflated as several root views. Null or empty input yields null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // No case builds a binding here, so after the tag check every path returns null. A known
        // layout id whose first view has no tag still throws.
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
        // A null tag maps to 0, the same value returned for an unknown tag, which tells the caller
        // the tag is not in this mapper's table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id not in InnerBrLookup, because SparseArray.get yields null for a
        // missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Maps binding variable ids to names, covering this module's variables and its dependencies'
     * variables. Id 0 is _all, the id used to report a change of every property.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(71);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "cert_dialog_license_plate_item_city_bean");
            sKeys.put(2, "cert_vm_traffic_pay");
            sKeys.put(3, "cert_activity_brand_item_bean");
            sKeys.put(4, "cert_vm_color");
            sKeys.put(5, "cert_vm_reauth_detail");
            sKeys.put(6, "top");
            sKeys.put(7, "model");
            sKeys.put(8, "cert_activity_brand_item_letter_bean");
            sKeys.put(9, "cert_vm_reauth");
            sKeys.put(10, "cert_fragment_servicetype_item_bean");
            sKeys.put(11, "cert_vm_auth_two");
            sKeys.put(12, "cert_vm_city");
            sKeys.put(13, "cert_vm_main");
            sKeys.put(14, "cert_dialog_license_plate_bean");
            sKeys.put(15, "cert_vm_auth_three");
            sKeys.put(16, "cert_vm_bool");
            sKeys.put(17, "cert_vm_license_plate");
            sKeys.put(18, "cert_vm_auth_four");
            sKeys.put(19, "cert_vm_brand");
            sKeys.put(20, "cert_vm_model");
            sKeys.put(21, "cert_fragment_traffic_operations_item_traffic_bean");
            sKeys.put(22, "cert_activity_model_item_bean");
            sKeys.put(23, "cert_vm_seats");
            sKeys.put(24, "cert_vm_traffic_operations");
            sKeys.put(25, "cert_vm_auth_one");
            sKeys.put(26, "cert_vm_time_picker");
            sKeys.put(27, "viewModel");
            sKeys.put(28, "bd_vm_hot");
            sKeys.put(29, "baidu_vm_address");
            sKeys.put(30, "baidu_vm_main");
            sKeys.put(31, "item_baidu_vm_address");
            sKeys.put(32, "baidu_vm_map");
            sKeys.put(33, "balance_center_item_bean");
            sKeys.put(34, "activity_activity_center_item_bean");
            sKeys.put(35, "item_award_entity");
            sKeys.put(36, "item_order_entity");
            sKeys.put(37, "item_learn_entity");
            sKeys.put(38, "item_withdraw_entity");
            sKeys.put(39, "callCarItemBean");
            sKeys.put(40, "item_payment_entity");
            sKeys.put(41, "item_orderprice_entity");
            sKeys.put(42, "item_record_entity");
            sKeys.put(43, "order_vm_order_cancle_reason");
            sKeys.put(44, "vm_help");
            sKeys.put(45, "order_vm_evaluation");
            sKeys.put(46, "order_fragment_main_item_order_bean");
            sKeys.put(47, "specially_vm_order_edit_destination");
            sKeys.put(48, "order_vm_confirm_bill");
            sKeys.put(49, "type_style");
            sKeys.put(50, "order_vm_evaluation_detail");
            sKeys.put(51, "specially_vm_prompt_booking_form");
            sKeys.put(52, "order_vm_bill_detail");
            sKeys.put(53, "vm_promotion_illustrate");
            sKeys.put(54, "order_activity_evaluation_item_bean");
            sKeys.put(55, "order_vm_set_address");
            sKeys.put(56, "order_vm_pool");
            sKeys.put(57, "vm_cannot_driver_pay");
            sKeys.put(58, "specially_vm_order_cancle");
            sKeys.put(59, "order_vm_pop_pool");
            sKeys.put(60, "order_activity_evaluation_detail_item");
            sKeys.put(61, "specially_vm_order_running");
            sKeys.put(62, "order_activity_order_cancle_reason_item_bean");
            sKeys.put(63, "order_vm_intercity_order_push");
            sKeys.put(64, "vm_promotion");
            sKeys.put(65, "vm_user_agreement");
            sKeys.put(66, "vm_authority_tip");
            sKeys.put(67, "order_vm_order_push");
            sKeys.put(68, "order_vm_record_tip");
            sKeys.put(69, "cert_vm_auth");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps a tag to a resource layout id, the reverse of layoutIds with the tag as the key.
         * getLayoutId reads this table.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/substitute_cert_fragment_substitute_infomation_0", R.layout.substitute_cert_fragment_substitute_infomation);
        }
    }
}
