package com.netease.epay.sdk.base.qconfig;

import org.json.JSONObject;

/**
 * A config that the SDK reads from its JSON value (see ConfigQuery.queryCfg).
 */
public interface IConfigFromJson {
    IConfigFromJson json(JSONObject json);
}
