/*
 * One live-room event as a single flat record: command and type are int codes, and the other
 * fields carry text, counts, time, a product, a sticker, a rank list and several lottery, draw and
 * prize payloads. Reference fields stay null unless set.
 */
package com.netease.yanxuan.module.live.model.event;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.AppCommentWinnerVO;
import com.netease.talnolor.module.live.model.AppLiveDrawVO;
import com.netease.yanxuan.module.live.model.AppLuckyBagLotteryVO;
import com.netease.talnolor.module.live.model.AppShareLotteryCacheVo;
import com.netease.yanxuan.module.live.model.AppShareWinnerVo;
import com.netease.yanxuan.module.live.model.EventSaleRankVO;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;
import com.netease.talnolor.module.live.model.LivePasterBean;
import com.netease.yanxuan.module.live.model.MarqueeVO;

import java.util.List;

public class EventStream extends BaseModel {
    public String text; // 服务端描述
    public String url; // 头像地址
    public int command; // 命令
    public String nick; // 发送人昵称
    /**
     * View and bag counts are strings here, while likeCount and likeTemperature are ints.
     */
    public String viewCount; // 观看数
    public String bagCount; // 录友袋数
    public int likeCount; // 点赞数
    public long time; // 发送消息的时间ms
    public long popInterval; // 直播间单品卡片间隔
    public LiveItemInfoVO item; // 服务端单品
    public LivePasterBean paster; // 直播间粘纸
    public String style; // 文字颜色
    public int type;
    public List<EventSaleRankVO> rankList;
    public AppShareLotteryCacheVo shareLottery;
    public boolean proMember;
    public AppLiveDrawVO drawInfo; // 开奖消息实体类
    public MarqueeVO marquee; // 跑马灯类型小红花消息
    public AppCommentWinnerVO winnerInfo;
    public int likeTemperature; // 小红花值的实时值
    public AppShareWinnerVo shareWinnerVo; // 单品分享中奖通知
    public AppLuckyBagLotteryVO luckyBagLottery; // 录友袋中奖
}
