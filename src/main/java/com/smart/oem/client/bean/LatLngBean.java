/*
 * An immutable pair of coordinates; the constructor takes longitude before latitude, so callers
 * must pass them in that order.
 */
package com.smart.oem.client.bean;

public class LatLngBean {
    private final double longitude;
    private final double latitude;

    public LatLngBean(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
}
