/*
 * Keeps the user page's data objects on one shared model that the static InstanceHolder hands out
 * through getInstance. Setters store each object as given, except setSpmcModule, which also
 * derives a sticky entry from the sign scheme URL. reset swaps a blank model into the holder, so
 * callers must fetch the model again afterwards instead of keeping an old reference.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.yanxuan.httptask.userpage.entrance.GetInviteSwitchModel;
import com.netease.yanxuan.httptask.userpage.member.MemInfoVO;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SpmcModuleVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SurveyEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserNoticeVO;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import java.util.concurrent.atomic.AtomicInteger;

public class UserPageInfoViewModel extends BaseModel {
    public static final int THRESHOLD_FOR_REFRESH = 2;

    /**
     * Set through setPresenter; a model created by reset starts with this null until it is set
     * again.
     */
    public UserPagePresenter mPresenter;
    public MemInfoVO memInfoVO;
    public UserInfoDetailVO userInfoDetailVO;  // 用户信息
    public GetInviteSwitchModel inviteSwitchModel;
    public UserNoticeVO notice;
    public PointsEntranceVO points;
    public SuperMcEntranceVO superMc;
    public SurveyEntranceVO survey;
    public SpmcModuleVO spmcModule;
    /**
     * Atomic, so increments from different threads do not lose counts; each model made by reset
     * starts a fresh counter at 0.
     */
    public AtomicInteger count = new AtomicInteger(0);

    /**
     * Returns whatever the holder stores right now, so after reset it returns the new object, not
     * the earlier one.
     */
    public static UserPageInfoViewModel getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Public, so extra instances can exist, but getInstance only returns the one stored in the
     * holder.
     */
    public UserPageInfoViewModel() {
    }

    public MemInfoVO getMemInfoVO() {
        return memInfoVO;
    }

    public GetInviteSwitchModel getInviteSwitchModel() {
        return inviteSwitchModel;
    }

    public UserNoticeVO getNotice() {
        return notice;
    }

    public PointsEntranceVO getPoints() {
        return points;
    }

    public SuperMcEntranceVO getSuperMc() {
        return superMc;
    }

    public SurveyEntranceVO getSurvey() {
        return survey;
    }

    public UserInfoDetailVO getUserInfoDetailVO() {
        return userInfoDetailVO;
    }

    public SpmcModuleVO getSpmcModule() {
        return spmcModule;
    }

    public void refresh() {

    }

    /**
     * Does not clear this object: it installs a new empty model and returns it. If a =
     * getInstance() and a.reset() runs, getInstance() then returns a different object while a
     * keeps its old fields.
     */
    public UserPageInfoViewModel reset() {
        InstanceHolder.setInstance(new UserPageInfoViewModel());
        return getInstance();
    }

    public void setInviteSwitchModel(GetInviteSwitchModel inviteSwitchModel) {
        this.inviteSwitchModel = inviteSwitchModel;
    }

    public void setMemInfoVO(MemInfoVO memInfoVO) {
        this.memInfoVO = memInfoVO;
    }

    public void setNotice(UserNoticeVO notice) {
        this.notice = notice;
    }

    public void setPoints(PointsEntranceVO points) {
        this.points = points;
    }

    public void setPresenter(UserPagePresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Mutates the passed object: with sign.schemeUrl "s", stickyMiniMember is replaced by a new
     * CommonSchemeInfoVO whose schemeUrl is "s". A null module, null sign or empty URL leaves
     * stickyMiniMember as it was.
     */
    public void setSpmcModule(SpmcModuleVO spmcModule) {
        this.spmcModule = spmcModule;
        if (spmcModule != null && spmcModule.sign != null && !TextUtils.isEmpty(spmcModule.sign.schemeUrl)) {
            CommonSchemeInfoVO commonSchemeInfoVO = new CommonSchemeInfoVO();
            commonSchemeInfoVO.schemeUrl = this.spmcModule.sign.schemeUrl;
            this.spmcModule.stickyMiniMember = commonSchemeInfoVO;
        }
    }

    public void setSuperMc(SuperMcEntranceVO superMc) {
        this.superMc = superMc;
    }

    public void setSurvey(SurveyEntranceVO survey) {
        this.survey = survey;
    }

    public void setUserInfoDetailVO(UserInfoDetailVO userInfoDetailVO) {
        this.userInfoDetailVO = userInfoDetailVO;
    }

    public static class InstanceHolder {
        /**
         * Created when the holder class is first loaded; public, so it can be replaced directly as
         * well as through setInstance.
         */
        public static UserPageInfoViewModel instance = new UserPageInfoViewModel();

        public static UserPageInfoViewModel getInstance() {
            return instance;
        }

        public static UserPageInfoViewModel setInstance(UserPageInfoViewModel v) {
            UserPageInfoViewModel.InstanceHolder.instance = v;
            return UserPageInfoViewModel.InstanceHolder.instance;
        }
    }


}
