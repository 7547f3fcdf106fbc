/*
 * Shows the search results for one role as a list, with a drop-down RadioGroup of that role's
 * professions that filters the results. onCreate reads the role name, role id and index from the
 * arguments. onViewCreated builds the adapter and the filter buttons from the hosting
 * SearchTabActivity's role list, then starts the first load. Every reload goes through loadData,
 * which sends the current keyword, roleId, professionId and stored coordinates to the search call
 * and replaces the shared results list that the adapter reads. Reloads come from onSearch, from
 * showing the fragment, from resuming while shown, from swipe-to-refresh and from picking a
 * different profession.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.SearchData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.cp365.ui.activity.SearchTabActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Implements SearchTabActivity.SearchCallBack so the hosting activity can push a new keyword in
 * through onSearch.
 */
public class SearchDoctorFragment extends BaseFragment implements SearchTabActivity.SearchCallBack {
    @Bind(R.id.recyclerview_searchdoctor)
    RecyclerView mRecyclerView;

    @Bind(R.id.swiperefreshlayout_search)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.searchdoctor_tv_type)
    TextView tv_type;

    @Bind(R.id.searchdoctor_group_down)
    RadioGroup group;

    @Bind(R.id.searchdoctor_name)
    TextView nameTv;

    RecyclerViewUtil recyclerViewUtil;
    TzSearchDoctorAdapter adapter;
    boolean loading = true;
    /**
     * Backing list for the adapter. loadData clears and refills this same instance and then
     * notifies the adapter, so the adapter never keeps its own copy.
     */
    ArrayList<SearchData.RetListEntity> results = new ArrayList<>();


    private String roleName = "";
    private String userId = "";
    //搜索参数
    String roleId = "";
    String professionId = "";
    /**
     * Comes from the "index0" argument. On an empty response loadData shows the toast only while
     * this is "0", and otherwise sets it to "0". So with any other starting value the first empty
     * response is silent and later ones show the toast.
     */
    String index = "";
    String keyword = "";
    boolean fromStart = false;
    /**
     * Set only in onHiddenChanged. onResume reloads only when the latest show/hide change made the
     * fragment visible.
     */
    boolean shownToUser = false;

    @OnClick(R.id.searchdoctor_tv_type)
    void showDownLl() {
        if (group.getVisibility() == View.VISIBLE) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a full-width row one pixel high in the gray search color. It is called before each
     * button is added, so children alternate divider, button, starting with a divider at index 0.
     */
    private void addDividerView() {
        TextView dividerView = new TextView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = 1;
        dividerView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSearchGray));
        group.addView(dividerView, params);
    }

    @Override
    public void onSearch(final boolean fromStart, final String keywords) {
        this.keyword = keywords;
        this.fromStart = fromStart;

        loadData();
    }

    public void loadData(){

        // The dialog is closed in both the success and the error callback.
        showDialog("加载中...");

        // The location argument joins the stored "LONGTITUDE" and "LATITUDE" settings with an
        // underscore, longitude first.
        subscribeWithErrorHandler(appClient.searchMedical(userId, keyword, roleId, professionId, CaiboSetting.getStringOrNull(getActivity(), "LONGTITUDE") + "_" + CaiboSetting.getStringOrNull(getActivity(), "LATITUDE")), new Action1<SearchData>() {
            @Override
            public void call(SearchData searchData) {
                closeDialog();
                // Only code "0000" changes the list; any other code leaves the previous results on
                // screen but still stops the refresh spinner below.
                if (searchData.getCode().equals("0000")) {
                    // Results are shown only when the list is non-empty and the reported size is
                    // positive; otherwise the list is emptied.
                    if (searchData.getRetList().size() > 0 && searchData.getSize() > 0) {
                        results.clear();
                        results.addAll(searchData.getRetList());
                        adapter.notifyDataSetChanged();
                    } else {
                        if (index.equals("0")) {
                            showToast("暂无相关数据");
                        } else {
                            index = "0";
                        }
                        results.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                mSwipeRefreshLayout.setRefreshing(false);
                loading = false;
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // Lets ErrorAction do its own handling first, then resets the spinner, the flag
                // and the dialog just as the success path does.
                super.call(throwable);
                mSwipeRefreshLayout.setRefreshing(false);
                loading = false;
                closeDialog();
            }
        });

    }


    /**
     * Called when a profession is picked and when the fragment is hidden, so the drop-down does
     * not stay open.
     */
    public void hideDownGroup() {
        if (group.getVisibility() == View.VISIBLE) {
            group.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present. Role_name is matched against the activity's role list,
        // Role_id is sent as the search role, and index0 seeds index. A logged-out user searches
        // with an empty userId.
        roleName = getArguments().getString("Role_name");
        roleId = getArguments().getString("Role_id");
        index = getArguments().getString("index0");
        if (CaiboApp.getInstance().isLogin()) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userId = "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searchdoctor, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("onHiddenChanged:", roleName);
        // Each time a show/hide transaction reveals this fragment, it reloads with the current
        // filters.
        if (!hidden) {
            shownToUser = true;
            loadData();
        } else {
            shownToUser = false;
            hideDownGroup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onresume:", roleName);
        if (shownToUser) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before any loadData runs, since both result branches call
        // notifyDataSetChanged on it.
        adapter = new TzSearchDoctorAdapter();
        recyclerViewUtil = new RecyclerViewUtil(recyclerCallBack, mRecyclerView, adapter, false);
        mRecyclerView.setAdapter(adapter);

        RoleData.RoleListEntity currentEntity = null;
        // The hosting activity must be a SearchTabActivity. The last entry whose name equals
        // roleName wins. If no entry matches, currentEntity stays null and is dereferenced below
        // without a check.
        for (int i = 0; i < ((SearchTabActivity) this.getActivity()).getRoleList().size(); i++) {
            currentEntity = ((SearchTabActivity) this.getActivity()).getRoleList().get(i).getRoleName().equals(roleName) ? ((SearchTabActivity) this.getActivity()).getRoleList().get(i) : currentEntity;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // Each button row is 30dp high with one-pixel side margins.
        params.height = dip2px(30f);
        params.setMargins(1, 0, 1, 0);
        RadioButton allPartyCategoryBtn = new RadioButton(this.getActivity());
        allPartyCategoryBtn.setText("全部" + currentEntity.getRoleName());
        allPartyCategoryBtn.setTag(currentEntity.getRoleId());
        allPartyCategoryBtn.setBackgroundResource(R.drawable.search_down_drawable);
        allPartyCategoryBtn.setPadding(dip2px(10f), 0, 0, 0);
        allPartyCategoryBtn.setTextColor(getResources().getColorStateList(R.color.search_down_color));
        allPartyCategoryBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This overwrites the role id set above, so the "all" button's final tag is "". Choosing
        // it sets professionId to "" and sends an empty profession id.
        allPartyCategoryBtn.setTag("");
        addDividerView();
        group.addView(allPartyCategoryBtn, params);
        // Each profession gets its own divider and button, tagged with its professionId; the
        // listener reads that tag as the new filter.
        if (currentEntity.getProList() != null && currentEntity.getProList().size() > 0) {
            for (int i = 0; i < currentEntity.getProList().size(); i++) {
                RadioButton onePartyCategoryBtn = new RadioButton(this.getActivity());
                onePartyCategoryBtn.setText(currentEntity.getProList().get(i).getProfessionName());
                onePartyCategoryBtn.setTag(currentEntity.getProList().get(i).getProfessionId());
                onePartyCategoryBtn.setBackgroundResource(R.drawable.search_down_drawable);
                onePartyCategoryBtn.setPadding(dip2px(10f), 0, 0, 0);
                onePartyCategoryBtn.setTextColor(getResources().getColorStateList(R.color.search_down_color));
                onePartyCategoryBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                addDividerView();
                group.addView(onePartyCategoryBtn, params);
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // RadioGroup gives each RadioButton child that has no id a generated one when it
                // is added. That is why the buttons built above, though created without ids, can
                // be found by the checked id.
                RadioButton radioButton = (RadioButton) getActivity().findViewById(i);
                String radioButtonText = radioButton.getText().toString();
                tv_type.setText(radioButtonText);
                String newProfessionId = radioButton.getTag().toString();
                // The initial check of the "all" button fires this listener with tag "" while
                // professionId is still "". Nothing has changed, so no load runs here, and the
                // first load comes from the end of onViewCreated instead.
                boolean professionChanged = !newProfessionId.equals(professionId);
                professionId = newProfessionId;
                hideDownGroup();
                if (professionChanged) {
                    loadData();
                }
            }


        });
        // child 0 is the divider, child 1 the "all" button
        group.check(group.getChildAt(1).getId());
        nameTv.setText(roleName);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // First load for this view, using the arguments and the "all" filter.
        loadData();

    }

    RecyclerViewUtil.RecyclerCallBack recyclerCallBack = new  RecyclerViewUtil.RecyclerCallBack(){
        @Override
        public void onRetry() {

        }
    };



    class TzSearchDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with a null parent, so the layout_* attributes on its root are
            // not applied.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctordetails_item, null);
            TzSearchViewHolder tzSearchViewHolder = new TzSearchViewHolder(itemView);
            return tzSearchViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TzSearchViewHolder tzSearchViewHolder = (TzSearchViewHolder) holder;
            final SearchData.RetListEntity entity = results.get(position);
            // The first row hides its separator line, so only the gaps between rows show one.
            if (position == 0) {
                tzSearchViewHolder.view_item_line.setVisibility(View.GONE);
            } else {
                tzSearchViewHolder.view_item_line.setVisibility(View.VISIBLE);
            }

            tzSearchViewHolder.tv_item_name.setText(entity.getNurserName());
            tzSearchViewHolder.tv_item_type.setText(entity.getProfessionName());
            String juli;
            // Distances of 1000 or more show whole kilometres plus the tenths digit, with ".0"
            // dropped. For example, 2345 gives 2345/1000 = 2 and 2345/100 % 10 = 3, so "2.3km";
            // 3050 gives 3 and 0, so "3km".
            if (entity.getDistance() >= 1000) {
                int jiecheng = (int) entity.getDistance() / 1000;
                int parm = (int) entity.getDistance() / 100%10;
                String value = "."+parm+"km";
                if(parm==0){
                    value = "km";
                }
                juli = jiecheng +value;
            } else {
                juli = entity.getDistance() + "m";
            }
            tzSearchViewHolder.tv_item_distance.setText(juli);

            // Role "003" shows no second line. Roles "004" to "006" show sex (1 gives the first
            // label, anything else the second) followed by age. Every other role shows
            // hospital/department.
            if (entity.getRoleId().equals("003")){
                tzSearchViewHolder.tv_item_greed.setText("");
            }else if (entity.getRoleId().equals("004")||entity.getRoleId().equals("005")||entity.getRoleId().equals("006")) {
                String ssex = entity.getSex() == 1 ? "女  " : "男  ";
                String sage = entity.getAge() + "岁";
                tzSearchViewHolder.tv_item_greed.setText(ssex + sage);
            } else {
                tzSearchViewHolder.tv_item_greed.setText(entity.getHospital()+"/"+entity.getDepartment());
            }
            // The same three roles show native place and years of experience; all others show the
            // skilled-symptom text.
            if (entity.getRoleId().equals("004")||entity.getRoleId().equals("005")||entity.getRoleId().equals("006")){
                String jiaxiang = entity.getNativeplace() + "  " + entity.getExperience() + "年经验";
                tzSearchViewHolder.tv_item_desc.setText(jiaxiang);
            }else {
                tzSearchViewHolder.tv_item_desc.setText("擅长: " + entity.getSkilledSymptom());
            }


            int myValue = 0;
            // The count is answerSize plus subscribeSize, and stays 0 unless both strings are
            // non-empty.
            if (!TextUtils.isEmpty(entity.getSubscribeSize())&&!TextUtils.isEmpty(entity.getAnswerSize())){
                myValue = Integer.parseInt(entity.getAnswerSize()) + Integer.parseInt(entity.getSubscribeSize());
            }
            tzSearchViewHolder.tv_item_love.setText(String.valueOf(myValue));

            GlideUtil.loadImage(tzSearchViewHolder.itemView.getContext(),entity.getUserhead_img(),tzSearchViewHolder.img_item_head,-1);

            tzSearchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens the homepage for that user, passing the role id, the
                    // constant 1 and the raw distance as strings.
                    Intent intent = BaseHomePageActivity.createIntent(getActivity(), entity.getUserId() + "", entity.getRoleId() + "", 1, entity.getDistance() + "", "");
                    getActivity().startActivity(intent);
                }
            });
            // The distance is hidden for role "003" and shown for every other role, so recycled
            // rows get their visibility reset either way.
            if(entity.getRoleId().equals("003")){
                tzSearchViewHolder.tv_item_distance.setVisibility(View.GONE);
            }else {
                tzSearchViewHolder.tv_item_distance.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        class TzSearchViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.doctordetails_img_head)
            CircleImageView img_item_head;
            @Bind(R.id.doctordetails_tv_headzan)
            TextView tv_item_love;
            @Bind(R.id.doctordetails_tv_name)
            TextView tv_item_name;
            @Bind(R.id.doctordetails_tv_type)
            TextView tv_item_type;
            @Bind(R.id.doctordetails_tv_distance)
            TextView tv_item_distance;
            @Bind(R.id.doctordetails_tv_greed)
            TextView tv_item_greed;
            @Bind(R.id.doctordetails_tv_desc)
            TextView tv_item_desc;
            @Bind(R.id.doctordetails_view_line)
            View view_item_line;

            public TzSearchViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
