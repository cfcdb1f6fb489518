/*
 * Builds a request for installment details of one SKU and parses the reply into HbFqDetailModel
 * from a fixed path. The SKU id, item count, price string and selected extra services are all sent
 * as query parameters.
 */
package app.goods.specpanel.huabei.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqDetailModel;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbfqExtraServiceBean;

import app.util3.JsonUtil;
import app.charles.intercept.wzp.BaseWzpRequestTask;

import java.util.List;

/**
 * 商品详情页 - 花呗分期 信息请求
 */
public class HuabeiInfoRequest extends BaseWzpRequestTask {

    /**
     * 商品详情页 - 花呗分期 信息请求
     */
    public HuabeiInfoRequest(long skuId, int count, String price, List<HbfqExtraServiceBean> serviceList) {
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("count", String.valueOf(count));
        // The price goes out as the caller's string, unformatted and unchecked.
        queryParams.put("price", price);
        // The chosen extra services are serialized with the BigInteger-aware JSON helper and sent
        // as a single query parameter.
        queryParams.put("extraServices", JsonUtil.toJsonWithBigInteger(serviceList));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return HbFqDetailModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/huabeiInfo.json";
    }
}
