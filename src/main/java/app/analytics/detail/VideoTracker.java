/*
 * Reports video playback events on the detail page from a per-instance tracker. Counters on the
 * object cap how often each event is sent: play and stop once each, finish twice. Each event is
 * built by buildVideoParams, which adds itemId and a network type mapped to 1 or 2.
 */
package app.analytics.detail;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

import yxs.core.Tracker;

import java.util.HashMap;

public class VideoTracker {

  /**
   * No code in this class resets these counters, so the caps apply for the whole life of the
   * instance.
   */
  public int playCount;
  public int finishCount;
  public int stopCount;


    /**
     * 全屏播放视频
     * @param itemId
     */
    public void clickFullscreen(long itemId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_fullscreen", "detail", map);
    }

    /**
     * 停止播放，只上报一次
     *
     * @param itemId
     */
    public void stopVideo(long itemId){
        // The counter is increased before the check, so only the first call, with stopCount at 1,
        // reports. Later calls keep counting but return early.
        stopCount ++;
        if(stopCount > 1){
            return;
        }
        Tracker.getInstance().trackEventWithExtras("click_detail_stopvideo", "detail",buildVideoParams(itemId));
    }

    public final HashMap<String, Object> buildVideoParams(long itemId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("type",getNetworkType());
        return map;
    }

    public final int getNetworkType() {
        int type = NetworkUtil.getNetworkTypeCode();
        // Network code 1 is kept as 1, and any other code, including 0 or negatives, is reported
        // as 2.
        return type == 1 ? 1 : 2;
    }

    /**
     * 播放完成，最多上报两次
     *
     * @param itemId
     */
    public void finishVideo(long itemId){
        finishCount ++;
        // Only the first two calls report. The third call raises finishCount to 3 and returns
        // early.
        if(finishCount > 2){
            return;
        }
        HashMap<String, Object> map = buildVideoParams(itemId);
        // time carries the call count, so the first report sends time 1 and the second sends time
        // 2. Each call gets a new map from buildVideoParams, so adding this key does not affect
        // other events.
        map.put("time", finishCount);
        Tracker.getInstance().trackEventWithExtras("special_detail_finishvideo", "detail",map);
    }


    /**
     * 开始播放，只上报一次
     *
     * @param itemId
     */
    public void playVideo(long itemId){
        playCount ++;
        if(playCount > 1){
            return;
        }
        Tracker.getInstance().trackEventWithExtras("special_detail_playvideo", "detail",buildVideoParams(itemId));
    }
}
