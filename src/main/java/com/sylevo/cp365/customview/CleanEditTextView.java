/*
 * Builds a horizontal row holding an EditText, which takes all spare width, and a clear button
 * that shows only while there is text. A TextWatcher refreshes inputText and textLength after each
 * edit and reports them to the ICallBack. clearInput empties the field, which runs the same
 * watcher path. initInput must only be called after the view has been added to a parent.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.cp365.callback.ICallBack;

/**
 * Password field with a clear button. Each change is reported to the callback as
 * {number, length, EditText}, and inputText/textLength always hold the current text.
 */
public class CleanEditTextView extends LinearLayout {
	public String inputText = "";
	public int textLength;
	private final EditText editText;
	private final ImageView clearButton;

	public CleanEditTextView(Context context, final ICallBack callBack, final int number) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		editText = new EditText(context);
		// A width of 0 with weight 1 lets the EditText take whatever width the clear button
		// leaves.
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		clearButton = new ImageView(context);
		clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		// Starts hidden because the field starts empty.
		clearButton.setVisibility(GONE);
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearInput();
			}
		});
		addView(clearButton);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				inputText = s.toString();
				textLength = s.length();
				// The button is visible only while text remains, so clearing the field hides it
				// again through this same watcher.
				clearButton.setVisibility(textLength > 0 ? VISIBLE : GONE);
				// number lets one callback tell several of these fields apart.
				callBack.onCallBack(number, textLength, editText);
			}
		});
	}

	/** Called once the view sits in its container: fills the container's width as a password field. */
	public void initInput() {
		// getLayoutParams() is null until the view is added to a parent, so calling this earlier
		// throws a NullPointerException.
		getLayoutParams().width = LayoutParams.MATCH_PARENT;
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		requestLayout();
	}

	public void clearInput() {
		// Setting empty text runs afterTextChanged, so inputText, textLength and the button all
		// update, and the callback is told the length is 0.
		editText.setText("");
	}

	public void requestInputFocus() {
		editText.requestFocus();
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
	}
}
