// Stub: stands in for the maker's router request builder: a URL with its caller and animations, then opened through the router.
package com.netease.hearttouch.router;

import android.content.Context;

public class RouterRequest {
    private final String mUrl;
    private Context mContext;
    private int mEnterAnim;
    private int mExitAnim;

    private RouterRequest(String url) {
        mUrl = url;
    }

    public static RouterRequest from(String url) {
        return new RouterRequest(url);
    }

    public RouterRequest with(Context context) {
        mContext = context;
        return this;
    }

    public RouterRequest enterAnim(int anim) {
        mEnterAnim = anim;
        return this;
    }

    public RouterRequest exitAnim(int anim) {
        mExitAnim = anim;
        return this;
    }

    public RouterRequest build() {
        if (mContext == null) {
            throw new IllegalStateException("RouterRequest needs a context: call with()");
        }
        return this;
    }

    public void open() {
        HTRouterParams params = new HTRouterParams(mContext, mUrl);
        params.entryAnim = mEnterAnim;
        params.exitAnim = mExitAnim;
        Router.start(params, null, null);
    }
}
