package com.netease.yanxuan.push.model;

/**
 * 多媒体推送类型
 */
public interface MutableTypes {
    /**
     * 普通通知
     */
    int NORMAL_TYPE = 0;
    /**
     * 带图片和按钮的通知
     */
    int RICH_CONTENT = 1;
}
