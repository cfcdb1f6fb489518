package app.live;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.caesarapm.android.apm.metrics.a_2;

import app.account.UserSession;

public class LiveActivityReporter {

    /**
     * liveId, type and state go out as tags; msg and user go as fields. reportSuccess sends a null
     * msg.
     */
    public static void reportState(long liveId, String atlasName, String msg, boolean success) {
        Tag tags = Tag.c();
        tags.e("liveId", String.valueOf(liveId));
        tags.e("type", atlasName);
        tags.e("state", success ? "success" : "fail");

        Field fields = Field.c();
        fields.g("msg", msg);
        fields.g("user", UserSession.getUsername());

        a_2.a("live_activity_state", tags, fields);
    }

    public static void reportFailure(long liveId, String atlasName, String msg) {
        reportState(liveId, atlasName, msg, false);
    }

    public static void reportSuccess(long liveId, String atlasName) {
        reportState(liveId, atlasName, null, true);
    }
}
