/*
 * Request task that sends a topic id as the topicId query parameter to the support path and names
 * SupportNumVO as its model class.
 */
package topic.request;

import com.netease.yanxuan.module.synolor.videoimggallery.task.SupportNumVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 获取点赞数量
 */
public
class SupportNumRequest extends BaseWzpRequestTask {
    public SupportNumRequest(String topicId) {
        this.queryParams.put("topicId", topicId);
    }


    @Override
    public Class getModelClass() {
        return SupportNumVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/find/support.json";
    }
}
