package app.live;

import android.view.ViewStub;

/**
 * 提供LiveStateView 所在的ViewStub的接口
 */
public interface LiveStateViewProvider {
    /**
     * 提供stub的接口
     *
     * @return 返回ViewStub
     */
    ViewStub getStateViewStub();
}
