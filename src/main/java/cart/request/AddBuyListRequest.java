/*
 * Builds the request for the add-buy list endpoint for one promotion: the id is sent as a
 * decimal-string query parameter, and the reply is parsed as AddBuyStepListVO.
 */
package cart.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.addbuy.AddBuyStepListVO;

public class AddBuyListRequest extends BaseWzpCommonRequestTask {

    public AddBuyListRequest(long promId) {
        super();
        mQueryParamsMap.put("promId", String.valueOf(promId));
    }

    @Override
    public String getApi() {
        return "/xhr/pelbeVia/getAddBuyList.json";
    }

    @Override
    public Class getModelClass() {
        return AddBuyStepListVO.class;
    }
}
