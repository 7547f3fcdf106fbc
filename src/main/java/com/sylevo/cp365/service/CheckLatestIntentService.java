/*
 * Gets a location fix from the Baidu location SDK, saves longitude, latitude, city and city code
 * to app settings and, for a current account whose userStatus is "2", reports them to the server
 * through appClient.keepOnline. The constructor injects appClient through a Dagger component and
 * starts location at once, and each handled intent starts it again. initLocation replaces any
 * running client and listener with new ones that ask for a fix every second. The listener stops
 * the client after one valid fix or after two invalid fixes in a row.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.di.component.CheckLatestIntentServiceComponent;
import com.sylevo.cp365.di.component.DaggerCheckLatestIntentServiceComponent;
import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckLatestIntentService extends IntentService {
    public static final String LOG_TAG = LogUtils.makeLogTag(CheckLatestIntentService.class);

    @Inject
    AppClient appClient;

    LocationClient locationClient = null;
    MyLocationListenner locationListener = null;
    String province = "";
    CheckLatestIntentServiceComponent component;

    public CheckLatestIntentService() {
        super(LOG_TAG);
        // Injection runs in the constructor, so appClient is set before onCreate; this needs
        // CaiboApp.getInstance() to return the running app with its component already built.
        component = DaggerCheckLatestIntentServiceComponent.builder()
                .appComponent(CaiboApp.getInstance().getAppComponent()).checkNewIntentServiceModule(new CheckNewIntentServiceModule(this)).build();
        component.inject(this);
        LogUtils.log(LOG_TAG, "start");
        initLocation();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Starts location again for each intent; because initLocation first stops the previous
        // client, repeated intents leave only one client scanning.
        initLocation();

    }

    private void initLocation() {
        // just(1) only carries the work onto the main thread and its value is ignored;
        // onHandleIntent itself runs on the service's worker thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                LogUtils.log(LOG_TAG, "initMap");
                // Without this the earlier client would keep scanning and calling its old listener
                // alongside the new one.
                if (locationClient != null) {
                    locationClient.unRegisterLocationListener(locationListener);
                    locationClient.stop();
                }
                locationListener = new MyLocationListenner();
                locationClient = new LocationClient(CaiboApp.getInstance());
                locationClient.registerLocationListener(locationListener);
                LocationClientOption option = new LocationClientOption();

                option.setOpenGps(true);// 打开gps
                option.setIsNeedAddress(true); // 设置为true才有地址和位置信息
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setCoorType("bd09ll"); // 设置坐标类型
                // A span of 1000 ms makes the SDK keep delivering fixes about once a second until
                // the listener calls stop.
                option.setScanSpan(1000);
                locationClient.setLocOption(option);

                locationClient.start();
            }
        });
    }

    public class MyLocationListenner implements BDLocationListener {
        private int failCount;

        public MyLocationListenner() {
            failCount = 0;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Double.MIN_VALUE marks a missing coordinate, so a fix counts only when the location
            // is non-null and both coordinates differ from it.
            if (location != null && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
                failCount = 0;
                locationClient.stop();

                String msg = String.format("纬度：%f 经度：%f",
                        Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));

                // String.valueOf of a double always gives text, for example 116.4 becomes "116.4",
                // so each valid fix stores both coordinates as strings.
                if (!TextUtils.isEmpty(String.valueOf(location.getLongitude()))) {
                    CaiboSetting.putString(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
                }

                if (!TextUtils.isEmpty(String.valueOf(location.getLatitude()))) {
                    CaiboSetting.putString(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
                }

                LogUtils.log(LOG_TAG, msg);

                String addrs = location.getCity();
                String city_code = location.getCityCode();
                // City and code overwrite the stored values only when the SDK supplied them, so a
                // fix without an address keeps the last saved city.
                if (!TextUtils.isEmpty(addrs)) {
                    CaiboSetting.putString(CaiboApp.getInstance(), "CITY", addrs);
                }

                if (!TextUtils.isEmpty(city_code)) {
                    CaiboSetting.putString(CaiboApp.getInstance(), "CITYCODE", city_code);
                }

                LogUtils.log(LOG_TAG, "-----city_code-------" + city_code);

                province = location.getProvince();


                final Account account = CaiboApp.getInstance().getCurrentAccount();
                if (account != null) {

                    String lon = CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LONGTITUDE");
                    String lat = CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LATITUDE");


                    // A report needs all of these: stored coordinates, city and city code
                    // non-empty, userStatus exactly "2" and a non-empty userId; otherwise nothing
                    // is sent.
                    if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)
                            && !TextUtils.isEmpty(addrs) && !TextUtils.isEmpty(city_code)
                            && !TextUtils.isEmpty(account.userStatus) && account.userStatus.equals("2")
                            && account != null && account.userId.length() > 0) {

                        // Runs on new threads; the success handler only logs, and the empty error
                        // handler swallows failures so a failed report has no effect on the
                        // service.
                        appClient.keepOnline(account.userId, lon, lat, "", "", "", "", city_code, addrs, province)
                                .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object result) {
                                        LogUtils.log(LOG_TAG, "KeepOnlineData");
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                    }
                                });
                    }
                }
            } else {
                // Give up after two failed fixes in a row
                failCount++;
                // Trace: invalid then invalid gives counts 1 and 2 and stops the client; invalid,
                // valid, invalid gives 1, 0, 1 and scanning goes on.
                if (failCount >= 2) {
                    locationClient.stop();
                }
            }
        }
    }
}
