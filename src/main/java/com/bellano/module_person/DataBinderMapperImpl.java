/*
 * Resolves data-binding requests for this module's layouts. A layout resource id is turned into a
 * small local number, the root view's tag is checked against the exact text expected for that
 * layout, and the matching binding class is constructed. INTERNAL_LAYOUT_ID_LOOKUP and the LAYOUT_
 * constants drive the switch in getDataBinder. InnerLayoutIdLookup runs the same mapping the other
 * way, from tag string to resource id, and InnerBrLookup turns binding-variable ids into names.
 * All tables are filled in static initializers and the methods here only read them, while
 * collectDependencies lists the mappers of other modules a caller can consult for layouts not
 * listed here.
 */
package com.bellano.module_person;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.databinding.DialogCannotReceiveCodeBindingImpl;
import com.bellano.module_person.databinding.DialogDeleteTipBindingImpl;
import com.bellano.module_person.databinding.DialogUpdateBindingImpl;
import com.bellano.module_person.databinding.PersonActivityFragmentBindingImpl;
import com.bellano.module_person.databinding.PersonDialogCannotReceiveCodeBindingImpl;
import com.bellano.module_person.databinding.PersonDialogServicetypeBindingImpl;
import com.bellano.module_person.databinding.PersonDialogVipHintBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentAddBankcardBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentAwardDetailBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentAwardListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentBankListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCancellationBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCarAuditBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCenterUpdatephoneOneBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCertificationBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCertificationGuideBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCertificationOneBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentClauseBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCodriverListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCurriculumExaminationBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentDeclarationHealthInformationBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentEvaluateBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentExaminationResultBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentFeedbackBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentInfoBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentLearningListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentMainBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentMonthlyRentBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentOrderDerectionBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentOrderListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentRecommBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentRecommRecordBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentRecommendBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentServicepointsBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentSettingBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentSettingSetpasswordBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentSettingUpdatepasswordBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentTaskDetailsBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentTearningAllListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentTestShowsThatBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentVideoDetailBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentWalletBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentWithdrawListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentWithdrawalBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentWithdrawalRecordBindingImpl;
import com.bellano.module_person.databinding.PersonItemActivityDescriptionBindingImpl;
import com.bellano.module_person.databinding.PersonItemAwardRankingBindingImpl;
import com.bellano.module_person.databinding.PersonItemAwardScheduleBindingImpl;
import com.bellano.module_person.databinding.PersonItemCarBindingImpl;
import com.bellano.module_person.databinding.PersonItemMainBindingImpl;
import com.bellano.module_person.databinding.PersonItemMonthlyRentBindingImpl;
import com.bellano.module_person.databinding.PersonItemPurchaseRecordBindingImpl;
import com.bellano.module_person.databinding.PersonItemRecommendBindingImpl;
import com.bellano.module_person.databinding.PersonItemTopAwardRankingBindingImpl;
import com.bellano.module_person.databinding.PersonItemViceClassDriverBindingImpl;
import com.bellano.module_person.databinding.PersonLayoutMainTitleBindingImpl;
import com.bellano.module_person.databinding.PersonOrderGuideBindingImpl;
import com.bellano.module_person.databinding.PersonPurchaseRecordNullBindingImpl;
import com.bellano.module_person.databinding.PersonalCarListBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentBankcardListBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentBillingDetailsBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentCityNewBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentRechargeBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentWithdrawBindingImpl;
import com.bellano.module_person.databinding.PersonalItemRechargeBindingImpl;
import com.bellano.module_person.databinding.PersonalWithdrawmanagerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The same 66 layouts appear in four places: the local constants, the resource-id table, the
 * tag-string table and the switch cases. A layout added to or removed from one of them must change
 * in all four. A layout missing from the id table or from the switch makes getDataBinder return
 * null for it, and a tag literal that differs from the layout's real tag makes it throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 66, in the same order as the imports. None of
   * them is 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP.get reports for an id it does not hold.
   * A constant of 0 could not be told apart from an unknown layout and would never reach its
   * switch case.
   */
  public static final int LAYOUT_DIALOGCANNOTRECEIVECODE = 1;

  public static final int LAYOUT_DIALOGDELETETIP = 2;

  /**
   * The switch in getDataBinder needs compile-time constant labels, and these local numbers
   * provide them however the R.layout values are declared. The resource ids therefore act only as
   * keys in INTERNAL_LAYOUT_ID_LOOKUP, never as case labels.
   */
  public static final int LAYOUT_DIALOGUPDATE = 3;

  public static final int LAYOUT_PERSONACTIVITYFRAGMENT = 4;

  public static final int LAYOUT_PERSONDIALOGCANNOTRECEIVECODE = 5;

  public static final int LAYOUT_PERSONDIALOGSERVICETYPE = 6;

  public static final int LAYOUT_PERSONDIALOGVIPHINT = 7;

  public static final int LAYOUT_PERSONFRAGMENTADDBANKCARD = 8;

  public static final int LAYOUT_PERSONFRAGMENTAWARDDETAIL = 9;

  public static final int LAYOUT_PERSONFRAGMENTAWARDLIST = 10;

  public static final int LAYOUT_PERSONFRAGMENTBANKLIST = 11;

  public static final int LAYOUT_PERSONFRAGMENTCANCELLATION = 12;

  public static final int LAYOUT_PERSONFRAGMENTCARAUDIT = 13;

  public static final int LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE = 14;

  public static final int LAYOUT_PERSONFRAGMENTCERTIFICATION = 15;

  public static final int LAYOUT_PERSONFRAGMENTCERTIFICATIONGUIDE = 16;

  public static final int LAYOUT_PERSONFRAGMENTCERTIFICATIONONE = 17;

  public static final int LAYOUT_PERSONFRAGMENTCLAUSE = 18;

  public static final int LAYOUT_PERSONFRAGMENTCODRIVERLIST = 19;

  public static final int LAYOUT_PERSONFRAGMENTCURRICULUMEXAMINATION = 20;

  public static final int LAYOUT_PERSONFRAGMENTDECLARATIONHEALTHINFORMATION = 21;

  public static final int LAYOUT_PERSONFRAGMENTEVALUATE = 22;

  public static final int LAYOUT_PERSONFRAGMENTEXAMINATIONRESULT = 23;

  public static final int LAYOUT_PERSONFRAGMENTFEEDBACK = 24;

  public static final int LAYOUT_PERSONFRAGMENTINFO = 25;

  public static final int LAYOUT_PERSONFRAGMENTLEARNINGLIST = 26;

  public static final int LAYOUT_PERSONFRAGMENTMAIN = 27;

  public static final int LAYOUT_PERSONFRAGMENTMONTHLYRENT = 28;

  public static final int LAYOUT_PERSONFRAGMENTORDERDERECTION = 29;

  public static final int LAYOUT_PERSONFRAGMENTORDERLIST = 30;

  public static final int LAYOUT_PERSONFRAGMENTRECOMM = 31;

  public static final int LAYOUT_PERSONFRAGMENTRECOMMRECORD = 32;

  public static final int LAYOUT_PERSONFRAGMENTRECOMMEND = 33;

  public static final int LAYOUT_PERSONFRAGMENTSERVICEPOINTS = 34;

  public static final int LAYOUT_PERSONFRAGMENTSETTING = 35;

  public static final int LAYOUT_PERSONFRAGMENTSETTINGSETPASSWORD = 36;

  public static final int LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD = 37;

  public static final int LAYOUT_PERSONFRAGMENTTASKDETAILS = 38;

  public static final int LAYOUT_PERSONFRAGMENTTEARNINGALLLIST = 39;

  public static final int LAYOUT_PERSONFRAGMENTTESTSHOWSTHAT = 40;

  public static final int LAYOUT_PERSONFRAGMENTVIDEODETAIL = 41;

  public static final int LAYOUT_PERSONFRAGMENTWALLET = 42;

  public static final int LAYOUT_PERSONFRAGMENTWITHDRAWLIST = 43;

  public static final int LAYOUT_PERSONFRAGMENTWITHDRAWAL = 44;

  public static final int LAYOUT_PERSONFRAGMENTWITHDRAWALRECORD = 45;

  public static final int LAYOUT_PERSONITEMACTIVITYDESCRIPTION = 46;

  public static final int LAYOUT_PERSONITEMAWARDRANKING = 47;

  public static final int LAYOUT_PERSONITEMAWARDSCHEDULE = 48;

  public static final int LAYOUT_PERSONITEMCAR = 49;

  public static final int LAYOUT_PERSONITEMMAIN = 50;

  public static final int LAYOUT_PERSONITEMMONTHLYRENT = 51;

  public static final int LAYOUT_PERSONITEMPURCHASERECORD = 52;

  public static final int LAYOUT_PERSONITEMRECOMMEND = 53;

  public static final int LAYOUT_PERSONITEMTOPAWARDRANKING = 54;

  public static final int LAYOUT_PERSONITEMVICECLASSDRIVER = 55;

  public static final int LAYOUT_PERSONLAYOUTMAINTITLE = 56;

  public static final int LAYOUT_PERSONORDERGUIDE = 57;

  public static final int LAYOUT_PERSONPURCHASERECORDNULL = 58;

  /**
   * Layouts whose names start with personal_ rather than person_ follow the same scheme. The
   * constant name is the resource name in upper case with its underscores removed, so
   * personal_car_list becomes LAYOUT_PERSONALCARLIST with local number 59.
   */
  public static final int LAYOUT_PERSONALCARLIST = 59;

  public static final int LAYOUT_PERSONALFRAGMENTBANKCARDLIST = 60;

  public static final int LAYOUT_PERSONALFRAGMENTBILLINGDETAILS = 61;

  public static final int LAYOUT_PERSONALFRAGMENTCITYNEW = 62;

  public static final int LAYOUT_PERSONALFRAGMENTRECHARGE = 63;

  public static final int LAYOUT_PERSONALFRAGMENTWITHDRAW = 64;

  public static final int LAYOUT_PERSONALITEMRECHARGE = 65;

  /**
   * 66 is both the highest local number and the number of layouts. The capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys equal this count.
   */
  public static final int LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT = 66;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so the order in which resource ids are put
   * does not matter. The initial capacity of 66 matches the number of puts, so the static block
   * fills it without growing. The field is public and mutable, so any run-time change to it
   * changes what getDataBinder resolves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one resource id with its local number. Putting the same resource id twice
    // overwrites the earlier value instead of adding a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.dialog_cannot_receive_code, LAYOUT_DIALOGCANNOTRECEIVECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.dialog_delete_tip, LAYOUT_DIALOGDELETETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_activity_fragment, LAYOUT_PERSONACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_dialog_cannot_receive_code, LAYOUT_PERSONDIALOGCANNOTRECEIVECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_dialog_servicetype, LAYOUT_PERSONDIALOGSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_dialog_vip_hint, LAYOUT_PERSONDIALOGVIPHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_add_bankcard, LAYOUT_PERSONFRAGMENTADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_award_detail, LAYOUT_PERSONFRAGMENTAWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_award_list, LAYOUT_PERSONFRAGMENTAWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_bank_list, LAYOUT_PERSONFRAGMENTBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_cancellation, LAYOUT_PERSONFRAGMENTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_car_audit, LAYOUT_PERSONFRAGMENTCARAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_center_updatephone_one, LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_certification, LAYOUT_PERSONFRAGMENTCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_certification_guide, LAYOUT_PERSONFRAGMENTCERTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_certification_one, LAYOUT_PERSONFRAGMENTCERTIFICATIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_clause, LAYOUT_PERSONFRAGMENTCLAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_codriver_list, LAYOUT_PERSONFRAGMENTCODRIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_curriculum_examination, LAYOUT_PERSONFRAGMENTCURRICULUMEXAMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_declaration_health_information, LAYOUT_PERSONFRAGMENTDECLARATIONHEALTHINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_evaluate, LAYOUT_PERSONFRAGMENTEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_examination_result, LAYOUT_PERSONFRAGMENTEXAMINATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_feedback, LAYOUT_PERSONFRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_info, LAYOUT_PERSONFRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_learning_list, LAYOUT_PERSONFRAGMENTLEARNINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_main, LAYOUT_PERSONFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_monthly_rent, LAYOUT_PERSONFRAGMENTMONTHLYRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_order_derection, LAYOUT_PERSONFRAGMENTORDERDERECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_order_list, LAYOUT_PERSONFRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_recomm, LAYOUT_PERSONFRAGMENTRECOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_recomm_record, LAYOUT_PERSONFRAGMENTRECOMMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_recommend, LAYOUT_PERSONFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_servicepoints, LAYOUT_PERSONFRAGMENTSERVICEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_setting, LAYOUT_PERSONFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_setting_setpassword, LAYOUT_PERSONFRAGMENTSETTINGSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_setting_updatepassword, LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_task_details, LAYOUT_PERSONFRAGMENTTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_tearning_all_list, LAYOUT_PERSONFRAGMENTTEARNINGALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_test_shows_that, LAYOUT_PERSONFRAGMENTTESTSHOWSTHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_video_detail, LAYOUT_PERSONFRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_wallet, LAYOUT_PERSONFRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_withdraw_list, LAYOUT_PERSONFRAGMENTWITHDRAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_withdrawal, LAYOUT_PERSONFRAGMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_fragment_withdrawal_record, LAYOUT_PERSONFRAGMENTWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_activity_description, LAYOUT_PERSONITEMACTIVITYDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_award_ranking, LAYOUT_PERSONITEMAWARDRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_award_schedule, LAYOUT_PERSONITEMAWARDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_car, LAYOUT_PERSONITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_main, LAYOUT_PERSONITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_monthly_rent, LAYOUT_PERSONITEMMONTHLYRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_purchase_record, LAYOUT_PERSONITEMPURCHASERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_recommend, LAYOUT_PERSONITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_top_award_ranking, LAYOUT_PERSONITEMTOPAWARDRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_item_vice_class_driver, LAYOUT_PERSONITEMVICECLASSDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_layout_main_title, LAYOUT_PERSONLAYOUTMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_order_guide, LAYOUT_PERSONORDERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.person_purchase_record_null, LAYOUT_PERSONPURCHASERECORDNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.personal_car_list, LAYOUT_PERSONALCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.personal_fragment_bankcard_list, LAYOUT_PERSONALFRAGMENTBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.personal_fragment_billing_details, LAYOUT_PERSONALFRAGMENTBILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.personal_fragment_city_new, LAYOUT_PERSONALFRAGMENTCITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.personal_fragment_recharge, LAYOUT_PERSONALFRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.personal_fragment_withdraw, LAYOUT_PERSONALFRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.personal_item_recharge, LAYOUT_PERSONALITEMRECHARGE);
    // Last of the 66 entries. A layout left out of this block makes getDataBinder return null for
    // it, even though its switch case still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bellano.module_person.R.layout.personal_withdrawmanager_fragment, LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT);
  }

  /**
   * Builds the binding for a layout with a single root view. It narrows the resource id to a local
   * number, requires the root's tag to equal that layout's text ending in _0, and constructs the
   * matching BindingImpl from the given component and view. An unknown id gives null. A known id
   * with a null tag throws RuntimeException, and a known id with any other wrong tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. A layout from another module, or
    // any id not registered in the static block, therefore ends up as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers belong to this module. For other ids the tag is never read, so a
    // view from another module passes straight through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is compared as a whole and never parsed, so its type matters. A tag that is not a
      // String equal to the expected text fails the equals test in its case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding class, so the call
        // fails here instead of returning null. This keeps a null result meaning only that the
        // layout does not belong to this mapper.
        throw new RuntimeException("view must have a tag");
      }
      // Each local number from 1 to 66 has its own case, and each case ends in a return or a
      // throw, so no case falls into the next. There is no default: a positive number without a
      // case would skip the switch and reach return null.
      switch(localizedLayoutId) {
        // Trace: R.layout.dialog_cannot_receive_code maps to 1 in INTERNAL_LAYOUT_ID_LOOKUP, so
        // this case runs. A root tagged "layout/dialog_cannot_receive_code_0" then produces
        // DialogCannotReceiveCodeBindingImpl.
        case  LAYOUT_DIALOGCANNOTRECEIVECODE: {
          // Calling equals on the literal makes the result depend only on String.equals, so a tag
          // of any other type compares unequal and leads to the throw below. The null tag was
          // rejected before the switch, so this comparison is the only remaining gate.
          if ("layout/dialog_cannot_receive_code_0".equals(tag)) {
            // The component is passed unchanged to the constructor, and this method neither
            // inspects nor replaces it. Each call creates a new binding object and keeps no
            // reference to it.
            return new DialogCannotReceiveCodeBindingImpl(component, view);
          }
          // Suppose the tag "layout/dialog_update_0" reaches this case. The view and the requested
          // layout id then disagree. The message includes the received tag so the mismatch can be
          // seen in the exception.
          throw new IllegalArgumentException("The tag for dialog_cannot_receive_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETETIP: {
          if ("layout/dialog_delete_tip_0".equals(tag)) {
            return new DialogDeleteTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        // The case is chosen by local number, not by tag. A root tagged for some other layout that
        // arrives here is rejected; it is never sent on to the case its tag names.
        case  LAYOUT_PERSONACTIVITYFRAGMENT: {
          if ("layout/person_activity_fragment_0".equals(tag)) {
            return new PersonActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDIALOGCANNOTRECEIVECODE: {
          if ("layout/person_dialog_cannot_receive_code_0".equals(tag)) {
            return new PersonDialogCannotReceiveCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_dialog_cannot_receive_code is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDIALOGSERVICETYPE: {
          if ("layout/person_dialog_servicetype_0".equals(tag)) {
            return new PersonDialogServicetypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_dialog_servicetype is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDIALOGVIPHINT: {
          if ("layout/person_dialog_vip_hint_0".equals(tag)) {
            return new PersonDialogVipHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_dialog_vip_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTADDBANKCARD: {
          if ("layout/person_fragment_add_bankcard_0".equals(tag)) {
            return new PersonFragmentAddBankcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_add_bankcard is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTAWARDDETAIL: {
          if ("layout/person_fragment_award_detail_0".equals(tag)) {
            return new PersonFragmentAwardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_award_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTAWARDLIST: {
          if ("layout/person_fragment_award_list_0".equals(tag)) {
            return new PersonFragmentAwardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_award_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTBANKLIST: {
          if ("layout/person_fragment_bank_list_0".equals(tag)) {
            return new PersonFragmentBankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCANCELLATION: {
          if ("layout/person_fragment_cancellation_0".equals(tag)) {
            return new PersonFragmentCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCARAUDIT: {
          if ("layout/person_fragment_car_audit_0".equals(tag)) {
            return new PersonFragmentCarAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_car_audit is invalid. Received: " + tag);
        }
        // The tag literal repeats the resource name exactly, including every segment such as
        // center_updatephone_one. The binding class name is that same name in camel case with
        // BindingImpl appended.
        case  LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE: {
          if ("layout/person_fragment_center_updatephone_one_0".equals(tag)) {
            return new PersonFragmentCenterUpdatephoneOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_center_updatephone_one is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCERTIFICATION: {
          if ("layout/person_fragment_certification_0".equals(tag)) {
            return new PersonFragmentCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCERTIFICATIONGUIDE: {
          if ("layout/person_fragment_certification_guide_0".equals(tag)) {
            return new PersonFragmentCertificationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_certification_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCERTIFICATIONONE: {
          if ("layout/person_fragment_certification_one_0".equals(tag)) {
            return new PersonFragmentCertificationOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_certification_one is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCLAUSE: {
          if ("layout/person_fragment_clause_0".equals(tag)) {
            return new PersonFragmentClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCODRIVERLIST: {
          if ("layout/person_fragment_codriver_list_0".equals(tag)) {
            return new PersonFragmentCodriverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_codriver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCURRICULUMEXAMINATION: {
          if ("layout/person_fragment_curriculum_examination_0".equals(tag)) {
            return new PersonFragmentCurriculumExaminationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_curriculum_examination is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTDECLARATIONHEALTHINFORMATION: {
          if ("layout/person_fragment_declaration_health_information_0".equals(tag)) {
            return new PersonFragmentDeclarationHealthInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_declaration_health_information is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTEVALUATE: {
          if ("layout/person_fragment_evaluate_0".equals(tag)) {
            return new PersonFragmentEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTEXAMINATIONRESULT: {
          if ("layout/person_fragment_examination_result_0".equals(tag)) {
            return new PersonFragmentExaminationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_examination_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTFEEDBACK: {
          if ("layout/person_fragment_feedback_0".equals(tag)) {
            return new PersonFragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTINFO: {
          if ("layout/person_fragment_info_0".equals(tag)) {
            return new PersonFragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTLEARNINGLIST: {
          if ("layout/person_fragment_learning_list_0".equals(tag)) {
            return new PersonFragmentLearningListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_learning_list is invalid. Received: " + tag);
        }
        // Trace: R.layout.person_fragment_main maps to 27, so this case is chosen. A tag of
        // "layout/person_fragment_main_0" returns PersonFragmentMainBindingImpl. Either
        // "layout/person_fragment_main_1" or "layout/person_item_main_0" throws
        // IllegalArgumentException.
        case  LAYOUT_PERSONFRAGMENTMAIN: {
          if ("layout/person_fragment_main_0".equals(tag)) {
            return new PersonFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTMONTHLYRENT: {
          if ("layout/person_fragment_monthly_rent_0".equals(tag)) {
            return new PersonFragmentMonthlyRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_monthly_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTORDERDERECTION: {
          if ("layout/person_fragment_order_derection_0".equals(tag)) {
            return new PersonFragmentOrderDerectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_order_derection is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTORDERLIST: {
          if ("layout/person_fragment_order_list_0".equals(tag)) {
            return new PersonFragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTRECOMM: {
          if ("layout/person_fragment_recomm_0".equals(tag)) {
            return new PersonFragmentRecommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_recomm is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTRECOMMRECORD: {
          if ("layout/person_fragment_recomm_record_0".equals(tag)) {
            return new PersonFragmentRecommRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_recomm_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTRECOMMEND: {
          if ("layout/person_fragment_recommend_0".equals(tag)) {
            return new PersonFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTSERVICEPOINTS: {
          if ("layout/person_fragment_servicepoints_0".equals(tag)) {
            return new PersonFragmentServicepointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_servicepoints is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTSETTING: {
          if ("layout/person_fragment_setting_0".equals(tag)) {
            return new PersonFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_setting is invalid. Received: " + tag);
        }
        // Three layouts share the prefix person_fragment_setting and get the distinct local
        // numbers 35, 36 and 37. Because equals compares whole strings,
        // "layout/person_fragment_setting_0" never satisfies this setpassword case, and the
        // setpassword tag never satisfies the plain setting case.
        case  LAYOUT_PERSONFRAGMENTSETTINGSETPASSWORD: {
          if ("layout/person_fragment_setting_setpassword_0".equals(tag)) {
            return new PersonFragmentSettingSetpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_setting_setpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD: {
          if ("layout/person_fragment_setting_updatepassword_0".equals(tag)) {
            return new PersonFragmentSettingUpdatepasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_setting_updatepassword is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTTASKDETAILS: {
          if ("layout/person_fragment_task_details_0".equals(tag)) {
            return new PersonFragmentTaskDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_task_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTTEARNINGALLLIST: {
          if ("layout/person_fragment_tearning_all_list_0".equals(tag)) {
            return new PersonFragmentTearningAllListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_tearning_all_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTTESTSHOWSTHAT: {
          if ("layout/person_fragment_test_shows_that_0".equals(tag)) {
            return new PersonFragmentTestShowsThatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_test_shows_that is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTVIDEODETAIL: {
          if ("layout/person_fragment_video_detail_0".equals(tag)) {
            return new PersonFragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTWALLET: {
          if ("layout/person_fragment_wallet_0".equals(tag)) {
            return new PersonFragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTWITHDRAWLIST: {
          if ("layout/person_fragment_withdraw_list_0".equals(tag)) {
            return new PersonFragmentWithdrawListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_withdraw_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTWITHDRAWAL: {
          if ("layout/person_fragment_withdrawal_0".equals(tag)) {
            return new PersonFragmentWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTWITHDRAWALRECORD: {
          if ("layout/person_fragment_withdrawal_record_0".equals(tag)) {
            return new PersonFragmentWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_withdrawal_record is invalid. Received: " + tag);
        }
        // Item layouts take the same path as fragment and dialog layouts. Nothing in this mapper
        // tells them apart beyond their local numbers.
        case  LAYOUT_PERSONITEMACTIVITYDESCRIPTION: {
          if ("layout/person_item_activity_description_0".equals(tag)) {
            return new PersonItemActivityDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_activity_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMAWARDRANKING: {
          if ("layout/person_item_award_ranking_0".equals(tag)) {
            return new PersonItemAwardRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_award_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMAWARDSCHEDULE: {
          if ("layout/person_item_award_schedule_0".equals(tag)) {
            return new PersonItemAwardScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_award_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMCAR: {
          if ("layout/person_item_car_0".equals(tag)) {
            return new PersonItemCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_car is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMMAIN: {
          if ("layout/person_item_main_0".equals(tag)) {
            return new PersonItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMMONTHLYRENT: {
          if ("layout/person_item_monthly_rent_0".equals(tag)) {
            return new PersonItemMonthlyRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_monthly_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMPURCHASERECORD: {
          if ("layout/person_item_purchase_record_0".equals(tag)) {
            return new PersonItemPurchaseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_purchase_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMRECOMMEND: {
          if ("layout/person_item_recommend_0".equals(tag)) {
            return new PersonItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMTOPAWARDRANKING: {
          if ("layout/person_item_top_award_ranking_0".equals(tag)) {
            return new PersonItemTopAwardRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_top_award_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMVICECLASSDRIVER: {
          if ("layout/person_item_vice_class_driver_0".equals(tag)) {
            return new PersonItemViceClassDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_vice_class_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONLAYOUTMAINTITLE: {
          if ("layout/person_layout_main_title_0".equals(tag)) {
            return new PersonLayoutMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_layout_main_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONORDERGUIDE: {
          if ("layout/person_order_guide_0".equals(tag)) {
            return new PersonOrderGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_order_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONPURCHASERECORDNULL: {
          if ("layout/person_purchase_record_null_0".equals(tag)) {
            return new PersonPurchaseRecordNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_purchase_record_null is invalid. Received: " + tag);
        }
        // personal_car_list has no fragment or item segment in its name, but its tag still has the
        // fixed form layout/<resource name>_0. Renaming the resource means changing this literal,
        // the key in InnerLayoutIdLookup and the constant together.
        case  LAYOUT_PERSONALCARLIST: {
          if ("layout/personal_car_list_0".equals(tag)) {
            return new PersonalCarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_car_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTBANKCARDLIST: {
          if ("layout/personal_fragment_bankcard_list_0".equals(tag)) {
            return new PersonalFragmentBankcardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_bankcard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTBILLINGDETAILS: {
          if ("layout/personal_fragment_billing_details_0".equals(tag)) {
            return new PersonalFragmentBillingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_billing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTCITYNEW: {
          if ("layout/personal_fragment_city_new_0".equals(tag)) {
            return new PersonalFragmentCityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_city_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTRECHARGE: {
          if ("layout/personal_fragment_recharge_0".equals(tag)) {
            return new PersonalFragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTWITHDRAW: {
          if ("layout/personal_fragment_withdraw_0".equals(tag)) {
            return new PersonalFragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMRECHARGE: {
          if ("layout/personal_item_recharge_0".equals(tag)) {
            return new PersonalItemRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_recharge is invalid. Received: " + tag);
        }
        // Last case, local number 66. After it the switch closes with no default.
        case  LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT: {
          if ("layout/personal_withdrawmanager_fragment_0".equals(tag)) {
            return new PersonalWithdrawmanagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_withdrawmanager_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // returns or throws. Null tells the caller this mapper does not handle the layout, so any
    // other mapper it consults can try instead.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty
   * array. For a layout of this module it requires the first root to carry a tag. No case follows
   * that check, so every call that gets past it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload: ids not registered in INTERNAL_LAYOUT_ID_LOOKUP
    // become 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; views[1] onward are never read. A null element at
      // index 0 throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Gives the same failure as the single-view overload, so a missing tag is reported the
        // same way whichever overload is called.
        throw new RuntimeException("view must have a tag");
      }
    }
    // The unknown-layout path and the tagged known-layout path both end here.
    return null;
  }

  /**
   * Does the reverse of the tag check in getDataBinder: a tag such as
   * "layout/person_fragment_wallet_0" becomes R.layout.person_fragment_wallet. It returns 0 for a
   * null tag and for any string not in InnerLayoutIdLookup.sKeys, such as a tag ending in _1.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this test the lookup would just find nothing.
    // Returning early also means a null tag never causes InnerLayoutIdLookup to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer. The 66-entry map is
    // therefore built on the first non-null call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is a boxed Integer. Testing it for null before unboxing turns a missing key into 0
    // instead of a NullPointerException from auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id: 1 gives "viewModel" and 0 gives "_all".
   * An id outside 0 to 60 gives null, because SparseArray.get returns null for a missing key, and
   * that null is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup, like InnerLayoutIdLookup, is initialized on first use, which here is the
    // first call of this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, so callers may keep or modify it without affecting later
   * calls. The order of the adds is the order of the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of adds below, so the list does not grow while
    // being filled. Adding a dependency without raising the number only costs one resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base-adapters mapper is first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each entry below is another package's class with the same simple name, DataBinderMapperImpl.
    // Two classes with the same simple name cannot both be imported, so each is written with its
    // fully qualified name.
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    // Each call constructs all six mappers anew and nothing here caches them, so repeated calls
    // return distinct objects.
    return result;
  }

  /**
   * Maps binding-variable ids to their names for convertBrIdToString. The 61 keys run from 0 to 60
   * without gaps.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 62 is one more than the 61 puts, so filling the array never makes it grow.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Key 0 holds "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      // Keys are put in ascending order, so SparseArray adds each entry at the end and never
      // shifts entries it already holds.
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
      sKeys.put(44, "share_entity");
      sKeys.put(45, "item_purchase_record");
      sKeys.put(46, "vm_order_guide");
      sKeys.put(47, "car_entity");
      sKeys.put(48, "main");
      sKeys.put(49, "vm_update");
      sKeys.put(50, "share_description_entity");
      sKeys.put(51, "person_vm_servicetype");
      sKeys.put(52, "vm_recommend");
      sKeys.put(53, "item_recharege_entity");
      sKeys.put(54, "model_month");
      sKeys.put(55, "model_withdraw");
      sKeys.put(56, "vm_cannot_receive_code");
      sKeys.put(57, "model");
      sKeys.put(58, "vm_vip_purchase_hint");
      sKeys.put(59, "vm_award_detailed");
      // Highest key, 60. convertBrIdToString(61) finds nothing and returns null.
      sKeys.put(60, "share_ranking_entity");
    }
  }

  /**
   * Maps each layout's root-tag string to its R.layout id, the reverse of the tag check in
   * getDataBinder. In this file getLayoutId is its only reader.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 66 rounds its table up to 128 buckets, with a resize
     * threshold of 96 at the default load factor 0.75. The 66 puts below therefore never cause a
     * rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Keys have the form layout/<resource name>_0. Each must match, character for character, the
      // literal tested in the matching getDataBinder case. A typo in either one makes getLayoutId
      // and getDataBinder disagree about the same view.
      sKeys.put("layout/dialog_cannot_receive_code_0", com.bellano.module_person.R.layout.dialog_cannot_receive_code);
      sKeys.put("layout/dialog_delete_tip_0", com.bellano.module_person.R.layout.dialog_delete_tip);
      sKeys.put("layout/dialog_update_0", com.bellano.module_person.R.layout.dialog_update);
      sKeys.put("layout/person_activity_fragment_0", com.bellano.module_person.R.layout.person_activity_fragment);
      sKeys.put("layout/person_dialog_cannot_receive_code_0", com.bellano.module_person.R.layout.person_dialog_cannot_receive_code);
      sKeys.put("layout/person_dialog_servicetype_0", com.bellano.module_person.R.layout.person_dialog_servicetype);
      sKeys.put("layout/person_dialog_vip_hint_0", com.bellano.module_person.R.layout.person_dialog_vip_hint);
      sKeys.put("layout/person_fragment_add_bankcard_0", com.bellano.module_person.R.layout.person_fragment_add_bankcard);
      sKeys.put("layout/person_fragment_award_detail_0", com.bellano.module_person.R.layout.person_fragment_award_detail);
      sKeys.put("layout/person_fragment_award_list_0", com.bellano.module_person.R.layout.person_fragment_award_list);
      sKeys.put("layout/person_fragment_bank_list_0", com.bellano.module_person.R.layout.person_fragment_bank_list);
      sKeys.put("layout/person_fragment_cancellation_0", com.bellano.module_person.R.layout.person_fragment_cancellation);
      sKeys.put("layout/person_fragment_car_audit_0", com.bellano.module_person.R.layout.person_fragment_car_audit);
      sKeys.put("layout/person_fragment_center_updatephone_one_0", com.bellano.module_person.R.layout.person_fragment_center_updatephone_one);
      sKeys.put("layout/person_fragment_certification_0", com.bellano.module_person.R.layout.person_fragment_certification);
      sKeys.put("layout/person_fragment_certification_guide_0", com.bellano.module_person.R.layout.person_fragment_certification_guide);
      sKeys.put("layout/person_fragment_certification_one_0", com.bellano.module_person.R.layout.person_fragment_certification_one);
      sKeys.put("layout/person_fragment_clause_0", com.bellano.module_person.R.layout.person_fragment_clause);
      sKeys.put("layout/person_fragment_codriver_list_0", com.bellano.module_person.R.layout.person_fragment_codriver_list);
      sKeys.put("layout/person_fragment_curriculum_examination_0", com.bellano.module_person.R.layout.person_fragment_curriculum_examination);
      sKeys.put("layout/person_fragment_declaration_health_information_0", com.bellano.module_person.R.layout.person_fragment_declaration_health_information);
      sKeys.put("layout/person_fragment_evaluate_0", com.bellano.module_person.R.layout.person_fragment_evaluate);
      sKeys.put("layout/person_fragment_examination_result_0", com.bellano.module_person.R.layout.person_fragment_examination_result);
      sKeys.put("layout/person_fragment_feedback_0", com.bellano.module_person.R.layout.person_fragment_feedback);
      sKeys.put("layout/person_fragment_info_0", com.bellano.module_person.R.layout.person_fragment_info);
      sKeys.put("layout/person_fragment_learning_list_0", com.bellano.module_person.R.layout.person_fragment_learning_list);
      sKeys.put("layout/person_fragment_main_0", com.bellano.module_person.R.layout.person_fragment_main);
      sKeys.put("layout/person_fragment_monthly_rent_0", com.bellano.module_person.R.layout.person_fragment_monthly_rent);
      sKeys.put("layout/person_fragment_order_derection_0", com.bellano.module_person.R.layout.person_fragment_order_derection);
      sKeys.put("layout/person_fragment_order_list_0", com.bellano.module_person.R.layout.person_fragment_order_list);
      sKeys.put("layout/person_fragment_recomm_0", com.bellano.module_person.R.layout.person_fragment_recomm);
      sKeys.put("layout/person_fragment_recomm_record_0", com.bellano.module_person.R.layout.person_fragment_recomm_record);
      sKeys.put("layout/person_fragment_recommend_0", com.bellano.module_person.R.layout.person_fragment_recommend);
      sKeys.put("layout/person_fragment_servicepoints_0", com.bellano.module_person.R.layout.person_fragment_servicepoints);
      sKeys.put("layout/person_fragment_setting_0", com.bellano.module_person.R.layout.person_fragment_setting);
      sKeys.put("layout/person_fragment_setting_setpassword_0", com.bellano.module_person.R.layout.person_fragment_setting_setpassword);
      sKeys.put("layout/person_fragment_setting_updatepassword_0", com.bellano.module_person.R.layout.person_fragment_setting_updatepassword);
      sKeys.put("layout/person_fragment_task_details_0", com.bellano.module_person.R.layout.person_fragment_task_details);
      sKeys.put("layout/person_fragment_tearning_all_list_0", com.bellano.module_person.R.layout.person_fragment_tearning_all_list);
      sKeys.put("layout/person_fragment_test_shows_that_0", com.bellano.module_person.R.layout.person_fragment_test_shows_that);
      sKeys.put("layout/person_fragment_video_detail_0", com.bellano.module_person.R.layout.person_fragment_video_detail);
      sKeys.put("layout/person_fragment_wallet_0", com.bellano.module_person.R.layout.person_fragment_wallet);
      sKeys.put("layout/person_fragment_withdraw_list_0", com.bellano.module_person.R.layout.person_fragment_withdraw_list);
      sKeys.put("layout/person_fragment_withdrawal_0", com.bellano.module_person.R.layout.person_fragment_withdrawal);
      sKeys.put("layout/person_fragment_withdrawal_record_0", com.bellano.module_person.R.layout.person_fragment_withdrawal_record);
      sKeys.put("layout/person_item_activity_description_0", com.bellano.module_person.R.layout.person_item_activity_description);
      sKeys.put("layout/person_item_award_ranking_0", com.bellano.module_person.R.layout.person_item_award_ranking);
      sKeys.put("layout/person_item_award_schedule_0", com.bellano.module_person.R.layout.person_item_award_schedule);
      sKeys.put("layout/person_item_car_0", com.bellano.module_person.R.layout.person_item_car);
      sKeys.put("layout/person_item_main_0", com.bellano.module_person.R.layout.person_item_main);
      sKeys.put("layout/person_item_monthly_rent_0", com.bellano.module_person.R.layout.person_item_monthly_rent);
      sKeys.put("layout/person_item_purchase_record_0", com.bellano.module_person.R.layout.person_item_purchase_record);
      sKeys.put("layout/person_item_recommend_0", com.bellano.module_person.R.layout.person_item_recommend);
      sKeys.put("layout/person_item_top_award_ranking_0", com.bellano.module_person.R.layout.person_item_top_award_ranking);
      sKeys.put("layout/person_item_vice_class_driver_0", com.bellano.module_person.R.layout.person_item_vice_class_driver);
      sKeys.put("layout/person_layout_main_title_0", com.bellano.module_person.R.layout.person_layout_main_title);
      sKeys.put("layout/person_order_guide_0", com.bellano.module_person.R.layout.person_order_guide);
      sKeys.put("layout/person_purchase_record_null_0", com.bellano.module_person.R.layout.person_purchase_record_null);
      sKeys.put("layout/personal_car_list_0", com.bellano.module_person.R.layout.personal_car_list);
      sKeys.put("layout/personal_fragment_bankcard_list_0", com.bellano.module_person.R.layout.personal_fragment_bankcard_list);
      sKeys.put("layout/personal_fragment_billing_details_0", com.bellano.module_person.R.layout.personal_fragment_billing_details);
      sKeys.put("layout/personal_fragment_city_new_0", com.bellano.module_person.R.layout.personal_fragment_city_new);
      sKeys.put("layout/personal_fragment_recharge_0", com.bellano.module_person.R.layout.personal_fragment_recharge);
      sKeys.put("layout/personal_fragment_withdraw_0", com.bellano.module_person.R.layout.personal_fragment_withdraw);
      sKeys.put("layout/personal_item_recharge_0", com.bellano.module_person.R.layout.personal_item_recharge);
      // Final key. The map holds 66 entries, one per LAYOUT_ constant, with no key repeated.
      sKeys.put("layout/personal_withdrawmanager_fragment_0", com.bellano.module_person.R.layout.personal_withdrawmanager_fragment);
    }
  }
}
