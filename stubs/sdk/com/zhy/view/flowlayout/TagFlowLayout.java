// Stand-in for hongyang's flowlayout library (com.zhy.view.flowlayout, not served by any registry): lays the adapter's tags out in rows; a tap toggles the tag's checked state and tells the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends ViewGroup {
	public interface OnTagClickListener {
		boolean onTagClick(int position);
	}

	private TagAdapter adapter;
	private OnTagClickListener onTagClickListener;

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(TagAdapter adapter) {
		this.adapter = adapter;
		adapter.layout = this;
		changeAdapter();
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		onTagClickListener = listener;
	}

	@SuppressWarnings("unchecked")
	void changeAdapter() {
		removeAllViews();
		for (int i = 0; i < adapter.datas.size(); i++) {
			View tag = adapter.getView(adapter.datas.get(i));
			LayoutParams params = tag.getLayoutParams();
			final TagView container = new TagView(getContext());
			tag.setDuplicateParentStateEnabled(true);
			container.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			final int position = i;
			container.setOnClickListener(v -> {
				// Every tap toggles the tag, with no cap on how many are checked, unlike the
				// library's TagFlowLayout, which can limit the checked count with
				// setMaxSelectCount.
				container.toggle();
				if (onTagClickListener != null) {
					onTagClickListener.onTagClick(position);
				}
			});
			addView(container, params);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
		}
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(place(width, false), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		place(r - l, true);
	}

	/** Puts the children in rows no wider than width (placing them when layout is true); returns the height used. */
	private int place(int width, boolean layout) {
		int left = getPaddingLeft();
		int right = width - getPaddingRight();
		int x = left;
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int w = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
			if (x > left && x + w > right) {
				x = left;
				y += rowHeight;
				rowHeight = 0;
			}
			if (layout) {
				child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
			}
			x += w;
			rowHeight = Math.max(rowHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
		}
		return y + rowHeight + getPaddingBottom();
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}
}
