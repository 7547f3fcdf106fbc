/*
 * Lists the current user's doctors and nurses page by page and opens a chat with the person
 * tapped. onCreate reads the user id, sets up the recycler view and adapter, and requests page 1.
 * It also wires swipe-to-refresh and the RecyclerViewUtil retry callback into loadPage. loadPage
 * replaces nurseList on a refresh or appends to it when loadingMore is set, and it records the
 * page number only on success. The inner adapter renders each entry according to its role type
 * and, on click, fetches a role-specific home page before starting NewSingleChatActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的护士
 */
public class MyNurseActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;
    MyNurseRecycleViewAdapter nurseAdapter;
    /**
     * Written only by loadPage and read by the inner adapter through the enclosing activity, so
     * the adapter has no list of its own.
     */
    List<MyDoctorListData.ListEntity> nurseList = new ArrayList<>();
    /**
     * The last page that loaded successfully. onRetry asks for the page after it, so it must
     * change only when a response succeeds.
     */
    int pageIndex = 1;
    String userId;
    /**
     * Chooses between append and replace in loadPage: it is true after onRetry and false after
     * pull-to-refresh. It starts false, so the first load replaces.
     */
    boolean loadingMore = false;
    RecyclerViewUtil recyclerViewUtil;
    RecyclerViewUtil.RecyclerCallBack recyclerCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void onRetry() {
            loadingMore = true;
            loadPage(pageIndex + 1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynurse);
        // Without an account, userId falls back to an empty string instead of null and is still
        // sent with the list request.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userId = "";
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        nurseAdapter = new MyNurseRecycleViewAdapter(this);
        // loadPage's callbacks use recyclerViewUtil, which is assigned only on the next line. This
        // relies on the response arriving after onCreate has gone on.
        loadPage(1);
        recyclerViewUtil = new RecyclerViewUtil(recyclerCallBack, includeRecyclerview, nurseAdapter, true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh clears loadingMore so that page 1 replaces the list instead of
                // being added to it.
                loadingMore = false;
                loadPage(1);
            }
        });
    }

    /**
     * Reads nurseList of the enclosing activity directly. The stored activity is used in click
     * handlers for the progress dialog, requests and starting the chat.
     */
    class MyNurseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        MyNurseActivity activity;

        MyNurseRecycleViewAdapter(MyNurseActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return nurseList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes false for attachToRoot because the RecyclerView attaches the row itself.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctordetails_item, parent, false);
            MyNurseRecycleViewHolder recycleViewHolder;
            recycleViewHolder = new MyNurseRecycleViewHolder(convertView);
            return recycleViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyNurseRecycleViewHolder recycleViewHolder = ((MyNurseRecycleViewHolder) holder);
            final MyDoctorListData.ListEntity palmsCareList = nurseList.get(position);
            recycleViewHolder.tv_item_distance.setVisibility(View.GONE);
            // The divider is hidden on the first row only. It is set back to visible on the others
            // because holders are recycled between positions.
            if (position == 0) {
                recycleViewHolder.view_item_line.setVisibility(View.GONE);
            } else {
                recycleViewHolder.view_item_line.setVisibility(View.VISIBLE);
            }
            recycleViewHolder.tv_item_name.setText(palmsCareList.getUserRealName());
            // Role types 004, 005 and 006 show personal details (sex, age, experience, native
            // place) and hide the title. Every other role shows title, department and specialty.
            if (palmsCareList.getRoleType().equals("004") || palmsCareList.getRoleType().equals("005") || palmsCareList.getRoleType().equals("006")) {
                recycleViewHolder.tv_item_type.setVisibility(View.GONE);
                // The line is set only when age, sex and experience are all non-empty. Otherwise
                // this branch clears the text.
                if (!TextUtils.isEmpty(palmsCareList.getUserAge()) && !TextUtils.isEmpty(palmsCareList.getUserSex()) && !TextUtils.isEmpty(palmsCareList.getExperienced())) {
                    // Sex "0" maps to 男 and any other non-empty value to 女. For example, sex "1",
                    // age "35" and experience "8" give 女 35岁 8年工作经验.
                    String userSex = palmsCareList.getUserSex().equals("0") ? "男 " : "女 ";
                    recycleViewHolder.tv_item_greed.setText(userSex + palmsCareList.getUserAge() + "岁 " + palmsCareList.getExperienced() + "年工作经验");
                } else {
                    recycleViewHolder.tv_item_greed.setText("");
                }
                String addr = "";
                if (!TextUtils.isEmpty(palmsCareList.getNativeplace())) {
                    // Only the text before the first hyphen is kept, so "江苏-南京" gives "江苏" and the
                    // row reads 江苏人. An empty native place leaves just 人.
                    if (palmsCareList.getNativeplace().contains("-")) {
                        addr = palmsCareList.getNativeplace().split("-")[0];
                    } else {
                        addr = palmsCareList.getNativeplace();
                    }
                }
                recycleViewHolder.tv_item_desc.setText(addr + "人");
            } else {
                recycleViewHolder.tv_item_type.setVisibility(View.VISIBLE);
                // A missing title or the literal text "null" clears the field. Otherwise the title
                // is wrapped in brackets, so 主任医师 becomes [主任医师].
                if (StringUtil.isNullOrEmpty(palmsCareList.getTitle()) || palmsCareList.getTitle().equals("null")) {
                    recycleViewHolder.tv_item_type.setText("");
                } else {
                    recycleViewHolder.tv_item_type.setText("[" + palmsCareList.getTitle() + "]");
                }
                // Both branches end up showing the department. With no hospital, a null or "null"
                // department shows empty text; with a hospital, the department is set as it is.
                if (StringUtil.isNullOrEmpty(palmsCareList.getHospital()) || palmsCareList.getHospital().equals("null")) {
                    if (palmsCareList.getDepartment() == null ||palmsCareList.getDepartment().equals("null")){
                        recycleViewHolder.tv_item_greed.setText("");
                    }else{
                        recycleViewHolder.tv_item_greed.setText(palmsCareList.getDepartment());
                    }
                } else {
                    recycleViewHolder.tv_item_greed.setText(palmsCareList.getDepartment());
                }
                recycleViewHolder.tv_item_desc.setText(palmsCareList.getGoodat());
            }
            recycleViewHolder.tv_item_love.setText(palmsCareList.getSubscribeSize());
            GlideUtil.loadImage(recycleViewHolder.itemView.getContext(), palmsCareList.getHeadpic(), recycleViewHolder.img_item_head, R.drawable.background_default_pic);
            // A new listener is set on each bind and replaces the one from the row's previous
            // item, so a click acts on the entry now shown.
            recycleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MyDoctorListData.ListEntity listItem = palmsCareList;
                    // Each request branch below dismisses this dialog in both its success and its
                    // error handler.
                    activity.showProgressDialog("请稍等。。。");
                    String roleType = listItem.getRoleType();
                    // Shadows the activity's userId field, which is why the requests below reach
                    // the current user's id through activity.userId.
                    final String userId = listItem.getUserId();
                    // the home page request depends on the role of the clicked person
                    if ("001".equals(roleType) || "004".equals(roleType) || "005".equals(roleType) || "006".equals(roleType)) {
                        // Roles 001, 004, 005 and 006 use doctorHomepageInfo, passing the current
                        // user's id first and then the clicked id, with no session id.
                        activity.subscribeWithErrorHandler(activity.appClient.doctorHomepageInfo(activity.userId, userId), new Action1() {
                            @Override
                            public void call(Object o) {
                                activity.dismissProgressDialog();
                                DoctorHomePageData doctorHomePageData = (DoctorHomePageData) o;
                                Intent intent = new Intent(activity, NewSingleChatActivity.class);
                                Nurse nurseEntity = doctorHomePageData.getData();
                                // The clicked id is written into the returned Nurse before it goes
                                // into the intent as friendInfo, so the chat screen gets both.
                                nurseEntity.setUserId(userId);
                                intent.putExtra("friendInfo", nurseEntity);
                                activity.startActivity(intent);
                            }
                        }, new ErrorAction(activity) {
                            @Override
                            public void handleError(Throwable throwable) {
                                // The shared error handling runs first, then the dialog is closed.
                                super.handleError(throwable);
                                activity.dismissProgressDialog();
                            }
                        });
                    } else {
                        if ("002".equals(roleType)) {
                            // Role 002 uses selectNurseHomePage with the clicked id first, then
                            // the current user's id, plus the session id.
                            activity.subscribeWithErrorHandler(activity.appClient.selectNurseHomePage(userId, activity.userId, CaiboApp.getInstance().getSessionId()), new Action1() {
                                @Override
                                public void call(Object o) {
                                    activity.dismissProgressDialog();
                                    DoctorHomePageData doctorHomePageData = (DoctorHomePageData) o;
                                    Intent intent = new Intent(activity, NewSingleChatActivity.class);
                                    Nurse nurseEntity = doctorHomePageData.getData();
                                    nurseEntity.setUserId(userId);
                                    intent.putExtra("friendInfo", nurseEntity);
                                    activity.startActivity(intent);
                                }
                            }, new ErrorAction(activity) {
                                @Override
                                public void handleError(Throwable throwable) {
                                    super.handleError(throwable);
                                    activity.dismissProgressDialog();
                                }
                            });
                        } else {
                            if ("003".equals(roleType)) {
                                // Role 003 uses selectNurseVOInfo with the same argument order as
                                // role 002.
                                activity.subscribeWithErrorHandler(activity.appClient.selectNurseVOInfo(userId, activity.userId, CaiboApp.getInstance().getSessionId()), new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        activity.dismissProgressDialog();
                                        DoctorHomePageData doctorHomePageData = (DoctorHomePageData) o;
                                        Intent intent = new Intent(activity, NewSingleChatActivity.class);
                                        Nurse nurseEntity = doctorHomePageData.getData();
                                        nurseEntity.setUserId(userId);
                                        intent.putExtra("friendInfo", nurseEntity);
                                        activity.startActivity(intent);
                                    }
                                }, new ErrorAction(activity) {
                                    @Override
                                    public void handleError(Throwable throwable) {
                                        super.handleError(throwable);
                                        activity.dismissProgressDialog();
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }

        /**
         * ButterKnife.bind in the constructor fills the annotated fields from the row view, so
         * they are set before onBindViewHolder uses them.
         */
        class MyNurseRecycleViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.doctordetails_view_line)
            View view_item_line;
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

            public MyNurseRecycleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Requests one page for userId. On code 0000 it stores page as pageIndex, stops the refresh
     * spinner, and replaces or appends the entries of a non-empty page. A null list changes
     * nothing else. Any other code only shows the server message and leaves pageIndex and the
     * spinner as they are. An error stops the spinner and shows the load error in the list footer.
     */
    private void loadPage(final int page) {
        subscribeWithErrorHandler(appClient.getMyDoctorList(userId, page), new Action1() {
            @Override
            public void call(Object o) {
                MyDoctorListData data = (MyDoctorListData) o;
                if (data.getCode().equals("0000")) {
                    // pageIndex moves only on success, so after a failure the next retry asks for
                    // the same page again as pageIndex + 1.
                    pageIndex = page;
                    refreshLayout.setRefreshing(false);
                    if (data.getList() != null) {
                        if (data.getList().size() > 0) {
                            // Old entries are cleared only when a non-empty page arrives, so a
                            // refresh that returns no rows leaves the previous list on screen.
                            if (!loadingMore) {
                                nurseList.clear();
                            }
                            nurseList.addAll(data.getList());
                            nurseAdapter.notifyDataSetChanged();
                        }
                        // Passes true when fewer than ten entries arrived: 7 rows give true and 10
                        // give false. An empty page also gives true.
                        recyclerViewUtil.setLoading(data.getList().size() < 10);
                    }
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                refreshLayout.setRefreshing(false);
                recyclerViewUtil.showLoadError();
            }
        });
    }
}
