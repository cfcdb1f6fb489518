/*
 * Gson-mapped tracking record with event id, category, page, module, position and a free-form
 * extras map. ButtonModel.getHubbleData uses it both as a button's own data and as the defaults.
 */
package com.netease.epay.sdk.h5c.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class HubbleDataModel implements Serializable {

    @SerializedName("eventId")
    public String eventId;

    @SerializedName("category")
    public String category;

    @SerializedName("page")
    public String page;

    @SerializedName("module")
    public String module;

    @SerializedName("position")
    public String position;

    @SerializedName("extras")
    public Map<String, Object> extras;

}
