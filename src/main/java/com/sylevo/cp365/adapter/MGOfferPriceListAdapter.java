/*
 * Shows a list of offers, one row per RetListEntity, with a doctor's avatar, name, price and a
 * check mark, laid out one of two ways depending on the orderType given at construction. Row
 * clicks go through the adapter itself: onCreateViewHolder registers it on each row view,
 * onBindViewHolder tags the row with its position, and onClick hands that tag to the
 * RecyclerItemClickCallBack. A tap on the avatar instead starts BaseHomePageActivity for that
 * entity's user and role ids. The holder's view fields are filled by ButterKnife through the
 * matching ViewBinder.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.OfferPriceList.RetListEntity;
import com.sylevo.cp365.callback.RecyclerItemClickCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class MGOfferPriceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    Context mContext;
    /**
     * Held as passed in, so isCheck flags the caller changes on these entities show up at the next
     * bind.
     */
    private ArrayList<RetListEntity> entities;//数据集
    private RecyclerItemClickCallBack listener;
    /**
     * Assigned only in the constructor, so every row of one adapter takes the same branch in
     * onBindViewHolder.
     */
    private String orderType = "";
    public MGOfferPriceListAdapter(String orderType, Context mContext, ArrayList<RetListEntity> entities, RecyclerItemClickCallBack listener) {
        this.mContext = mContext;
        this.entities = entities;
        this.listener = listener;
        this.orderType = orderType;
    }


    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in onBindViewHolder, so the callback gets the row's
        // position as of its last bind; with no listener the click does nothing.
        if (listener != null)
            listener.onItemClick(v.getTag());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_search_match_layout, parent, false);
        // One listener serves all rows; the tag, not the view, tells them apart.
        view.setOnClickListener(this);
        return new OfferPriceListItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int Mosition) {
        OfferPriceListItemViewHolder offerPriceListItemViewHolder = (OfferPriceListItemViewHolder) holder;
        final RetListEntity entity = entities.get(Mosition);
        offerPriceListItemViewHolder.itemView.setTag(Mosition);
        // The "003" branch shows skill, price and like count in the first set of views and hides
        // the "_two" set. Any other value hides the first skill and like views and shows sex, age,
        // origin and experience instead.
        if (orderType.equals("003")) {
            offerPriceListItemViewHolder.distanceTv.setVisibility(View.GONE);
            offerPriceListItemViewHolder.priceTv.setVisibility(View.VISIBLE);
            offerPriceListItemViewHolder.loveTv.setVisibility(View.VISIBLE);
            offerPriceListItemViewHolder.distanceTv_Two.setVisibility(View.GONE);
            offerPriceListItemViewHolder.loveTv_Two.setVisibility(View.GONE);
            offerPriceListItemViewHolder.greedTv_Two.setVisibility(View.GONE);
            // The last row drops the bottom view entirely, while other rows keep its space without
            // drawing it; with 4 entities, only position 3 is GONE.
            if (Mosition == (entities.size() - 1)) {//最后一个
                offerPriceListItemViewHolder.bottomView.setVisibility(View.GONE);
            } else {
                offerPriceListItemViewHolder.bottomView.setVisibility(View.INVISIBLE);
            }
            offerPriceListItemViewHolder.greedTv.setText(entity.getSkilledSymptom());
            // A price of 200 yields the text 报价:200元.
            offerPriceListItemViewHolder.priceTv.setText("报价:"
                    + entity.getPrice() + "元");
            // Prefixing "" turns the getter's value into a String before setText, whatever type it
            // returns.
            offerPriceListItemViewHolder.nameTv.setText(""
                    + entity.getNurserName());
            offerPriceListItemViewHolder.typeTv.setText(""
                    + entity.getProfessionName());
            offerPriceListItemViewHolder.loveTv.setText(""
                    + entity.getPrizeSize());
            offerPriceListItemViewHolder.greedTv_Two.setText("擅长: " + entity.getSkilledSymptom());
            offerPriceListItemViewHolder.loveTv_Two.setText(""
                    + entity.getPrizeSize());

            GlideUtil.loadImage(offerPriceListItemViewHolder.itemView.getContext(), entity.getUserheadImg(),
                    offerPriceListItemViewHolder.headImg,
                    R.drawable.icon_head_default);

        } else {
            GlideUtil.loadImage(offerPriceListItemViewHolder.itemView.getContext(), entity.getUserheadImg(),
                    offerPriceListItemViewHolder.headImg,
                    R.drawable.icon_head_default);

            offerPriceListItemViewHolder.nameTv.setText(""
                    + entity.getNurserName());
            offerPriceListItemViewHolder.loveTv_Two.setText(""
                    + entity.getPrizeSize());
            offerPriceListItemViewHolder.loveTv_Two.setVisibility(View.VISIBLE);
            offerPriceListItemViewHolder.loveTv.setVisibility(View.GONE);
            offerPriceListItemViewHolder.distanceTv.setVisibility(View.GONE);
            offerPriceListItemViewHolder.priceTv.setText("报价:"
                    + entity.getPrice() + "元");
            offerPriceListItemViewHolder.priceTv.setVisibility(View.VISIBLE);
            offerPriceListItemViewHolder.greedTv.setVisibility(View.GONE);
            offerPriceListItemViewHolder.sexTv.setVisibility(View.VISIBLE);
            offerPriceListItemViewHolder.nativeplaceTv.setVisibility(View.VISIBLE);

            // Only the part before the first "-" is kept, so "A-B-C" becomes "A"; a value without
            // "-" is used whole.
            String nativeplase = "";
            if (!TextUtils.isEmpty(entity.getNativeplace())) {
                nativeplase = entity.getNativeplace();
                if (nativeplase.contains("-")) {
                    nativeplase = nativeplase.split("-")[0];
                }
            }
            StringBuilder sb = new StringBuilder();
            // Only a sex of exactly "0" gives the first label; empty, null or any other value
            // gives the second.
            if (!TextUtils.isEmpty(entity.getSex()) && entity.getSex().equals("0")) {
                sb.append("男");
            } else {
                sb.append("女");
            }
            // An empty age or "-1" is left out. An age of "35" makes the line read the sex label,
            // two spaces, then 35岁.
            if (!TextUtils.isEmpty(entity.getAge()) && !entity.getAge().equals("-1")) {
                sb.append("  " + entity.getAge() + "岁");
            }

            StringBuilder sb1 = new StringBuilder();

            // Experience is appended with two leading spaces even when the origin is empty. For
            // example, origin "A-B" and experience "5" give "A  5年经验".
            if (!TextUtils.isEmpty(entity.getNativeplace())) {
                sb1.append(nativeplase);
            }
            if (!TextUtils.isEmpty(entity.getExperience())) {
                sb1.append("  " + entity.getExperience() + "年经验");
            }

            offerPriceListItemViewHolder.sexTv.setText(sb.toString());
            offerPriceListItemViewHolder.nativeplaceTv.setText(sb1.toString());
        }
        // Set in both branches on each bind, so a reused holder shows the check state of the
        // entity now bound.
        offerPriceListItemViewHolder.checkedTextView.setVisibility(View.VISIBLE);
        offerPriceListItemViewHolder.checkedTextView.setChecked(entity.isCheck);
        // A new listener is set on each bind so that it captures the entity now bound to this
        // holder. The ids are converted to strings and passed with the fixed 1.
        offerPriceListItemViewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addd = BaseHomePageActivity.createIntent(mContext, entity.getUserId() + "",
                        entity.getRoleId() + "", 1, "", "");
                mContext.startActivity(addd);
            }
        });
    }

    public class OfferPriceListItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.doctor_details_img_head)
        CircleImageView headImg;

        @Bind(R.id.doctor_details_tv_name)
        TextView nameTv;

        @Bind(R.id.doctor_details_tv_type)
        TextView typeTv;

        @Bind(R.id.doctor_details_tv_greed)
        TextView greedTv;

        @Bind(R.id.doctor_details_tv_headzan)
        TextView loveTv;

        @Bind(R.id.doctor_details_tv_price)
        TextView priceTv;

        @Bind(R.id.doctor_details_checktv)
        CheckedTextView checkedTextView;

        @Bind(R.id.doctor_details_tv_distance)
        TextView distanceTv;

        @Bind(R.id.doctor_tv_distance_two)
        TextView distanceTv_Two;
        @Bind(R.id.doctor_tv_greed_two)
        TextView greedTv_Two;
        @Bind(R.id.doctor_tv_headzan_two)
        TextView loveTv_Two;

        @Bind(R.id.bottom_view)
        TextView bottomView;

        @Bind(R.id.tv_health_pic)
        TextView tvHealthPic;

        @Bind(R.id.click_ll)
        LinearLayout bottomClick;

        @Bind(R.id.doctor_details_tv_sex)
        TextView sexTv;

        @Bind(R.id.doctor_details_tv_local)
        TextView nativeplaceTv;

        public OfferPriceListItemViewHolder(View view) {
            super(view);
            // Looks up every @Bind view in the inflated row; the fields stay null until this runs.
            ButterKnife.bind(this, view);

        }
    }
}
