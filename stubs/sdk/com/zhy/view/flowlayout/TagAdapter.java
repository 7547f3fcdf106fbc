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

	/** The view of one item's tag. */
	public abstract View getView(T t);

	/** The layout rebuilds its tags, all unchecked. */
	public void notifyDataChanged() {
		if (layout != null) {
			layout.changeAdapter();
		}
	}
}
