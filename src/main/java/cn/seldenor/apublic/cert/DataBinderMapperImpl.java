/*
 * Maps Android layout resource ids to data-binding classes for this package's 28 layouts, and
 * resolves layout tags and bindable property ids to names. A lookup starts in layoutCodesById,
 * which turns a resource id into a local code from 1 to 28. A switch then checks the root view's
 * tag string and builds the matching binding class. LayoutTagMap works the other way, from tag
 * string to resource id, and PropertyNameMap turns a numeric property id into its name. All three
 * tables are filled once in static initializers and are not changed by any code here, so lookups
 * need no set-up call; unknown layouts yield 0 or null, and collectDependencies lists the other
 * modules' mappers.
 */
package cn.seldenor.apublic.cert;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.apublic.cert.databinding.CertActivityBrandBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityBrandItemBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityBrandItemLetterBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityCarAddBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityCarAddSpecialBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityModelBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityModelItemBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityReauthDetailBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertActivityTrafficPayBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogBoolBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogColorBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogLicensePlateBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogLicensePlateItemCityBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogLicensePlateItemProvinceBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertDialogSeatsBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentAuthFourBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentAuthOneBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentAuthThreeBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentAuthTwoBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentReauthingBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentSetvicetypeItemBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentTrafficOperationsBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertFragmentTrafficOperationsItemTrafficBindingImpl;
import cn.seldenor.apublic.cert.databinding.CertLayoutTop2BindingImpl;
import cn.seldenor.apublic.cert.databinding.CertLayoutTopBindingImpl;
import cn.seldenor.apublic.cert.databinding.PublicCertDialogCityBindingImpl;
import cn.seldenor.apublic.cert.databinding.PublicCertDialogTimePickerBindingImpl;
import cn.seldenor.apublic.cert.databinding.PublicCertFragmentMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers the same way from the shared static tables
 * below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout codes run from 1 to 28 without gaps, one per layout. Code 0 is deliberately
   * unused, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as
   * "not a layout of this package".
   */
  public static final int LAYOUT_CERTACTIVITYBRAND = 1;

  public static final int LAYOUT_CERTACTIVITYBRANDITEM = 2;

  public static final int LAYOUT_CERTACTIVITYBRANDITEMLETTER = 3;

  public static final int LAYOUT_CERTACTIVITYCARADD = 4;

  public static final int LAYOUT_CERTACTIVITYCARADDSPECIAL = 5;

  public static final int LAYOUT_CERTACTIVITYMODEL = 6;

  public static final int LAYOUT_CERTACTIVITYMODELITEM = 7;

  public static final int LAYOUT_CERTACTIVITYREAUTHDETAIL = 8;

  public static final int LAYOUT_CERTACTIVITYTRAFFICPAY = 9;

  public static final int LAYOUT_CERTDIALOGBOOL = 10;

  public static final int LAYOUT_CERTDIALOGCOLOR = 11;

  public static final int LAYOUT_CERTDIALOGLICENSEPLATE = 12;

  public static final int LAYOUT_CERTDIALOGLICENSEPLATEITEMCITY = 13;

  public static final int LAYOUT_CERTDIALOGLICENSEPLATEITEMPROVINCE = 14;

  public static final int LAYOUT_CERTDIALOGSEATS = 15;

  public static final int LAYOUT_CERTFRAGMENTAUTHFOUR = 16;

  public static final int LAYOUT_CERTFRAGMENTAUTHONE = 17;

  public static final int LAYOUT_CERTFRAGMENTAUTHTHREE = 18;

  public static final int LAYOUT_CERTFRAGMENTAUTHTWO = 19;

  public static final int LAYOUT_CERTFRAGMENTREAUTHING = 20;

  public static final int LAYOUT_CERTFRAGMENTSETVICETYPEITEM = 21;

  public static final int LAYOUT_CERTFRAGMENTTRAFFICOPERATIONS = 22;

  public static final int LAYOUT_CERTFRAGMENTTRAFFICOPERATIONSITEMTRAFFIC = 23;

  public static final int LAYOUT_CERTLAYOUTTOP = 24;

  public static final int LAYOUT_CERTLAYOUTTOP2 = 25;

  public static final int LAYOUT_PUBLICCERTDIALOGCITY = 26;

  public static final int LAYOUT_PUBLICCERTDIALOGTIMEPICKER = 27;

  /**
   * This is the highest code, and it matches the 28 slots given to layoutCodesById and
   * layoutIdsByTag. A new layout would take code 29 and needs an entry in both tables and a case
   * in the switch.
   */
  public static final int LAYOUT_PUBLICCERTFRAGMENTMAIN = 28;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The capacity of 28 equals
   * the number of entries, so filling the table does not resize it.
   */
  public static final SparseIntArray layoutCodesById = new SparseIntArray(28);

  static {
    // Order of insertion does not matter, since SparseIntArray keeps its keys sorted. Each
    // resource id must appear once; a second put for the same id would replace the earlier code.
    layoutCodesById.put(R.layout.cert_activity_brand, LAYOUT_CERTACTIVITYBRAND);
    layoutCodesById.put(R.layout.cert_activity_brand_item, LAYOUT_CERTACTIVITYBRANDITEM);
    layoutCodesById.put(R.layout.cert_activity_brand_item_letter, LAYOUT_CERTACTIVITYBRANDITEMLETTER);
    layoutCodesById.put(R.layout.cert_activity_car_add, LAYOUT_CERTACTIVITYCARADD);
    layoutCodesById.put(R.layout.cert_activity_car_add_special, LAYOUT_CERTACTIVITYCARADDSPECIAL);
    layoutCodesById.put(R.layout.cert_activity_model, LAYOUT_CERTACTIVITYMODEL);
    layoutCodesById.put(R.layout.cert_activity_model_item, LAYOUT_CERTACTIVITYMODELITEM);
    layoutCodesById.put(R.layout.cert_activity_reauth_detail, LAYOUT_CERTACTIVITYREAUTHDETAIL);
    layoutCodesById.put(R.layout.cert_activity_traffic_pay, LAYOUT_CERTACTIVITYTRAFFICPAY);
    layoutCodesById.put(R.layout.cert_dialog_bool, LAYOUT_CERTDIALOGBOOL);
    layoutCodesById.put(R.layout.cert_dialog_color, LAYOUT_CERTDIALOGCOLOR);
    layoutCodesById.put(R.layout.cert_dialog_license_plate, LAYOUT_CERTDIALOGLICENSEPLATE);
    layoutCodesById.put(R.layout.cert_dialog_license_plate_item_city, LAYOUT_CERTDIALOGLICENSEPLATEITEMCITY);
    layoutCodesById.put(R.layout.cert_dialog_license_plate_item_province, LAYOUT_CERTDIALOGLICENSEPLATEITEMPROVINCE);
    layoutCodesById.put(R.layout.cert_dialog_seats, LAYOUT_CERTDIALOGSEATS);
    layoutCodesById.put(R.layout.cert_fragment_auth_four, LAYOUT_CERTFRAGMENTAUTHFOUR);
    layoutCodesById.put(R.layout.cert_fragment_auth_one, LAYOUT_CERTFRAGMENTAUTHONE);
    layoutCodesById.put(R.layout.cert_fragment_auth_three, LAYOUT_CERTFRAGMENTAUTHTHREE);
    layoutCodesById.put(R.layout.cert_fragment_auth_two, LAYOUT_CERTFRAGMENTAUTHTWO);
    layoutCodesById.put(R.layout.cert_fragment_reauthing, LAYOUT_CERTFRAGMENTREAUTHING);
    layoutCodesById.put(R.layout.cert_fragment_setvicetype_item, LAYOUT_CERTFRAGMENTSETVICETYPEITEM);
    layoutCodesById.put(R.layout.cert_fragment_traffic_operations, LAYOUT_CERTFRAGMENTTRAFFICOPERATIONS);
    layoutCodesById.put(R.layout.cert_fragment_traffic_operations_item_traffic, LAYOUT_CERTFRAGMENTTRAFFICOPERATIONSITEMTRAFFIC);
    layoutCodesById.put(R.layout.cert_layout_top, LAYOUT_CERTLAYOUTTOP);
    layoutCodesById.put(R.layout.cert_layout_top2, LAYOUT_CERTLAYOUTTOP2);
    layoutCodesById.put(R.layout.public_cert_dialog_city, LAYOUT_PUBLICCERTDIALOGCITY);
    layoutCodesById.put(R.layout.public_cert_dialog_time_picker, LAYOUT_PUBLICCERTDIALOGTIMEPICKER);
    layoutCodesById.put(R.layout.public_cert_fragment_main, LAYOUT_PUBLICCERTFRAGMENTMAIN);
  }

  /**
   * Lists the mappers of the other modules and libraries whose layouts and property ids this
   * package can rely on. The caller can ask them when this mapper returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the six mappers added below. A new instance of each is created on
    // every call, and none is cached here.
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
   * Builds the binding for a single-root layout in three steps: resource id to local code, a tag
   * check, then construction. Example: R.layout.cert_dialog_seats gives code 15, the view must
   * carry the tag "layout/cert_dialog_seats_0", and the result is a new
   * CertDialogSeatsBindingImpl. A resource id that is not in layoutCodesById gives code 0, skips
   * all checks and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId not in the table, get returns 0 rather than throwing, so the positive check
    // on the next line is the only guard against foreign layouts.
    int localizedLayoutId = layoutCodesById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. Views of other modules'
      // layouts are therefore never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails right away with a RuntimeException, before any
      // case is tried. A wrong tag instead reaches its case and fails there with an
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 28 codes has its own case, and each case either returns or throws. Execution
      // therefore leaves the switch only when the code is positive but unlisted, which the current
      // tables never produce.
      switch(localizedLayoutId) {
        // Each case follows one pattern. The tag must equal "layout/<name>_0" exactly, and any
        // other value throws with the received tag in the message, so a root view inflated from a
        // different layout is rejected rather than bound to the wrong class.
        case  LAYOUT_CERTACTIVITYBRAND: {
          if ("layout/cert_activity_brand_0".equals(tag)) {
            return new CertActivityBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYBRANDITEM: {
          if ("layout/cert_activity_brand_item_0".equals(tag)) {
            return new CertActivityBrandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_brand_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYBRANDITEMLETTER: {
          if ("layout/cert_activity_brand_item_letter_0".equals(tag)) {
            return new CertActivityBrandItemLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_brand_item_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYCARADD: {
          if ("layout/cert_activity_car_add_0".equals(tag)) {
            return new CertActivityCarAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_car_add is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYCARADDSPECIAL: {
          if ("layout/cert_activity_car_add_special_0".equals(tag)) {
            return new CertActivityCarAddSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_car_add_special is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYMODEL: {
          if ("layout/cert_activity_model_0".equals(tag)) {
            return new CertActivityModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_model is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYMODELITEM: {
          if ("layout/cert_activity_model_item_0".equals(tag)) {
            return new CertActivityModelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_model_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYREAUTHDETAIL: {
          if ("layout/cert_activity_reauth_detail_0".equals(tag)) {
            return new CertActivityReauthDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_reauth_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTACTIVITYTRAFFICPAY: {
          if ("layout/cert_activity_traffic_pay_0".equals(tag)) {
            return new CertActivityTrafficPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_activity_traffic_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGBOOL: {
          if ("layout/cert_dialog_bool_0".equals(tag)) {
            return new CertDialogBoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_bool is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGCOLOR: {
          if ("layout/cert_dialog_color_0".equals(tag)) {
            return new CertDialogColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_color is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGLICENSEPLATE: {
          if ("layout/cert_dialog_license_plate_0".equals(tag)) {
            return new CertDialogLicensePlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_license_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGLICENSEPLATEITEMCITY: {
          if ("layout/cert_dialog_license_plate_item_city_0".equals(tag)) {
            return new CertDialogLicensePlateItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_license_plate_item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGLICENSEPLATEITEMPROVINCE: {
          if ("layout/cert_dialog_license_plate_item_province_0".equals(tag)) {
            return new CertDialogLicensePlateItemProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_license_plate_item_province is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTDIALOGSEATS: {
          if ("layout/cert_dialog_seats_0".equals(tag)) {
            return new CertDialogSeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_dialog_seats is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTAUTHFOUR: {
          if ("layout/cert_fragment_auth_four_0".equals(tag)) {
            return new CertFragmentAuthFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_auth_four is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTAUTHONE: {
          if ("layout/cert_fragment_auth_one_0".equals(tag)) {
            return new CertFragmentAuthOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_auth_one is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTAUTHTHREE: {
          if ("layout/cert_fragment_auth_three_0".equals(tag)) {
            return new CertFragmentAuthThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_auth_three is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTAUTHTWO: {
          if ("layout/cert_fragment_auth_two_0".equals(tag)) {
            return new CertFragmentAuthTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_auth_two is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTREAUTHING: {
          if ("layout/cert_fragment_reauthing_0".equals(tag)) {
            return new CertFragmentReauthingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_reauthing is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTSETVICETYPEITEM: {
          if ("layout/cert_fragment_setvicetype_item_0".equals(tag)) {
            return new CertFragmentSetvicetypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_setvicetype_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTTRAFFICOPERATIONS: {
          if ("layout/cert_fragment_traffic_operations_0".equals(tag)) {
            return new CertFragmentTrafficOperationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_traffic_operations is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTFRAGMENTTRAFFICOPERATIONSITEMTRAFFIC: {
          if ("layout/cert_fragment_traffic_operations_item_traffic_0".equals(tag)) {
            return new CertFragmentTrafficOperationsItemTrafficBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_fragment_traffic_operations_item_traffic is invalid. Received: " + tag);
        }
        // The comparison is exact equality, not prefix matching, so a view tagged
        // "layout/cert_layout_top2_0" fails this case even though it starts with the same text. It
        // is accepted only when layoutId points to cert_layout_top2.
        case  LAYOUT_CERTLAYOUTTOP: {
          if ("layout/cert_layout_top_0".equals(tag)) {
            return new CertLayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_layout_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTLAYOUTTOP2: {
          if ("layout/cert_layout_top2_0".equals(tag)) {
            return new CertLayoutTop2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cert_layout_top2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCERTDIALOGCITY: {
          if ("layout/public_cert_dialog_city_0".equals(tag)) {
            return new PublicCertDialogCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_cert_dialog_city is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCERTDIALOGTIMEPICKER: {
          if ("layout/public_cert_dialog_time_picker_0".equals(tag)) {
            return new PublicCertDialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_cert_dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCERTFRAGMENTMAIN: {
          if ("layout/public_cert_fragment_main_0".equals(tag)) {
            return new PublicCertFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_cert_fragment_main is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper does not handle layoutId. It is reached only when the
    // resource id has no local code.
    return null;
  }

  /**
   * Turns a root view's tag string back into its layout resource id using LayoutTagMap. It returns
   * 0 for a null tag or a tag that is not listed, so 0 again means "unknown here".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because the tag is used as a map key, and the method is meant to
    // answer 0 rather than fail on a view without a tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // The null check before unboxing is needed: HashMap.get returns null for an unknown tag, and
    // unboxing that null into the int result would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The overload for layouts with several root views. A null or empty array returns null at once.
   * For a layout of this package, only the first view's tag is checked for presence, and the
   * method then returns null in every case, because none of the 28 layouts is built from several
   * roots here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodesById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The other roots in the array are not inspected, and the tag value
      // is not compared with anything.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a numeric bindable property id into its name using PropertyNameMap. An id outside 0 to
   * 68 returns null, because SparseArray.get yields null for a missing key, and nothing here
   * replaces that null with a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = PropertyNameMap.propertyNamesById.get(localId);
    return tmpVal;
  }

  /**
   * Reverse table of layoutCodesById. Each tag string here must match, letter for letter, the
   * string its case compares in getDataBinder, or getLayoutId and getDataBinder would disagree
   * about the same layout.
   */
  public static class LayoutTagMap {
    /**
     * Holds 28 entries, matching the capacity given. Values are R.layout ids, so the map goes
     * straight from tag to resource id without passing through the local codes.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(28);

    static {
      // Every key follows the form "layout/<layout name>_0". getDataBinder requires that same
      // form, and lookups here are case-sensitive and exact.
      layoutIdsByTag.put("layout/cert_activity_brand_0", R.layout.cert_activity_brand);
      layoutIdsByTag.put("layout/cert_activity_brand_item_0", R.layout.cert_activity_brand_item);
      layoutIdsByTag.put("layout/cert_activity_brand_item_letter_0", R.layout.cert_activity_brand_item_letter);
      layoutIdsByTag.put("layout/cert_activity_car_add_0", R.layout.cert_activity_car_add);
      layoutIdsByTag.put("layout/cert_activity_car_add_special_0", R.layout.cert_activity_car_add_special);
      layoutIdsByTag.put("layout/cert_activity_model_0", R.layout.cert_activity_model);
      layoutIdsByTag.put("layout/cert_activity_model_item_0", R.layout.cert_activity_model_item);
      layoutIdsByTag.put("layout/cert_activity_reauth_detail_0", R.layout.cert_activity_reauth_detail);
      layoutIdsByTag.put("layout/cert_activity_traffic_pay_0", R.layout.cert_activity_traffic_pay);
      layoutIdsByTag.put("layout/cert_dialog_bool_0", R.layout.cert_dialog_bool);
      layoutIdsByTag.put("layout/cert_dialog_color_0", R.layout.cert_dialog_color);
      layoutIdsByTag.put("layout/cert_dialog_license_plate_0", R.layout.cert_dialog_license_plate);
      layoutIdsByTag.put("layout/cert_dialog_license_plate_item_city_0", R.layout.cert_dialog_license_plate_item_city);
      layoutIdsByTag.put("layout/cert_dialog_license_plate_item_province_0", R.layout.cert_dialog_license_plate_item_province);
      layoutIdsByTag.put("layout/cert_dialog_seats_0", R.layout.cert_dialog_seats);
      layoutIdsByTag.put("layout/cert_fragment_auth_four_0", R.layout.cert_fragment_auth_four);
      layoutIdsByTag.put("layout/cert_fragment_auth_one_0", R.layout.cert_fragment_auth_one);
      layoutIdsByTag.put("layout/cert_fragment_auth_three_0", R.layout.cert_fragment_auth_three);
      layoutIdsByTag.put("layout/cert_fragment_auth_two_0", R.layout.cert_fragment_auth_two);
      layoutIdsByTag.put("layout/cert_fragment_reauthing_0", R.layout.cert_fragment_reauthing);
      layoutIdsByTag.put("layout/cert_fragment_setvicetype_item_0", R.layout.cert_fragment_setvicetype_item);
      layoutIdsByTag.put("layout/cert_fragment_traffic_operations_0", R.layout.cert_fragment_traffic_operations);
      layoutIdsByTag.put("layout/cert_fragment_traffic_operations_item_traffic_0", R.layout.cert_fragment_traffic_operations_item_traffic);
      layoutIdsByTag.put("layout/cert_layout_top_0", R.layout.cert_layout_top);
      layoutIdsByTag.put("layout/cert_layout_top2_0", R.layout.cert_layout_top2);
      layoutIdsByTag.put("layout/public_cert_dialog_city_0", R.layout.public_cert_dialog_city);
      layoutIdsByTag.put("layout/public_cert_dialog_time_picker_0", R.layout.public_cert_dialog_time_picker);
      layoutIdsByTag.put("layout/public_cert_fragment_main_0", R.layout.public_cert_fragment_main);
    }
  }

  /**
   * Lookup table used only by convertBrIdToString. Ids are dense from 0 to 68, so its 69 entries
   * fit within the capacity of 70 without resizing.
   */
  public static class PropertyNameMap {
    /**
     * Keys are the integer property ids and values are their names. A second put for the same id
     * would silently replace the earlier name, so every id must be listed only once.
     */
    public static final SparseArray<String> propertyNamesById = new SparseArray<String>(70);

    static {
      // Id 0 maps to "_all". Ids 1 onward each map to a single property name.
      propertyNamesById.put(0, "_all");
      propertyNamesById.put(1, "viewModel");
      propertyNamesById.put(2, "bd_vm_hot");
      propertyNamesById.put(3, "baidu_vm_address");
      propertyNamesById.put(4, "top");
      propertyNamesById.put(5, "baidu_vm_main");
      propertyNamesById.put(6, "item_baidu_vm_address");
      propertyNamesById.put(7, "baidu_vm_map");
      propertyNamesById.put(8, "balance_center_item_bean");
      propertyNamesById.put(9, "activity_activity_center_item_bean");
      propertyNamesById.put(10, "item_award_entity");
      propertyNamesById.put(11, "item_order_entity");
      propertyNamesById.put(12, "item_learn_entity");
      propertyNamesById.put(13, "item_withdraw_entity");
      propertyNamesById.put(14, "callCarItemBean");
      propertyNamesById.put(15, "item_payment_entity");
      propertyNamesById.put(16, "item_orderprice_entity");
      propertyNamesById.put(17, "item_record_entity");
      propertyNamesById.put(18, "order_vm_order_cancle_reason");
      propertyNamesById.put(19, "vm_help");
      propertyNamesById.put(20, "order_vm_evaluation");
      propertyNamesById.put(21, "order_fragment_main_item_order_bean");
      propertyNamesById.put(22, "specially_vm_order_edit_destination");
      propertyNamesById.put(23, "order_vm_confirm_bill");
      propertyNamesById.put(24, "type_style");
      propertyNamesById.put(25, "order_vm_evaluation_detail");
      propertyNamesById.put(26, "specially_vm_prompt_booking_form");
      propertyNamesById.put(27, "order_vm_bill_detail");
      propertyNamesById.put(28, "vm_promotion_illustrate");
      propertyNamesById.put(29, "order_activity_evaluation_item_bean");
      propertyNamesById.put(30, "order_vm_set_address");
      propertyNamesById.put(31, "order_vm_pool");
      propertyNamesById.put(32, "vm_cannot_driver_pay");
      propertyNamesById.put(33, "specially_vm_order_cancle");
      propertyNamesById.put(34, "order_vm_pop_pool");
      propertyNamesById.put(35, "order_activity_evaluation_detail_item");
      propertyNamesById.put(36, "specially_vm_order_running");
      propertyNamesById.put(37, "order_activity_order_cancle_reason_item_bean");
      propertyNamesById.put(38, "order_vm_intercity_order_push");
      propertyNamesById.put(39, "vm_promotion");
      propertyNamesById.put(40, "vm_user_agreement");
      propertyNamesById.put(41, "vm_authority_tip");
      propertyNamesById.put(42, "order_vm_order_push");
      propertyNamesById.put(43, "order_vm_record_tip");
      // From id 44 to 68, the names begin with the cert_ prefix used by this package's layouts.
      // The earlier ids carry names of other prefixes, all kept in this one table so that
      // convertBrIdToString can answer for any of them.
      propertyNamesById.put(44, "cert_dialog_license_plate_item_city_bean");
      propertyNamesById.put(45, "cert_vm_traffic_pay");
      propertyNamesById.put(46, "cert_activity_brand_item_bean");
      propertyNamesById.put(47, "cert_vm_color");
      propertyNamesById.put(48, "cert_vm_reauth_detail");
      propertyNamesById.put(49, "model");
      propertyNamesById.put(50, "cert_activity_brand_item_letter_bean");
      propertyNamesById.put(51, "cert_vm_reauth");
      propertyNamesById.put(52, "cert_fragment_servicetype_item_bean");
      propertyNamesById.put(53, "cert_vm_auth_two");
      propertyNamesById.put(54, "cert_vm_city");
      propertyNamesById.put(55, "cert_vm_main");
      propertyNamesById.put(56, "cert_dialog_license_plate_bean");
      propertyNamesById.put(57, "cert_vm_auth_three");
      propertyNamesById.put(58, "cert_vm_bool");
      propertyNamesById.put(59, "cert_vm_license_plate");
      propertyNamesById.put(60, "cert_vm_auth_four");
      propertyNamesById.put(61, "cert_vm_brand");
      propertyNamesById.put(62, "cert_vm_model");
      propertyNamesById.put(63, "cert_fragment_traffic_operations_item_traffic_bean");
      propertyNamesById.put(64, "cert_activity_model_item_bean");
      propertyNamesById.put(65, "cert_vm_seats");
      propertyNamesById.put(66, "cert_vm_traffic_operations");
      propertyNamesById.put(67, "cert_vm_auth_one");
      // Id 68 is the last entry. convertBrIdToString returns null for 69 and above, and also for
      // any negative id.
      propertyNamesById.put(68, "cert_vm_time_picker");
    }
  }
}
