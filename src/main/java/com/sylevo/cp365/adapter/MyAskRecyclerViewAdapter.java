/*
 * Shows a user's asked questions in a RecyclerView, where each entry is either a date title row or
 * a question row, as its isTitle flag says. onBindViewHolder switches between the title part and
 * the content part of a single row layout. It fills the question text, department, charge and
 * time, and sets a click handler that reports the row position to an ItemClickListener. setItems
 * swaps the list and redraws every row. setItemClickListener can be called before or after rows
 * are bound, since the handler reads the listener only when clicked.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.MyAskData;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class MyAskRecyclerViewAdapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
        return items.size();
    }

    ItemClickListener itemClickListener;
    private Context context;
    private String placeholder = "";
    private List<MyAskData.ListEntity> items;

    /**
     * Stores the list itself, not a copy; a null list makes getItemCount throw.
     */
    public MyAskRecyclerViewAdapter(Context context, List<MyAskData.ListEntity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind its visible rows against the new list.
     */
    public final void setItems(List<MyAskData.ListEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.asklistitem_layout, parent, false);

        return new MyAskEntityViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyAskEntityViewHolder viewHolder = (MyAskEntityViewHolder) holder;
        MyAskData.ListEntity listEntity = items.get(position);
        // Title rows show the date header with the entry's create time and hide the question
        // content; other rows do the reverse. orderweek is hidden in both cases.
        if (!listEntity.isTitle) {
            viewHolder.orderChilditemShowtimerl.setVisibility(View.GONE);
            viewHolder.orderinfoItemLlTitle.setVisibility(View.GONE);
            viewHolder.orderdate.setVisibility(View.GONE);
            viewHolder.orderweek.setVisibility(View.GONE);
            viewHolder.item_rl.setVisibility(View.VISIBLE);

        } else {
            viewHolder.orderChilditemShowtimerl.setVisibility(View.VISIBLE);
            viewHolder.orderinfoItemLlTitle.setVisibility(View.VISIBLE);
            viewHolder.orderdate.setVisibility(View.VISIBLE);
            viewHolder.orderweek.setVisibility(View.GONE);
            viewHolder.item_rl.setVisibility(View.GONE);
            viewHolder.orderdate.setText(listEntity.getCreateTime());
        }
        // Either way the text ends with sex and age: sex 0 reads 男 and any other value reads 女. So
        // title "头痛", sex 1, age 30 gives "头痛(女，30)", and an empty title gives "【语音】(女，30)".
        if (!StringUtil.isEmpty((Object) listEntity.getTitle())) {
            viewHolder.askquestionTv.setVisibility(View.VISIBLE);
            viewHolder.askquestionTv.setText(listEntity.getTitle());
            viewHolder.askquestionTv.append("(" + (listEntity.getSex() == 0 ? "男" : "女"));
            viewHolder.askquestionTv.append("，" + listEntity.getAge() + ")");
        } else {
            viewHolder.askquestionTv.setVisibility(View.VISIBLE);
            viewHolder.askquestionTv.setText("【语音】");
            viewHolder.askquestionTv.append("(" + (listEntity.getSex() == 0 ? "男" : "女"));
            viewHolder.askquestionTv.append("，" + listEntity.getAge() + ")");
        }
        // Department, charge and modify time each show their text only when present and are hidden
        // otherwise, so a reused row never shows another entry's value in these views.
        if (!StringUtil.isEmpty((Object) listEntity.getDepartment())) {
            viewHolder.department.setText(listEntity.getDepartment());
            viewHolder.department.setVisibility(View.VISIBLE);
        } else {
            viewHolder.department.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty((Object) listEntity.getIsCharge())) {
            viewHolder.priceTv.setText(listEntity.getIsCharge());
            viewHolder.priceTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.priceTv.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty((Object) listEntity.getModifyTime())) {
            viewHolder.timeTv.setText(listEntity.getModifyTime());
            viewHolder.timeTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.timeTv.setVisibility(View.GONE);
        }
        // Any non-empty value other than "0" shows the new-answer tag. When the value is empty,
        // the tag keeps whatever visibility the reused holder last had.
        if (!StringUtil.isEmpty((Object) listEntity.getIsNewAnswer())) {
            if (listEntity.getIsNewAnswer().equals("0")) {
                viewHolder.answerTag.setVisibility(View.GONE);
            } else {
                viewHolder.answerTag.setVisibility(View.VISIBLE);
            }
        }

        // Each bind sets a new click listener in place of the old one, and it captures the
        // position bound here, so the reported position is the row's index at bind time. With no
        // listener set, clicks do nothing.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public final void setItemClickListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class MyAskEntityViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.orderdate)
        TextView orderdate;
        @Bind(R.id.orderweek)
        TextView orderweek;
        @Bind(R.id.orderinfo_item_ll_title)
        LinearLayout orderinfoItemLlTitle;
        @Bind(R.id.order_childitem_showtimerl)
        LinearLayout orderChilditemShowtimerl;
        @Bind(R.id.askquestion_tv)
        TextView askquestionTv;
        @Bind(R.id.newanswer)
        TextView newanswer;
        @Bind(R.id.department)
        TextView department;
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.time_tv)
        TextView timeTv;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;
        @Bind(R.id.askitemcontent_rl)
        RelativeLayout item_rl;
        @Bind(R.id.newanswertag)
        ImageView answerTag;

        public MyAskEntityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the index, in the adapter's list, of the clicked row.
     */
    public static interface ItemClickListener {


        public void onItemClick(int position);
    }
}
