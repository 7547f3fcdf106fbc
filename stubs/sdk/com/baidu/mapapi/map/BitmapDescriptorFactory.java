// Stand-in for the Baidu map SDK (not served by any registry): makes the overlay images the code uses.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
