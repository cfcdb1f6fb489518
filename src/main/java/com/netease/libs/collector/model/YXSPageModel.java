/*
 * Page-event record built from an event and flattened by toMap into a string-keyed map.
 */
package com.netease.libs.collector.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class YXSPageModel extends BaseModel {
    public String sequence = "-1";
    public String pageName = "";
    public String eventName = "";
    public Map<String, Object> parameters;
    public String abtest_dis = "";
    public String mi = "";

    /**
     * Copies each field from the event's getters, replacing the defaults; the parameters map is
     * shared, not copied.
     */
    public YXSPageModel(YXSEvent event) {
        super();
        sequence = event.getSequence();
        pageName = event.getPageName();
        eventName = event.getEventName();
        parameters = event.getExtras();
        abtest_dis = event.getABTestDis();
        mi = event.getMi();
    }


    /**
     * Keeps the defaults: sequence "-1", empty strings and null parameters.
     */
    public YXSPageModel() {
    }


    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_name", eventName);
        map.put("page_name", pageName);
        map.put("sequence", sequence);
        // A null parameters map becomes an empty HashMap, so this entry is never null.
        map.put("parameters", parameters == null ? new HashMap<>(0) : parameters);
        map.put("abtest_dis", abtest_dis);
        map.put("mi", mi);
        return map;
    }
}
