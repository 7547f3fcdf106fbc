/*
 * Receives location fixes from the client started in MainActivity$7. It saves coordinates, city
 * and city code through CaiboSetting and copies city, city code and province onto the activity. It
 * stops the client once a fix carries both a non-empty city code and a non-empty province. Until
 * then the client keeps delivering fixes at its scan interval.
 */
package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.CaiboSetting;

public class MainActivity$MyLocationListenner implements BDLocationListener {
    final MainActivity activity;

    public MainActivity$MyLocationListenner(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        CaiboApp.getInstance().getCurrentAccount();
        if (location != null) {
            String readAddress = String.format("纬度：%f 经度：%f", Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
            if (location.getLatitude() != Double.MIN_VALUE) {
                CaiboSetting.putString(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
            }
            if (location.getLongitude() != Double.MIN_VALUE) {
                CaiboSetting.putString(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
            }
            this.activity.city = location.getCity();
            this.activity.cityCode = location.getCityCode();
            if (!TextUtils.isEmpty(location.getCity())) {
                CaiboSetting.putString(CaiboApp.getInstance(), "CITY", location.getCity());
            }
            // When the fix has no city code, "131" is written to CITYCODE instead, using the
            // activity as the context.
            if (!TextUtils.isEmpty(location.getCityCode())) {
                CaiboSetting.putString(CaiboApp.getInstance(), "CITYCODE", location.getCityCode());
            } else {
                CaiboSetting.putString(this.activity, "CITYCODE", "131");
            }
            this.activity.province = location.getProvince();
            // readAddress comes from formatting two numbers and is never empty, so whether the
            // client stops depends on cityCode and province.
            if (readAddress.length() > 0 && this.activity.cityCode != null && this.activity.cityCode.length() > 0 && this.activity.province != null && this.activity.province.length() > 0) {
                this.activity.locationClient2.stop();
            }
        }
    }
}
