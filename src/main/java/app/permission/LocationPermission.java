/*
 * Requests fine and coarse location together and reads the last known position through an Android
 * LocationManager. All four request outcomes are forwarded unchanged to the caller's callback,
 * with no dialogs. A lazily created singleton is held in the static instance field and created
 * under a class lock. release() unregisters locationListener and clears that field, so the next
 * getInstance() builds a fresh object. The shown code only clears locationManager, so it must be
 * set from outside before getLastLocation or getLocationInfo can return a position.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;

import app.util3.CollectionUtils;
import permission.EmptyPermissionCallback;
import permission.PermissionRequester;

import java.util.Map;

public class LocationPermission extends PermissionDialogs {
    public static LocationPermission instance;
    public static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public LocationManager locationManager;
    /**
     * No-op listener; it serves as the handle passed to removeUpdates in release().
     */
    public LocationListener locationListener = new LocationListener() {
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onLocationChanged(Location location) {
        }

        public void onStatusChanged(String provider, int i, Bundle bundle) {
        }
    };

    public void requestPermission(final FragmentActivity activity, final EmptyPermissionCallback callback) {
        PermissionRequester.requestPermissions(activity, PERMISSIONS, 0, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int i, String[] permissions) {
                callback.onGranted(i, permissions);
            }

            @Override
            public void onDenied(int i, Map<String, Integer> map) {
                callback.onDenied(i, map);
            }

            @Override
            public void onGotoSetting() {
                callback.onGotoSetting();
            }

            @Override
            public void onNeverAsk(int i, Map<String, Integer> map) {
                callback.onNeverAsk(i, map);
            }
        });
    }

    public boolean hasPermission() {
        // Both permissions must be held; a grant of coarse location alone returns false.
        return PermissionRequester.hasPermissions(AppContext.getContext(), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Without a fix, both fields stay 0.0, which looks the same as a real fix at latitude 0,
     * longitude 0.
     */
    public LocationInfo getLocationInfo() {
        Location lastLocation = getLastLocation();
        LocationInfo locationInfo = new LocationInfo();
        if (lastLocation != null) {
            locationInfo.latitude = lastLocation.getLatitude();
            locationInfo.longitude = lastLocation.getLongitude();
        }
        return locationInfo;
    }

    public static LocationPermission getInstance() {
        // The second null check inside the lock stops two threads that passed the first check from
        // creating two instances.
        if (instance == null) {
            synchronized (LocationPermission.class) {
                if (instance == null) {
                    instance = new LocationPermission();
                }
            }
        }
        return instance;
    }

    /**
     * After this, callers still holding the old reference keep an object with no manager.
     */
    public void release() {
        if (this.locationManager != null) {
            try {
                // Any failure in removeUpdates is swallowed, so release always goes on to clear
                // the fields.
                this.locationManager.removeUpdates(this.locationListener);
            } catch (Exception ignored) {
            }
            this.locationManager = null;
        }
        instance = null;
    }

    @SuppressLint({"MissingPermission"})
    public final synchronized Location getLastLocation() {
        LocationManager manager = this.locationManager;
        // With no manager or no enabled providers, this returns null before any permission check.
        if (manager == null || CollectionUtils.isEmpty(manager.getProviders(true))) {
            return null;
        }
        // The providers are queried again, and the first enabled one other than "network" returns
        // its last known location, even if that is null. For example, providers [network, gps]
        // skip network and return the gps fix. If permission is missing, every provider is skipped
        // and the method returns null.
        for (String provider : this.locationManager.getProviders(true)) {
            try {
                if (!provider.equals("network") && PermissionRequester.hasPermissions(AppContext.getApplicationContext(), PERMISSIONS)) {
                    return this.locationManager.getLastKnownLocation(provider);
                }
            } catch (Exception e) {
                // An exception for one provider is reported, and the loop moves on to the next
                // provider.
                LogUtil.reportException(e);
            }
        }
        return null;
    }

    /**
     * Plain value holder; its 0.0 defaults remain when no fix was found.
     */
    public static class LocationInfo {
        public double latitude = 0.0;
        public double longitude = 0.0;
    }
}
