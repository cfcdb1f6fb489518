/*
 * Carries the selected sku, quantity, detail model, spec text, source tag, purchase type and
 * optional activity id into the purchase flow as public mutable fields.
 */
package app.goods.detail;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.pay.OrderPurchaseType;

/**
 * 购买流程需要的信息
 */
public class PurchaseParams {
    /**
     * 选中的skuvo
     */
    public SkuVO sku;

    /**
     * 选中的数量
     */
    public int count;

    /**
     * 商品详情model
     */
    public GoodsDetailModel model;

    /**
     * 规格数据
     */
    public String specText;

    /**
     * 购买来源
     */
    public String sourceTag;

    /**
     * 购买活动Id
     */
    @Nullable
    public Integer activityId;

    /**
     * 购买类型，参考OrderPurchaseType
     */
    public int purchaseType;

    /**
     * Leaves every field at its Java default, with null references and 0 for count and
     * purchaseType.
     */
    public PurchaseParams() {
    }

    public PurchaseParams(SkuVO sku, int count, GoodsDetailModel model, String specText) {
        // Defaults to no source tag, no activity id and the value of OrderPurchaseType.NORMAL.
        this(sku, count, model, specText, null, OrderPurchaseType.NORMAL.getValue(), null);
    }

    public PurchaseParams(SkuVO sku, int count, GoodsDetailModel model, String specText, String sourceTag, int purchaseType, @Nullable Integer activityId) {
        this.sku = sku;
        this.count = count;
        this.model = model;
        this.specText = specText;
        this.sourceTag = sourceTag;
        this.activityId = activityId;
        this.purchaseType = purchaseType;
    }


}
