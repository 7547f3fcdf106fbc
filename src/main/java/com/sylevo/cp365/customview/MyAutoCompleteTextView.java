/*
 * Keeps the end compound drawable in step with focus and text. The TextWatcher and onFocusChanged
 * both call showClearIcon, which swaps only the right-hand slot. onTouchEvent takes clearIcon
 * sitting in that slot as the shown state and consumes an ACTION_UP that lands over it; other
 * touches get normal text handling.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

/**
 * Text field with a clear icon at its end, shown while it has focus and text; tapping it empties
 * the field.
 */
public class MyAutoCompleteTextView extends AutoCompleteTextView {
	private final Drawable clearIcon;

	public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		// The bounds must be set here because setCompoundDrawables draws the drawable at the
		// bounds it is given. For example, 32 px text gives a 48 × 48 icon.
		clearIcon.setBounds(0, 0, (int) (getTextSize() * 1.5f), (int) (getTextSize() * 1.5f));
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				showClearIcon(hasFocus() && s.length() > 0);
			}
		});
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		showClearIcon(focused && length() > 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For example, with width 600, right padding 20 and a 48 px icon, a release at any x above
		// 532 clears the field. setText then fires afterTextChanged, which hides the icon.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearIcon
				&& event.getX() > getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void showClearIcon(boolean show) {
		Drawable[] drawables = getCompoundDrawables();
		setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
	}
}
