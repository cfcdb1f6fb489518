/*
 * Plain result holder passed to the app; the no-argument form leaves every field for the caller to
 * fill.
 */
package com.netease.epay.sdk.base.event;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The result that the SDK hands back to the app's EpayCallBack.
 */
public class EpayEvent {
    public int biztype;
    public boolean isSucc;
    public String code;
    public String desp;
    public Object obj;
    public String quickPayId;
    public Bundle bundle;
    public FragmentActivity activity;

    public EpayEvent() {
    }

    /**
     * Sets the four core fields; obj, bundle, activity and quickPayId stay unset.
     */
    public EpayEvent(int biztype, boolean isSucc, String code, String desp) {
        this.biztype = biztype;
        this.isSucc = isSucc;
        this.code = code;
        this.desp = desp;
    }
}
