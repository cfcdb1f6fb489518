/*
 * Sends huodongId and baseId as decimal query strings with a JSON content type header. It names
 * the same GetCommandCodeModel that CommandCodeRequest uses, declaring the return type as Class<?
 * extends BaseModel> rather than a raw Class.
 */
package share3;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.share.GetCommandCodeModel;

/**
 * 获取活动口令码
 */
public class PinCodeRequest extends BaseWzpCommonRequestTask {
    public PinCodeRequest(long huodongId, long baseId) {
        mHeaderMap.put("Content-Type", "application/json;");
        mQueryParamsMap.put("huodongId", Long.toString(huodongId));
        mQueryParamsMap.put("baseId", Long.toString(baseId));
    }

    @Override
    public String getApi() {
        return "/xhr/command/getPinCode.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return GetCommandCodeModel.class;
    }


}
