/*
 * Implements d_2.a by passing the context, page name and params to FlutterPageRouter.openPage;
 * requestCode and extra are ignored.
 */
package app.flutter.setup;

import android.content.Context;

import com.netease.yanxuan.flutter.FlutterPageRouter;

import e.d.a.l.d_2;

import java.util.Map;

/**
 * 路由适配打开页面
 */
public class PageRouter implements d_2 {
    @Override
    public void a(Context context, String pageName, Map<String, Object> params, int requestCode, Map<String, Object> extra) {
        FlutterPageRouter.openPage(context, pageName, params);
    }
}
