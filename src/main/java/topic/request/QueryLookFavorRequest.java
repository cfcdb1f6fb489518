/*
 * Request task that sends a topic id as the topicId query parameter to the support-status path and
 * names QueryLookFavorVO as its model class.
 */
package topic.request;

import com.netease.yanxuan.module.synolor.videoimggallery.task.QueryLookFavorVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 获取否点赞
 */
public
class QueryLookFavorRequest extends BaseWzpRequestTask {
    public QueryLookFavorRequest(String topicId) {
        this.queryParams.put("topicId", topicId);
    }


    @Override
    public Class getModelClass() {
        return QueryLookFavorVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/find/getSupportStatus.json";
    }
}
