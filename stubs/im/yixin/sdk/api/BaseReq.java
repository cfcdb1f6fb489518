// Stand-in for a Yixin SDK request (the Yixin share service is not rebuilt).
package im.yixin.sdk.api;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
