/*
 * Checks several config entries in one call. The CommonConfigRequestVO list goes into bodyParams
 * under checkList with a JSON content type.
 */
package app.config2;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.config.CommonConfigRequestVO;
import com.netease.talnolor.httptask.config.CommonConfigResponseModel;

import java.util.List;

/**
 * 通用查询配置请求
 */
public class CommonConfigCheckRequest extends BaseWzpRequestTask {

    public CommonConfigCheckRequest(List<CommonConfigRequestVO> checkList) {
        headers.put("Content-Type", "application/json;");
        // The list is stored as given, whereas CommentLikeListRequest turns its ids into a string
        // first.
        bodyParams.put("checkList", checkList);

    }

    @Override
    public Class getModelClass() {
        return CommonConfigResponseModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/common/checkConfig.json";
    }
}
