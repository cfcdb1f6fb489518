// Stand-in for the Yixin sign-in response (type 2).
package im.yixin.sdk.api;

public class SendAuthToYX {
    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 2;
        }
    }
}
