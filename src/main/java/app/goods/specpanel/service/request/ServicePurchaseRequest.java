/*
 * Submits the purchase of extra services for one cart item, identified only by its id, and parses
 * the reply into PurchaseServiceVO.
 */
package app.goods.specpanel.service.request;

import com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.PurchaseServiceVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 商品详情页 - 购买服务项目
 */
public class ServicePurchaseRequest extends BaseWzpRequestTask {

    public ServicePurchaseRequest(long orderCartItemId) {
        queryParams.put("orderCartItemId", String.valueOf(orderCartItemId));
    }

    @Override
    public Class getModelClass() {
        return PurchaseServiceVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/extraService/buy.json";
    }
}
