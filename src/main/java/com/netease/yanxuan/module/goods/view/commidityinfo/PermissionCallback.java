/*
 * Relays the outcome of a location permission request made from ArrivalBarWrapper's dialog. A
 * grant starts locating with the callback carried from the original check. A denial, or a
 * never-ask-again choice, marks the user as having rejected location, so later pages skip the
 * first-time prompt. Each override calls the base handler first.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import java.util.Map;

import app.account.UserSession;

import app.location.LocationHelper;

import permission.EmptyPermissionCallback;

public class PermissionCallback extends EmptyPermissionCallback {

    public final ArrivalBarWrapper arrivalBarWrapper;
    public final LocationHelper.LocationCallback callback;

    public PermissionCallback(ArrivalBarWrapper arrivalBarWrapper, LocationHelper.LocationCallback callback) {
        this.arrivalBarWrapper = arrivalBarWrapper;
        this.callback = callback;
    }

    @Override
    public void onDenied(int requestCode, Map<String, Integer> permission) {
        super.onDenied(requestCode, permission);
        UserSession.setHasRejectedLocation(true);
    }

    @Override
    public void onGranted(int requestCode, String[] permissions) {
        super.onGranted(requestCode, permissions);
        // The callback may be null; in that case the fix is only reported and the displayed
        // address stays unchanged.
        arrivalBarWrapper.startLocation(callback);
    }

    @Override
    public void onNeverAsk(int requestCode, Map<String, Integer> permission) {
        super.onNeverAsk(requestCode, permission);
        UserSession.setHasRejectedLocation(true);
    }
}
