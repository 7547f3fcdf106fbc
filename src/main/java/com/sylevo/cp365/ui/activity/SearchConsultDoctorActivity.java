/*
 * Shows doctors matched to a role, profession and pair of departments, and in order mode lets the
 * user pick one and submit an order. onCreate reads the launch mode: mode "1" takes a serialized
 * OrderInfoData and shows the commit button, and mode "0" fills the search codes from separate
 * extras. If orderInfo has no coordinates (or, for roles 001, 002 and 006, no city code), a
 * location fix is requested first, and MyLocationListenner stores it and calls loadNearbyDoctors;
 * otherwise the search runs at once. The search callback fills nearbyDoctors and records price,
 * doctorName and targetUserId, which doSaveSubscribe copies into orderInfo before sending the
 * order and opening payment.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.SearchMatchCollectDoctorAdapter;
import com.sylevo.cp365.adapter.SearchMatchDoctorAdapter;
import com.sylevo.cp365.callback.RecyclerItemClickCallBack;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.SearchCollectionDoctorData;
import com.sylevo.cp365.caibodata.SearchMatchDoctorData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 医生匹配界面列表
 */
public class SearchConsultDoctorActivity  extends BaseActivity {
    @Bind(R.id.matchdoctor_nearby_recyclerview)
    RecyclerView nearbyRecyclerView;
    @Bind(R.id.matchdoctor_collect_recyclerview)
    RecyclerView collectRecyclerView;
    @Bind(R.id.collectdoctor_tv)
    TextView tv_collectdoctor;
    @Bind(R.id.nearbydoctor_tv)
    TextView tv_nearbydoctor;
    @Bind(R.id.line_one)
    View lineview_one;
    @Bind(R.id.line_two)
    View lineview_two;
    @Bind(R.id.commit_order_btn)
    Button commit_order_btn;

    /**
     * The click callbacks change isCheck on items of the lists below and notify these adapters
     * item by item, so each adapter must stay bound to its own list.
     */
    SearchMatchDoctorAdapter nearbyAdapter;
    SearchMatchCollectDoctorAdapter collectAdapter;

    /**
     * These lists are handed to the adapters once; loadNearbyDoctors clears and refills
     * nearbyDoctors in place, so the adapter keeps seeing the same list object.
     */
    ArrayList<SearchMatchDoctorData.RetListEntity> nearbyDoctors = new ArrayList<>();
    ArrayList<SearchCollectionDoctorData.DataEntity> collectDoctors = new ArrayList<>();

    /**
     * Price sent with the order; the search callback sets it to orderInfo's price when that is
     * present, and otherwise to the price the server returns.
     */
    String price = "0";
    String remark = "";
    String tempLabel = "";
    String matchTitle = "";

    /**
     * The listener keeps this activity so its location callback can write into orderInfo and start
     * the search.
     */
    MyLocationListenner locationListener = new MyLocationListenner(SearchConsultDoctorActivity.this);
    /**
     * Set after the first usable fix, so later fixes do not store coordinates or search again.
     */
    boolean locationReceived = false;
    int nearbyRequestCount = 0;
    /**
     * The searchmatch_type extra is required, since onCreate calls equals on this value right
     * after reading it.
     */
    String searchType = "0";//0 为立即加号过来的 1为提交订单过来的
    String sCode = "", title = "", h5Url = "";//立即加号区隔各子服务id,h5url链接，标题
    /**
     * noNearbyResult is set when the search returns an empty list; nearbyRequested is set at the
     * start of every loadNearbyDoctors call.
     */
    boolean noNearbyResult = false, nearbyRequested = false;
    /**
     * Role code sent to the search and checked in onCreate to decide whether a city code is
     * needed; in order mode it falls back to "001" when the order has none.
     */
    String roleId = "";
    String professionCode = "";
    String serviceCode = "", subServiceCode = "";
    String department = "";
    String doctorName = "";
    /**
     * In order mode, doSaveSubscribe writes doctorName and targetUserId back into orderInfo, so
     * the search callback's pre-selection is what gets submitted.
     */
    String targetUserId = "";
    String pendingQuery = "";
    /**
     * Stays 0 when the KEY_FROMWHERE extra is missing; it is passed to both adapters and to the
     * home page intent, and a value of 2 hides the nearby count heading.
     */
    int fromWhere = 0;
    int retryCount = 0;

