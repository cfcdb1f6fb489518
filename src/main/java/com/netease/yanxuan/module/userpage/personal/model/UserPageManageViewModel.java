/*
 * Holds, as one process-wide instance, the data blocks of the personal-center page that separate
 * requests fill in, and tells the page presenter when to redraw. Each request stores its result
 * through a setter and then calls refresh(), which counts the calls. The fourth call binds the
 * data once. The eighth call binds again and fires the dialog requests once per round.
 * resetStatus() must run before a new round of loading so that the counter and the dialog flag
 * start over.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.talnolor.httptask.related.MyFundInfoVO;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.talnolor.httptask.userpage.order.OrderStatusModel;
import com.netease.talnolor.httptask.userpage.order.UserCenterGuideAreaVO;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.SpmcModuleVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterBenefitVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterSignInVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageTabCollectVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageTabFootprintVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.util.DateUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util3.CollectionUtils;

/**
 * 收集个人中心所有数据，保存数据
 */
public class UserPageManageViewModel extends BaseModel {

    /**
     * Matches the starting value of lastItemId, so a caller can compare against it to tell that no
     * page of recommended goods has been recorded yet.
     */
    public static final int INVALID_LAST_ITEM_ID = -1;
    //页面刷新的阈值，当increment数值达到这个值时刷新页面数据
    public static final int THRESHOLD_FOR_REFRESH = 8;

    //推荐商品组件正在加载
    public static final int REC_DATA_LOADING = 1;

    //推荐商品组件准备加载，初始值
    public static final int REC_DATA_PREPARE_LOADING = 2;

    private UserCenterBenefitVO welfareFission;
    private List<UserCenterBenefitVO> benefitResultVO;
    private UserCenterGuideAreaVO guideAreaVO;
    private OrderStatusModel orderStatusVO;
    private UserCenterSignInVO signInVO;
    private SuperMcEntranceVO superMc;
    private PointsEntranceVO points;
    private UserCenterSpmcBenefitsVO proData;
    private UserPageTabCollectVO collectVO;
    private UserPageTabFootprintVO footprintVO;
    private SpmcModuleVO spmcModule;  //小黑卡模块区
    private String qrUrl;
    private MyFundInfoVO myFundInfoVO;
    private String bizCooperationUrl;//业务合作模块url
    private RecommendGoodsVO recommendGoodsVO;
    private UserInfoDetailVO userInfoDetailVO;
    private UserPromotionVO userPromotionVO;
    private boolean recHasMore;//是否还有更多商品可以加载
    /**
     * Starts at REC_DATA_PREPARE_LOADING; callers switch it to REC_DATA_LOADING while a recommend
     * request is in flight.
     */
    private int loadingStatus = REC_DATA_PREPARE_LOADING;  //向服务端推荐商品拉取数据的状态
    private long lastItemId = -1L;

    /**
     * Number of refresh() calls since the last resetStatus(); atomic so each increment is counted
     * once when calls overlap.
     */
    private AtomicInteger count = new AtomicInteger(0);

    /**
     * Set once the dialog requests have been sent in the current round, so they go out at most
     * once until resetStatus() clears it.
     */
    private boolean dialogRequested = false;

    /**
     * May be null; refresh() and refreshItemByViewType() then do nothing with the page.
     */
    private UserPagePresenter mPresenter;

    private UserPageManageViewModel() {
    }

    /**
     * Java creates the single instance when this holder class is first loaded, so every caller of
     * getInstance() shares the same fields and counter.
     */
    public static class SingletonHolder {
        public static final UserPageManageViewModel instance = new UserPageManageViewModel();

        public static UserPageManageViewModel getInstance() {
            return instance;
        }
    }

    public static UserPageManageViewModel getInstance() {
        return SingletonHolder.getInstance();
    }

    public List<UserCenterBenefitVO> getBenefitResultVO() {
        return benefitResultVO;
    }

    public String getBizCooperationUrl() {
        return bizCooperationUrl;
    }

    public UserPageTabCollectVO getCollectVO() {
        return collectVO;
    }

    public UserPageTabFootprintVO getFootprintVO() {
        return footprintVO;
    }

