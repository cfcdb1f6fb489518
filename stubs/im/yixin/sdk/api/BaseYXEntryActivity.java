// Stand-in for the Yixin SDK's callback activity base (the Yixin share service is not rebuilt): the app's entry activity implements its callbacks.
package im.yixin.sdk.api;

import android.app.Activity;

public abstract class BaseYXEntryActivity extends Activity {
    public abstract IYXAPI getIYXAPI();

    public abstract void onReq(BaseReq req);

    public abstract void onResp(BaseResp resp);
}
