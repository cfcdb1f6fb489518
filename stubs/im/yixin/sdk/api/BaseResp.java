// Stand-in for a Yixin SDK response (the Yixin share service is not rebuilt).
package im.yixin.sdk.api;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
