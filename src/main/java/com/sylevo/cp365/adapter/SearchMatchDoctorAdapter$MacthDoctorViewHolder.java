/*
 * Holds the views of one doctor search result row so SearchMatchDoctorAdapter can fill them
 * without repeated lookups. The constructor hands the row to ButterKnife, which assigns every
 * @Bind field from the matching id. A missing or mistyped view therefore fails when the holder is
 * created, not during binding.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchMatchDoctorAdapter$MacthDoctorViewHolder extends RecyclerView.ViewHolder {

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
    @Bind(R.id.doctor_details_tv_sex)
    TextView sexTv;
    @Bind(R.id.doctor_details_tv_local)
    TextView nativeplaceTv;

    /**
     * A second set of distance, specialty and likes views; the adapter shows these instead of, or
     * beside, the first set depending on the doctor's role code.
     */
    @Bind(R.id.doctor_tv_distance_two)
    TextView distanceTv_Two;
    @Bind(R.id.doctor_tv_greed_two)
    TextView greedTv_Two;
    @Bind(R.id.doctor_tv_headzan_two)
    TextView loveTv_Two;

    @Bind(R.id.bottom_view)
    TextView bottomView;
    @Bind(R.id.click_ll)
    LinearLayout bottomClick;
    @Bind(R.id.doctor_details_ll_middle_bottom)
    LinearLayout bottomLl;

    public SearchMatchDoctorAdapter$MacthDoctorViewHolder(View itemView) {
        super(itemView);
        // Runs after super so itemView is already set; the fields are package-private so the
        // binder in this package can assign them.
        ButterKnife.bind(this, itemView);
    }
}
