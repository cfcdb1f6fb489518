/*
 * Holds the review tab configuration and can merge a remote copy into this instance.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 评论相关配置
 */
public class CommentConfigVO extends BaseModel {

    // 是否处于活动中
    public boolean inActivity;
    // 点评Tab入口图片
    public String imgUrl;
    // 点评Tab入口跳转URL
    public String imgLink;
    // 版本号
    public String switchVersion;
    // 是否显示点评Tab红点
    public boolean tabTipShown = false;


    /**
     * 业务层 拷贝配置的属性值
     */
    public void copyRemoteValue(CommentConfigVO commentConfig) {
        // A null source leaves every field unchanged.
        if (commentConfig == null) {
            return;
        }
        inActivity = commentConfig.inActivity;
        imgUrl = commentConfig.imgUrl;
        imgLink = commentConfig.imgLink;
        // tabTipShown is deliberately not copied, so the local red-dot state survives a remote
        // refresh.
        switchVersion = commentConfig.switchVersion;
    }
}
