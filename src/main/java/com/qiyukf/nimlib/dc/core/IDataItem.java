package com.qiyukf.nimlib.dc.core;

import org.json.JSONObject;

/**
 * A piece of device or app data, as the JSON it is reported in.
 */
public interface IDataItem {
    JSONObject convertToJsonObject();
}
