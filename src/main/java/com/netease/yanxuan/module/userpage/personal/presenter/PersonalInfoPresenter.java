/*
 * Backs the personal-info editing screen. On create it fetches the user detail and the interest
 * info, pushes changed fields to the views and caches them in UserPrefs. On save it copies gender,
 * nickname and birthday from the activity into mUserInfoDetailVO and posts them. A newly picked
 * avatar changes the save path: the image is uploaded through PhotoUploader first, the returned
 * URL is written into mUserInfoDetailVO, and only then is the save request sent. Every request
 * reports to the same two HTTP callbacks, which branch on the request class name passed as the
 * tag; a successful save caches the sent values in UserPrefs and closes the screen.
 */
package com.netease.yanxuan.module.userpage.personal.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.util.upload.PhotoUploader;
import com.netease.talnolor.eventbus.MobileVerifyEvent;
import com.netease.talnolor.httptask.userpage.interest.InterestInfoVO;
import com.netease.talnolor.httptask.userpage.userdetail.SaveUserDetailModel;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.talnolor.module.image.crop.activity.ImageCropActivity;
import com.netease.yanxuan.module.image.pick.activity.PickSingleImageActivity;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import ui.imagepick.ImagePickCallback;

import app.account.UserPrefs;
import app.account.UserSession;

import app.gallery.ImageHelper;

import toast.Toaster;

import app.permission.StoragePermission;

import http.user.SaveUserDetailRequest;
import http.user.UserInfoDetailRequest;

import app.userpage.InterestRequest;

import infocollect.InfoCollector;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import ht.org.greenrobot.eventbus2.Subscribe;

import media.thumbnail.holder.ClassSource;

public class PersonalInfoPresenter extends BaseActivityPresenter<PersonalInfoActivity> implements ImagePickCallback, PhotoUploader.UploadCallback {

    /**
     * Static join point for onClick, filled by initJoinPoints and passed to ClickHookAspect on
     * each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Model sent on save. initData creates it empty, and it is replaced by the server detail once
     * that loads, so fields not edited on this screen keep their fetched values.
     */
    private UserInfoDetailVO mUserInfoDetailVO;
    /**
     * File paths of picked avatar images, appended on each pick.
     */
    private List<String> mAvatarTemp = new ArrayList<>();
    /**
     * Set once an image has been picked; it makes the save button upload the avatar before saving.
     */
    private boolean mIsCrop = false;
    /**
     * Most recently picked photo; uploadAvatar sends this one.
     */
    private PhotoInfo mAvatarInfo;
    public static boolean sIsEnterInterest = false;
    /**
     * Scheme URL from the latest interest response.
     */
    private String mInterestUrl;


    public PersonalInfoPresenter(PersonalInfoActivity target) {
        super(target);
    }

