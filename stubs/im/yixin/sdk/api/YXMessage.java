// Stand-in for a Yixin share message (the Yixin share service is not rebuilt).
package im.yixin.sdk.api;

public class YXMessage {
    /** What a message carries: a web page, an image or a text. */
    public interface YXMessageData {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public YXMessageData messageData;

    public YXMessage() {
    }

    public YXMessage(YXMessageData messageData) {
        this.messageData = messageData;
    }
}
