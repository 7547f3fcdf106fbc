/*
 * Shows a registration screen whose single list starts with a header, which holds a service-entry
 * list and a success count, followed by paged success-case rows. onCreate reads the role and title
 * codes from the launch intent, wires both adapters and the refresh and retry callbacks, and then
 * calls loadData for the first page. Each loadData sends two requests. The service entries replace
 * the header list, and a page of success cases either replaces the rows on a refresh or is
 * appended on a load-more. The refreshing and loadingMore flags, pageOffset and loadGeneration are
 * shared by these callbacks and decide how a response is applied.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.DoctorHomeOrderSuccessAdapter;
import com.sylevo.cp365.adapter.HeaderViewRecyclerAdapter;
import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RegisterWithDiagnosisActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView rvOrderSuccess;

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    private HomePageListData.PageItem pageItem;

    private View header;

    private RecyclerView headerRecyclerView;

    TextView successNumberText;

    /**
     * The empty defaults stay when the intent lacks the matching extra. mRoleCode is sent to
     * getItem, and mTitleCode goes to the booking screens as professionCode.
     */
    private String mTargetUserId = "";
    String mTitleCode = "";
    private String mRoleCode = "";

    MyRecyclerViewAdapter adapter;
    DoctorHomeOrderSuccessAdapter successAdapter;

    List<ServiceItemData.ServiceItem> serviceItems;
    List<DoctorHomeOrderSuccessData.SuccessData> successItems;

    /**
     * A refresh asks for 3 rows and each later page asks for 10. pageOffset is the start index of
     * the next page to request.
     */
    final int initialPageSize = 3;
    private final int pageSize = 10;
    int pageOffset = 0;

    RecyclerViewUtil loadMoreUtil;

    /**
     * Starts true so the load from onCreate is handled as a refresh. loadGeneration counts
     * refreshes so that stale next-page responses can be dropped.
     */
    boolean refreshing = true;
    boolean loadingMore = false;
    private boolean firstLoad = true;
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("名医挂号");

        rvOrderSuccess.setLayoutManager(new LinearLayoutManager(this));
        header = LayoutInflater.from(this).inflate(R.layout.head_view_register_expert, rvOrderSuccess, false);
        successNumberText = (TextView) header.findViewById(R.id.tv_success_number);
        headerRecyclerView = (RecyclerView) header.findViewById(R.id.homepage_rv_type);

        Intent intent = getIntent();
        // role_code is read after item, so when both extras are present the explicit role_code
        // wins over the item's role code.
        if (intent.hasExtra("item")) {
            pageItem = (HomePageListData.PageItem) intent.getSerializableExtra("item");
            mRoleCode = pageItem.getRole_code();
        }
        if (intent.hasExtra("doctor_userid")) {
            mTargetUserId = intent.getStringExtra("doctor_userid");
        }
        if (intent.hasExtra("title_code")) {
            mTitleCode = intent.getStringExtra("title_code");
        }
        if (intent.hasExtra("role_code")) {
            mRoleCode = intent.getStringExtra("role_code");
        }

        // Only for launches through a guahao scheme URI, the toolbar back arrow finishes this
        // screen and opens MainActivity. finish() does not end the method, so startActivity still
        // runs.
        if (intent.getScheme() != null && intent.getScheme().equals("guahao") && getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!RegisterWithDiagnosisActivity.this.isFinishing()) {
                        finish();
                    }
                    startActivity(new Intent(RegisterWithDiagnosisActivity.this, MainActivity.class));
                }
            });
        }

        serviceItems = new ArrayList<>();
        successItems = new ArrayList<>();

        RecyclerView.LayoutManager mLayoutManager = new FullyLinearLayoutManager(this);

        headerRecyclerView.setHasFixedSize(true);
        headerRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new MyRecyclerViewAdapter(RegisterWithDiagnosisActivity.this,
                serviceItems, new MyClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores clicks while no service entries are loaded.
                if (serviceItems == null || serviceItems.size() <= 0) return;
                ServiceItemData.ServiceItem item = serviceItems.get(position);

                String userStatus = "-1";
                if (CaiboApp.getInstance().getCurrentAccount() != null) {
                    userStatus = CaiboApp.getInstance().getCurrentAccount().userStatus;
                }

                Intent intent = null;
                // Only codes 001 and 004 have a target screen. Any other code leaves intent null,
                // and the click is ignored.
                if (item.getCode().equals("001")) {
                    intent = new Intent(RegisterWithDiagnosisActivity.this, AppointmentRegistrationActivity.class);
                } else if (item.getCode().equals("004")) {
                    intent = new Intent(RegisterWithDiagnosisActivity.this, AppointmentRegistrationGreenActivity.class);
                }
                if (intent == null) return;

                intent.putExtra("role_code", "003");
                intent.putExtra("service_code", item.getCode());
                intent.putExtra("role_name", "");
                intent.putExtra("type", item.getCode());
                intent.putExtra("service_a_code", "");
                intent.putExtra("h5_url", item.getH5_introduction());
                intent.putExtra("title", item.getName());
                intent.putExtra("targetUserId", "");
                intent.putExtra("professionCode", mTitleCode);

                // With no current account userStatus stays -1, which sends the user to
                // LoginActivity with none of the extras above.
                if (userStatus.equals("-1")) {//未登录
                    intent = new Intent(RegisterWithDiagnosisActivity.this, LoginActivity.class);
                } else {
                    if (item.getCode().equals("001")) {
                        intent = new Intent(RegisterWithDiagnosisActivity.this, AppointmentRegistrationActivity.class);
                    } else if (item.getCode().equals("004")) {
                        intent = new Intent(RegisterWithDiagnosisActivity.this, AppointmentRegistrationGreenActivity.class);
                    }

                    // The return above ensures the code is 001 or 004 here, so intent is non-null
                    // when the extras are added.
                    intent.putExtra("role_code", "003");
                    intent.putExtra("service_code", item.getCode());
                    intent.putExtra("role_name", "");
                    intent.putExtra("type", item.getCode());
                    intent.putExtra("service_a_code", "");
                    intent.putExtra("h5_url", item.getH5_introduction());
                    intent.putExtra("title", item.getName());
                    intent.putExtra("targetUserId", "");
                    intent.putExtra("professionCode", mTitleCode);
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        headerRecyclerView.setAdapter(adapter);

        successAdapter = new DoctorHomeOrderSuccessAdapter(this, successItems, new MyClickListener() {
            // position counts the header row, so row 1 maps to successItems index 0.
            @Override
            public void onItemClick(View view, int position) {
                // 第一项是头部
                DoctorHomeOrderSuccessData.SuccessData data = successItems.get(position - 1);
                Intent intent = BaseHomePageActivity.createIntent(RegisterWithDiagnosisActivity.this, data.getUser_id() + "", data.getRole_code() + "",
                        0, data.getDistance() + "", "");
                startActivity(intent);
            }
        });

        // Wraps the success adapter so the header view sits before the success rows in
        // rvOrderSuccess.
        HeaderViewRecyclerAdapter mHeaderViewRecyclerAdapter = new HeaderViewRecyclerAdapter(successAdapter);
        mHeaderViewRecyclerAdapter.addHeader(header);
        rvOrderSuccess.setAdapter(mHeaderViewRecyclerAdapter);

        loadMoreUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onRetry() {
                // Retry asks for the next 10 rows from pageOffset. refreshing is not set, so
                // loadData treats this call as a load-more unless a refresh is still pending.
                loadingMore = true;
                loadData(pageOffset + "", pageSize + "");
            }
        }, rvOrderSuccess, mHeaderViewRecyclerAdapter, true);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from index 0 with the small first page, whose response clears
                // and replaces the rows.
                refreshing = true;
                loadData("0", initialPageSize + "");
            }
        });

        loadData("0", initialPageSize + "");


    }

    /**
     * Sends both requests for one page, with start and limit passed as strings. The progress
     * dialog is shown only on the first call. Copying refreshing into isRefresh fixes how this
     * call's response is applied, even if the flag changes before the response arrives.
     */
    final void loadData(final String start, final String limit) {
        if (firstLoad) {
            showProgressDialog(getResources().getString(R.string.inloading));
            firstLoad = false;
        }
        final boolean isRefresh = refreshing;
        if (isRefresh) {
            // Each refresh bumps the generation. A next-page request sent before it keeps the
            // older number, and its response is skipped in the loadingMore branch.
            loadGeneration++;
        }
        final int generation = loadGeneration;

        subscribeWithErrorHandler(appClient.getItem(mRoleCode, ""), new Action1<ServiceItemData>() {
            @Override
            public void call(ServiceItemData serviceItemData) {
                // The header list is replaced on every call, load-more included. The adapter holds
                // this same list, so notifyDataSetChanged is enough to redraw it.
                serviceItems.clear();
                serviceItems.addAll(serviceItemData.getData());
                adapter.notifyDataSetChanged();

            }
        }, new ErrorAction(this) {

            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });

        subscribeWithErrorHandler(appClient.newHomePage(start, limit), new Action1<DoctorHomeOrderSuccessData>() {
            @Override
            public void call(DoctorHomeOrderSuccessData data) {
                boolean loadMore = true;
                // The dialog is dismissed before the null check. When data is null, nothing else
                // in this callback runs.
                dismissProgressDialog();
                final DoctorHomeOrderSuccessData.DoctorOrderSuccess successOrder = data.getData();
                if (successOrder == null) {
                    return;
                }

                successOrder.getItem();
                String service_done_num = successOrder.getNumber();
                successNumberText.setText(service_done_num);

                if (isRefresh) {
                    successItems.clear();
                    successItems.addAll(successOrder.getSucc_list());
                    successAdapter.notifyDataSetChanged();
                    // After a refresh the next page starts at 3, the size of the first page.
                    pageOffset = initialPageSize;
                    refreshing = false;
                    // setLoading gets false when the page came back full (3 or more rows) and true
                    // otherwise. For example, 2 rows pass true.
                    loadMoreUtil.setLoading(successOrder.getSucc_list().size() >= initialPageSize ? false : loadMore);
                    swiperefreshlayout.setRefreshing(false);
                } else if (loadingMore && generation == loadGeneration) {
                    pageOffset = pageOffset + successOrder.getSucc_list().size();
                    successItems.addAll(successOrder.getSucc_list());
                    successAdapter.notifyDataSetChanged();
                    loadingMore = false;
                    loadMoreUtil.setLoading(successOrder.getSucc_list().size() >= pageSize ? false : loadMore);
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // A failure clears both flags and shows the retry view. pageOffset is unchanged,
                // so onRetry asks for the same page again.
                refreshing = false;
                loadingMore = false;
                loadMoreUtil.showRetry();
                swiperefreshlayout.setRefreshing(false);
                super.call(throwable);
                dismissProgressDialog();
            }

        });

    }

    /**
     * Adapter for the header's service entries. It keeps the list reference it is given, so the
     * activity's changes to serviceItems appear after notifyDataSetChanged.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter {

        private List<ServiceItemData.ServiceItem> items;
        private MyClickListener clickListener;
        /**
         * Used only as the context for inflating rows.
         */
        final RegisterWithDiagnosisActivity activity;

        public MyRecyclerViewAdapter(RegisterWithDiagnosisActivity activity,
                                     List<ServiceItemData.ServiceItem> items,
                                     MyClickListener clickListener) {
            this.activity = activity;
            this.items = items;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ServiceItemData.ServiceItem item = items.get(position);
            viewHolder.tvType.setText(item.getName());
            viewHolder.tvExplain.setText(item.getDescrip());

            // Codes 001 and 004 get their own icons. Other codes clear the image so a recycled
            // holder does not keep the previous row's icon.
            String code = item.getCode();
            if ("001".equals(code)) {
                viewHolder.ivType.setImageResource(R.drawable.icon_queuing_registration);
            } else if ("004".equals(code)) {
                viewHolder.ivType.setImageResource(R.drawable.green_entry);

            } else {
                viewHolder.ivType.setImageDrawable(null);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
            View item = LayoutInflater.from(activity)
                    .inflate(R.layout.includ_recycleview_item_serviceproject, parent, false);
            return new ViewHolder(item, clickListener);
        }

        /**
         * Binds its three views through ButterKnife. A click anywhere on the row is forwarded to
         * the activity's listener with the holder's position, which indexes serviceItems.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private MyClickListener clickListener;

            @Bind(R.id.service_project_iv)
            ImageView ivType;

            @Bind(R.id.service_project_tv_name)
            TextView tvType;

            @Bind(R.id.service_project_tv_description)
            TextView tvExplain;

            public ViewHolder(View item, MyClickListener clickListener) {
                super(item);
                ButterKnife.bind(this, item);
                this.clickListener = clickListener;
                item.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, getPosition());
                }
            }
        }

    }


}
