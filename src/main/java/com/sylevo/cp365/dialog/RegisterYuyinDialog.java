/*
 * Shows a dialog with one button, and tapping that button closes it. ButterKnife fills the button
 * field from the content view.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RegisterYuyinDialog extends BaseDialog implements View.OnClickListener {
    @Bind(R.id.register_yuyin_btn)
    Button register_yuyin_btn;

    public RegisterYuyinDialog(Context context) {
        super(context);

        setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.register_yuyinyanzheng_dialog);
        setContentView(this.getContentView());
        // Binding reads the content view, so it must come after setContentView. It must also come
        // before the listener line, which would otherwise find the field still null.
        ButterKnife.bind(this);
        register_yuyin_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Other views that might reach this listener are ignored.
        if (view.equals(register_yuyin_btn)) {
            dismiss();
        }

    }

    public void show() {
        super.show();
    }
}
