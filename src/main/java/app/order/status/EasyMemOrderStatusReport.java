package app.order.status;

import com.netease.libs.neimodel.BaseModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class EasyMemOrderStatusReport extends BaseWzpRequestTask {

    /**
     * Both values go into bodyParams as a raw long and int rather than as strings, unlike the
     * query parameters in the sibling tasks.
     */
    public EasyMemOrderStatusReport(long orderId,int orderStatus) {
        bodyParams.put("orderId", orderId);
        bodyParams.put("status", orderStatus);
    }



    /**
     * Returns null, so no response model class is named for this report.
     */
    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }

    @Override
    public String buildUrl() {
        return "/xhr/superMc/easyMemOrderStatusReport.json";
    }
}
