package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * For lists nested in a scrolling parent. Measured there with an unspecified height, the
 * auto-measuring LinearLayoutManager lays out and measures every item, so the list takes its full
 * height and the parent does the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

	public FullyLinearLayoutManager(Context context) {
		super(context);
	}
}
