/*
 * Shows the care providers that match a search, either as a plain browse or as the step of a
 * booking flow where one provider is chosen and the order is submitted. onCreate reads the mode
 * and search codes from the intent, sets up two lists with their adapters and opens a progress
 * dialog. If coordinates (and for some roles a city code) are missing, it asks the location client
 * for a fix, and MyLocationListenner writes that fix into orderInfo and then runs
 * loadNearbyDoctors. Otherwise it searches at once. In booking mode, doSaveSubscribe sends
 * orderInfo with the selected provider and opens the payment screen with the new order id.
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

public class SearchMatchDoctorActivity extends BaseActivity {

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
     * The adapters keep references to these two lists, so they are always refilled in place and
     * never reassigned.
     */
    ArrayList<SearchMatchDoctorData.RetListEntity> nearbyDoctors = new ArrayList<>();
    ArrayList<SearchCollectionDoctorData.DataEntity> collectDoctors = new ArrayList<>();
    SearchMatchDoctorAdapter nearbyAdapter;
    SearchMatchCollectDoctorAdapter collectAdapter;

    /**
     * Lifecycle of the search: the progress dialog opens in onCreate and closes in
     * loadNearbyDoctors' callbacks, or when no location fix comes. locationResolved makes sure one
     * location fix triggers at most one search.
     */
    String searchStatus = "0";
    /**
     * Held in a field so that onDestroy unregisters the same listener object that startLocation
     * registered.
     */
    MyLocationListenner locationListener = new MyLocationListenner();
    boolean locationResolved = false;
    /**
     * Only incremented and written to the debug log on each search call.
     */
    int nearbyRequestCount = 0;
    /**
     * "1" runs the booking flow with a submit button and single selection; "0" is a plain search
     * whose rows open a profile page.
     */
    String searchType = "0";
    boolean noNearbyDoctors = false;
    boolean nearbyRequested = false;

    String roleId = "";
    String professionCode = "";
    String serviceCode = "";
    String subServiceCode = "";
    String department = "";
    String extraCode = "";
    String extraText = "";
    String extraLabel = "";
    String matchTitle = "";
    String sCode = "";
    String pageTitle = "";
    String h5Url = "";
    /**
     * Seeded from the incoming order, overwritten by the first search result when the order names
     * a target user, and copied into orderInfo by doSaveSubscribe.
     */
    String selectedDoctorName = "";
    String targetUserId = "";
    /**
     * Passed on to both adapters and to every profile intent; the value 2 also hides the nearby
     * count label.
     */
    int fromWhere=0;
    /**
     * In booking mode this default instance is replaced by the serialized order; in plain search
     * mode it only collects departments and the location fix, which the search reads back.
     */
    OrderInfoData orderInfo = new OrderInfoData();
    int selectedIndex = 0;

    /**
     * 预约单提交入口
     */
    @OnClick(R.id.commit_order_btn)
    void doSaveSubscribe() {
        // The order goes out with the nurse chosen in the list.
        orderInfo.setDoctorName(selectedDoctorName);
        orderInfo.setTargetUserId(targetUserId);
        // The dialog is closed in both the success and the error callback, so every path out of
        // the request dismisses it.
        showProgressDialog("加载中...");
        // The arguments follow the fixed parameter order of saveSubscribe; a null or empty
        // hasExperience is sent as "" because TextUtils.isEmpty is true for both.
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
                TextUtils.isEmpty(orderInfo.getHasExperience()) ? "" : orderInfo.getHasExperience(),
                orderInfo.getHospitalId(),
                orderInfo.getDoctorName(),
                orderInfo.getRegistrationName(),
                orderInfo.getRegistrationMobile(),
                orderInfo.getRegistrationIdCard(),
                orderInfo.getTargetCityCode(),
                orderInfo.getIsHasTool(),
                orderInfo.getIsHasMedicina()),
                new Action1<SaveSubcribeData>() {
                    @Override
                    public void call(SaveSubcribeData SaveSubcribeData) {
                        dismissProgressDialog();
                        // "0000" is the success code; the payment screen gets the order id from
                        // the response plus the price, role and service codes from this order,
                        // with a null sub-service sent as "".
                        if (SaveSubcribeData.getCode().equals("0000")) {
                            Intent intent;
                            intent = OrderPaymentActivity.buildIntent(SearchMatchDoctorActivity.this,SaveSubcribeData.getData().getOrderId(),
                                    orderInfo.getPrice(),
                                    orderInfo.getRoleType(),
                                    serviceCode,
                                    TextUtils.isEmpty(subServiceCode)?"":subServiceCode);
                            startActivity(intent);
                            // Saves a true flag under "IsShowDealingNum" once an order has been
                            // created.
                            CaiboSetting.putBoolean(CaiboApp.getInstance(), "IsShowDealingNum", true);
                        } else {
                            // Any other code only shows the server's message and stays on this
                            // screen, so the user can submit again.
                            showToast(SaveSubcribeData.getMessage());
                        }
                    }
                }, new ErrorAction(SearchMatchDoctorActivity.this){
                    @Override
                    public void handleError(Throwable throwable) {
                        // The base ErrorAction handling runs first, then the dialog opened before
                        // the request is closed.
                        super.handleError(throwable);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchmatchdoctor_layout);
        searchType = getIntent().getStringExtra("searchmatch_type");
        if(getIntent().hasExtra("KEY_FROMWHERE")){
            fromWhere=getIntent().getIntExtra("KEY_FROMWHERE",0);
        }
        if (getIntent().hasExtra("sCode")) {
            sCode = getIntent().getStringExtra("sCode");
        }
        if (getIntent().hasExtra("KEY_TITLE")) {
            pageTitle = getIntent().getStringExtra("KEY_TITLE");
        }
        if (getIntent().hasExtra("KEY_H5URL")) {
            h5Url = getIntent().getStringExtra("KEY_H5URL");
        }
        // The mode-specific branches and the page title only run when a "matchtitle" extra is
        // present; without it every code keeps its empty default.
        if (getIntent().hasExtra("matchtitle")) {//设置页面标题,预约订单 还是 匹配搜索
            if (searchType.equals("1")) {//预约单搜索
                commit_order_btn.setVisibility(View.VISIBLE);

                // The whole orderInfo is replaced here; null fields then fall back to role "001"
                // and to "" for the other codes, so later equals calls and string building get no
                // null.
                orderInfo = (OrderInfoData) getIntent().getSerializableExtra("orderinfo");

                roleId = orderInfo.getRoleType() == null ? "001" : orderInfo.getRoleType();
                professionCode = orderInfo.getProfessionCode() == null ? "" : orderInfo.getProfessionCode();
                serviceCode = orderInfo.getService() == null ? "" : orderInfo.getService();
                subServiceCode = orderInfo.getSubService() == null ? "" : orderInfo.getSubService();
                selectedDoctorName = orderInfo.getDoctorName() == null ? "" : orderInfo.getDoctorName();
                targetUserId = orderInfo.getTargetUserId() == null ? "" : orderInfo.getTargetUserId();
            } else if (searchType.equals("0")) {
                // Each plain-search code is read only if its extra exists, so any extra left out
                // keeps its empty default.
                commit_order_btn.setVisibility(View.GONE);
                if (getIntent().hasExtra("roleId"))
                    roleId = getIntent().getStringExtra("roleId");//001医生 002护士 003陪诊 004护工
                if (getIntent().hasExtra("professionId"))
                    professionCode = getIntent().getStringExtra("professionId");

                if (getIntent().hasExtra("serviceCode"))
                    serviceCode = getIntent().getStringExtra("serviceCode");
                if (getIntent().hasExtra("serviceACode"))
                    subServiceCode = getIntent().getStringExtra("serviceACode");
                if (getIntent().hasExtra("department"))
                    department = getIntent().getStringExtra("department");
                // The departments go into orderInfo rather than into fields because
                // loadNearbyDoctors reads depart1 and depart2 from there.
                if (getIntent().hasExtra("department1"))
                    orderInfo.setDepart1(getIntent().getStringExtra("department1"));
                if (getIntent().hasExtra("department2"))
                    orderInfo.setDepart2(getIntent().getStringExtra("department2"));

            }
            matchTitle = getIntent().getStringExtra("matchtitle");
            getSupportActionBar().setTitle(matchTitle);
        }

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        // A second layout manager is needed because RecyclerView refuses a LayoutManager that is
        // already attached to another RecyclerView.
        FullyLinearLayoutManager linearLayoutManager2 = new FullyLinearLayoutManager(this);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);

        nearbyRecyclerView.setLayoutManager(linearLayoutManager);
        collectRecyclerView.setLayoutManager(linearLayoutManager2);

        // The adapter passes the clicked row's position as an Integer; the profile intent carries
        // that provider's user id, role and distance as strings along with this page's codes.
        nearbyAdapter = new SearchMatchDoctorAdapter(this, searchType,fromWhere, nearbyDoctors, new RecyclerItemClickCallBack() {
            @Override
            public void onItemClick(Object obj) {
                int pos = ((Integer) obj).intValue();
                Intent intent;
                intent = BaseHomePageActivity.createIntent(SearchMatchDoctorActivity.this,""+nearbyDoctors.get(pos).getUserId(),nearbyDoctors.get(pos).getRoleId(),fromWhere,
                        ""+nearbyDoctors.get(pos).getDistance(),serviceCode,subServiceCode,sCode,h5Url,pageTitle);
                startActivity(intent);
            }
        }
        );

        // In booking mode this works as one single selection across both lists: every checked
        // nearby row is cleared, every other checked collected row is cleared, then the tapped row
        // flips. For example, with row 2 checked, tapping row 2 unchecks it and leaves nothing
        // selected, while tapping row 4 unchecks 2 and checks 4. Only the rows that changed are
        // redrawn through notifyItemChanged.
        collectAdapter = new SearchMatchCollectDoctorAdapter(this, searchType, fromWhere,collectDoctors, new RecyclerItemClickCallBack() {
            @Override
            public void onItemClick(Object obj) {
                int pos = ((Integer) obj).intValue();
                if (searchType.equals("1")) {//预约单流程
                    for (int i = 0; i < nearbyDoctors.size(); i++) {
                        if (nearbyDoctors.get(i).isCheck) {
                            nearbyDoctors.get(i).isCheck = false;
                            nearbyAdapter.notifyItemChanged(i);
                        }
                    }
                    for (int i = 0; i < collectDoctors.size(); i++) {
                        if (collectDoctors.get(i).isCheck) {
                            if (pos != i) {
                                collectDoctors.get(i).isCheck = false;
                                collectAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                    collectDoctors.get(pos).isCheck = collectDoctors.get(pos).isCheck ? false : true;
                    collectAdapter.notifyItemChanged(pos);
                } else {
                    Intent intent;
                    intent = BaseHomePageActivity.createIntent(SearchMatchDoctorActivity.this,""+nearbyDoctors.get(pos).getUserId(),nearbyDoctors.get(pos).getRoleId(),fromWhere,
                            ""+nearbyDoctors.get(pos).getDistance(),serviceCode,subServiceCode,sCode,h5Url,pageTitle);
                    startActivity(intent);
                }
            }
        }
        );
        nearbyRecyclerView.setAdapter(nearbyAdapter);
        collectRecyclerView.setAdapter(collectAdapter);
        lineview_one.setVisibility(View.GONE);
        lineview_two.setVisibility(View.GONE);
        // Opened before either branch below, and closed by the search callbacks or by a failed
        // location fix.
        showProgressDialog("加载中...");
        // Without both coordinates a fix is always requested first. With coordinates, roles "001",
        // "002" and "006" still need a city code, so a missing one also triggers location; any
        // other role searches straight away, e.g. role "003" with coordinates but no city code
        // searches at once.
        if (StringUtil.isEmpty((Object) orderInfo.getLongitude()) || StringUtil.isEmpty((Object) orderInfo.getLatitude())) {
            startLocation(locationListener);

        } else {
            if(roleId.equals("002") || roleId.equals("001") || roleId.equals("006")){
                if(StringUtil.isEmpty((Object)orderInfo.getCityCode())){
                    startLocation(locationListener);

                }else {
                    loadNearbyDoctors();
                }
            }else {
                loadNearbyDoctors();
            }
        }
    }

    /**
     * Marks that a search was made, then sends the search codes, departments and a
     * "longitude_latitude" string; with longitude "116.4" and latitude "39.9" that is
     * "116.4_39.9", and "" when longitude is empty.
     */
    void loadNearbyDoctors() {
        nearbyRequested = true;
        Log.d("TAGDOCTOR", "getnearbydata:" + nearbyRequestCount);
        nearbyRequestCount++;
        String userId = "";
        // With no signed-in account the search goes out with an empty user id.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        subscribeWithErrorHandler(appClient.searchMedicalCare(userId, roleId, professionCode, serviceCode, subServiceCode,
                orderInfo.getDepart1(),orderInfo.getDepart2(),StringUtil.isEmpty((Object) orderInfo.getLongitude())?"":orderInfo.getLongitude()+"_"+orderInfo.getLatitude(),
                orderInfo.getTargetUserId(),orderInfo.getTimes(),orderInfo.getCityCode(),orderInfo.getCity()), new Action1<SearchMatchDoctorData>() {
            @Override
            public void call(SearchMatchDoctorData SearchMatchDoctorData) {
                if (SearchMatchDoctorData.getCode().equals("0000")) {
                    dismissProgressDialog();
                    if (SearchMatchDoctorData.getRetList().size() > 0) {
                        // Clearing and refilling the same list keeps it the one the adapter holds,
                        // so notifyDataSetChanged shows the new rows.
                        nearbyDoctors.clear();
                        nearbyDoctors.addAll(SearchMatchDoctorData.getRetList());
                        // When the order already names a target user, the first result is
                        // pre-checked and becomes the provider that doSaveSubscribe submits.
                        if(!StringUtil.isEmpty((Object)orderInfo.getTargetUserId())){
                            nearbyDoctors.get(0).isCheck = true;
                            selectedDoctorName = nearbyDoctors.get(0).getNurserName();
                            targetUserId = nearbyDoctors.get(0).getUserId();
                        }
                        nearbyAdapter.notifyDataSetChanged();
                        lineview_one.setVisibility(View.GONE);
                        // The count label shows only when fromWhere is not 2, the first result's
                        // role is not "003" and the order has no target user.
                        if(fromWhere!=2 && !SearchMatchDoctorData.getRetList().get(0).getRoleId().equals("003") && StringUtil.isEmpty((Object)orderInfo.getTargetUserId())){
                            tv_nearbydoctor.setVisibility(View.VISIBLE);
                        }else {
                            tv_nearbydoctor.setVisibility(View.GONE);
                        }
                        String roleName="";
                        // The role word comes from the first result only; an id outside "001" to
                        // "004" leaves it empty, and the count shown is the response's size value,
                        // not the list length.
                        switch (SearchMatchDoctorData.getRetList().get(0).getRoleId()){
                            case "001":
                                roleName="医生";
                                break;
                            case "002":
                                roleName="护士";
                                break;
                            case "003":
                                roleName="陪诊";
                                break;
                            case "004":
                                roleName="护工";
                                break;
                        }
                        tv_nearbydoctor.setText("附近的"+roleName+SearchMatchDoctorData.getSize()+"位可上门");
                    } else {
                        // An empty result hides both the list and the count label and sets
                        // noNearbyDoctors.
                        noNearbyDoctors=true;
                        nearbyRecyclerView.setVisibility(View.GONE);
                        tv_nearbydoctor.setVisibility(View.GONE);
                        if(!nearbyRequested && !StringUtil.isEmpty((Object)orderInfo.getTargetUserId())) {
                        }
                    }
                } else {
                    // On a non-success code the submit button is hidden, so no order can be sent
                    // from this result, and the server message is shown.
                    commit_order_btn.setVisibility(View.GONE);
                    showToast(SearchMatchDoctorData.getMessage());
                }
            }
        }, new ErrorAction(SearchMatchDoctorActivity.this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Stops the client on the first callback, so each startLocation call yields one fix. A fix
     * counts only if it is non-null and neither coordinate equals Double.MIN_VALUE. A usable fix
     * writes longitude, latitude and city code into orderInfo, falling back to "131" when the city
     * code is empty, saves the same code under "CITYCODE" and starts the search.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationClient.stop();
            if (location != null&&location.getLatitude()!=Double.MIN_VALUE&&location.getLongitude()!=Double.MIN_VALUE) {
                if (!locationResolved) {
                    orderInfo.setLongitude(location.getLongitude()+"");
                    orderInfo.setLatitude(location.getLatitude()+"");
                    orderInfo.setCityCode(StringUtil.isEmpty((Object)location.getCityCode())?"131":location.getCityCode());

                    CaiboSetting.putString(SearchMatchDoctorActivity.this, "CITYCODE",StringUtil.isEmpty((Object)location.getCityCode())?"131":location.getCityCode());

                    loadNearbyDoctors();
                }
                locationResolved = true;
            }else {
                // A null or unusable fix closes the dialog and shows a toast, and no search is
                // made.
                dismissProgressDialog();
                showToast("当前位置查询失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and this listener unregistered before the base teardown, so no fix
        // is delivered to a destroyed activity.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);//注销掉监听
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
        }
        super.onDestroy();
    }
}
