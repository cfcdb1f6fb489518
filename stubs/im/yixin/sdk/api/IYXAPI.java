// Stand-in for the Yixin SDK (the Yixin share service is not rebuilt): Yixin is not on this host, so no request is sent.
package im.yixin.sdk.api;

public class IYXAPI {
    public boolean isYXAppInstalled() {
        return false;
    }

    public boolean registerApp() {
        return false;
    }

    public boolean sendRequest(BaseReq request) {
        return false;
    }
}
