/*
 * Asks the server to total the price of the services chosen for one cart item, and parses the
 * reply into ServiceCaculateVO. The cart item id and service list travel in a JSON body rather
 * than in query parameters.
 */
package app.goods.specpanel.service.request;

import com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.CartItemServiceVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.ServiceCaculateVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import java.util.List;

/**
 * 商品详情页 - 服务项目计算总价请求
 */
public class ServiceCalculateRequest extends BaseWzpRequestTask {

    public ServiceCalculateRequest(long orderCartItemId, List<CartItemServiceVO> cartItemServiceList) {
        // The header marks the body as JSON. The values below go into bodyParams as a long and a
        // list, unlike the string-only query parameters in the other requests.
        headers.put("Content-Type", "application/json;");
        bodyParams.put("orderCartItemId", orderCartItemId);
        bodyParams.put("itemServices", cartItemServiceList);
    }

    @Override
    public Class getModelClass() {
        return ServiceCaculateVO.class;
    }


    @Override
    public String buildUrl() {
        return "/xhr/extraService/calculate.json";
    }
}
