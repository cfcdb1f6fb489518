/*
 * Fills the base class's search bar from the page's "setSearchBar" JSON. The base class stores the
 * parsed JsSearchBar in jsData, and this class builds the bar once the data is ready and exposes
 * its source id and keyword tips.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.base.model.JsSearchBar;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;

import java.util.Collections;
import java.util.List;

import app.util.JsonUtil;

/**
 * 设置搜索栏
 */
public class SearchBarHandler extends SearchBarJsHandler<JsSearchBar> {

    public SearchBarHandler(YXRefreshWebViewActionBarActivity activity) {
        super(activity);
    }

    @Override
    public JsSearchBar parseMessage(JSMessage msg) {
        // Returns null for malformed JSON, which leaves jsData null for the getters below.
        return JsonUtil.parseObject(msg.params, JsSearchBar.class);
    }

    @Override
    public void onDataReady() {
        setupSearchBar();
    }

    @Override
    public int getSourceType() {
        // The source type is the page's actId, or 0 when no data was parsed.
        return jsData != null ? jsData.actId : 0;
    }

    @Override
    public String getActionName() {
        return "setSearchBar";
    }

    @Override
    public List<KeywordVO> getKeywords() {
        // Returns an empty list when nothing was parsed, but passes searchTips through as-is
        // otherwise, even if it is null.
        return jsData != null ? jsData.searchTips : Collections.emptyList();
    }
}
