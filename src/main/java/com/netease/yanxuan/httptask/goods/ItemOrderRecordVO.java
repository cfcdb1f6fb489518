/*
 * Groups the data for a most-purchased prompt on goods: the users who bought most, the prompt text
 * as complex text pieces, the button label and the current activity's id.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;
import com.netease.talnolor.httptask.goods.ItemOrderUserRecordVO;

public class ItemOrderRecordVO extends BaseModel {
    /**
     * 最多抢购用户信息列表
     */
    public List<ItemOrderUserRecordVO> orderUserList;
    /**
     * 最多抢购提示语
     */
    public List<ComplexTextVO> promTip;
    /**
     * 最多抢购按钮名
     */
    public String button;
    /**
     * 当前活动id
     */
    public String redPacketId;
}
