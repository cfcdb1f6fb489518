/*
 * One page of red envelope entries, with a total-saved string, a more-pages flag and an optional
 * banner.
 */
package com.netease.talnolor.httptask.userpage.redenvelope;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.httptask.userpage.redenvelope.RedPacketBanner;
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO;

public class RedEnvelopeModel extends BaseModel {
    public List<RedEnvelopeVO> redList;
    public String savePrice; // 红包总额
    public boolean hasMore;
    public RedPacketBanner banner;
}
