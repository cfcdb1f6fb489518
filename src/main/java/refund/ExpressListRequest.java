/*
 * Calls expressList.json with no parameters and reads the reply as ExpressVO.
 */
package refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.progress.ExpressVO;

public class ExpressListRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/common/expressList.json";
    }

    @Override
    public Class getModelClass() {
        return ExpressVO.class;
    }
}
