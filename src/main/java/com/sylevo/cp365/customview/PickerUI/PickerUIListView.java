/*
 * A vertical picker list that highlights the row at its middle through the adapter and snaps so
 * that row sits two rows below the top once scrolling stops or a row is tapped. onScroll records
 * the first visible row and its pixel offset in shared fields, and the idle handler reads them to
 * decide whether to snap forward. A one-shot layout listener centers the list once items are
 * known. setData swaps in a new adapter and item list.
 */
package com.sylevo.cp365.customview.PickerUI;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

public class PickerUIListView extends ListView {

	PickerUIAdapter adapter;
	PickerUIListView$PickerUIItemClickListener itemClickListener;
	List<String> items;
	private int index;
	/**
	 * Written by onScroll and read when scrolling goes idle. firstItemTop is the first child's top
	 * in pixels and turns negative as that row slides off the top.
	 */
	int firstVisibleItem;
	int firstItemTop;
	/**
	 * Set on the first global layout. Until then onScroll skips getCenterPosition, which relies on
	 * the view's width and height.
	 */
	boolean layoutDone = false;

	public PickerUIListView(Context context) {
		super(context);

		// In the layout editor a fixed demo adapter is shown and no listeners are bound.
		if (isInEditMode()) {
			initDemoAdapter(context);
		} else {
			// The items field is still null at this point, so the first-layout centering only runs
			// if setData has been called before the first layout pass.
			bindListeners(items);
		}
	}

	public PickerUIListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		if (isInEditMode()) {
			initDemoAdapter(context);
		} else {
			bindListeners(items);
		}
	}

	public PickerUIListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (isInEditMode()) {
			initDemoAdapter(context);
		} else {
			bindListeners(items);
		}
	}

	public PickerUIListView(Activity context, List<String> items) {
		super(context);
		if (isInEditMode()) {
			initDemoAdapter(context);
		} else {
			// This constructor passes its own list to bindListeners but sets no adapter, so
			// setData is still needed before any rows appear.
			bindListeners(items);
		}
	}

	/**
	 * setSelection jumps straight to the row. When animated (a user's scroll or tap), the listener
	 * is told the chosen item 200 ms later.
	 */
	final void selectPosition(final int position, boolean animated) {
		setSelection(position);
		if (animated) {
			// Handler() binds to the calling thread's Looper, so the delayed callback runs on the
			// thread that called selectPosition.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (itemClickListener != null) itemClickListener.onItemSelected(position, items.get(position));
				}
			}, 200);
		}
	}

	private void initDemoAdapter(Context context) {
		// Ten rows, "item 0" to "item 9". Row 10 / 2 = 5 is marked as center and selected.
		String[] values = new String[10];
		for (int i = 0; i < 10; i++) {
			values[i] = "item " + i;
		}
		final List<String> demoItems = Arrays.asList(values);

		final PickerUIAdapter adapter = new PickerUIAdapter(context, demoItems,
				demoItems.size() / 2, true, true);
		this.adapter = adapter;

		setAdapter(adapter);

		setSelection(demoItems.size() / 2);
	}

	private void bindListeners(final List<String> items) {

		this.items = items;

		// Runs after the first layout. With 9 items it selects row 9 / 2 = 4 without notifying the
		// listener, then unregisters itself so later layouts do not re-center.
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						layoutDone = true;

						if (PickerUIListView.this.items != null) {
							selectPosition(PickerUIListView.this.items.size() / 2, false);
						}

						// removeOnGlobalLayoutListener exists from API 16 on. Older releases only
						// have removeGlobalOnLayoutListener.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							getViewTreeObserver().removeOnGlobalLayoutListener(
									this);
						} else {
							getViewTreeObserver().removeGlobalOnLayoutListener(
									this);
						}
					}
				});

		this.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Snap only once the list has fully stopped. getCenterPosition first refreshes the
				// highlighted row.
				if (scrollState == SCROLL_STATE_IDLE) {
					getCenterPosition();

					// The top row is more than 40 px hidden, so snap forward. For example,
					// firstVisibleItem 5 with top -50 selects row 6 as top and marks row 8 as
					// center.
					if (firstItemTop < -40) {

						int index = firstVisibleItem + 1;

						adapter.setCenterPosition(index + 2); // Mark center item
						selectPosition(index, true); // Scroll
					} else {

						// The top row is mostly visible, so it stays the top row.
						selectPosition(firstVisibleItem, true); // Scroll
					}
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// getChildAt(0) is null when no rows are attached, and the offset then falls back
				// to 0.
				View c = PickerUIListView.this.getChildAt(0);
				PickerUIListView.this.firstItemTop = c == null ? 0 : c.getTop();

				PickerUIListView.this.firstVisibleItem = firstVisibleItem;

				// Keeps the highlight following the middle row while the list moves.
				if (PickerUIListView.this.layoutDone) {
					getCenterPosition();
				}
			}
		});

		this.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Tapping row 7 marks it as center and makes row 5 the top row, which keeps it in
				// the same middle slot that the +2 offset assumes. The listener is told position
				// 5.
				adapter.setCenterPosition(position); // Mark center item

				selectPosition(position - 2, true); // Scroll
			}
		});
	}

	private int lastCenter;

	public final int getCenterPosition() {

		// pointToPosition returns -1 when the middle point hits no row, and the highlight is then
		// left unchanged. lastCenter stops the adapter from being told the same row twice in a
		// row.
		int pos = this.pointToPosition(this.getWidth() / 2,
				this.getHeight() / 2); // Center of the list.
		if (pos != -1 && pos != lastCenter) {
			lastCenter = pos;
			adapter.setCenterPosition(pos); // Mark center item
		}

		// Converts the center row into the top row that would show it centered, so 7 becomes 5. A
		// missed center (-1) yields -3.
		pos = pos - 2;
		return pos;
	}

	/**
	 * Sets data.
	 * 
	 * @param items
	 *            Items to set.
	 */
	public final void setData(Context context, List<String> items, int index,
			boolean forceRefresh) {
		this.items = items;
		this.index = 0;

		// The new adapter receives index and forceRefresh. setAdapter resets the list, so
		// scrolling and centering use this adapter from here on.
		this.adapter = new PickerUIAdapter(context, items, index, forceRefresh,
				false);
		setAdapter(this.adapter);
	}

	final void setItemClickListener(PickerUIListView$PickerUIItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public final PickerUIAdapter getPickerAdapter() {
		return this.adapter;
	}
}
