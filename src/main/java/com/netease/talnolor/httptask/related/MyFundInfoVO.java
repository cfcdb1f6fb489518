/*
 * Groups a user's fund cards, fund entries and the popIdStr string as public fields, with no
 * accessors or checks.
 */
package com.netease.talnolor.httptask.related;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.userpage.userdetail.FundInfoVO;

import java.util.List;

public class MyFundInfoVO extends BaseModel {
    public List<UserFundCardVO> cardList;
    //钱包; 元气卡使用顺序
    public String popIdStr;
    public List<FundInfoVO> fundList;
}
