/*
 * Weex module with a single script method. Running on the UI thread, it calls b.jV().a with the
 * instance context, the title string resource and the constant 4, and passes null for the
 * remaining arguments.
 */
package com.netease.yanxuan.weex.module;

import com.netease.yanxuan.R;
import com.netease.yanxuan.abtest.b;
import com.netease.yanxuan.common.util.s;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * 打开qiyu客服会话
 *
 */
public class NEServiceModule extends WXModule {

    @JSMethod(uiThread = true)
    public void openService() {
        b.jV().a(mWXSDKInstance.getContext()  , null, s.getString(R.string.qiyu_kefu_title), null, 4, null);
    }
}
