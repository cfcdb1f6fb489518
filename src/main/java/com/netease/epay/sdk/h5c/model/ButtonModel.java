/*
 * Gson-mapped button holding a label, an operation description and optional tracking data.
 * getHubbleData fills blank tracking fields from defaults the caller supplies.
 */
package com.netease.epay.sdk.h5c.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class ButtonModel implements Serializable {

    @SerializedName("text")
    public String text;

    @SerializedName("hubble")
    public HubbleDataModel hubble;

    @SerializedName("operateContent")
    public String operateContent;

    @SerializedName("operateWay")
    public String operateWay;

    /**
     * The button's own hubble is filled in place, so later calls see the merged values. Category
     * and page are copied from the defaults only when empty, and extras only when null or empty.
     * Without hubble data the method returns a fresh empty model and ignores the defaults.
     */
    public HubbleDataModel getHubbleData(HubbleDataModel defaultExtraInfo){
        if(!hasHubbleData()){
            return new HubbleDataModel();
        }
        if(defaultExtraInfo!=null){
            if(TextUtils.isEmpty(hubble.category)){
                hubble.category = defaultExtraInfo.category;
            }
            if(TextUtils.isEmpty(hubble.page)){
                hubble.page = defaultExtraInfo.page;
            }
            Map<String, Object> extras = hubble.extras;
            if(extras == null || extras.isEmpty()){
                hubble.extras = defaultExtraInfo.extras;
            }
        }
        return hubble;
    }

    public boolean hasHubbleData(){
        return hubble != null;
    }
}
