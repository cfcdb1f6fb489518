/*
 * Singleton dispatcher that, when run, loads the config file at MockConfig's local path into the
 * shared MockConfig, so stored mock rules take effect without a new download. init reports load
 * errors instead of throwing them.
 */
package app.debug.mock;

import android.content.Context;

import app.share.base.ShareDispatcher;

import java.lang.ref.SoftReference;

public class MockConfigInitializer extends ShareDispatcher {
    public static MockConfigInitializer instance;

    public static MockConfigInitializer getInstance() {
        if (instance == null) {
            synchronized (MockConfigInitializer.class) {
                if (instance == null) {
                    instance = new MockConfigInitializer();
                }
            }
        }
        return instance;
    }

    @Override
    public void onDispatch(SoftReference<Context> contextRef, Object... params) {
        //加载本地文件
        MockConfig.getInstance().init(MockConfig.getInstance().getConfigName());
    }
}
