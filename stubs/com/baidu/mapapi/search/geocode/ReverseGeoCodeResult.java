// Stand-in for the Baidu search SDK class ReverseGeoCodeResult (written from the app's calls): the address found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {
    private final String address;
    private final LatLng location;

    ReverseGeoCodeResult(String address, LatLng location) {
        this.address = address;
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return location.latitude + "," + location.longitude;
    }
}
