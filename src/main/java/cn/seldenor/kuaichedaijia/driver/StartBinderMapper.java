package cn.seldenor.kuaichedaijia.driver;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.databinding.ActivityAdvertisingBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityMainBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogAdvertisingBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivitySplashBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogAuthorityTipBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogCheckUpdateBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogServiceTypeBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogTheGuideToOrderBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogTheLocationTipBindingImpl;
import cn.seldenor.order.databinding.DialogGpsTipBindingImpl;
import cn.seldenor.order.databinding.OrderActivityRecordTipBindingImpl;
import cn.seldenor.order.databinding.OrderDialogPromptBookingFormBindingImpl;
import cn.seldenor.order.databinding.OrderLayoutTopBindingImpl;

/**
 * The layouts in the build of the modules whose DataBinderMapperImpl can't compile yet (this one,
 * which names every module's mapper, and the order module's, which names every order layout), as
 * those mappers bind them. Goes once they are in the build.
 */
public class StartBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_splash && "layout/activity_splash_0".equals(view.getTag())) {
            return new ActivitySplashBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_advertising && "layout/activity_advertising_0".equals(view.getTag())) {
            return new ActivityAdvertisingBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_service_type && "layout/dialog_service_type_0".equals(view.getTag())) {
            return new DialogServiceTypeBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_advertising && "layout/dialog_advertising_0".equals(view.getTag())) {
            return new DialogAdvertisingBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_the_guide_to_order && "layout/dialog_the_guide_to_order_0".equals(view.getTag())) {
            return new DialogTheGuideToOrderBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_the_location_tip && "layout/dialog_the_location_tip_0".equals(view.getTag())) {
            return new DialogTheLocationTipBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_check_update && "layout/dialog_check_update_0".equals(view.getTag())) {
            return new DialogCheckUpdateBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_authority_tip && "layout/dialog_authority_tip_0".equals(view.getTag())) {
            return new DialogAuthorityTipBindingImpl(component, view);
        }
        // the messages, the order-receiving mode settings and the QR code (A30-A33)
        if (layoutId == R.layout.activity_message && "layout/activity_message_0".equals(view.getTag())) {
            return new cn.seldenor.kuaichedaijia.driver.databinding.ActivityMessageBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_message_center_item && "layout/activity_message_center_item_0".equals(view.getTag())) {
            return new cn.seldenor.kuaichedaijia.driver.databinding.ActivityMessageCenterItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_message_main && "layout/fragment_message_main_0".equals(view.getTag())) {
            return new cn.seldenor.kuaichedaijia.driver.databinding.FragmentMessageMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_mode_setting && "layout/activity_mode_setting_0".equals(view.getTag())) {
            return new cn.seldenor.kuaichedaijia.driver.databinding.ActivityModeSettingBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_selectlevel && "layout/dialog_selectlevel_0".equals(view.getTag())) {
            return new cn.seldenor.kuaichedaijia.driver.databinding.DialogSelectlevelBindingImpl(component, view);
        }
        if (layoutId == R.layout.level_activity_item && "layout/level_activity_item_0".equals(view.getTag())) {
            return new cn.seldenor.kuaichedaijia.driver.databinding.LevelActivityItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_qcode && "layout/activity_qcode_0".equals(view.getTag())) {
            return new cn.seldenor.kuaichedaijia.driver.databinding.ActivityQcodeBindingImpl(component, view);
        }
        // the order module's
        if (layoutId == cn.seldenor.order.R.layout.dialog_authority_tip && "layout/dialog_authority_tip_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.DialogAuthorityTipBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.dialog_gps_tip && "layout/dialog_gps_tip_0".equals(view.getTag())) {
            return new DialogGpsTipBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_record_tip && "layout/order_activity_record_tip_0".equals(view.getTag())) {
            return new OrderActivityRecordTipBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_dialog_prompt_booking_form && "layout/order_dialog_prompt_booking_form_0".equals(view.getTag())) {
            return new OrderDialogPromptBookingFormBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_layout_top && "layout/order_layout_top_0".equals(view.getTag())) {
            return new OrderLayoutTopBindingImpl(component, view);
        }
        // the order screens O1-O6, their list item and dialogs
        if (layoutId == cn.seldenor.order.R.layout.order_fragment_order_push && "layout/order_fragment_order_push_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderFragmentOrderPushBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_intercity_order_push && "layout/order_activity_intercity_order_push_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityIntercityOrderPushBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_confirm_bill && "layout/order_activity_confirm_bill_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityConfirmBillBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activit_bill_detail && "layout/order_activit_bill_detail_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivitBillDetailBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_evaluation && "layout/order_activity_evaluation_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityEvaluationBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_evaluation_item && "layout/order_activity_evaluation_item_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityEvaluationItemBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_evaluation_detail && "layout/order_activity_evaluation_detail_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityEvaluationDetailBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.dialog_confirm_pay && "layout/dialog_confirm_pay_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.DialogConfirmPayBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.dialog_hide_number && "layout/dialog_hide_number_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.DialogHideNumberBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.dialog_hide_number_other && "layout/dialog_hide_number_other_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.DialogHideNumberOtherBindingImpl(component, view);
        }
        // the finished order, cancel reason, cancelled notice, emergency help (O7-O9, O11) and the shared dialogs
        if (layoutId == cn.seldenor.order.R.layout.order_activity_order_over && "layout/order_activity_order_over_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityOrderOverBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_item_activity_order_over && "layout/order_item_activity_order_over_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderItemActivityOrderOverBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_order_cancle_reason && "layout/order_activity_order_cancle_reason_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityOrderCancleReasonBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_order_cancle_reason_item && "layout/order_activity_order_cancle_reason_item_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityOrderCancleReasonItemBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_dialog_receive_order_cancle && "layout/order_dialog_receive_order_cancle_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderDialogReceiveOrderCancleBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.activity_promotion_help && "layout/activity_promotion_help_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.ActivityPromotionHelpBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.activity_promotion_help_illustrate && "layout/activity_promotion_help_illustrate_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.ActivityPromotionHelpIllustrateBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.dialog_help && "layout/dialog_help_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.DialogHelpBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_dialog_edit_destination && "layout/order_dialog_edit_destination_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderDialogEditDestinationBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_dialog_order_cancle && "layout/order_dialog_order_cancle_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderDialogOrderCancleBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_dialog_driver_setaddress && "layout/order_dialog_driver_setaddress_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderDialogDriverSetaddressBindingImpl(component, view);
        }
        // the designated-driving home, its fare form, the order pool and the running-order dialog
        if (layoutId == cn.seldenor.msubstitute.R.layout.substitute_fragment_main && "layout/substitute_fragment_main_0".equals(view.getTag())) {
            return new cn.seldenor.msubstitute.databinding.SubstituteFragmentMainBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.msubstitute.R.layout.substitute_fragment_main_item_order && "layout/substitute_fragment_main_item_order_0".equals(view.getTag())) {
            return new cn.seldenor.msubstitute.databinding.SubstituteFragmentMainItemOrderBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.msubstitute.R.layout.substitute_fragment_main_item_order_running && "layout/substitute_fragment_main_item_order_running_0".equals(view.getTag())) {
            return new cn.seldenor.msubstitute.databinding.SubstituteFragmentMainItemOrderRunningBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.msubstitute.R.layout.substitute_activity_taxation_form && "layout/substitute_activity_taxation_form_0".equals(view.getTag())) {
            return new cn.seldenor.msubstitute.databinding.SubstituteActivityTaxationFormBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_activity_order_pool && "layout/order_activity_order_pool_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderActivityOrderPoolBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_fragment_main_item_order_pool && "layout/order_fragment_main_item_order_pool_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderFragmentMainItemOrderPoolBindingImpl(component, view);
        }
        if (layoutId == cn.seldenor.order.R.layout.order_dialog_order_running && "layout/order_dialog_order_running_0".equals(view.getTag())) {
            return new cn.seldenor.order.databinding.OrderDialogOrderRunningBindingImpl(component, view);
        }
        // the designated-driving module's
        if (layoutId == cn.seldenor.msubstitute.R.layout.substitute_activity_order_detail && "layout/substitute_activity_order_detail_0".equals(view.getTag())) {
            return new cn.seldenor.msubstitute.databinding.SubstituteActivityOrderDetailBindingImpl(component, view);
        }
        return null;
    }
}
