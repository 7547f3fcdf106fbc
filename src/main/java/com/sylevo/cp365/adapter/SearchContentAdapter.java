/*
 * Shows each hospital entry's name as one text line in a ListView-style BaseAdapter. getView
 * inflates a row only when no recycled view is supplied and keeps the looked-up TextView in a
 * holder stored as the row's tag. Later calls reuse that holder and only reset the text. Items are
 * identified by their position.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class SearchContentAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, so a caller that changes it must call notifyDataSetChanged.
     */
    ArrayList<HospitalGHSjData.DataEntity> entities;

    public SearchContentAdapter(Context c,ArrayList<HospitalGHSjData.DataEntity> data){
        this.entities=data;
        this.context=c;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentViewHolder holder;
        // Inflation and findViewById run once per new row. Recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            holder = new ContentViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.search_hospital_rv_item, null);
            holder.textView=(TextView)convertView.findViewById(R.id.search_tv_item);
            convertView.setTag(holder);
        } else {
            holder = (ContentViewHolder) convertView.getTag();
        }

        // Set on every call, so a reused row never keeps an old name.
        holder.textView.setText(entities.get(position).getName());

        return convertView;
    }


    private class ContentViewHolder{
        TextView textView;
    }
}
