/*
 * Supplies the rows of the age picker. Each position maps linearly onto an integer, starting at
 * minValue and advancing by step. getView shows that value as text in a number_picker_item row.
 * Recycled rows keep their holder in the view tag.
 */
package com.sylevo.cp365.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class PatientInformationSetActivity$DataAdapter extends BaseAdapter
{
    private int minValue;
    private int maxValue;
    private int count;
    private int step;
    final PatientInformationSetActivity activity;

    public PatientInformationSetActivity$DataAdapter(PatientInformationSetActivity activity)
    {
        this.activity = activity;
        minValue=1;
        maxValue=121;
        step=1;
        // With min 1, max 121 and step 1 the count is |121 - 1| / 1 = 120, so positions 0 to 119
        // exist and maxValue itself is never shown.
        count = (Math.abs(maxValue - minValue) / Math.abs(step));
    }

    public int getCount()
    {
        return count;
    }

    public Object getItem(int position)
    {
        // Position 0 gives 1 and position 119 gives 120; the value is boxed so getView can call
        // toString on it.
        return Integer.valueOf(minValue + position * step);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Only a new row is inflated and given a holder; a recycled row already carries its holder
        // in the tag, so the cast below works on both paths.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.number_picker_item, parent, false);
            PatientInformationSetActivity$NumberPickerItem newItem = new PatientInformationSetActivity$NumberPickerItem(activity);
            newItem.title = ((TextView)convertView.findViewById(R.id.title));
            newItem.icon = ((ImageView)convertView.findViewById(R.id.icon));
            convertView.setTag(newItem);
        }
        PatientInformationSetActivity$NumberPickerItem holder = (PatientInformationSetActivity$NumberPickerItem)convertView.getTag();
        String text = getItem(position).toString();
        holder.title.setText(text);
        return convertView;
    }
}
