package com.netease.yanxuan.common.view.innerpush;

import com.netease.libs.neimodel.BaseModel;

/**
 * Holds the title and body text that InnerPushView.setData shows.
 */
public class InnerPushModel extends BaseModel {
    public String title;
    public String content;
    /**
     * Where a tap on the push goes.
     */
    public String schemeUrl;
    public String popIdStr;
    /**
     * The picture shown beside the text; none when empty.
     */
    public String picUrl;
    public int type;
    public Object extra;

    public InnerPushModel() {

    }

    public InnerPushModel(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
