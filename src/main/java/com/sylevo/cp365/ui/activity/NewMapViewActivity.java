/*
 * Shows one location on the map, read from the intent, with a flat marker and an address label.
 * onCreate reads the point from the "p_latitude_longitude" extra, places a marker titled with the
 * "address" extra, and centres the map on it. The resume, pause and destroy callbacks are passed
 * on to the MapView so that the map follows the activity's lifecycle.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NewMapViewActivity extends BaseActivity {
    private BaiduMap baiduMap = null;
    private BMapManager bMapManager = null;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.bdmapView)
    MapView mapView;

    double latitude;
    double longitude;
    String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview);

        baiduMap = mapView.getMap();
        // The zoom is set before the map is centred; the centring update below changes only the
        // position.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(30.0f));

        // The extra must look like "latitude_longitude", for example "31.2_121.4", which gives
        // latitude 31.2 and longitude 121.4. A missing extra, a missing underscore or a
        // non-numeric part throws here.
        String[] latitude_longitude = getIntent().getStringExtra("p_latitude_longitude").split("_");
        latitude = Double.parseDouble(latitude_longitude[0]);
        longitude = Double.parseDouble(latitude_longitude[1]);
        address = getIntent().getStringExtra("address");
        addressTv.setText(address);

        // A flat marker lies on the map plane and turns with it; it is titled with the same
        // address shown in the label.
        OverlayOptions option = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position_icon_onmap))
                .flat(true)
                .title(address);
        baiduMap.addOverlay(option);

        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        baiduMap.setMapStatus(u);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity and destroyed before it, the reverse of resume,
        // where the activity goes first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

}
