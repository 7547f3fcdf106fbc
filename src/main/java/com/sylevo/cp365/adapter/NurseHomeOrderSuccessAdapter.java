/*
 * Shows a list of successful orders as RecyclerView rows, one SuccessData per row.
 * onCreateViewHolder inflates a row and builds a ViewHolder that finds its views and forwards row
 * clicks to the shared MyClickListener. onBindViewHolder fills the row's views from the item at
 * that position. Part of the title is drawn in a different colour. Views that depend on optional
 * fields are hidden or cleared whenever those fields are empty, so a recycled row never keeps the
 * previous item's content.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData.SuccessData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class NurseHomeOrderSuccessAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and passed to GlideUtil for image loading.
     */
    private Context context;
    private MyClickListener clickListener;
    /**
     * Kept by reference, so a caller that changes this list must notify the adapter itself.
     */
    private List<SuccessData> items;

    public NurseHomeOrderSuccessAdapter(Context context, List<SuccessData> items, MyClickListener clickListener){
        this.context=context;
        this.items=items;
        this.clickListener=clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_order_doctor_success,parent,false);
        ViewHolder viewHolder = new ViewHolder(v,clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SuccessData data = items.get(position);
        // Records the bound position on the row view.
        viewHolder.itemView.setTag(position);
        String topStr = data.getTitle();
        // Takes the text between the first "**" and the first occurrence of the real name. For
        // example, title "ab**123XY" with real name "XY" gives start 2+2=4 and end 7, so "123".
        // The title must contain the real name after "**", or substring throws.
        String orderNum = data.getTitle().substring(data.getTitle().indexOf("**")+2,data.getTitle().indexOf(data.getReal_name()));
        SpannableString spannableString = new SpannableString(topStr);
        // Colours the first occurrence of that text using the alpha-prefixed #AARRGGBB form.
        // Because the span is EXCLUSIVE_INCLUSIVE, text inserted at its end would also take the
        // colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#89010101")), topStr.indexOf(orderNum), topStr.indexOf(orderNum) + orderNum.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.doctorNameTv.setText(spannableString);
        viewHolder.nameTv.setText(data.getReal_name());
        viewHolder.belongTv.setText(data.getService_name());
        viewHolder.goodAtTv.setText("擅长 "+data.getSkilled());//擅长
        viewHolder.typeTv.setText(data.getTitle_name());
        // Keeps only the part of the create time before the first space, so "x y" shows as "x".
        viewHolder.experienceTv.setText(data.getCreate_time().split(" ")[0]);
        // The price row is removed from layout when the price is empty, so a recycled row never
        // shows a stale price.
        if(!StringUtil.isEmpty((Object) data.getPrice())){
            viewHolder.moneyTv.setText("￥ "+data.getPrice());//费用
            viewHolder.moneyTv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.moneyTv.setVisibility(View.GONE);
        }
        // The image is hidden for every item in this list.
        viewHolder.superImg.setVisibility(View.GONE);
        viewHolder.doctorNumberTv.setText(data.getPraise_size());//点赞数
        // Without a picture the image is cleared rather than left alone, so a recycled row never
        // shows another order's head image.
        if(!TextUtils.isEmpty(data.getPic()))
            GlideUtil.loadImage(context,data.getPic(),viewHolder.headImg);
        else
            viewHolder.headImg.setImageDrawable(null);

    }

    /**
     * Finds each row view once at creation and reports clicks on the whole row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MyClickListener listener;

        TextView doctorNumberTv;
        TextView doctorNameTv;
        TextView experienceTv;
        TextView belongTv;
        TextView goodAtTv;
        TextView moneyTv;
        TextView nameTv;
        TextView typeTv;
        CircleImageView headImg;
        ImageView superImg;
        private TextView titleTv;

        public ViewHolder(View itemView, MyClickListener listener) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.tv_order_success_title);
            doctorNameTv = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            doctorNumberTv = (TextView) itemView.findViewById(R.id.tv_doctor_number);
            experienceTv = (TextView) itemView.findViewById(R.id.tv_doctor_exprience);
            belongTv = (TextView) itemView.findViewById(R.id.tv_doctor_belong);
            goodAtTv = (TextView) itemView.findViewById(R.id.tv_doctor_goodat);
            headImg = (CircleImageView) itemView.findViewById(R.id.iv_doctor_userhead);
            superImg = (ImageView) itemView.findViewById(R.id.super_iv);
            moneyTv = (TextView) itemView.findViewById(R.id.money_tv);
            nameTv = (TextView) itemView.findViewById(R.id.tv_doctor_name_tv);
            typeTv = (TextView) itemView.findViewById(R.id.tv_doctor_type);

            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener was given. The reported position is read at
            // click time, not at bind time.
            if(listener!=null){
                listener.onItemClick(v, getPosition());
            }
        }
    }

}
