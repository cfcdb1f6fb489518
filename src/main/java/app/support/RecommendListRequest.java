/*
 * Requests a recommendation list for an int type, sent as its decimal string, and names YsfListVO
 * as the model class.
 */
package app.support;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.httptask.yunshangfu.YsfListVO;

public class RecommendListRequest extends BaseWzpRequestTask {
    public RecommendListRequest(int type) {
        queryParams.put("type", String.valueOf(type));
    }

    @Override
    public Class getModelClass() {
        return YsfListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/kf/recommendList.json";
    }
}
