/*
 * Records the outcome of a live-room activity as a live_activity_state metric. Its tags carry the
 * live id, the atlas name as type, and success or fail; its fields carry the message and the
 * current user name.
 */
package app.live;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;

import app.account.UserSession;

public class LiveActivityReporter {

    public static void reportState(long liveId, String atlasName, String msg, boolean success) {
        Tag tags = Tag.create();
        tags.addTag("liveId", String.valueOf(liveId));
        tags.addTag("type", atlasName);
        tags.addTag("state", success ? "success" : "fail");

        Field fields = Field.create();
        fields.addString("msg", msg);
        fields.addString("user", UserSession.getUsername());

        MetricRecorder.recordAsync("live_activity_state", tags, fields);
    }

    public static void reportFailure(long liveId, String atlasName, String msg) {
        reportState(liveId, atlasName, msg, false);
    }

    public static void reportSuccess(long liveId, String atlasName) {
        // A success has no message, so msg is recorded as null.
        reportState(liveId, atlasName, null, true);
    }
}
