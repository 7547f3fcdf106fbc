/*
 * Vertical letter index built from the sort letters in the data. setData builds the letters,
 * onDraw paints them in equal cells with the chosen one highlighted, and onTouchEvent maps the
 * touch height to a cell. When the cell changes, the letter goes to the listener and the text
 * view. setTextView must be called before any touch arrives.
 */
package com.sylevo.cp365.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.TreeSet;

/**
 * Letter index down the side of the sorted list: the letters of the data, A to Z then "#".
 * Touching or dragging over a letter reports it and shows it in the text view.
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private String[] letters = {};
	private int chosen = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView textView;
	private OnTouchingLetterChangedListener listener;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setData(List<SortModel> models) {
		TreeSet<String> found = new TreeSet<>();
		for (SortModel model : models) {
			found.add(model.getSortLetters());
		}
		boolean other = found.remove("#");
		// The array has one slot more than the set when "#" was present; toArray puts null after
		// the sorted letters, and the next line overwrites it. Example: {"#", "A", "B"} gives A,
		// B, #.
		letters = found.toArray(new String[found.size() + (other ? 1 : 0)]);
		if (other) letters[letters.length - 1] = "#";
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (letters.length == 0) return;
		// Each letter gets an equal share of the height. Adding a third of the text size to the
		// cell centre places the baseline so the glyph sits roughly centred.
		float cell = getHeight() / (float) letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == chosen ? Color.BLUE : Color.DKGRAY);
			canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (letters.length == 0) return false;
		// Example: with a height of 520 and 26 letters, y = 110 gives 110/520*26 = 5.5, so index
		// 5. Drags above or below the view clamp to the first or last letter.
		int index = Math.max(0, Math.min(letters.length - 1, (int) (event.getY() / getHeight() * letters.length)));
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			textView.setVisibility(INVISIBLE);
		} else if (index != chosen) {
			chosen = index;
			if (listener != null) listener.onTouchingLetterChanged(letters[index]);
			textView.setText(letters[index]);
			textView.setVisibility(VISIBLE);
		}
		invalidate();
		return true;
	}
}
