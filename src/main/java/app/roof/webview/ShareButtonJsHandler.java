package app.roof.webview;

import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;

import com.netease.talnolor.share.listener.ShareListener;

/**
 * Share handler that also toggles a native share button through an optional listener.
 */
public class ShareButtonJsHandler extends ShareJsHandler {

    public interface ShareButtonListener {
        void setShareButtonVisible(boolean visible);
    }

    public ShareButtonListener shareButtonListener;

    public ShareButtonJsHandler(ShareListener shareCallback, ShareButtonListener listener) {
        super(shareCallback, "", null);
        shareButtonListener = listener;
    }

    @Override
    public void hideShareToSNSCallbackButton() {
        super.hideShareToSNSCallbackButton();
        if (shareButtonListener != null) {
            shareButtonListener.setShareButtonVisible(false);
        }
    }

    /**
     * The button is shown only when type, desc and link are all defined. Title is not checked.
     */
    @Override
    public void prepareShareParams(String type, String title, String desc, String link) {
        super.prepareShareParams(type, title, desc, link);
        if (!ExecuteJsUtil.isUndefined(type) && !ExecuteJsUtil.isUndefined(desc) && !ExecuteJsUtil.isUndefined(link)) {
            if (shareButtonListener != null) {
                shareButtonListener.setShareButtonVisible(true);
            }
        }
    }
}
