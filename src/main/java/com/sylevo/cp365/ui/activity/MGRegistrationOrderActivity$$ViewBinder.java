/*
 * Connects MGRegistrationOrderActivity's fields to the views of its layout, hooks eight views up
 * to click methods on the activity, and clears those fields again. bind first lets
 * BaseActivity$$ViewBinder fill the base-class fields. It then looks up each id through the
 * ButterKnife Finder, casts the view to the field's declared type and stores it on the target.
 * Five of the clickable views also keep a field, while three are looked up only to attach a
 * DebouncingOnClickListener. unbind runs the base unbind and then nulls the same fields in the
 * same order, so it must only be called after a bind on the same target.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * T may be MGRegistrationOrderActivity or a subclass such as MGRegistrationOrderGreenActivity,
 * whose refreshOrderView writes orderDetailStatus, tvOrderRadarTipTitle and tvOrderRadarTipDetail
 * after they are bound here. Every field written below is assigned directly, so none of them can
 * be private in the activity.
 */
public class MGRegistrationOrderActivity$$ViewBinder<T extends MGRegistrationOrderActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * target is final because each anonymous click listener captures it and calls back into it for
     * as long as the view keeps that listener. source is the object the Finder searches for the
     * ids.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        // The base binder runs first, so a missing base view throws before any field of this class
        // is assigned.
        super.bind(finder, target, source);
        // One local is reused for every lookup, and each setOnClickListener below applies to
        // whichever view was fetched just before it.
        View view;
        // findRequiredView throws IllegalStateException naming the description when the id is
        // missing from source. A layout without this button therefore fails at bind time rather
        // than with a later NullPointerException. Lookups run top to bottom, so the first failure
        // leaves every later field unassigned.
        view = finder.findRequiredView(source, R.id.order_detail_complain_btn, "field 'orderDetailComplainBtn'");
        // castView casts to the field's declared type and raises IllegalStateException naming the
        // field if the layout holds a view of another class. This button gets no click handler
        // here.
        target.orderDetailComplainBtn = finder.castView(view, R.id.order_detail_complain_btn, "field 'orderDetailComplainBtn'");
        // The description names both the field and the method, so a failure message points at both
        // places that depend on this id.
        view = finder.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn' and method 'clickConfirmBtn'");
        target.orderDetailConfirmBtn = finder.castView(view, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn'");
        // In ButterKnife, all DebouncingOnClickListener instances share one enabled flag. After a
        // click, taps on any debounced view are ignored until a post to the main thread re-enables
        // them, so a fast double tap calls clickConfirmBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view p0 is not passed on, and the handler is called with no
                // arguments.
                target.clickConfirmBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.order_detail_cancle_btn, "field 'orderDetailCancleBtn' and method 'clickCancleOrder'");
        target.orderDetailCancleBtn = finder.castView(view, R.id.order_detail_cancle_btn, "field 'orderDetailCancleBtn'");
        // Same debounced pattern: a tap on the cancel button calls clickCancleOrder, and a tap on
        // confirm in the same window is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickCancleOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.order_detail_statusinfo_ll, "field 'orderDetailStatusinfoLl'");
        target.orderDetailStatusinfoLl = finder.castView(view, R.id.order_detail_statusinfo_ll, "field 'orderDetailStatusinfoLl'");
        view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
        target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
        // The id order_detail_rada is stored in orderDetailWaittingforLl, so a search by id and a
        // search by field name find different words here.
        view = finder.findRequiredView(source, R.id.order_detail_rada, "field 'orderDetailWaittingforLl'");
        target.orderDetailWaittingforLl = finder.castView(view, R.id.order_detail_rada, "field 'orderDetailWaittingforLl'");
        view = finder.findRequiredView(source, R.id.order_detail_doctor_info_ll, "field 'orderDetailDoctorInfoLl'");
        target.orderDetailDoctorInfoLl = finder.castView(view, R.id.order_detail_doctor_info_ll, "field 'orderDetailDoctorInfoLl'");
        // The doctor_details_* and doctor_* lookups fill the doctor card fields. Each one is
        // required, so every layout used with this activity must contain all of them.
        view = finder.findRequiredView(source, R.id.doctor_details_img_head, "field 'doctorDetailsImgHead'");
        target.doctorDetailsImgHead = finder.castView(view, R.id.doctor_details_img_head, "field 'doctorDetailsImgHead'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
        target.doctorDetailsTvName = finder.castView(view, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_type, "field 'doctorDetailsTvType'");
        target.doctorDetailsTvType = finder.castView(view, R.id.doctor_details_tv_type, "field 'doctorDetailsTvType'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_introduction, "field 'doctorDetailsTvIntroduction'");
        target.doctorDetailsTvIntroduction = finder.castView(view, R.id.doctor_details_tv_introduction, "field 'doctorDetailsTvIntroduction'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_distance, "field 'doctorDetailsTvDistance'");
        target.doctorDetailsTvDistance = finder.castView(view, R.id.doctor_details_tv_distance, "field 'doctorDetailsTvDistance'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_greed, "field 'doctorDetailsTvGreed'");
        target.doctorDetailsTvGreed = finder.castView(view, R.id.doctor_details_tv_greed, "field 'doctorDetailsTvGreed'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_price, "field 'doctorDetailsTvPrice'");
        target.doctorDetailsTvPrice = finder.castView(view, R.id.doctor_details_tv_price, "field 'doctorDetailsTvPrice'");
        view = finder.findRequiredView(source, R.id.doctor_details_ll_middle_top, "field 'doctorDetailsLlMiddleTop'");
        target.doctorDetailsLlMiddleTop = finder.castView(view, R.id.doctor_details_ll_middle_top, "field 'doctorDetailsLlMiddleTop'");
        view = finder.findRequiredView(source, R.id.doctor_details_ll_middle_bottom, "field 'doctorDetailsLlMiddleBottom'");
        target.doctorDetailsLlMiddleBottom = finder.castView(view, R.id.doctor_details_ll_middle_bottom, "field 'doctorDetailsLlMiddleBottom'");
        view = finder.findRequiredView(source, R.id.doctor_tv_distance_two, "field 'doctorTvDistanceTwo'");
        target.doctorTvDistanceTwo = finder.castView(view, R.id.doctor_tv_distance_two, "field 'doctorTvDistanceTwo'");
        view = finder.findRequiredView(source, R.id.doctor_tv_greed_two, "field 'doctorTvGreedTwo'");
        target.doctorTvGreedTwo = finder.castView(view, R.id.doctor_tv_greed_two, "field 'doctorTvGreedTwo'");
        view = finder.findRequiredView(source, R.id.doctor_details_middle, "field 'doctorDetailsMiddle'");
        target.doctorDetailsMiddle = finder.castView(view, R.id.doctor_details_middle, "field 'doctorDetailsMiddle'");
        view = finder.findRequiredView(source, R.id.doctor_details_ll_left, "field 'doctorDetailsLlLeft'");
        target.doctorDetailsLlLeft = finder.castView(view, R.id.doctor_details_ll_left, "field 'doctorDetailsLlLeft'");
        // Fee and payment views, followed by the order tip and the two radar tip texts that
        // MGRegistrationOrderGreenActivity overwrites for statuses "0" and "7".
        view = finder.findRequiredView(source, R.id.order_fee_type, "field 'orderFeeType'");
        target.orderFeeType = finder.castView(view, R.id.order_fee_type, "field 'orderFeeType'");
        view = finder.findRequiredView(source, R.id.order_door_fee, "field 'orderDoorFee'");
        target.orderDoorFee = finder.castView(view, R.id.order_door_fee, "field 'orderDoorFee'");
        view = finder.findRequiredView(source, R.id.order_payment_status, "field 'orderPaymentStatus'");
        target.orderPaymentStatus = finder.castView(view, R.id.order_payment_status, "field 'orderPaymentStatus'");
        view = finder.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip'");
        target.tvOrderTip = finder.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'");
        view = finder.findRequiredView(source, R.id.tv_order_radar_tip_title, "field 'tvOrderRadarTipTitle'");
        target.tvOrderRadarTipTitle = finder.castView(view, R.id.tv_order_radar_tip_title, "field 'tvOrderRadarTipTitle'");
        view = finder.findRequiredView(source, R.id.tv_order_radar_tip_detail, "field 'tvOrderRadarTipDetail'");
        target.tvOrderRadarTipDetail = finder.castView(view, R.id.tv_order_radar_tip_detail, "field 'tvOrderRadarTipDetail'");
        // The user and patient info block. Each id and field follow the same name pattern, which
        // makes missing-view messages easy to map back to the layout.
        view = finder.findRequiredView(source, R.id.order_user_info_ll, "field 'orderUserInfoLl'");
        target.orderUserInfoLl = finder.castView(view, R.id.order_user_info_ll, "field 'orderUserInfoLl'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
        target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
        view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
        target.tvUserSexAge = finder.castView(view, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
        view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
        target.tvUserOrderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
        view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tvUserPzhospital'");
        target.tvUserPzhospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tvUserPzhospital'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
        target.tvUserPzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
        view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
        target.tvUserPzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
        view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
        target.tvUserPzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
        view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
        target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
        view = finder.findRequiredView(source, R.id.tv_user_time, "field 'tvUserTime'");
        target.tvUserTime = finder.castView(view, R.id.tv_user_time, "field 'tvUserTime'");
        view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tvUserRemarks'");
        target.tvUserRemarks = finder.castView(view, R.id.tv_user_remarks, "field 'tvUserRemarks'");
        // tv_share is both kept as a field and clickable. A tap calls clickShare under the shared
        // debounce.
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'clickShare'");
        target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickShare();
            }
        });
        // The id swiperefreshlayout is stored in a field of the same name.
        // NewSingleChatActivity$$ViewBinder binds the same id into a field called refreshLayout.
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        view = finder.findRequiredView(source, R.id.tv_dianhua, "field 'tv_dianhua'");
        target.tv_dianhua = finder.castView(view, R.id.tv_dianhua, "field 'tv_dianhua'");
        view = finder.findRequiredView(source, R.id.img_dail, "field 'img_dail'");
        target.img_dail = finder.castView(view, R.id.img_dail, "field 'img_dail'");
        view = finder.findRequiredView(source, R.id.tv_guahao, "field 'tv_guahao'");
        target.tv_guahao = finder.castView(view, R.id.tv_guahao, "field 'tv_guahao'");
        view = finder.findRequiredView(source, R.id.tv_feefw, "field 'tv_feefw'");
        target.tv_feefw = finder.castView(view, R.id.tv_feefw, "field 'tv_feefw'");
        view = finder.findRequiredView(source, R.id.img_dails, "field 'img_dails'");
        target.img_dails = finder.castView(view, R.id.img_dails, "field 'img_dails'");
        view = finder.findRequiredView(source, R.id.tv_youhui, "field 'tv_youhui'");
        target.tv_youhui = finder.castView(view, R.id.tv_youhui, "field 'tv_youhui'");
        view = finder.findRequiredView(source, R.id.tv_zhuyuan, "field 'tv_zhuyuan'");
        target.tv_zhuyuan = finder.castView(view, R.id.tv_zhuyuan, "field 'tv_zhuyuan'");
        // The id time_clone is stored in cloneTimeTv, another case where id and field names
        // differ.
        view = finder.findRequiredView(source, R.id.time_clone, "field 'cloneTimeTv'");
        target.cloneTimeTv = finder.castView(view, R.id.time_clone, "field 'cloneTimeTv'");
        // Here the field tv_order_detail_patient_info comes from the id
        // order_detail_patient_info_tv, and the text view itself is clickable, calling
        // showPtientInfo.
        view = finder.findRequiredView(source, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info' and method 'showPtientInfo'");
        target.tv_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showPtientInfo();
            }
        });
        // The id order_detail_patient_info_ll fills ll_order_detail_patient_info, and user_date_tv
        // and user_date_old_view likewise map to differently ordered field names.
        view = finder.findRequiredView(source, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
        target.ll_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
        view = finder.findRequiredView(source, R.id.user_date_tv, "field 'tv_user_date_content'");
        target.tv_user_date_content = finder.castView(view, R.id.user_date_tv, "field 'tv_user_date_content'");
        view = finder.findRequiredView(source, R.id.tv_user_new_date, "field 'tv_user_new_date'");
        target.tv_user_new_date = finder.castView(view, R.id.tv_user_new_date, "field 'tv_user_new_date'");
        view = finder.findRequiredView(source, R.id.user_date_old_view, "field 'view_user_date_old'");
        target.view_user_date_old = finder.castView(view, R.id.user_date_old_view, "field 'view_user_date_old'");
        view = finder.findRequiredView(source, R.id.rl_doctor_info, "field 'rl_doctor_info'");
        target.rl_doctor_info = finder.castView(view, R.id.rl_doctor_info, "field 'rl_doctor_info'");
        // The id btn_select_registration_provider is stored as btSelectProvider. A tap calls
        // onSelectProvider.
        view = finder.findRequiredView(source, R.id.btn_select_registration_provider, "field 'btSelectProvider' and method 'onSelectProvider'");
        target.btSelectProvider = finder.castView(view, R.id.btn_select_registration_provider, "field 'btSelectProvider'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSelectProvider();
            }
        });
        // The radar image views and their frame, bound as img_rada, img_rada_bottom and flRada.
        view = finder.findRequiredView(source, R.id.img_rada, "field 'img_rada'");
        target.img_rada = finder.castView(view, R.id.img_rada, "field 'img_rada'");
        view = finder.findRequiredView(source, R.id.img_rada_bottom, "field 'img_rada_bottom'");
        target.img_rada_bottom = finder.castView(view, R.id.img_rada_bottom, "field 'img_rada_bottom'");
        view = finder.findRequiredView(source, R.id.fl_rada, "field 'flRada'");
        target.flRada = finder.castView(view, R.id.fl_rada, "field 'flRada'");
        view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        view = finder.findRequiredView(source, R.id.order_detail_gh_liucheng, "field 'll_gh_liucheng'");
        target.ll_gh_liucheng = finder.castView(view, R.id.order_detail_gh_liucheng, "field 'll_gh_liucheng'");
        view = finder.findRequiredView(source, R.id.order_detail_gh_liucheng_tv, "field 'tv_gh_liucheng'");
        target.tv_gh_liucheng = finder.castView(view, R.id.order_detail_gh_liucheng_tv, "field 'tv_gh_liucheng'");
        // The id coupons_rl is stored as rl_coupons and coupons_tv as tv_coupons.
        view = finder.findRequiredView(source, R.id.coupons_rl, "field 'rl_coupons'");
        target.rl_coupons = finder.castView(view, R.id.coupons_rl, "field 'rl_coupons'");
        view = finder.findRequiredView(source, R.id.coupons_tv, "field 'tv_coupons'");
        target.tv_coupons = finder.castView(view, R.id.coupons_tv, "field 'tv_coupons'");
        view = finder.findRequiredView(source, R.id.youhui_ll, "field 'youhui_ll'");
        target.youhui_ll = finder.castView(view, R.id.youhui_ll, "field 'youhui_ll'");
        view = finder.findRequiredView(source, R.id.charge_success, "field 'charge_success'");
        target.charge_success = finder.castView(view, R.id.charge_success, "field 'charge_success'");
        view = finder.findRequiredView(source, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
        target.share_qrcode_ll = finder.castView(view, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
        view = finder.findRequiredView(source, R.id.share_bottom_ll, "field 'share_bottom_ll'");
        target.share_bottom_ll = finder.castView(view, R.id.share_bottom_ll, "field 'share_bottom_ll'");
        // The id share_patient_ll is stored in a field spelled shsre_patient_ll. Both spellings
        // must be kept as they are for bind and unbind to compile.
        view = finder.findRequiredView(source, R.id.share_patient_ll, "field 'shsre_patient_ll'");
        target.shsre_patient_ll = finder.castView(view, R.id.share_patient_ll, "field 'shsre_patient_ll'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        // The id toolbar_actionbar lands in sharetoolbar here. NewSingleChatActivity$$ViewBinder
        // stores the same id as toolbarActionbar.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'sharetoolbar'");
        target.sharetoolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'sharetoolbar'");
        // The id share_top_ll is stored as share_title_ll.
        view = finder.findRequiredView(source, R.id.share_top_ll, "field 'share_title_ll'");
        target.share_title_ll = finder.castView(view, R.id.share_top_ll, "field 'share_title_ll'");
        // The last three lookups pass numeric ids instead of R.id constants and assign no field;
        // each view only receives a click handler, so the description names just the method. Each
        // number must match an id present in the inflated layout, or findRequiredView throws.
        view = finder.findRequiredView(source, 2131755656, "method 'clickHotLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickHotLine();
            }
        });
        // clickMGCouponsActivity is reached only through this view. No field refers to it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, 2131755657, "method 'clickMGCouponsActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickMGCouponsActivity();
            }
        });
        // The third handler-only view, which calls clickServicedail under the same shared debounce
        // as the other seven.
        view = finder.findRequiredView(source, 2131755407, "method 'clickServicedail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickServicedail();
            }
        });
    }

    /**
     * Nulls each field bind assigned so the activity stops holding these views. Any use of them
     * after unbind throws NullPointerException.
     */
    @Override public void unbind(T target) {
        // The base fields are cleared before this class's, mirroring the order in bind.
        super.unbind(target);
        target.orderDetailComplainBtn = null;
        target.orderDetailConfirmBtn = null;
        target.orderDetailCancleBtn = null;
        target.orderDetailStatusinfoLl = null;
        target.orderDetailStatus = null;
        target.orderDetailWaittingforLl = null;
        target.orderDetailDoctorInfoLl = null;
        target.doctorDetailsImgHead = null;
        target.doctorDetailsTvName = null;
        target.doctorDetailsTvType = null;
        target.doctorDetailsTvIntroduction = null;
        target.doctorDetailsTvDistance = null;
        target.doctorDetailsTvGreed = null;
        target.doctorDetailsTvPrice = null;
        target.doctorDetailsLlMiddleTop = null;
        target.doctorDetailsLlMiddleBottom = null;
        target.doctorTvDistanceTwo = null;
        target.doctorTvGreedTwo = null;
        target.doctorDetailsMiddle = null;
        target.doctorDetailsLlLeft = null;
        target.orderFeeType = null;
        target.orderDoorFee = null;
        target.orderPaymentStatus = null;
        target.tvOrderTip = null;
        target.tvOrderRadarTipTitle = null;
        target.tvOrderRadarTipDetail = null;
        target.orderUserInfoLl = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvPatientName = null;
        target.tvUserSexAge = null;
        target.tvUserOrderforwho = null;
        target.tvUserPhone = null;
        target.tvUserPzhospital = null;
        target.tvUserPzdepartment = null;
        target.tvUserAddress = null;
        target.tvUserPzdoctorname = null;
        target.tvUserPzidcard = null;
        target.tvUserDate = null;
        target.tvUserTime = null;
        target.tvUserRemarks = null;
        target.tv_share = null;
        target.swiperefreshlayout = null;
        target.tv_dianhua = null;
        target.img_dail = null;
        target.tv_guahao = null;
        target.tv_feefw = null;
        target.img_dails = null;
        target.tv_youhui = null;
        target.tv_zhuyuan = null;
        target.cloneTimeTv = null;
        target.tv_order_detail_patient_info = null;
        target.ll_order_detail_patient_info = null;
        target.tv_user_date_content = null;
        target.tv_user_new_date = null;
        target.view_user_date_old = null;
        target.rl_doctor_info = null;
        target.btSelectProvider = null;
        target.img_rada = null;
        target.img_rada_bottom = null;
        target.flRada = null;
        target.tvMakeAppointmentContent = null;
        target.ll_gh_liucheng = null;
        target.tv_gh_liucheng = null;
        target.rl_coupons = null;
        target.tv_coupons = null;
        target.youhui_ll = null;
        target.charge_success = null;
        target.share_qrcode_ll = null;
        target.share_bottom_ll = null;
        target.shsre_patient_ll = null;
        target.tvCreateTime = null;
        target.tvOrderId = null;
        target.sharetoolbar = null;
        // This list must track bind: a field added there and not here keeps its view after unbind.
        target.share_title_ll = null;
    }
}
