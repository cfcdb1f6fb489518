package app.base.presenter;

import android.content.res.Configuration;
import android.view.View;

/**
 * The presenter of a custom view (BaseFrameLayout): the view hands it its window steps. Each step
 * does nothing unless the presenter overrides it.
 */
public class BaseFrameLayoutPresenter<T extends View> {
    public T target;

    public BaseFrameLayoutPresenter(T target) {
        this.target = target;
    }

    /** The view was attached to its window. */
    public void nextTaskId() {
    }

    /** The view was detached from its window. */
    public void addUserAgentHeader() {
    }

    /** The presenter is let go of for good; it drops its requests and panels. */
    public void addDeviceHeaders() {
    }

    /** The view finished inflating its children. */
    public void isCacheable() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }
}
