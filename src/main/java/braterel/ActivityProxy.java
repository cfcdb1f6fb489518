/*
 * Wraps another ActivityHolder and forwards visibility and activity queries to it, answering not
 * visible and no activity when the wrapped holder is null. The time stamp model and web view
 * window are only stored here.
 */
package braterel;

import android.app.Activity;

import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.module.search.model.TimeStampModel;

import popup.ActivityHolder;

/**
 * ActivityHolder代理。
 */
public class ActivityProxy implements ActivityHolder {
    public ActivityHolder parent;

    public TimeStampModel timeStamp;

    public TransWebViewWindow window;

    public ActivityProxy(ActivityHolder parent) {
        this.parent = parent;
    }

    public void setTimeStamp(TimeStampModel timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWindow(TransWebViewWindow window) {
        this.window = window;
    }

    @Override
    public boolean isVisibleNow() {
        return parent != null && parent.isVisibleNow();
    }

    @Override
    public Activity getActivity() {
        return parent == null ? null : parent.getActivity();
    }
}
