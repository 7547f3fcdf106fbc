/*
 * Binds the views of an OrderDetailActivity layout to the activity's fields, wires their click
 * handlers, and later clears those fields. bind first lets the BaseActivity binder fill the
 * inherited fields. For each id it then asks the Finder for the view under source, fails if the
 * view is absent, and casts it to the field's type. Eight views also get a debounced listener that
 * calls a no-argument method on the activity. unbind runs the base unbind and then nulls each
 * field bind assigned, so a field added to bind needs a matching line in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * Generic over T so that a subclass of OrderDetailActivity can use this binder too. Extending the
 * BaseActivity binder is what lets bind and unbind hand the inherited fields to super before
 * handling their own.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * target is final because the anonymous click listeners below capture it. Each listener keeps
     * a reference to the activity for as long as its view holds that listener.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        // Runs before any lookup here, so the inherited fields are set first. A view missing from
        // the base part of the layout fails at this call, before any field below is assigned.
        super.bind(finder, target, source);
        // One scratch variable is reused for every lookup and each pair overwrites it. A listener
        // must therefore be attached before the next findRequiredView call replaces it.
        View view;
        // findRequiredView throws instead of returning null when the id is not found under source,
        // and puts the quoted description into the error. Every id in this method must therefore
        // exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.order_detail_rl, "field 'rl_order_detail'");
        // castView's return type is inferred from the field it is assigned to. A view of another
        // class makes it throw with the same description here, instead of failing later where the
        // field is used.
        target.rl_order_detail = finder.castView(view, R.id.order_detail_rl, "field 'rl_order_detail'");
        // Field names need not follow the id names, and this pair is the only place linking them:
        // sharetoolbar takes R.id.toolbar_actionbar, just as rl_order_detail took
        // R.id.order_detail_rl.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'sharetoolbar'");
        target.sharetoolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'sharetoolbar'");
        view = finder.findRequiredView(source, R.id.voice_content_ll, "field 'll_voicecontent'");
        target.ll_voicecontent = finder.castView(view, R.id.voice_content_ll, "field 'll_voicecontent'");
        view = finder.findRequiredView(source, R.id.order_Checkinformation_ll, "field 'order_Checkinfo_ll'");
        target.order_Checkinfo_ll = finder.castView(view, R.id.order_Checkinformation_ll, "field 'order_Checkinfo_ll'");
        view = finder.findRequiredView(source, R.id.order_disease_explain_ll, "field 'order_DiseaseExplain_ll'");
        target.order_DiseaseExplain_ll = finder.castView(view, R.id.order_disease_explain_ll, "field 'order_DiseaseExplain_ll'");
        view = finder.findRequiredView(source, R.id.tv_ishas_medicine, "field 'tv_ishas_medicine'");
        target.tv_ishas_medicine = finder.castView(view, R.id.tv_ishas_medicine, "field 'tv_ishas_medicine'");
        view = finder.findRequiredView(source, R.id.tv_ishas_tool, "field 'tv_ishas_tool'");
        target.tv_ishas_tool = finder.castView(view, R.id.tv_ishas_tool, "field 'tv_ishas_tool'");
        // The four tvPz text fields and the two insurance texts below are bound as plain fields
        // with no listeners.
        view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvPzDepartment'");
        target.tvPzDepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvPzDepartment'");
        view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvPzIdcard'");
        target.tvPzIdcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvPzIdcard'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvPzDoctorName'");
        target.tvPzDoctorName = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvPzDoctorName'");
        view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tvPzHospital'");
        target.tvPzHospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tvPzHospital'");
        view = finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tvOrderInsurance1'");
        target.tvOrderInsurance1 = finder.castView(view, R.id.tv_order_insurance1, "field 'tvOrderInsurance1'");
        view = finder.findRequiredView(source, R.id.tv_order_insurance2, "field 'tvOrderInsurance2'");
        target.tvOrderInsurance2 = finder.castView(view, R.id.tv_order_insurance2, "field 'tvOrderInsurance2'");
        view = finder.findRequiredView(source, R.id.order_picc_dialog_ll, "field 'll_order_picc'");
        target.ll_order_picc = finder.castView(view, R.id.order_picc_dialog_ll, "field 'll_order_picc'");
        // The four picture slots each bind an image plus its frame, in the order two, one, three,
        // four. Each lookup is independent, so the order has no effect on the result.
        view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
        target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
        target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
        target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
        target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        // The three share blocks and tv_share below belong together by name only. Only tv_share
        // gets a click handler.
        view = finder.findRequiredView(source, R.id.share_top_ll, "field 'share_title_ll'");
        target.share_title_ll = finder.castView(view, R.id.share_top_ll, "field 'share_title_ll'");
        view = finder.findRequiredView(source, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
        target.share_qrcode_ll = finder.castView(view, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
        view = finder.findRequiredView(source, R.id.share_bottom_ll, "field 'share_bottom_ll'");
        target.share_bottom_ll = finder.castView(view, R.id.share_bottom_ll, "field 'share_bottom_ll'");
        // This description names both the field and the clickShare handler, so a missing view
        // produces an error that points at both.
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'clickShare'");
        target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
        // DebouncingOnClickListener forwards a click only while its shared enabled flag is set,
        // clears the flag, and posts a task that sets it again. A double tap in the same frame
        // therefore reaches clickShare once. The flag is static, so it also blocks the other
        // debounced views for that frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view p0 is not passed on, because clickShare takes no argument.
                target.clickShare();
            }
        });
        // The user and order text fields from here to tvCreateTime get no listeners, so the
        // activity must fill them itself.
        view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
        target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
        target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
        view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
        view = finder.findRequiredView(source, R.id.tv_user_time, "field 'tvUserTime'");
        target.tvUserTime = finder.castView(view, R.id.tv_user_time, "field 'tvUserTime'");
        view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
        target.tvUserOrderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
        view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
        target.tvUserSexAge = finder.castView(view, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
        view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
        target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
        view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tvUserRemarks'");
        target.tvUserRemarks = finder.castView(view, R.id.tv_user_remarks, "field 'tvUserRemarks'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_service_number, "field 'tv_service_number'");
        target.tv_service_number = finder.castView(view, R.id.tv_service_number, "field 'tv_service_number'");
        // The listener is attached to the rl_service_number view, not to tv_service_number bound
        // just above. Only a tap on the rl view runs goToServiceRecord.
        view = finder.findRequiredView(source, R.id.service_number_rl, "field 'rl_service_number' and method 'goToServiceRecord'");
        target.rl_service_number = finder.castView(view, R.id.service_number_rl, "field 'rl_service_number'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goToServiceRecord();
            }
        });
        // The img_dail image doubles as the button that runs clickServicedail.
        view = finder.findRequiredView(source, R.id.img_dail, "field 'img_dail' and method 'clickServicedail'");
        target.img_dail = finder.castView(view, R.id.img_dail, "field 'img_dail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickServicedail();
            }
        });
        // The process button is kept as a field and also runs clickLiuCheng when tapped.
        view = finder.findRequiredView(source, R.id.order_detail_liucheng_btn, "field 'order_detail_liucheng_btn' and method 'clickLiuCheng'");
        target.order_detail_liucheng_btn = finder.castView(view, R.id.order_detail_liucheng_btn, "field 'order_detail_liucheng_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickLiuCheng();
            }
        });
        // The containers and status views bound from here to waitTips, swiperefreshlayout
        // included, are plain fields. This binder sets no listeners or visibility on them.
        view = finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
        target.orderDetailWaittingforLl = finder.castView(view, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
        view = finder.findRequiredView(source, R.id.order_detail_confirm_ll, "field 'confirm_ll'");
        target.confirm_ll = finder.castView(view, R.id.order_detail_confirm_ll, "field 'confirm_ll'");
        view = finder.findRequiredView(source, R.id.order_detail_doctor_info_ll, "field 'orderDetailhadHandlell'");
        target.orderDetailhadHandlell = finder.castView(view, R.id.order_detail_doctor_info_ll, "field 'orderDetailhadHandlell'");
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
        target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
        view = finder.findRequiredView(source, R.id.id_waittips, "field 'waitTips'");
        target.waitTips = finder.castView(view, R.id.id_waittips, "field 'waitTips'");
        // The cancel, complain and confirm buttons each keep a field and get their own debounced
        // handler, one per button.
        view = finder.findRequiredView(source, R.id.order_detail_cancle_btn, "field 'orderDetailCancleBtn' and method 'clickCancleOrder'");
        target.orderDetailCancleBtn = finder.castView(view, R.id.order_detail_cancle_btn, "field 'orderDetailCancleBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickCancleOrder();
            }
        });
        // The complain button's listener calls clickGotoPay, as its description string records.
        // The handler is chosen by this binding, not by the field name.
        view = finder.findRequiredView(source, R.id.order_detail_complain_btn, "field 'orderDetailComplainBtn' and method 'clickGotoPay'");
        target.orderDetailComplainBtn = finder.castView(view, R.id.order_detail_complain_btn, "field 'orderDetailComplainBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickGotoPay();
            }
        });
        // Tapping the confirm button runs clickConfirmBtn with no arguments.
        view = finder.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn' and method 'clickConfirmBtn'");
        target.orderDetailConfirmBtn = finder.castView(view, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickConfirmBtn();
            }
        });
        // The doctor block from here to doctorDetailsMiddle gets no listeners.
        view = finder.findRequiredView(source, R.id.doctor_details_img_head, "field 'doctorDetailsImgHead'");
        target.doctorDetailsImgHead = finder.castView(view, R.id.doctor_details_img_head, "field 'doctorDetailsImgHead'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
        target.doctorDetailsTvName = finder.castView(view, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_introduction, "field 'doctorDetailsTvIntroduction'");
        target.doctorDetailsTvIntroduction = finder.castView(view, R.id.doctor_details_tv_introduction, "field 'doctorDetailsTvIntroduction'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_type, "field 'doctorDetailsTvType'");
        target.doctorDetailsTvType = finder.castView(view, R.id.doctor_details_tv_type, "field 'doctorDetailsTvType'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_skill, "field 'tv_doctor_skill'");
        target.tv_doctor_skill = finder.castView(view, R.id.doctor_details_tv_skill, "field 'tv_doctor_skill'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_greed, "field 'doctorDetailsTvGreed'");
        target.doctorDetailsTvGreed = finder.castView(view, R.id.doctor_details_tv_greed, "field 'doctorDetailsTvGreed'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_distance, "field 'doctorDetailsTvDistance'");
        target.doctorDetailsTvDistance = finder.castView(view, R.id.doctor_details_tv_distance, "field 'doctorDetailsTvDistance'");
        view = finder.findRequiredView(source, R.id.doctor_details_ll_middle_top, "field 'doctorDetailsLlMiddleTop'");
        target.doctorDetailsLlMiddleTop = finder.castView(view, R.id.doctor_details_ll_middle_top, "field 'doctorDetailsLlMiddleTop'");
        view = finder.findRequiredView(source, R.id.doctor_details_ll_middle_bottom, "field 'doctorDetailsLlMiddleBottom'");
        target.doctorDetailsLlMiddleBottom = finder.castView(view, R.id.doctor_details_ll_middle_bottom, "field 'doctorDetailsLlMiddleBottom'");
        view = finder.findRequiredView(source, R.id.doctor_details_ll_left, "field 'doctorDetailsLlLeft'");
        target.doctorDetailsLlLeft = finder.castView(view, R.id.doctor_details_ll_left, "field 'doctorDetailsLlLeft'");
        view = finder.findRequiredView(source, R.id.doctor_details_middle, "field 'doctorDetailsMiddle'");
        target.doctorDetailsMiddle = finder.castView(view, R.id.doctor_details_middle, "field 'doctorDetailsMiddle'");
        // The fee, payment, tip and doctor contact views that follow are bound only as fields.
        view = finder.findRequiredView(source, R.id.order_toubao_iv, "field 'iv_order_toubao'");
        target.iv_order_toubao = finder.castView(view, R.id.order_toubao_iv, "field 'iv_order_toubao'");
        view = finder.findRequiredView(source, R.id.order_door_fee, "field 'orderDoorFee'");
        target.orderDoorFee = finder.castView(view, R.id.order_door_fee, "field 'orderDoorFee'");
        view = finder.findRequiredView(source, R.id.order_payment_status, "field 'orderPaymentStatus'");
        target.orderPaymentStatus = finder.castView(view, R.id.order_payment_status, "field 'orderPaymentStatus'");
        view = finder.findRequiredView(source, R.id.reward, "field 'imgReward'");
        target.imgReward = finder.castView(view, R.id.reward, "field 'imgReward'");
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_picture_content, "field 'employedDoctorRlPictureContent'");
        target.employedDoctorRlPictureContent = finder.castView(view, R.id.employed_doctor_rl_picture_content, "field 'employedDoctorRlPictureContent'");
        view = finder.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip'");
        target.tvOrderTip = finder.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_price, "field 'doctorDetailsTvPrice'");
        target.doctorDetailsTvPrice = finder.castView(view, R.id.doctor_details_tv_price, "field 'doctorDetailsTvPrice'");
        view = finder.findRequiredView(source, R.id.order_fee_type, "field 'order_fee_type'");
        target.order_fee_type = finder.castView(view, R.id.order_fee_type, "field 'order_fee_type'");
        view = finder.findRequiredView(source, R.id.doctor_tv_distance_two, "field 'doctorTvDistanceTwo'");
        target.doctorTvDistanceTwo = finder.castView(view, R.id.doctor_tv_distance_two, "field 'doctorTvDistanceTwo'");
        view = finder.findRequiredView(source, R.id.doctor_tv_greed_two, "field 'doctorTvGreedTwo'");
        target.doctorTvGreedTwo = finder.castView(view, R.id.doctor_tv_greed_two, "field 'doctorTvGreedTwo'");
        view = finder.findRequiredView(source, R.id.doctor_phone, "field 'doctor_phone'");
        target.doctor_phone = finder.castView(view, R.id.doctor_phone, "field 'doctor_phone'");
        view = finder.findRequiredView(source, R.id.order_detail_statusinfo_ll, "field 'orderDetailStatusinfoLl'");
        target.orderDetailStatusinfoLl = finder.castView(view, R.id.order_detail_statusinfo_ll, "field 'orderDetailStatusinfoLl'");
        view = finder.findRequiredView(source, R.id.order_user_info_ll, "field 'orderUserInfoLl'");
        target.orderUserInfoLl = finder.castView(view, R.id.order_user_info_ll, "field 'orderUserInfoLl'");
        // Looked up by a literal id with no field to receive it, so the view is used only to
        // attach clickHotLine and unbind has nothing to clear for it. It is still a required
        // lookup, so a layout without this id fails here.
        view = finder.findRequiredView(source, 2131755562, "method 'clickHotLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickHotLine();
            }
        });
    }

    /**
     * Runs the base unbind first and then nulls, in bind's order, each field bind assigned. The
     * listeners set in bind stay on their views, so the activity stays reachable through them.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        // Fields are set to null rather than removed, so any code reading them after unbind gets
        // null and must check for it.
        target.rl_order_detail = null;
        target.sharetoolbar = null;
        target.ll_voicecontent = null;
        target.order_Checkinfo_ll = null;
        target.order_DiseaseExplain_ll = null;
        target.tv_ishas_medicine = null;
        target.tv_ishas_tool = null;
        target.tvPzDepartment = null;
        target.tvPzIdcard = null;
        target.tvPzDoctorName = null;
        target.tvPzHospital = null;
        target.tvOrderInsurance1 = null;
        target.tvOrderInsurance2 = null;
        target.ll_order_picc = null;
        target.img_two = null;
        target.img_two_fl = null;
        target.img_one = null;
        target.img_one_fl = null;
        target.img_three = null;
        target.img_three_fl = null;
        target.img_four = null;
        target.img_four_fl = null;
        target.share_title_ll = null;
        target.share_qrcode_ll = null;
        target.share_bottom_ll = null;
        target.tv_share = null;
        target.descTv = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvPatientName = null;
        target.tvUserAddress = null;
        target.tvUserTime = null;
        target.tvMakeAppointmentContent = null;
        target.tvUserOrderforwho = null;
        target.tvUserSexAge = null;
        target.tvUserPhone = null;
        target.tvUserDate = null;
        target.tvUserRemarks = null;
        target.tvOrderId = null;
        target.tvCreateTime = null;
        target.tv_service_number = null;
        target.rl_service_number = null;
        target.img_dail = null;
        target.order_detail_liucheng_btn = null;
        target.orderDetailWaittingforLl = null;
        target.confirm_ll = null;
        target.orderDetailhadHandlell = null;
        target.swiperefreshlayout = null;
        target.orderDetailStatus = null;
        target.waitTips = null;
        target.orderDetailCancleBtn = null;
        target.orderDetailComplainBtn = null;
        target.orderDetailConfirmBtn = null;
        target.doctorDetailsImgHead = null;
        target.doctorDetailsTvName = null;
        target.doctorDetailsTvIntroduction = null;
        target.doctorDetailsTvType = null;
        target.tv_doctor_skill = null;
        target.doctorDetailsTvGreed = null;
        target.doctorDetailsTvDistance = null;
        target.doctorDetailsLlMiddleTop = null;
        target.doctorDetailsLlMiddleBottom = null;
        target.doctorDetailsLlLeft = null;
        target.doctorDetailsMiddle = null;
        target.iv_order_toubao = null;
        target.orderDoorFee = null;
        target.orderPaymentStatus = null;
        target.imgReward = null;
        target.employedDoctorRlPictureContent = null;
        target.tvOrderTip = null;
        target.doctorDetailsTvPrice = null;
        target.order_fee_type = null;
        target.doctorTvDistanceTwo = null;
        target.doctorTvGreedTwo = null;
        target.doctor_phone = null;
        target.orderDetailStatusinfoLl = null;
        target.orderUserInfoLl = null;
    }
}
