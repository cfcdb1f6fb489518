/*
 * Fetches the server time from /xhr/common/getServerTime.json and parses the response into
 * SeverTimeModel.
 */
package http.request.misc;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.all.SeverTimeModel;

public class ServerTimeRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/common/getServerTime.json";
    }

    @Override
    public Class getModelClass() {
        return SeverTimeModel.class;
    }
}
