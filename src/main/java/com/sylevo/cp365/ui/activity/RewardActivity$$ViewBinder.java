/*
 * Copies view references from the reward screen's layout into RewardActivity's fields and clears
 * them again. bind takes a Finder and a source, runs the base binder first, then looks up each id
 * and casts the view to the field's widget type; unbind reverses this. bind must run before any of
 * these fields is used, and after unbind each field listed here is null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * The type parameter lets this binder fill the fields of RewardActivity or of any subclass of it.
 */
public class RewardActivity$$ViewBinder<T extends RewardActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first so the inherited fields are filled before this class's own.
        super.bind(finder, target, source);
        // findRequiredView throws if the source has no view with this id, and castView throws if
        // the view is not of the field's type; the quoted field name appears in those error
        // messages.
        target.evaluationDoctorAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_doctor_avatar, "field 'evaluationDoctorAvatar'"), R.id.evaluation_doctor_avatar, "field 'evaluationDoctorAvatar'");
        target.doctorTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_tv_name, "field 'doctorTvName'"), R.id.doctor_tv_name, "field 'doctorTvName'");
        target.doctorsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctors_title, "field 'doctorsTitle'"), R.id.doctors_title, "field 'doctorsTitle'");
        target.doctorBelongHospital = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_belong_hospital, "field 'doctorBelongHospital'"), R.id.doctor_belong_hospital, "field 'doctorBelongHospital'");
        target.doctorBelongDepartment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_belong_department, "field 'doctorBelongDepartment'"), R.id.doctor_belong_department, "field 'doctorBelongDepartment'");
        target.takeReward2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.take_reward_2, "field 'takeReward2'"), R.id.take_reward_2, "field 'takeReward2'");
        target.takeRewardCountSet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.take_reward_count_set, "field 'takeRewardCountSet'"), R.id.take_reward_count_set, "field 'takeRewardCountSet'");
        target.takeRewardTvAnyway = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.take_reward_tv_anyway, "field 'takeRewardTvAnyway'"), R.id.take_reward_tv_anyway, "field 'takeRewardTvAnyway'");
        target.deleteRewardIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.delete_reward_iv, "field 'deleteRewardIv'"), R.id.delete_reward_iv, "field 'deleteRewardIv'");
        target.deleteRewardLl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.delete_reward_ll, "field 'deleteRewardLl'"), R.id.delete_reward_ll, "field 'deleteRewardLl'");
        target.takeRewardRlMoney = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.take_reward_rl_money, "field 'takeRewardRlMoney'"), R.id.take_reward_rl_money, "field 'takeRewardRlMoney'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first and this class's own after, so the activity keeps no view
        // references once unbinding ends.
        super.unbind(target);
        target.evaluationDoctorAvatar = null;
        target.doctorTvName = null;
        target.doctorsTitle = null;
        target.doctorBelongHospital = null;
        target.doctorBelongDepartment = null;
        target.takeReward2 = null;
        target.takeRewardCountSet = null;
        target.takeRewardTvAnyway = null;
        target.deleteRewardIv = null;
        target.deleteRewardLl = null;
        target.takeRewardRlMoney = null;
    }
}
