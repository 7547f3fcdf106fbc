// Stand-in for the Baidu location SDK (not served by any registry): one fix from Android's LocationManager, with the Geocoder's address; without a fix both coordinates are Double.MIN_VALUE, as the real SDK reports a failed lookup; the city code is Baidu's, for the cities of the backend's list.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final Address address;
	private static final String[][] CITY_CODES = {{"北京", "131"}, {"上海", "289"}, {"广州", "257"}};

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

	/** Baidu's own city code of the resolved city, for the cities of the backend's city list (stubs/data/backend.json). */
	public String getCityCode() {
		String city = getCity();
		for (String[] code : CITY_CODES) {
			if (city != null && city.startsWith(code[0])) {
				return code[1];
			}
		}
		return null;
	}

	public String getProvince() {
		return address != null ? address.getAdminArea() : null;
	}
}
