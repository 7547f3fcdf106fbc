package com.sylevo.cp365.sortlistview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the sorted list. Each row is a vertical LinearLayout: the letter heading (shown on the
 * first row of its letter) and then the name.
 */
public class SortAdapter extends BaseAdapter {
	private final Context context;
	private final List<SortModel> list;

	public SortAdapter(Context context, List<SortModel> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			TextView letter = new TextView(context);
			letter.setBackgroundColor(Color.parseColor("#EEEEEE"));
			letter.setPadding(padding, padding / 2, padding, padding / 2);
			row.addView(letter);
			TextView name = new TextView(context);
			name.setTextSize(16);
			name.setPadding(padding, padding, padding, padding);
			row.addView(name);
		}
		SortModel model = list.get(position);
		TextView letter = (TextView) row.getChildAt(0);
		letter.setText(model.getSortLetters());
		letter.setVisibility(position == getPositionForSection(model.getSortLetters().charAt(0)) ? View.VISIBLE : View.GONE);
		((TextView) row.getChildAt(1)).setText(model.getName());
		return row;
	}

	/** Position of the first row whose letter is section, or -1 when there is none. */
	public int getPositionForSection(int section) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getSortLetters().charAt(0) == section) return i;
		}
		return -1;
	}
}
