package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderSkuSelectorVO extends BaseModel {
    public long orderId;//订单ID
    public long packageId;
    public long skuId;//sku Id
    public long itemId;//商品id
    public long serviceGroupId;//商品最近购买的套餐组ID
    public String schemeUrl; //链接（订单选择器加单个子单的跳转链接）
    public String kfReferenceUrl; //客服接入信息（订单选择器加单个子单的跳转链接），未来替换上面的链接
    public String itemDesc; //商品描述信息 规格 定制 等赠品描述
    /**
     * orderCartItemId is an int here but a long in OrderSkuVO, so copying it needs a cast.
     */
    public int orderCartItemId; //订单购物车id
    public int count; //商品数量
    public String picUrl; //商品图
    public String name;//商品名称
    public List<String> specValueList; //规格
    /**
     * Prices are float here but double in OrderSkuVO, so copying narrows them.
     */
    public float subtotalPrice; //商品小计价格（显示）
    public float actualPrice; //商品实际支付价格
    public float retailSubtotalPrice; //商品售价总价（合计）
    public float retailPrice; //商品售价
    public String showRetailPrice; //展示的零售价格
    public String showActualPrice; //展示的真实支付价格
    public boolean gift; //是否为赠品

}
