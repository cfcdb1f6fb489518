// Stand-in for the China Mobile sign-in SDK, which the tree lacks and which is not rebuilt (a carrier service): written from its callers.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The carrier SDK's view of the network: networktype "1" mobile data, "2" Wi-Fi, "0" none. The
 * operator is left to the SIM, so operatortype is not given.
 */
public class AuthnHelper {
    private static AuthnHelper instance;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String type = "0";
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? "2" : "1";
        }
        try {
            json.put("networktype", type);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
