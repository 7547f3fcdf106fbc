package com.sylevo.cp365.callback;

/**
 * Click on a list row; the argument is the row's tag, usually its data item.
 */
public interface RecyclerItemClickCallBack {
    void onItemClick(Object item);
}
