/*
 * Shows searched or collected doctors in a RecyclerView, one DataEntity per row.
 * onCreateViewHolder inflates a row, binds its views with ButterKnife and makes the adapter itself
 * the row's click listener. onBindViewHolder chooses which text views are visible from the
 * entity's role code and fills them. In mode "1" it also shows a check mark and opens the doctor's
 * home page from the row's bottom area. A tap on the whole row sends the position stored in the
 * row's tag to the RecyclerItemClickCallBack.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.SearchCollectionDoctorData;
import com.sylevo.cp365.callback.RecyclerItemClickCallBack;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class SearchMatchCollectDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    private Context context;
    private ArrayList<SearchCollectionDoctorData.DataEntity> doctors;
    /**
     * Compared with "1" at every bind, so changing the mode needs a rebind to take effect.
     */
    private String checkMode="0";
    //0普通 1管理
    private RecyclerItemClickCallBack itemClickCallBack;
    private int pageType = 0;


    public SearchMatchCollectDoctorAdapter(Context context,String mode,int PageType,ArrayList<SearchCollectionDoctorData.DataEntity> doctors,RecyclerItemClickCallBack itemClickCallBack){
        this.context = context;
        this.checkMode = mode;
        this.doctors=doctors;
        this.itemClickCallBack = itemClickCallBack;
        this.pageType = PageType;
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MacthDoctorViewHolder viewHolder = (MacthDoctorViewHolder) holder;
        final SearchCollectionDoctorData.DataEntity entity = doctors.get(position);
        viewHolder.itemView.setTag(position);



        // Role "001" shows the second-line skills and praise views and hides the first-line
        // praise. Every other role shows the reverse. Distance and price stay hidden in both
        // branches. The role code must be non-null.
        if(entity.getRoleCode().equals("001")){
            viewHolder.distanceTv.setVisibility(View.GONE);
            viewHolder.priceTv.setVisibility(View.GONE);
            viewHolder.loveTv.setVisibility(View.GONE);
            viewHolder.distanceTv_Two.setVisibility(View.GONE);
            viewHolder.loveTv_Two.setVisibility(View.VISIBLE);
            viewHolder.greedTv_Two.setVisibility(View.VISIBLE);
        }else{
            viewHolder.distanceTv.setVisibility(View.GONE);
            viewHolder.priceTv.setVisibility(View.GONE);
            viewHolder.loveTv.setVisibility(View.VISIBLE);
            viewHolder.distanceTv_Two.setVisibility(View.GONE);
            viewHolder.loveTv_Two.setVisibility(View.GONE);
            viewHolder.greedTv_Two.setVisibility(View.GONE);

        }

        if(entity.getRoleCode().equals("002")){
            viewHolder.greedTv.setText(entity.getHospitalName());
            viewHolder.priceTv.setText("上门费"+entity.getPrice()+"元");
        }else if(entity.getRoleCode().equals("003")){
            viewHolder.greedTv.setText(entity.getSkilledSymptom());//擅长
            viewHolder.priceTv.setText(entity.getPrice()+"元");
        }else{
            viewHolder.greedTv.setText(entity.getDepartmentsName());
            viewHolder.priceTv.setText(entity.getPrice()+"元");
        }

        // These run for every role, so greedTv ends up with the first department name and priceTv
        // with the price plus "元". String concatenation turns non-String values into their text
        // form.
        viewHolder.nameTv.setText(""+entity.getUserRealName());
        viewHolder.typeTv.setText(entity.getTitle());
        viewHolder.greedTv.setText(""+entity.getFirstDepartName());
        viewHolder.loveTv.setText(""+entity.getPraiseSize());//点赞数
        viewHolder.priceTv.setText(entity.getPrice()+"元");//价格
        viewHolder.distanceTv.setVisibility(View.GONE);//距离
        viewHolder.greedTv_Two.setText("擅长: "+entity.getSkilledSymptom());//擅长
        viewHolder.loveTv_Two.setText(""+entity.getPraiseSize());//点赞数

        // In management mode the check mark reflects entity.isCheck. Tapping the bottom area opens
        // the home page with the doctor id and role code, plus 0 and two empty strings for the
        // remaining arguments.
        if(checkMode.equals("1")){
            viewHolder.checkedTextView.setChecked(entity.isCheck);
            viewHolder.checkedTextView.setVisibility(View.VISIBLE);
            viewHolder.bottomClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = BaseHomePageActivity.createIntent(viewHolder.itemView.getContext(),entity.getDoctorId()+"",entity.getRoleCode(),0,"","");
                    viewHolder.itemView.getContext().startActivity(intent);

                }
            });
        }else{
            // Hides the check mark and clears listeners, so a row recycled from management mode
            // loses its click handlers.
            viewHolder.checkedTextView.setVisibility(View.GONE);
            viewHolder.greedTv.setOnClickListener(null);
            viewHolder.bottomClick.setOnClickListener(null);
            viewHolder.bottomClick.setOnClickListener(null);
        }
        // Loads the head image and falls back to the default head drawable.
        GlideUtil.loadImage(viewHolder.itemView.getContext(),entity.getOverallHeadImg(),viewHolder.headImg, R.drawable.icon_head_default);
    }

    /**
     * One handler serves every row. The row is identified by the Integer position set as its tag
     * in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        if(null != itemClickCallBack){
            itemClickCallBack.onItemClick(v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_search_match_layout,parent,false);
        // Attached once per created view. The tag is refreshed at each bind, so clicks report the
        // current position.
        v.setOnClickListener(this);
        MacthDoctorViewHolder viewHolder = new MacthDoctorViewHolder(v);
        return viewHolder;
    }

    public class MacthDoctorViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.doctor_details_img_head)
        com.sylevo.cp365.customview.CircleImageView headImg;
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
        @Bind(R.id.click_ll)
        LinearLayout bottomClick;

        public MacthDoctorViewHolder(View v){
            super(v);
            // Binding happens in the constructor, so all fields are set before the first
            // onBindViewHolder.
            ButterKnife.bind(this,v);
        }
    }
}
