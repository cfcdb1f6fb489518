/*
 * Applies the user check-config response across the user page. A valid UserCheckConfigVO updates
 * refund entrances, the membership flag in UserPrefs, promotion and info view-model fields, a set
 * of numbered icons through UserPageIconManager, the credit-pay fund item and the draggable
 * activity view. Both page view models are then refreshed. A failed request or any other response
 * only refreshes the two view models. The last step registers a CreditPayCallback on the icon
 * manager so that auth results update fund item 13.
 */
package app.userpage.callback;

import android.text.TextUtils;

import com.netease.yanxuan.application.AppContext;
import app.order.quickpay.CreditPayCallback;
import app.prefs.accessors.UserPrefs;
import app.refund.info.RefundEntranceManager;
import app.statistics.StatEvents;
import app.userpage.icon.UserPageIconManager;
import app.util3.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusFetcher;
import com.netease.talnolor.httptask.userpage.userdetail.ActivityEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;
import com.netease.yanxuan.module.userpage.personal.model.UserIconInsertModel;
import com.netease.talnolor.module.userpage.personal.model.UserPageInfoViewModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class UserCheckConfigCallback extends UserPageTabCallback {

    public UserCheckConfigCallback(UserPagePresenter presenter){
        super(presenter);
    }

    @Override
    public void onFailed(int requestCode, String url, int code, String message) {
        UserPageManageViewModel.getInstance().refresh();
        UserPageInfoViewModel.getInstance().refresh();
    }

    @Override
    public void onSucceeded(int requestCode, String url, Object response) {
        // An empty result or any other type is handled like a failure.
        if (!(response instanceof UserCheckConfigVO)) {
            UserPageManageViewModel.getInstance().refresh();
            UserPageInfoViewModel.getInstance().refresh();
            return;
        }
        UserCheckConfigVO vo = (UserCheckConfigVO) response;

        RefundEntranceManager.getInstance().updateEntrances(vo);
        UserPageInfoViewModel.getInstance().setSuperMc(vo.superMc);
        // superMc is read without a check, so it must be non-null here. Status values 1, 3 and 11
        // count as member and every other value stores false; for example, status 2 gives isMember
        // false.
        boolean isMember = vo.superMc.status == 1 ||
                vo.superMc.status == 3 || vo.superMc.status == 11;
        UserPrefs.setMember(isMember);
        UserPageInfoViewModel.getInstance().setSpmcModule(vo.spmcModule);
        UserPageManageViewModel.getInstance().setUserPromotionVO(vo.promotion);
        // 合作伙伴
        if (vo.partnerEntrance != null && vo.partnerEntrance.showEntrance && !TextUtils.isEmpty(vo.partnerEntrance.schemeUrl)) {
            // Icon 21 is filled only when the partner entrance exists, is enabled and has a scheme
            // URL. A missing bottom tip becomes an empty string, and the icon is placed at the
            // selector index.
            UserPageIconManager.getInstance().updateIcon(21,
                    ResourceUtil.getString3(R.string.userpage_partner),
                    TextUtils.isEmpty(vo.partnerEntrance.bottomTip) ? "" : vo.partnerEntrance.bottomTip,
                    vo.partnerEntrance.schemeUrl,
                    false,
                    new UserIconInsertModel(UserPageIconManager.getInstance().getSelectorIndex(),
                            UserPageIconManager.getInstance().createPartnerIcon(vo.partnerEntrance))
            );
        } else {
            // Otherwise icon 21 gets empty title, tip and scheme, and an insert model that carries
            // the extra true flag and a partner icon built from null.
            UserPageIconManager.getInstance().updateIcon(21,
                    "",
                    "",
                    "",
                    false,
                    new UserIconInsertModel(UserPageIconManager.getInstance().getSelectorIndex(),
                            true,
                            UserPageIconManager.getInstance().createPartnerIcon(null))
            );
        }
        // 有礼领取入口控制
        if (vo.rewardReceive != null && vo.rewardReceive.showEntrance && !TextUtils.isEmpty(vo.rewardReceive.schemeUrl)) {
            // Same pattern for icon 22, except that the position comes from getInsertPosition
            // instead of the selector index.
            UserPageIconManager.getInstance().updateIcon(22,
                    ResourceUtil.getString3(R.string.userpage_reward),
                    TextUtils.isEmpty(vo.rewardReceive.bottomTip) ? "" : vo.rewardReceive.bottomTip,
                    vo.rewardReceive.schemeUrl,
                    false,
                    new UserIconInsertModel(UserPageIconManager.getInstance().getInsertPosition(),
                            UserPageIconManager.getInstance().createRewardIcon(vo.rewardReceive))
            );
        } else {
            // Empty fallback for icon 22, again using the true flag and a reward icon built from
            // null.
            UserPageIconManager.getInstance().updateIcon(22,
                    "",
                    "",
                    "",
                    false,
                    new UserIconInsertModel(UserPageIconManager.getInstance().getInsertPosition(),
                            true,
                            UserPageIconManager.getInstance().createRewardIcon(null))
            );
        }
        // red packet entrance
        if (vo.redPacket != null) {
            // Icons 5, 2 and 15 receive only description and scheme. Each is updated only when its
            // section is present, and a null section makes no call to the icon manager.
            UserPageIconManager.getInstance()
                    .updateIconDescAndScheme(5, vo.redPacket.desc, vo.redPacket.url);
        }
        // crowdfunding entrance
        if (vo.crowdfunding != null) {
            UserPageIconManager.getInstance()
                    .updateIconDescAndScheme(2, vo.crowdfunding.desc, vo.crowdfunding.url);
        }
        // zhenxuan entrance
        if (vo.zhenXuanJia != null) {
            UserPageIconManager.getInstance()
                    .updateIconDescAndScheme(15, vo.zhenXuanJia.desc, vo.zhenXuanJia.url);
        }
        // 推手 entrance
        if (vo.tuiShou != null && vo.tuiShou.open) {
            // Icon 18 is shown only when tuiShou is open. An empty title falls back to the
            // userpage_tui_shou string, and the icon is placed at the crowdfunding index. The show
            // event is reported each time this branch runs.
            UserPageIconManager.getInstance()
                    .updateIcon(18,
                            TextUtils.isEmpty(vo.tuiShou.title) ? ResourceUtil.getString3(R.string.userpage_tui_shou) : vo.tuiShou.title,
                            vo.tuiShou.desc,
                            vo.tuiShou.url,
                            false,
                            new UserIconInsertModel(UserPageIconManager.getInstance().getCrowdFundingIndex(),
                                    UserPageIconManager.getInstance().createTuiShouIcon(vo.tuiShou))
                    );
            // 上报事件
            StatEvents.reportMyPageTsShow();
        } else {
            // Empty fallback for icon 18 with the true flag, still placed at the crowdfunding
            // index.
            UserPageIconManager.getInstance().updateIcon(18,
                    "",
                    "",
                    "",
                    false,
                    new UserIconInsertModel(UserPageIconManager.getInstance().getCrowdFundingIndex(),
                            true,
                            UserPageIconManager.getInstance().createTuiShouIcon(null))
            );
        }

        // Icon 19 gets only a new scheme and icon 20 gets a title and scheme, each only when its
        // section is non-null.
        if (vo.bizCooperation != null) {
            // biz cooperation entrance
            UserPageIconManager.getInstance().updateIconScheme(19, vo.bizCooperation.schemeUrl);
        }

        if (vo.bCorpSale != null) {
            // 企业采购入口
            UserPageIconManager.getInstance().updateIconTitleScheme(20,
                    vo.bCorpSale.name, vo.bCorpSale.schemeUrl);
        }
        //公告
        UserPageInfoViewModel.getInstance().setNotice(vo.notice);
        //give feed back
        UserPageInfoViewModel.getInstance().setSurvey(vo.survey);
        // points
        UserPageInfoViewModel.getInstance().setPoints(vo.points);
        // 白条入口相关
        if (vo.quHua != null && vo.quHua.open) {
            // With quHua open, the check data is stored and a status fetch starts with the icon
            // manager as listener. This branch does not update fund item 13 directly. When quHua
            // is absent or closed, fund item 13 is reset to empty values at once.
            UserPageIconManager.getInstance().setQuHuaCheckVO(vo.quHua);
            // 获取白条状态，然后刷新页面
            NEBaiTiaoStatusFetcher.getInstance().fetchStatus(AppContext.getContext(), UserPageIconManager.getInstance());
        } else {
            updateFundItem(13, "", "", false);
        }

        // 打卡相关活动入口
        ActivityEntranceVO activity = vo.activity;
        if (activity != null && !TextUtils.isEmpty(activity.clockOnUrl)
                && !TextUtils.isEmpty(activity.picUrl)) {
            // The drag view is shown only when both the clock-on URL and the picture URL are
            // non-empty. Its image is sized from the entrance width and height, and its click is
            // bound to clockOnUrl.
            fragment.setDragViewVisible(true);
            fragment.setDragViewImage(activity.picUrl, activity.width, activity.height);
            fragment.bindDragViewClick(activity.clockOnUrl);
        } else {
            fragment.setDragViewVisible(false);
        }
        // 通知页面刷新
        UserPageManageViewModel.getInstance().refresh();
        // These refreshes come after every setter above, so they reflect all the changes made in
        // this method.
        UserPageInfoViewModel.getInstance().refresh();
        // set callback
        UserPageIconManager.getInstance().setCallback(new CreditPayCallback() {
            @Override
            public void onAuthResult(String iconDesc, String schemeUrl, boolean needRedDot) {
                updateFundItem(13, iconDesc, schemeUrl, needRedDot);
            }

            @Override
            public void onAuthCancel() {
                updateFundItem(13, "", "", false);
            }
        });
    }

    /**
     * Passes straight through to the presenter. Both the closed-quHua branch and the credit-pay
     * callback call it with type 13.
     */
    public final void updateFundItem(int type, String iconDesc, String schemeUrl, boolean needRedDot) {
        presenter.updateMyFundItem(type, iconDesc, schemeUrl, needRedDot);
    }

}
