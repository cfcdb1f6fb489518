/*
 * Fetches the interest category list into InterestCategoryModel, sending includeUserInfo as the
 * query value "true" or "false".
 */
package app.guide;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.splash.InterestCategoryModel;

public class InterestCategoryRequest extends BaseWzpCommonRequestTask {

    public InterestCategoryRequest(boolean includeUserInfo) {
        mHeaderMap.put("Content-Type", "application/json;");
        mQueryParamsMap.put("includeUserInfo", String.valueOf(includeUserInfo));
    }

    @Override
    public String getApi() {
        return "/xhr/rookie/guide/interest/list";
    }

    @Override
    public Class<InterestCategoryModel> getModelClass() {
        return InterestCategoryModel.class;
    }
}
