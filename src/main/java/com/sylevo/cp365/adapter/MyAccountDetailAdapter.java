/*
 * Shows a list of account transactions in a RecyclerView, one row per entry. Each row has a
 * signed, colored amount, a source label, a month-day and an hour-minute cut from the operation
 * date, and a year header whenever the year changes. onCreateViewHolder inflates the row layout
 * into a holder whose views are bound by id, and onBindViewHolder fills that holder from the entry
 * at the given position. The header decision compares each row's year with the year of the entry
 * just before it in the list, through yearOf, so it depends on list order, not on which rows were
 * bound earlier.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.MyAccountData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class MyAccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<MyAccountData.ListEntity> items = new ArrayList<>();
    public LayoutInflater inflater;
    Context context;
    /**
     * Holds the year of the item bound most recently, whatever its position. Its starting value
     * matches no parsed year.
     */
    String lastYear = "year";

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show once rows are
     * rebound; a null list makes getItemCount throw.
     */
    public MyAccountDetailAdapter(Context context, ArrayList<MyAccountData.ListEntity> items) {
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
        MyAccountData.ListEntity item = items.get(position);

        // Only a type of exactly "1" counts as income. For example, JFNum 50 shows "+50元" in red,
        // while type "2", empty or null shows "-50元" in light green.
        if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("1")) {
            viewHolder.cashinfo_money_tv.setText("+" + item.getJFNum() + "元");
            viewHolder.cashinfo_money_tv.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            viewHolder.cashinfo_money_tv.setText("-" + item.getJFNum() + "元");
            viewHolder.cashinfo_money_tv.setTextColor(context.getResources().getColor(R.color.light_green));
        }
        viewHolder.cashinfo_moneyfrom_tv.setText(item.getTrdType());
        String date = "";
        String year = "";
        String time = "";
        // Expects "YYYY-MM-DD hh:mm..." with at least 16 characters; shorter values leave year,
        // date and time empty. Year is chars 0–4, date is 5–10 as
        // "MM-DD", and time is 11–16 as "hh:mm".
        if (!TextUtils.isEmpty(item.getOperateDate()) && item.getOperateDate().length() >= 16) {
            year = item.getOperateDate().substring(0, 4);
            date = item.getOperateDate().substring(5, 10);
            time = item.getOperateDate().substring(11, 16);
        }

        // Show the year header only when the year differs from the previous row
        String prevYear = "year";
        if (position > 0) {
            prevYear = yearOf(items.get(position - 1));
        }
        // When both dates are too short, both sides are "" and the row gets no header. A short
        // date after a dated row compares "" against, say, "2016", so the header shows with empty
        // text.
        if (!prevYear.equals(year)) {
            lastYear = year;
            viewHolder.time_year_ll.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_line.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_year_img.setVisibility(View.GONE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_year_tv.setText(lastYear);
        } else {
            viewHolder.time_year_ll.setVisibility(View.GONE);
            viewHolder.time_ll_top_year_img.setVisibility(View.GONE);
            viewHolder.time_ll_top_line.setVisibility(View.GONE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.GONE);
        }

        // Runs after the header branch and overrides its visibility choices for the first row. The
        // year layout stays visible but shows the image instead of the year text, and the top line
        // is hidden while keeping its space. Example: dates 2016-05-03, 2016-04-30 and 2015-12-31
        // give the image on row 0, no header on row 1, and a header reading 2015 on row 2.
        if (position == 0) {
            lastYear = year;
            viewHolder.time_year_ll.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.GONE);
            viewHolder.time_ll_top_line.setVisibility(View.INVISIBLE);
            viewHolder.time_ll_top_year_img.setVisibility(View.VISIBLE);

        }


        viewHolder.tv_time_month.setText(date);
        viewHolder.tv_time_hour.setText(time);

        // Tags the row's root view with its entry so code holding the view can get the entry back.
        viewHolder.itemView.setTag(items.get(position));
    }

    private static String yearOf(MyAccountData.ListEntity entry) {
        String d = entry.getOperateDate();
        return !TextUtils.isEmpty(d) && d.length() >= 16 ? d.substring(0, 4) : "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myaccount_cashinfo_item, parent, false);

        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cashifo_item_tv_time)
        TextView tv_time_month;
        @Bind(R.id.cashinfo_item_tv_hour)
        TextView tv_time_hour;
        @Bind(R.id.ll_shuxian_three)
        ImageView time_ll_top_line;
        @Bind(R.id.year_img)
        ImageView time_ll_top_year_img;
        @Bind(R.id.year_tv)
        TextView time_ll_top_year_tv;
        @Bind(R.id.time_year_ll)
        LinearLayout time_year_ll;
        @Bind(R.id.cashifo_item_money_tv)
        TextView cashinfo_money_tv;
        @Bind(R.id.cashifo_item_moneyyuan_tv)
        TextView cashinfo_moneyyuan_tv;
        @Bind(R.id.cashifo_item_moneyfrom_tv)
        TextView cashinfo_moneyfrom_tv;
        @Bind(R.id.cashifo_item_type_tv)
        TextView cashinfo_moneytype_tv;



        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
