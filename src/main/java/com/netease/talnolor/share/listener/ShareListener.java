/*
 * Callback contract for share results (success, or failure with code and message) and button
 * clicks; results carry shareFrom as int, clicks as ShareFrom.
 */
package com.netease.talnolor.share.listener;

import com.netease.talnolor.share.ShareFrom;

/**
 * 分享结果监听
 */
public interface ShareListener {

    void onShareSuccess(String platformType, int funcType, String shareType, int shareFrom);

    void onShareFailed(String platformType, int funcType, String shareType, int shareFrom, int errorCode, String errorMsg);

    void onShareBtnClicked(String platformType, int funcType, String shareType, ShareFrom shareFrom); // 分享按钮点击时回调

}
