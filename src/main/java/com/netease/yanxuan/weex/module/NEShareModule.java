/*
 * Weex module that forwards share settings from script to an ag handler built with this module as
 * its share listener. setShareParams runs on the UI thread and does work only inside a WXActivity.
 * There it installs the activity's share click listener and at once hands the params, serialized
 * to JSON, to the handler as a setShareParams message. A later click sends a setShareToSNSCallback
 * message through the same handler. The three share listener callbacks are empty.
 */
package com.netease.yanxuan.weex.module;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.share.listener.a;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ag;
import com.netease.yanxuan.weex.ui.WXActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.Map;

/**
 * Description:把分享参数交给分享处理器，
 * 并在分享按钮点击时触发分享回调。
 *
 */
public class NEShareModule extends WXModule implements a {

    private ag mHandler;

    /**
     * One handler per module instance, with this as its listener and the other two arguments null.
     */
    public NEShareModule() {
        mHandler = new ag(this, null, null);
    }

    @JSMethod(uiThread = true)
    public void setShareParams(Map<String, String> data) {
        if (mWXSDKInstance == null) {
            return;
        }
        Context context = mWXSDKInstance.getContext();
        // Contexts that are not a WXActivity get neither the click listener nor the params.
        if (context instanceof WXActivity) {
            ((WXActivity) context).setShareClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSMessage jsMessage = new JSMessage(0, "setShareToSNSCallback", null);
                    mHandler.a(jsMessage, (Activity) context, null, null);
                }
            });

            JSMessage jsMessage = new JSMessage(0, "setShareParams", JSON.toJSONString(data));
            mHandler.a(jsMessage, (Activity) context, null, null);
        }
    }

    @Override
    public void onShareSuccess(String tag, int type, String shareUrl, int result) {

    }

    @Override
    public void onShareFailed(String tag, int type, String shareUrl, int errorCode, int what, String detailInfo) {

    }

    @Override
    public void onShareBtnClicked(String id, int type, String url, ShareFrom from) {

    }
}
