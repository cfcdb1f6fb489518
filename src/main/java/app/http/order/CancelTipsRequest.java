/*
 * Fetches package cancel tips into TipsVO from the user-cancel tips endpoint; it sets no
 * parameters of its own.
 */
package app.http.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.TipsVO;

public class CancelTipsRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/order/package/userCancelTips.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return TipsVO.class;
    }
}
