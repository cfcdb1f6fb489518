/*
 * Gathers the user page entry configs into one object, one field per entry. Any entry stays null
 * when unset, so each one should be checked before use. No field depends on another, and the
 * object holds no logic.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO;

public class UserCheckConfigVO extends BaseModel {
    public PointsEntranceVO points; // 我的积分
    public AfterSaleEntranceVO afterSale; // 售后/退换货
    public UserNoticeVO notice; // 公告信息
    public SpmcModuleVO spmcModule; // 省钱专区整合结构体
    public SuperMcEntranceVO superMc; // 超级省钱月卡
    public PartnerEntranceVO partnerEntrance; // 推荐有奖
    public RewardReceiveVO rewardReceive; // 奖励领取
    public BCorpSaleEntranceVO bCorpSale; // B类业务入口
    public UserPromotionVO promotion; // 推广信息
    /**
     * This field and the next two share UserEntranceVO, so all three hold the same link and text
     * shape.
     */
    public UserEntranceVO redPacket;//红包
    public UserEntranceVO zhenXuanJia; // 臻选家
    public UserEntranceVO crowdfunding; // 严选众筹
    public QuHuaCheckVO quHua;//我的趣划订单入口的配置
    public ActivityEntranceVO activity;//活动入口的配置
    public TuiShouEntranceVO tuiShou; // 推手入口
    public SurveyEntranceVO survey; // 问卷调查
    public BizCooperationEntryVO bizCooperation; // 商务合作
}
