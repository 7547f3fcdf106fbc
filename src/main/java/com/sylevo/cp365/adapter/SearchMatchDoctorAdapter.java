/*
 * Shows doctor search results in a RecyclerView, one row per entry of the list passed in.
 * onCreateViewHolder inflates each row and registers the adapter itself as that row's click
 * listener. onBindViewHolder stores the row position as the view's tag, so onClick can hand that
 * position to the callback. Binding decides which views show from the entry's role code and
 * viewMode, then fills in text and loads the head image. Because rows are recycled, every bind
 * sets the visibility of each view it toggles again, rather than relying on the layout's defaults.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.caibodata.SearchMatchDoctorData.RetListEntity;
import com.sylevo.cp365.callback.RecyclerItemClickCallBack;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class SearchMatchDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


	private String searchType = "0";
	/**
	 * A viewMode of 2 hides the second distance line on role 001 rows; other values leave it
	 * shown.
	 */
	private int viewMode = 0;

	private Context context;
	/**
	 * Keeps the caller's list itself, not a copy, so getItemCount and binding read its current
	 * contents; it must not be null.
	 */
	private ArrayList<RetListEntity> doctors;
	private RecyclerItemClickCallBack clickCallback;

	public SearchMatchDoctorAdapter(Context context, String searchType, int viewMode, ArrayList<RetListEntity> doctors, RecyclerItemClickCallBack clickCallback) {
		this.context = context;
		this.searchType = searchType;
		this.doctors = doctors;
		this.clickCallback = clickCallback;
		this.viewMode = viewMode;
	}


	/**
	 * Values under 1000 print as metres. From 1000 up, the whole kilometres are followed by the
	 * hundreds digit only when that digit is non-zero, truncated rather than rounded. For example,
	 * 999 gives 999m, 3050 gives 3km and 1999 gives 1.9km.
	 */
	private static String formatDistance(int distance) {
		return distance >= 1000 ? distance / 1000 + (distance / 100 % 10 == 0 ? "km" : "." + (distance / 100 % 10) + "km") : distance + "m";
	}

	@Override
	public int getItemCount() {
		return doctors.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder rholder, int position) {
		SearchMatchDoctorAdapter$MacthDoctorViewHolder holder = (SearchMatchDoctorAdapter$MacthDoctorViewHolder) rholder;
		RetListEntity doctor = doctors.get(position);

		// This position tag is what onClick later reports to the callback.
		holder.itemView.setTag(position);
		// getRoleId must not return null, since equals is called on its result here and below.
		if (doctor.getRoleId().equals("001")) {
			holder.distanceTv.setVisibility(View.GONE);
			holder.priceTv.setVisibility(View.GONE);
			holder.loveTv.setVisibility(View.GONE);
			holder.distanceTv_Two.setVisibility(View.VISIBLE);
			holder.loveTv_Two.setVisibility(View.VISIBLE);
			holder.greedTv_Two.setVisibility(View.VISIBLE);
			holder.bottomLl.setVisibility(View.VISIBLE);
			// Overrides the VISIBLE set just above, so for role 001 viewMode alone decides this
			// line's final state.
			if (viewMode == 2) {
				holder.distanceTv_Two.setVisibility(View.GONE);
			}else {
				holder.distanceTv_Two.setVisibility(View.VISIBLE);
			}
		}
		else {
			// Role 003 keeps the second likes view and drops the distance and bottom row; any
			// other role besides 001 shows the first distance and likes views instead.
			if (doctor.getRoleId().equals("003")) {
				holder.loveTv_Two.setVisibility(View.VISIBLE);
				holder.loveTv.setVisibility(View.GONE);
				holder.distanceTv.setVisibility(View.GONE);
				holder.bottomLl.setVisibility(View.GONE);
			} else {
				holder.distanceTv.setVisibility(View.VISIBLE);
				holder.loveTv_Two.setVisibility(View.GONE);
				holder.loveTv.setVisibility(View.VISIBLE);
				holder.bottomLl.setVisibility(View.VISIBLE);
			}
			// These three views are hidden for every role except 001.
			holder.priceTv.setVisibility(View.GONE);
			holder.distanceTv_Two.setVisibility(View.GONE);
			holder.greedTv_Two.setVisibility(View.GONE);
		}

		// Roles 004, 005 and 006 replace the specialty line with a sex/age line and a native
		// place/experience line.
		if (doctor.getRoleId().equals("004") || doctor.getRoleId().equals("005") || doctor.getRoleId().equals("006")) {
			holder.greedTv.setVisibility(View.GONE);
			holder.sexTv.setVisibility(View.VISIBLE);
			holder.nativeplaceTv.setVisibility(View.VISIBLE);
			StringBuilder sexAge=new StringBuilder();
			StringBuilder localAge=new StringBuilder();
			// A sex of 0 gives the male label; an empty, null or any other value falls through to
			// the female label.
			if (!TextUtils.isEmpty(doctor.getSex()) && doctor.getSex().equals("0")){
                sexAge.append("男");
			}
			else {
                sexAge.append("女");
			}
			// An age of -1 is skipped: sex 0 with age 35 reads 男  35岁, while age -1 leaves just 男.
			if (!TextUtils.isEmpty(doctor.getAge()) && !doctor.getAge().equals("-1")){
				sexAge.append("  " + doctor.getAge() + "岁");
			}
			if (!TextUtils.isEmpty(doctor.getNativeplace())){
				localAge.append(doctor.getNativeplace());
			}
			// If native place is empty, the experience text still starts with its two leading
			// spaces.
			if (!TextUtils.isEmpty(doctor.getExperience())){
				localAge.append("  " + doctor.getExperience() + "年经验");
			}
			holder.sexTv.setText(sexAge.toString());
			holder.nativeplaceTv.setText(localAge.toString());
		} else {
			holder.greedTv.setVisibility(View.VISIBLE);
			holder.sexTv.setVisibility(View.GONE);
			holder.nativeplaceTv.setVisibility(View.GONE);
		}

		// The last row's bottom view is GONE and takes no space; other rows keep it INVISIBLE,
		// which hides it but keeps its space.
		if (position == doctors.size() - 1) {
			holder.bottomView.setVisibility(View.GONE);
		} else {
			holder.bottomView.setVisibility(View.INVISIBLE);
		}

        // 内容
		if (doctor.getRoleId().equals("002")) {
			// greedTv shows the hospital for role 002, the skilled symptoms for role 003 and the
			// department for every other role.
			holder.greedTv.setText(doctor.getHospital());
			holder.priceTv.setText("上门费" + doctor.getPrice() + "元");
		} else if (doctor.getRoleId().equals("003")) {
			holder.greedTv.setText(doctor.getSkilledSymptom());
            holder.priceTv.setText(doctor.getPrice() + "元");
		} else {
			holder.greedTv.setText(doctor.getDepartment());
			holder.priceTv.setText(doctor.getPrice() + "元");
		}

		holder.nameTv.setText("" + doctor.getNurserName());
		holder.typeTv.setText("" + doctor.getProfessionName());
		holder.loveTv.setText(doctor.getHeartNum());
		// Both distance views get the same formatted text; the visibility set above decides which
		// one is seen.
		holder.distanceTv.setText(formatDistance(doctor.getDistance()));
		holder.distanceTv_Two.setText(formatDistance(doctor.getDistance()));
		holder.greedTv_Two.setText("擅长: " + doctor.getSkilledSymptom());
		holder.loveTv_Two.setText(doctor.getHeartNum());

		// The checked view is never shown in these results.
		holder.checkedTextView.setVisibility(View.GONE);
		GlideUtil.loadImage(holder.itemView.getContext(), doctor.getUserhead_img(), holder.headImg, R.drawable.icon_head_default);
	}

	@Override
	public void onClick(View v) {
		if (clickCallback != null) {
			// The tag is the Integer position set during binding, passed on as an Object; with no
			// callback, clicks do nothing.
			clickCallback.onItemClick(v.getTag());
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_search_match_layout, parent, false);
		// One adapter instance listens to every row's root view.
		inflate.setOnClickListener(this);

		return new SearchMatchDoctorAdapter$MacthDoctorViewHolder(inflate);
	}
}
