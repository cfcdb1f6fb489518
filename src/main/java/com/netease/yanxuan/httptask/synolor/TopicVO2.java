/*
 * Content topic model with server fields for text, media, author, looks and items, plus
 * client-side flags that track refresh, playback, window attachment and exposure state.
 */
package com.netease.yanxuan.httptask.synolor;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.talnolor.httptask.synolor.FindItemVO;
import com.netease.talnolor.httptask.synolor.FindLookVO;

public class TopicVO2 extends BaseModel {

    public String title;
    public String subtitle; // 文章副标题，列表显示
    public String duration; // 视频播放时长
    public String size; // 视频大小
    public String nickname;
    public String avatar;
    public List<FindLookVO> lookList;
    public int layoutType; // 排版类型
    public String picUrl;
    public String videoUrl;
    public String readCount;
    public int type; // 内容类型
    public int picWidth;
    public int picHeight;
    public FindItemVO showItem;
    public String topicId;
    public List<FindItemVO> itemList;
    public boolean hasLookCollects;
    public int marginCenter;

    public String schemeUrl;
    /**
     * Arbitrary extra data kept as a fastjson object rather than typed fields.
     */
    public JSONObject extra;

    public boolean hasVideo;
    public int style;
    /**
     * These four flags have explicit initial values, so a freshly built instance starts
     * unrefreshed, allowed to play, not attached to a window and not yet exposed.
     */
    public boolean refreshed = false;
    public boolean canPlayBecauseOtherVideoNeedNotPlay = true;
    public boolean hasAttachToWindow = false;
    public boolean statExposed = false;
}
