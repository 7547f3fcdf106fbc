/*
 * Creates and starts the location client for MainActivity once the single-item observable delivers
 * on the main thread. It stores a new location listener and client on the activity and registers
 * the listener. It asks for GPS, address details, device-sensor mode and a 1000 ms scan interval,
 * so fixes keep arriving until the listener stops locationClient2.
 */
package com.sylevo.cp365.ui.activity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.LogUtils;

import rx.functions.Action1;

class MainActivity$7 implements Action1 {
    final MainActivity activity;

    MainActivity$7(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        LogUtils.log(MainActivity.LOG_TAG, "initMap");
        this.activity.locationListener = new MainActivity$MyLocationListenner(this.activity);
        this.activity.locationClient2 = new LocationClient(CaiboApp.getInstance());
        this.activity.locationClient2.registerLocationListener(this.activity.locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        this.activity.locationClient2.setLocOption(option);
        this.activity.locationClient2.start();
    }
}
