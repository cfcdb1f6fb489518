/*
 * Share JS handler that also toggles a share button through a listener. Hiding the share callback
 * button reports the button invisible. Preparing share images reports it visible only when url,
 * title and content are all defined. In both methods the base behaviour runs first.
 */
package app.roof.webview;

import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;

import com.netease.talnolor.share.listener.ShareListener;

public class ShareButtonJsHandler extends ShareJsHandler {

    public interface ShareButtonListener {
        void setShareButtonVisible(boolean visible);
    }

    public ShareButtonListener shareButtonListener;

    public ShareButtonJsHandler(ShareListener shareCallback, ShareButtonListener listener) {
        // Passes an empty string and null to the base constructor alongside the share callback.
        super(shareCallback, "", null);
        shareButtonListener = listener;
    }

    @Override
    public void hideShareCallbackButton() {
        super.hideShareCallbackButton();
        // When the listener is null, only the base behaviour runs.
        if (shareButtonListener != null) {
            shareButtonListener.setShareButtonVisible(false);
        }
    }

    /**
     * The button is shown only when url, title and content are all defined. The large url is not
     * checked.
     */
    @Override
    public void prepareShareImages(String url, String largeUrl, String title, String content) {
        super.prepareShareImages(url, largeUrl, title, content);
        if (!ExecuteJsUtil.isUndefined(url) && !ExecuteJsUtil.isUndefined(title) && !ExecuteJsUtil.isUndefined(content)) {
            if (shareButtonListener != null) {
                shareButtonListener.setShareButtonVisible(true);
            }
        }
    }
}
