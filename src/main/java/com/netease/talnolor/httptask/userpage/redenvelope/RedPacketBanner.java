/*
 * Banner data with a background, icon, title, rich text segments and a button, plus an integer
 * type.
 */
package com.netease.talnolor.httptask.userpage.redenvelope;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ComplexTextVO;

import java.util.List;

public class RedPacketBanner extends BaseModel {
    public String backgroundPic;
    public String icon;
    public String title;
    public List<ComplexTextVO> complexText;
    public String buttonTitle;
    public String buttonUrl;

    /**
     * Compare against TYPE_REBATE or TYPE_MONTH_CARD rather than bare numbers; any other value
     * matches neither constant.
     */
    public int type;//1返利 2月卡
    /**
     * 商品返利
     */
    public static final int TYPE_REBATE = 1;
    /**
     * 超级省钱月卡
     */
    public static final int TYPE_MONTH_CARD = 2;
}
