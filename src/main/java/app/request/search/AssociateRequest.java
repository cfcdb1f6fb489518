/*
 * Search-suggestion request: sends the typed prefix as the keywordPrefix query parameter and
 * parses AssociateModel.
 */
package app.request.search;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.search.AssociateModel;

/**
 * 搜索联想
 */
public class AssociateRequest extends BaseWzpCommonRequestTask {

    public AssociateRequest(String keywordPrefix) {
        // The prefix is put exactly as given, with no empty check.
        mQueryParamsMap.put("keywordPrefix", keywordPrefix);
    }

    @Override
    public Class getModelClass() {
        return AssociateModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/search/autoComplete.json";
    }
}
