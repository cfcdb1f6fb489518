// Stand-in for the Yixin SDK's start message (the Yixin share service is not rebuilt).
package im.yixin.sdk.channel;

public class YXMessageProtocol {
}
