// Stand-in for the Baidu map SDK (not served by any registry): the map of a MapView, which draws nothing, so status changes and overlays are accepted and have no effect.
package com.baidu.mapapi.map;

public class BaiduMap {
	public void setMapStatus(MapStatusUpdate update) {
	}

	public void addOverlay(OverlayOptions options) {
	}
}
