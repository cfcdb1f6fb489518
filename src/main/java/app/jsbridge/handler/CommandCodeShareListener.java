/*
 * Share callback that acts only on a share-button tap. When the tapped platform is the
 * command-code one, it asks CommandCodeShare to request a code using the share source and title
 * given at construction. The success and failure callbacks do nothing.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;

import share.callback.ShareCallback;
import app.share.goods.CommandCodeShare;

/**
 * 口令分享Listener
 */
public class CommandCodeShareListener implements ShareCallback {

    public Activity activity;
    public int shareSource;
    public String shareTitle;

    public CommandCodeShareListener(Activity activity, int shareSource, String shareTitle) {
        this.activity = activity;
        this.shareSource = shareSource;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onShareSuccess(String platformId, int shareFrom, String shareResult, int shareType) {
    }

    @Override
    public void onShareFailed(String platformId, int shareFrom, String shareResult, int shareType, int statusCode, String errMagStr) {
    }

    @Override
    public void onShareBtnClicked(String platformId, int shareFrom, String shareResult, ShareFrom fromPage) {
        // TextUtils.equals accepts a null platformId and returns false, so taps on every other
        // platform fall through.
        if (TextUtils.equals(PlatformType.COMMAND_CODE.toString(), platformId)) {
            new CommandCodeShare(activity).requestCommandCode(shareSource, shareTitle);
        }
    }
}
