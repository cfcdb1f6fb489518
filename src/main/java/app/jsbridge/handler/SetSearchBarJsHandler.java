/*
 * Concrete search bar handler. It parses the page's JSON params into a JsSearchBar and then shows
 * the bar right away, using the model's text as the hint and its actId for the statistics reports.
 */
package app.jsbridge.handler;

import android.text.TextUtils;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.module.base.model.JsSearchBar;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;

import app.util3.JsonUtil;

/**
 * 专题设置搜索条。
 */

public class SetSearchBarJsHandler extends SearchBarJsHandler<JsSearchBar> {

    public SetSearchBarJsHandler(YXRefreshWebViewActionBarActivity activity) {
        super(activity);
    }

    @Override
    public String getHandlerName() {
        return "setSearchBar";
    }

    @Override
    public int getActId() {
        // When there is no model, the act id falls back to 0.
        return model != null ? model.actId : 0;
    }

    @Override
    public String getSearchText() {
        // A missing model or empty text gives "", and with "" showSearchBar shows no bar.
        return (model == null || TextUtils.isEmpty(model.text)) ? "" : model.text;
    }

    @Override
    public void onSearchBarReady() {
        showSearchBar();
    }

    @Override
    public JsSearchBar parseModel(JSMessage message) {
        return JsonUtil.parseObject(message.params, JsSearchBar.class);
    }
}
