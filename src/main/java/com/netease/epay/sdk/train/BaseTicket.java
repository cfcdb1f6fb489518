package com.netease.epay.sdk.train;

import org.json.JSONObject;

/**
 * One request of a Train: its url, its body, and the class its result parses into.
 */
public abstract class BaseTicket {
    public final Class responseClass;

    public BaseTicket(Class responseClass) {
        this.responseClass = responseClass;
    }

    public abstract String url();

    /**
     * The request's own keys; they are added to the common body. Null adds none.
     */
    public abstract JSONObject buildJson();

    public abstract Train getTargetTrain();
}
