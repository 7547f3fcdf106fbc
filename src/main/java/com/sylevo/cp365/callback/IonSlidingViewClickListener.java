package com.sylevo.cp365.callback;

/**
 * Row actions of a list with sliding rows: a tap on the row and its delete button.
 */
public interface IonSlidingViewClickListener {
    void onItemClick(int position);

    void onItemRemoved(int position);
}
