// Stand-in for hongyang's flowlayout library (com.zhy.view.flowlayout, not served by any registry): the checkable frame around one tag; the tag shares its state, so a state_checked selector shows the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {
	private static final int[] CHECK_STATE = {android.R.attr.state_checked};
	private boolean checked;

	public TagView(Context context) {
		super(context);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		int[] states = super.onCreateDrawableState(extraSpace + 1);
		if (checked) {
			mergeDrawableStates(states, CHECK_STATE);
		}
		return states;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		refreshDrawableState();
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
