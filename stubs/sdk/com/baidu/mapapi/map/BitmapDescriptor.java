// Stand-in for the Baidu map SDK (not served by any registry): an overlay image, made by BitmapDescriptorFactory.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	BitmapDescriptor() {
	}
}
