/*
 * Shows the current user's paged list of past inquiries, grouped under creation-time headers, and
 * opens a chat with the doctor of a tapped entry. loadPage fetches pages. A fresh load from pull
 * to refresh or onResume resets page to 1 and replaces the list, while RecyclerViewUtil's retry
 * callback asks for page + 1 with loadingMore set so the reply is appended. Those callers and the
 * reply handler share the page counter, the loadingMore flag and the entities list, and page only
 * advances once a reply succeeds.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.MyAskRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.MyAskData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.NewSingleChatActivity;
import com.sylevo.cp365.util.recyclerutil.DividerDecoration;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyInquiryFragment extends BaseFragment {
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    RecyclerViewUtil recyclerUtil;
    RecyclerView.Adapter adapter;
    List<MyAskData.ListEntity> entities = new ArrayList<>();
    String userId = "";
    /**
     * Number of the last page successfully shown. It is set in the reply handler, so a failed
     * request leaves it alone and the next retry asks for the same page again.
     */
    int page = 1;
    /**
     * When true, the pending reply is appended to entities. When false, the list is cleared first.
     */
    boolean loadingMore = false;
    /**
     * Called by RecyclerViewUtil. It requests the page after the last loaded one in append mode.
     */
    private RecyclerViewUtil.RecyclerCallBack callback = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void onRetry() {
            loadingMore = true;
            loadPage(page + 1);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_myinquiry, container,
                false);
        ButterKnife.bind(this, view);
        // The current account's user id, read once per view creation and used for both the list
        // request and the doctor homepage request.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        adapter = new MyAskRecyclerViewAdapter(getActivity(), entities);
        ((MyAskRecyclerViewAdapter) adapter).setItemClickListener(new MyAskRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The doctor's homepage is fetched first. On "0000" the returned Nurse gets the
                // tapped entry's doctor id, question id and status, and is passed as "friendInfo"
                // to the chat screen. The position indexes entities, header rows included.
                showToast("请稍等。。。");
                subscribeWithErrorHandler(appClient.doctorHomepageInfo(userId, entities.get(position).getDoctorUserId() + ""),
                        new Action1<DoctorHomePageData>() {
                            @Override
                            public void call(DoctorHomePageData userWrapper) {

                                closeDialog();
                                if (userWrapper.getCode().equals("0000")) {
                                    Intent intent = new Intent(getActivity(), NewSingleChatActivity.class);
                                    Nurse d = userWrapper.getData();
                                    d.setUserId("" + entities.get(position).getDoctorUserId());
                                    d.setOrderId("" + entities.get(position).getQuestionId());
                                    d.setMsgStatus(entities.get(position).getStatus());
                                    intent.putExtra("friendInfo", d);
                                    startActivity(intent);

                                }
                            }
                        }, new ErrorAction(getActivity()));
            }
        });
        DividerDecoration decoration = new DividerDecoration(getActivity(), 2);
        includeRecyclerview.addItemDecoration(decoration);
        recyclerUtil = new RecyclerViewUtil(callback, includeRecyclerview, adapter, true);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh goes back to page 1 in replace mode.
                loadingMore = false;
                page = 1;
                loadPage(1);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Creation time of the last item placed in entities, compared against each new item to decide
     * whether a header row is needed.
     */
    String lastCreateTime = "";

    private void loadPage(final int page) {
        subscribeWithErrorHandler(
                appClient.getOnLineList(userId, page),
                new Action1<MyAskData>() {
                    @Override
                    public void call(MyAskData myquestiondata) {
                        // The refresh spinner stops on any reply that reaches this handler,
                        // whatever its code.
                        swiperefreshlayout.setRefreshing(false);
                        if (myquestiondata.getCode().equals("0000")) {
                            // Writes the outer field, not the parameter, so page records the page
                            // actually displayed.
                            MyInquiryFragment.this.page = page;
                            if (loadingMore == false) {
                                entities.clear();
                            }

                            // Reset for every reply, so an appended page always starts with its
                            // own header, even when its first item has the same time as the
                            // previous page's last item.
                            lastCreateTime = "";
                            // a title entry is inserted before each run of items sharing a creation time
                            for (MyAskData.ListEntity item : myquestiondata.getList()) {
                                // Example: creation times A, A, B produce title A, item, item,
                                // title B, item.
                                String oldTime = item.getCreateTime();

                                if (TextUtils.isEmpty(lastCreateTime)) {
                                    lastCreateTime = oldTime;
                                    MyAskData.ListEntity itemTitle = new MyAskData.ListEntity();
                                    itemTitle.isTitle = true;
                                    itemTitle.setCreateTime(item.getCreateTime());
                                    entities.add(itemTitle);
                                    entities.add(item);
                                } else {
                                    if (!oldTime.equals(lastCreateTime)) {
                                        lastCreateTime = oldTime;
                                        MyAskData.ListEntity itemTitle = new MyAskData.ListEntity();
                                        itemTitle.isTitle = true;
                                        itemTitle.setCreateTime(item.getCreateTime());
                                        entities.add(itemTitle);
                                        entities.add(item);
                                    } else {
                                        entities.add(item);
                                    }
                                }
                            }

                            ((MyAskRecyclerViewAdapter) adapter).setItems(entities);
                            // Ten items is the threshold. A reply with 7 items passes true to
                            // recyclerUtil.setLoading, and one with 10 or more passes false.
                            if (myquestiondata.getList().size() < 10) {
                                recyclerUtil.setLoading(true);
                            } else {
                                recyclerUtil.setLoading(false);
                            }
                        }
                    }
                },
                new ErrorAction(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1 in replace mode, so entries from earlier
        // appended pages are dropped.
        loadingMore = false;
        page = 1;
        loadPage(1);
    }
}
