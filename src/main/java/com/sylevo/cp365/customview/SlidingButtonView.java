package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to uncover the buttons beyond its screen-wide content (the delete
 * button). On release it opens fully when dragged past half the buttons' width, otherwise it
 * closes.
 */
public class SlidingButtonView extends HorizontalScrollView {

	public interface IonSlidingButtonListener {
		void onMenuOpened(View view);

		void onSlidingStarted(SlidingButtonView view);
	}

	private IonSlidingButtonListener listener;

	public SlidingButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
		setHorizontalScrollBarEnabled(false);
	}

	public void setSlidingButtonListener(IonSlidingButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				listener.onSlidingStarted(this);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				int menuWidth = getChildAt(0).getWidth() - getWidth();
				if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
					smoothScrollTo(menuWidth, 0);
					listener.onMenuOpened(this);
				} else {
					closeMenu();
				}
				return true;
		}
		return super.onTouchEvent(event);
	}

	public void closeMenu() {
		smoothScrollTo(0, 0);
	}
}
