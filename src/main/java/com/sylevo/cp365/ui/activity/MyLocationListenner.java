/*
 * Receives location fixes for the bid-selection screen. It stops the client after every callback,
 * stores the first usable coordinates and city code on the order, and then requests the bid list.
 * Later fixes only keep locationResolved set.
 */
package com.sylevo.cp365.ui.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class MyLocationListenner implements BDLocationListener {
    final MGSelectOfferPriceProvider provider;

    public MyLocationListenner(MGSelectOfferPriceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onReceiveLocation(BDLocation bDLocation) {
        provider.locationClient.stop();
        // A null result, or a coordinate equal to Double.MIN_VALUE, is treated as no fix, and the
        // list is not loaded.
        if (bDLocation == null || bDLocation.getLatitude() == Double.MIN_VALUE || bDLocation.getLongitude() == Double.MIN_VALUE) {
            provider.showToast("当前位置查询失败");
        } else {
            // This guard makes loadOfferPriceList run once even if several fixes arrive.
            if (!provider.locationResolved) {
                provider.orderInfo.setLongitude("" + bDLocation.getLongitude());
                provider.orderInfo.setLatitude("" + bDLocation.getLatitude());
                provider.orderInfo.setCityCode(bDLocation.getCityCode());
                provider.loadOfferPriceList();
            }
            provider.locationResolved = true;
        }
    }
}
