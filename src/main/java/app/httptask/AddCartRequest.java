/*
 * Builds the add-to-cart request. The constructor fills a JSON body with the sku id and count,
 * adds each optional field only when it holds a value, and the reply parses into MiniCartVO.
 * AddCartRequestBuilder collects the same seven values through chained setters, and build() passes
 * them to the constructor in the same order. Values changed on a builder after build() do not
 * reach a request already made.
 */
package app.httptask;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;

/**
 * 加入购物车
 */

public class AddCartRequest extends BaseWzpCommonRequestTask {

    public AddCartRequest(long skuId, int cnt, long promId, CustomInfoInputVO customInfo, String skuList, SelectExtraServiceInputVO extraServiceInfos, String businessFrom) {

        // The body goes out as JSON, while customInfo and extraServiceInfos are turned into JSON
        // strings below, so they travel as string fields inside that body rather than as nested
        // objects.
        mHeaderMap.put("Content-Type", "application/json;");

        mBodyMap.put("skuId", skuId);
        mBodyMap.put("cnt", cnt);
        // A promId of zero or less means no promotion and the key is left out; the builder default
        // of 0 omits it.
        if (promId > 0) {
            mBodyMap.put("promId", promId);
        }
        if (customInfo != null) {
            mBodyMap.put("customInfo", JSON.toJSONString(customInfo));
        }
        // TextUtils.isEmpty treats null and "" alike, so both leave skuList out; businessFrom
        // below follows the same rule.
        if (!TextUtils.isEmpty(skuList)) {
            mBodyMap.put("skuList", skuList);
        }
        if (extraServiceInfos != null) {
            mBodyMap.put("extraServiceInfos", JSON.toJSONString(extraServiceInfos));
        }
        if (!TextUtils.isEmpty(businessFrom)) {
            mBodyMap.put("businessFrom", businessFrom);
        }
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/add";
    }

    /**
     * Fields left unset keep Java defaults, so a builder given only skuId sends cnt 0 and none of
     * the optional keys.
     */
    public static class AddCartRequestBuilder {
        public long skuId;
        public int cnt;
        public long promId;
        public CustomInfoInputVO customInfo;
        public String skuList;
        public SelectExtraServiceInputVO extraServiceInfos;
        public String businessFrom;


        /**
         * Each call creates a new request from the current field values, so one builder can
         * produce several requests.
         */
        public AddCartRequest build() {
            return new AddCartRequest(this.skuId, this.cnt, this.promId, this.customInfo, this.skuList, this.extraServiceInfos, this.businessFrom);
        }

        public AddCartRequestBuilder setBusinessFrom(String businessFrom) {
            this.businessFrom = businessFrom;
            return this;
        }

        public AddCartRequestBuilder setCnt(int cnt) {
            this.cnt = cnt;
            return this;
        }

        public AddCartRequestBuilder setCustomInfo(CustomInfoInputVO customInfo) {
            this.customInfo = customInfo;
            return this;
        }

        public AddCartRequestBuilder setExtraServiceInfos(SelectExtraServiceInputVO extraServiceInfos) {
            this.extraServiceInfos = extraServiceInfos;
            return this;
        }

        public AddCartRequestBuilder setPromId(long promId) {
            this.promId = promId;
            return this;
        }

        public AddCartRequestBuilder setSkuId(long skuId) {
            this.skuId = skuId;
            return this;
        }

        public AddCartRequestBuilder setSkuList(String skuList) {
            this.skuList = skuList;
            return this;
        }
    }

    @Override
    public Class getModelClass() {
        return MiniCartVO.class;
    }

}
