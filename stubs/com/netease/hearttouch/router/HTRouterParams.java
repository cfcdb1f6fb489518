// Stub: stands in for the maker's router parameters: what one routing carries through its interceptors (URL, animations, caller, extra intent).
package com.netease.hearttouch.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class HTRouterParams {
    public String url;
    public int entryAnim;
    public int exitAnim;
    /** With an activity as caller, the screen is opened for a result under this code; -1 for none. */
    public int requestCode = -1;
    /** Extras of this intent go along to the opened screen. */
    public Intent intent;
    private final Context mContext;

    public HTRouterParams(Context context, String url) {
        this.mContext = context;
        this.url = url;
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getActivity() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }
}
