// Stand-in for the app-local android-wheel copy (pickaddress.wheel.widget, not served by any registry): the items of a WheelView, one TextView per item showing getItemText.
package pickaddress.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
	protected final Context context;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Obfuscated set-up call whose argument was folded away (in android-wheel, setItemTextResource). Items here are
	 * plain TextViews, so there is nothing to set.
	 */
	protected void c() {
	}

	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setText(getItemText(index));
		return view;
	}

	protected abstract CharSequence getItemText(int index);

	public abstract int getItemsCount();
}
