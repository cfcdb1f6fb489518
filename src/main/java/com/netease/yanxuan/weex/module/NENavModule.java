/*
 * Weex module that lets script set the hosting page's title. The call only takes effect when the
 * instance context is a BaseActionBarActivity and is silently ignored otherwise.
 */
package com.netease.yanxuan.weex.module;

import android.content.Context;

import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * 设置所在页面的标题
 */
public class NENavModule extends WXModule {
    @JSMethod
    public void setTitle(String title) {
        Context context = mWXSDKInstance.getContext();
        if (context instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) context).setTitle(title);
        }
    }

}
