/*
 * Grid adapter for the hot services. It reads the fragment's hotServices on every call instead of
 * keeping its own copy, and shows at most six entries. It colours the entry at the fragment's
 * selectedHotIndex as selected, so the fragment must call notifyDataSetChanged after changing
 * either the list or the index.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.*;
import com.sylevo.o2o.mingyi_guahao.demander.R;

class VisitDoorFragment$MyHotServiceAdapter extends BaseAdapter
{

    final VisitDoorFragment fragment;

    VisitDoorFragment$MyHotServiceAdapter(VisitDoorFragment visitdoorfragment)
    {
        fragment = visitdoorfragment;
    }

    @Override
    public int getCount()
    {
        int i;
        // With 9 hot services the grid shows the first 6, with 4 it shows all 4, and with none it
        // is empty.
        if (fragment.hotServices.size() <= 6)
        {
            i = fragment.hotServices.size();
        } else
        {
            i = 6;
        }
        return i;
    }

    @Override
    public Object getItem(int i)
    {
        return fragment.hotServices.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        VisitDoorFragment$MyHotServiceAdapter$HotServiceHolder hotserviceholder;
        // A null view means there is no cell to recycle, so one is inflated and its holder stored
        // as the tag. Otherwise the tag holds the holder set here earlier.
        if (view == null)
        {
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_visit_door, null);
            hotserviceholder = new VisitDoorFragment$MyHotServiceAdapter$HotServiceHolder(this);
            hotserviceholder.nameText = (TextView)view.findViewById(R.id.item_visitdoor_tv_disease_name);
            hotserviceholder.rootLayout = (LinearLayout)view.findViewById(R.id.item_visitdoor_ll_rootview);
            view.setTag(hotserviceholder);
        } else
        {
            hotserviceholder = (VisitDoorFragment$MyHotServiceAdapter$HotServiceHolder)view.getTag();
        }
        // The selected cell gets a green background with white text, and every other cell the
        // reverse. Both branches set colours because a recycled cell may still carry the selected
        // ones. With selectedHotIndex at -1, no cell matches.
        if (i == fragment.selectedHotIndex)
        {
            hotserviceholder.rootLayout.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.text_all_green));
            hotserviceholder.nameText.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_all_white));
        } else
        {
            hotserviceholder.rootLayout.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.text_all_white));
            hotserviceholder.nameText.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_all_green));
        }
        VisitDoorIndexData$HotService hotservice = fragment.hotServices.get(i);
        hotserviceholder.nameText.setText(hotservice.getName());
        return view;
    }

}
