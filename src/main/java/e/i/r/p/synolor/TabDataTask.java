/*
 * Requests one page of a tab's content, sending tabId, page and size as query parameters and
 * mapping the reply to NormalTabDataModel.
 */
package e.i.r.p.synolor;

import com.netease.talnolor.httptask.synolor.NormalTabDataModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class TabDataTask extends BaseWzpRequestTask {

    public TabDataTask(long tabId, int page, int size) {
        // The long tabId is sent as full decimal text, so large ids are not cut down to int range.
        queryParams.put("tabId", Long.toString(tabId));
        queryParams.put("page", Integer.toString(page));
        queryParams.put("size", Integer.toString(size));
    }

    @Override
    public Class getModelClass() {
        return NormalTabDataModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/find/getTabData.json";
    }

}
