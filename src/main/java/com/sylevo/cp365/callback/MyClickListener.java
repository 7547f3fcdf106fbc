package com.sylevo.cp365.callback;

import android.view.View;

/**
 * Click on a list row. Adapters call onItemClick; implementors override it or onClickItem.
 */
public interface MyClickListener {

    default void onItemClick(View view, int position) {
        onClickItem(view, position);
    }

    default void onClickItem(View view, int position) {
    }
}
