// Stand-in for the Weibo app registration info (the Weibo SDK is not rebuilt).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
