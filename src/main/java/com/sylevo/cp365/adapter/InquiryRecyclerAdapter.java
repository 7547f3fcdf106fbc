/*
 * Builds a vertical list of service departments, each row showing a department title and, when the
 * department has doctors, a horizontal strip of doctor cards. The outer adapter inflates one row
 * per ServiceItem. On each bind it builds a fresh inner DoctorDeatilRecyclerAdapter over that
 * item's doctor list, which binds each doctor's name, profession, answer count, avatar and an
 * online or offline look. Tapping a doctor card starts BaseHomePageActivity for that doctor's user
 * and role ids. Tapping a department row reports its position to the MyClickListener given to the
 * constructor.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Color;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.OnlineOrderIndexData.DoctorInfo;
import com.sylevo.cp365.caibodata.OnlineOrderIndexData.ServiceItem;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class InquiryRecyclerAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Width passed in by the caller and read only by the inner card holders to size each card; 0
     * leaves the card width from the layout.
     */
    int screenWidth;
    /**
     * The list is held as given, not copied, so getItemCount and binding see later changes the
     * caller makes to the same list.
     */
    private List<ServiceItem> serviceItems;
    private MyClickListener listener;

    public InquiryRecyclerAdapter(Context context, int screenWidth, List<ServiceItem> serviceItems, MyClickListener listener) {
        this.context = context;
        this.serviceItems = serviceItems;
        this.listener = listener;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getItemCount() {
        return serviceItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching it, so it gets the
        // RecyclerView's layout params while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitdoor_service_type, viewGroup, false);
        // Every row holder shares the outer listener, which receives department row clicks only,
        // never doctor card clicks.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final ServiceItem item = serviceItems.get(i);
        // Visibility is reset first because the else branch below hides the strip, and a recycled
        // holder would otherwise keep it hidden for an item that does have doctors.
        holder.typeList.setVisibility(View.VISIBLE);
        String title = item.getDepartName();
        holder.nameTv.setText(title);
        // A title equal to this one literal gets the recommend_orange colour and the type image.
        // Every other title gets the normal text colour and has the image removed, so each branch
        // undoes what the other sets on a reused holder.
        if (title.equals("恒和名医")) {
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.recommend_orange));
            holder.typeImg.setVisibility(View.VISIBLE);
        } else {
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.text_all_black87));
            holder.typeImg.setVisibility(View.GONE);
        }
        // The strip is shown only for a non-empty doctor list; a null or empty list hides it.
        if (item.getDepartmentsList() != null && item.getDepartmentsList().size() > 0) {
            // A new adapter and layout manager are created on every bind, so a recycled row never
            // keeps the previous item's doctors. The click callback picks the doctor at the
            // clicked position from this same item's list, captured here.
            DoctorDeatilRecyclerAdapter typeAdapter = new DoctorDeatilRecyclerAdapter(item.getDepartmentsList(), new MyClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    DoctorInfo data = item.getDepartmentsList().get(postion);
                    // The fixed 2 and the two empty strings are passed as given; the offer list
                    // opens the same activity with 1 instead.
                    Intent addd = BaseHomePageActivity.createIntent(context, data.getUserId(), data.getRoleId(), 2, "", "");
                    context.startActivity(addd);
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Horizontal orientation makes the doctors scroll sideways inside the vertically
            // scrolling outer list.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.typeList.setLayoutManager(manager);
            holder.typeList.setAdapter(typeAdapter);
        } else {
            holder.typeList.setVisibility(View.GONE);
        }

    }

    /**
     * Holds one department row's title, doctor strip and type image, and forwards clicks on the
     * whole row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameTv;
        RecyclerView typeList;
        ImageView typeImg;

        private MyClickListener listener;

        public ViewHolder(View itemView, MyClickListener listener) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.service_type_tv_type_name);
            typeList = (RecyclerView) itemView.findViewById(R.id.service_type_rv_selectdoctor);
            typeImg = (ImageView) itemView.findViewById(R.id.service_type_tv_type_img);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getPosition gives this row's position in the outer list at click time; with no
            // listener the click is ignored.
            if (listener != null)
                listener.onItemClick(view, getPosition());
        }
    }

    /**
     * Binds one department's doctors as cards; being an inner class lets it read the outer context
     * and screenWidth.
     */
    class DoctorDeatilRecyclerAdapter extends RecyclerView.Adapter {

        private List<DoctorInfo> doctors;
        private MyClickListener listener;

        public DoctorDeatilRecyclerAdapter(List doctors, MyClickListener listener) {
            this.doctors = doctors;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_detail2, null);
            return new DViewHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            DViewHolder holder = (DViewHolder) viewHolder;
            DoctorInfo data = doctors.get(i);
            // With no answer count, the text in the view is cleared.
            if (!TextUtils.isEmpty(data.getAnswerSize()))
                holder.answerTv.setText(data.getAnswerSize() + "回答");
            else
                holder.answerTv.setText("");

            // A missing or empty state counts as "0", so only a state of exactly "1" selects the
            // offline look below.
            String isOffline = "0";
            if (!TextUtils.isEmpty(data.getState()))
                isOffline = data.getState();

            // The else branch restores the inflated look, so a reused holder drops the offline
            // styling for a later online doctor.
            if ("1".equals(isOffline)) {
                holder.offlineImg.setVisibility(View.VISIBLE);
                // A white background and an alpha of 50 out of 255 fade the avatar, and the three
                // texts switch to the half-black colour.
                holder.headImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.headImg.setAlpha(50);
                holder.professionTv.setTextColor(context.getResources().getColor(R.color.text_all_black50));
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.text_all_black50));
                holder.answerTv.setTextColor(context.getResources().getColor(R.color.text_all_black50));
            } else {
                holder.offlineImg.setVisibility(View.GONE);
                holder.headImg.setBackgroundDrawable(holder.defaultHeadBg);
                holder.headImg.setAlpha(255);
                holder.professionTv.setTextColor(holder.defaultProfessionColor);
                holder.nameTv.setTextColor(holder.defaultNameColor);
                holder.answerTv.setTextColor(holder.defaultAnswerColor);
            }

            // Name, profession and avatar are set on every bind, whatever the state.
            holder.nameTv.setText(data.getNurserName());
            holder.professionTv.setText(data.getProfessionName());
            // The avatar URL is loaded through GlideUtil, with icon_head_default as the drawable
            // argument.
            GlideUtil.loadImage(context, data.getUserhead_img(), holder.headImg, R.drawable.icon_head_default);
        }

        @Override
        public int getItemCount() {
            return doctors.size();
        }

        class DViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView nameTv;
            TextView professionTv;
            TextView answerTv;
            CircleImageView headImg;
            ImageView offlineImg;
            /**
             * The inflated colours and avatar background are captured once per holder, before any
             * binding, so the online branch can restore them after the offline branch has changed
             * them.
             */
            ColorStateList defaultNameColor;
            ColorStateList defaultProfessionColor;
            ColorStateList defaultAnswerColor;
            Drawable defaultHeadBg;
            private LinearLayout rootLayout;

            private MyClickListener listener;

            public DViewHolder(View itemView, MyClickListener listener) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctorname);
                professionTv = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctortype);
                answerTv = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctor_answers);
                headImg = (CircleImageView) itemView.findViewById(R.id.doctor_detail_iv_userhead);
                offlineImg = (ImageView) itemView.findViewById(R.id.iv_doctor_offline);
                rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
                defaultNameColor = nameTv.getTextColors();
                defaultProfessionColor = professionTv.getTextColors();
                defaultAnswerColor = answerTv.getTextColors();
                defaultHeadBg = headImg.getBackground();
                this.listener = listener;


                // With a non-zero width, each card's root gets two sevenths of it by integer
                // division. For example, 1080 gives 1080 / 7 = 154, times 2 = 308, so about three
                // and a half cards fit across. A width of 0 keeps the layout's own width.
                if (screenWidth != 0) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();//取控件当前的布局参数
                    param.width = screenWidth / 7 * 2;
                    rootLayout.setLayoutParams(param);
                }
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Reports the card's position within this doctor list, which the outer bind uses
                // to pick the DoctorInfo to open.
                if (listener != null)
                    listener.onItemClick(view, getPosition());
            }
        }
    }
}
