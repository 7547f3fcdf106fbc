/*
 * Lists MyLoveInfoData records in a RecyclerView, one row per record. Each row shows the
 * handletype, getlovenum and exchangelovenum text as given, plus a date and a time cut from
 * operationTime. onCreateViewHolder inflates the row layout and binds its views by id, and
 * onBindViewHolder fills them from the record at the position.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.MyLoveInfoData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class MyLoveInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<MyLoveInfoData> items = new ArrayList<>();
    public LayoutInflater inflater;
    Context context;
    String lastYear = "year";

    /**
     * Keeps the given list itself, not a copy; a null list makes getItemCount throw.
     */
    public MyLoveInfoAdapter(Context context, ArrayList<MyLoveInfoData> items) {
        this.items = items;
        this.context = context;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MyLoveInfoData item = items.get(position);

        viewHolder.love_type.setText(item.handletype);
        viewHolder.getlove_num.setText(item.getlovenum);
        viewHolder.exchagelove_num.setText(item.exchangelovenum);

        String date = "";
        String time = "";
        // Needs more than 16 characters, so a bare "YYYY-MM-DD hh:mm" leaves both texts empty. For
        // example, "2016-05-03 10:20:00" gives date "2016-05-03" and time "10:20".
        if (!TextUtils.isEmpty(item.operationTime) && item.operationTime.length() > 16) {
            date = item.operationTime.substring(0, 10);
            time = item.operationTime.substring(11, 16);
        }

        viewHolder.time_hour.setText(time);
        viewHolder.time_year.setText(date);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_love_listitem, parent, false);

        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {



        @Bind(R.id.my_love_listitem_year)
        TextView time_year;
        @Bind(R.id.my_love_listitem_time)
        TextView time_hour;



        @Bind(R.id.my_love_listitem_type)
        TextView love_type;
        @Bind(R.id.my_love_listitem_getnum)
        TextView getlove_num;
        @Bind(R.id.my_love_listitem_exchangenum)
        TextView exchagelove_num;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
