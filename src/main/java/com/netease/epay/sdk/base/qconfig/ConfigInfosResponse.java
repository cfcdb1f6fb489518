/*
 * Gson model for the config query response: a list of returned config entries.
 */
package com.netease.epay.sdk.base.qconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigInfosResponse {
    @SerializedName("configInfos")
    public List<ConfigObj> configInfos;
}
