/*
 * Supplies the request JSON for HttpApi.postWithSupplier through getParams.
 */
package com.netease.epay.verifysdk.net;

import org.json.JSONObject;

public interface JsonSupplier {
    JSONObject getParams();
}
