/*
 * Shows a confirm/cancel dialog that cannot be closed by touching outside it. The ok button
 * reports 0 to the callback and cancel reports -1, and either closes the dialog only when the
 * callback returns true. The constructor can also fill three tip lines.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RegistereDialog extends BaseDialog implements View.OnClickListener {
    private IRespCallBack callback;
    private Button okButton;
    private Button cancelButton;
    TextView tipOne;
    TextView tipTwo;
    TextView tipThree;
    boolean showTips = false;

    public RegistereDialog(Context context, IRespCallBack callBack, boolean show) {
        super(context);
        setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.control_registere_dialog);
        // The content view must be set before the button and tip lookups below.
        setContentView(this.getContentView());
        this.callback = callBack;
        this.showTips = show;

        this.okButton = ((Button) findViewById(R.id.control_alarmdialog_ok));

        this.cancelButton = ((Button) findViewById(R.id.control_alarmdialog_cancel));

        tipOne = (TextView) findViewById(R.id.tip_one);
        tipTwo = (TextView) findViewById(R.id.tip_two);
        tipThree = (TextView) findViewById(R.id.tip_three);
        // When show is false, the three tip views keep whatever text the layout already gives
        // them.
        if (this.showTips) {
            tipOne.setText("1.驻院代表为您监控病床，一旦发现，系统将会在第一时间以推送和短信的方式通知您。");
            tipTwo.setText("2.请在收到通知后尽快支付，以免病床被其他人抢走。");
            tipThree.setText("3.不同医院、不同科室、不同时间的服务费有所不同。");
        }

        this.okButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }

    public void onClick(View view) {
        // The two checks are separate ifs, but a view equals at most one button, so a click
        // reports at most once. A false answer keeps the dialog open for another try.
        if (view.equals(this.okButton))
            if (this.callback.onResponse(0))
                dismiss();
        if (view.equals(this.cancelButton))
            if (this.callback.onResponse(-1))
                dismiss();
    }

    public void show() {
        super.show();
    }
}
