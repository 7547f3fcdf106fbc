// Stand-in for hongyang's flowlayout library (com.zhy.view.flowlayout, not served by any registry): the tags of a TagFlowLayout, one view per item of the list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
	final List<T> datas;
	TagFlowLayout layout;

	public TagAdapter(List<T> datas) {
		this.datas = datas;
	}

	/** Obfuscated getView(FlowLayout, int, T) with its unused parameters removed. */
	public abstract View a(T t);

	/** Obfuscated notifyDataChanged: the layout rebuilds its tags, all unchecked. */
	public void c() {
		if (layout != null) {
			layout.changeAdapter();
		}
	}
}