    /**
     * Splits a dash-separated date into ints, for example "1990-05-20" gives {1990, 5, 20}. Empty
     * input gives an empty array, and a non-numeric part gives null after the exception is
     * reported. onSaveClick handles both and uses only arrays with at least three parts.
     */
    private int[] getBirthDayArray(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return new int[]{};
        } else {
            try {
                String[] strs = birthday.split("-");
                int[] birthArray = new int[strs.length];
                for (int i = 0; i < strs.length; i++) {
                    birthArray[i] = Integer.valueOf(strs[i]);
                }
                return birthArray;
            } catch (NumberFormatException e) {
                LogUtil.reportException(e);
            }

            return null;
        }
    }

    private void initData() {
        mUserInfoDetailVO = new UserInfoDetailVO();
        loadPersonalDetailedInfo();
        loadInterestInfo();
    }

    private void loadInterestInfo() {
        new InterestRequest().query(this);
    }


    private void loadPersonalDetailedInfo() {
        new UserInfoDetailRequest().query(this);
    }

    /**
     * Copies the form's gender, nickname and birthday into mUserInfoDetailVO and sends it. The
     * avatar field keeps whatever was fetched or uploaded. If the birthday text yields fewer than
     * three numbers, the previous birth fields are kept.
     */
    private void onSaveClick() {
        if (mUserInfoDetailVO == null) {
            return;
        }
        mUserInfoDetailVO.setGender(target.getGenderRadioChoose());
        mUserInfoDetailVO.setNickname(target.getEtNickName());
        int[] dates = getBirthDayArray(target.getTvBirthDay());
        if (dates != null && dates.length >= 3) {
            mUserInfoDetailVO.setBirthYear(dates[0]);
            mUserInfoDetailVO.setBirthMonth(dates[1]);
            mUserInfoDetailVO.setBirthDay(dates[2]);
        }
        savePersonalDetailedInfo(mUserInfoDetailVO);
    }

    private void savePersonalDetailedInfo(UserInfoDetailVO userInfoDetailVO) {
        new SaveUserDetailRequest(userInfoDetailVO.getAvatar(), userInfoDetailVO.getNickname(), userInfoDetailVO.getGender(), userInfoDetailVO.getBirthYear(), userInfoDetailVO.getBirthMonth(), userInfoDetailVO.getBirthDay()).query(PersonalInfoPresenter.this);
        // The loading dialog shown here is hidden by whichever HTTP callback answers the save
        // request.
        LoadingDialogHelper.showLoading(target, true);
    }

    /**
     * Writes the saved fields to UserPrefs after a successful save. The birthday is stored as its
     * formatted string, which is null when any part is out of range.
     */
    private void setUserInfoToSP(UserInfoDetailVO detailVO) {
        if (detailVO == null) {
            return;
        }
        UserPrefs.setUserAvatar(detailVO.getAvatar());
        UserPrefs.setUserGender(detailVO.getGender());
        UserPrefs.setUserId(detailVO.getUserid());
        UserPrefs.setUserNickname(detailVO.getNickname());
        UserPrefs.setUserMobile(detailVO.getMobile());
        UserPrefs.setUserBirthday(getBirthDayStr(detailVO.getBirthYear(), detailVO.getBirthMonth(), detailVO.getBirthDay()));
    }

    /**
     * Updates each view only when the server value differs from the value cached in UserPrefs, and
     * writes the new value to the cache in the same step. A field whose cached value already
     * matches is not pushed to the view here.
     */
    private void showUserDetail(UserInfoDetailVO detailVO) {
        if (detailVO == null) {
            return;
        }

        if (UserPrefs.getUserAvatar() == null || !UserPrefs.getUserAvatar().equals(detailVO.getAvatar())) {
            target.setAvatar(detailVO.getAvatar());
            UserPrefs.setUserAvatar(detailVO.getAvatar());
        }

        // The name-front key is only cached, never shown.
        if (!TextUtils.equals(UserPrefs.getUserNameFrontKey(), detailVO.getUserNameFront())) {
            UserPrefs.setUserNameFrontKey(detailVO.getUserNameFront());
        }

        // A cached gender of -1 counts as unset and always takes the update branch.
        if (UserPrefs.getUserGender() == -1 || UserPrefs.getUserGender() != detailVO.getGender()) {
            target.setGenderRadioChoose(detailVO.getGender());
            UserPrefs.setUserGender(detailVO.getGender());
        }

        if (UserPrefs.getUserId() == null || !UserPrefs.getUserId().equals(detailVO.getUserid())) {
            target.setTvUserId(detailVO.getUserid());
            UserPrefs.setUserId(detailVO.getUserid());
        }

        if (UserPrefs.getUserNickname() == null || !UserPrefs.getUserNickname().equals(detailVO.getNickname())) {
            target.setEtNickName(detailVO.getNickname());
            UserPrefs.setUserNickname(detailVO.getNickname());
        }

        // When the server's birth fields are out of range, getBirthDayStr yields null, so the
        // birthday text and cache are both set to null.
        if (UserPrefs.getUserBirthday() == null || !UserPrefs.getUserBirthday().equals(getBirthDayStr(detailVO.getBirthYear(), detailVO.getBirthMonth(), detailVO.getBirthDay()))) {
            target.setTvBirthDay(getBirthDayStr(detailVO.getBirthYear(), detailVO.getBirthMonth(), detailVO.getBirthDay()));
            UserPrefs.setUserBirthday(getBirthDayStr(detailVO.getBirthYear(), detailVO.getBirthMonth(), detailVO.getBirthDay()));
        }
    }

    @Override
    public void OnFileUploadFailed() {
        if (target != null) {
            LoadingDialogHelper.hideLoading(target);
            ToastUtils.showToastByResId(R.string.personal_info_save_fail);
        }
    }

    @Override
    public void OnFileUploadStart() {
        LoadingDialogHelper.showLoading(target, true);
    }

    @Override
    public void OnFileUploadSuccess(final List<String> list) {
        if (target != null && list != null && list.size() > 0 && list.get(0) != null) {
            mUserInfoDetailVO.setAvatar(list.get(0));
            onSaveClick();
        }
    }

    /**
     * Date used to initialise the birthday picker, parsed as yyyy-MM-dd in the default locale.
     * Empty input falls back to 1985-01-01, and unparseable input returns null after the exception
     * is reported.
     */
    public Date getBirthDayInitDate(String birthday) {
        Date date = null;
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (TextUtils.isEmpty(birthday)) {
                date = df.parse("1985-01-01");
            } else {
                date = df.parse(birthday);
            }
        } catch (ParseException e) {
            LogUtil.reportException(e);
        }
        return date;
    }

    /**
     * Formats numeric birth fields as yyyy-MM-dd. It returns null when the year is not positive,
     * the month lies outside 1..12 or the day lies outside 1..31. The calendar is lenient, so for
     * example 2021, 2, 30 passes the check and formats as 2021-03-02.
     */
    public String getBirthDayStr(int year, int month, int day) {
        if (year <= 0 || month <= 0 || month > 12 || day <= 0 || day > 31) {
            return null;
        }

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar instance = new GregorianCalendar();
        // Calendar months are zero-based, hence month - 1. Only the date fields are set; the
        // leftover time of day does not appear in the formatted result.
        instance.set(year, month - 1, day);
        return df.format(instance.getTime());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        switch (v.getId()) {
            // Save button: with a newly picked image, the avatar upload runs first and its success
            // callback performs the save; otherwise the save request goes out directly.
            case R.id.nav_right_container:
                if (!target.isFinishing()) {
                    LoadingDialogHelper.showLoading(target, true);
                }
                if (mIsCrop) {
                    uploadAvatar();
                } else {
                    onSaveClick();
                }
                break;
            case R.id.personal_info_avatar_img:
            case R.id.personal_info_avatar_hint:
                // Avatar tap clears image caches, then opens a single-image picker with camera and
                // a 500x500 crop through StoragePermission. The result comes back in
                // onImagePickFinished.
                ImageHelper.clearCaches(true, false);
                HTPickParamConfig.Builder config = new HTPickParamConfig.Builder()
                        .setType(0)
                        .setShowCamera(true)
                        .setCropWidth(500)
                        .setCropHeight(500)
                        .setTitle(ResourceUtil.getString2(R.string.pia_all_pic_title));
                // Camera shots are written to the external cache directory under a timestamped
                // JPEG name.
                config.config.cameraPath = target.getExternalCacheDir() + "/JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" + ".jpg";
                ClassSource.PickCallback actionConfig = new ClassSource.PickCallback()
                        .setPickActivity(PickSingleImageActivity.class)
                        .setCropActivity(ImageCropActivity.class)
                        .setCropEnabled(true);
                StoragePermission.getInstance().startPick(target, config, actionConfig, this);
                break;
            case R.id.tv_edit_detail_right_birthday:
                target.showDatePicker();
                break;
            case R.id.ll_item_personal_info_interest:
                SelectInterestCategoryActivity.start(target);
                break;

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    /**
     * When the verification event reports result 0 and needs a mobile number, the detail is
     * fetched again so the new data is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MobileVerifyEvent event) {
        if (event.getResult() == 0 && event.isNeedMobile()) {
            loadPersonalDetailedInfo();
        }
    }

    @Override
    public void onHttpErrorResponse(int type, String tag, int code, String msg) {
        if (UserInfoDetailRequest.class.getName().equals(tag)) {
            ToastUtils.showToastByResId(R.string.network_unavailable);
            LogUtil.writeDailyLogAsync("个人信息获取失败\n errorMsg:" + msg + " errorCode:" + code);
        } else if (SaveUserDetailRequest.class.getName().equals(tag)) {
            LoadingDialogHelper.hideLoading(target);
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg);
            } else {
                ToastUtils.showToastByResId(R.string.personal_info_save_fail);
            }
            LogUtil.writeDailyLogAsync("个人信息保存失败\n errorMsg:" + msg + " errorCode:" + code);
        }
    }


    @Override
    public void onHttpSuccessResponse(int type, String tag, Object responseObject) {
        // The detail response replaces mUserInfoDetailVO with no type check, so later saves start
        // from the server's values.
        if (UserInfoDetailRequest.class.getName().equals(tag)) {
            mUserInfoDetailVO = (UserInfoDetailVO) responseObject;
            showUserDetail(mUserInfoDetailVO);
        } else if (SaveUserDetailRequest.class.getName().equals(tag)) {
            // The cache is written from the values that were just sent, and the screen then closes
            // whatever message is shown.
            setUserInfoToSP(mUserInfoDetailVO);
            LoadingDialogHelper.hideLoading(target);
            if (responseObject instanceof SaveUserDetailModel && !TextUtils.isEmpty(((SaveUserDetailModel) responseObject).message)) {
                Toaster.showText(((SaveUserDetailModel) responseObject).message);
            } else {
                Toaster.showResId(R.string.personal_info_save_success);
            }
            target.finish();
        } else if (InterestRequest.class.getName().equals(tag)) {
            if (responseObject instanceof InterestInfoVO) {
                InterestInfoVO interestInfoVO = (InterestInfoVO) responseObject;
                target.initInterestView(interestInfoVO);
                mInterestUrl = interestInfoVO.interestSchemeUrl;
            }
        }
    }

    @Override
    public void onImagePickFinished(@Nullable AlbumInfo album, List<PhotoInfo> resultList) {
        if (resultList != null && resultList.size() > 0 && resultList.get(0) != null) {
            mIsCrop = true;
            mAvatarInfo = resultList.get(0);
            target.setAvatar(mAvatarInfo.fileUri);
            mAvatarTemp.add(resultList.get(0).getFilePath());
            InfoCollector.reportPic(6);
        }
    }

    @Override
    public void onImagePickCanceled() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Interest info is fetched again on every resume while logged in, so the interest view
        // reflects the latest server state.
        if (UserSession.isLogin()) {
            loadInterestInfo();
        }
    }

    private static void initJoinPoints() {
        // Builds the static join point for onClick; it runs once, from the static initializer
        // below.
        Factory joinPointFactory = new Factory("PersonalInfoPresenter.java", PersonalInfoPresenter.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.userpage.personal.presenter.PersonalInfoPresenter", "android.view.View", "v", "", "void"), 136);
    }

    static {
        initJoinPoints();
    }

    private void uploadAvatar() {
        // Uploads the picked photo with this presenter as callback; start, success and failure
        // arrive in the OnFileUpload methods above.
        PhotoUploader.getInstance().uploadPhoto(mAvatarInfo, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
