// Stand-in for the Yixin share request and response (type 1; the Yixin sign-in and share service is not rebuilt).
package im.yixin.sdk.api;

public class SendMessageToYX {
    public static class Req extends BaseReq {
        public YXMessage message;
        public int scene;

        @Override
        public int getType() {
            return 1;
        }
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 1;
        }
    }
}
