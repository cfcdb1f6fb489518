package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * Description: 直播流信息
 */
public class LiveInfoVO extends BaseModel {


    /**
     * 直播的id
     */
    public long liveId;

    /**
     * 直播的状态：1 未开始  2 直播中  3 已下播
     */
    public int status;

    /**
     * 主播信息
     */
    public LiveAnchorVO anchorInfo;

    /**
     * 直播主题
     */
    public String title;

    /**
     * 取m3u8格式播放地址列表（清晰度由从低到高），规则行号对应关系为 1:标清2:流畅 3:高清 4:超清；列表为空则代表无此清晰度。
     */
    public List<PullUrl> pullUrls;

    /**
     * 主封面
     */
    public String coverPic;

    /**
     * 副封面
     */
    public String coverSubPic;

    /**
     * 主购买商品封面
     */
    public String itemForePic;

    /**
     * 直播分享
     */
    public LiveShareInfoVO shareInfo;

    /**
     * 背景图
     */
    public String bgPic;

    /**
     * 购买描述
     */
    public String buyingDes;

    /**
     * 仅限直播中是否已关注此直播，trueFalse,关注过，不显示
     */
    public boolean subscribed;

    /**
     * 距离直播开始的时间,未开始展示倒计时，单位秒
     */
    public long countdownTime;

    /**
     * Size of itemForePic. It stays 0 if the response never sets it.
     */
    public int itemForePicWidth;

    public int itemForePicHeight;

    /**
     * 注意事项
     */

    public String warnings;
    /**
     * 直播贴片
     */
    public LivePasterBean livePasterBean;

    /**
     * 是否进入中奖名单
     */
    public boolean lotteryWinnerEntrance;


    /**
     * Codes for status run 1 to 3 here. AppLiveListVO.status uses 0 to 2 for the same three
     * states, so don't mix the two.
     */
    public interface LiveStatus {
        /**
         * 直播的状态：1 未开始
         */
        int NOTICE = 1;
        /**
         * 直播的状态 2直播中
         */
        int ONGOING = 2;
        /**
         * 直播的状态 3 已下播
         */
        int END = 3;
    }
}
