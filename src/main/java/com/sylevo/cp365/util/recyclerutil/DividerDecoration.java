package com.sylevo.cp365.util.recyclerutil;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given height in dp below each item of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int gapPx;
    private boolean gapAboveFirst;

    public DividerDecoration(Context context, int heightDp) {
        gapPx = Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Also leaves the gap above the first item, so every item sits between two gaps.
     */
    public void configure() {
        gapAboveFirst = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = gapPx;
        if (gapAboveFirst && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = gapPx;
        }
    }
}
