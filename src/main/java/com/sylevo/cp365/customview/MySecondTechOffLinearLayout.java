package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical panel of second-level departments. Tapping a row sends message 1 with the department's
 * id as obj to the handler that filled the panel.
 */
public class MySecondTechOffLinearLayout extends LinearLayout {

	public MySecondTechOffLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	protected final void addDepartment(String name, final Object departId, final Handler handler) {
		int padding = (int) (14 * getResources().getDisplayMetrics().density);
		TextView row = new TextView(getContext());
		row.setText(name);
		row.setTextSize(15);
		row.setPadding(padding, padding, padding, padding);
		row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.obtainMessage(1, departId).sendToTarget();
			}
		});
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
