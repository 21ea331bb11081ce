/*
 * Maps Android layout resource ids and root-view tags to the binding classes for twelve layouts,
 * so the data binding runtime can build a binding for an inflated view. A lookup first turns a
 * resource id into a local number from 1 to 12. A switch on that number then checks the view's tag
 * before constructing the matching binding. getLayoutId runs the other way, from a tag string back
 * to the resource id, and convertBrIdToString turns a binding variable number into its name. The
 * three tables are filled in static initializers and read by the methods here, while
 * collectDependencies hands the runtime two further mappers to consult.
 */
package cn.seldenor.lpublic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.databinding.ActivityActivityCenterItemBindingImpl;
import cn.seldenor.lpublic.databinding.BalanceCenterItemBindingImpl;
import cn.seldenor.lpublic.databinding.CertLayoutTopDialogBindingImpl;
import cn.seldenor.lpublic.databinding.PersonItemAwardBindingImpl;
import cn.seldenor.lpublic.databinding.PersonItemOrderBindingImpl;
import cn.seldenor.lpublic.databinding.PersonItemRecordBindingImpl;
import cn.seldenor.lpublic.databinding.PersonItemTearningBindingImpl;
import cn.seldenor.lpublic.databinding.PersonItemTearningCatalogueBindingImpl;
import cn.seldenor.lpublic.databinding.PersonItemWithdrawBindingImpl;
import cn.seldenor.lpublic.databinding.PersonaItemPaymentSelectBindingImpl;
import cn.seldenor.lpublic.databinding.PublicCallcarRecycleMainOrderItemBindingImpl;
import cn.seldenor.lpublic.databinding.SpeciallyBilldetailItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because the lookup below returns 0 for an absent key, and
   * getDataBinder treats 0 as "not one of these layouts".
   */
  public static final int LAYOUT_ACTIVITYACTIVITYCENTERITEM = 1;

  public static final int LAYOUT_BALANCECENTERITEM = 2;

  public static final int LAYOUT_CERTLAYOUTTOPDIALOG = 3;

  public static final int LAYOUT_PERSONITEMAWARD = 4;

  public static final int LAYOUT_PERSONITEMORDER = 5;

  public static final int LAYOUT_PERSONITEMRECORD = 6;

  public static final int LAYOUT_PERSONITEMTEARNING = 7;

  public static final int LAYOUT_PERSONITEMTEARNINGCATALOGUE = 8;

  public static final int LAYOUT_PERSONITEMWITHDRAW = 9;

  public static final int LAYOUT_PERSONAITEMPAYMENTSELECT = 10;

  public static final int LAYOUT_PUBLICCALLCARRECYCLEMAINORDERITEM = 11;

  public static final int LAYOUT_SPECIALLYBILLDETAILITEM = 12;

  /**
   * Keys are R.layout ids and values are the local numbers above; it is sized for the twelve
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each layout must appear here, in InnerLayoutIdLookup and in the switch of getDataBinder. A
    // layout missing from this table makes getDataBinder return null even when its tag is correct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_center_item, LAYOUT_ACTIVITYACTIVITYCENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balance_center_item, LAYOUT_BALANCECENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cert_layout_top_dialog, LAYOUT_CERTLAYOUTTOPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_award, LAYOUT_PERSONITEMAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_order, LAYOUT_PERSONITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_record, LAYOUT_PERSONITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_tearning, LAYOUT_PERSONITEMTEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_tearning_catalogue, LAYOUT_PERSONITEMTEARNINGCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_withdraw, LAYOUT_PERSONITEMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.persona_item_payment_select, LAYOUT_PERSONAITEMPAYMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_callcar_recycle_main_order_item, LAYOUT_PUBLICCALLCARRECYCLEMAINORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specially_billdetail_item, LAYOUT_SPECIALLYBILLDETAILITEM);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null for layouts outside this
   * table and throws when the view's tag is missing or belongs to a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so a layout id not listed above gives 0 and
    // skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout that was inflated, and each case compares it
      // with the exact string its binding expects.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.balance_center_item maps to 2, so a view tagged
      // "layout/balance_center_item_0" gets a BalanceCenterItemBindingImpl, while any other tag on
      // it throws IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVITYCENTERITEM: {
          if ("layout/activity_activity_center_item_0".equals(tag)) {
            return new ActivityActivityCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BALANCECENTERITEM: {
          if ("layout/balance_center_item_0".equals(tag)) {
            return new BalanceCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTLAYOUTTOPDIALOG: {
          if ("layout/cert_layout_top_dialog_0".equals(tag)) {
            return new CertLayoutTopDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_layout_top_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMAWARD: {
          if ("layout/person_item_award_0".equals(tag)) {
            return new PersonItemAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_award is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMORDER: {
          if ("layout/person_item_order_0".equals(tag)) {
            return new PersonItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMRECORD: {
          if ("layout/person_item_record_0".equals(tag)) {
            return new PersonItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMTEARNING: {
          if ("layout/person_item_tearning_0".equals(tag)) {
            return new PersonItemTearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_tearning is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMTEARNINGCATALOGUE: {
          if ("layout/person_item_tearning_catalogue_0".equals(tag)) {
            return new PersonItemTearningCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_tearning_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMWITHDRAW: {
          if ("layout/person_item_withdraw_0".equals(tag)) {
            return new PersonItemWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONAITEMPAYMENTSELECT: {
          if ("layout/persona_item_payment_select_0".equals(tag)) {
            return new PersonaItemPaymentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for persona_item_payment_select is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCALLCARRECYCLEMAINORDERITEM: {
          if ("layout/public_callcar_recycle_main_order_item_0".equals(tag)) {
            return new PublicCallcarRecycleMainOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_callcar_recycle_main_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLYBILLDETAILITEM: {
          if ("layout/specially_billdetail_item_0".equals(tag)) {
            return new SpeciallyBilldetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_billdetail_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each case either returns
    // or throws and the local numbers cover only 1 to 12.
    return null;
  }

  /**
   * Variant for a layout given as several root views; only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag on the first view still throws, but no case constructs a
      // binding here, so every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, e.g. "layout/person_item_order_0"
   * yields R.layout.person_item_order.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "not found" value the forward table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Looks up the name of a binding variable by its number, e.g. 4 gives "top"; SparseArray.get
   * returns null for numbers with no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers for other modules so the runtime can also resolve layouts and variables this
   * class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, and each call builds new instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Numbers 0 to 11 name the binding variables, with 0 as "_all"; convertBrIdToString reads this
   * table.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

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
    }
  }

  /**
   * Keys use the form "layout/<name>_0", the same strings the switch in getDataBinder compares
   * tags against, so the two must be changed together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each value is the R.layout id also used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
      // can be traced tag → resource id → local number.
      sKeys.put("layout/activity_activity_center_item_0", R.layout.activity_activity_center_item);
      sKeys.put("layout/balance_center_item_0", R.layout.balance_center_item);
      sKeys.put("layout/cert_layout_top_dialog_0", R.layout.cert_layout_top_dialog);
      sKeys.put("layout/person_item_award_0", R.layout.person_item_award);
      sKeys.put("layout/person_item_order_0", R.layout.person_item_order);
      sKeys.put("layout/person_item_record_0", R.layout.person_item_record);
      sKeys.put("layout/person_item_tearning_0", R.layout.person_item_tearning);
      sKeys.put("layout/person_item_tearning_catalogue_0", R.layout.person_item_tearning_catalogue);
      sKeys.put("layout/person_item_withdraw_0", R.layout.person_item_withdraw);
      sKeys.put("layout/persona_item_payment_select_0", R.layout.persona_item_payment_select);
      sKeys.put("layout/public_callcar_recycle_main_order_item_0", R.layout.public_callcar_recycle_main_order_item);
      sKeys.put("layout/specially_billdetail_item_0", R.layout.specially_billdetail_item);
    }
  }
}
