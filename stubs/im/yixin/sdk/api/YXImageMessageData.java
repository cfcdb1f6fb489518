// Stand-in for a Yixin image share (the Yixin sign-in and share service is not rebuilt).
package im.yixin.sdk.api;

public class YXImageMessageData implements YXMessage.YXMessageData {
    public String imagePath;
}
