/*
 * Requests a category list from a fixed path. It sends includeUserInfo as a "true" or "false"
 * query parameter, sets a JSON content type and maps the reply to InterestCategoryModel.
 */
package e.i.r.p.splash;

import com.netease.yanxuan.httptask.splash.InterestCategoryModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 开屏界面分类列表
 */
public class InterestCategoryTask extends BaseWzpRequestTask {

    public InterestCategoryTask(boolean includeUserInfo) {
        headers.put("Content-Type", "application/json;");
        queryParams.put("includeUserInfo", String.valueOf(includeUserInfo));
    }

    @Override
    public Class<InterestCategoryModel> getModelClass() {
        return InterestCategoryModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/rookie/guide/interest/list";
    }
}
