/*
 * Request task for a star rating of one package's delivery. The constructor puts packageId and
 * star into the query parameters, getApi gives the request path and getModelClass the response
 * model class.
 */
package comment;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.comment.SubmitLogisticsGradeVO;

/**
 * 提交物流评分
 */
public class SubmitLogisticsGradeTask extends BaseWzpCommonRequestTask {
    public SubmitLogisticsGradeTask(long packageId, int star) {
        // Both values are sent as decimal strings.
        mQueryParamsMap.put("packageId", String.valueOf(packageId));
        mQueryParamsMap.put("star", String.valueOf(star));
    }

    @Override
    public String getApi() {
        return "/xhr/comment/submitLogisticsGrade.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return SubmitLogisticsGradeVO.class;
    }
}
