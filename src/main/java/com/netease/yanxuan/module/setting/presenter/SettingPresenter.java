/*
 * Backs the settings screen. It shows and clears local caches on background tasks, refreshes user
 * detail and phone-binding status on every resume while logged in, and routes row clicks to
 * screens, deep links or dialogs. All request responses arrive in onHttpSuccessResponse or
 * onHttpErrorResponse, which branch on the request class name. The success handler fills the
 * staff, student and phone fields that the click handlers read later. Logout and account switching
 * first offer phone binding when UserSession asks for it, and a LogoutEvent closes the screen.
 */
package com.netease.yanxuan.module.setting.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.account.UserSession;
import app.dialog2.DialogUtils;
import coil.Coil;
import coil.disk.DiskCache;
import app.config.AppEnvironment;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import ht.org.greenrobot.eventbus2.Subscribe;
import app.gallery.ImageHelper;
import app.login.UserSessionManager;
import app.userpage.myphone.MyPhoneInfoStatusRequest;
import app.network.ErrorHandler;
import app.order.OrderCommentStash;
import prefetch.PrefetchManager;
import app.privacy.PrivacySwitchRequest;
import router.SchemeRouter;
import app.storage.BigFileCacheManager;
import app.tracking.SettingsTracker;
import http.user.UserInfoDetailRequest;
import app.userutil.NetworkErrorToast;
import app.util.ToastUtils;

import ht.org.greenrobot.eventbus2.ThreadMode;

import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.http.wzp.WzpStack;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.setting.activity.AboutActivity;
import com.netease.yanxuan.module.setting.activity.ChangeAccountActivity;
import com.netease.talnolor.module.setting.activity.SetLauncherIconActivity;
import com.netease.yanxuan.module.setting.activity.SettingActivity;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;
import com.netease.yanxuan.module.userpage.myphone.MyPhoneActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils;
import com.netease.yanxuan.module.userpage.personal.activity.AssociateAccountActivity;
import com.netease.yanxuan.module.userpage.personal.activity.MySizeManagementActivity;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;
import com.netease.yanxuan.module.userpage.security.activity.AccountSecurityActivity;

public class SettingPresenter extends BaseActivityPresenter<SettingActivity> {
    /**
     * Set only from a user-detail response that has a staff section; a later response without one
     * leaves the old value in place.
     */
    private String mStaffUrl;
    private String mStudentUrl;
    /**
     * Stays -1 until a user-detail response has a student section.
     */
    private int mStudentStatus = -1;
    /**
     * Null until a phone-status response arrives that is not degraded; jumpToMyPhoneNumber does
     * nothing while it is null.
     */
    private MyPhoneInfoModel mMyPhoneInfoModel;

    /**
     * Clears every local cache off the main thread behind a loading dialog, then reports the size
     * that is left to the activity.
     */
    public class ClearCacheTask extends AsyncTask<Void, Integer, Long> {
        @MainThread
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            LoadingDialogHelper.show(target);
        }

        @Nullable
        @Override
        public Long doInBackground(Void... params) {
            // Waits one second before clearing; if interrupted, it logs the stack trace and
            // carries on.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 清理本地缓存
            PrefetchManager.clearCache();
            ImageHelper.clearCaches(true, true);

            // Coil's disk cache may be absent, so it is cleared only when the loader has one.
            DiskCache cacheStore = Coil.imageLoader(target).getDiskCache();
            if (cacheStore != null) {
                cacheStore.clear();
            }

            WzpStack.clearLocateCaches(target);
            WzpStack.clearLocateServerCache(target);
            OrderCommentStash.clearAllStash();
            BigFileCacheManager.getInstance().clear2();
            // 重新计算缓存
            long size = ImageHelper.getCacheSize(false, true) +
                    BigFileCacheManager.getInstance().size2() +
                    PrefetchManager.getCacheSize();
            // The size is the sum of image, big-file and prefetch caches; a sum at or below zero,
            // for example -3, is shown as 0.
            if (size <= 0) {
                size = 0;
            }
            return size;
        }

