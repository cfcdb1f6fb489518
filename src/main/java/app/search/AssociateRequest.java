/*
 * Builds the search autocomplete query from a keyword prefix, which is the only query parameter,
 * with AssociateModel as the model class.
 */
package app.search;

import com.netease.talnolor.httptask.search.AssociateModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class AssociateRequest extends BaseWzpRequestTask {
    public AssociateRequest(String keywordPrefix) {
        queryParams.put("keywordPrefix", keywordPrefix);
    }

    @Override
    public Class<AssociateModel> getModelClass() {
        return AssociateModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/search/autoComplete.json";
    }
}