    /**
     * In mode "1" this is replaced by the serialized order; otherwise this new instance receives
     * departments from the extras and coordinates and city code from the location listener.
     */
    OrderInfoData orderInfo = new OrderInfoData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchmatchdoctor_layout);
        searchType = getIntent().getStringExtra("searchmatch_type");
        if (getIntent().hasExtra("KEY_FROMWHERE")) {
            fromWhere = getIntent().getIntExtra("KEY_FROMWHERE", 0);
        }
        if (getIntent().hasExtra("sCode")) {
            sCode = getIntent().getStringExtra("sCode");
        }
        if (getIntent().hasExtra("KEY_TITLE")) {
            title = getIntent().getStringExtra("KEY_TITLE");
        }
        if (getIntent().hasExtra("KEY_H5URL")) {
            h5Url = getIntent().getStringExtra("KEY_H5URL");
        }
        // A searchType that is neither "1" nor "0" skips both branches, so the codes keep their
        // empty defaults and the commit button keeps its layout visibility.
        if (searchType.equals("1")) {//提交订单跳转
            commit_order_btn.setVisibility(View.VISIBLE);
            // The serialized order must be present, because each getter below is called on it;
            // each null field falls back to a default, for example a missing role type becomes
            // "001".
            orderInfo = (OrderInfoData) getIntent().getSerializableExtra("orderinfo");
            roleId = orderInfo.getRoleType() == null ? "001" : orderInfo.getRoleType();
            professionCode = orderInfo.getProfessionCode() == null ? "" : orderInfo.getProfessionCode();
            serviceCode = orderInfo.getService() == null ? "" : orderInfo.getService();
            subServiceCode = orderInfo.getSubService() == null ? "" : orderInfo.getSubService();
            doctorName = orderInfo.getDoctorName() == null ? "" : orderInfo.getDoctorName();
            targetUserId = orderInfo.getTargetUserId() == null ? "" : orderInfo.getTargetUserId();
        } else if (searchType.equals("0")) {//立即加号跳转
            commit_order_btn.setVisibility(View.GONE);
            if (getIntent().hasExtra("roleId")) {
                roleId = getIntent().getStringExtra("roleId");
            }
            if (getIntent().hasExtra("professionId")) {
                professionCode = getIntent().getStringExtra("professionId");
            }
            if (getIntent().hasExtra("serviceCode")) {
                serviceCode = getIntent().getStringExtra("serviceCode");
            }
            if (getIntent().hasExtra("serviceACode")) {
                subServiceCode = getIntent().getStringExtra("serviceACode");
            }
            if (getIntent().hasExtra("department")) {
                department = getIntent().getStringExtra("department");
            }
            if (getIntent().hasExtra("department1")) {
                orderInfo.setDepart1(getIntent().getStringExtra("department1"));
            }
            if (getIntent().hasExtra("department2")) {
                orderInfo.setDepart2(getIntent().getStringExtra("department2"));
            }
        }
        if (getIntent().hasExtra("matchtitle")) {
            matchTitle = getIntent().getStringExtra("matchtitle");
            // The action bar title changes only when a match title extra is supplied.
            getSupportActionBar().setTitle(matchTitle);
        }
        // Each RecyclerView gets its own layout manager, because one instance cannot be attached
        // to two views.
        FullyLinearLayoutManager linearlayoutManager = new FullyLinearLayoutManager(this);
        linearlayoutManager.setSmoothScrollbarEnabled(true);
        FullyLinearLayoutManager collectlayoutManager = new FullyLinearLayoutManager(this);
        collectlayoutManager.setSmoothScrollbarEnabled(true);

        nearbyRecyclerView.setLayoutManager(linearlayoutManager);
        collectRecyclerView.setLayoutManager(collectlayoutManager);

        // Tapping a nearby doctor opens that doctor's home page, passing the doctor's id, role and
        // distance along with the launch source, service codes, sCode, h5Url and title.
        nearbyAdapter = new SearchMatchDoctorAdapter(SearchConsultDoctorActivity.this,
                searchType,
                fromWhere,
                nearbyDoctors, new RecyclerItemClickCallBack() {
            @Override
            public void onItemClick(Object object) {
                // The adapter delivers the tapped position boxed as an Integer, which this cast
                // unboxes.
                int pos = (int) object;
                Intent intent = BaseHomePageActivity.createIntent(SearchConsultDoctorActivity.this,
                        nearbyDoctors.get(pos).getUserId() + "",
                        nearbyDoctors.get(pos).getRoleId(),
                        fromWhere,
                        nearbyDoctors.get(pos).getDistance()+"",
                        serviceCode,
                        subServiceCode,
                        sCode,
                        h5Url,
                        title);
                startActivity(intent);
            }
        });

        collectAdapter = new SearchMatchCollectDoctorAdapter(SearchConsultDoctorActivity.this,
                searchType,
                fromWhere,
                collectDoctors, new RecyclerItemClickCallBack() {
            @Override
            public void onItemClick(Object object) {
                int pos = (int) object;
                // In order mode the two lists act as one single-choice group: every checked nearby
                // item is cleared, every other checked collected item is cleared, and then the
                // tapped item toggles. For example, with item 2 checked, tapping item 2 skips it
                // in the loop and toggles it off, while tapping item 0 clears item 2 and turns
                // item 0 on.
                if (searchType.equals("1")) {//提交订单模式,只能单选
                    for (int i = 0; i < nearbyDoctors.size(); i++) {
                        if (nearbyDoctors.get(i).isCheck) {
                            nearbyDoctors.get(i).isCheck = false;
                            nearbyAdapter.notifyItemChanged(i);
                        }
                    }
                    for (int i = 0; i < collectDoctors.size(); i++) {
                        if (collectDoctors.get(i).isCheck) {
                            if(pos!=i){//点击不同item时才取消勾选
                                collectDoctors.get(i).isCheck = false;
                                collectAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                    collectDoctors.get(pos).isCheck = !collectDoctors.get(pos).isCheck;
                    collectAdapter.notifyItemChanged(pos);

                } else {//立即加号模式
                    Intent intent = BaseHomePageActivity.createIntent(SearchConsultDoctorActivity.this,
                            nearbyDoctors.get(pos).getUserId() + "",
                            nearbyDoctors.get(pos).getRoleId(),
                            fromWhere,
                            nearbyDoctors.get(pos).getDistance()+"",
                            serviceCode,
                            subServiceCode,
                            sCode,
                            h5Url,
                            title);
                    startActivity(intent);
                }
            }
        });

        nearbyRecyclerView.setAdapter(nearbyAdapter);
        collectRecyclerView.setAdapter(collectAdapter);
        // Both divider lines start hidden, and the search callback keeps lineview_one hidden.
        lineview_one.setVisibility(View.GONE);
        lineview_two.setVisibility(View.GONE);

        // This dialog is dismissed from the nearby-doctor request callbacks or on a failed fix.
        showProgressDialog("加载中...");
        // A fix is requested when orderInfo lacks coordinates; for roles 002, 001 and 006 a
        // missing city code also forces one. For example, role "003" with coordinates but no city
        // code searches at once.
        if (StringUtil.isEmpty(orderInfo.getLongitude()) || StringUtil.isEmpty(orderInfo.getLatitude())) {
            startLocation(locationListener);
        } else if (roleId.equals("002") || roleId.equals("001") || roleId.equals("006")) {
            if (StringUtil.isEmpty(orderInfo.getCityCode())) {
                startLocation(locationListener);
            } else {
                loadNearbyDoctors();
            }

        } else {
            loadNearbyDoctors();
        }

    }


    /**
     * Looks up doctors for the current role, profession and departments. The count only feeds
     * the debug log.
     */
    void loadNearbyDoctors() {
        nearbyRequested = true;
        Log.d("TAGDOCTOR", "getnearbydata:" + nearbyRequestCount);
        nearbyRequestCount ++;
        // With no signed-in account, the search is sent with an empty user id.
        String userId = CaiboApp.getInstance().getCurrentAccount() != null ? CaiboApp.getInstance().getCurrentAccount().userId : "";
        String depart1 = orderInfo.getDepart1();
        String depart2 = orderInfo.getDepart2();
        // The progress dialog opened in onCreate is closed by a "0000" response and by the error
        // handler.
        subscribeWithErrorHandler(appClient.searchMatchDoctor(userId,
                roleId,
                professionCode,
                depart1,
                depart2
        ), new Action1() {
            @Override
            public void call(Object response) {
                SearchMatchDoctorData result = (SearchMatchDoctorData)response;
                // A code other than "0000" hides the commit button and shows the server's message.
                if (result.getCode().equals("0000")) {
                    dismissProgressDialog();
                    // A price already on the order wins over the server's price: with an order
                    // price of "80" and a server price of 100, price stays "80".
                    price = StringUtil.isEmpty(orderInfo.getPrice()) ? ""+result.getPrice() : orderInfo.getPrice();
                    // Results replace the list in place; when the order already names a target
                    // user, the first result is pre-checked and its name and id become the
                    // selected doctor.
                    if (result.getRetList().size() > 0){
                        nearbyDoctors.clear();
                        nearbyDoctors.addAll(result.getRetList());
                        if (!StringUtil.isEmpty(orderInfo.getTargetUserId()))
                            {
                            nearbyDoctors.get(0).isCheck = true;
                                doctorName = nearbyDoctors.get(0).getNurserName();
                                targetUserId = nearbyDoctors.get(0).getUserId();
                            }
                        nearbyAdapter.notifyDataSetChanged();
                        lineview_one.setVisibility(View.GONE);
                        // The count heading shows only when the launch source isn't 2, the first
                        // result's role isn't "003" and no target user is preset.
                        if(fromWhere != 2
                                && !result.getRetList().get(0).getRoleId().equals("003")
                                && StringUtil.isEmpty(orderInfo.getTargetUserId())){
                            tv_nearbydoctor.setVisibility(View.VISIBLE);
                        }else {
                            tv_nearbydoctor.setVisibility(View.GONE);
                        }
                        String type = "";
                        // The heading's role label comes from the first result's role code, so a
                        // code outside 001 to 004 leaves the label empty.
                        switch (result.getRetList().get(0).getRoleId()){
                            case "001":
                                type = "医生";
                                break;
                            case "002":
                                type = "护士";
                                break;
                            case "003":
                                type = "陪诊";
                                break;
                            case "004":
                                type = "护工";
                                break;
                        }
                        // The count comes from result.getSize(), the server's figure, not from the
                        // size of the list.
                        tv_nearbydoctor.setText("附近的" + type + result.getSize() +"位可上门");
                        // In order mode the server price is stored on orderInfo only when the
                        // order has none, which matches the choice made for price above.
                        if (searchType.equals("1")) {
                            if(StringUtil.isEmpty(orderInfo.getPrice()))
                                orderInfo.setPrice(result.getPrice() + "");
                        }
                    }else {
                        // An empty result hides both the nearby list and its heading.
                        noNearbyResult = true;
                        nearbyRecyclerView.setVisibility(View.GONE);
                        tv_nearbydoctor.setVisibility(View.GONE);
                        if(!nearbyRequested && !StringUtil.isEmpty(orderInfo.getTargetUserId())){
                        }
                    }
                } else {
                    commit_order_btn.setVisibility(View.GONE);
                    showToast(result.getMessage());
                }
            }
        }, new ErrorAction(this) {
            // Runs the base handling, then closes the dialog.
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                dismissProgressDialog();
            }
        });

    }

    /**
     * The commit button is wired to this method by the binder. In order mode it first copies the
     * selected doctor's name, target id and price into orderInfo, then sends the whole order.
     */
    @OnClick(R.id.commit_order_btn)
    void doSaveSubscribe() {
        if (searchType.equals("1")) {
            orderInfo.setDoctorName(doctorName);
            orderInfo.setTargetUserId(targetUserId);
            orderInfo.setPrice(price);
        }
        showProgressDialog("加载中...");
        // Arguments are positional and must follow saveSubscribe's parameter order. This call
        // needs a current account for the user id and name. hasExperience is sent as "" instead of
        // null.
        subscribeWithErrorHandler(appClient.saveSubscribe(
                CaiboApp.getInstance().getCurrentAccount().userId,
                CaiboApp.getInstance().getCurrentAccount().userName,
                orderInfo.getTargetUserId(),
                orderInfo.getRoleType(),
                orderInfo.getService(),
                orderInfo.getSubService(),
                orderInfo.getOrderType(),
                orderInfo.getPrice(),
                orderInfo.getDescription(),
                orderInfo.getServiceTimeStart(),
                orderInfo.getServiceTimeEnd(),
                orderInfo.getLongitude(),
                orderInfo.getLatitude(),
                orderInfo.getAddress(),
                orderInfo.getPayStatus(),
                orderInfo.getCheckStatus(),
                orderInfo.getPatientArchivesId(),
                orderInfo.getCityCode(),
                orderInfo.getProfessionCode(),
                orderInfo.getPicture1(),
                orderInfo.getPicture2(),
                orderInfo.getPicture3(),
                orderInfo.getPicture4(),
                orderInfo.getVoice1(),
                orderInfo.getVoice2(),
                orderInfo.getVoice3(),
                orderInfo.getVoice4(),
                orderInfo.getTimes(),
                orderInfo.getDepart1(),
                orderInfo.getDepart2(),
                orderInfo.getNeedTools(),
                TextUtils.isEmpty(orderInfo.getHasExperience())?"":orderInfo.getHasExperience(),
                orderInfo.getHospitalId(),
                orderInfo.getDoctorName(),
                orderInfo.getRegistrationName(),
                orderInfo.getRegistrationMobile(),
                orderInfo.getRegistrationIdCard(),
                orderInfo.getTargetCityCode(),
        orderInfo.getIsHasTool(),
        orderInfo.getIsHasMedicina()
        ), new Action1() {
            @Override
            public void call(Object o) {
                SaveSubcribeData data = (SaveSubcribeData) o;
                dismissProgressDialog();
                // On "0000", the payment screen gets the server's order id, the order's price and
                // role, and the service codes with a null sub-service sent as "", and the
                // IsShowDealingNum setting is set to true; any other code only shows the message.
                if (data.getCode().equals("0000")) {
                    Intent intent = OrderPaymentActivity.buildIntent(SearchConsultDoctorActivity.this, data.getData().getOrderId(), orderInfo.getPrice(),
                            orderInfo.getRoleType(),
                            serviceCode, TextUtils.isEmpty(subServiceCode) ? "" : subServiceCode);
                    startActivity(intent);
                    CaiboSetting.putBoolean(CaiboApp.getInstance(),"IsShowDealingNum",true);

                } else {
                    showToast(data.getMessage());
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                dismissProgressDialog();
            }

            // Overriding call routes every error delivered to this action through the handleError
            // above, so the dialog closes on that path too.
            @Override
            public void call(Object o) {
                handleError((Throwable) o);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and this screen's listener unregistered before teardown, so no
        // later fix calls back into the destroyed activity; nothing happens when there is no
        // client.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            if (locationClient.isStarted())
                locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 定位成功后记录经纬度和城市并加载附近的医生
     */
    public static class MyLocationListenner implements BDLocationListener {
        /**
         * Held so the callback can write the fix into orderInfo and use the activity's dialog,
         * toast and search methods.
         */
        final SearchConsultDoctorActivity activity;

        public MyLocationListenner(SearchConsultDoctorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Location stops on each callback, whether or not the fix is usable, so one fix serves
            // the screen.
            activity.locationClient.stop();
            // A null location, or Double.MIN_VALUE in either coordinate, counts as no fix: the
            // dialog closes and a toast appears without a search.
            if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                activity.dismissProgressDialog();
                activity.showToast("当前位置查询失败");
                return;
            }

            // Only the first usable fix stores coordinates and city code and starts the search; a
            // missing city code falls back to "131" both on the order and in the saved CITYCODE
            // setting.
            if (!activity.locationReceived) {
                activity.orderInfo.setLongitude(location.getLongitude() + "");
                activity.orderInfo.setLatitude(location.getLatitude() + "");
                activity.orderInfo.setCityCode(StringUtil.isEmpty(location.getCityCode()) ? "131" : location.getCityCode());
                CaiboSetting.putString(activity, "CITYCODE",
                        StringUtil.isEmpty(location.getCityCode()) ? "131" : location.getCityCode());
                activity.loadNearbyDoctors();
            }
            // Set after the search call, so any later fix skips the block above.
            activity.locationReceived = true;
        }
    }

}
