package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

/**
 * Rows of a picker column: the items with two blank rows before and after them, so that the
 * first and last item can reach the middle of the five visible rows. Item i is row i + 2. The
 * center row is drawn in the center color.
 */
public class PickerUIAdapter extends ArrayAdapter<String> {
	static final int ROW_HEIGHT_DP = 40;
	private int centerPosition;
	boolean itemsClickable;
	int centerColor;
	int noCenterColor;

	/**
	 * position is the item shown in the middle. In edit mode (the layout preview) fixed colors are
	 * used instead of the app's color resources.
	 */
	public PickerUIAdapter(Context context, List<String> items, int position, boolean itemsClickable, boolean editMode) {
		super(context, 0, items);
		this.centerPosition = position + 2;
		this.itemsClickable = itemsClickable;
		centerColor = editMode ? Color.BLACK : context.getResources().getColor(R.color.text_center_pickerui);
		noCenterColor = editMode ? Color.GRAY : context.getResources().getColor(R.color.text_no_center_pickerui);
	}

	@Override
	public int getCount() {
		return super.getCount() + 4;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return itemsClickable && position >= 2 && position < getCount() - 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (ROW_HEIGHT_DP * getContext().getResources().getDisplayMetrics().density)));
			row.setGravity(Gravity.CENTER);
			row.setTextSize(16);
		}
		row.setText(position < 2 || position >= getCount() - 2 ? "" : getItem(position - 2));
		row.setTextColor(position == centerPosition ? centerColor : noCenterColor);
		return row;
	}

	/** Marks the row (item index + 2) in the middle of the column. */
	public void setCenterPosition(int position) {
		centerPosition = position;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		setCenterPosition(position);
	}

	public void setHighlightPosition(int position) {
		setCenterPosition(position);
	}
}
