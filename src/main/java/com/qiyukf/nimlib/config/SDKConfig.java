package com.qiyukf.nimlib.config;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.JSONHelper;

import org.json.JSONObject;

/**
 * The SDK settings a process holds; the other process sends its copy as JSON text.
 */
public abstract class SDKConfig {

    private JSONObject values = new JSONObject();

    /**
     * The name of the process this copy belongs to.
     */
    public abstract String process();

    public void readFromSerialString(String str, String fromProcess) {
        JSONObject json = JSONHelper.parse(str);
        if (json != null) {
            values = json;
        }
        NimLog.i("SDKConfig", process() + " read config from " + fromProcess);
    }
}
