/*
 * Member level data: level number, score, threshold for the next level, a page link, and display
 * flags.
 */
package com.netease.talnolor.httptask.userpage.member;

import com.netease.libs.neimodel.BaseModel;

public class MemInfoVO extends BaseModel {
    public int level;
    public int score;
    public int upgradeThreshold;
    public String memUrl;
    public String isMemOpen;// 是否开通会员标识
    public String levelName; // 等级名称
    public boolean maxLevelFlag; // 是否满级
    public boolean hasMemberGifts;// 会员权益
    public String memberGiftsTip;//会员权益提示
}
