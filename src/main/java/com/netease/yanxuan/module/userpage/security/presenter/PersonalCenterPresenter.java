/*
 * Drives the personal center page. On each resume with a logged-in user, it starts four queries
 * (user detail, membership, interests and points) and passes itself as the callback.
 * onHttpSuccessResponse tells the results apart by task class name and payload type. It forwards
 * each result to the activity's matching init method and caches the links and values that the
 * click handlers need. onClick maps row view IDs to jump methods, and each link-based jump shows
 * an unavailable toast while its cached link is still empty.
 */
package com.netease.yanxuan.module.userpage.security.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.netease.hearttouch.a.f;
import com.netease.hearttouch.router.d;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.dialog.DialogCallbacks;
import com.netease.yanxuan.common.yanxuan.util.dialog.AlertDialogBuilder;
import com.netease.yanxuan.db.talnolor.UserLoginChecker;
import app.userpage.interest.InterestInfoTask;
import com.netease.talnolor.httptask.userpage.interest.InterestInfoVO;
import app.userpage.member.MemInfoTask;
import com.netease.talnolor.httptask.userpage.member.MemInfoVO;
import app.userpage.detail.UserInfoDetailTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPointsTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserPointsVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.statistics.MySizeTracker;
import com.netease.yanxuan.module.userpage.personal.activity.MySizeManagementActivity;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalCenterActivity;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;
import com.netease.yanxuan.module.userpage.personal.util.PersonalToastUtils;
import com.netease.yanxuan.module.userpage.security.activity.AccountSecurityActivity;
import com.netease.yanxuan.statistics.CouponStatistics;

public class PersonalCenterPresenter extends BaseActivityPresenter<PersonalCenterActivity> implements View.OnClickListener, f {
    /**
     * These fields are filled only by onHttpSuccessResponse and stay null until the matching
     * response arrives.
     */
    private String mMemDesc;
    private String mMemUrl;
    private String mPointsSchemeUrl;
    private String mQrCode;
    private String mStaffUrl;
    private String mStudentUrl;
    /**
     * Stays -1 until a detail response includes student data; it is sent with every student-row
     * click event.
     */
    private int mStudentStatus = -1;

