/*
 * Share bridge handler for the second floor; it keeps the default share behaviour and also tells a
 * listener whether the share button should show.
 */
package com.netease.yanxuan.module.roof;

import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.share.listener.ShareListener;

public class RoofShareJsHandler extends ShareJsHandler {
    public interface ShareButtonListener {
        void setShareButtonVisible(boolean visible);
    }

    private ShareButtonListener listener;

    public RoofShareJsHandler(ShareListener shareListener, ShareButtonListener listener) {
        super(shareListener, "", null);
        this.listener = listener;
    }

    @Override
    public void hideShareCallbackButton() {
        super.hideShareCallbackButton();
        if (listener != null) {
            listener.setShareButtonVisible(false);
        }
    }

    @Override
    public void prepareShareImages(String title, String txt, String imgUrl, String link) {
        super.prepareShareImages(title, txt, imgUrl, link);
        // The button is shown only when the title, image URL and link are all defined; the text
        // argument is not checked.
        if (!ExecuteJsUtil.isUndefined(title) && !ExecuteJsUtil.isUndefined(imgUrl) && !ExecuteJsUtil.isUndefined(link)) {
            if (listener != null) {
                listener.setShareButtonVisible(true);
            }
        }
    }
}
