/*
 * Maps this module's layout resources to their binding classes for the AndroidX Data Binding
 * library. A layout resource id is first turned into a local id from 1 to 32 through
 * LAYOUT_ID_BY_RES. A switch on that id then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. LayoutIds gives the reverse path
 * from a tag string back to the resource id, and VariableNames turns numeric variable ids into
 * their names. collectDependencies hands the library five further mappers for layouts and
 * variables outside this table, and every lookup table is filled once in a static initializer when
 * its class loads.
 */
package cn.seldenor.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.databinding.ActivityPromotionHelpBindingImpl;
import cn.seldenor.order.databinding.ActivityPromotionHelpIllustrateBindingImpl;
import cn.seldenor.order.databinding.DialogAuthorityTipBindingImpl;
import cn.seldenor.order.databinding.DialogCameraTipBindingImpl;
import cn.seldenor.order.databinding.DialogConfirmPayBindingImpl;
import cn.seldenor.order.databinding.DialogGpsTipBindingImpl;
import cn.seldenor.order.databinding.DialogHelpBindingImpl;
import cn.seldenor.order.databinding.DialogHideNumberBindingImpl;
import cn.seldenor.order.databinding.DialogHideNumberOtherBindingImpl;
import cn.seldenor.order.databinding.OrderActivitBillDetailBindingImpl;
import cn.seldenor.order.databinding.OrderActivityConfirmBillBindingImpl;
import cn.seldenor.order.databinding.OrderActivityEvaluationBindingImpl;
import cn.seldenor.order.databinding.OrderActivityEvaluationDetailBindingImpl;
import cn.seldenor.order.databinding.OrderActivityEvaluationDetailItemBindingImpl;
import cn.seldenor.order.databinding.OrderActivityEvaluationItemBindingImpl;
import cn.seldenor.order.databinding.OrderActivityIntercityOrderPushBindingImpl;
import cn.seldenor.order.databinding.OrderActivityOrderCancleReasonBindingImpl;
import cn.seldenor.order.databinding.OrderActivityOrderCancleReasonItemBindingImpl;
import cn.seldenor.order.databinding.OrderActivityOrderOverBindingImpl;
import cn.seldenor.order.databinding.OrderActivityOrderPoolBindingImpl;
import cn.seldenor.order.databinding.OrderActivityRecordTipBindingImpl;
import cn.seldenor.order.databinding.OrderDialogDriverSetaddressBindingImpl;
import cn.seldenor.order.databinding.OrderDialogEditDestinationBindingImpl;
import cn.seldenor.order.databinding.OrderDialogOrderCancleBindingImpl;
import cn.seldenor.order.databinding.OrderDialogOrderRunningBindingImpl;
import cn.seldenor.order.databinding.OrderDialogPromptBookingFormBindingImpl;
import cn.seldenor.order.databinding.OrderDialogReceiveOrderCancleBindingImpl;
import cn.seldenor.order.databinding.OrderFragmentMainItemOrderPoolBindingImpl;
import cn.seldenor.order.databinding.OrderFragmentOrderPushBindingImpl;
import cn.seldenor.order.databinding.OrderItemActivityOrderOverBindingImpl;
import cn.seldenor.order.databinding.OrderLayoutTopBindingImpl;
import cn.seldenor.order.databinding.OrderPopwindowOrderPoolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: each override reads only the static tables declared in this class, so
 * any number of instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids that select a case in getDataBinder. They run from 1 to 32 with no gaps, and 0 is
   * left unused because SparseIntArray.get returns 0 for a key it does not hold, which
   * getDataBinder reads as a layout this mapper does not handle. The constants for 27 to 32 are
   * declared before the others, but only their values matter to the switch.
   */
  public static final int LAYOUT_ID_27 = 27;
  public static final int LAYOUT_ID_28 = 28;
  public static final int LAYOUT_ID_29 = 29;
  public static final int LAYOUT_ID_30 = 30;
  public static final int LAYOUT_ID_31 = 31;
  public static final int LAYOUT_ID_32 = 32;
  /**
   * LAYOUT_ID_1 through LAYOUT_ID_26 continue the same numbering, each value equal to its suffix;
   * the values must stay distinct, since two equal constants would give the switch duplicate case
   * labels and the class would not compile.
   */
  public static final int LAYOUT_ID_1 = 1;
  public static final int LAYOUT_ID_2 = 2;
  public static final int LAYOUT_ID_3 = 3;
  public static final int LAYOUT_ID_4 = 4;
  public static final int LAYOUT_ID_5 = 5;
  public static final int LAYOUT_ID_6 = 6;
  public static final int LAYOUT_ID_7 = 7;
  public static final int LAYOUT_ID_8 = 8;
  public static final int LAYOUT_ID_9 = 9;
  public static final int LAYOUT_ID_10 = 10;
  public static final int LAYOUT_ID_11 = 11;
  public static final int LAYOUT_ID_12 = 12;
  public static final int LAYOUT_ID_13 = 13;
  public static final int LAYOUT_ID_14 = 14;
  public static final int LAYOUT_ID_15 = 15;
  public static final int LAYOUT_ID_16 = 16;
  public static final int LAYOUT_ID_17 = 17;
  public static final int LAYOUT_ID_18 = 18;
  public static final int LAYOUT_ID_19 = 19;
  public static final int LAYOUT_ID_20 = 20;
  public static final int LAYOUT_ID_21 = 21;
  public static final int LAYOUT_ID_22 = 22;
  public static final int LAYOUT_ID_23 = 23;
  public static final int LAYOUT_ID_24 = 24;
  public static final int LAYOUT_ID_25 = 25;
  public static final int LAYOUT_ID_26 = 26;
  /**
   * Keyed by R.layout resource id, valued by local id, and created with room for the 32 layouts
   * put below. A layout needs an entry here, a constant above, a case in getDataBinder and a tag
   * in LayoutIds. If it is missing from this table, getDataBinder returns null for it; if its case
   * or tag string disagrees, the call throws.
   */
  public static final SparseIntArray LAYOUT_ID_BY_RES = new SparseIntArray(32);
  static {
    // The order of these puts does not affect lookups; what the switch relies on is that each
    // resource id is paired with the constant whose case builds that layout's binding.
    LAYOUT_ID_BY_RES.put(R.layout.activity_promotion_help, LAYOUT_ID_1);
    LAYOUT_ID_BY_RES.put(R.layout.activity_promotion_help_illustrate, LAYOUT_ID_2);
    LAYOUT_ID_BY_RES.put(R.layout.dialog_authority_tip, LAYOUT_ID_3);
    LAYOUT_ID_BY_RES.put(R.layout.dialog_camera_tip, LAYOUT_ID_4);
    LAYOUT_ID_BY_RES.put(R.layout.dialog_confirm_pay, LAYOUT_ID_5);
    LAYOUT_ID_BY_RES.put(R.layout.dialog_gps_tip, LAYOUT_ID_6);
    // Example: R.layout.dialog_help is stored with 7 here, so getDataBinder called with that
    // resource id enters case LAYOUT_ID_7 and expects the tag "layout/dialog_help_0".
    LAYOUT_ID_BY_RES.put(R.layout.dialog_help, LAYOUT_ID_7);
    LAYOUT_ID_BY_RES.put(R.layout.dialog_hide_number, LAYOUT_ID_8);
    LAYOUT_ID_BY_RES.put(R.layout.dialog_hide_number_other, LAYOUT_ID_9);
    LAYOUT_ID_BY_RES.put(R.layout.order_activit_bill_detail, LAYOUT_ID_10);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_confirm_bill, LAYOUT_ID_11);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_evaluation, LAYOUT_ID_12);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_evaluation_detail, LAYOUT_ID_13);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_evaluation_detail_item, LAYOUT_ID_14);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_evaluation_item, LAYOUT_ID_15);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_intercity_order_push, LAYOUT_ID_16);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_order_cancle_reason, LAYOUT_ID_17);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_order_cancle_reason_item, LAYOUT_ID_18);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_order_over, LAYOUT_ID_19);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_order_pool, LAYOUT_ID_20);
    LAYOUT_ID_BY_RES.put(R.layout.order_activity_record_tip, LAYOUT_ID_21);
    LAYOUT_ID_BY_RES.put(R.layout.order_dialog_driver_setaddress, LAYOUT_ID_22);
    LAYOUT_ID_BY_RES.put(R.layout.order_dialog_edit_destination, LAYOUT_ID_23);
    LAYOUT_ID_BY_RES.put(R.layout.order_dialog_order_cancle, LAYOUT_ID_24);
    LAYOUT_ID_BY_RES.put(R.layout.order_dialog_order_running, LAYOUT_ID_25);
    LAYOUT_ID_BY_RES.put(R.layout.order_dialog_prompt_booking_form, LAYOUT_ID_26);
    LAYOUT_ID_BY_RES.put(R.layout.order_dialog_receive_order_cancle, LAYOUT_ID_27);
    LAYOUT_ID_BY_RES.put(R.layout.order_fragment_main_item_order_pool, LAYOUT_ID_28);
    LAYOUT_ID_BY_RES.put(R.layout.order_fragment_order_push, LAYOUT_ID_29);
    LAYOUT_ID_BY_RES.put(R.layout.order_item_activity_order_over, LAYOUT_ID_30);
    LAYOUT_ID_BY_RES.put(R.layout.order_layout_top, LAYOUT_ID_31);
    LAYOUT_ID_BY_RES.put(R.layout.order_popwindow_order_pool, LAYOUT_ID_32);
  }

  /**
   * Returns a new list on every call, created with capacity for exactly the five mappers added.
   * Each entry is another DataBinderMapper that the library can consult for layouts and variable
   * ids that this mapper's own tables do not contain; this class answers only for the 32 layouts
   * in LAYOUT_ID_BY_RES.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The library's base adapters mapper is added first, followed by the mappers of four other
    // packages and one further library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. It returns null when layoutId is not one of this
   * mapper's layouts, throws RuntimeException when the layout is known but the view has no tag,
   * and throws IllegalArgumentException when the tag differs from the one expected for that
   * layout. The view must be non-null whenever the layout is mapped, because getTag is called on
   * it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table yields 0, the SparseIntArray default, so the whole
    // block is skipped and the method falls through to the final null.
    int localizedLayoutId = LAYOUT_ID_BY_RES.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in this mapper's table, so views whose
      // layouts belong to other mappers are not inspected here at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.order_layout_top gives 31 from the table, so case LAYOUT_ID_31
      // runs. A view tagged "layout/order_layout_top_0" yields an OrderLayoutTopBindingImpl, while
      // a view carrying any other tag throws, with the received tag included in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // equals is called on the string literal rather than on the tag, so a tag of any type
          // can be compared without a cast; a tag that is not an equal String simply fails the
          // match and reaches the throw below.
          if ("layout/activity_promotion_help_0".equals(tag)) {
            return new ActivityPromotionHelpBindingImpl(component, view);
          }
          // Throwing here instead of returning null means a known layout whose root carries the
          // wrong tag stops the caller immediately rather than being passed on as unhandled.
          throw new IllegalArgumentException("The tag for activity_promotion_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_2: {
          if ("layout/activity_promotion_help_illustrate_0".equals(tag)) {
            return new ActivityPromotionHelpIllustrateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promotion_help_illustrate is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_3: {
          if ("layout/dialog_authority_tip_0".equals(tag)) {
            return new DialogAuthorityTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authority_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_4: {
          if ("layout/dialog_camera_tip_0".equals(tag)) {
            return new DialogCameraTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_5: {
          if ("layout/dialog_confirm_pay_0".equals(tag)) {
            return new DialogConfirmPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_6: {
          if ("layout/dialog_gps_tip_0".equals(tag)) {
            return new DialogGpsTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gps_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_7: {
          if ("layout/dialog_help_0".equals(tag)) {
            return new DialogHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_8: {
          if ("layout/dialog_hide_number_0".equals(tag)) {
            return new DialogHideNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hide_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_9: {
          if ("layout/dialog_hide_number_other_0".equals(tag)) {
            return new DialogHideNumberOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hide_number_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_10: {
          if ("layout/order_activit_bill_detail_0".equals(tag)) {
            return new OrderActivitBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activit_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_11: {
          if ("layout/order_activity_confirm_bill_0".equals(tag)) {
            return new OrderActivityConfirmBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_confirm_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_12: {
          if ("layout/order_activity_evaluation_0".equals(tag)) {
            return new OrderActivityEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_13: {
          if ("layout/order_activity_evaluation_detail_0".equals(tag)) {
            return new OrderActivityEvaluationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_evaluation_detail is invalid. Received: " + tag);
        }
        // Item layouts follow exactly the same rule as the screen and dialog layouts: every call
        // checks the tag of the one view passed in, so each item root must carry its own expected
        // tag.
        case  LAYOUT_ID_14: {
          if ("layout/order_activity_evaluation_detail_item_0".equals(tag)) {
            return new OrderActivityEvaluationDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_evaluation_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_15: {
          if ("layout/order_activity_evaluation_item_0".equals(tag)) {
            return new OrderActivityEvaluationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_evaluation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_16: {
          if ("layout/order_activity_intercity_order_push_0".equals(tag)) {
            return new OrderActivityIntercityOrderPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_intercity_order_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_17: {
          if ("layout/order_activity_order_cancle_reason_0".equals(tag)) {
            return new OrderActivityOrderCancleReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_cancle_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_18: {
          if ("layout/order_activity_order_cancle_reason_item_0".equals(tag)) {
            return new OrderActivityOrderCancleReasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_cancle_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_19: {
          if ("layout/order_activity_order_over_0".equals(tag)) {
            return new OrderActivityOrderOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_over is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_20: {
          if ("layout/order_activity_order_pool_0".equals(tag)) {
            return new OrderActivityOrderPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_pool is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_21: {
          if ("layout/order_activity_record_tip_0".equals(tag)) {
            return new OrderActivityRecordTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_record_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_22: {
          if ("layout/order_dialog_driver_setaddress_0".equals(tag)) {
            return new OrderDialogDriverSetaddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_driver_setaddress is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_23: {
          if ("layout/order_dialog_edit_destination_0".equals(tag)) {
            return new OrderDialogEditDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_edit_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_24: {
          if ("layout/order_dialog_order_cancle_0".equals(tag)) {
            return new OrderDialogOrderCancleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_order_cancle is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_25: {
          if ("layout/order_dialog_order_running_0".equals(tag)) {
            return new OrderDialogOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_26: {
          if ("layout/order_dialog_prompt_booking_form_0".equals(tag)) {
            return new OrderDialogPromptBookingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_prompt_booking_form is invalid. Received: " + tag);
        }
        // Cases 27 to 32 work the same way as those above; declaring their constants first in the
        // class has no effect on how the switch matches them.
        case  LAYOUT_ID_27: {
          if ("layout/order_dialog_receive_order_cancle_0".equals(tag)) {
            return new OrderDialogReceiveOrderCancleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_receive_order_cancle is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_28: {
          if ("layout/order_fragment_main_item_order_pool_0".equals(tag)) {
            return new OrderFragmentMainItemOrderPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_main_item_order_pool is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_29: {
          if ("layout/order_fragment_order_push_0".equals(tag)) {
            return new OrderFragmentOrderPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_order_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_30: {
          if ("layout/order_item_activity_order_over_0".equals(tag)) {
            return new OrderItemActivityOrderOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_activity_order_over is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_31: {
          if ("layout/order_layout_top_0".equals(tag)) {
            return new OrderLayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_layout_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_32: {
          if ("layout/order_popwindow_order_pool_0".equals(tag)) {
            return new OrderPopwindowOrderPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_popwindow_order_pool is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0. Every id the table holds, 1 to 32, has a case that
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant that receives several root views for one layout. A null or empty array returns null
   * before any lookup is made. For a layout in this mapper's table, only views[0] is checked for a
   * tag, and a missing tag throws RuntimeException. No binding is built in this method, so every
   * call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that the views[0] access below never indexes an empty array and never
    // dereferences a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_BY_RES.get(layoutId);
    // As in the single-view method, a layout id absent from the table gives 0 here and the tag is
    // never read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a root tag such as
   * "layout/dialog_gps_tip_0" back into R.layout.dialog_gps_tip. A null tag or a tag not in
   * LayoutIds gives 0, which is not a valid Android resource id and so signals that no layout
   * matched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key; the ternary turns that into 0 instead of
    // auto-unboxing null, which would throw NullPointerException.
    Integer tmpVal = LayoutIds.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a variable name by its numeric id in VariableNames. An id with no entry, including
   * any negative id or any id above 43, comes back as null from SparseArray.get rather than
   * throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = VariableNames.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of 44 variable names keyed 0 to 43 without gaps; key 0 holds "_all" and the others hold
   * the named variables. convertBrIdToString only maps numbers to names and never validates them,
   * so these keys must match the numeric variable ids the bindings actually use.
   */
  public static class VariableNames {
    public static final SparseArray<String> sKeys = new SparseArray<String>(45);
    static {
      // A lookup of 0 returns "_all" like any other entry; it is stored in the same table and has
      // no special handling in convertBrIdToString.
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
    }
  }

  /**
   * Maps each expected root tag to its layout resource id for getLayoutId. It covers the same 32
   * layouts as LAYOUT_ID_BY_RES, and every key must equal the string tested in the matching
   * getDataBinder case; otherwise a tag that getLayoutId resolves would still be rejected when the
   * binding is built.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);
    static {
      // Each key is "layout/" followed by the resource name and "_0". For example,
      // "layout/order_dialog_order_running_0" leads back to R.layout.order_dialog_order_running,
      // which LAYOUT_ID_BY_RES maps to 25, the case that builds an
      // OrderDialogOrderRunningBindingImpl.
      sKeys.put("layout/activity_promotion_help_0", R.layout.activity_promotion_help);
      sKeys.put("layout/activity_promotion_help_illustrate_0", R.layout.activity_promotion_help_illustrate);
      sKeys.put("layout/dialog_authority_tip_0", R.layout.dialog_authority_tip);
      sKeys.put("layout/dialog_camera_tip_0", R.layout.dialog_camera_tip);
      sKeys.put("layout/dialog_confirm_pay_0", R.layout.dialog_confirm_pay);
      sKeys.put("layout/dialog_gps_tip_0", R.layout.dialog_gps_tip);
      sKeys.put("layout/dialog_help_0", R.layout.dialog_help);
      sKeys.put("layout/dialog_hide_number_0", R.layout.dialog_hide_number);
      sKeys.put("layout/dialog_hide_number_other_0", R.layout.dialog_hide_number_other);
      sKeys.put("layout/order_activit_bill_detail_0", R.layout.order_activit_bill_detail);
      sKeys.put("layout/order_activity_confirm_bill_0", R.layout.order_activity_confirm_bill);
      sKeys.put("layout/order_activity_evaluation_0", R.layout.order_activity_evaluation);
      sKeys.put("layout/order_activity_evaluation_detail_0", R.layout.order_activity_evaluation_detail);
      sKeys.put("layout/order_activity_evaluation_detail_item_0", R.layout.order_activity_evaluation_detail_item);
      sKeys.put("layout/order_activity_evaluation_item_0", R.layout.order_activity_evaluation_item);
      sKeys.put("layout/order_activity_intercity_order_push_0", R.layout.order_activity_intercity_order_push);
      sKeys.put("layout/order_activity_order_cancle_reason_0", R.layout.order_activity_order_cancle_reason);
      sKeys.put("layout/order_activity_order_cancle_reason_item_0", R.layout.order_activity_order_cancle_reason_item);
      sKeys.put("layout/order_activity_order_over_0", R.layout.order_activity_order_over);
      sKeys.put("layout/order_activity_order_pool_0", R.layout.order_activity_order_pool);
      sKeys.put("layout/order_activity_record_tip_0", R.layout.order_activity_record_tip);
      sKeys.put("layout/order_dialog_driver_setaddress_0", R.layout.order_dialog_driver_setaddress);
      sKeys.put("layout/order_dialog_edit_destination_0", R.layout.order_dialog_edit_destination);
      sKeys.put("layout/order_dialog_order_cancle_0", R.layout.order_dialog_order_cancle);
      sKeys.put("layout/order_dialog_order_running_0", R.layout.order_dialog_order_running);
      sKeys.put("layout/order_dialog_prompt_booking_form_0", R.layout.order_dialog_prompt_booking_form);
      sKeys.put("layout/order_dialog_receive_order_cancle_0", R.layout.order_dialog_receive_order_cancle);
      sKeys.put("layout/order_fragment_main_item_order_pool_0", R.layout.order_fragment_main_item_order_pool);
      sKeys.put("layout/order_fragment_order_push_0", R.layout.order_fragment_order_push);
      sKeys.put("layout/order_item_activity_order_over_0", R.layout.order_item_activity_order_over);
      sKeys.put("layout/order_layout_top_0", R.layout.order_layout_top);
      sKeys.put("layout/order_popwindow_order_pool_0", R.layout.order_popwindow_order_pool);
    }
  }
}
