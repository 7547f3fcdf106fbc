/*
 * Shows a modal share dialog whose close and confirm buttons report -1 or 0 to a callback, which
 * decides whether the dialog closes.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ShareDialog extends BaseDialog implements
        View.OnClickListener {
    private Button okButton;
    private IRespCallBack callback;

    private ImageButton cancelButton;

    public ShareDialog(Context context, IRespCallBack callback) {
        super(context);
        // Outside touches cannot dismiss it, so closing goes through the buttons and the callback.
        setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.control_share_dialog);
        // The layout must be inflated and set as content before findViewById can find the buttons.
        setContentView(getContentView());
        this.callback = callback;
        okButton = (Button) findViewById(R.id.control_alarmdialog_ok);
        cancelButton = (ImageButton) findViewById(R.id.control_alarmdialog_cancle);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The dialog stays open whenever onResp returns false.
        if (v.equals(cancelButton)) {
            if (callback.onResp(-1))
                dismiss();
        }

        if (v.equals(okButton)) {
            if (callback.onResp(0))
                dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
