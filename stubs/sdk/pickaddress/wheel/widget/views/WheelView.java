// Stand-in for the app-local android-wheel copy (pickaddress.wheel.widget, not served by any registry): shows up to five items of its adapter around the current one (selected); tapping an item makes it current.
package pickaddress.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends LinearLayout {
	private static final int VISIBLE_ITEMS = 5;
	private AbstractWheelTextAdapter adapter;
	private int currentItem;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		setCurrentItem(0);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		currentItem = index;
		removeAllViews();
		int first = Math.max(0, index - VISIBLE_ITEMS / 2);
		int last = Math.min(adapter.getItemsCount(), first + VISIBLE_ITEMS);
		for (int i = first; i < last; i++) {
			View item = adapter.getItem(i, null, this);
			item.setSelected(i == index);
			final int position = i;
			item.setOnClickListener(v -> setCurrentItem(position));
			addView(item);
		}
	}
}
