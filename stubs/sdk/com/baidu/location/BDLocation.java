// Stand-in for the Baidu location SDK (not served by any registry): one fix from Android's LocationManager, with the Geocoder's address; without a fix both coordinates are Double.MIN_VALUE, as the real SDK reports a failed lookup.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final Address address;

	BDLocation(Location location, Address address) {
		latitude = location != null ? location.getLatitude() : Double.MIN_VALUE;
		longitude = location != null ? location.getLongitude() : Double.MIN_VALUE;
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return address != null ? address.getLocality() : null;
	}

	/** Baidu's own city code; Android has no source for it, so there is none. */
	public String getCityCode() {
		return null;
	}

	public String getProvince() {
		return address != null ? address.getAdminArea() : null;
	}
}
