// Stand-in for a Yixin web page share.
package im.yixin.sdk.api;

public class YXWebPageMessageData implements YXMessage.YXMessageData {
    public String webPageUrl;
}
