// Stand-in for the Yixin SDK's API factory (the Yixin share service is not rebuilt).
package im.yixin.sdk.api;

import android.content.Context;

public class YXAPIFactory {
    public static IYXAPI createYXAPI(Context context, String appId) {
        return new IYXAPI();
    }
}
