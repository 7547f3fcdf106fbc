/*
 * Connects MainActivity's view fields and click handlers to the inflated layout, and later
 * releases them. bind first lets the BaseActivity binder do its part. It then looks up each
 * required view by resource id, casts it to the field's declared type and stores it on the target.
 * The ll_message and close views also get debouncing click listeners that call onMessageClick and
 * onMessageClose. unbind calls the parent unbind and nulls every field that bind set, so bind must
 * run before MainActivity reads any of these fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * Generic over T so subclasses of MainActivity can reuse the same binding, while the parent binder
 * covers the fields declared in BaseActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // Each required lookup passes a description string that the finder puts in its error
        // message when the id is missing from the layout or the view has another type.
        target.mGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.maintab_rgroup, "field 'mGroup'"), R.id.maintab_rgroup, "field 'mGroup'");
        target.rbtn_home = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.maintab_rbtn_home, "field 'rbtn_home'"), R.id.maintab_rbtn_home, "field 'rbtn_home'");
        target.rbtn_todoor = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.maintab_rbtn_todoor, "field 'rbtn_todoor'"), R.id.maintab_rbtn_todoor, "field 'rbtn_todoor'");
        target.btn_inquiry = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.maintab_rbtn_inquiry, "field 'btn_inquiry'"), R.id.maintab_rbtn_inquiry, "field 'btn_inquiry'");
        target.rbtn_mine = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.maintab_rbtn_mine, "field 'rbtn_mine'"), R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
        target.iv_message = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'"), R.id.iv_message, "field 'iv_message'");
        target.iv_message_new = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_message_new, "field 'iv_message_new'"), R.id.iv_message_new, "field 'iv_message_new'");
        target.tv_message_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message_number, "field 'tv_message_number'"), R.id.tv_message_number, "field 'tv_message_number'");
        target.rl_message = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'"), R.id.rl_message, "field 'rl_message'");
        target.rl_message_number = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_message_number, "field 'rl_message_number'"), R.id.rl_message_number, "field 'rl_message_number'");
        // The ll_message view is fetched once into a local because it is both a stored field and a
        // click target, and its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.ll_message, "field 'll_message' and method 'onMessageClick'");
        target.ll_message = (LinearLayout) finder.castView(view, R.id.ll_message, "field 'll_message'");
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so rapid repeated taps on the banner trigger onMessageClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMessageClick();
            }
        });
        target.tvMessageInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_info, "field 'tvMessageInfo'"), R.id.message_info, "field 'tvMessageInfo'");
        target.updateImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.update_img, "field 'updateImg'"), R.id.update_img, "field 'updateImg'");
        ((View) finder.findRequiredView(source, R.id.close, "method 'onMessageClose'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The close view is never stored as a field; only its click is wired, to
                // onMessageClose.
                target.onMessageClose();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clears exactly the fields bind assigned, after the parent has cleared its own, so the
        // activity keeps no view references; the click listeners stay on the views themselves.
        target.mGroup = null;
        target.rbtn_home = null;
        target.rbtn_todoor = null;
        target.btn_inquiry = null;
        target.rbtn_mine = null;
        target.iv_message = null;
        target.iv_message_new = null;
        target.tv_message_number = null;
        target.rl_message = null;
        target.rl_message_number = null;
        target.ll_message = null;
        target.tvMessageInfo = null;
        target.updateImg = null;
    }
}
