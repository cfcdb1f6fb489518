/*
 * Base share parameters plus a single flag for closing the share window.
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

/**
 * 关闭分享窗口
 */

public class ShareOpenAppModel extends BaseShareParamsModel {
    public boolean close;//是否关闭分享窗口
}
