package com.netease.yanxuan.module.image.preview.presenter;

import com.netease.hearttouch.htimagepicker.core.imagepreview.activity.HTBaseImagePreviewActivity;
import com.netease.libs.uibase.event.EventFinishAllActivities;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;

/**
 * 拦截大图预览的EventBus
 */
public class ImagePreviewProxyPresenter extends BaseActivityPresenter {

    /**
     * Receives EventFinishAllActivities on behalf of mRealTarget, which is null until
     * setRealTarget is called.
     */
    public HTBaseImagePreviewActivity mRealTarget;

    public ImagePreviewProxyPresenter(BaseActivity target) {
        super(target);
    }

    /**
     * Only runs this presenter's onDestroy. It does not close any activity.
     */
    public void finish() {
        onDestroy();
    }

    @Override
    public void onEventMainThread(EventFinishAllActivities event) {
        // Events that arrive before setRealTarget are ignored.
        if (mRealTarget != null) {
            mRealTarget.finish();
        }
    }

    public void setRealTarget(HTBaseImagePreviewActivity target) {
        mRealTarget = target;
    }
}
