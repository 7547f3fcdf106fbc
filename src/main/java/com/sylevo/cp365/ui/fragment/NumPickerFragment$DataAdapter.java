/*
 * Supplies the picker list with numbers starting at min and spaced by step. Each row is inflated
 * once and then reused, and shows its number as text. The fragment passed in provides the activity
 * whose inflater builds new rows.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NumPickerFragment$DataAdapter extends BaseAdapter {
    final NumPickerFragment fragment;
    private int min;
    private int max;
    private int step;
    private int count;

    public NumPickerFragment$DataAdapter(NumPickerFragment fragment, int min, int max, int plus) {
        this.fragment = fragment;
        this.min = min;
        this.max = max;
        step = plus;
        // A step of 0 gives an empty list, which also avoids dividing by zero. Otherwise (1, 121,
        // 1) gives (121 - 1) / 1 = 120 items, 1 through 120, so max itself is left out.
        if (plus != 0) {
            count = (max - min) / Math.abs(plus);
        } else {
            count = 0;
        }
    }


    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The step keeps its sign here but is taken as absolute in the count, so position 0 is
        // always min; with min 1 and step 1, position 28 gives 29.
        return min + step * (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NumPickerFragment$NumberPickerItem item;
        // A new row looks up its views once and caches them in its tag. A recycled row reads them
        // back from the tag, so only the text changes.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.number_picker_item, null);
            item = new NumPickerFragment$NumberPickerItem(fragment);
            item.title = (TextView) convertView.findViewById(R.id.title);
            item.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(item);
        } else {
            item = (NumPickerFragment$NumberPickerItem) convertView.getTag();
        }

        item.title.setText(getItem(position).toString());

        return convertView;
    }
}
