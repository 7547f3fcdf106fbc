// Stand-in for the Baidu map SDK (not served by any registry): base type of the overlays added to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
