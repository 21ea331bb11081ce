// Stands in for the Baidu location SDK (not served by any registry): a fix, made from an Android Location.
// The SDK's own reverse geocoding (address, city, district, adcode, city code) is not rebuilt: those values are
// the ones the location provider hands with the fix, in its extras under the same names (the tests and the
// start command's fix step give them). Coordinates are passed on as they come (no conversion to bd09ll).
package com.baidu.location;

import android.location.Location;
import android.os.Bundle;

public class BDLocation {
    private final Location fix;
    private final Bundle extras;

    BDLocation(Location fix) {
        this.fix = fix;
        this.extras = fix.getExtras() != null ? fix.getExtras() : new Bundle();
    }

    public double getLatitude() { return fix.getLatitude(); }
    public double getLongitude() { return fix.getLongitude(); }
    public float getRadius() { return fix.getAccuracy(); }
    public float getSpeed() { return fix.getSpeed(); }
    public String getCity() { return extras.getString("city"); }
    public String getDistrict() { return extras.getString("district"); }
    public String getAdCode() { return extras.getString("adcode"); }
    public String getCityCode() { return extras.getString("cityCode"); }
    public Address getAddress() { return new Address(extras.getString("address")); }
}