        /**
         * Runs on the main thread after clearing: it updates the size row, then dismisses the
         * loading dialog and confirms with a toast.
         */
        @MainThread
        @Override
        public void onPostExecute(Long aLong) {
            ((SettingActivity) target).setCacheSize(aLong);
            LoadingDialogHelper.dismiss(target);
            // 友好提示
            ToastUtils.showToastByResId(R.string.cache_clear_complete);
        }
    }

    /**
     * 计算缓存
     */
    public class CacheSizeTask extends AsyncTask<Void, Integer, Long> {

        /**
         * Sums the same three cache sizes that ClearCacheTask re-measures, so the row shows the
         * same total before and after clearing.
         */
        @Nullable
        @Override
        public Long doInBackground(Void... params) {
            return ImageHelper.getCacheSize(false, true) +
                    BigFileCacheManager.getInstance().size2() +
                    PrefetchManager.getCacheSize();
        }

        @MainThread
        @Override
        public void onPostExecute(Long result) {
            ((SettingActivity) target).setCacheSize(result);
        }


    }

    public SettingPresenter(@NonNull SettingActivity target) {
        super(target);
    }

    /**
     * The cache size is computed once per creation, not on each resume.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        new CacheSizeTask().execute();
    }

    /**
     * Both requests go out on every resume while logged in, so the user and phone rows refresh
     * after returning from screens opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLogin()) {
            loadUserDetail();
            getStatus();
        }
    }

    /**
     * Delivered on the main thread; the finishing check avoids finishing an activity that is
     * already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LogoutEvent event) {
        if (target.isFinishing()) {
            return;
        }
        target.finish();
    }

    /**
     * The loading dialog is dismissed for every response, and the branches below are independent
     * checks on urlAction.
     */
    @Override
    public void onHttpSuccessResponse(int requestType, String urlAction, Object result) {
        LoadingDialogHelper.dismiss(target);
        // Besides updating the view, this keeps the staff and student links for the auth rows.
        if (UserInfoDetailRequest.class.getName().equals(urlAction) && result instanceof UserInfoDetailVO) {
            UserInfoDetailVO userInfoDetailVO = (UserInfoDetailVO) result;
            target.update(userInfoDetailVO);
            if (userInfoDetailVO.getStaffSimple() != null) {
                mStaffUrl = userInfoDetailVO.getStaffSimple().schemeUrl;
            }

            if (userInfoDetailVO.getStudentSimple() != null) {
                mStudentUrl = userInfoDetailVO.getStudentSimple().schemeUrl;
                mStudentStatus = userInfoDetailVO.getStudentSimple().status;
            }
        }
        if (TextUtils.equals(urlAction, PrivacySwitchRequest.class.getName())) {
            target.resetPrivacyStatus();
        }
        if (MyPhoneInfoStatusRequest.class.getName().equals(urlAction) && result instanceof MyPhoneInfoModel) {
            MyPhoneInfoModel model = (MyPhoneInfoModel) result;
            String mobile = model.getMobile();
            String ucMobile = model.getUcMobile();
            boolean isInternalDegrade = model.getMobileBindV2Degrade();
            boolean internalFlowControl = model.getMobileBindFlowControl();
            // When phone binding is degraded, the row is hidden and the model is not stored, so an
            // earlier stored model, if any, stays.
            if (isInternalDegrade) {
                target.showMyPhone(View.GONE);
            } else {
                mMyPhoneInfoModel = model;
                PhoneBindUtils.saveMyPhoneInfo(model);
            }
        }
    }

    /**
     * Most rows open a screen or deep link and record a settings click through SettingsTracker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                jumpToFeedback();
                break;
            case R.id.push_help:
                showPushHelp(view);
                break;
            // The cache task shows its own loading dialog; the click is tracked as soon as the
            // task is started.
            case R.id.clear_cache:
                new ClearCacheTask().execute();
                SettingsTracker.trackSettingsButtonClick(SettingsTracker.settingClearCache);
                break;
            case R.id.set_launcher_icon:
                jumpToSetLauncherIconActivity();
                break;
            case R.id.about_yx:
                jumpToAbout();
                break;
            case R.id.staff_auth:
                jumpToStaffMember();
                break;
            // An empty staff link opens the student page directly; otherwise a confirmation dialog
            // asks first, and its continue button opens the same page. The click is tracked either
            // way.
            case R.id.student_auth:
                if (TextUtils.isEmpty(mStaffUrl)) {
                    jumpToStudentMember();
                } else {
                    showRelieveStudentMemberDialog();
                }
                clickMyCenterStudent();
                break;
            case R.id.item_change_account:
                onClickChangeAccount();
                break;
            case R.id.item_logout:
                onClickLogout();
                break;
            case R.id.profile:
                jumpToPersonalInfo();
                break;
            case R.id.address_manager:
                jumpToAddressManager();
                break;
            case R.id.my_size:
                jumpToMySize();
                break;
            case R.id.pay_security:
                jumpToAccountSecurity();
                break;
            case R.id.account_manager:
                jumpToAccountManager();
                break;
            // The online environment gets the production page; every other environment gets the
            // feature host.
            case R.id.personal_info_collect_and_use: {
                String url = AppEnvironment.isOnlineEnv()
                        ? "talnolor://yxwebview?url=https%3A%2F%2Fm.shop.example%2Fpages%2Fprivate%2Finfo%2Flist%2Findex"
                        : "talnolor://yxwebview?url=https%3A%2F%2Ffeature2.m.shop.example%2Fpages%2Fprivate%2Finfo%2Flist%2Findex";
                SchemeRouter.open(target, url);
            }
            break;
            case R.id.personal_info_third_party_sharing: {
                SchemeRouter.open(target,
                        "talnolor://yxwebview?url=https%3A%2F%2Fm.shop.example%2Fhelp%2Fnew%3FisHideFt%3D1%23%2F37%2F561");
            }
            break;
            //我的手机号
            case R.id.phone_number:
                jumpToMyPhoneNumber();
                break;
            default:
                break;
        }
    }

    private void showPushHelp(View view) {
        TargetUrlActivity.startPushHelp(view.getContext());
    }

    /**
     * Without a staff link from user detail, a network-error toast is shown; the click is tracked
     * in both cases.
     */
    private void jumpToStaffMember() {
        if (!TextUtils.isEmpty(mStaffUrl)) {
            SchemeRouter.open(target, mStaffUrl);
        } else {
            NetworkErrorToast.showNetworkError();
        }
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.personalCenterStaffMember);
    }

    private void jumpToStudentMember() {
        if (!TextUtils.isEmpty(mStudentUrl)) {
            SchemeRouter.open(target, mStudentUrl);
        } else {
            NetworkErrorToast.showNetworkError();
        }
    }

    private void jumpToMySize() {
        MySizeManagementActivity.startForResult(target, -1, false);
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.personalCenterMySize);
    }

    private void jumpToPersonalInfo() {
        PersonalInfoActivity.start(target);
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.personalCenterInfo);
    }

    private void jumpToAccountManager() {
        AssociateAccountActivity.Companion.openBinding(target);
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.accountManager);
    }

    private void jumpToAccountSecurity() {
        if (target != null) {
            AccountSecurityActivity.start(target);
            SettingsTracker.trackSettingsButtonClick(SettingsTracker.paySecurity);
        }
    }

    private void loadUserDetail() {
        new UserInfoDetailRequest().query(this);
    }

    /**
     * When the session asks for the bind-phone prompt, the positive button opens mobile
     * association with code 8 and the negative logs out directly. Otherwise a plain logout
     * confirmation is shown.
     */
    private void onClickLogout() {
        if (UserSession.isShowBindPhoneDialog()) {
            DialogUtil.createBuilder(target.getActivity())
                    .setMessageRes(R.string.bind_phone_title)
                    .setTextColorRes(R.color.gray_33)
                    .setPositiveText(R.string.confirm_to_bind)
                    .setNegativeText(R.string.userpage_logout_directly)
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(@NonNull AlertDialog dialog, int which, int checkedIdx) {
                            AssociateMobileActivity.start(target, 8);
                            SettingsTracker.trackPhoneBindingPopupClick();
                            return true;
                        }
                    })
                    .setNegativeListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(@NonNull AlertDialog dialog, int which, int checkedIdx) {
                            logout();
                            SettingsTracker.trackPhoneExitPopupClick();
                            return true;
                        }
                    })
                    .show();
            SettingsTracker.trackShowPhonePopup();
        } else {
            showLogoutDialog();
        }
    }

    /**
     * The sign-out click is tracked before the dialog opens, so it counts even if the user
     * cancels.
     */
    private void showLogoutDialog() {
        SettingsTracker.trackSignOutClick();
        DialogUtil.createBuilder(target)
                .setMessageRes(R.string.userpage_logout_confirm_text)
                .setPositiveText(R.string.userpage_logout_confirm_btn_text)
                .setNegativeText(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(@NonNull AlertDialog dialog, int which, int checkedIdx) {
                        logout();
                        return true;
                    }
                })
                .show();
    }

    /**
     * Only the continue button is handled; cancel just closes the dialog.
     */
    private void showRelieveStudentMemberDialog() {
        DialogUtil.createBuilder(target.getActivity())
                .setMessageRes(R.string.personal_center_relieve_student_member)
                .setPositiveText(R.string.yx_continue)
                .setNegativeText(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(@NonNull AlertDialog dialog, int which, int checkedIdx) {
                        jumpToStudentMember();
                        return true;
                    }
                })
                .show();
    }

    private void clickMyCenterStudent() {
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.personalCenterStudentMember);
    }

    /**
     * The session is cleared first, then the login screen starts and this screen finishes.
     */
    private void logout() {
        UserSessionManager.logout();
        LoginActivity.start(target);
        target.finish();
    }

    /**
     * Same bind-phone prompt as logout, but with no prompt it switches accounts at once, without a
     * confirmation dialog.
     */
    private void onClickChangeAccount() {
        if (UserSession.isShowBindPhoneDialog()) {
            DialogUtil.createBuilder(target.getActivity())
                    .setMessageRes(R.string.bind_phone_title)
                    .setTextColorRes(R.color.gray_33)
                    .setPositiveText(R.string.confirm_to_bind)
                    .setNegativeText(R.string.userpage_change_account_directly)
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(@NonNull AlertDialog dialog, int which, int checkedIdx) {
                            AssociateMobileActivity.start(target, 8);
                            SettingsTracker.trackPhoneBindingPopupClick();
                            return true;
                        }
                    })
                    .setNegativeListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(@NonNull AlertDialog dialog, int which, int checkedIdx) {
                            changeAccount();
                            SettingsTracker.trackPhoneExitPopupClick();
                            return true;
                        }
                    })
                    .show();
            SettingsTracker.trackShowPhonePopup();
        } else {
            changeAccount();
        }
    }

    /**
     * Starts the account switcher with request code 0 and tracks the switch.
     */
    private void changeAccount() {
        ChangeAccountActivity.startForResult(target, 0);
        SettingsTracker.trackSettingsAccountSwitch();
    }

    /**
     * Opens the address management route and tracks the click.
     */
    private void jumpToAddressManager() {
        if (!TextUtils.isEmpty("talnolor://addressmanagement")) {
            SchemeRouter.open(target, "talnolor://addressmanagement");
        } else {
            NetworkErrorToast.showNetworkError();
        }
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.addressManagement);
    }

    private void jumpToFeedback() {
        SchemeRouter.open(target, "talnolor://feedback");
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.settingFeedback);
    }

    private void jumpToAbout() {
        AboutActivity.start(target);
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.settingAbout);
    }

    private void jumpToSetLauncherIconActivity() {
        SetLauncherIconActivity.start();
        SettingsTracker.trackProIconTabClick();
    }

    /**
     * The result comes back through the HTTP callbacks: success resets the privacy row, and
     * failure shows an error.
     */
    public void savePrivacy(boolean isOpen) {
        PrivacySwitchRequest privacySwitchRequest = new PrivacySwitchRequest().setRecommendSwitch(isOpen);
        privacySwitchRequest.query(this);
    }

    /**
     * Dismisses the loading dialog for every failure.
     */
    @Override
    public void onHttpErrorResponse(int requestType, String urlAction, int errCode, String errMsg) {
        LoadingDialogHelper.dismiss(target);
        // A failed user-detail load passes null to the view's update.
        if (TextUtils.equals(urlAction, UserInfoDetailRequest.class.getName())) {
            target.update(null);
        }
        // Privacy-switch failures go to the common error handler with a null first argument.
        if (TextUtils.equals(urlAction, PrivacySwitchRequest.class.getName())) {
            ErrorHandler.showError(null, errCode, errMsg, false, null);
        }
    }

    //查询我的手机号状态
    private void getStatus() {
        new MyPhoneInfoStatusRequest().query(this);
    }

    //我的手机号详情
    private void jumpToMyPhoneNumber() {
        // Returns before tracking, so taps before a usable phone status arrives are not counted.
        if (null == mMyPhoneInfoModel) {
            return;
        }
        // Type 1 opens mobile association with code 6; any other type opens the phone detail
        // screen with the stored model.
        if (mMyPhoneInfoModel.getType() == 1) {
            AssociateMobileActivity.start(target, 6);
        } else {
            MyPhoneActivity.Companion.start(target, mMyPhoneInfoModel);
        }
        SettingsTracker.trackSettingsButtonClick(SettingsTracker.myPhoneNumber);
    }
}
