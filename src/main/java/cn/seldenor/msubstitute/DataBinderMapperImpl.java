/*
 * Lets the data binding framework build this module's layout bindings from a root view.
 * getDataBinder uses the R.layout id in INTERNAL_LAYOUT_ID_LOOKUP to pick one of seven local ids.
 * It then checks the root view's tag before creating the matching BindingImpl. getLayoutId and
 * convertBrIdToString go the other way, turning tag strings into layout ids and BR ids into
 * variable names through the nested lookup tables. collectDependencies lists the mappers of other
 * modules, so that bindings for their layouts can be found too.
 */
package cn.seldenor.msubstitute;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.msubstitute.databinding.SubstituteActivityOrderDetailBindingImpl;
import cn.seldenor.msubstitute.databinding.SubstituteActivityTaxationFormBindingImpl;
import cn.seldenor.msubstitute.databinding.SubstituteFragmentMainBindingImpl;
import cn.seldenor.msubstitute.databinding.SubstituteFragmentMainItemOrderBindingImpl;
import cn.seldenor.msubstitute.databinding.SubstituteFragmentMainItemOrderRunningBindingImpl;
import cn.seldenor.msubstitute.databinding.SubstituteItemPushImageBgBindingImpl;
import cn.seldenor.msubstitute.databinding.SubstituteItemPushPromptBgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local ids run from 1 to 7 and are never 0, because 0 is what SparseIntArray.get returns
   * for an unknown layout.
   */
  public static final int LAYOUT_ACTIVITYORDERDETAIL = 1;

  public static final int LAYOUT_ACTIVITYTAXATIONFORM = 2;

  public static final int LAYOUT_FRAGMENTMAIN = 3;

  public static final int LAYOUT_FRAGMENTMAINITEMORDER = 4;

  public static final int LAYOUT_FRAGMENTMAINITEMORDERRUNNING = 5;

  public static final int LAYOUT_ITEMPUSHIMAGEBG = 6;

  public static final int LAYOUT_ITEMPUSHPROMPTBG = 7;

  /**
   * Keys are R.layout ids and values are the local LAYOUT_ constants used by both getDataBinder
   * switches.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_activity_taxation_form, LAYOUT_ACTIVITYTAXATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_fragment_main_item_order, LAYOUT_FRAGMENTMAINITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_fragment_main_item_order_running, LAYOUT_FRAGMENTMAINITEMORDERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_item_push_image_bg, LAYOUT_ITEMPUSHIMAGEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_item_push_prompt_bg, LAYOUT_ITEMPUSHPROMPTBG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is not in the table and gives 0, so it falls through to return
    // null, where the dependency mappers can answer instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must still carry the tag set by the inflated layout; a missing tag means the
      // view did not come from a binding layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          // The constant's equals is called instead of the tag's, so a tag that is not a String
          // still ends in the IllegalArgumentException below.
          if ("layout/substitute_activity_order_detail_0".equals(tag)) {
            return new SubstituteActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAXATIONFORM: {
          if ("layout/substitute_activity_taxation_form_0".equals(tag)) {
            return new SubstituteActivityTaxationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_activity_taxation_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/substitute_fragment_main_0".equals(tag)) {
            return new SubstituteFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINITEMORDER: {
          if ("layout/substitute_fragment_main_item_order_0".equals(tag)) {
            return new SubstituteFragmentMainItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_fragment_main_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINITEMORDERRUNNING: {
          if ("layout/substitute_fragment_main_item_order_running_0".equals(tag)) {
            return new SubstituteFragmentMainItemOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_fragment_main_item_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHIMAGEBG: {
          if ("layout/substitute_item_push_image_bg_0".equals(tag)) {
            return new SubstituteItemPushImageBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_item_push_image_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHPROMPTBG: {
          if ("layout/substitute_item_push_prompt_bg_0".equals(tag)) {
            return new SubstituteItemPushPromptBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_item_push_prompt_bg is invalid. Received: " + tag);
        }
      }
    }
    // null here means the layout belongs to none of the seven, not that something failed.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the seven layouts has a case here, so even a known layout with a tag yields null
      // from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Keys are the full tag strings of the form layout/<name>_0 that getDataBinder compares
    // against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 50, so callers receive null for unknown
    // BR ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are listed, covering the base adapters library and the other modules whose
    // layouts this module may inflate.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each BR id to its variable name. The table spans every module's variables, which is why
   * most names belong to other modules, and id 0 is _all.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "bd_vm_hot");
      sKeys.put(3, "baidu_vm_address");
      sKeys.put(4, "top");
      sKeys.put(5, "baidu_vm_main");
      sKeys.put(6, "item_baidu_vm_address");
      sKeys.put(7, "baidu_vm_map");
      sKeys.put(8, "balance_center_item_bean");
      sKeys.put(9, "activity_activity_center_item_bean");
      sKeys.put(10, "item_award_entity");
      sKeys.put(11, "item_order_entity");
      sKeys.put(12, "item_learn_entity");
      sKeys.put(13, "item_withdraw_entity");
      sKeys.put(14, "callCarItemBean");
      sKeys.put(15, "item_payment_entity");
      sKeys.put(16, "item_orderprice_entity");
      sKeys.put(17, "item_record_entity");
      sKeys.put(18, "order_vm_order_cancle_reason");
      sKeys.put(19, "vm_help");
      sKeys.put(20, "order_vm_evaluation");
      sKeys.put(21, "order_fragment_main_item_order_bean");
      sKeys.put(22, "specially_vm_order_edit_destination");
      sKeys.put(23, "order_vm_confirm_bill");
      sKeys.put(24, "type_style");
      sKeys.put(25, "order_vm_evaluation_detail");
      sKeys.put(26, "specially_vm_prompt_booking_form");
      sKeys.put(27, "order_vm_bill_detail");
      sKeys.put(28, "vm_promotion_illustrate");
      sKeys.put(29, "order_activity_evaluation_item_bean");
      sKeys.put(30, "order_vm_set_address");
      sKeys.put(31, "order_vm_pool");
      sKeys.put(32, "vm_cannot_driver_pay");
      sKeys.put(33, "specially_vm_order_cancle");
      sKeys.put(34, "order_vm_pop_pool");
      sKeys.put(35, "order_activity_evaluation_detail_item");
      sKeys.put(36, "specially_vm_order_running");
      sKeys.put(37, "order_activity_order_cancle_reason_item_bean");
      sKeys.put(38, "order_vm_intercity_order_push");
      sKeys.put(39, "vm_promotion");
      sKeys.put(40, "vm_user_agreement");
      sKeys.put(41, "vm_authority_tip");
      sKeys.put(42, "order_vm_order_push");
      sKeys.put(43, "order_vm_record_tip");
      sKeys.put(44, "substitute_fragment_main_item_order_bean");
      sKeys.put(45, "substitute_item_push_prompt_bg");
      sKeys.put(46, "substitute_vm_main");
      sKeys.put(47, "substitute_vm_taxation_form");
      sKeys.put(48, "substitute_vm_order_detail");
      sKeys.put(49, "substitute_item_push_image_bg");
      sKeys.put(50, "substitute_fragment_main_item_order_running_bean");
    }
  }

  /**
   * Reverses the tag strings checked in getDataBinder back to their R.layout ids. It holds seven
   * entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/substitute_activity_order_detail_0", R.layout.substitute_activity_order_detail);
      sKeys.put("layout/substitute_activity_taxation_form_0", R.layout.substitute_activity_taxation_form);
      sKeys.put("layout/substitute_fragment_main_0", R.layout.substitute_fragment_main);
      sKeys.put("layout/substitute_fragment_main_item_order_0", R.layout.substitute_fragment_main_item_order);
      sKeys.put("layout/substitute_fragment_main_item_order_running_0", R.layout.substitute_fragment_main_item_order_running);
      sKeys.put("layout/substitute_item_push_image_bg_0", R.layout.substitute_item_push_image_bg);
      sKeys.put("layout/substitute_item_push_prompt_bg_0", R.layout.substitute_item_push_prompt_bg);
    }
  }
}