    public PersonalCenterPresenter(PersonalCenterActivity personalCenterActivity) {
        super(personalCenterActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no user is logged in, no query starts, so the cached links stay as they were and
        // link-based rows show the toast.
        if (UserLoginChecker.isLoggedIn()) {
            loadUserDetail();
            loadMemInfo();
            loadInterestInfo();
            loadPointsInfo();
        }
    }

    private void loadUserDetail() {
        new UserInfoDetailTask().query(this);
    }

    private void loadMemInfo() {
        new MemInfoTask().query(this);
    }

    private void loadInterestInfo() {
        new InterestInfoTask().query(this);
    }

    private void loadPointsInfo() {
        new UserPointsTask().query(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_account_security:
                jumpToAccountSecurity();
                return;
            case R.id.item_member_info:
                jumpToVipCenter();
                return;
            case R.id.item_personal_info:
                jumpToPersonalInfo();
                return;
            case R.id.item_personal_qr_code:
                jumpToQrCode();
                return;
            case R.id.item_personal_size:
                jumpToMySize();
                return;
            case R.id.item_points_info:
                jumpToPointsCenter();
                return;
            case R.id.item_staff_member:
                jumpToStaffMember();
                return;
            case R.id.item_student_member:
                // When a staff link is cached, the user must confirm in a dialog first, and
                // continuing then calls jumpToStudentMember. The click is tracked in both cases,
                // before any navigation.
                if (TextUtils.isEmpty(this.mStaffUrl)) {
                    jumpToStudentMember();
                } else {
                    showRelieveStudentMemberDialog();
                }
                clickMyCenterStudent();
                return;
            default:
                return;
        }
    }

    private void jumpToQrCode() {
        if (!TextUtils.isEmpty(this.mQrCode)) {
            d.u(this.target, this.mQrCode);
        } else {
            PersonalToastUtils.showUnavailableToast();
        }
    }

    private void jumpToMySize() {
        MySizeManagementActivity.startForResult(this.target, -1, false);
        MySizeTracker.trackClickMySize();
    }

    private void jumpToPointsCenter() {
        if (!TextUtils.isEmpty(this.mPointsSchemeUrl)) {
            // 1001 is the request code the activity's onActivityResult checks, so returning from
            // this page resyncs the points tips.
            d.c(this.target, this.mPointsSchemeUrl, 1001);
        } else {
            PersonalToastUtils.showUnavailableToast();
        }
    }

    private void jumpToStudentMember() {
        if (!TextUtils.isEmpty(this.mStudentUrl)) {
            d.u(this.target, this.mStudentUrl);
        } else {
            PersonalToastUtils.showUnavailableToast();
        }
    }

    private void clickMyCenterStudent() {
        // Tracks true only when the tap goes straight to the student page: a student link is
        // present and no staff link is cached. For example, with both links set the event reports
        // false.
        if (!TextUtils.isEmpty(this.mStudentUrl) && TextUtils.isEmpty(this.mStaffUrl)) {
            CouponStatistics.trackClickStudentMember(true, this.mStudentStatus);
        } else {
            CouponStatistics.trackClickStudentMember(false, this.mStudentStatus);
        }
    }

    private void jumpToStaffMember() {
        if (!TextUtils.isEmpty(this.mStaffUrl)) {
            d.u(this.target, this.mStaffUrl);
            CouponStatistics.trackClickStaffMember(true);
            return;
        }
        PersonalToastUtils.showUnavailableToast();
        CouponStatistics.trackClickStaffMember(false);
    }

    private void jumpToVipCenter() {
        // Unlike the staff row, a failed vip jump records no click event.
        if (!TextUtils.isEmpty(this.mMemUrl)) {
            d.u(this.target, this.mMemUrl);
            CouponStatistics.trackClickVipCenter(this.mMemDesc);
            return;
        }
        PersonalToastUtils.showUnavailableToast();
    }

    private void jumpToPersonalInfo() {
        PersonalInfoActivity.start(this.target);
        CouponStatistics.trackClickPersonalInfo();
    }

    private void jumpToAccountSecurity() {
        if (this.target != null) {
            AccountSecurityActivity.start(this.target);
            CouponStatistics.trackClickAccountSecurity();
        }
    }

    @Override
    public void onHttpSuccessResponse(int i, String str, Object obj) {
        // Both the name match and the instanceof check must pass; a mismatched payload falls
        // through every branch and changes nothing.
        if (UserInfoDetailTask.class.getName().equals(str) && (obj instanceof UserInfoDetailVO)) {
            UserInfoDetailVO userInfoDetailVO = (UserInfoDetailVO) obj;
            this.target.initUserInfoModel(userInfoDetailVO);
            this.target.initStudentModel(userInfoDetailVO);
            // The staff and student fields are overwritten only when the sub-object is present, so
            // a response without one leaves the earlier value in place.
            if (userInfoDetailVO.getStaffSimple() != null) {
                this.mStaffUrl = userInfoDetailVO.getStaffSimple().schemeUrl;
            }
            if (userInfoDetailVO.getStudentSimple() != null) {
                this.mStudentUrl = userInfoDetailVO.getStudentSimple().schemeUrl;
                this.mStudentStatus = userInfoDetailVO.getStudentSimple().status;
            }
            // Always overwritten, so a null QR link here makes the next QR tap show the toast.
            this.mQrCode = userInfoDetailVO.getQrCodeUrl();
        } else if (MemInfoTask.class.getName().equals(str) && (obj instanceof MemInfoVO)) {
            MemInfoVO memInfoVO = (MemInfoVO) obj;
            this.target.initMemberInfoModel(memInfoVO);
            this.mMemUrl = memInfoVO.memUrl;
            this.mMemDesc = memInfoVO.memberGiftsTip;
        } else if (InterestInfoTask.class.getName().equals(str) && (obj instanceof InterestInfoVO)) {
            this.target.initInterestInfo((InterestInfoVO) obj);
        } else if (UserPointsTask.class.getName().equals(str) && (obj instanceof UserPointsVO)) {
            UserPointsVO userPointsVO = (UserPointsVO) obj;
            this.target.initPointsInfo(userPointsVO);
            this.mPointsSchemeUrl = userPointsVO.schemeUrl;
        }
    }

    private void showRelieveStudentMemberDialog() {
        AlertDialogBuilder.create(this.target.getActivity()).setMessage(R.string.personal_center_relieve_student_member).setPositiveButton(R.string.yx_continue).setNegativeButton(R.string.dialog_cancel_btn_text).setPositiveListener(new DialogCallbacks.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog alertDialog, int i, int i2) {
                // Runs only from the positive button, after the user confirms.
                PersonalCenterPresenter.this.jumpToStudentMember();
                return true;
            }
        }).show();
    }

    @Override
    public void onHttpErrorResponse(int i, String str, int i2, String str2) {
    }
}
