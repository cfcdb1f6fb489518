/*
 * One selectable order: id, number, creation time, two links and sub-packages; orderOption chooses
 * picking the whole order or one package.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderSelectorVO extends BaseModel{
    public int id;//订单id
    public String no;//订单号
    public String createTime;//下单时间
    public String schemeUrl; //链接（订单选择器加单个子单的跳转链接）
    public String kfReferenceUrl; //客服接入信息（订单选择器加单个子单的跳转链接），未来替换上面的链接
    public boolean orderOption;//订单开关，订单选择器是选订单还是选具体子单
    public List<OrderPackageSelectorVO> packageList; //子单列表
}
