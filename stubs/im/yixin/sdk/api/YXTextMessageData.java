// Stand-in for a Yixin text share (the Yixin sign-in and share service is not rebuilt).
package im.yixin.sdk.api;

public class YXTextMessageData implements YXMessage.YXMessageData {
    public String text;
}
