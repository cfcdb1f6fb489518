/*
 * Notice list with a text color flag, extending the statistics base model rather than BaseModel.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class UserNoticeVO extends BaseStatisticsModel {
    // 公告列表
    public List<CommonMsgVO> noticeList;
    // true: 公告内容文字标记为金色 false: 公告内容文字恢复默认值
    public boolean isTextColorGold;
}
