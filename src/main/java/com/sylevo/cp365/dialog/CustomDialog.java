/*
 * A dialog shell with an optional title bar, a container for content supplied by the caller, and a
 * footer that is either one full-width button or a bar with left and right buttons. The
 * constructor inflates dialog_custom, binds the annotated fields through ButterKnife, and uses
 * fullMode to decide which footer stays visible. setLeftButton and setRightButton store listeners
 * that the click handlers call before they close the dialog.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.percent.PercentFrameLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class CustomDialog extends Dialog {

    @Bind(R.id.customdialog_rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.customdialog_tv_title)
    TextView tv_title;
    @Bind(R.id.customdialog_container)
    FrameLayout fl_container;
    @Bind(R.id.customdialog_btn_full)
    Button btn_full;
    @Bind(R.id.customdialog_btn_left)
    Button btn_left;
    @Bind(R.id.customdialog_btn_right)
    Button btn_right;
    @Bind(R.id.customdialog_pfl_bottom)
    PercentFrameLayout pfr_bottom;
    public View.OnClickListener primaryListener,leftListener;
    boolean fullMode;

    public CustomDialog(Context context, boolean fullMode, boolean showTitle, String title) {
        super(context, R.style.noTitleDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_custom, null);
        this.setContentView(view);
        // Must run after setContentView, because the views are looked up in the dialog's content;
        // all bound fields are null before this.
        ButterKnife.bind(this);
        rl_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        if (showTitle)
            tv_title.setText(title);
        this.fullMode = fullMode;
        if (fullMode) {
            pfr_bottom.setVisibility(View.GONE);
        } else {
            btn_full.setVisibility(View.GONE);
        }
    }

    /**
     * 添加自定义主体视图
     */
    public final CustomDialog addContentView(View view) {
        fl_container.addView(view);
        return this;
    }


    /**
     * 配置底部左侧按钮
     *
     * @param text     按钮文字
     * @param listener 监听
     */
    public final CustomDialog setLeftButton(String text, View.OnClickListener listener) {
        // In full mode the bar holding this button is hidden, so the text and listener set here
        // are not reachable.
        btn_left.setText(text);
        leftListener = listener;
        return this;
    }

    /**
     * 配置底部右侧按钮
     *
     * @param text     按钮文字
     * @param listener 监听
     */
    public final CustomDialog setRightButton(String text, View.OnClickListener listener) {
        // In full mode the text goes on the full-width button, otherwise on the right button.
        // Either way the listener is stored in primaryListener, which fullclick and rightClick
        // share.
        if (fullMode) {
            btn_full.setText(text);
            primaryListener = listener;
        }else{
            btn_right.setText(text);
            primaryListener = listener;
        }
        return this;
    }

    /**
     * Each handler calls the caller's listener if one was set and then always dismisses, so a
     * listener cannot keep the dialog open.
     */
    @OnClick(R.id.customdialog_btn_full)
    void fullclick(View v){
        if(primaryListener !=null)
            primaryListener.onClick(v);
        dismiss();
    }

    @OnClick(R.id.customdialog_btn_left)
    void leftClick(View v) {
        if (leftListener != null)
            leftListener.onClick(v);
        dismiss();
    }

    @OnClick(R.id.customdialog_btn_right)
    void rightClick(View v){
        if(primaryListener !=null)
            primaryListener.onClick(v);
        dismiss();
    }

}
