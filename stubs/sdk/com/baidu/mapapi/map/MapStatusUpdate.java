// Stand-in for the Baidu map SDK (not served by any registry): a map status change, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
	MapStatusUpdate() {
	}
}
