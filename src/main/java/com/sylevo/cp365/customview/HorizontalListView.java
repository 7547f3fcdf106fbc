/*
 * Creates one child per adapter item when the adapter is set, and measures each at its natural
 * width. The first child's width becomes itemWidth, and every child gets a slot of that width.
 * Layout offsets the row so that a scrollX of i * itemWidth centres item i. A GestureDetector
 * drags and flings within 0 to maxScroll. When a drag ends, or a fling or snap animation ends,
 * snap moves the nearest item to the centre, and select then reports the change to both kinds of
 * listener. A setSelection made before the first measure is deferred until onLayout.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Horizontal picker list. Items sit side by side with equal width; the one scrolled to the middle
 * becomes selected once scrolling stops, snapping into place.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	/**
	 * The older listener form: onlistStart receives the view being deselected, and onItemSelected
	 * receives the new view, its adapter item and its position.
	 */
	public interface OnItemSelect {
		void onItemSelected(View view, Object tag, int position);

		void onlistStart(View oldView);
	}

	/**
	 * Both listener kinds may be set at once, and each one hears every selection change.
	 */
	public interface OnItemSelectListener {
		void onItemSelected(View v, int position);

		void onItemUnSelected(View v);
	}

	private ListAdapter adapter;
	private final Scroller scroller;
	private final GestureDetector detector;
	private int itemWidth;
	/**
	 * -1 means nothing is selected; it is reset whenever the adapter changes.
	 */
	private int selected = -1;
	/**
	 * Holds a position requested before itemWidth was known; -1 when there is none.
	 */
	private int pendingSelection = -1;
	private OnItemSelect onItemSelect;
	private OnItemSelectListener onItemSelectListener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops any fling or snap in progress so the finger takes over.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Clamped to the range 0 to maxScroll, so the first and last items can be centred
				// but never scrolled past.
				scrollTo(Math.max(0, Math.min(maxScroll(), getScrollX() + (int) distanceX)), 0);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The velocity is negated because a leftward swipe has negative velocity but must
				// move toward a higher scrollX.
				scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
				invalidate();
				return true;
			}
		});
	}

	public void setDataAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		removeAllViewsInLayout();
		// Every item's view is created up front with a null convertView, so no views are reused.
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			// Missing params default to wrap width and full height; true skips a layout request
			// for each child, and the single requestLayout below covers them all.
			addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
		}
		// The old index would point into the new children, so it is cleared and the next selection
		// is reported afresh.
		selected = -1;
		requestLayout();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	public void setOnItemSelectedListener(OnItemSelect onItemSelect) {
		this.onItemSelect = onItemSelect;
	}

	public void setOnItemSelectedListener(OnItemSelectListener onItemSelectListener) {
		this.onItemSelectListener = onItemSelectListener;
	}

	@Override
	public View getSelectedView() {
		return selected < 0 ? null : getChildAt(selected);
	}

	@Override
	public int getSelectedItemPosition() {
		return selected;
	}

	@Override
	public void setSelection(int position) {
		// Out-of-range positions are ignored.
		if (position < 0 || position >= getChildCount()) return;
		// Before the first measure itemWidth is 0, so the position is stored and applied from
		// onLayout.
		if (itemWidth == 0) {
			pendingSelection = position;
			return;
		}
		scroller.forceFinished(true);
		scrollTo(position * itemWidth, 0);
		select(position);
	}

	private int maxScroll() {
		// Scrolling by (count - 1) slots centres the last item; the result is 0 with zero or one
		// child.
		return Math.max(0, (getChildCount() - 1) * itemWidth);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each child is measured with unlimited width, so it takes its natural width.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		// Only the first child's width is read, and every item is placed in a slot of that width
		// whatever its own width.
		itemWidth = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
		// The height is exact under an EXACTLY spec; otherwise it is the tallest child's height.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Item i is centred when the view is scrolled by i item widths.
		int start = (getWidth() - itemWidth) / 2;
		// Example: with a width of 500 and an itemWidth of 100, start is 200, so item 2 spans 400
		// to 500 and is centred when scrollX is 200.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(start + i * itemWidth, 0, start + (i + 1) * itemWidth, child.getMeasuredHeight());
		}
		// A selection deferred by setSelection is applied now that itemWidth is known; it is
		// cleared first so setSelection cannot store it again.
		if (pendingSelection >= 0 && itemWidth > 0) {
			int position = pendingSelection;
			pendingSelection = -1;
			setSelection(position);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		int action = event.getActionMasked();
		// After a plain drag the scroller is idle when the finger lifts, so snap runs now. After a
		// fling it is still running, and computeScroll snaps when the fling ends.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			snap();
		}
		// The event is always consumed, so the rest of the gesture keeps arriving here.
		return true;
	}

	@Override
	public void computeScroll() {
		// Advances a running fling or snap. When it ends, snap either starts a final short scroll
		// or, if already aligned, selects the item.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			if (scroller.isFinished()) {
				snap();
			} else {
				// postInvalidate keeps the view redrawing, and so keeps this method running, until
				// the animation ends.
				postInvalidate();
			}
		}
	}

	/** Scrolls the nearest item to the middle, and selects it once it is there. */
	private void snap() {
		if (itemWidth == 0) return;
		// Example: with an itemWidth of 100, a scrollX of 240 gives 2.4, so position is 2 and dx
		// is -40. The snap scroll ends at 200, where the next snap finds dx 0 and selects item 2.
		int position = Math.round(getScrollX() / (float) itemWidth);
		int dx = position * itemWidth - getScrollX();
		if (dx != 0) {
			scroller.startScroll(getScrollX(), 0, dx, 0);
			invalidate();
		} else {
			select(position);
		}
	}

	private void select(int position) {
		// Selecting the current position again notifies no one.
		if (position == selected) return;
		View old = getSelectedView();
		if (old != null) {
			// The old view hears of its deselection before the new item is selected.
			if (onItemSelect != null) onItemSelect.onlistStart(old);
			if (onItemSelectListener != null) onItemSelectListener.onItemUnSelected(old);
		}
		selected = position;
		// adapter.getItem supplies the tag passed to OnItemSelect.
		if (onItemSelect != null) onItemSelect.onItemSelected(getSelectedView(), adapter.getItem(position), position);
		if (onItemSelectListener != null) onItemSelectListener.onItemSelected(getSelectedView(), position);
	}
}
