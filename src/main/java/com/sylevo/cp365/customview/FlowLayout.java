/*
 * Measures every child with its margins, then a flow pass computes the height the rows need.
 * Layout runs the same pass with the final width and places each child, so rows break at the same
 * points when measuring and when placing, as long as the widths match. Children must have
 * MarginLayoutParams, which the generate and check overrides supply.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next child does not fit.
 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// With no width limit, MAX_VALUE keeps every child on a single row.
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec);
		int height = flow(width - getPaddingLeft() - getPaddingRight(), false) + getPaddingTop() + getPaddingBottom();
		// The width takes what the parent offers; the height is the rows' total, bounded by the
		// height spec.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void measureChild(View child, int widthMeasureSpec, int heightMeasureSpec) {
		// measureChildren calls this for each child, so each child's margins are taken out of the
		// space it may use.
		measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		flow(r - l - getPaddingLeft() - getPaddingRight(), true);
	}

	/** Walks the rows within maxWidth, placing the children when layout is set; returns the rows' height. */
	private int flow(int maxWidth, boolean layout) {
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// GONE children take no space and never start a row.
			if (child.getVisibility() == GONE) continue;
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// The x > 0 test lets a child wider than the row sit alone on its own row instead of
			// leaving an empty row. Example: with maxWidth 300 and widths 120, 120 and 120, the
			// third child starts at x 240, and since 360 > 300 it moves to a new row at y equal to
			// the first row's height.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			if (layout) {
				int left = getPaddingLeft() + x + lp.leftMargin, top = getPaddingTop() + y + lp.topMargin;
				child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			}
			x += w;
			rowHeight = Math.max(rowHeight, h);
		}
		// Adds the last row's height; with no visible children the result is 0.
		return y + rowHeight;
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
		// When a child arrives with params of another type, ViewGroup converts them through
		// generateLayoutParams(LayoutParams), which keeps the cast in flow from failing.
		return p instanceof MarginLayoutParams;
	}
}
