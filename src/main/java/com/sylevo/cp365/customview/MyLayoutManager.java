/*
 * Sizes a RecyclerView from its items by building, measuring and recycling the view for every
 * adapter position during onMeasure. The height comes out as the sum of item heights plus vertical
 * margins when vertical, or the first item's height when horizontal, unless the parent fixes the
 * height exactly. Each item's size passes through the shared childSize array into that height
 * step.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MyLayoutManager extends LinearLayoutManager{
    private  final int[] cachedSize = new int[2] ;
    private int defaultSize = 100 ;
    private int[] childSize = new int[2] ;
    public MyLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        //初始化
        int height = 0 ;

        //确认用户所存储的模式和大小  at_most 是wrapcontent, exactly是精确的大小 , unspecify 是recyclerview自己算的。
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heighMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        //计算 item 大小， 开始
        for (int i = 0; i < getItemCount(); i++) {
            //measure 这个item
            try {
                int yPos = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
                // reflect is the same array object as childSize, so the writes below are what the
                // height step reads; if getViewForPosition throws, the previous item's size stays
                // there and is counted again.
                int[] reflect = childSize ;  //在这里的话，就会搞成一样的东东。 跟原来的数组一样了。

                View child = recycler.getViewForPosition(i);
                if (child != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Width reuses the parent's spec directly, while height follows the item's own
                    // layout height through getChildMeasureSpec.
                    child.measure(widthSpec, ViewGroup.getChildMeasureSpec(yPos, getPaddingTop() + getPaddingBottom(),
                            params.height));
                    reflect[0] = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    reflect[1] = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;

                    // Each measured view goes back to the recycler so layout can reuse it rather
                    // than leaving it detached.
                    recycler.recycleView(child);
                }

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            //设置高度：横向取第一个item的高度，纵向累加
            if(getOrientation() == HORIZONTAL){
                if(i == 0){
                    height = childSize[1];
                }
            }else{
                height += childSize[1];
            }
        }

        // Only EXACTLY replaces the item-based height: vertical items of 40 and 60 give 100, but
        // an exact spec of 300 yields 300; AT_MOST and UNSPECIFIED keep 100.
        switch(heighMode){
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            break;
            case View.MeasureSpec.UNSPECIFIED:
            break;
            case View.MeasureSpec.AT_MOST:
            break;
        }

        //自带方法
        setMeasuredDimension(widthSpec, height);
    }
}
