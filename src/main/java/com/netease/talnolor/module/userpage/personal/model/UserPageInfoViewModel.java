/*
 * Holds the data for the user page as one process-wide shared instance, with each section of the
 * page kept in its own field and reached through a plain getter and setter. The instance lives in
 * SingletonHolder and is reached through getInstance. reset swaps in a new, empty instance, so a
 * caller that kept a reference to the old object goes on seeing the old data. setSpmcModule is the
 * only setter that does more than store its argument: it also derives a link for the module from
 * its sign-in entry.
 */
package com.netease.talnolor.module.userpage.personal.model;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.talnolor.httptask.userpage.member.MemInfoVO;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.SpmcModuleVO;
import com.netease.talnolor.httptask.userpage.userdetail.SurveyEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterBenefitVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCenterSignInVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserNoticeVO;
import com.netease.yanxuan.httptask.userpage.entrance.GetInviteSwitchModel;

import java.util.concurrent.atomic.AtomicInteger;

public class UserPageInfoViewModel extends BaseModel {


    private AtomicInteger count = new AtomicInteger(0);
    /**
     * Public constant with the value 2, readable from other classes without an instance.
     */
    public static final int THRESHOLD_FOR_REFRESH = 2;
    // 积分入口
    private PointsEntranceVO points;

    private SuperMcEntranceVO superMc;
    /**
     * 个人信息
     */
    private UserInfoDetailVO userInfoDetailVO;
    // 二维码链接
    private String qrUrl;
    // 签到
    private UserCenterSignInVO signInVO;

    private UserCenterSpmcBenefitsVO proData;

    // Spmc Module
    private SpmcModuleVO spmcModule;

    // 会员
    private MemInfoVO memInfoVO;

    private UserCenterBenefitVO welfareFission;

    private String bizCooperationUrl;

    private GetInviteSwitchModel inviteSwitchModel;
    // 公告
    private UserNoticeVO notice;
    // 问卷
    private SurveyEntranceVO survey;


    public PointsEntranceVO getPoints() {
        return points;
    }

    public void setPoints(PointsEntranceVO points) {
        this.points = points;
    }

    public SuperMcEntranceVO getSuperMc() {
        return superMc;
    }

    public void setSuperMc(SuperMcEntranceVO superMc) {
        this.superMc = superMc;
    }

    public UserInfoDetailVO getUserInfoDetailVO() {
        return userInfoDetailVO;
    }

    public void setUserInfoDetailVO(UserInfoDetailVO userInfoDetailVO) {
        this.userInfoDetailVO = userInfoDetailVO;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public UserCenterSignInVO getSignInVO() {
        return signInVO;
    }

    public void setSignInVO(UserCenterSignInVO signInVO) {
        this.signInVO = signInVO;
    }

    public UserCenterSpmcBenefitsVO getProData() {
        return proData;
    }

    public void setProData(UserCenterSpmcBenefitsVO proData) {
        this.proData = proData;
    }

    public MemInfoVO getMemInfoVO() {
        return memInfoVO;
    }

    public void setMemInfoVO(MemInfoVO memInfoVO) {
        this.memInfoVO = memInfoVO;
    }

    public SpmcModuleVO getSpmcModule() {
        return spmcModule;
    }

    /**
     * The module is stored first, so a null argument simply clears the field. stickyMiniMember is
     * replaced only when sign is present and its schemeUrl is non-empty. In every other case
     * stickyMiniMember keeps whatever value arrived with the module.
     */
    public void setSpmcModule(SpmcModuleVO spmcModule) {
        this.spmcModule = spmcModule;
        // 将签到的跳转链接复用为 stickyMiniMember 的跳转链接
        if (this.spmcModule != null && this.spmcModule.sign != null && !TextUtils.isEmpty(this.spmcModule.sign.schemeUrl)) {
            // A fresh object carries only the copied schemeUrl. Every other field is left at its
            // default, so stickyMiniMember shares no state with sign.
            CommonSchemeInfoVO schemeInfoVO = new CommonSchemeInfoVO();
            schemeInfoVO.schemeUrl = this.spmcModule.sign.schemeUrl;
            this.spmcModule.stickyMiniMember = schemeInfoVO;
        }
    }

    public UserCenterBenefitVO getWelfareFission() {
        return welfareFission;
    }

    public void setWelfareFission(UserCenterBenefitVO welfareFission) {
        this.welfareFission = welfareFission;
    }

    public String getBizCooperationUrl() {
        return bizCooperationUrl;
    }

    public void setBizCooperationUrl(String bizCooperationUrl) {
        this.bizCooperationUrl = bizCooperationUrl;
    }


    public GetInviteSwitchModel getInviteSwitchModel() {
        return inviteSwitchModel;
    }

    public void setInviteSwitchModel(GetInviteSwitchModel inviteSwitchModel) {
        this.inviteSwitchModel = inviteSwitchModel;
    }

    public UserNoticeVO getNotice() {
        return notice;
    }

    public void setNotice(UserNoticeVO notice) {
        this.notice = notice;
    }

    public SurveyEntranceVO getSurvey() {
        return survey;
    }

    public void setSurvey(SurveyEntranceVO survey) {
        this.survey = survey;
    }

    public void refresh() {

    }
    /**
     * The constructor is private, so new instances come only from SingletonHolder's initializer or
     * from reset.
     */
    private UserPageInfoViewModel() {

    }

    /**
     * The instance field is created when this nested class is first initialized, which the JVM
     * does on first access. It is a plain mutable static field, so setInstance can replace it at
     * any time.
     */
    public static class SingletonHolder {
        public static UserPageInfoViewModel instance = new UserPageInfoViewModel();

        public static UserPageInfoViewModel getInstance() {
            return instance;
        }

        /**
         * Returns the value it was given, so reset can swap the instance and hand it back in one
         * step.
         */
        public static UserPageInfoViewModel setInstance(UserPageInfoViewModel value) {
            instance = value;
            return value;
        }
    }

    /**
     * Reads the holder's field on each call. After reset this returns the new object, so callers
     * should call it again rather than keep an earlier result.
     */
    public static UserPageInfoViewModel getInstance() {
        return SingletonHolder.getInstance();
    }

    //重置单例
    public UserPageInfoViewModel reset() {
        // reset is an instance method, but it never touches this. It installs a new empty instance
        // globally and returns it, while the object it was called on keeps all its fields.
        SingletonHolder.setInstance(new UserPageInfoViewModel());
        return getInstance();
    }
}
