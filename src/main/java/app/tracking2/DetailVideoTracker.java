/*
 * Reports detail-page video events, using per-instance counters to cap how often each is sent:
 * stop and play only on the first call, finish on the first two. Nothing here resets the counters,
 * so only a fresh tracker reports again.
 */
package app.tracking2;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

import java.util.HashMap;

import analytics.EventTracker;

public class DetailVideoTracker {

    public int stopCount;
    public int playCount;
    public int finishCount;

    public final int getNetworkType() {
        // Network code 1 maps to 1, and every other code maps to 2.
        return NetworkUtil.getNetworkTypeCode() == 1 ? 1 : 2;
    }

    public void onFullscreen(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_fullscreen", "detail", params);
    }

    public void onStopVideo(long itemId) {
        if ((++stopCount) > 1) {
            return;
        }
        EventTracker.getInstance().trackWithParams("click_detail_stopvideo", "detail", buildVideoParams(itemId));
    }

    public final HashMap<String, Object> buildVideoParams(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("type", getNetworkType());
        return params;
    }

    public void onFinishVideo(long itemId) {
        if ((++finishCount) > 2) {
            return;
        }
        HashMap<String, Object> params = buildVideoParams(itemId);
        // finishCount has already been incremented, so the first finish sends time 1 and the
        // second sends 2; a third call returns early.
        params.put("time", finishCount);
        EventTracker.getInstance().trackWithParams("special_detail_finishvideo", "detail", params);
    }

    public void onPlayVideo(long itemId) {
        if ((++playCount) > 1) {
            return;
        }
        EventTracker.getInstance().trackWithParams("special_detail_playvideo", "detail", buildVideoParams(itemId));
    }


}
