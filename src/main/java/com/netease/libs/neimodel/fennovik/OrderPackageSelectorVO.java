package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderPackageSelectorVO extends BaseModel {
    /**
     * id is a long here, while OrderSelectorVO.id is an int.
     */
    public long id;
    public long skuId;//sku id
    public int sequence;
    public String schemeUrl; //链接（订单选择器加单个子单的跳转链接）
    public int count; //数量
    public long itemId; //商品ID
    public String picUrl; //展示图
    public List<String> picUrlList; //展示图列表
    public String name;//名称
    public List<String> specValueList; //规格
    /**
     * Only codes 2, 3 and 5 are named; statusDesc carries the text to show.
     */
    public int status;//订单状态（2：待付款 3：代发货  5：已发货）
    public String statusDesc;//订单状态填充字段
}
