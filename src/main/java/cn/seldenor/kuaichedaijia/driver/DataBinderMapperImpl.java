/*
 * Binds the app's inflated layouts to their generated binding classes for the Android data binding
 * library. An Android layout resource ID is first translated through a static table into a small
 * local number from 1 to 23, and that number picks the switch case that checks the root view's tag
 * and constructs the matching binding. Two more static tables turn a tag string back into a layout
 * ID and a variable ID into its name. A list of mapper instances from other modules is also
 * provided, so layouts and variables outside this module can be resolved through them. All tables
 * are filled once in static initializers and only read afterwards.
 */
package cn.seldenor.kuaichedaijia.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.databinding.ActivityAdvertisingBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityMainBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityMessageBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityMessageCenterItemBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityModeSettingBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityQcodeBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivitySplashBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogAdvertisingBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogAuthorityTipBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogCheckUpdateBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogSelectlevelBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogServiceTypeBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogTheGuideToOrderBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogTheLocationTipBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.FragmentMessageBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.FragmentMessageItemBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.FragmentMessageItemImageBgBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.FragmentMessageItemSpeciallyOrderRunningBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.FragmentMessageMainBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.FragmentPattertGrabItemBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ItemServiceTypeBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.LayoutTopBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.LevelActivityItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this module: every lookup either yields a result
 * for one of its 23 layouts or returns null or 0 to signal "not mine".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run consecutively from 1 to 23 and serve as the switch labels in
   * getDataBinder; 0 is never used, because the lookup table returns 0 for a layout ID it does not
   * hold.
   */
  public static final int LAYOUT_ACTIVITYADVERTISING = 1;

  public static final int LAYOUT_ACTIVITYMAIN = 2;

  public static final int LAYOUT_ACTIVITYMESSAGE = 3;

  public static final int LAYOUT_ACTIVITYMESSAGECENTERITEM = 4;

  public static final int LAYOUT_ACTIVITYMODESETTING = 5;

  public static final int LAYOUT_ACTIVITYQCODE = 6;

  public static final int LAYOUT_ACTIVITYSPLASH = 7;

  public static final int LAYOUT_DIALOGADVERTISING = 8;

  public static final int LAYOUT_DIALOGAUTHORITYTIP = 9;

  public static final int LAYOUT_DIALOGCHECKUPDATE = 10;

  public static final int LAYOUT_DIALOGSELECTLEVEL = 11;

  public static final int LAYOUT_DIALOGSERVICETYPE = 12;

  public static final int LAYOUT_DIALOGTHEGUIDETOORDER = 13;

  public static final int LAYOUT_DIALOGTHELOCATIONTIP = 14;

  public static final int LAYOUT_FRAGMENTMESSAGE = 15;

  public static final int LAYOUT_FRAGMENTMESSAGEITEM = 16;

  public static final int LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG = 17;

  public static final int LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING = 18;

  public static final int LAYOUT_FRAGMENTMESSAGEMAIN = 19;

  public static final int LAYOUT_FRAGMENTPATTERTGRABITEM = 20;

  public static final int LAYOUT_ITEMSERVICETYPE = 21;

  public static final int LAYOUT_LAYOUTTOP = 22;

  public static final int LAYOUT_LEVELACTIVITYITEM = 23;

  /**
   * Keys are app-wide R.layout resource IDs and values are the local numbers above; the
   * constructor argument is the initial capacity and matches the 23 entries put into it below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put ties one resource to one local number, e.g. R.layout.activity_advertising maps to
    // 1, so a later get on that resource ID yields 1 and selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertising, LAYOUT_ACTIVITYADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center_item, LAYOUT_ACTIVITYMESSAGECENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mode_setting, LAYOUT_ACTIVITYMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qcode, LAYOUT_ACTIVITYQCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advertising, LAYOUT_DIALOGADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authority_tip, LAYOUT_DIALOGAUTHORITYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_update, LAYOUT_DIALOGCHECKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selectlevel, LAYOUT_DIALOGSELECTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_type, LAYOUT_DIALOGSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_the_guide_to_order, LAYOUT_DIALOGTHEGUIDETOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_the_location_tip, LAYOUT_DIALOGTHELOCATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item, LAYOUT_FRAGMENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item_image_bg, LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item_specially_order_running, LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_main, LAYOUT_FRAGMENTMESSAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pattert_grab_item, LAYOUT_FRAGMENTPATTERTGRABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_type, LAYOUT_ITEMSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top, LAYOUT_LAYOUTTOP);
    // The final entry gives level_activity_item the number 23; a layout added to the module needs
    // a new constant, a put here, a switch case and a tag entry in LayoutTagIds, or it falls
    // through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_activity_item, LAYOUT_LEVELACTIVITYITEM);
  }

  /**
   * Builds the binding for one root view by translating layoutId to a local number, requiring a
   * tag on the view and then checking that the tag names the expected layout before constructing
   * the binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so a layout from another module, or any
    // unknown ID, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only IDs found in the table get past this test; everything else skips straight to the final
    // return of null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, so a view from another module without a
      // tag does not cause an exception here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so this path
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 23 local numbers has its own case below, and each case either returns a
      // new binding or throws, so no matched layout reaches the return null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVERTISING: {
          // The tag must equal "layout/" plus the layout name plus "_0"; equals is called on the
          // literal, so a tag of any non-String type simply fails the comparison instead of
          // throwing.
          if ("layout/activity_advertising_0".equals(tag)) {
            return new ActivityAdvertisingBindingImpl(component, view);
          }
          // A tag that belongs to a different layout, e.g. "layout/activity_main_0" arriving with
          // the activity_advertising resource ID, lands here and the message reports the tag
          // actually received.
          throw new IllegalArgumentException("The tag for activity_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTERITEM: {
          if ("layout/activity_message_center_item_0".equals(tag)) {
            return new ActivityMessageCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODESETTING: {
          if ("layout/activity_mode_setting_0".equals(tag)) {
            return new ActivityModeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mode_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQCODE: {
          if ("layout/activity_qcode_0".equals(tag)) {
            return new ActivityQcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The dialog and fragment cases from here on follow the same pattern: compare the tag with
        // the layout's own "_0" string, construct on a match, throw IllegalArgumentException
        // otherwise.
        case  LAYOUT_DIALOGADVERTISING: {
          if ("layout/dialog_advertising_0".equals(tag)) {
            return new DialogAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTHORITYTIP: {
          if ("layout/dialog_authority_tip_0".equals(tag)) {
            return new DialogAuthorityTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authority_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKUPDATE: {
          if ("layout/dialog_check_update_0".equals(tag)) {
            return new DialogCheckUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLEVEL: {
          if ("layout/dialog_selectlevel_0".equals(tag)) {
            return new DialogSelectlevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selectlevel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERVICETYPE: {
          if ("layout/dialog_service_type_0".equals(tag)) {
            return new DialogServiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHEGUIDETOORDER: {
          if ("layout/dialog_the_guide_to_order_0".equals(tag)) {
            return new DialogTheGuideToOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_the_guide_to_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHELOCATIONTIP: {
          if ("layout/dialog_the_location_tip_0".equals(tag)) {
            return new DialogTheLocationTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_the_location_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEM: {
          if ("layout/fragment_message_item_0".equals(tag)) {
            return new FragmentMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG: {
          if ("layout/fragment_message_item_image_bg_0".equals(tag)) {
            return new FragmentMessageItemImageBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item_image_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING: {
          if ("layout/fragment_message_item_specially_order_running_0".equals(tag)) {
            return new FragmentMessageItemSpeciallyOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item_specially_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEMAIN: {
          if ("layout/fragment_message_main_0".equals(tag)) {
            return new FragmentMessageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_main is invalid. Received: " + tag);
        }
        // The tag string and the layout name are used exactly as spelled in the resource names, so
        // a renamed layout has to be changed here, in the lookup table and in LayoutTagIds
        // together.
        case  LAYOUT_FRAGMENTPATTERTGRABITEM: {
          if ("layout/fragment_pattert_grab_item_0".equals(tag)) {
            return new FragmentPattertGrabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pattert_grab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICETYPE: {
          if ("layout/item_service_type_0".equals(tag)) {
            return new ItemServiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOP: {
          if ("layout/layout_top_0".equals(tag)) {
            return new LayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top is invalid. Received: " + tag);
        }
        // Last case of the switch; it covers local number 23, the highest value placed in the
        // lookup table.
        case  LAYOUT_LEVELACTIVITYITEM: {
          if ("layout/level_activity_item_0".equals(tag)) {
            return new LevelActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_activity_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not one of this module's 23 layouts; null tells the
    // caller that this mapper has no binding for it.
    return null;
  }

  /**
   * Variant for layouts whose root is split across several views; it performs the same lookup and
   * tag check on the first view but has no cases, so it returns null in every case where it does
   * not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; an element that is itself null would fail at this
      // call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout with an untagged first view throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no case labels, so for any local number control continues to the return
      // null below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layouts as well as for known ones whose first view carries a tag.
    return null;
  }

  /**
   * Translates a root view tag back into its R.layout resource ID, returning 0 for a null tag or
   * for a tag this module does not define.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_top_0" yields R.layout.layout_top, while a tag without the "_0"
    // suffix is not a key and yields null here.
    Integer tmpVal = LayoutTagIds.TAG_TO_LAYOUT_ID.get(tag);
    // The null check comes before unboxing; unboxing a missing entry directly would throw a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a numeric variable ID, or null when the ID has no entry,
   * because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 6 yields "top", 0 yields "_all" and any ID above 116 or below 0 yields null.
    String tmpVal = VariableNames.ID_TO_VARIABLE_NAME.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, so lookups for their
   * layouts and variables can be answered by them rather than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 11 equals the number of mappers added below, so the list does not need to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // Each call creates new mapper instances rather than reusing shared ones, so callers that need
    // a stable set should call this once and keep the result.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.apublic.cert.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.mlogin.DataBinderMapperImpl());
    result.add(new cn.seldenor.msubstitute.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    result.add(new cn.seldenor.substitute.cert.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    result.add(new com.bellano.module_person.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of variable IDs to variable names read by convertBrIdToString; its IDs run
   * from 0 to 116 with no gaps.
   */
  public static class VariableNames {
    /**
     * Keys are the numeric variable IDs and values are the names used for variables in layout
     * expressions; the argument is only the starting capacity.
     */
    public static final SparseArray<String> ID_TO_VARIABLE_NAME = new SparseArray<String>(118);

    static {
      // ID 0 holds "_all", the name the data binding library uses for the entry that stands for
      // every property at once rather than one variable.
      ID_TO_VARIABLE_NAME.put(0, "_all");
      // Many names carry a module prefix, such as cert_, baidu_, login_, order_ or substitute_, so
      // this table covers variables declared outside this module's own layouts as well.
      ID_TO_VARIABLE_NAME.put(1, "cert_dialog_license_plate_item_city_bean");
      ID_TO_VARIABLE_NAME.put(2, "cert_vm_traffic_pay");
      ID_TO_VARIABLE_NAME.put(3, "cert_activity_brand_item_bean");
      ID_TO_VARIABLE_NAME.put(4, "cert_vm_color");
      ID_TO_VARIABLE_NAME.put(5, "cert_vm_reauth_detail");
      ID_TO_VARIABLE_NAME.put(6, "top");
      ID_TO_VARIABLE_NAME.put(7, "model");
      ID_TO_VARIABLE_NAME.put(8, "cert_activity_brand_item_letter_bean");
      ID_TO_VARIABLE_NAME.put(9, "cert_vm_reauth");
      ID_TO_VARIABLE_NAME.put(10, "cert_fragment_servicetype_item_bean");
      ID_TO_VARIABLE_NAME.put(11, "cert_vm_auth_two");
      ID_TO_VARIABLE_NAME.put(12, "cert_vm_city");
      ID_TO_VARIABLE_NAME.put(13, "cert_vm_main");
      ID_TO_VARIABLE_NAME.put(14, "cert_dialog_license_plate_bean");
      ID_TO_VARIABLE_NAME.put(15, "cert_vm_auth_three");
      ID_TO_VARIABLE_NAME.put(16, "cert_vm_bool");
      ID_TO_VARIABLE_NAME.put(17, "cert_vm_license_plate");
      ID_TO_VARIABLE_NAME.put(18, "cert_vm_auth_four");
      ID_TO_VARIABLE_NAME.put(19, "cert_vm_brand");
      ID_TO_VARIABLE_NAME.put(20, "cert_vm_model");
      ID_TO_VARIABLE_NAME.put(21, "cert_fragment_traffic_operations_item_traffic_bean");
      ID_TO_VARIABLE_NAME.put(22, "cert_activity_model_item_bean");
      ID_TO_VARIABLE_NAME.put(23, "cert_vm_seats");
      ID_TO_VARIABLE_NAME.put(24, "cert_vm_traffic_operations");
      ID_TO_VARIABLE_NAME.put(25, "cert_vm_auth_one");
      ID_TO_VARIABLE_NAME.put(26, "cert_vm_time_picker");
      // Plain names such as "viewModel", "model" and "top" have no prefix, so a single ID serves
      // every layout that declares a variable of that name.
      ID_TO_VARIABLE_NAME.put(27, "viewModel");
      ID_TO_VARIABLE_NAME.put(28, "bd_vm_hot");
      ID_TO_VARIABLE_NAME.put(29, "baidu_vm_address");
      ID_TO_VARIABLE_NAME.put(30, "baidu_vm_main");
      ID_TO_VARIABLE_NAME.put(31, "item_baidu_vm_address");
      ID_TO_VARIABLE_NAME.put(32, "baidu_vm_map");
      ID_TO_VARIABLE_NAME.put(33, "balance_center_item_bean");
      ID_TO_VARIABLE_NAME.put(34, "activity_activity_center_item_bean");
      ID_TO_VARIABLE_NAME.put(35, "item_award_entity");
      ID_TO_VARIABLE_NAME.put(36, "item_order_entity");
      ID_TO_VARIABLE_NAME.put(37, "item_learn_entity");
      ID_TO_VARIABLE_NAME.put(38, "item_withdraw_entity");
      ID_TO_VARIABLE_NAME.put(39, "callCarItemBean");
      ID_TO_VARIABLE_NAME.put(40, "item_payment_entity");
      ID_TO_VARIABLE_NAME.put(41, "item_orderprice_entity");
      ID_TO_VARIABLE_NAME.put(42, "item_record_entity");
      ID_TO_VARIABLE_NAME.put(43, "login_vm_password");
      ID_TO_VARIABLE_NAME.put(44, "login_vm_password_set");
      ID_TO_VARIABLE_NAME.put(45, "vm_user_agreement");
      ID_TO_VARIABLE_NAME.put(46, "login_vm_image_auth");
      ID_TO_VARIABLE_NAME.put(47, "login_vm_auth_code");
      ID_TO_VARIABLE_NAME.put(48, "login_vm_main");
      ID_TO_VARIABLE_NAME.put(49, "vm_seek_bar");
      ID_TO_VARIABLE_NAME.put(50, "login_vm_password_simple");
      ID_TO_VARIABLE_NAME.put(51, "substitute_fragment_main_item_order_bean");
      ID_TO_VARIABLE_NAME.put(52, "substitute_item_push_prompt_bg");
      ID_TO_VARIABLE_NAME.put(53, "substitute_vm_main");
      ID_TO_VARIABLE_NAME.put(54, "substitute_vm_taxation_form");
      ID_TO_VARIABLE_NAME.put(55, "substitute_vm_order_detail");
      ID_TO_VARIABLE_NAME.put(56, "substitute_item_push_image_bg");
      ID_TO_VARIABLE_NAME.put(57, "substitute_fragment_main_item_order_running_bean");
      ID_TO_VARIABLE_NAME.put(58, "order_vm_order_cancle_reason");
      ID_TO_VARIABLE_NAME.put(59, "vm_help");
      ID_TO_VARIABLE_NAME.put(60, "order_vm_evaluation");
      ID_TO_VARIABLE_NAME.put(61, "order_fragment_main_item_order_bean");
      ID_TO_VARIABLE_NAME.put(62, "specially_vm_order_edit_destination");
      ID_TO_VARIABLE_NAME.put(63, "order_vm_confirm_bill");
      ID_TO_VARIABLE_NAME.put(64, "type_style");
      ID_TO_VARIABLE_NAME.put(65, "order_vm_evaluation_detail");
      ID_TO_VARIABLE_NAME.put(66, "specially_vm_prompt_booking_form");
      ID_TO_VARIABLE_NAME.put(67, "order_vm_bill_detail");
      ID_TO_VARIABLE_NAME.put(68, "vm_promotion_illustrate");
      ID_TO_VARIABLE_NAME.put(69, "order_activity_evaluation_item_bean");
      ID_TO_VARIABLE_NAME.put(70, "order_vm_set_address");
      ID_TO_VARIABLE_NAME.put(71, "order_vm_pool");
      ID_TO_VARIABLE_NAME.put(72, "vm_cannot_driver_pay");
      ID_TO_VARIABLE_NAME.put(73, "specially_vm_order_cancle");
      ID_TO_VARIABLE_NAME.put(74, "order_vm_pop_pool");
      ID_TO_VARIABLE_NAME.put(75, "order_activity_evaluation_detail_item");
      ID_TO_VARIABLE_NAME.put(76, "specially_vm_order_running");
      ID_TO_VARIABLE_NAME.put(77, "order_activity_order_cancle_reason_item_bean");
      ID_TO_VARIABLE_NAME.put(78, "order_vm_intercity_order_push");
      ID_TO_VARIABLE_NAME.put(79, "vm_promotion");
      ID_TO_VARIABLE_NAME.put(80, "vm_authority_tip");
      ID_TO_VARIABLE_NAME.put(81, "order_vm_order_push");
      ID_TO_VARIABLE_NAME.put(82, "order_vm_record_tip");
      ID_TO_VARIABLE_NAME.put(83, "cert_vm_auth");
      ID_TO_VARIABLE_NAME.put(84, "share_entity");
      ID_TO_VARIABLE_NAME.put(85, "item_purchase_record");
      ID_TO_VARIABLE_NAME.put(86, "vm_order_guide");
      ID_TO_VARIABLE_NAME.put(87, "car_entity");
      ID_TO_VARIABLE_NAME.put(88, "main");
      ID_TO_VARIABLE_NAME.put(89, "vm_update");
      ID_TO_VARIABLE_NAME.put(90, "share_description_entity");
      ID_TO_VARIABLE_NAME.put(91, "person_vm_servicetype");
      ID_TO_VARIABLE_NAME.put(92, "vm_recommend");
      ID_TO_VARIABLE_NAME.put(93, "item_recharege_entity");
      ID_TO_VARIABLE_NAME.put(94, "model_month");
      ID_TO_VARIABLE_NAME.put(95, "model_withdraw");
      ID_TO_VARIABLE_NAME.put(96, "vm_cannot_receive_code");
      ID_TO_VARIABLE_NAME.put(97, "vm_vip_purchase_hint");
      ID_TO_VARIABLE_NAME.put(98, "vm_award_detailed");
      ID_TO_VARIABLE_NAME.put(99, "share_ranking_entity");
      // IDs from 100 on include names that share the stem of this module's layouts, such as
      // fragment_message_item and level_activity_item, each followed by _bean.
      ID_TO_VARIABLE_NAME.put(100, "fragment_message_item_bean");
      ID_TO_VARIABLE_NAME.put(101, "vm_check_update");
      ID_TO_VARIABLE_NAME.put(102, "vm_message");
      ID_TO_VARIABLE_NAME.put(103, "level_activity_item_bean");
      ID_TO_VARIABLE_NAME.put(104, "vm_service_type_item");
      ID_TO_VARIABLE_NAME.put(105, "fragment_message_item_image_bg_bean");
      ID_TO_VARIABLE_NAME.put(106, "item_grandaddies_entity");
      ID_TO_VARIABLE_NAME.put(107, "vm_service_type");
      ID_TO_VARIABLE_NAME.put(108, "vm_main");
      ID_TO_VARIABLE_NAME.put(109, "activity_message_center_item_bean");
      ID_TO_VARIABLE_NAME.put(110, "vm_model_setting");
      ID_TO_VARIABLE_NAME.put(111, "vm_pop_ad");
      ID_TO_VARIABLE_NAME.put(112, "vm_level");
      ID_TO_VARIABLE_NAME.put(113, "fragment_message_item_specially_order_running_bean");
      ID_TO_VARIABLE_NAME.put(114, "vm_main_message");
      ID_TO_VARIABLE_NAME.put(115, "vm_guide_to_order");
      // The final entry, 116, is the highest variable ID; a lookup for 117 or beyond returns null
      // from convertBrIdToString.
      ID_TO_VARIABLE_NAME.put(116, "vm_splash");
    }
  }

  /**
   * Holds the reverse of the tag check in getDataBinder: for each of the 23 tags compared there it
   * stores the layout resource ID that produced it.
   */
  public static class LayoutTagIds {
    /**
     * The 23 entries match the 23 layouts of the lookup table one for one, and getLayoutId reads
     * this map.
     */
    public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(23);

    static {
      // Example: the tag "layout/activity_advertising_0" maps to R.layout.activity_advertising,
      // the same resource that INTERNAL_LAYOUT_ID_LOOKUP sends to local number 1.
      TAG_TO_LAYOUT_ID.put("layout/activity_advertising_0", R.layout.activity_advertising);
      TAG_TO_LAYOUT_ID.put("layout/activity_main_0", R.layout.activity_main);
      TAG_TO_LAYOUT_ID.put("layout/activity_message_0", R.layout.activity_message);
      TAG_TO_LAYOUT_ID.put("layout/activity_message_center_item_0", R.layout.activity_message_center_item);
      TAG_TO_LAYOUT_ID.put("layout/activity_mode_setting_0", R.layout.activity_mode_setting);
      TAG_TO_LAYOUT_ID.put("layout/activity_qcode_0", R.layout.activity_qcode);
      TAG_TO_LAYOUT_ID.put("layout/activity_splash_0", R.layout.activity_splash);
      TAG_TO_LAYOUT_ID.put("layout/dialog_advertising_0", R.layout.dialog_advertising);
      TAG_TO_LAYOUT_ID.put("layout/dialog_authority_tip_0", R.layout.dialog_authority_tip);
      TAG_TO_LAYOUT_ID.put("layout/dialog_check_update_0", R.layout.dialog_check_update);
      TAG_TO_LAYOUT_ID.put("layout/dialog_selectlevel_0", R.layout.dialog_selectlevel);
      TAG_TO_LAYOUT_ID.put("layout/dialog_service_type_0", R.layout.dialog_service_type);
      TAG_TO_LAYOUT_ID.put("layout/dialog_the_guide_to_order_0", R.layout.dialog_the_guide_to_order);
      TAG_TO_LAYOUT_ID.put("layout/dialog_the_location_tip_0", R.layout.dialog_the_location_tip);
      TAG_TO_LAYOUT_ID.put("layout/fragment_message_0", R.layout.fragment_message);
      TAG_TO_LAYOUT_ID.put("layout/fragment_message_item_0", R.layout.fragment_message_item);
      TAG_TO_LAYOUT_ID.put("layout/fragment_message_item_image_bg_0", R.layout.fragment_message_item_image_bg);
      TAG_TO_LAYOUT_ID.put("layout/fragment_message_item_specially_order_running_0", R.layout.fragment_message_item_specially_order_running);
      TAG_TO_LAYOUT_ID.put("layout/fragment_message_main_0", R.layout.fragment_message_main);
      TAG_TO_LAYOUT_ID.put("layout/fragment_pattert_grab_item_0", R.layout.fragment_pattert_grab_item);
      TAG_TO_LAYOUT_ID.put("layout/item_service_type_0", R.layout.item_service_type);
      TAG_TO_LAYOUT_ID.put("layout/layout_top_0", R.layout.layout_top);
      // Final entry; the order of the puts has no effect because HashMap lookups depend only on
      // the key string.
      TAG_TO_LAYOUT_ID.put("layout/level_activity_item_0", R.layout.level_activity_item);
    }
  }
}
