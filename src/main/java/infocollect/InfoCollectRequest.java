/*
 * Posts one report with a numeric type and an info payload in a JSON body; getModelClass returns
 * null, so no response model class is named.
 */
package infocollect;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 上报数据请求
 */
public class InfoCollectRequest extends BaseWzpCommonRequestTask {
    public InfoCollectRequest(int type, String info) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("type", type);
        mBodyMap.put("info", info);
    }
    @Override
    public String getApi() {
        return "/xhr/infoCollect/report.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
