package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clearable text field of the sign-in, registration and password screens.
 */
public class MyOtherAutoCompleteTextView extends MyAutoCompleteTextView {

	public MyOtherAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
