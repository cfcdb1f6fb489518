package com.netease.yanxuan.module.activitydlg.others;

import com.alibaba.fastjson.JSONObject;

import analytics.EventTracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers for a popup's extra JSON: one decides whether the popup is a CRM type, and two report
 * tracking events carrying the extra object.
 */
public final class PanelExtras {

    /**
     * Returns true for null extras, for any crmType other than 1 (a missing key reads as 0) and
     * when reading the value throws; only crmType 1 gives false.
     */
    public static final boolean isNotCrmType(JSONObject extraObject) {
        boolean hasCrm = false;
        if (extraObject != null) {
            try {
                hasCrm = extraObject.getIntValue("crmType") == 1;
            } catch (Exception e) {
                return true;
            }
        }
        return hasCrm == false;
    }

    /**
     * 事件上报
     */
    public static final void trackDefaultShowCrmDialog(Object extraObject) {
        // An insertion-ordered map holds the extra under "extra" and is sent with a fixed event
        // name and "default".
        Map<String, Object> trackmap = new LinkedHashMap<>();
        trackmap.put("extra", extraObject);
        EventTracker.getInstance().trackWithParams("special_default_show_crmdialog", "default", trackmap);
    }


    public static final void trackDefaultShowCrmFloatDialog(Object extraObject) {
        // Same as above, but with the float-dialog event name.
        Map<String, Object> trackmap = new LinkedHashMap<>();
        trackmap.put("extra", extraObject);
        EventTracker.getInstance().trackWithParams("special_default_show_crm_floatdialog", "default", trackmap);
    }
}
