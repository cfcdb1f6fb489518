package com.netease.epay.sdk.base.qconfig;

import org.json.JSONObject;

/**
 * The SDK's Android settings from the server (ConfigConstants.KEY_SDK_AOS_CONFIG_JSON), kept as
 * their JSON.
 */
public class SdkDmConfigs implements IConfigFromJson {
    public JSONObject configJson;

    @Override
    public IConfigFromJson json(JSONObject json) {
        configJson = json;
        return this;
    }
}
