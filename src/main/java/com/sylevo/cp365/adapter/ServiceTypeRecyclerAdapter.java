/*
 * Builds the home screen's list of service types: each row shows a type's name and, when the type
 * has doctors, a horizontal nested list of up to 30 doctor cards. The outer adapter holds the
 * context and width that the nested adapter and its holders read through back references, so card
 * width, colours and image loading all depend on the outer instance. Tapping a row goes to the
 * listener passed into the constructor. Tapping a card builds an intent from that doctor and the
 * row's item and starts an activity.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.caibodata.*;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

//主页面的类型adapter
public class ServiceTypeRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflation, colours, Glide and starting activities, including from the nested
     * adapter through its outerAdapter reference.
     */
    Context context;
    private List<VisitDoorIndexData$ServiceItem> serviceItems;
    private MyClickListener clickListener;
    /**
     * Width used to size the doctor cards; 0 leaves each card at the width from its layout file.
     */
    int width;

    /**
     * The list is held by reference here, so later changes to it reach the adapter only once it is
     * notified.
     */
    public ServiceTypeRecyclerAdapter(Context context, int width, List<VisitDoorIndexData$ServiceItem> serviceItems, MyClickListener listener) {
        this.context = context;
        this.serviceItems = serviceItems;
        this.clickListener = listener;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the constructor stores whatever it is given.
        return serviceItems.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getCode() must return non-null here, because equals is called on it.
        final VisitDoorIndexData$ServiceItem serviceItem = serviceItems.get(i);
        //只有000和002类型显示该布局
        if (serviceItem.getCode().equals("000") || serviceItem.getCode().equals("002")) {
            viewHolder.container.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the hidden case is set explicitly; otherwise a row could
            // keep the visibility left by another item.
            viewHolder.container.setVisibility(View.GONE);
        }
        // Reset first, because a recycled holder may have been hidden by the empty-list branch
        // below.
        viewHolder.doctorList.setVisibility(View.VISIBLE);
        String title = serviceItem.getName();
        viewHolder.typeName.setText(title);
        // A null or empty doctor list hides the nested list instead of attaching an adapter to it.
        if (serviceItem.getList() != null && serviceItem.getList().size() > 0) {
            // A new nested adapter and layout manager are made on every bind, so the nested list's
            // scroll position is not kept across rebinds.
            DoctorDeatilRecyclerAdapter adapter = new DoctorDeatilRecyclerAdapter(this, serviceItem.getList(), new MyClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position comes from the nested holder, and the nested list shows at most
                    // 30 cards, so it always indexes the first 30 doctors.
                    VisitDoorIndexData$DoctorInfo doctorInfo = serviceItem.getList().get(position);
                    Intent intent = BaseHomePageActivity.createIntent(context, doctorInfo.getUserId(), doctorInfo.getRoleId(), 1,doctorInfo.getDistance(),serviceItem.getService_code());
                    // The row's code goes in as the "sCode" extra, separate from the service_code
                    // passed to createIntent.
                    intent.putExtra("sCode",serviceItem.getCode());
                    context.startActivity(intent);
                }
            }, serviceItem.getCode());
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Doctor cards scroll sideways within the row.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.doctorList.setLayoutManager(manager);
            viewHolder.doctorList.setAdapter(adapter);
        } else {
            viewHolder.doctorList.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with false so the view gets the parent's layout params without
        // being attached; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitdoor_service_type, viewGroup, false);
        return new ViewHolder(view, clickListener);
    }

    /**
     * Holds one row's views; a tap anywhere on the row is forwarded to the outer adapter's
     * listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView typeName;
        RecyclerView doctorList;
        LinearLayout container;
        private MyClickListener clickListener;

        public ViewHolder(View itemView, MyClickListener clickListener) {
            super(itemView);
            typeName = (TextView) itemView.findViewById(R.id.service_type_tv_type_name);
            doctorList = (RecyclerView) itemView.findViewById(R.id.service_type_rv_selectdoctor);
            container = (LinearLayout) itemView.findViewById(R.id.item_visitdoor_ll_id);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Reports the holder's position; with a null listener, row taps do nothing.
                clickListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Adapter for one row's doctor cards; it takes its context and width from outerAdapter and its
     * click listener from that row's bind.
     */
    static class DoctorDeatilRecyclerAdapter extends RecyclerView.Adapter {
        private List<VisitDoorIndexData$DoctorInfo> doctors;
        private MyClickListener clickListener;
        final ServiceTypeRecyclerAdapter outerAdapter;
        private String serviceCode;

        public DoctorDeatilRecyclerAdapter(ServiceTypeRecyclerAdapter outerAdapter, List doctors, MyClickListener listener, String serviceCode) {
            this.outerAdapter = outerAdapter;
            this.doctors = doctors;
            this.clickListener = listener;
            this.serviceCode = serviceCode;
        }

        @Override
        public int getItemCount() {
            // Caps the list at 30 cards: 45 doctors show 30, and 12 show 12. Doctors past the 30th
            // are never bound.
            return doctors.size() < 30 ? doctors.size() : 30;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

            final DViewHolder vHolder = (DViewHolder) holder;
            VisitDoorIndexData$DoctorInfo doctor = doctors.get(i);

            //医生名字
            vHolder.doctorName.setText(doctor.getNurserName());

            // A null or empty state counts as "0", so only an explicit "1" gets the offline look.
            String state = "0";
            if (!TextUtils.isEmpty(doctor.getState())) {
                state = doctor.getState();
            }

            //是否离线，1 为离线
            if ("1".equals(state)) {
                //当前是离线
                vHolder.offlineIcon.setVisibility(View.VISIBLE);
                // Offline look: white head background, lowered alpha, and the text_all_black50
                // colour on three text views.
                vHolder.headImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                vHolder.headImage.setAlpha(50);
                vHolder.doctorType.setTextColor(outerAdapter.context.getResources().getColor(R.color.text_all_black50));
                vHolder.doctorDistance.setTextColor(outerAdapter.context.getResources().getColor(R.color.text_all_black50));
                vHolder.doctorPersons.setTextColor(outerAdapter.context.getResources().getColor(R.color.text_all_black50));
            } else {
                // Restores the values captured in the DViewHolder constructor; without this, a
                // recycled holder would keep the offline look of the doctor it last showed.
                vHolder.offlineIcon.setVisibility(View.GONE);
                vHolder.headImage.setBackgroundDrawable(vHolder.defaultHeadBackground);
                vHolder.headImage.setAlpha(255);
                vHolder.doctorType.setTextColor(vHolder.defaultTypeColors);
                vHolder.doctorDistance.setTextColor(vHolder.defaultDistanceColors);
                vHolder.doctorPersons.setTextColor(vHolder.defaultPersonsColors);
            }

            // getRoleId() must not be null. Roles 004, 005 and 006 show sex, age and years of
            // experience and hide the department; other roles put skilled symptoms in the
            // experience view instead.
            String roleID = doctor.getRoleId();
            if (roleID.equals("004") || roleID.equals("005") || roleID.equals("006")) {
                vHolder.doctorSex.setVisibility(View.VISIBLE);
                vHolder.doctorExperience.setVisibility(View.VISIBLE);
                vHolder.doctorType.setVisibility(View.GONE);

                StringBuilder sexage = new StringBuilder();
                // Only sex "0" gives 男; a null, empty or any other value gives 女.
                if (TextUtils.isEmpty(doctor.getSex()) || !doctor.getSex().equals("0"))
                    sexage.append("女");
                else
                    sexage.append("男");

                // The age follows two spaces unless it is empty or "-1": sex "0" and age "35" give
                // "男  35岁".
                if (!TextUtils.isEmpty(doctor.getAge()) && !doctor.getAge().equals("-1")) {
                    sexage.append("  " + doctor.getAge() + "岁");
                }

                vHolder.doctorSex.setText(sexage.toString());

                vHolder.doctorExperience.setText(doctor.getExperience() + "年经验");
            } else {
                vHolder.doctorSex.setVisibility(View.GONE);
                vHolder.doctorExperience.setText(doctor.getSkilledSymptom());
                vHolder.doctorType.setVisibility(View.VISIBLE);
            }

            // Department text is set for every role, even when its view is hidden.
            vHolder.doctorType.setText(doctor.getDepartment());
            // The distance gets an "m" suffix and the subscriber count the "人预约过" suffix, with no
            // formatting in between.
            vHolder.doctorDistance.setText(doctor.getDistance() + "m");
            vHolder.doctorPersons.setText(doctor.getSubscribeSize() + "人预约过");
            // Glide loads the head image on each bind and replaces whatever the recycled view
            // showed.
            Glide.with(outerAdapter.context).load(doctor.getUserhead_img()).into(vHolder.headImage);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes this adapter so the holder can reach the outer adapter's width through
            // outerAdapter.outerAdapter.
            View view = LayoutInflater.from(outerAdapter.context).inflate(R.layout.item_doctor_detail, null);
            return new DViewHolder(this, view, clickListener);
        }


        /**
         * Holds one doctor card's views and the styling the card had when inflated, which binding
         * uses to undo the offline look.
         */
        static class DViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView doctorName;
            TextView doctorType;
            TextView doctorSex;
            TextView doctorExperience;
            TextView doctorDistance;
            TextView doctorPersons;
            ImageView offlineIcon;
            CircleImageView headImage;
            private MyClickListener clickListener;
            private LinearLayout rootLayout;
            final DoctorDeatilRecyclerAdapter outerAdapter;
            Drawable defaultHeadBackground;
            ColorStateList defaultTypeColors;
            ColorStateList defaultDistanceColors;
            ColorStateList defaultPersonsColors;

            public DViewHolder(DoctorDeatilRecyclerAdapter outerAdapter,View itemView, MyClickListener clickListener) {
                super(itemView);
                this.outerAdapter = outerAdapter;
                doctorName = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctorname);
                doctorType = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctortype);
                doctorDistance = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctor_distance);
                doctorSex = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctorsex);
                doctorExperience = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctorexperice);
                doctorPersons = (TextView) itemView.findViewById(R.id.doctor_detail_tv_doctor_persons);
                offlineIcon = (ImageView) itemView.findViewById(R.id.iv_doctor_offline);
                rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
                headImage = (CircleImageView) itemView.findViewById(R.id.doctor_detail_iv_userhead);
                // Captured before any binding changes them, so they stay the layout's original
                // background and text colours.
                defaultHeadBackground = headImage.getBackground();
                defaultTypeColors = doctorType.getTextColors();
                defaultDistanceColors = doctorDistance.getTextColors();
                defaultPersonsColors = doctorPersons.getTextColors();
                //给定宽度时，条目宽度取其七分之二
                if (outerAdapter.outerAdapter.width != 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
                    // Divides before multiplying, in integers: width 1080 gives 1080 / 7 = 154,
                    // then 308, so about three and a half cards fit across.
                    params.width = outerAdapter.outerAdapter.width / 7 * 2;
                    rootLayout.setLayoutParams(params);
                }
                this.clickListener = clickListener;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is relative to the nested list, and the row's listener uses it
                    // to index that row's doctor list.
                    clickListener.onItemClick(v, getPosition());
                }
            }
        }

    }
}
