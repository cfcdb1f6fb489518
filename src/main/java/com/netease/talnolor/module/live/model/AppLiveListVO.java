package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.module.live.model.LiveAnchorVO;

/**
 * Description:直播列表的liveVO
 */
public class AppLiveListVO extends BaseModel {
    /**
     * 直播id
     */
    public long liveId;

    /**
     * 排序权重，liveId 组【直播未开始、直播中】内以 sequence 降序排列，若相等则以 startTime 升序排；liveId 组【已结束】以 endTime 降序排列
     */
    public int sequence;

    /**
     * 封面图
     */
    public String coverPic;

    /**
     * 主播卡片
     */
    public LiveAnchorVO anchor;

    /**
     * 直播状态 0：未开始 1：进行中 2：已结束
     */
    public int status;

    /**
     * 当前用户是否是否订阅过该场直播, trueFalse
     */
    public boolean subscribed;

    /**
     * 直播间缩略图
     */
    public String content;

    /**
     * 在看人次
     */
    public String viewCount;

    /**
     * 标题
     */
    public String title;

    /**
     * scheme; 跳转地址
     */
    public String schemeUrl;

    /**
     * 入口标识文案
     */
    public String itemText;

    /**
     * 预览商品信息
     */
    public List<LiveListItemVO> items;

    /**
     * 是否展示除直播以外的其他入口如视频回看等
     */
    public boolean isShowed;

    /**
     * 是否是最后一个直播入口
     */
    public boolean isLast;

}
