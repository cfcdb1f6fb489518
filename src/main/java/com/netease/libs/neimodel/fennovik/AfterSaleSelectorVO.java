package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 售后选择信息选择器信息
 */
public class AfterSaleSelectorVO extends BaseModel {
    /**
     * applyType and status are raw int codes. The meanings listed beside them are the only mapping
     * kept here.
     */
    public String applyId; //申请ID
    public int applyType;//申请类型（1：普通售后 2：瑕疵售后 3：补价售后 102：奢退 103：补价奢退）, 与MallAPI 售后API  的 type字段一样
    public String applyTypeDesc;//申请类型描述
    public List<ReturnSkuSimpleVO> skuList; //商品信息
    public List<String> specValueList; //规格类型
    public long createTime; //申请时间
    public int status;//售后状态（1：未提交申请 2：已提交申请 3：审核通过 4：审核拒绝 5：回寄中 6：已回寄  1和2显示 撤销申请
    // 3显示 填写快递单号   6显示申请售后成功  4显示申请售后被拒 5显示快递时效提醒
    public String statusDesc;//售后申请状态页状态
    public String schemeUrl; //售后申请状态页跳转地址
    public String kfReferenceUrl; //客服接入请求参数
    /**
     * Refund amounts are kept as preformatted strings, not numbers.
     */
    public String showShouldRefundSum;//应退金额
    public String showActualRefundSum; //实退金额
    public long orderId;//订单ID
    public String name;//商品名称
    public List<String> picUrlList;//商品图片
}
