/*
 * Holds the raw start and end stamps of one request and derives each duration as end minus start.
 * toJSON writes the url, three durations, both body sizes and the error as JSON text.
 */
package com.netease.epay.sdk.base.npm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The timings and sizes of one finished request, in ms and bytes.
 */
public class NpmInfo {
    public String url;
    public long callStart;
    public long callEnd;
    public long requestBodyStart;
    public long requestBodyEnd;
    public long responseBodyStart;
    public long responseBodyEnd;
    public long upwardBodySize;
    public long downwardBodySize;
    public String error;

    /**
     * With callStart 1000 and callEnd 1250 this is 250; when both stamps are left at 0 it is 0.
     */
    public long callTime() {
        return callEnd - callStart;
    }

    public long requestBodyTime() {
        return requestBodyEnd - requestBodyStart;
    }

    public long responseBodyTime() {
        return responseBodyEnd - responseBodyStart;
    }

    public String toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("callTime", callTime());
            json.put("requestBodyTime", requestBodyTime());
            json.put("responseBodyTime", responseBodyTime());
            json.put("upwardBodySize", upwardBodySize);
            json.put("downwardBodySize", downwardBodySize);
            // org.json drops a key whose value is null, so "error" is absent from the JSON when no
            // error was set.
            json.put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
