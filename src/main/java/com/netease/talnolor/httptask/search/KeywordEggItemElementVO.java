/*
 * Holds the avatar, the amount texts and the ComplexTextVO line lists of one keyword egg element
 * as public fields.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class KeywordEggItemElementVO extends BaseModel {
    /**
     * 头像链接;可能为空
     */
    public String avatarUrl;

    /**
     * 优惠券金额;可能为空
     */
    public String amount;

    /**
     * 优惠券名称;可能为空
     */
    public String amountDesc;

    /**
     * 优惠券描述;可能为空
     */
    public List<ComplexTextVO> textList;

    /**
     * 有效时间;可能为空
     */
    public List<ComplexTextVO> useTimeList;

    /**
     * Carries no note, unlike the fields above; as a public object field it is null until
     * assigned.
     */
    public List<ComplexTextVO> useRangeList;
}
