/*
 * Holds subscription request data. The two filling constructors set different fields: one takes
 * scene, the other takes schemeUrl.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class WechatSubscribeModel extends BaseModel {
    public String content;
    public int scene;
    public int source;
    public String schemeUrl;

    public WechatSubscribeModel() {
    }

    public WechatSubscribeModel(String content, int scene, int source) {
        this.content = content;
        this.scene = scene;
        this.source = source;
    }

    /**
     * The argument order differs from the other constructor: source comes first, then schemeUrl,
     * then content.
     */
    public WechatSubscribeModel(int source, String schemeUrl, String content) {
        this.source = source;
        this.schemeUrl = schemeUrl;
        this.content = content;
    }
}
