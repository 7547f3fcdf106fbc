/*
 * Shows a modal alert with a title, a message and one or two buttons, and reports the pressed
 * button to an IRespCallBack whose return value decides whether the dialog closes. The constructor
 * inflates the layout, looks up every view and uses mode to pick a two-button or one-button
 * footer. The texts stored by the constructor and setters are only written into the views when
 * show() runs, so setOkText and setCancelText must be called before show().
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * 警告框
 */
public class AlarmDialog extends BaseDialog implements View.OnClickListener {
    /** 标题 */
    public TextView titleView;
    /** 信息 */
    public TextView messageView;
    public TextView smallMessageView;
    public LinearLayout contentLayout;
    public LinearLayout contentLinearLayout;
    /** 确定按钮 */
    private Button okButton;
    /** 取消按钮 */
    private Button cancelButton;
    private String okText;
    private String cancelText;

    private TextView divider;

    private ScrollView scrollView;

    private LinearLayout titleLayout;
    private View titleLine;

    // 标题title
    private String title;
    // 显示信息message
    private String message;
    private String smallMessage;
    // 回调句柄
    private IRespCallBack callback;
    // 弹窗类型：1=取消/确认弹窗，其他=确认弹窗
    private int mode = 1;
    private boolean flag = false;

    /**
     * Views are looked up only after setContentView, because findViewById searches the content
     * that has been set.
     */
    public AlarmDialog(Context context, int mode, IRespCallBack callback, String title, String message) {
        super(context);
        // 设置点击对话框外部对话框不消失
        this.setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.control_alarmdialog);
        this.setContentView(getContentView());

        this.callback = callback;
        this.title = title;
        this.message = message;
        this.mode = mode;
        titleLine = findViewById(R.id.title_line);
        titleLayout = (LinearLayout) findViewById(R.id.title_ll);
        okButton = (Button) findViewById(R.id.control_alarmdialog_ok);
        cancelButton = (Button) findViewById(R.id.control_alarmdialog_cancel);
        divider = (TextView) findViewById(R.id.xbp_view_line);

        scrollView = (ScrollView) findViewById(R.id.control_alarmdialog_scrollview);
        // With mode 1 both buttons stay. Any other value hides the cancel button and divider and
        // gives the OK button the single-button background.
        if (this.mode == 1) // 取消/确认弹窗(两个按钮)
        {
            cancelButton.setVisibility(View.VISIBLE);
        } else // 确认弹窗(一个按钮)
        {
            cancelButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            okButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);
        }
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.control_alarmdialog_title);
        messageView = (TextView) findViewById(R.id.control_alarmdialog_message);
        contentLayout = (LinearLayout) findViewById(R.id.control_alarmdialog_lin);
        contentLinearLayout = (LinearLayout) findViewById(R.id.control_content_ll);
        smallMessageView = (TextView) findViewById(R.id.control_alarmdialog_smallmessage);

    }

    public final void setOkText(String okText) {
        this.okText = okText;
    }

    public final void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Reports 0 for OK and -1 for cancel. A true result from the callback closes the dialog and
     * false leaves it open. The callback is called without a null check, so it must be non-null.
     */
    @Override
    public void onClick(View v) {
        // 0 = 确认, -1 = 取消
        if (v.equals(okButton)) {
            if (callback.onResult(0)) {
                dismiss();
            }
        } else if (v.equals(cancelButton)) {
            if (callback.onResult(-1)) {
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // 弹窗显示标题
        if (title != null && title.length() > 3 && title.length() < 6) {
            // Only titles of 4 or 5 characters get this 10sp size. Lengths such as 3 or 6, and a
            // null title, take the 16sp branch.
            titleView.setTextSize(10);
        } else {
            titleView.setTextSize(16);
        }
        titleView.setText(title);
        // A null or empty title hides the whole title row and its line instead of showing a blank
        // header.
        if (title == null || title.equals("")) {
            titleLayout.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        }
        // 弹窗显示内容
        messageView.setText(message);
        // smallMessage is shown only when StringUtil.isEmpty says it has content; otherwise its
        // view is set to GONE and takes no space.
        if (!StringUtil.isEmpty((Object) smallMessage)) {
            smallMessageView.setText(smallMessage);
        } else {
            smallMessageView.setVisibility(View.GONE);
        }
        // The button labels from the layout stay unless a non-empty text was set beforehand.
        if (!StringUtil.isEmpty((Object) okText)) {
            okButton.setText(okText);
        }
        if (!StringUtil.isEmpty((Object) cancelText)) {
            cancelButton.setText(cancelText);
        }
    }

}
