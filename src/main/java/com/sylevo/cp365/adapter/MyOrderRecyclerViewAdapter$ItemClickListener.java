/*
 * Callback the adapter calls with a tapped order row's position.
 */
package com.sylevo.cp365.adapter;

// 注册一个接口 暴露给外部去实现点击事件
public interface MyOrderRecyclerViewAdapter$ItemClickListener {
    void onItemClick(int position);
}
