/*
 * Lists successful doctor orders in a RecyclerView and reports row taps to a supplied listener.
 * Each row is inflated from item_order_doctor_success. Its holder looks up the views once and
 * registers itself as the row's click handler. onBindViewHolder copies one SuccessData's title,
 * name, hospital, department, date, price, praise count, badge and picture into those views. A tap
 * is forwarded to MyClickListener.onItemClick together with the holder's position.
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

import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class DoctorHomeOrderSuccessAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DoctorHomeOrderSuccessData.SuccessData> items;
    /**
     * May be null, because the holder checks it before every call. Taps then do nothing.
     */
    private MyClickListener listener;

    public DoctorHomeOrderSuccessAdapter(Context context, List<DoctorHomeOrderSuccessData.SuccessData> items, MyClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_order_doctor_success, parent, false);
        return new ViewHolder(inflate, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        DoctorHomeOrderSuccessData.SuccessData data = items.get(position);
        // Stores the position on the row view as an autoboxed Integer tag, so code holding only
        // the view can read which entry it shows.
        holder.itemView.setTag(position);
        String title = data.getTitle();
        // Takes the text between the first "**" and the real name. For example, title "A**Dr. B
        // Wang" with real name "Wang" gives "Dr. B ". The title must contain the real name after
        // "**", because substring needs its end index at or past its start index.
        String substring = data.getTitle().substring(data.getTitle().indexOf("**") + 2, data.getTitle().indexOf(data.getReal_name()));
        SpannableString ss = new SpannableString(title);
        // Colours the first occurrence of that text in the title. Color.parseColor reads the eight
        // hex digits as #AARRGGBB, so the first byte is alpha. SPAN_EXCLUSIVE_INCLUSIVE extends
        // the colour to text later inserted at the span's end.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#89010101")), title.indexOf(substring), title.indexOf(substring) + substring.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//設置前景色
        viewHolder.doctorNameTv.setText(ss);
        viewHolder.realNameTv.setText(data.getReal_name());
        viewHolder.belongTv.setText(data.getHospital());
        viewHolder.goodAtTv.setText(data.getDepartment());
        // Keeps only the text before the first space of create_time, so a "day time" value shows
        // just the day part.
        viewHolder.experienceTv.setText(data.getCreate_time().split(" ")[0]);
        // 特需号 picks ic_special and 专家号 picks ic_super, and any other title_name, null included,
        // hides the badge. equals is called on the literal, so a null title_name is safe here.
        // Each branch sets visibility because rows are recycled.
        if ("特需号".equals(data.getTitle_name())){
            viewHolder.superIv.setImageResource(R.drawable.ic_special);
            viewHolder.superIv.setVisibility(View.VISIBLE);
        }else if("专家号".equals(data.getTitle_name())){
            viewHolder.superIv.setImageResource(R.drawable.ic_super);
            viewHolder.superIv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.superIv.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty((Object) data.getPrice())) {
            // Prefixed with the full-width yen sign and a space.
            viewHolder.moneyTv.setText("￥ " + data.getPrice());
            viewHolder.moneyTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moneyTv.setVisibility(View.GONE);
        }
        viewHolder.doctorNumberTv.setText(data.getPraise_size());
        // Clears the image when there is no picture URL, so a recycled row does not keep the
        // previous doctor's photo.
        if (!TextUtils.isEmpty(data.getPic())) GlideUtil.loadImage(context, data.getPic(), viewHolder.headIv);
        else viewHolder.headIv.setImageDrawable(null);
    }

    /**
     * Finds its views by id once per row and handles the row's taps itself.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyClickListener listener;
        private TextView titleTv;

        private TextView typeTv;
        TextView doctorNameTv;
        TextView realNameTv;
        TextView doctorNumberTv;
        TextView experienceTv;
        TextView belongTv;
        TextView goodAtTv;
        CircleImageView headIv;
        TextView moneyTv;
        ImageView superIv;

        public ViewHolder(View itemView, MyClickListener listener) {
            super(itemView);
            this.titleTv = (TextView) itemView.findViewById(R.id.tv_order_success_title);
            this.doctorNameTv = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            this.doctorNumberTv = (TextView) itemView.findViewById(R.id.tv_doctor_number);
            this.experienceTv = (TextView) itemView.findViewById(R.id.tv_doctor_exprience);
            this.belongTv = (TextView) itemView.findViewById(R.id.tv_doctor_belong);
            this.goodAtTv = (TextView) itemView.findViewById(R.id.tv_doctor_goodat);
            this.headIv = (CircleImageView) itemView.findViewById(R.id.iv_doctor_userhead);
            this.moneyTv = (TextView) itemView.findViewById(R.id.money_tv);
            this.realNameTv = (TextView) itemView.findViewById(R.id.tv_doctor_name_tv);
            this.typeTv = (TextView) itemView.findViewById(R.id.tv_doctor_type);
            this.superIv = (ImageView) itemView.findViewById(R.id.super_iv);
            this.listener = listener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes the tapped row view and the holder's position to the listener.
                listener.onItemClick(v, getPosition());
            }
        }
    }
}
