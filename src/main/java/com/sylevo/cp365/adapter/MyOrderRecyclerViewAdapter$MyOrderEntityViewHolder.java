/*
 * Holds the views of one order-list row so the adapter can fill them without repeated lookups.
 * Each annotated field names the layout id it is bound to, and the constructor fills all of them
 * when the holder is created.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.orderinfo_item_ll_title)
        LinearLayout orderinfoItemLlTitle;
        @Bind(R.id.order_childitem_showtimerl)
        LinearLayout orderChilditemShowtimerl;
        @Bind(R.id.orderdate)
        TextView     orderdate;
        @Bind(R.id.orderweek)
        TextView     orderweek;
        @Bind(R.id.ordername_tv)
        TextView     ordernameTv;
        @Bind(R.id.orderstatustop_tv)
        TextView     orderstatustopTv;
        @Bind(R.id.price_tv)
        TextView     priceTv;
        @Bind(R.id.itemdata_tv)
        TextView     itemdataTv;
        @Bind(R.id.orderstatusbottom_tv)
        TextView     orderstatusbottomTv;
        @Bind(R.id.doctorinfo_tv)
        TextView     doctorinfoTv;
        @Bind(R.id.ordercontent)
        LinearLayout orderContent_ll;
        @Bind(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @Bind(R.id.tv_remakeappoint)
        TextView     tv_remakeappoint;
        @Bind(R.id.id_leftprice)
        TextView     id_leftprice;
        @Bind(R.id.tv_baojia)
        TextView     tv_baojia;
        @Bind(R.id.item_ordernum)
        TextView     tv_ordernum;
        @Bind(R.id.order_toubao_iv)
        ImageView    iv_toubao;
        /**
         * Owning adapter, set once in the constructor.
         */
        final MyOrderRecyclerViewAdapter adapter;

        public MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder(MyOrderRecyclerViewAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // This call must come after super(itemView). It fills every @Bind field from itemView
            // and throws if the row layout lacks any bound id, which is why onBindViewHolder can
            // use the fields without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
