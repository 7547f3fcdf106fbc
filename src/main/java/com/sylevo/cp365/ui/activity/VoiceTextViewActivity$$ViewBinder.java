/*
 * Binds the views of VoiceTextViewActivity. bind looks up each required view in source by id,
 * casts it into the matching target field and, where a method is named, attaches a debounced click
 * listener that calls that method on target. unbind clears the same fields again. In both methods
 * the superclass binder runs first, so the views declared on BaseActivity are bound before these
 * and released along with them. findRequiredView fails when an id is missing from the inflated
 * layout, using the quoted description in its message, so every id used here must exist in that
 * layout.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class VoiceTextViewActivity$$ViewBinder<T extends VoiceTextViewActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * target is final so the anonymous listeners can capture it; source is the root that the
     * finder searches for the ids.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // One local is reused for every lookup, so each listener is attached right after its own
        // lookup, before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.bottom_group, "field 'mGroup'");
        target.mGroup = finder.castView(view, R.id.bottom_group, "field 'mGroup'");
        view = finder.findRequiredView(source, R.id.text_rl, "field 'rl_text'");
        target.rl_text = finder.castView(view, R.id.text_rl, "field 'rl_text'");
        view = finder.findRequiredView(source, R.id.voice_circle_rl, "field 'rl_voice'");
        target.rl_voice = finder.castView(view, R.id.voice_circle_rl, "field 'rl_voice'");
        view = finder.findRequiredView(source, R.id.text_et, "field 'et_info'");
        target.et_info = finder.castView(view, R.id.text_et, "field 'et_info'");
        // When a view is bound both to a field and to a method, the description names both, so a
        // missing id reports both uses.
        view = finder.findRequiredView(source, R.id.keyboard_rbtn, "field 'rbtn_keyboard' and method 'showKeyBoard'");
        target.rbtn_keyboard = finder.castView(view, R.id.keyboard_rbtn, "field 'rbtn_keyboard'");
        // DebouncingOnClickListener swallows a second tap that arrives before the first one has
        // been handled, so showKeyBoard is not called twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showKeyBoard();
            }
        });
        view = finder.findRequiredView(source, R.id.voice_rbtn, "field 'rbtn_voice' and method 'showInputMen'");
        target.rbtn_voice = finder.castView(view, R.id.voice_rbtn, "field 'rbtn_voice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showInputMen();
            }
        });
        // The four picture frames pair with img_one to img_four below; the frames get no listener,
        // only the images inside them do.
        view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
        target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
        target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
        target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
        target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
        // Tapping an inserted picture calls the delete method for its own slot; each of the four
        // slots has its own method.
        view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one' and method 'deletePicOne'");
        target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.deletePicOne();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two' and method 'deletePicTwo'");
        target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.deletePicTwo();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three' and method 'deletePicThree'");
        target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.deletePicThree();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four' and method 'deletePicFour'");
        target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.deletePicFour();
            }
        });
        // img_default, imgbtn_voice and the views after them get fields but no click handlers in
        // this binder.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        view = finder.findRequiredView(source, R.id.inquiryvoice_btn, "field 'imgbtn_voice'");
        target.imgbtn_voice = finder.castView(view, R.id.inquiryvoice_btn, "field 'imgbtn_voice'");
        view = finder.findRequiredView(source, R.id.voice_ll, "field 'll_voice'");
        target.ll_voice = finder.castView(view, R.id.voice_ll, "field 'll_voice'");
        view = finder.findRequiredView(source, R.id.voice_content_ll, "field 'll_voicecontent'");
        target.ll_voicecontent = finder.castView(view, R.id.voice_content_ll, "field 'll_voicecontent'");
        view = finder.findRequiredView(source, R.id.inquiry_voice_normal, "field 'state_img'");
        target.state_img = finder.castView(view, R.id.inquiry_voice_normal, "field 'state_img'");
        // The person-info and department labels are both stored as fields and made clickable, each
        // opening its own flow on the activity.
        view = finder.findRequiredView(source, R.id.onlineinquiry_personinfo, "field 'tv_personinfo' and method 'jumpToPersonInfo'");
        target.tv_personinfo = finder.castView(view, R.id.onlineinquiry_personinfo, "field 'tv_personinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.jumpToPersonInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.onlineinquiry_choosetechoff_tv, "field 'tv_techoff' and method 'jumpChooseTechOff'");
        target.tv_techoff = finder.castView(view, R.id.onlineinquiry_choosetechoff_tv, "field 'tv_techoff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.jumpChooseTechOff();
            }
        });
        view = finder.findRequiredView(source, R.id.voice_tip_tv, "field 'tv_voicetip'");
        target.tv_voicetip = finder.castView(view, R.id.voice_tip_tv, "field 'tv_voicetip'");
        // These last three views are bound only for their clicks and get no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.menu_hide, "method 'hideView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.hideView();
            }
        });
        view = finder.findRequiredView(source, R.id.choose_pic, "method 'choosePic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.choosePic();
            }
        });
        view = finder.findRequiredView(source, R.id.button_commit_btn, "method 'commitInquiry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.commitInquiry();
            }
        });
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds its views; the click
     * listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.mGroup = null;
        target.rl_text = null;
        target.rl_voice = null;
        target.et_info = null;
        target.rbtn_keyboard = null;
        target.rbtn_voice = null;
        target.fr_one = null;
        target.fr_two = null;
        target.fr_three = null;
        target.fr_four = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.img_default = null;
        target.imgbtn_voice = null;
        target.ll_voice = null;
        target.ll_voicecontent = null;
        target.state_img = null;
        target.tv_personinfo = null;
        target.tv_techoff = null;
        target.tv_voicetip = null;
    }
}
