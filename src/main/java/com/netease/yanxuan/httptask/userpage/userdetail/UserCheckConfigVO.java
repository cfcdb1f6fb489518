/*
 * Bundles the entrance models for one response: notice counts, the superMc entrance, the module,
 * cooperation, points, tuiShou, after-sale, promotion and activity. Each is a nested object that
 * stays null when absent.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.refund.AfterSaleEntranceVO;

public class UserCheckConfigVO extends BaseModel {
    public UserNoticeVO notice; // 消息数量
    public SuperMcEntranceVO superMc; // 超级会员入口
    public SpmcModuleVO spmcModule;
    public BizCooperationEntryVO bizCooperation; // 对公卡入口
    public PointsEntranceVO points; // 现金入口
    public TuiShouEntranceVO tuiShou; // 推手入口
    public AfterSaleEntranceVO afterSale; // 售后退款入口
    public UserPromotionVO promotion; // 用户运营位
    public ActivityEntranceVO activity; // 黄金宝箱入口
}
