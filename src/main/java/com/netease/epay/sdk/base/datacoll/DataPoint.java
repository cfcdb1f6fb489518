/*
 * Builds the JSON of one tracked event: the fixed device and app values form the top level, then
 * the event's own fields, with its attributes as a nested object.
 */
package com.netease.epay.sdk.base.datacoll;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One tracked event: what happened (eventId, category, label), who (userId), its attributes, and
 * the fixed device and app values.
 */
public class DataPoint {
    public String eventId;
    public String category;
    public String label;
    public String userId;
    /**
     * Fixed when the point is created, not when it is sent.
     */
    public final long occurTime = System.currentTimeMillis();
    public Map<String, String> attributes = new HashMap<>();
    public Map<String, String> constants = new HashMap<>();

    public JSONObject toJson() {
        // Constants go in first, so an event field of the same key, such as eventId, overwrites
        // that constant.
        JSONObject json = new JSONObject(constants);
        try {
            json.put("eventId", eventId);
            json.put("category", category);
            json.put("label", label);
            json.put("userId", userId);
            json.put("occurTime", occurTime);
            json.put("attributes", new JSONObject(attributes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