    public UserCenterGuideAreaVO getGuideAreaVO() {
        return guideAreaVO;
    }

    public long getLastItemId() {
        return lastItemId;
    }

    public int getLoadingStatus() {
        return loadingStatus;
    }

    public MyFundInfoVO getMyFundInfoVO() {
        return myFundInfoVO;
    }

    public OrderStatusModel getOrderStatusVO() {
        return orderStatusVO;
    }

    public PointsEntranceVO getPoints() {
        return points;
    }

    public UserCenterSpmcBenefitsVO getProData() {
        return proData;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public RecommendGoodsVO getRecommendGoodsVO() {
        return recommendGoodsVO;
    }

    public UserCenterSignInVO getSignInVO() {
        return signInVO;
    }

    public SpmcModuleVO getSpmcModule() {
        return spmcModule;
    }

    public SuperMcEntranceVO getSuperMc() {
        return superMc;
    }

    public UserInfoDetailVO getUserInfoDetailVO() {
        return userInfoDetailVO;
    }

    public UserPromotionVO getUserPromotionVO() {
        return userPromotionVO;
    }

    public UserCenterBenefitVO getWelfareFission() {
        return welfareFission;
    }

    public boolean isRecHasMore() {
        return recHasMore;
    }

    /**
     * 用户页面的疲劳度设置，value为{日期&当天访问次数}
     */
    private void setUserPageProFatigue() {
        // Stored value has the form "date&count", counting how many times the page has been opened
        // on that date.
        String proFatigue = GlobalInfo.getUserpageProFatigue();
        //当天时间
        String currentDate = DateUtils.formatDate(System.currentTimeMillis());
        // First ever visit: start the count for today at 1.
        if (TextUtils.isEmpty(proFatigue)) {
            GlobalInfo.setUserpageProFatigue(currentDate + "&" + 1);
            return;
        }
        String[] info = proFatigue.split("&");
        // A value that does not split into exactly two parts is left untouched and never
        // rewritten.
        if (info.length == 2) {
            if (currentDate.equals(info[0])) {
                try {
                    int num = Integer.parseInt(info[1]);
                    // The count grows only while the stored number is 90 or less, so it tops out
                    // at 91: "D&90" becomes "D&91", and "D&91" stays as it is.
                    if (num <= 90) {
                        GlobalInfo.setUserpageProFatigue(currentDate + "&" + (num + 1));
                    }  //超过最大次数不再重新记录
                } catch (Exception e) {
                    //解析错误直接忽略
                }
            } else {
                // Stored date differs from today, so the count restarts at 1 for the new day.
                GlobalInfo.setUserpageProFatigue(currentDate + "&" + 1);
            }
        }
    }

    /**
     * Adds a further page of recommended goods to the list already held. setRecommendGoodsVO must
     * have stored an object with a growable itemList first, because this method writes into it
     * directly. An empty or null page returns early and also keeps the previous itemIds.
     */
    public void appendRecommendGoodsVO(List<CategoryItemVO> itemList, String itemIds) {
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        recommendGoodsVO.itemList.addAll(itemList);
        recommendGoodsVO.itemIds = itemIds;
    }

    /**
     * 成功回调一次，自增一次
     */
    public void refresh() {
        // Increment and read are separate steps, so the checks below use whatever value the
        // counter holds at the moment they read it.
        count.getAndIncrement();
        // Partial bind once four results have arrived, letting the page show early data before the
        // rest.
        if (count.get() == 4) {
            if (mPresenter != null) {
                mPresenter.bindAllData();
            }
        }

        // The first call at or past the threshold with a presenter present binds the data, sends
        // the dialog and bind-phone requests, bumps the daily fatigue count, and returns. If the
        // presenter is null at that point, the flag stays false and this branch runs on a later
        // call.
        if (count.get() >= THRESHOLD_FOR_REFRESH) {
            if (mPresenter != null && !dialogRequested) {
                mPresenter.bindAllData();
                mPresenter.sendDialogRequest();
                mPresenter.sendBindPhoneDialogRequest();
                UserPageManageViewModel.this.setUserPageProFatigue();
                dialogRequested = true;
                return;
            }
        }
        // Every later call at or past the threshold only rebinds the data; the dialogs are not
        // requested again in this round.
        if (count.get() >= THRESHOLD_FOR_REFRESH) {
            if (mPresenter != null && dialogRequested) {
                mPresenter.bindAllData();
            }
        }
    }

    public void refreshItemByViewType(int type) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.notifyDataByViewType(type);
    }

