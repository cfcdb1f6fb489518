/*
 * Reports an order's status and type to /xhr/superMc/easyMemOrderStatusReport.json; getModelClass
 * returns null, so no response model is given.
 */
package http.request.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class EasyMemOrderStatusReportRequest extends BaseWzpCommonRequestTask {



    @Override
    public String getApi() {
        return "/xhr/superMc/easyMemOrderStatusReport.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }

    /**
     * All three values go into the body map as numbers, not as strings.
     */
    public EasyMemOrderStatusReportRequest(long orderId, int status, int type){
        mBodyMap.put("orderId", orderId);
        mBodyMap.put("status", status);
        mBodyMap.put("type", type);
    }


}
