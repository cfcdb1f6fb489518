// Stand-in for the Yixin sign-in response (type 2; the Yixin sign-in and share service is not rebuilt).
package im.yixin.sdk.api;

public class SendAuthToYX {
    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 2;
        }
    }
}
