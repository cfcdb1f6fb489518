package com.netease.caesarapm.android.apm.trace;

import java.util.Map;

public class WebViewField extends Field {

    public long pageLoad;
    public int contentHijacking;

    public WebViewField() {
    }

    /**
     * Extends the common map with the two web view entries. Both keys are always present, even
     * when their values are zero.
     */
    @Override
    public Map<String, Object> toMap() {
        final Map<String, Object> map = super.toMap();
        map.put("pageLoad", pageLoad);
        map.put("contentHijacking", contentHijacking);
        return map;
    }

}
