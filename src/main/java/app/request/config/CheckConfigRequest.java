/*
 * Builds a config check request. The list of CommonConfigRequestVO goes into the body under
 * checkList with a JSON content type, and the response is parsed as CommonConfigResponseModel.
 */
package app.request.config;

import com.netease.talnolor.httptask.config.CommonConfigRequestVO;
import com.netease.talnolor.httptask.config.CommonConfigResponseModel;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import java.util.List;

public class CheckConfigRequest extends BaseWzpCommonRequestTask {

    public CheckConfigRequest(List<CommonConfigRequestVO> checkList) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("checkList", checkList);
    }

    @Override
    public String getApi() {
        return "/xhr/common/checkConfig.json";
    }

    @Override
    public Class getModelClass() {
        return CommonConfigResponseModel.class;
    }

}
