/*
 * Base class for popup content. Subclasses build the view in init and load pages in loadUrl, while
 * this class keeps the host dialog, listener, URL and display settings. attach must be the entry
 * point, because it stores the context before calling init. setUrl records the URL before handing
 * it to loadUrl. hide and dismiss forward to the host dialog and do nothing until setDialog has
 * supplied one.
 */
package app.popup;

import android.content.Context;
import android.view.View;

public abstract class PopupView {
    protected Context context;
    private String url;
    private PopupDialog dialog;
    private int displayType;
    private PopupListener listener;
    /**
     * Read back through isAutoClose. It is separate from the autoClose flag passed to attach,
     * which only reaches init.
     */
    private boolean autoClose;

    public abstract View createView();

    public abstract void init(Context context, boolean autoClose);

    public abstract void loadUrl(String url);

    public abstract void release();

    public void attach(Context context, boolean autoClose) {
        this.context = context;
        init(context, autoClose);
    }

    public void setDialog(PopupDialog dialog) {
        this.dialog = dialog;
    }

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    public PopupListener getListener() {
        return listener;
    }

    public void setUrl(String url) {
        this.url = url;
        loadUrl(url);
    }

    public String getUrl() {
        return url;
    }

    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public boolean isAutoClose() {
        return autoClose;
    }
}
