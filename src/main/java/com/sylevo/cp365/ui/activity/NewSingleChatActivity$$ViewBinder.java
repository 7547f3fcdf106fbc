/*
 * Connects NewSingleChatActivity's fields to the views of its chat layout and clears them again on
 * unbind. bind lets BaseActivity$$ViewBinder fill the base fields first. It then fetches each
 * required id from source, casts it to the field's declared type and stores it on the target. No
 * click handlers are attached in this binder. unbind runs the base unbind and then sets each of
 * the same 29 fields to null, in the order bind assigned them.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * Each field is assigned directly on T, so none of these activity fields can be private.
 */
public class NewSingleChatActivity$$ViewBinder<T extends NewSingleChatActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        // The base binder runs first, so a missing base view throws before any chat field is
        // assigned.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws IllegalStateException naming the field when the id is absent, so
        // every one of these views must exist in the layout the activity inflates. The first
        // missing view stops binding, and every later field stays null.
        view = finder.findRequiredView(source, R.id.bt_select_keyboard, "field 'btSelectKeyboard'");
        // castView raises IllegalStateException naming the field if the view found is not of the
        // field's declared type.
        target.btSelectKeyboard = finder.castView(view, R.id.bt_select_keyboard, "field 'btSelectKeyboard'");
        view = finder.findRequiredView(source, R.id.btn_key_bord, "field 'btnKeyBord'");
        target.btnKeyBord = finder.castView(view, R.id.btn_key_bord, "field 'btnKeyBord'");
        view = finder.findRequiredView(source, R.id.btn_quick_voice, "field 'btnQuickVoice'");
        target.btnQuickVoice = finder.castView(view, R.id.btn_quick_voice, "field 'btnQuickVoice'");
        view = finder.findRequiredView(source, R.id.btn_select_expression, "field 'btnSelectExpression'");
        target.btnSelectExpression = finder.castView(view, R.id.btn_select_expression, "field 'btnSelectExpression'");
        view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus'");
        target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'");
        view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
        view = finder.findRequiredView(source, R.id.select_picture, "field 'selectPicture'");
        target.selectPicture = finder.castView(view, R.id.select_picture, "field 'selectPicture'");
        view = finder.findRequiredView(source, R.id.ll_take_photo, "field 'll_take_photo'");
        target.ll_take_photo = finder.castView(view, R.id.ll_take_photo, "field 'll_take_photo'");
        view = finder.findRequiredView(source, R.id.take_reward, "field 'takeReward'");
        target.takeReward = finder.castView(view, R.id.take_reward, "field 'takeReward'");
        view = finder.findRequiredView(source, R.id.normal_mode_msg_type_container, "field 'normalModeMsgTypeContainer'");
        target.normalModeMsgTypeContainer = finder.castView(view, R.id.normal_mode_msg_type_container, "field 'normalModeMsgTypeContainer'");
        view = finder.findRequiredView(source, R.id.chat_text, "field 'chatText'");
        target.chatText = finder.castView(view, R.id.chat_text, "field 'chatText'");
        view = finder.findRequiredView(source, R.id.btn_send_voice, "field 'btnSendVoice'");
        target.btnSendVoice = finder.castView(view, R.id.btn_send_voice, "field 'btnSendVoice'");
        view = finder.findRequiredView(source, R.id.chat_list_recyclerview, "field 'chatListRecyclerview'");
        target.chatListRecyclerview = finder.castView(view, R.id.chat_list_recyclerview, "field 'chatListRecyclerview'");
        // The id viewpager is stored in vpExpression, expressionRelativeLayout in rlExpression and
        // express_spot_layout in llExpressSpot, so search by id when tracing these in the layout.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'vpExpression'");
        target.vpExpression = finder.castView(view, R.id.viewpager, "field 'vpExpression'");
        view = finder.findRequiredView(source, R.id.expressionRelativeLayout, "field 'rlExpression'");
        target.rlExpression = finder.castView(view, R.id.expressionRelativeLayout, "field 'rlExpression'");
        view = finder.findRequiredView(source, R.id.express_spot_layout, "field 'llExpressSpot'");
        target.llExpressSpot = finder.castView(view, R.id.express_spot_layout, "field 'llExpressSpot'");
        view = finder.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg'");
        target.btnSendMsg = finder.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'");
        view = finder.findRequiredView(source, R.id.iv_record_level, "field 'ivRecordLevel'");
        target.ivRecordLevel = finder.castView(view, R.id.iv_record_level, "field 'ivRecordLevel'");
        view = finder.findRequiredView(source, R.id.iv_record_tooshort, "field 'ivRecordTooshort'");
        target.ivRecordTooshort = finder.castView(view, R.id.iv_record_tooshort, "field 'ivRecordTooshort'");
        // The same id toolbar_actionbar is stored in sharetoolbar by
        // MGRegistrationOrderActivity$$ViewBinder.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        // take_evaluation_view_space fills ViewSpace2 and take_reward_view_space fills ViewSpace1.
        // Match these fields by id, not by their number.
        view = finder.findRequiredView(source, R.id.take_evaluation_view_space, "field 'ViewSpace2'");
        target.ViewSpace2 = finder.castView(view, R.id.take_evaluation_view_space, "field 'ViewSpace2'");
        view = finder.findRequiredView(source, R.id.take_reward_view_space, "field 'ViewSpace1'");
        target.ViewSpace1 = finder.castView(view, R.id.take_reward_view_space, "field 'ViewSpace1'");
        view = finder.findRequiredView(source, R.id.take_evaluation, "field 'takeEvaluation'");
        target.takeEvaluation = finder.castView(view, R.id.take_evaluation, "field 'takeEvaluation'");
        view = finder.findRequiredView(source, R.id.singlechat_input_ll, "field 'singlechat_input_ll'");
        target.singlechat_input_ll = finder.castView(view, R.id.singlechat_input_ll, "field 'singlechat_input_ll'");
        view = finder.findRequiredView(source, R.id.singlechat_ll_waiting, "field 'singlechat_ll_waiting'");
        target.singlechat_ll_waiting = finder.castView(view, R.id.singlechat_ll_waiting, "field 'singlechat_ll_waiting'");
        view = finder.findRequiredView(source, R.id.singlechat_ll_ask, "field 'singlechat_ll_ask'");
        target.singlechat_ll_ask = finder.castView(view, R.id.singlechat_ll_ask, "field 'singlechat_ll_ask'");
        // The id swiperefreshlayout lands in refreshLayout here, but in a field named
        // swiperefreshlayout in MGRegistrationOrderActivity$$ViewBinder.
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.singlechat_iv_d_head, "field 'singlechat_iv_d_head'");
        target.singlechat_iv_d_head = finder.castView(view, R.id.singlechat_iv_d_head, "field 'singlechat_iv_d_head'");
        view = finder.findRequiredView(source, R.id.tv_ask, "field 'tv_ask'");
        target.tv_ask = finder.castView(view, R.id.tv_ask, "field 'tv_ask'");
    }

    /**
     * After unbind, any use of these fields throws NullPointerException until the target is bound
     * again.
     */
    @Override public void unbind(T target) {
        // Base fields are cleared first, mirroring the order in bind.
        super.unbind(target);
        target.btSelectKeyboard = null;
        target.btnKeyBord = null;
        target.btnQuickVoice = null;
        target.btnSelectExpression = null;
        target.btnPlus = null;
        target.btnClose = null;
        target.selectPicture = null;
        target.ll_take_photo = null;
        target.takeReward = null;
        target.normalModeMsgTypeContainer = null;
        target.chatText = null;
        target.btnSendVoice = null;
        target.chatListRecyclerview = null;
        target.vpExpression = null;
        target.rlExpression = null;
        target.llExpressSpot = null;
        target.btnSendMsg = null;
        target.ivRecordLevel = null;
        target.ivRecordTooshort = null;
        target.toolbarActionbar = null;
        target.ViewSpace2 = null;
        target.ViewSpace1 = null;
        target.takeEvaluation = null;
        target.singlechat_input_ll = null;
        target.singlechat_ll_waiting = null;
        target.singlechat_ll_ask = null;
        target.refreshLayout = null;
        target.singlechat_iv_d_head = null;
        // A field added to bind must be added here too, or the activity keeps that view after
        // unbind.
        target.tv_ask = null;
    }
}
