/*
 * Builds analytics data points in fluent style, setting per-event attributes on a DataPoint. All
 * points share one static map of device and app constants. initFixedParams fills that map once,
 * and each wrapper links the map into its point rather than copying it.
 */
package com.netease.epay.sdk.base.datacoll;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import app.device.AppVersionUtil;
import app.device.NetworkUtil2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BaseDataPointWrapper {

    /**
     * Process-wide and shared by reference with every DataPoint built here, so later additions
     * show up in points already built.
     */
    public final static HashMap<String,String> FIXED_PARAM = new HashMap<>(32);

    public DataPoint dataPoint;

    @Deprecated
    public BaseDataPointWrapper(){
        dataPoint  = new DataPoint();
        // Assigns the shared map itself, not a copy.
        dataPoint.constants = FIXED_PARAM;
    }

    public static void initFixedParams(Context c,String appKey){

        // One run adds 13 entries, or 16 when display metrics exist, so later calls see at least
        // 13 and skip. The sessionUuid therefore stays fixed for the process.
        if (FIXED_PARAM.size() < 10){
            DisplayMetrics dm = c.getResources().getDisplayMetrics();
            FIXED_PARAM.put("dataType","e");
            FIXED_PARAM.put("sdkType","Android");
            FIXED_PARAM.put("appKey",appKey);
            FIXED_PARAM.put("sessionUuid", UUID.randomUUID().toString());
            FIXED_PARAM.put("appVersion", AppVersionUtil.getVersionName(c));
            FIXED_PARAM.put("appChannel", c.getPackageName());
            FIXED_PARAM.put("devicePlatform","Android");
            FIXED_PARAM.put("deviceOs","Android");
            FIXED_PARAM.put("deviceOsVersion", Build.VERSION.RELEASE);
            FIXED_PARAM.put("deviceModel",Build.MODEL);
            FIXED_PARAM.put("deviceManufacturer",Build.MANUFACTURER);
            if (dm != null){
                FIXED_PARAM.put("deviceResolution",String.valueOf(dm.density));
                FIXED_PARAM.put("screenWidth",String.valueOf(dm.widthPixels));
                FIXED_PARAM.put("screenHeight",String.valueOf(dm.heightPixels));
            }
            FIXED_PARAM.put("deviceCarrier",NetworkUtil2.getCarrierName(c));
            FIXED_PARAM.put("localeLanguage", Locale.getDefault().getLanguage());
        }
    }

    /**
     * A null value removes the key instead of storing null, which lets callers clear an attribute
     * set earlier.
     */
    public BaseDataPointWrapper appendAttrs(String k, String v) {
        if(v ==null){
            dataPoint.attributes.remove(k);
        } else {
            dataPoint.attributes.put(k,v);
        }
        return this;
    }

    /**
     * putAll replaces existing keys with the incoming values. A null map is ignored.
     */
    public BaseDataPointWrapper attrs(Map<String, String> attributes){
        if(attributes != null) {
            dataPoint.attributes.putAll(attributes);
        }
        return this;
    }

    public DataPoint build(){
        return dataPoint;
    }

    public BaseDataPointWrapper category(String category) {
        dataPoint.category = category;
        return this;
    }

    public BaseDataPointWrapper eventId(String eventId) {
        dataPoint.eventId = eventId;
        return this;
    }

    public BaseDataPointWrapper label(String label) {
        dataPoint.label = label;
        return this;
    }

    public BaseDataPointWrapper userId(String userId) {
        dataPoint.userId = userId;
        return this;
    }
}
