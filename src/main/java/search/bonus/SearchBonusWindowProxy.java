/*
 * Wraps a DialogContainer and answers its queries from that container, giving null and false when
 * none was passed in. It also holds a TransWebViewWindow, which is set later through setWindow.
 */
package search.bonus;

import android.app.Activity;

import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.module.search.model.TimeStampModel;

import activitydialog.DialogContainer;

/**
 * 弹窗容器的代理类，将调用转发给被包装的容器
 */
public class SearchBonusWindowProxy implements DialogContainer {
    /**
     * May be null; both overrides check for that.
     */
    public DialogContainer container;
    public TransWebViewWindow window;

    public SearchBonusWindowProxy(DialogContainer container) {
        this.container = container;
    }

    public void setWindow(TransWebViewWindow window) {
        this.window = window;
    }

    @Override
    public Activity getActivity() {
        return container == null ? null : container.getActivity();
    }

    @Override
    public boolean isVisibleNow() {
        return container != null && container.isVisibleNow();
    }

    public void onTimeStamp(TimeStampModel stampModel) {
    }
}
