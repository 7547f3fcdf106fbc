/*
 * Builds its layout in code: a horizontal LinearLayout holding a ProgressBar and a TextView.
 * setMessage only sets that TextView's text, so the message can change while the dialog is
 * showing.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog: a spinning indicator beside a message.
 */
public class MDProgressDialog extends Dialog {
	private final TextView messageView;

	public MDProgressDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 16 dp in pixels, for example 48 px at density 3, used around the layout and between the
		// spinner and the text.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setPadding(padding, 0, 0, 0);
		layout.addView(messageView);
		setContentView(layout);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}
}
