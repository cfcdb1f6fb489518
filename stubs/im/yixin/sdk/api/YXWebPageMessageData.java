// Stand-in for a Yixin web page share (the Yixin sign-in and share service is not rebuilt).
package im.yixin.sdk.api;

public class YXWebPageMessageData implements YXMessage.YXMessageData {
    public String webPageUrl;
}
