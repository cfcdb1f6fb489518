/*
 * Banner that may carry a video; besides the response data, it keeps client-side flags for
 * playback, window attachment and exposure, plus a distance from the screen centre.
 */
package com.netease.talnolor.httptask.synolor;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class FindBannerVO2 extends BaseModel {

    public String title;
    public String picUrl;
    public String videoUrl;
    public String schemeUrl;
    public int picWidth;
    public int picHeight;
    public String duration;
    public String size;
    public boolean hasVideo;

    /**
     * The defaults are true here and false for the next two flags, so a new banner starts with
     * these states unset.
     */
    public boolean canPlayBecauseOtherVideoNeedNotPlay = true;
    public boolean hasAttachToWindow = false;
    public boolean statExposed = false;
    public JSONObject extra;
    public int marginCenter; // 本条 【中心】 距离屏幕中心值
}
