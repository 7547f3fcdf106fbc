/*
 * Shows the bids received for an order and lets the user pick one, pay for it, wait, or cancel.
 * onCreate reads the order from the Intent and starts a countdown. It then either waits for a
 * location fix through MyLocationListenner or asks the server for the bid list at once.
 * OfferPriceListCallback fills offerPriceList, a list the adapter also holds. Tapping a row writes
 * selectedUserId and price, which doGotoPay needs before it calls checkOfferPrice. The helper
 * classes read and write this activity's package-private fields directly, so those fields are
 * their shared state.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.MGOfferPriceListAdapter;
import com.sylevo.cp365.caibodata.OfferPriceList.RetListEntity;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MGSelectOfferPriceProvider extends BaseActivity {
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    @Bind({R.id.matchdoctor_nearby_recyclerview})
    RecyclerView nearbyRecyclerView;
    @Bind({R.id.matchdoctor_collect_recyclerview})
    RecyclerView collectRecyclerView;
    @Bind({R.id.collectdoctor_tv})
    TextView tv_collectdoctor;
    @Bind({R.id.nearbydoctor_tv})
    TextView tv_nearbydoctor;
    @Bind({R.id.line_one})
    View lineview_one;
    @Bind({R.id.line_two})
    View lineview_two;
    @Bind({R.id.commit_order_btn})
    Button commit_order_btn;
    @Bind({R.id.tv_timeup})
    TextView tvTimeup;
    MGOfferPriceListAdapter offerPriceAdapter;
    ArrayList<RetListEntity> offerPriceList = new ArrayList<>();
    CountDownTimer countDownTimer;
    /**
     * Read once, when the activity object is built, from the account signed in at that moment.
     * Only the cancel request uses this copy.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Starts at "0", but doGotoPay still refuses to proceed until a row is picked, because
     * selectedUserId starts empty.
     */
    String price = "0";
    MyLocationListenner locationListener = new MyLocationListenner(this);
    /**
     * Set by the location listener after its first usable fix, so a later fix does not reload the
     * list.
     */
    boolean locationResolved = false;
    int retryCount = 0;
    String defaultPrice = "0";
    boolean loadFailed = false;
    boolean isCollectMode = false;
    String orderId = "";
    String defaultCode = "0";
    String districtCode = "";
    String doctorCode = "";
    String serviceCode = "";
    String extraId = "";
    String hospitalName = "";
    String departmentName = "";
    String doctorName = "";
    String doctorTitle = "";
    String doctorAvatar = "";
    String targetName = "";
    String targetPhone = "";
    String remark = "";
    String address = "";
    String selectedUserId = "";
    String roleType = "003";

    /**
     * Minutes taken from the "time" Intent extra. onCreate turns this value into the timer length.
     */
    long timeLimit = 0;
    int retryLimit = 0;
    OrderInfoData orderInfo = new OrderInfoData();
    int pageNo = 0;

    /**
     * The progress dialog opened in onCreate is dismissed by whichever of the two handlers
     * receives the result.
     */
    final void loadOfferPriceList() {
        subscribeWithErrorHandler(this.appClient.queryOfferPriceList(CaiboApp.getInstance().getCurrentAccount().userId, orderId), new OfferPriceListCallback(this)
                , new OfferPriceListErrorAction(this, this));
    }

    @OnClick({R.id.commit_order_btn})
    void doGotoPay() {
        // A row tap sets both fields together and un-tapping clears both to "". The reminder
        // toast's wording is chosen by roleType: "003", "004", or any other value.
        if (TextUtils.isEmpty(selectedUserId) || TextUtils.isEmpty(price)) {
            if (roleType.equals("003"))
                showToast("请选择驻院代表");
            else if (roleType.equals("004"))
                showToast("请选择护工");
            else
                showToast("请选择月嫂");
            return;
        }
        // On success, CheckOfferPriceCallback closes this screen and opens payment. On failure,
        // CheckOfferPriceErrorAction dismisses the progress dialog.
        subscribeWithErrorHandler(appClient.checkOfferPrice(orderId, CaiboApp.getInstance().getCurrentAccount().userId, selectedUserId, price),
                new CheckOfferPriceCallback(this), new CheckOfferPriceErrorAction(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offert_price_list);
        // A missing extra gives 0, which makes the countdown 0 ms long.
        timeLimit = getIntent().getIntExtra("time", 0);
        orderId = getIntent().getStringExtra("orderId");
        // roleType stays "003" if the extra is absent. It chooses the title, the toast wording,
        // the list header, and what the adapter receives.
        if (getIntent().hasExtra("mroletype"))
            roleType = getIntent().getStringExtra("mroletype");
        if (getIntent().hasExtra("serviceCode"))
            serviceCode = getIntent().getStringExtra("serviceCode");
        if (roleType.equals("003"))
            getSupportActionBar().setTitle("选择驻院代表");
        else if (roleType.equals("004"))//004:护工
            getSupportActionBar().setTitle("选择护工");
        else
            getSupportActionBar().setTitle("选择月嫂");
        int count = (int) timeLimit;

        tvTimeup.setVisibility(View.VISIBLE);
        // Minutes are converted to milliseconds: a time of 30 becomes 30 × 60 × 1000 = 1,800,000
        // ms, ticked once per second.
        countDownTimer = new OfferCountDownTimer(this, count * 60 * 1000);
        countDownTimer.start();

        // Each RecyclerView gets its own FullyLinearLayoutManager, because one layout manager
        // cannot serve two RecyclerViews.
        FullyLinearLayoutManager util = new FullyLinearLayoutManager(this);
        util.setSmoothScrollbarEnabled(true);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        nearbyRecyclerView.setLayoutManager(util);
        collectRecyclerView.setLayoutManager(manager);

        // The adapter holds the same offerPriceList instance that OfferPriceListCallback clears
        // and refills, and the row tap callback edits its selection state.
        offerPriceAdapter = new MGOfferPriceListAdapter(roleType, this, offerPriceList, new OfferPriceItemClickCallback(this));
        nearbyRecyclerView.setAdapter(offerPriceAdapter);
        lineview_one.setVisibility(View.GONE);
        lineview_two.setVisibility(View.GONE);
        showProgressDialog("加载中...");
        // If either coordinate is empty, a location fix is requested first, and the listener calls
        // loadOfferPriceList once the fix arrives.
        if (StringUtil.isEmpty((Object) orderInfo.getLongitude()) || StringUtil.isEmpty((Object) orderInfo.getLatitude())) {
            startLocation(locationListener);
        } else
            loadOfferPriceList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and the listener unregistered so that no further fixes reach this
        // activity after it is gone.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
        }
        // Cancelling the timer stops it from writing to tvTimeup once the activity is destroyed.
        if ((countDownTimer != null)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search_cancel:
                // Confirming runs CancelConfirmClickListener. The negative button has no listener,
                // so it only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("").setMessage("确定取消预约？")
                        .setPositiveButton(R.string.common_confirm, new CancelConfirmClickListener(this))
                        .setNegativeButton(R.string.common_cancle, null)
                        .show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.wait_btn})
    void waitForMore() {
        // Leaves without choosing a bid. onDestroy then stops the timer and location updates.
        finish();
    }
}
