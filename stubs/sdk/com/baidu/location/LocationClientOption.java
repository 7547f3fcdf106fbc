// Stand-in for the Baidu location SDK (not served by any registry): the options a LocationClient reads.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Device_Sensors
	}

	boolean openGps;
	boolean needAddress;
	LocationMode mode = LocationMode.Hight_Accuracy;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}

	/** Coordinates stay as Android gives them (WGS84); there is no conversion to Baidu's. */
	public void setCoorType(String coorType) {
	}

	/** Below 1000 ms the client gives one fix per start, otherwise one every scanSpan ms until stopped. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
