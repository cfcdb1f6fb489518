package com.netease.caesarapm.android.apm.trace;

import java.util.Map;

public class WebViewField extends Field {

    public long pageLoad;
    public int contentHijacking;
    /** 1 when the page url is neither about:blank nor one the traces ignore. */
    public int urlError;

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
        map.put("urlError", urlError);
        return map;
    }

}
