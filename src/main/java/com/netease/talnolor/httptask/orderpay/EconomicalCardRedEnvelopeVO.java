/*
 * Describes a red envelope with a count, and copyVO expands one entry into count single-unit
 * copies so that each packet can be listed on its own.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class EconomicalCardRedEnvelopeVO extends BaseModel {
    public static final int TYPE_SAVE_MONEY_CARD = 0;
    public static final int TYPE_FIRST_ORDER_REFUND = 1;

    public String name;
    public double totalPrice;
    public String condition;
    public String invalidDate;
    public String redPacketId;
    public int count;
    public double redPacketPrice;
    public String useRange;//优惠范围描述
    public int colorType;//颜色类型
    public int position;

    /**
     * 按 count 拆分为多个数量为 1 的红包副本
     */
    public List<EconomicalCardRedEnvelopeVO> copyVO() {
        // Builds a new list on every call, leaving this instance unchanged.
        List<EconomicalCardRedEnvelopeVO> redEnvelopeList = new ArrayList<>();
        // A count of 0 or less gives an empty list; a count of 3 gives three copies, each with
        // count 1.
        int len = count;
        for (int i = 0; i < len; i++) {
            EconomicalCardRedEnvelopeVO newVO = new EconomicalCardRedEnvelopeVO();
            // Each copy's totalPrice is the per-packet price, so it equals redPacketPrice rather
            // than this instance's totalPrice.
            newVO.totalPrice = redPacketPrice;
            newVO.condition = condition;
            newVO.invalidDate = invalidDate;
            newVO.redPacketId = redPacketId;
            newVO.count = 1;
            newVO.redPacketPrice = redPacketPrice;
            newVO.useRange = useRange;
            newVO.colorType = colorType;
            newVO.name = name;
            // The position field is not carried over, so each copy keeps the int default of 0.
            redEnvelopeList.add(newVO);
        }

        return redEnvelopeList;
    }
}
