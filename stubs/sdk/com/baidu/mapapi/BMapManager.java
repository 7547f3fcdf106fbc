// Stand-in for the Baidu map SDK (not served by any registry): only the type is used.
package com.baidu.mapapi;

public class BMapManager {
}
