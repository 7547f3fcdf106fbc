/*
 * Builds a titled CustomDialog that shows one block of text. It inflates dialog_common with the
 * container as parent for layout parameters but not attached, fills its text view, then adds the
 * view to the container.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class CommonDialog extends CustomDialog {

    public CommonDialog(Context context, boolean fullMode, String title, String content) {
        super(context, fullMode, true, title);
        View view = getLayoutInflater().inflate(R.layout.dialog_common,fl_container,false);
        TextView tv_content = ButterKnife.findById(view, R.id.commondialog_tv_content);
        tv_content.setText(content);
        this.addContentView(view);
    }
}
