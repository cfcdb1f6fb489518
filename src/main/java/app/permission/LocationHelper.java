/*
 * Exposes a process-wide singleton that reads the device's last known location and requests the
 * location permissions. getCurrentLocation calls findLastLocation, which walks the enabled
 * providers of the held LocationManager and skips the network provider, then copies the result
 * into a plain latitude and longitude pair. release detaches the listener, drops the manager and
 * clears the singleton, so the next getInstance call builds a fresh helper.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.application.AppContext;
import app.util3.LogUtils2;
import permission.EmptyPermissionCallback;
import permission.PermissionUtil;
import util.collection.CollectionUtils2;

import java.util.Map;

public class LocationHelper extends PermissionDialogHelper {

    public LocationManager locationManager;
    /**
     * All callbacks are empty; the listener is passed to removeUpdates in release.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    public final static String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Double-checked creation; release sets this back to null.
     */
    public static LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取最近一次已知位置，不使用network provider
     */
    @SuppressLint("MissingPermission")
    public final synchronized Location findLastLocation() {

        // With no manager or no enabled providers there is nothing to query, so the result is
        // null.
        if (locationManager == null || CollectionUtils2.isCollectionEmpty(locationManager.getProviders(true))) {
            return null;
        }

        // The first enabled non-network provider, with permission granted, ends the loop and its
        // result is returned even if that result is null.
        for (String provider : locationManager.getProviders(true)) {
            try {
                if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
                    // 移动网络和wifi情况下均不获取位置
                } else {
                    // Without the permissions this provider is skipped and the loop moves on, so
                    // the method ends by returning null.
                    if (PermissionUtil.hasPermissions(AppContext.getApplication(), LOCATION_PERMISSIONS)) {
                        Location location = locationManager.getLastKnownLocation(provider);
                        return location;
                    }
                }
            } catch (Exception e) {
                // An exception from one provider is reported and the loop continues with the next
                // provider.
                LogUtils2.reportException(e);
            }
        }
        return null;
    }

    public static class LocationInfo {
        public double latitude = 0;
        public double longitude = 0;
    }

    /**
     * With no location found, the result keeps both coordinates at 0, so callers cannot tell a
     * missing fix from a real 0,0 reading.
     */
    public LocationInfo getCurrentLocation() {
        Location location = findLastLocation();
        LocationInfo result = new LocationInfo();
        if (location != null) {
            result.latitude = location.getLatitude();
            result.longitude = location.getLongitude();
        }
        return result;
    }

    public void requestPermission(final FragmentActivity activity, final EmptyPermissionCallback callback) {
        // Only a grant is forwarded; denial and never-ask are swallowed here, so the caller gets
        // no callback in those cases.
        PermissionUtil.requestPermissions(activity, LOCATION_PERMISSIONS, 0, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] permission) {
                callback.onGranted(requestCode, permission);
            }

            @Override
            public void onNeverAsk(int requestCode, Map<String, Integer> permissionResults) {

            }

            @Override
            public void onDenied(int requestCode, Map<String, Integer> permissionResults) {

            }
        });
    }


    /**
     * A failure while removing the listener is ignored so that the manager and the singleton are
     * still cleared.
     */
    public void release() {
        if (null != locationManager) {
            try {
                locationManager.removeUpdates(locationListener);
            } catch (Exception e) {
                // 忽略异常
            }
            locationManager = null;
        }
        instance = null;
    }

}
