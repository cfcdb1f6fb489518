// Stand-in for the carrier quick-login SDK, which the tree lacks and which is not rebuilt (a carrier service): written from its callers.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import org.json.JSONObject;

/**
 * Carrier quick login. The carriers' service is not rebuilt: every request reports that quick
 * login is unavailable.
 */
public class QuickLogin {
    public static final String UNAVAILABLE = "carrier quick login unavailable";

    public final Context context;
    public final String businessId;
    public String preCheckUrl;
    public JSONObject extendData;

    private QuickLogin(Context context, String businessId) {
        this.context = context;
        this.businessId = businessId;
    }

    public static QuickLogin getInstance(Context context, String businessId) {
        return new QuickLogin(context, businessId);
    }

    public void setPreCheckUrl(String url) {
        this.preCheckUrl = url;
    }

    public void setExtendData(JSONObject extendData) {
        this.extendData = extendData;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError(null, UNAVAILABLE);
    }

    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenError(null, UNAVAILABLE);
    }
}
