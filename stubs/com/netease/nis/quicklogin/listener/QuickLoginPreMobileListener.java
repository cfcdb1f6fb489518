// Stand-in for the carrier quick-login SDK, which the tree lacks and which is not rebuilt (a carrier service): written from its callers.
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

/**
 * Receives the masked number of this phone, or why it can't be had.
 */
public interface QuickLoginPreMobileListener {

    void onGetMobileNumberSuccess(String ydToken, String mobileNumber);

    void onGetMobileNumberError(String ydToken, String msg);

    boolean onExtendMsg(JSONObject jsonObject);
}
