/*
 * Builds the expert registration home screen. A header holding a banner pager with indicator dots,
 * a success count and a service-type list sits above a paged list of successful orders inside a
 * swipe-to-refresh layout. onCreateView wires the views and adapters, then requests the banners,
 * the first page of orders together with the service items, and the online counts. Two background
 * threads run timed work: one advances the banner through bannerRotateHandler, and one asks
 * onlineRefreshHandler every 30 seconds to reload the online counts. onDestroyView interrupts both
 * threads and drops their queued messages.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.DoctorHomeOrderSuccessAdapter;
import com.sylevo.cp365.adapter.HeaderViewRecyclerAdapter;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.AppointmentRegistrationActivity;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.cp365.ui.activity.TrueNameCheckNoticeActivity;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeRegisterExpertFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private RecyclerView typeRecyclerView;
    private View headerView;

    TextView successNumberView;

    ViewPager bannerPager;
    LinearLayout dotsContainer;

    /**
     * Set when the banner response arrives. The pager's click listener and the rotation thread
     * both index it by page.
     */
    List<BannarData.BannarContent> bannerContents;
    List<ImageView> bannerViews;

    /**
     * These lists are the same instances handed to the adapters, so they are cleared and refilled
     * in place, never reassigned.
     */
    List<HomePageListData.PageItem> pageItems;
    List<HomePageOnlineNumData.OnlineItem> onlineItems;

    List<DoctorHomeOrderSuccessData.SuccessData> orderSuccessList;

    @Bind(R.id.include_recyclerview)
    RecyclerView rvOrderSuccess;

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    HomeRegisterExpertFragment$MyRecyclerViewAdapter serviceAdapter;
    DoctorHomeOrderSuccessAdapter orderSuccessAdapter;

    List<String> bannerUrls;
    /**
     * Written by the rotation thread and by onPageSelected on the main thread, both under the
     * fragment's monitor. volatile lets bannerRotateHandler read it without the lock. From -1, the
     * first tick yields 0, so the first rotation reselects page 0.
     */
    volatile int bannerIndex = -1;

    /**
     * The dot currently lit; onPageSelected resets it before lighting the new one.
     */
    private int lastSelectedIndex = 0;
    String userStatus;

    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before truncating. At density 2.0,
     * 6.5 dp gives (int)(13.0 + 0.5) = 13 px and 8.5 dp gives 17 px.
     */
    private static int dipToPx(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density
                + 0.5f);
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so the poll thread's
     * messages run loadOnlineNumbers there rather than on the poll thread.
     */
    Handler onlineRefreshHandler = new HomeRegisterExpertFragment$1(this);

    /**
     * Milliseconds the rotation thread sleeps before its next step. 3000 holds until the banner
     * response supplies ROTATION seconds.
     */
    volatile long rotationDelay = 3000;

    private Thread bannerRotateThread;
    private Thread onlinePollThread;

    /**
     * Moves the pager to bannerIndex on the handler's looper thread, because the rotation thread
     * does not touch the view itself.
     */
    Handler bannerRotateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bannerPager.setCurrentItem(bannerIndex);
        }
    };

    /**
     * The first page of orders asks for 3 entries; later pages ask for pageSize (10), starting at
     * loadedCount.
     */
    final int firstPageSize = 3;
    private final int pageSize = 10;
    int loadedCount = 0;
    /**
     * isRefreshing starts true, so the first order response is applied as a full refresh, which
     * also fills the service items.
     */
    boolean isRefreshing = true;
    boolean isLoadingMore = false;
    /**
     * Only the first order request shows the loading dialog.
     */
    private boolean isFirstLoad = true;

    RecyclerViewUtil loadMoreUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home_register_expert, null);
        // Must run before rvOrderSuccess or swiperefreshlayout is used below, since the binder
        // fills those fields.
        ButterKnife.bind(this, rootView);

        // The header is inflated on its own and later added to the order list, so the banner,
        // count and service list scroll with the orders.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_view_home_register_expert, null);

        bannerPager = (ViewPager) headerView.findViewById(R.id.homepage_vp_home_advertisement);
        bannerPager.requestFocus();
        successNumberView = (TextView) headerView.findViewById(R.id.tv_success_number);
        dotsContainer = (LinearLayout) headerView.findViewById(R.id.homepage_ll_viewpager_dots);
        typeRecyclerView = (RecyclerView) headerView.findViewById(R.id.homepage_rv_type);

        pageItems = new ArrayList<>();
        onlineItems = new ArrayList<>();
        orderSuccessList = new ArrayList<>();

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());

        typeRecyclerView.setHasFixedSize(true);
        typeRecyclerView.setLayoutManager(layoutManager);

        serviceAdapter = new HomeRegisterExpertFragment$MyRecyclerViewAdapter(this, pageItems, onlineItems, new MyClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Ignores taps that arrive before the first order response has filled pageItems.
                if (pageItems == null || pageItems.size() <= 0) {
                    return;
                }
                Intent intent = null;
                // Status is read at tap time. Any value other than "2" opens
                // TrueNameCheckNoticeActivity instead of the chosen service.
                userStatus = CaiboApp.getInstance().getCurrentAccount().userStatus;
                if (!"2".equals(userStatus)) { //不是真实用户
                    intent = new Intent(getActivity(), TrueNameCheckNoticeActivity.class);
                } else {
                    // Only rows 0 and 1 open AppointmentRegistrationActivity, each passing its own
                    // item's codes, names and intro URL with empty target user and profession. A
                    // tap on any later row builds no intent.
                    switch (position) {
                        case 0:
                            intent = new Intent(getActivity(), AppointmentRegistrationActivity.class);
                            HomePageListData.PageItem item0 = pageItems.get(position);
                            intent.putExtra("role_code", item0.getRole_code());
                            intent.putExtra("service_code", item0.getService_code());
                            intent.putExtra("role_name", item0.getRole_name());
                            intent.putExtra("type", item0.getCode());
                            intent.putExtra("h5_url", item0.getH5_introduction());
                            intent.putExtra("title", item0.getName());
                            intent.putExtra("targetUserId", "");
                            intent.putExtra("professionCode", "");
                            break;
                        case 1:
                            intent = new Intent(getActivity(), AppointmentRegistrationActivity.class);
                            HomePageListData.PageItem item1 = pageItems.get(position);
                            intent.putExtra("role_code", item1.getRole_code());
                            intent.putExtra("service_code", item1.getService_code());
                            intent.putExtra("role_name", item1.getRole_name());
                            intent.putExtra("type", item1.getCode());
                            intent.putExtra("h5_url", item1.getH5_introduction());
                            intent.putExtra("title", item1.getName());
                            intent.putExtra("targetUserId", "");
                            intent.putExtra("professionCode", "");
                            break;
                    }
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        typeRecyclerView.setAdapter(serviceAdapter);

        LinearLayoutManager orderSuccessLayoutManager = new LinearLayoutManager(getActivity());

        rvOrderSuccess.setHasFixedSize(true);
        rvOrderSuccess.setLayoutManager(orderSuccessLayoutManager);

        orderSuccessAdapter = new DoctorHomeOrderSuccessAdapter(getActivity(), orderSuccessList, new MyClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 列表第一项是头部视图
                DoctorHomeOrderSuccessData.SuccessData data = orderSuccessList.get(position - 1);

                // Concatenating with "" turns each value into a string whatever its type; the
                // service code is passed as empty.
                Intent intent = BaseHomePageActivity.createIntent(getActivity(), data.getUser_id() + "", data.getRole_code() + "",
                        1, data.getDistance() + "", "");
                getActivity().startActivity(intent);
            }
        });

        // Wrapping places the header at list position 0, which is why the order click handler
        // subtracts one.
        HeaderViewRecyclerAdapter headerViewRecyclerAdapter = new HeaderViewRecyclerAdapter(orderSuccessAdapter);
        headerViewRecyclerAdapter.addHeader(headerView);

        rvOrderSuccess.setAdapter(headerViewRecyclerAdapter);
        // The retry callback requests pageSize more orders from offset loadedCount and marks the
        // request as load-more, so the response is appended. After a refresh it asks for offset 3,
        // count 10.
        loadMoreUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onRetry() {
                isLoadingMore = true;
                loadSuccessOrders(loadedCount + "", pageSize + "");
            }
        }, rvOrderSuccess, headerViewRecyclerAdapter, true);

        // A pull resets to the first 3 orders, and the response then replaces both the service
        // items and the order list.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                //重新加载成交数据
                loadSuccessOrders("0", firstPageSize + "");
            }
        });
        showDialog(getResources().getString(R.string.inloading));
        subscribeWithErrorHandler(appClient.getBanners(), new Action1<BannarData>() {
            @Override
            public void call(BannarData bannarData) {
                closeDialog();
                bannerContents = bannarData.getData();
                bannerUrls = new ArrayList<>();
                bannerViews = new ArrayList<>();
                // One dot per banner, each 6.5 dp square with an 8.5 dp left margin and an id
                // equal to its banner index. Dots and pages come from the same list, so their
                // counts match.
                int length = bannerContents.size();
                for (int i = 0; i < length; i++) {
                    View view = new View(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            dipToPx(getActivity(), 6.5f), dipToPx(getActivity(), 6.5f));
                    params.leftMargin = dipToPx(getActivity(), 8.5f);
                    view.setLayoutParams(params);
                    view.setBackgroundResource(R.drawable.icon_pager_unselect);
                    view.setId(i);
                    view.setEnabled(false);
                    dotsContainer.addView(view);
                }
                // Only the first dot starts lit, which matches lastSelectedIndex 0.
                if (length > 0) {
                    dotsContainer.getChildAt(0).setBackgroundResource(R.drawable.icon_pager_select);
                }
                for (int i = 0; i < bannerContents.size(); i++) {
                    String url = bannerContents.get(i).getPIC_URL();

                    ImageView imageView = new ImageView(getActivity());
                    // The default background shows until Glide finishes loading the picture.
                    imageView.setBackgroundResource(R.drawable.background_default_bigpic);

                    bannerUrls.add(url);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getActivity()).load(url).into(imageView);
                    bannerViews.add(imageView);
                }

                HomeRegisterExpertFragment$BannarPagerAdapter bannarPagerAdapter =
                        new HomeRegisterExpertFragment$BannarPagerAdapter(HomeRegisterExpertFragment.this, bannerViews);
                bannerPager.setAdapter(bannarPagerAdapter);

                // Rotation runs only with two or more banners. ROTATION is read as whole seconds,
                // so "5" gives 5000 ms. A non-numeric value makes parseInt throw inside this
                // callback.
                if (bannerContents.size() > 1) {
                    rotationDelay = Integer.parseInt(bannerContents.get(0).getROTATION()) * 1000;
                    bannerRotateThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Loops until interrupted. Each tick advances bannerIndex, wrapping to
                            // 0 past the last banner, then takes the next delay from that banner's
                            // ROTATION, so each banner stays up for its own duration.
                            while (true) {
                                try {
                                    Thread.sleep(rotationDelay);
                                    // The lock keeps this update from interleaving with
                                    // onPageSelected, so after a swipe the rotation continues from
                                    // the page the user chose.
                                    synchronized (HomeRegisterExpertFragment.this) {
                                        bannerIndex++;
                                        if (bannerIndex >= bannerUrls.size()) {
                                            bannerIndex = 0;
                                        }
                                        rotationDelay = Integer.parseInt(bannerContents.get(bannerIndex).getROTATION()) * 1000;
                                    }
                                    // The page change is posted to the handler's looper thread
                                    // instead of being made here.
                                    bannerRotateHandler.sendEmptyMessage(0);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    // An interrupt during sleep ends the thread; this is how
                                    // onDestroyView stops it.
                                    return;
                                }
                            }
                        }
                    });
                    bannerRotateThread.start();

                }

            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // On failure the dialog closes, and no dots, pages or rotation are set up.
                super.call(throwable);
                closeDialog();
            }
        });

        // Makes onPageSelected move the dot highlight and sync bannerIndex on both swipes and
        // automatic moves.
        bannerPager.setOnPageChangeListener(this);

        //获取医生服务界面成交单播报数据
        loadSuccessOrders("0", firstPageSize + "");

        //设置每个类型对应的在线人数
        loadOnlineNumbers();

        // Every 30 seconds this posts message 100 so that onlineRefreshHandler reloads the counts.
        // As with the banner thread, an interrupt during sleep ends it.
        onlinePollThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(30 * 1000);
                        onlineRefreshHandler.sendEmptyMessage(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        onlinePollThread.start();

        return rootView;
    }

    /**
     * Requests count orders from offset pageIndex, both passed as strings. The success count is
     * always updated. The rest of the response is applied as a refresh when isRefreshing is set
     * and as an append when isLoadingMore is set; with neither flag set, nothing else changes.
     */
    private void loadSuccessOrders(String pageIndex, String count) {
        if (isFirstLoad) {
            showDialog(getResources().getString(R.string.inloading));
            isFirstLoad = false;
        }
        //加载成交单数据
        subscribeWithErrorHandler(appClient.newHomePage(pageIndex, count), new Action1<DoctorHomeOrderSuccessData>() {
            @Override
            public void call(DoctorHomeOrderSuccessData doctorHomeOrderSuccessData) {
                closeDialog();
                DoctorHomeOrderSuccessData.DoctorOrderSuccess data = doctorHomeOrderSuccessData.getData();
                List<HomePageListData.PageItem> pageItemList = data.getItem();
                String number = data.getNumber();
                successNumberView.setText(number);
                if (isRefreshing) {
                    pageItems.clear();
                    pageItems.addAll(pageItemList);
                    serviceAdapter.notifyDataSetChanged();

                    orderSuccessList.clear();
                    orderSuccessList.addAll(data.getSucc_list());
                    orderSuccessAdapter.notifyDataSetChanged();
                    // After a refresh the next load-more starts at offset 3.
                    loadedCount = 3;
                    isRefreshing = false;
                    // setLoading gets false only when a full first page of 3 or more came back,
                    // and true for a shorter page.
                    loadMoreUtil.setLoading(data.getSucc_list().size() >= firstPageSize ? false : true);
                    swiperefreshlayout.setRefreshing(false);
                } else if (isLoadingMore) {
                    // The offset grows by what actually arrived: 3 plus a page of 10 gives 13.
                    loadedCount += data.getSucc_list().size();
                    orderSuccessList.addAll(data.getSucc_list());
                    orderSuccessAdapter.notifyDataSetChanged();
                    isLoadingMore = false;
                    // When appending, a full page means 10 or more entries, the pageSize.
                    loadMoreUtil.setLoading(data.getSucc_list().size() >= pageSize ? false : true);
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // Clears both mode flags, stops the spinner and shows the list's retry, whose
                // callback requests the next page as load-more.
                isRefreshing = false;
                isLoadingMore = false;
                loadMoreUtil.showRetry();
                swiperefreshlayout.setRefreshing(false);
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Replaces onlineItems in place with the latest counts and redraws the service rows. It is
     * called once from onCreateView and then from onlineRefreshHandler. The redraw happens only
     * once serviceAdapter exists.
     */
    final void loadOnlineNumbers() {
        subscribeWithErrorHandler(appClient.getOnlineNumber(), new Action1<HomePageOnlineNumData>() {
            @Override
            public void call(HomePageOnlineNumData homePageOnlineNumData) {
                closeDialog();
                List<HomePageOnlineNumData.OnlineItem> onlineList = homePageOnlineNumData.getData();
                onlineItems.clear();
                onlineItems.addAll(onlineList);
                if (serviceAdapter != null) {
                    serviceAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Resets the previous dot before lighting the new one. Both indexes rely on there being
        // one dot per page.
        dotsContainer.getChildAt(lastSelectedIndex).setBackgroundResource(R.drawable.icon_pager_unselect);
        dotsContainer.getChildAt(i).setBackgroundResource(R.drawable.icon_pager_select);
        // Uses the same lock as the rotation thread, so a swipe sets where the next automatic step
        // starts.
        synchronized (this) {
            this.bannerIndex = i;
        }
        lastSelectedIndex = i;

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Interrupting makes each thread's current or next sleep throw, which ends its loop.
        // Removing queued messages keeps a late tick from moving the pager or starting a request.
        // unbind then nulls the bound views.
        if (bannerRotateThread != null) {
            bannerRotateThread.interrupt();
        }
        if (onlinePollThread != null) {
            onlinePollThread.interrupt();
        }
        bannerRotateHandler.removeCallbacksAndMessages(null);
        onlineRefreshHandler.removeMessages(100);
        ButterKnife.unbind(this);
    }
}
