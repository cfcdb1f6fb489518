/*
 * One entry in a list of marketing items: title, amount text, button labels, share data, an int
 * type, rich-text content and an optional scratch card.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.AppShareVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 类名：PayCompleteMarketingItemVO
 * 描述：营销元素项
 */
public class PayCompleteMarketingItemVO extends BaseModel {

    public String title;     //标题
    public String value;        //金额
    public String btnName;  //按钮名
    public String shareBtnName;
    public AppShareVO appShare;     //分享内容
    public int type;        //类型
    public List<ComplexTextVO> content;     //免单活动
    public ScratchCardVO scratchCard;       //刮刮卡
}
