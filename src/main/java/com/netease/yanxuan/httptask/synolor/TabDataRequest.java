/*
 * Request for one tab's paged content; the constructor turns the tab id, page and size into query
 * strings, and NormalTabDataModel is named as the model class.
 */
package com.netease.yanxuan.httptask.synolor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.synolor.NormalTabDataModel;

public class TabDataRequest extends BaseWzpCommonRequestTask {
    public TabDataRequest(long tabId, int page, int size) {
        // The long id is written with Long.toString, so the full value is kept, not cut to int
        // range.
        mQueryParamsMap.put("tabId", Long.toString(tabId));
        mQueryParamsMap.put("page", Integer.toString(page));
        mQueryParamsMap.put("size", Integer.toString(size));
    }

    @Override
    public String getApi() {
        return "/xhr/find/getTabData.json";
    }

    @Override
    public Class getModelClass() {
        return NormalTabDataModel.class;
    }
}
