/*
 * Lists search history strings, each with its own delete icon. Tapping a row or its delete icon
 * hands that row's string to the optional HistoryCallback. The callback, not this adapter, decides
 * what happens next. Rows are recycled through a holder kept in the view tag. The list can be
 * swapped with setHistory.
 */
package com.sylevo.cp365.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {

    ArrayList<String> history;

    HistoryCallback callback;
    public SearchHistoryAdapter(ArrayList<String> data){
        history=data;
    }

    /**
     * Returns the live list, not a copy, so changes through it affect what the adapter shows.
     */
    public final ArrayList<String> getHistory() {
        return this.history;
    }

    public final void setCallback(HistoryCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the list but does not refresh the view. The caller must notify the adapter
     * afterwards.
     */
    public final void setHistory(ArrayList<String> history) {
        this.history = history;
    }



    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        if (convertView == null) {
            holder = new HistoryViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.search_hospital_item, null);
            holder.contentTv=(TextView)convertView.findViewById(R.id.historyitem_tv_content);
            holder.deleteImg=(ImageView)convertView.findViewById(R.id.historyitem_img_delete);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        holder.contentTv.setText(history.get(position));
        // Fresh listeners are attached on every bind, so a recycled row acts on its current
        // position. The string is looked up again when the click happens.
        convertView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // With no callback set, clicks on the row and on its icon do nothing.
                if(callback!=null){
                    callback.onHistoryClick(history.get(position));
                }
            }});
        holder.deleteImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onHistoryDelete(history.get(position));
                }
            }});

        return convertView;
    }

    private static class HistoryViewHolder{
        TextView contentTv;
        ImageView deleteImg;
    }


    /**
     * onHistoryClick gets a tapped entry and onHistoryDelete gets the entry whose delete icon was
     * tapped.
     */
    public interface HistoryCallback{
        void onHistoryClick(String content);
        void onHistoryDelete(String content);
    }

}
