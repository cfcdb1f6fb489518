/*
 * Sends a type and an id as query parameters with a JSON content type header, and names
 * GetCommandCodeModel as its model class.
 */
package share3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.share.GetCommandCodeModel;

/**
 * 获取口令码
 */
public class CommandCodeRequest extends BaseWzpCommonRequestTask {
    public CommandCodeRequest(int type, String id) {
        mHeaderMap.put("Content-Type", "application/json;");
        // The type argument is sent under the name source in decimal form, e.g. 3 becomes "3".
        mQueryParamsMap.put("source", Integer.toString(type));
        mQueryParamsMap.put("id", id);
    }

    @Override
    public String getApi() {
        return "/xhr/command/getCode.json";
    }

    @Override
    public Class getModelClass() {
        return GetCommandCodeModel.class;
    }
}
