/*
 * Lazily creates one process-wide instance with double-checked locking on the volatile field,
 * reports a fixed priority of 2000 to PriorityDialog, and holds the current BrateRelHandler only
 * weakly.
 */
package braterel;

import dialog2.PriorityDialog;

import java.lang.ref.WeakReference;

/**
 * 分享webview小弹窗管理
 */
public class ShareEggManager extends PriorityDialog {

    public static volatile ShareEggManager instance;

    public WeakReference<BrateRelHandler> handler;

    public static ShareEggManager getInstance() {
        if (instance == null) {
            synchronized (ShareEggManager.class) {
                if (instance == null) {
                    instance = new ShareEggManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getPriority() {
        return 2000;
    }

    public void setHandler(BrateRelHandler handler) {
        // Each call replaces the previous handler.
        this.handler = new WeakReference<>(handler);
    }
}