    /**
     * Starts a new round of loading: the 4/8 bind points and the one-time dialog requests apply
     * again after this call.
     */
    public void resetStatus() {
        count.set(0);
        dialogRequested = false;
    }

    public void setBenefitResultVO(List<UserCenterBenefitVO> benefitResultVO) {
        this.benefitResultVO = benefitResultVO;
    }

    public void setBizCooperationUrl(String bizCooperationUrl) {
        this.bizCooperationUrl = bizCooperationUrl;
    }

    public void setCollectVO(UserPageTabCollectVO collectVO) {
        // Null is ignored, so the previously stored collect data stays in place.
        if (collectVO == null) {
            return;
        }
        // Keeps only the first 20 collect cards. For example, 35 cards become cards 0 to 19
        // through subList, which is a view backed by the original list.
        if (!CollectionUtils.isEmpty(collectVO.collectCardDataList)
                && collectVO.collectCardDataList.size() > 20) {
            collectVO.collectCardDataList = collectVO.collectCardDataList.subList(0, 20);
        }
        this.collectVO = collectVO;
    }

    public void setFootprintVO(UserPageTabFootprintVO footprintVO) {
        // Null is ignored, so the previous footprint data stays in place.
        if (footprintVO == null) {
            return;
        }
        this.footprintVO = footprintVO;
    }

    public void setGuideAreaVO(UserCenterGuideAreaVO guideAreaVO) {
        this.guideAreaVO = guideAreaVO;
    }

    public void setLastItemId(long lastItemId) {
        this.lastItemId = lastItemId;
    }

    public void setLoadingStatus(int loadingStatus) {
        this.loadingStatus = loadingStatus;
    }

    public void setMyFundInfoVO(MyFundInfoVO myFundInfoVO) {
        this.myFundInfoVO = myFundInfoVO;
    }

    public void setOrderStatusVO(OrderStatusModel orderStatusVO) {
        this.orderStatusVO = orderStatusVO;
    }

    public void setPoints(PointsEntranceVO points) {
        this.points = points;
    }

    public void setPresenter(UserPagePresenter presenter) {
        this.mPresenter = presenter;
    }

    public void setProData(UserCenterSpmcBenefitsVO proData) {
        this.proData = proData;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public void setRecHasMore(boolean recHasMore) {
        this.recHasMore = recHasMore;
    }

    public void setRecommendGoodsVO(RecommendGoodsVO recommendGoodsVO) {
        this.recommendGoodsVO = recommendGoodsVO;
    }

    public void setSignInVO(UserCenterSignInVO signInVO) {
        this.signInVO = signInVO;
    }

    public void setSpmcModule(SpmcModuleVO spmcModule) {
        this.spmcModule = spmcModule;
        // When the sign entry has a scheme URL, a new sticky mini-member entry is built with that
        // same URL, so both entries open the same target.
        if (spmcModule != null && spmcModule.sign != null && !TextUtils.isEmpty(spmcModule.sign.schemeUrl)) {
            CommonSchemeInfoVO commonSchemeInfoVO = new CommonSchemeInfoVO();
            commonSchemeInfoVO.schemeUrl = this.spmcModule.sign.schemeUrl;
            this.spmcModule.stickyMiniMember = commonSchemeInfoVO;
        }
    }

    public void setSuperMc(SuperMcEntranceVO superMc) {
        this.superMc = superMc;
    }

    public void setUserInfoDetailVO(UserInfoDetailVO userInfoDetailVO) {
        this.userInfoDetailVO = userInfoDetailVO;
    }

    public void setUserPromotionVO(UserPromotionVO userPromotionVO) {
        this.userPromotionVO = userPromotionVO;
    }

    public void setWelfareFission(UserCenterBenefitVO welfareFission) {
        this.welfareFission = welfareFission;
    }
}
