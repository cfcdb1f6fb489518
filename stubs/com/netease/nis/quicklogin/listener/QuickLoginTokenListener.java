// Stand-in for the carrier quick-login SDK, which the tree lacks and which is not rebuilt (a carrier service): written from its callers.
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

/**
 * Receives the carrier's token for this phone's number, or why it can't be had.
 */
public interface QuickLoginTokenListener {

    void onGetTokenSuccess(String ydToken, String accessToken);

    void onGetTokenError(String ydToken, String msg);

    boolean onExtendMsg(JSONObject jsonObject);
}
