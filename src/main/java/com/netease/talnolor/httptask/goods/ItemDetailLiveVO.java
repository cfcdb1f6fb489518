/*
 * Holds one live entry's type, picture and replay picture, scheme and video URLs, a live id and a
 * countdown time, with no logic.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class ItemDetailLiveVO extends BaseStatisticsModel<Void> {
    public int type;
    public String picUrl;
    public String schemeUrl;
    public String replayPicUrl;
    public String videoUrl;
    public long liveId;      //清楚直播视频缓存，此字段可忽略
    public long countdownTime;
}
