/*
 * Holds a friends' order list: a redPacketId, rich-text promTip segments, per-user
 * ItemOrderUserRecordVO entries and button text.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 好友下单列表信息
 *
 */
public class ItemOrderRecordVO extends BaseModel {
    public String redPacketId;
    public List<ComplexTextVO> promTip;
    public List<ItemOrderUserRecordVO> orderUserList;
    public String button;

}
