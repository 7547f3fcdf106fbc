/*
 * Fills the dialog's grid with the fixed RELATIONS labels, one cell each. It highlights the cell
 * whose position equals the fragment's selectedIndex, and each cell's listener updates that index
 * when tapped.
 */
package com.sylevo.cp365.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class GridDialogFragment$MyRelationAdapter2 extends BaseAdapter{

    final GridDialogFragment fragment;

    GridDialogFragment$MyRelationAdapter2(GridDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return GridDialogFragment.RELATIONS.length;
    }

    /**
     * getItem and getItemId return null and 0 for every position; cells read their text from
     * RELATIONS by position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridDialogFragment$MyRelationAdapter2$ViewHolder holder;
        // New cells are inflated with the parent for layout parameters but not attached, and their
        // holder is kept in the tag; reused cells take the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.relationitem_layout, parent, false);
            holder = new GridDialogFragment$MyRelationAdapter2$ViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.relation_tv);
            convertView.setTag(holder);

        } else {
            holder = (GridDialogFragment$MyRelationAdapter2$ViewHolder) convertView.getTag();
        }
        // Both branches set the style because a reused cell may carry the other state. With
        // selectedIndex 2, only the "妈妈" cell turns green, and every other cell goes grey.
        if (position == fragment.selectedIndex) {
            holder.label.setBackgroundResource(R.drawable.patientrelation_sel);
            holder.label.setTextColor(fragment.getActivity().getResources().getColor(R.color.light_green));
        } else {
            holder.label.setBackgroundResource(R.drawable.patientrelation_normal);
            holder.label.setTextColor(fragment.getActivity().getResources().getColor(R.color.grey_text));
        }
        holder.label.setText(GridDialogFragment.RELATIONS[position]);
        holder.label.setOnClickListener(new GridDialogFragment$MyRelationAdapter2$1(this, position));
        return convertView;
    }
}
