/*
 * Shows one of two paged, pull-to-refresh lists, picked by the integer under "KEY_TYPE": type 1
 * lists orders and every other value lists online consultations. onCreate builds the list, its
 * adapter and the item-click routing, and requests page 1. Each load callback turns the server
 * page into rows, putting a header row in front of every new date, and hands the rows to the
 * adapter. RecyclerViewUtil asks for more pages through the onRetry callback. The fields page and
 * loadingMore are shared by the retry, refresh and load paths: they decide whether an arriving
 * page replaces the rows or is appended to them.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.MyAskRecyclerViewAdapter;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter$ItemClickListener;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.MyAskData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.recyclerutil.DividerDecoration;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class MyOrderListActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Only one of the two row lists is created, chosen by type; both hold the server entries plus
     * inserted header entries with isTitle set.
     */
    List<AskListData.ListEntity> askList;
    List<MyAskData.ListEntity> myAskList;
    RecyclerViewUtil recyclerViewUtil;
    /**
     * The runtime class is MyOrderRecyclerViewAdapter for type 1 and MyAskRecyclerViewAdapter
     * otherwise, and the load callbacks cast it to match.
     */
    RecyclerView.Adapter adapter;
    /**
     * Stays 0 when the intent carries no extras, so the consultation list is the default.
     */
    int type;
    String userId = "";
    /**
     * Pages count from 1. A load-more request advances this once its page arrives, and pull-to-refresh
     * sets it back to 1.
     */
    int page = 1;
    /**
     * When false, the next page to arrive replaces the rows; when true, it is appended. onRetry
     * sets it and pull-to-refresh clears it. Nothing resets it after an append completes.
     */
    boolean loadingMore = false;
    /**
     * Given to RecyclerViewUtil. Asks for the page after the last one received, in append mode,
     * using the loader that matches type.
     */
    private RecyclerViewUtil.RecyclerCallBack callBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void onRetry() {
            loadingMore = true;
            if (type == 0) {
                loadMyAskData(page + 1);
            } else {
                loadAskData(page + 1);
            }
        }
    };

    /**
     * Builds the intent that opens this screen. Pass 1 for the order list; any other value gives
     * the consultation list.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp and renders only its day, with Chinese year, month
     * and day markers followed by the short weekday name in the default locale. Dropping the time
     * is what lets two orders from the same day share one header. If parsing fails, dt stays 0 and
     * the day of the epoch in local time is returned.
     */
    private static String formatDate(String strdate) {
        long dt = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(strdate);
            dt = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 E");
        return format.format(dt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorderlist);
        ButterKnife.bind(this);
        // With no extras, type keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("KEY_TYPE");
        }

        if (type == 0) {
            getSupportActionBar().setTitle("我的问诊");
        } else {
            getSupportActionBar().setTitle("我的预约");
        }

        // Every list and doctor request in this screen is made with the current account's user id.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        if (type == 1) {
            askList = new ArrayList<>();
            loadAskData(1);
            adapter = new MyOrderRecyclerViewAdapter(this, askList);
            ((MyOrderRecyclerViewAdapter) adapter).setItemClickListener(new MyOrderRecyclerViewAdapter$ItemClickListener() {

                @Override
                public final void onItemClick(int position) {
                    // The role code on the row picks the detail screen. For "003", the
                    // green-channel service opens the green registration screen with formlist "1",
                    // and any other service opens the plain registration screen. "004" and "005"
                    // open HyOrderActivity, "007" opens the overseas screen, and anything else
                    // opens OrderDetailActivity. Codes are compared ignoring case, and each screen
                    // gets the order id under "orderid".
                    if (askList.get(position).getRoleType().equalsIgnoreCase("003")) {
                        if (askList.get(position).getFuwu().equals("爱心通道")) {
                            Intent intent = new Intent(MyOrderListActivity.this,
                                    MGRegistrationOrderGreenActivity.class);
                            intent.putExtra("orderid", askList.get(position).getOrderId());
                            intent.putExtra("formlist", "1");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MyOrderListActivity.this, MGRegistrationOrderActivity.class);
                            intent.putExtra("orderid", askList.get(position).getOrderId());
                            startActivity(intent);
                        }
                    } else if (askList.get(position).getRoleType().equalsIgnoreCase("004")
                            || askList.get(position).getRoleType().equalsIgnoreCase("005")) {
                        Intent intent = new Intent(MyOrderListActivity.this, HyOrderActivity.class);
                        intent.putExtra("orderid", askList.get(position).getOrderId());
                        startActivity(intent);
                    } else if (askList.get(position).getRoleType().equalsIgnoreCase("007")) {
                        Intent intent = new Intent(MyOrderListActivity.this, OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", askList.get(position).getOrderId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyOrderListActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderid", askList.get(position).getOrderId());
                        startActivity(intent);
                    }

                }
            });
            // The order list uses a configured divider built with 10; the consultation list below
            // uses one built with 2 and never calls configure.
            DividerDecoration dividerDecoration = new DividerDecoration(this, 10);
            dividerDecoration.configure();
            includeRecyclerview.addItemDecoration(dividerDecoration);
        } else {
            myAskList = new ArrayList<>();
            loadMyAskData(1);

            adapter = new MyAskRecyclerViewAdapter(MyOrderListActivity.this, myAskList);
            ((MyAskRecyclerViewAdapter) adapter).setItemClickListener(new MyAskRecyclerViewAdapter.ItemClickListener() {

                @Override
                public final void onItemClick(final int position) {
                    // A doctor user id of 0 means no doctor has answered yet, so the user gets a
                    // toast and no request is sent.
                    if (myAskList.get(position).getDoctorUserId() == 0) {
                        showToast("暂无医生回复");
                    } else {
                        showProgressDialog("请稍等。。。");
                        // Fetches the doctor's profile and opens the chat screen with it. The
                        // profile is filled with the doctor's id, the question id as its order id
                        // and the question status. When the code is not "0000", the dialog is
                        // dismissed and nothing opens; request failures go to ErrorAction.
                        subscribeWithErrorHandler(appClient.doctorHomepageInfo(userId, myAskList.get(position).getDoctorUserId() + ""),
                                new Action1<DoctorHomePageData>() {

                                    @Override
                                    public void call(DoctorHomePageData doctorHomePageData) {
                                        dismissProgressDialog();
                                        if (doctorHomePageData.getCode().equals("0000")) {
                                            Intent i = new Intent(MyOrderListActivity.this, NewSingleChatActivity.class);
                                            Nurse nurse = doctorHomePageData.getData();
                                            nurse.setUserId("" + myAskList.get(position).getDoctorUserId());
                                            nurse.setOrderId("" + myAskList.get(position).getQuestionId());
                                            nurse.setMsgStatus(myAskList.get(position).getStatus());
                                            i.putExtra("friendInfo", nurse);
                                            startActivity(i);
                                        }
                                    }
                                }, new ErrorAction(MyOrderListActivity.this));
                    }

                }
            });
            DividerDecoration dividerDecoration = new DividerDecoration(this, 2);
            includeRecyclerview.addItemDecoration(dividerDecoration);
        }

        // Created only after the adapter exists, because the helper is handed the same adapter and
        // the retry callback.
        recyclerViewUtil = new RecyclerViewUtil(callBack, includeRecyclerview, adapter, true);

        // A pull restarts at page 1 in replace mode. Only types 0 and 1 have a reload here.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                page = 1;
                if (type == 0) {
                    loadMyAskData(1);
                } else if (type == 1) {
                    loadAskData(1);
                }
            }
        });
    }

    /**
     * The day string of the most recent header row, reset at the start of each response.
     */
    String lastDate = "";

    /**
     * Requests page p of orders. On success it records p as the current page, hides ll_loading if
     * present, stops the spinner and clears the rows unless appending. For example, three orders
     * dated day A, day A and day B become five rows: header A, order, order, header B, order.
     */
    private void loadAskData(final int p) {
        subscribeWithErrorHandler(appClient.getMyOrderList(userId, p),
                new Action1<AskListData>() {
                    @Override
                    public void call(AskListData askListData) {
                        page = p;
                        if (ll_loading != null) {
                            ll_loading.setVisibility(View.GONE);
                        }
                        swiperefreshlayout.setRefreshing(false);
                        if (!loadingMore) {
                            askList.clear();
                        }

                        // Resetting here gives the first order of every response its own header,
                        // even when an appended page starts on the same day the previous page
                        // ended on.
                        lastDate = "";
                        if (askListData != null && askListData.getList().size() != 0) {
                            for (int i = 0; i < askListData.getList().size(); i++) {
                                String someday = formatDate(askListData.getList().get(i).getOperateDate());
                                if (TextUtils.isEmpty(lastDate) || !someday.equals(lastDate)) {
                                    lastDate = someday;
                                    // Day header row inserted before the first order of each date
                                    AskListData.ListEntity title = new AskListData.ListEntity();
                                    title.isTitle = true;
                                    // The header row carries the formatted day string in its
                                    // operateDate field for the adapter to show.
                                    title.setOperateDate(formatDate(askListData.getList().get(i).getOperateDate()));
                                    askList.add(title);
                                    askList.add(askListData.getList().get(i));
                                } else {
                                    askList.add(askListData.getList().get(i));

                                }
                            }
                        }
                        ((MyOrderRecyclerViewAdapter) adapter).setEntities(askList);
                        // Reports whether this page held fewer than 10 entries.
                        recyclerViewUtil.setLoading(askListData.getList().size() < 10);
                    }
                },
                new ErrorAction(MyOrderListActivity.this) {
                    @Override
                    public void handleError(Throwable throwable) {
                        // On failure only the spinner is stopped; page and rows keep their
                        // previous values.
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
        );
    }

    /**
     * The createTime of the most recent consultation header, reset at the start of each response.
     */
    String lastCreateTime = "";

    /**
     * Requests page p of consultations. Rows and page change only when the response code is
     * "0000"; any other code just stops the spinner. Unlike the order list, entries are grouped by
     * their exact createTime string, not by a formatted day. For example, times X, X, Y give five
     * rows.
     */
    private void loadMyAskData(final int p) {
        subscribeWithErrorHandler(appClient.getOnLineList(userId, p),
                new Action1<MyAskData>() {
                    @Override
                    public void call(MyAskData myAskData) {
                        swiperefreshlayout.setRefreshing(false);
                        if (myAskData.getCode().equals("0000")) {
                            page = p;
                            if (!loadingMore) {
                                myAskList.clear();
                            }

                            lastCreateTime = "";
                            for (MyAskData.ListEntity entity : myAskData.getList()) {
                                String createTime = entity.getCreateTime();
                                if (TextUtils.isEmpty(lastCreateTime) || !createTime.equals
                                        (lastCreateTime)) {
                                    lastCreateTime = createTime;
                                    MyAskData.ListEntity title = new MyAskData.ListEntity();
                                    title.isTitle = true;
                                    title.setCreateTime(entity.getCreateTime());
                                    myAskList.add(title);
                                    myAskList.add(entity);
                                } else {
                                    myAskList.add(entity);
                                }
                            }
                            ((MyAskRecyclerViewAdapter) adapter).setItems(myAskList);
                            // Passes whether this page held fewer than 10 entries, as the order
                            // list does.
                            recyclerViewUtil.setLoading(myAskData.getList().size() < 10);
                        }
                    }
                },
                new ErrorAction(this)
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mydoctor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The menu item opens MyNurseActivity; the event is still passed on to the superclass.
            case R.id.menu_mydoctor:
                openActivity(MyNurseActivity.class);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
