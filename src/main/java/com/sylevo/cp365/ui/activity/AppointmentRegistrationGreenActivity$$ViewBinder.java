/*
 * Binds the appointment registration screen's views onto the activity's fields through Butter
 * Knife and wires its click handlers, then clears those fields on unbind. bind first runs the base
 * binder, then handles each id in turn. It looks up the required view in source and casts it to
 * the field's type. For clickable ids it sets one of eight listener classes ($1 to $8), each built
 * with this binder and the target. Four ids (servicetime, patient_info_rl, department_rl_select,
 * next_btn) only get a listener and are never stored. unbind runs the base unbind and then nulls
 * the 26 fields that bind assigned.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * T is bounded by the activity type, so the binder also serves its subclasses, and extending the
 * base binder keeps base-class views bound through super.
 */
public class AppointmentRegistrationGreenActivity$$ViewBinder<T extends AppointmentRegistrationGreenActivity>
    extends BaseActivity$$ViewBinder<T> {
  /**
   * source is where views are searched; findRequiredView fails with an error built from the
   * description string when an id is absent, so every id here must exist in the inflated layout.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // The base binder runs first, so any fields it owns are set before this class's handlers can
    // reach them.
    super.bind(finder, target, source);

    // One local is reused for every lookup; a listener always attaches to the view found just
    // before it, so a lookup and its listener must stay next to each other.
    View view;
    view = finder.findRequiredView(source, R.id.normal_btn_type, "field 'normalBtnType'");
    // castView casts to the declared field type, and a type mismatch raises an error naming the
    // field in the description.
    target.normalBtnType = finder.castView(view, R.id.normal_btn_type, "field 'normalBtnType'");
    view = finder.findRequiredView(source, R.id.expert_btn_type, "field 'expertBtnType'");
    target.expertBtnType = finder.castView(view, R.id.expert_btn_type, "field 'expertBtnType'");
    view = finder.findRequiredView(source, R.id.special_btn_type, "field 'specialBtnType'");
    target.specialBtnType = finder.castView(view, R.id.special_btn_type, "field 'specialBtnType'");
    view = finder.findRequiredView(source, R.id.select_appointment_number, "field 'selectAppointmentNumber'");
    target.selectAppointmentNumber =
        finder.castView(view, R.id.select_appointment_number, "field 'selectAppointmentNumber'");
    view = finder.findRequiredView(source, R.id.service_date_head, "field 'serviceDateHead'");
    target.serviceDateHead = finder.castView(view, R.id.service_date_head, "field 'serviceDateHead'");
    view = finder.findRequiredView(source, R.id.patient_information_tv_title, "field 'patientInformationTvTitle'");
    target.patientInformationTvTitle =
        finder.castView(view, R.id.patient_information_tv_title, "field 'patientInformationTvTitle'");
    view = finder.findRequiredView(source, R.id.patient_tv_who, "field 'patientTvWho'");
    target.patientTvWho = finder.castView(view, R.id.patient_tv_who, "field 'patientTvWho'");
    view = finder.findRequiredView(source, R.id.patient_tv_gender, "field 'patientTvGender'");
    target.patientTvGender = finder.castView(view, R.id.patient_tv_gender, "field 'patientTvGender'");
    view = finder.findRequiredView(source, R.id.patient_tv_age, "field 'patientTvAge'");
    target.patientTvAge = finder.castView(view, R.id.patient_tv_age, "field 'patientTvAge'");
    view = finder.findRequiredView(source, R.id.personal_et_name, "field 'personalEtName'");
    target.personalEtName = finder.castView(view, R.id.personal_et_name, "field 'personalEtName'");
    view = finder.findRequiredView(source, R.id.personal_et_ID_number, "field 'personalEtIDNumber'");
    target.personalEtIDNumber = finder.castView(view, R.id.personal_et_ID_number, "field 'personalEtIDNumber'");
    view = finder.findRequiredView(source, R.id.sv_root, "field 'sv_root'");
    target.sv_root = finder.castView(view, R.id.sv_root, "field 'sv_root'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The description names both the field and the method because this one view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.hospital_search_rl, "field 'hospitalSearchRl' and method 'jumpToHospital'");
    target.hospitalSearchRl = finder.castView(view, R.id.hospital_search_rl, "field 'hospitalSearchRl'");
    // The listener gets both the binder and the target and is set on the hospital_search_rl view
    // that was just fetched, before the variable is reused.
    view.setOnClickListener(new AppointmentRegistrationGreenActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.name_tv_head, "field 'nameTvHead'");
    target.nameTvHead = finder.castView(view, R.id.name_tv_head, "field 'nameTvHead'");
    view = finder.findRequiredView(source, R.id.idcard_tv_head, "field 'idcardTvHead'");
    target.idcardTvHead = finder.castView(view, R.id.idcard_tv_head, "field 'idcardTvHead'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'flPicOne'");
    target.flPicOne = finder.castView(view, R.id.insert_pic_fram_one, "field 'flPicOne'");
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'imInsertPicDefault'");
    target.imInsertPicDefault = finder.castView(view, R.id.insert_pic_default, "field 'imInsertPicDefault'");
    // The listener goes on the view stored in imInsertPicDefault.
    view.setOnClickListener(new AppointmentRegistrationGreenActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'imPicOne'");
    target.imPicOne = finder.castView(view, R.id.insert_pic_one, "field 'imPicOne'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'imPicOneDel' and method 'OnDeletePic'");
    target.imPicOneDel = finder.castView(view, R.id.insert_pic_delete_one, "field 'imPicOneDel'");
    // The listener goes on the view stored in imPicOneDel, whose description names OnDeletePic.
    view.setOnClickListener(new AppointmentRegistrationGreenActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.hospital_tv_name, "field 'HospitalTvSet'");
    target.HospitalTvSet = finder.castView(view, R.id.hospital_tv_name, "field 'HospitalTvSet'");
    view = finder.findRequiredView(source, R.id.department_tv_select_set, "field 'departmentTvSet'");
    target.departmentTvSet = finder.castView(view, R.id.department_tv_select_set, "field 'departmentTvSet'");
    view = finder.findRequiredView(source, R.id.doctor_ed_name, "field 'doctorEdName'");
    target.doctorEdName = finder.castView(view, R.id.doctor_ed_name, "field 'doctorEdName'");
    view = finder.findRequiredView(source, R.id.doctor_name_tv, "field 'tv_doctor_name'");
    target.tv_doctor_name = finder.castView(view, R.id.doctor_name_tv, "field 'tv_doctor_name'");
    view = finder.findRequiredView(source, R.id.doctor_rl_name, "field 'doctorRlName' and method 'jumpChooseDoctor'");
    target.doctorRlName = finder.castView(view, R.id.doctor_rl_name, "field 'doctorRlName'");
    view.setOnClickListener(new AppointmentRegistrationGreenActivity$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.doctor_tv_head, "field 'doctorNameHead'");
    target.doctorNameHead = finder.castView(view, R.id.doctor_tv_head, "field 'doctorNameHead'");
    // From here on, views are looked up only to attach click listeners; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.servicetime, "method 'clickServiceTime'");
    view.setOnClickListener(new AppointmentRegistrationGreenActivity$$ViewBinder$5(this, target));
    view = finder.findRequiredView(source, R.id.patient_info_rl, "method 'jumpToPatient'");
    view.setOnClickListener(new AppointmentRegistrationGreenActivity$$ViewBinder$6(this, target));
    view = finder.findRequiredView(source, R.id.department_rl_select, "method 'jumpChooseTechOff'");
    view.setOnClickListener(new AppointmentRegistrationGreenActivity$$ViewBinder$7(this, target));
    // next_btn gets the last listener, $8, whose description names onSubmitAppoiment.
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onSubmitAppoiment'");
    view.setOnClickListener(new AppointmentRegistrationGreenActivity$$ViewBinder$8(this, target));
  }

  /**
   * Runs the base unbind first, then drops this class's view references; the listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulls the same fields in the same order that bind set them; a field added to bind needs its
    // own line here.
    target.normalBtnType = null;
    target.expertBtnType = null;
    target.specialBtnType = null;
    target.selectAppointmentNumber = null;
    target.serviceDateHead = null;
    target.patientInformationTvTitle = null;
    target.patientTvWho = null;
    target.patientTvGender = null;
    target.patientTvAge = null;
    target.personalEtName = null;
    target.personalEtIDNumber = null;
    target.sv_root = null;
    target.time = null;
    target.hospitalSearchRl = null;
    target.nameTvHead = null;
    target.idcardTvHead = null;
    target.flPicOne = null;
    target.imInsertPicDefault = null;
    target.imPicOne = null;
    target.imPicOneDel = null;
    target.HospitalTvSet = null;
    target.departmentTvSet = null;
    target.doctorEdName = null;
    target.tv_doctor_name = null;
    target.doctorRlName = null;
    target.doctorNameHead = null;
  }
}
