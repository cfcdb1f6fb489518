/*
 * Holds a mobile operator's code and name as fixed values and turns them into a JSON object with
 * the keys "code" and "name".
 */
package com.qiyukf.nimlib.dc.core.app;

import com.qiyukf.nimlib.dc.core.IDataItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mobile network operator: its code (MCC+MNC) and name.
 */
public class OperatorInfo implements IDataItem {

    private final String code;
    private final String name;

    public OperatorInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject json = new JSONObject();
        // A null field makes put leave that key out rather than fail, so the result may hold fewer
        // than two keys.
        try {
            json.put("code", code);
            json.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
