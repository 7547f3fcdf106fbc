/*
 * Connects OverseasMedicalOrderDetailActivity's view fields to the views of its inflated layout
 * through ButterKnife's Finder, and sends clicks on eight of those views to the activity's handler
 * methods. bind first lets the BaseActivity binder do its part. Then, for each id, it looks the
 * view up, casts it to the field's declared type, stores it on the target, and attaches a
 * debounced click listener where a handler is named. unbind sets every field that bind assigned
 * back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * The type bound T lets one binder serve the activity or a subclass of it. Extending the
 * BaseActivity binder keeps the parent's bindings in the same chain.
 */
public class OverseasMedicalOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * With ButterKnife.bind(activity), source is the activity itself. Every lookup uses
   * findRequiredView, so a layout that lacks any of these ids makes bind throw, and the quoted
   * description names the field or method in that error. Fields assigned before the failing id
   * stay set.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on BaseActivity are in place before this
    // class's views are bound.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each castView converts it to the type of the field it
    // is stored in, and fails with the description string if the view has another class.
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
    target.orderDetailWaittingforLl = finder.castView(view, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
    view = finder.findRequiredView(source, R.id.id_waittips, "field 'waitTips'");
    target.waitTips = finder.castView(view, R.id.id_waittips, "field 'waitTips'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.user_name_tv, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'tv_user_phone'");
    target.tv_user_phone = finder.castView(view, R.id.user_phone_tv, "field 'tv_user_phone'");
    view = finder.findRequiredView(source, R.id.user_orderforwho_tv, "field 'tv_orderforwho'");
    target.tv_orderforwho = finder.castView(view, R.id.user_orderforwho_tv, "field 'tv_orderforwho'");
    // When one id backs both a field and a handler, the description names both, so a missing view
    // reports everything that depended on it.
    view = finder.findRequiredView(source, R.id.service_number_rl, "field 'rl_service_number' and method 'goToServiceRecord'");
    target.rl_service_number = finder.castView(view, R.id.service_number_rl, "field 'rl_service_number'");
    // DebouncingOnClickListener ignores a second click that arrives before its re-enable has run
    // on the main thread, so a double tap calls goToServiceRecord once. The anonymous listener
    // captures target, which is why that parameter is final.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToServiceRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    // No handler is bound to imgReward here; the activity attaches its click listener itself in
    // onCreate.
    view = finder.findRequiredView(source, R.id.reward, "field 'imgReward'");
    target.imgReward = finder.castView(view, R.id.reward, "field 'imgReward'");
    view = finder.findRequiredView(source, R.id.order_detail_package_price, "field 'tv_package_price'");
    target.tv_package_price = finder.castView(view, R.id.order_detail_package_price, "field 'tv_package_price'");
    view = finder.findRequiredView(source, R.id.order_door_fee, "field 'orderDoorFee'");
    target.orderDoorFee = finder.castView(view, R.id.order_door_fee, "field 'orderDoorFee'");
    view = finder.findRequiredView(source, R.id.order_payment_status, "field 'orderPaymentStatus'");
    target.orderPaymentStatus = finder.castView(view, R.id.order_payment_status, "field 'orderPaymentStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_Checkinformation_ll, "field 'order_Checkinfo_ll'");
    target.order_Checkinfo_ll = finder.castView(view, R.id.order_Checkinformation_ll, "field 'order_Checkinfo_ll'");
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    // clickConfirmBtn decides what to do from the button's current text, which the activity
    // changes with the order state.
    view = finder.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn' and method 'clickConfirmBtn'");
    target.orderDetailConfirmBtn = finder.castView(view, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickConfirmBtn();
        }
      });
    // Clicks on this button go to clickGotoPay, which only acts while the button shows its pay
    // label.
    view = finder.findRequiredView(source, R.id.order_detail_complain_btn, "field 'orderDetailComplainBtn' and method 'clickGotoPay'");
    target.orderDetailComplainBtn = finder.castView(view, R.id.order_detail_complain_btn, "field 'orderDetailComplainBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickGotoPay();
        }
      });
    // The cancel handler opens a confirmation dialog, so debouncing keeps a fast double tap from
    // opening it twice.
    view = finder.findRequiredView(source, R.id.order_detail_cancle_btn, "field 'orderDetailCancleBtn' and method 'clickCancleOrder'");
    target.orderDetailCancleBtn = finder.castView(view, R.id.order_detail_cancle_btn, "field 'orderDetailCancleBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCancleOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.order_fee_type, "field 'order_fee_type'");
    target.order_fee_type = finder.castView(view, R.id.order_fee_type, "field 'order_fee_type'");
    view = finder.findRequiredView(source, R.id.voice_content_ll, "field 'll_voicecontent'");
    target.ll_voicecontent = finder.castView(view, R.id.voice_content_ll, "field 'll_voicecontent'");
    view = finder.findRequiredView(source, R.id.order_detail_foreign_experts_rl, "field 'rl_foreign_experts'");
    target.rl_foreign_experts = finder.castView(view, R.id.order_detail_foreign_experts_rl, "field 'rl_foreign_experts'");
    view = finder.findRequiredView(source, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
    target.doctorDetailsTvName = finder.castView(view, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
    view = finder.findRequiredView(source, R.id.doctor_phone, "field 'doctor_phone'");
    target.doctor_phone = finder.castView(view, R.id.doctor_phone, "field 'doctor_phone'");
    // clickForeignExpertsMsg starts a network request, and debouncing keeps a quick double tap
    // from sending it twice.
    view = finder.findRequiredView(source, R.id.order_detail_msg_iv, "field 'iv_msg' and method 'clickForeignExpertsMsg'");
    target.iv_msg = finder.castView(view, R.id.order_detail_msg_iv, "field 'iv_msg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickForeignExpertsMsg();
        }
      });
    // clickHotLine opens a call dialog for the service provider's number taken from the last load.
    view = finder.findRequiredView(source, R.id.order_detail_phone_iv, "field 'iv_phone' and method 'clickHotLine'");
    target.iv_phone = finder.castView(view, R.id.order_detail_phone_iv, "field 'iv_phone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickHotLine();
        }
      });
    view = finder.findRequiredView(source, R.id.overseas_medical_tv, "field 'tv_overseas_medical_type'");
    target.tv_overseas_medical_type = finder.castView(view, R.id.overseas_medical_tv, "field 'tv_overseas_medical_type'");
    view = finder.findRequiredView(source, R.id.order_detail_other_service, "field 'll_other_service'");
    target.ll_other_service = finder.castView(view, R.id.order_detail_other_service, "field 'll_other_service'");
    view = finder.findRequiredView(source, R.id.other_service_iv, "field 'iv_other_service'");
    target.iv_other_service = finder.castView(view, R.id.other_service_iv, "field 'iv_other_service'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
    // The activity attaches its refresh listener to this view in setupRefresh, after bind has
    // returned.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    // clickShare changes visibility and schedules a delayed screenshot, so a debounced double tap
    // schedules only one capture.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'clickShare'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickShare();
        }
      });
    view = finder.findRequiredView(source, R.id.share_top_ll, "field 'share_title_ll'");
    target.share_title_ll = finder.castView(view, R.id.share_top_ll, "field 'share_title_ll'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'sharetoolbar'");
    target.sharetoolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'sharetoolbar'");
    view = finder.findRequiredView(source, R.id.share_bottom_ll, "field 'share_bottom_ll'");
    target.share_bottom_ll = finder.castView(view, R.id.share_bottom_ll, "field 'share_bottom_ll'");
    view = finder.findRequiredView(source, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
    target.share_qrcode_ll = finder.castView(view, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
    // service_dail has no field; only its click handler is attached, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.service_dail, "method 'clickServicedail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickServicedail();
        }
      });
  }

  /**
   * The parent binder clears its fields first. Then each field set in bind is nulled, so the
   * activity no longer references these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.orderDetailWaittingforLl = null;
    target.waitTips = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.tvPatientName = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_orderforwho = null;
    target.rl_service_number = null;
    target.tv_service_price = null;
    target.imgReward = null;
    target.tv_package_price = null;
    target.orderDoorFee = null;
    target.orderPaymentStatus = null;
    target.orderDetailStatus = null;
    target.order_Checkinfo_ll = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_one_fl = null;
    target.img_two_fl = null;
    target.img_three_fl = null;
    target.img_four_fl = null;
    target.orderDetailConfirmBtn = null;
    target.orderDetailComplainBtn = null;
    target.orderDetailCancleBtn = null;
    target.order_fee_type = null;
    target.ll_voicecontent = null;
    target.rl_foreign_experts = null;
    target.doctorDetailsTvName = null;
    target.doctor_phone = null;
    target.iv_msg = null;
    target.iv_phone = null;
    target.tv_overseas_medical_type = null;
    target.ll_other_service = null;
    target.iv_other_service = null;
    target.descTv = null;
    target.swiperefreshlayout = null;
    target.tv_share = null;
    target.share_title_ll = null;
    target.sharetoolbar = null;
    target.share_bottom_ll = null;
    target.share_qrcode_ll = null;
  }
}
