/*
 * Plain data holder for one live room's details: anchor, share data, pictures, stream addresses,
 * countdowns and texts, subscription and sticker.
 */
package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.talnolor.module.live.model.LivePasterBean;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.talnolor.module.live.model.PullUrl;

/**
 * 直播详情实体类
 */
public class LiveInfoVO extends BaseModel {
    public LiveAnchorVO anchorInfo; //主播信息实体类
    public LiveShareInfoVO shareInfo;

    public long liveId; //LiveId
    public int status; //直播状态
    public String bgPic; //房间背景图
    public String coverPic; //房间背景小图
    public String coverSubPic; //直播预告小图
    public String itemForePic; // 单品前置图
    public int itemForePicWidth; // 单品前置图宽度
    public int itemForePicHeight; // 单品前置图高度
    public long countdownTime; //结束倒计时
    public List<PullUrl> pullUrls; //播放流地址
    public String buyingDes; //下单倒计时文案
    public String title;

    public boolean lotteryWinnerEntrance; //红点中奖入口信息
    public String warnings; //开播前的文案
    public boolean showItemGallery; //是否显示橱窗

    public boolean subscribed; //是否预约

    public LivePasterBean livePasterBean; //直播间粘纸

    /**
     * Int constants rather than an enum, so they compare directly with int fields such as status:
     * 1, 2 and 3.
     */
    public interface LiveStatus {
        int NOTICE = 1; //预告
        int ONGOING = 2; //直播中
        int END = 3; //直播结束
    }
}
