/*
 * Receives location updates and writes each fix's latitude and longitude as strings into
 * AepsMainActivity's static fields; the status and provider callbacks do nothing.
 */
package com.app.sharimpaymobile.Activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/** Keeps the AEPS screen's current position as the network provider reports it. */
public class LocationUpdateListener implements LocationListener {
    private final AepsMainActivity activity;

    public LocationUpdateListener(AepsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites both fields, so they hold the latest fix; a latitude of 12.5 is
        // stored as the text 12.5.
        AepsMainActivity.latitude = String.valueOf(location.getLatitude());
        AepsMainActivity.longitude = String.valueOf(location.getLongitude());
    }

    /**
     * Kept empty because LocationListener declares these callbacks, and older platforms require
     * them to be implemented.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
