/*
 * Builds a home screen as one RecyclerView with two headers above a paged list of successful
 * orders: a banner pager with dots and a search box, then a success count with a service list.
 * onCreateView finds the header views and starts the banner, service list and order loads, each
 * showing a loading dialog that its callbacks close. Banners and the service list are drawn from
 * ACache first, then redrawn and recached from the network. Two Timers post to one Handler: one
 * pages the banners back and forth, the other reloads online counts every ten minutes.
 * onDestroyView stops both.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.HeaderViewRecyclerAdapter;
import com.sylevo.cp365.adapter.NurseHomeOrderSuccessAdapter;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.BannarData.BannarContent;
import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData;
import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData.DoctorOrderSuccess;
import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData.SuccessData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.dialog.RegisterRedPacketDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.cp365.ui.activity.ChineseMedicineTherapyActivity;
import com.sylevo.cp365.ui.activity.ChornicDiseaseVisicActivity;
import com.sylevo.cp365.ui.activity.InjectionInfusionActivity;
import com.sylevo.cp365.ui.activity.InternationalHealthCareActivity;
import com.sylevo.cp365.ui.activity.MaternalServiceActivity;
import com.sylevo.cp365.ui.activity.NurseWorkerActivity;
import com.sylevo.cp365.ui.activity.ProlactinWorkerActivity;
import com.sylevo.cp365.ui.activity.RegisterActivity;
import com.sylevo.cp365.ui.activity.RegisterWithDiagnosisActivity;
import com.sylevo.cp365.ui.activity.SearchTabActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * 医生首页
 */
