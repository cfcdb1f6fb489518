/*
 * Requests the customer service recommendation list for a numeric type, sent as a query parameter,
 * and parses the reply as YsfListVO.
 */
package customerservice;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.yunshangfu.YsfListVO;

/**
 * 客服推荐列表
 */
public class CustomerServiceRecommendRequest extends BaseWzpCommonRequestTask {
    public CustomerServiceRecommendRequest(int type) {
        mQueryParamsMap.put("type", String.valueOf(type));
    }

    @Override
    public String getApi() {
        return "/xhr/kf/recommendList.json";
    }

    @Override
    public Class getModelClass() {
        return YsfListVO.class;
    }
}