public class HomeFirstPageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    //home top
    ViewPager bannerPager;
    /**
     * Views inside the two header layouts, found by id in onCreateView because the headers are
     * inflated separately from the bound layout.
     */
    LinearLayout dotsLayout;
    LinearLayout searchLayout;
    /**
     * Rebuilt on each loadHomeList pass and null until the first cache or network result, which is
     * why loadOnlineNumbers checks it before notifying.
     */
    MyRecyclerViewAdapter typeAdapter;

    FullyLinearLayoutManager typeLayoutManager;
    View headerTopView;
    View expertHeaderView;
    RecyclerView typeRecyclerView;
    TextView successNumberText;
    @Bind(R.id.homepage_rv_type_top)
    RecyclerView rvType;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Banner data and the ImageViews and URLs built from it are replaced together on each banner
     * load. The auto-scroll task reads imageUrls for its bounds and bannerContents for rotation
     * times.
     */
    List<BannarData.BannarContent> bannerContents;
    /**
     * Created once and only ever cleared and refilled in place, because every
     * MyRecyclerViewAdapter holds this same list object and reads it at bind time.
     */
    List<HomePageOnlineNumData.OnlineItem> onlineItems = new ArrayList<HomePageOnlineNumData.OnlineItem>();
    /**
     * pageItems is the full server list. visibleItems keeps only codes "000" and "002"; the
     * service list shows it and clicks index into it.
     */
    List<HomePageListData.PageItem> pageItems;
    List<HomePageListData.PageItem> visibleItems;
    List<ImageView> bannerViews;
    List<String> imageUrls;

    /**
     * The dot currently drawn as selected, so onPageSelected can reset it. setupDots puts it back
     * to 0.
     */
    private int currentDotIndex = 0;
    /**
     * The page the auto-scroll task steps from. -1 means no page is chosen yet, so the first tick
     * lands on 0. onPageSelected keeps it in step with user swipes.
     */
    int currentBannerIndex = -1;
    private Timer bannerTimer;
    private TimerTask bannerTask;
    private Timer pollTimer;
    private TimerTask pollTask;
    /**
     * Message what for a banner page change. The online count poll uses 100.
     */
    private static final int CALL_BANNER = 0;
    OnBannarSelectListener bannerSelectListener;
    /**
     * Voucher string from the network list result. Service rows show tvQuan when it contains a
     * comma followed by their code.
     */
    String voucherItem;
    /**
     * Timer tasks run on the Timer's own thread and only post messages here. Pager moves and
     * online count requests therefore start on the looper of the thread that constructed the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CALL_BANNER:
                    try {
                        // Only an index inside the banner list moves the pager. The task can push
                        // the index to size, and that value is ignored here.
                        if (currentBannerIndex >= 0 && currentBannerIndex <= bannerContents.size() - 1) {
                            bannerPager.setCurrentItem(currentBannerIndex);
                        } else if (currentBannerIndex > bannerContents.size()) {
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 100:
                    loadOnlineNumbers();
                    break;

            }
        }
    };

    /**
     * Milliseconds between banner ticks, taken when the timer task is scheduled.
     */
    long rotationInterval = 3000;
    /**
     * Holds +1 or -1. The task flips it at the ends, so the banners go back and forth instead of
     * wrapping.
     */
    int scrollDirection = 1;
    /**
     * The first page and pull-to-refresh request this many orders. Later pages request
     * loadMoreSize starting from listOffset.
     */
    final int pageSize = 3;
    private final int loadMoreSize = 10;
    /**
     * Offset for the next load-more request. loadSuccessOrders sets it to pageSize on refresh and
     * adds the rows received on load-more.
     */
    int listOffset = 0;
    /**
     * Starts true so the first loadSuccessOrders result replaces the list like a refresh. These
     * flags decide how a result is used: if both are set the refresh branch wins, and with neither
     * set only the count text updates.
     */
    boolean isRefreshing = true;
    boolean isLoadingMore = false;
    /**
     * Limits the order loading dialog to the first request; later requests show none.
     */
    private boolean isFirstLoad = true;

    NurseHomeOrderSuccessAdapter orderSuccessAdapter;
    List<SuccessData> successList = new ArrayList();
    RecyclerViewUtil loadMoreUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_firstpage, null);
        ButterKnife.bind(this, view);
        // The outer list stacks the headers and the orders vertically. The headers are inflated
        // with rvType as parent only to get its layout params, and are not attached.
        rvType.setLayoutManager(new LinearLayoutManager(getActivity()));
        headerTopView = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_topview, rvType, false);
        expertHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.head_view_register_expert, rvType, false);
        // The success count and the inner service list live in the second header. The pager, dots
        // and search box live in the first.
        successNumberText = (TextView) expertHeaderView.findViewById(R.id.tv_success_number);
        typeRecyclerView = (RecyclerView) expertHeaderView.findViewById(R.id.homepage_rv_type);
        bannerPager = (ViewPager) headerTopView.findViewById(R.id.homepage_vp_home_advertisement);
        dotsLayout = (LinearLayout) headerTopView.findViewById(R.id.homepage_ll_viewpager_dots);
        searchLayout = (LinearLayout) headerTopView.findViewById(R.id.homepage_ll_search);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchTabActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.actionsheet_dialog_in, 0);

            }
        });
        // New timers are made for each view because onDestroyView cancels them, and a cancelled
        // Timer cannot schedule again.
        bannerTimer = new Timer();
        pollTimer = new Timer();
        // Registered before the loads so every page change keeps the dots and currentBannerIndex
        // in step.
        bannerPager.setOnPageChangeListener(this);
        // Both loads use bannerPager and the header views found above, so they must come after
        // those lookups.
        loadBanners();
        loadHomeList();
        orderSuccessAdapter = new NurseHomeOrderSuccessAdapter(getActivity(), successList,
                new MyClickListener() {
                    @Override
                    public void onItemClick(View rl, int position2) {
                        // The row index comes from the clicked view's tag, not from the position
                        // argument, and it indexes successList.
                        int position = (int) rl.getTag();
                        SuccessData item = successList.get(position);
                        Intent intent = BaseHomePageActivity.createIntent(getActivity(), item.getUser_id() + "", item.getRole_code() + "",
                                0, item.getDistance() + "", "");
                        getActivity().startActivity(intent);
                    }
                });
        // Headers are added in order: banner block first, then the count and service block, then
        // the order rows.
        HeaderViewRecyclerAdapter headerViewRecyclerAdapter = new HeaderViewRecyclerAdapter(orderSuccessAdapter);
        headerViewRecyclerAdapter.addHeader(headerTopView);
        headerViewRecyclerAdapter.addHeader(expertHeaderView);
        rvType.setAdapter(headerViewRecyclerAdapter);
        // Retry asks for loadMoreSize orders from listOffset and marks the request as load-more,
        // so the result is appended.
        loadMoreUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onRetry() {
                isLoadingMore = true;
                loadSuccessOrders(listOffset + "", loadMoreSize + "");
            }
        }, rvType, headerViewRecyclerAdapter, true);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts from offset 0 with pageSize, and isRefreshing makes the result
                // replace the list.
                isRefreshing = true;
                loadSuccessOrders("0", pageSize + "");
            }
        });

        // The poll starts at once and then runs every 600000 ms (ten minutes). It posts 100 so
        // loadOnlineNumbers runs on the handler's thread.
        pollTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(100);
            }
        };
        pollTimer.schedule(pollTask, 0, 10 * 60 * 1000);
        // isRefreshing is still true from its initializer, so this first page replaces
        // successList.
        loadSuccessOrders("0", pageSize + "");
        return view;
    }

    /**
     * Rounds dp to the nearest pixel. At density 2.0, 6.5 dp gives 13.5, which casts to 13.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Builds one dot per banner, the argument being the count. Each dot is a 6.5 dp square with an
     * 8.5 dp left gap and starts unselected; the first dot is then marked when there is one. Old
     * dots are removed first, so repeated loads do not stack them.
     */
    private void setupDots(int currentPage) {
        dotsLayout.removeAllViews();
        currentDotIndex = 0;
        for (int i = 0; i < currentPage; i++) {
            View view = new View(getActivity());
            int wh = dpToPx(getActivity(), 6.5f);
            int margin = dpToPx(getActivity(), 8.5f);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(wh, wh);
            dotParams.leftMargin = margin;
            view.setLayoutParams(dotParams);
            view.setBackgroundResource(R.drawable.icon_pager_unselect);
            view.setId(i);
            view.setEnabled(false);
            dotsLayout.addView(view);
        }
        if (currentPage > 0) {
            View firstDot = dotsLayout.getChildAt(0);
            firstDot.setBackgroundResource(R.drawable.icon_pager_select);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts refresh on every return to the screen, as well as from the ten-minute poll.
        loadOnlineNumbers();
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on dotsLayout having a child for every page, as setupDots builds from the same
        // banner list; getChildAt returns null otherwise.
        View oldDotImageView = dotsLayout.getChildAt(currentDotIndex);
        View newDotImageView = dotsLayout.getChildAt(position);
        oldDotImageView.setBackgroundResource(R.drawable.icon_pager_unselect);
        newDotImageView.setBackgroundResource(R.drawable.icon_pager_select);
        // Syncing currentBannerIndex makes the auto-scroll continue from a page the user swiped
        // to.
        currentBannerIndex = position;
        currentDotIndex = position;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnBannarSelectListener, or this cast throws
        // ClassCastException on attach. Banners with jump type "2" call it.
        bannerSelectListener = (OnBannarSelectListener) activity;
    }

    /**
     * Timers and pending messages stop with the view. The banner task also returns early once the
     * fragment is detached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound rvType and swiperefreshlayout fields.
        ButterKnife.unbind(this);
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        if(bannerTask != null)
        bannerTask.cancel();
        if(pollTask!=null){
            pollTask.cancel();
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Pages over a fixed list of prebuilt ImageViews. The view itself is the page key, so
     * isViewFromObject compares by identity.
     */
    public class BannarPagerAdapter extends PagerAdapter {
        private List<ImageView> imagelist;

        public BannarPagerAdapter(List<ImageView> list) {
            super();
            this.imagelist = list;
        }

        @Override
        public int getCount() {
            return imagelist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the ImageView lets instantiateItem add the same instance again later, since
            // a view can have only one parent.
            container.removeView(imagelist.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = imagelist.get(position);
            // The listener is reattached each time the page is created. It reads bannerContents at
            // click time, so a later banner load changes what the same position opens.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    BannarContent banner = bannerContents.get(position);
                    String jumpType = banner.getJUMP_TYPE();
                    // Absent or empty banner fields become empty strings before they go into
                    // intents.
                    String userId = "";
                    if (!TextUtils.isEmpty(banner.getUSER_ID())) {
                        userId = banner.getUSER_ID();
                    }
                    String roleCode = "";
                    if (!TextUtils.isEmpty(banner.getROLECODE())) {
                        roleCode = banner.getROLECODE();
                    }
                    String roleName = "";
                    if (!TextUtils.isEmpty(banner.getROLENAME())) {
                        roleName = banner.getROLENAME();
                    }
                    String distance = "";
                    if (!TextUtils.isEmpty(banner.getDISTANCE())) {
                        distance = banner.getDISTANCE();
                    }
                    String service_code = "";
                    if (!TextUtils.isEmpty(banner.getSERVICE_CODE())) {
                        service_code = banner.getSERVICE_CODE();
                    }
                    Intent intent = null;
                    // Jump type "1" needs a role code and opens the provider page with mode 1.
                    // Type "2" hands off to the host activity, and type "3" opens
                    // ServiceProductionActivity with h5_url. Any other type, or "1" without a role
                    // code, does nothing.
                    if ("1".equals(jumpType) && !TextUtils.isEmpty(roleCode)) {
                        intent = BaseHomePageActivity.createIntent(getActivity(), userId, roleCode, 1,
                                distance, service_code);
                    } else if ("2".equals(jumpType)) {
                        bannerSelectListener.onBannerJump();
                    } else if ("3".equals(jumpType)) {
                        intent = new Intent(getActivity(), ServiceProductionActivity.class);
                        intent.putExtra("h5_url", banner.getH5_URL());
                    }

                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });
            container.addView(imagelist.get(position));
            return imagelist.get(position);

        }
    }

    /**
     * Requests one page of successful orders from offset with limit, both passed as strings. On
     * success it always updates the success count text, then replaces or appends rows according to
     * isRefreshing or isLoadingMore.
     */
    private void loadSuccessOrders(String offset, String limit) {
        if (isFirstLoad) {
            showDialog(getResources().getString(R.string.inloading));
            isFirstLoad = false;
        }
        subscribeWithErrorHandler(
                appClient.newHomePage(
                        offset, limit),
                new Action1<DoctorHomeOrderSuccessData>() {
                    @Override
                    public void call(DoctorHomeOrderSuccessData doctorHomeOrderSuccessData) {
                        closeDialog();
                        DoctorOrderSuccess nurseSuccess = doctorHomeOrderSuccessData.getData();
                        String number = nurseSuccess.getNumber();
                        successNumberText.setText(number);
                        // Refresh path. With pageSize 3 and 3 rows returned, listOffset becomes 3
                        // and setLoading(false) is called; with 2 rows it is setLoading(true).
                        // listOffset is set to pageSize, not to the number of rows received.
                        if (isRefreshing) {
                            successList.clear();
                            successList.addAll(nurseSuccess.getSucc_list());
                            orderSuccessAdapter.notifyDataSetChanged();
                            listOffset = pageSize;
                            isRefreshing = false;
                            if (nurseSuccess.getSucc_list().size() < pageSize) {
                                loadMoreUtil.setLoading(true);
                            } else {
                                loadMoreUtil.setLoading(false);
                            }
                            swiperefreshlayout.setRefreshing(false);
                        } else if (isLoadingMore) {
                            // Load-more path. From listOffset 3 with 4 of 10 rows returned,
                            // listOffset becomes 7, and because 4 < 10, setLoading(true) is
                            // called.
                            listOffset = listOffset + nurseSuccess.getSucc_list().size();
                            successList.addAll(nurseSuccess.getSucc_list());
                            orderSuccessAdapter.notifyDataSetChanged();
                            isLoadingMore = false;
                            if (nurseSuccess.getSucc_list().size() < loadMoreSize) {
                                loadMoreUtil.setLoading(true);
                            } else {
                                loadMoreUtil.setLoading(false);
                            }
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        // Both flags are cleared, showRetry is called on the load-more helper and
                        // the spinner stops, all before the shared error handling runs.
                        isRefreshing = false;
                        isLoadingMore = false;
                        loadMoreUtil.showRetry();
                        swiperefreshlayout.setRefreshing(false);
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    /**
     * Draws banners at once from the "banner" cache entry when there is one, then fetches them
     * from the network, which rebuilds the pager and overwrites the cache. Both paths build the
     * same views, dots and auto-scroll.
     */
    private void loadBanners() {
        showDialog(getResources().getString(R.string.inloading));
        // A null cache string skips straight to the network request.
        String cache = ACache.get(getActivity()).getString("banner");
        if (cache != null) {
            Gson gson = new Gson();
            BannarData data = gson.fromJson(cache, BannarData.class);
            bannerContents = data.getData();
            imageUrls = new ArrayList<String>();
            bannerViews = new ArrayList<ImageView>();
            setupDots(bannerContents.size());
            for (int index = 0; index < bannerContents.size(); index++) {
                final BannarData.BannarContent banner = bannerContents.get(index);
                // minute-based query parameter so the image URL changes over time
                String tiem = new SimpleDateFormat("yyyyMMddhhmm").format(new Date(System.currentTimeMillis()));
                String url = banner.getPIC_URL() + "?time=" + tiem;
                ImageView imageView = new ImageView(getActivity());
                imageView.setBackgroundResource(R.drawable.background_default_bigpic);
                imageUrls.add(url);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity())
                        .load(url).into(imageView);
                bannerViews.add(imageView);
            }
            BannarPagerAdapter bannarPagerAdapter = new BannarPagerAdapter(bannerViews);
            bannerPager.setAdapter(bannarPagerAdapter);
            // Auto-scroll starts only with two or more banners, and the first banner's ROTATION
            // must parse as an integer. startBannerAutoScroll recomputes rotationInterval in
            // milliseconds, so the value stored here is overwritten.
            if (bannerContents.size() > 1) {
                int interval = Integer.parseInt(bannerContents.get(0).getROTATION());
                rotationInterval = interval;
                startBannerAutoScroll();
            }
        }

        subscribeWithErrorHandler(appClient.getBanners(),
                new Action1<BannarData>() {
                    @Override
                    public void call(BannarData list) {
                        closeDialog();
                        bannerContents = list.getData();
                        Gson gson = new Gson();
                        String json = gson.toJson(list);
                        // The whole response is stored as JSON under "banner" for the next start.
                        ACache.get(getActivity()).putString("banner", json);
                        imageUrls = new ArrayList<String>();
                        // Fresh lists mean the new pager adapter shares no views with the one it
                        // replaces.
                        bannerViews = new ArrayList<ImageView>();
                        setupDots(bannerContents.size());
                        for (int index = 0; index < bannerContents.size(); index++) {
                            final BannarData.BannarContent banner = bannerContents.get(index);
                            // minute-based query parameter so the image URL changes over time
                            String tiem = new SimpleDateFormat("yyyyMMddhhmm").format(new Date(System.currentTimeMillis()));
                            String url = banner.getPIC_URL() + "?time=" + tiem;
                            ImageView imageView = new ImageView(getActivity());
                            imageView.setBackgroundResource(R.drawable.background_default_bigpic);
                            imageUrls.add(url);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(getActivity())
                                    .load(url).into(imageView);
                            bannerViews.add(imageView);
                        }
                        BannarPagerAdapter bannarPagerAdapter = new BannarPagerAdapter(bannerViews);
                        bannerPager.setAdapter(bannarPagerAdapter);
                        if (bannerContents.size() > 1) {
                            int interval = Integer.parseInt(bannerContents.get(0).getROTATION());
                            rotationInterval = interval;
                            startBannerAutoScroll();
                        }

                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                    }
                });
    }


    /**
     * Fetches online counts and keeps only codes "000" and "002". It is called from onResume and
     * from the poll message, so it can finish before or after loadHomeList has built typeAdapter.
     */
    final void loadOnlineNumbers() {
        subscribeWithErrorHandler(appClient.getOnlineNumber(),
                new Action1<HomePageOnlineNumData>() {
                    @Override
                    public void call(HomePageOnlineNumData onlineData) {
                        closeDialog();
                        List<HomePageOnlineNumData.OnlineItem> data = onlineData.getData();
                        // Clearing and refilling in place keeps the list object that the service
                        // adapters share; assigning a new list to the field would leave them
                        // holding the old one.
                        onlineItems.clear();
                        for (int i = 0; i < data.size(); i++) {
                            HomePageOnlineNumData.OnlineItem item = data.get(i);
                            if (item.getCode().equals("000") || item.getCode().equals("002")) {
                                onlineItems.add(item);
                            }
                        }
                        // Before any service list adapter exists, the counts wait in onlineItems
                        // and are read when rows bind.
                        if (typeAdapter != null)
                            typeAdapter.notifyDataSetChanged();
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    /**
     * Schedules a repeating task that steps currentBannerIndex by scrollDirection and posts
     * CALL_BANNER. With three banners and a start at -1, the ticks go 0, 1, 2, 1, 0, 1, turning at
     * index 2 and at 0.
     */
    final void startBannerAutoScroll() {
        // ROTATION is multiplied by 1000, so a value of 3 gives a 3000 ms period.
        int interval = Integer.parseInt(bannerContents.get(0).getROTATION());
        rotationInterval = interval * 1000;
        // Cancelling the previous task stops the cache and network loads from leaving two tasks on
        // the timer.
        if (bannerTask != null)
            bannerTask.cancel();
        bannerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isAdded() || getActivity() == null || handler == null) {
                    return;
                }
                // Out-of-range steps are clamped: above the end to size, below 0 to 0.
                currentBannerIndex = currentBannerIndex + scrollDirection;
                if (currentBannerIndex > imageUrls.size() - 1) {
                    currentBannerIndex = imageUrls.size();
                } else if (currentBannerIndex < 0) {
                    currentBannerIndex = 0;
                }
                if (currentBannerIndex > imageUrls.size() - 1) {
                    currentBannerIndex = imageUrls.size();
                } else if (currentBannerIndex < 0) {
                    currentBannerIndex = 0;
                }
                // reverse direction at the first and last banner
                if (currentBannerIndex == imageUrls.size() - 1) {
                    scrollDirection = -1;
                } else if (currentBannerIndex == 0) {
                    scrollDirection = 1;
                }

                if (currentBannerIndex < -1) {
                    currentBannerIndex = 0;
                    scrollDirection = 1;
                }
                List<BannarContent> contents = bannerContents;
                int index = currentBannerIndex;
                // An index outside the current list, such as size after clamping or after the
                // banners shrink, ends the tick without posting.
                if (contents.size() <= index || index < 0)
                    return;
                // The chosen banner's ROTATION updates rotationInterval, but Timer fixed the
                // period when the task was scheduled, so the running cadence stays as it started.
                int interval = Integer.parseInt(contents.get(index).getROTATION());
                rotationInterval = interval * 1000;
                if (handler != null)
                    handler.sendEmptyMessage(CALL_BANNER);
            }
        };
        // The first tick runs at once, with a delay of 0.
        bannerTimer.schedule(bannerTask, 0L, rotationInterval);
    }

    /**
     * Uses the same cache-then-network pattern as loadBanners, keyed "HomePageListData". Only
     * service codes "000" and "002" go into visibleItems; onlineItems keeps the counts
     * loadOnlineNumbers filled, whether they came before the list or come after it.
     */
    public final void loadHomeList() {
        bannerPager.requestFocus();
        // The cached path builds the service list at once from the stored JSON, and the network
        // result below replaces it.
        String cache = ACache.get(getActivity()).getString("HomePageListData");
        if (cache != null) {
            Gson gson = new Gson();
            HomePageListData data = gson.fromJson(cache, HomePageListData.class);
            visibleItems = new ArrayList<HomePageListData.PageItem>();
            pageItems = data.getData();
            for (int i = 0; i < pageItems.size(); i++) {
                HomePageListData.PageItem item = pageItems.get(i);
                if (item.getCode().equals("000") || item.getCode().equals("002")) {
                    // Appending at size keeps the server's order.
                    visibleItems.add(visibleItems.size(), item);
                }
            }
            typeLayoutManager = new FullyLinearLayoutManager(getActivity());
            typeRecyclerView.setLayoutManager(typeLayoutManager);
            // The adapter gets this new visibleItems list and the shared onlineItems list.
            typeAdapter = new MyRecyclerViewAdapter(this, visibleItems, onlineItems, new MyClickListener() {
                @Override
                public void onItemClick(View rl, int type) {
                    // Clicks before any data do nothing. The position indexes visibleItems, and
                    // the item's code picks the activity, which receives the item under "item". A
                    // code with no mapping opens nothing.
                    if (pageItems == null || pageItems.size() <= 0) {
                        return;
                    }
                    Intent intent = null;
                    HomePageListData.PageItem item = visibleItems.get(type);
                    String code = item.getCode();
                    if ("000".equals(code)) {
                        intent = new Intent(getActivity(), RegisterWithDiagnosisActivity.class);
                    } else if ("001".equals(code)) {
                        intent = new Intent(getActivity(), ChineseMedicineTherapyActivity.class);
                    } else if ("002".equals(code)) {
                        intent = new Intent(getActivity(), InjectionInfusionActivity.class);
                    } else if ("003".equals(code)) {
                        intent = new Intent(getActivity(), ChornicDiseaseVisicActivity.class);
                    } else if ("007".equals(code)) {
                        intent = new Intent(getActivity(), NurseWorkerActivity.class);
                    } else if ("008".equals(code)) {
                        intent = new Intent(getActivity(), MaternalServiceActivity.class);
                    } else if ("009".equals(code)) {
                        intent = new Intent(getActivity(), ProlactinWorkerActivity.class);
                    } else if ("010".equals(code)) {
                        intent = new Intent(getActivity(), InternationalHealthCareActivity.class);
                    }
                    if (intent != null) {
                        intent.putExtra("item", item);
                        startActivity(intent);
                    }


                }
            });
            typeRecyclerView.setAdapter(typeAdapter);
        }
        // Either network callback closes this dialog.
        showDialog(getResources().getString(R.string.inloading));
        subscribeWithErrorHandler(appClient.getHomePage(),
                new Action1<HomePageListData>() {
                    @Override
                    public void call(HomePageListData data) {
                        closeDialog();
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        ACache.get(getActivity()).putString("HomePageListData", json);
                        visibleItems = new ArrayList<HomePageListData.PageItem>();
                        pageItems = data.getData();
                        for (int i = 0; i < pageItems.size(); i++) {
                            HomePageListData.PageItem item = pageItems.get(i);
                            if (item.getCode().equals("000") || item.getCode().equals("002")) {
                                visibleItems.add(item);
                            }
                        }
                        // voucherItem is set only from network data, so rows built from the cache
                        // bind without voucher tags until this result arrives.
                        voucherItem = data.getVoucher_item();
                        typeLayoutManager = new FullyLinearLayoutManager(getActivity());
                        typeRecyclerView.setLayoutManager(typeLayoutManager);
                        // A fresh adapter replaces the cached one, so rows bind against the new
                        // visibleItems and voucherItem.
                        typeAdapter = new MyRecyclerViewAdapter(HomeFirstPageFragment.this, visibleItems, onlineItems, new MyClickListener() {
                            @Override
                            public void onItemClick(View rl, int type) {
                                if (pageItems == null || pageItems.size() <= 0) {
                                    return;
                                }
                                Intent intent = null;
                                HomePageListData.PageItem item = visibleItems.get(type);
                                String code = item.getCode();
                                if ("000".equals(code)) {
                                    intent = new Intent(getActivity(), RegisterWithDiagnosisActivity.class);
                                } else if ("001".equals(code)) {
                                    intent = new Intent(getActivity(), ChineseMedicineTherapyActivity.class);
                                } else if ("002".equals(code)) {
                                    intent = new Intent(getActivity(), InjectionInfusionActivity.class);
                                } else if ("003".equals(code)) {
                                    intent = new Intent(getActivity(), ChornicDiseaseVisicActivity.class);
                                } else if ("007".equals(code)) {
                                    intent = new Intent(getActivity(), NurseWorkerActivity.class);
                                } else if ("008".equals(code)) {
                                    intent = new Intent(getActivity(), MaternalServiceActivity.class);
                                } else if ("009".equals(code)) {
                                    intent = new Intent(getActivity(), ProlactinWorkerActivity.class);
                                } else if ("010".equals(code)) {
                                    intent = new Intent(getActivity(), InternationalHealthCareActivity.class);
                                }
                                if (intent != null) {
                                    intent.putExtra("item", item);
                                    startActivity(intent);
                                }

                            }
                        });
                        typeRecyclerView.setAdapter(typeAdapter);
                        // Without an activity name, the red packet step is skipped.
                        if (data.getActivity() == null || TextUtils.isEmpty(data.getActivity().getActivityName())) {
                            return;
                        }

                        // The "redpacket_register" flag is cleared before the dialog shows, so the
                        // dialog appears at most once each time the flag is set. Its callback
                        // sends users who are not logged in to RegisterActivity and returns true.
                        if (CaiboSetting.getBoolean2(getActivity(), "redpacket_register")) {
                            CaiboSetting.putBoolean(getActivity(), "redpacket_register", false);
                            new RegisterRedPacketDialog(getActivity(), new IRespCallBack() {
                                @Override
                                public boolean callBack(int mSelectPosition) {
                                    if (!CaiboApp.getInstance().isLogin()) {
                                        Intent intent = new Intent(getActivity(), RegisterActivity.class);
                                        startActivity(intent);
                                    }
                                    return true;
                                }
                            },  data.getActivity().getActivityPrice(), data.getActivity().getActivityName()).show();
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        closeDialog();
                    }


                });
    }


    /**
     * Binds service rows from a list of page items and adds online counts and voucher tags. It
     * reads the fragment for its activity and voucherItem, and passes each click with the row
     * position to the listener.
     */
    public static class MyRecyclerViewAdapter extends RecyclerView.Adapter {
        private List<HomePageListData.PageItem> items;
        private MyClickListener clickListener;
        private List<HomePageOnlineNumData.OnlineItem> onlineItems;
        final HomeFirstPageFragment fragment;

        public MyRecyclerViewAdapter(HomeFirstPageFragment frag, List<HomePageListData.PageItem> data, List<HomePageOnlineNumData.OnlineItem> onlineItems, MyClickListener listener) {
            super();
            this.fragment = frag;
            this.items = data;
            this.onlineItems = onlineItems;
            this.clickListener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            HomePageListData.PageItem item = items.get(position);
            // Rows with codes other than "000" and "002" are collapsed.
            if (!item.getCode().equals("000") && !item.getCode().equals("002")) {
                viewHolder.ll_homepage_item.setVisibility(View.GONE);
            } else {
                viewHolder.ll_homepage_item.setVisibility(View.VISIBLE);
            }
            viewHolder.tvType.setText(item.getName());
            viewHolder.tvExplain.setText(item.getDescrip());
            // A code counts as vouchered when a comma followed by the code appears in voucherItem;
            // for example, code "002" matches a string containing ",002".
            if (fragment.voucherItem != null && fragment.voucherItem.indexOf("," + item.getCode()) >= 0) {
                viewHolder.tvQuan.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvQuan.setVisibility(View.GONE);
            }
            Glide.with(fragment.getActivity()).load(item.getPic()).into(viewHolder.ivType);
            String code = item.getCode();
            // Cleared first because holders are recycled, so a row with no matching count shows
            // empty text rather than a previous row's number.
            viewHolder.tvOnlineNumber.setText("");
            // The count search runs only when onlineItems has more entries than this position, and
            // it then matches by code, not by index.
            if (onlineItems.size() > position) {
                for (int i = 0; i < onlineItems.size(); i++) {
                    HomePageOnlineNumData.OnlineItem onlineItem = onlineItems.get(i);
                    if (code.equals(onlineItem.getCode())) {
                        viewHolder.tvOnlineNumber.setText(onlineItems.get(i).getOn_line_number());
                        break;
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Inflated with the parent for layout params but not attached, so the RecyclerView
            // adds it itself.
            View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_homepage_service_ys, parent, false);
            holder = new ViewHolder(this, view, clickListener);

            return holder;
        }

        /**
         * Holds one row's views, bound by ButterKnife, and forwards taps on the whole row.
         */
        static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @Bind(R.id.homepage_service_iv_type)
            ImageView ivType;
            @Bind(R.id.homepage_service_tv_type)
            TextView tvType;
            @Bind(R.id.homepage_service_tv_online_number)
            TextView tvOnlineNumber;
            @Bind(R.id.homepage_service_tv_explain)
            TextView tvExplain;
            @Bind(R.id.homepage_ll_id1)
            LinearLayout ll_homepage_item;
            @Bind(R.id.quan)
            TextView tvQuan;
            private MyClickListener clickListener;
            final MyRecyclerViewAdapter adapter;

            /**
             * @param itemView The rootView of the list item.
             */
            public ViewHolder(MyRecyclerViewAdapter adapter, View itemView, MyClickListener clickListener) {
                super(itemView);
                this.adapter = adapter;
                ButterKnife.bind(this, itemView);
                this.clickListener = clickListener;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // getPosition gives the holder's position, which the click listeners use to
                    // index visibleItems.
                    clickListener.onItemClick(v, getPosition());
                }
            }
        }
    }

    /**
     * Host activity callback for banners with jump type "2". onAttach casts the activity to this
     * interface.
     */
    public interface OnBannarSelectListener {
        void onBannerJump();
    }
}
