/*
 * Screen for viewing and editing the signed-in user's profile: avatar, user id, nickname, gender,
 * birthday and an interest entry. onCreate sets the layout, title and save text, then initViews
 * wires the views and fills them from UserPrefs. Clicks on the avatar, birthday, save button and
 * interest row all go to PersonalInfoPresenter. The presenter reads edited values back through the
 * public getters and pushes results in through the setters. Birthday editing uses a bottom popup
 * holding a date wheel, built on first use and then reused; confirming writes the
 * presenter-formatted date into the birthday text.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.wheelpicker.specificwheelpick.DateWheelPicker;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.interest.InterestInfoVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.personal.presenter.PersonalInfoPresenter;

import app.util.ClipboardUtils;
import app.util.ResourceUtil;

import text.StringUtils2;

import router.SchemeRouter;

import popup3.CenterPopupWindow;

import app.track.TrackEvents;
import app.account.UserPrefs;
import app.gallery.ImageHelper;
import ui.image.ImageLoadHelper;
import toast.Toaster;

/**
 * 个人信息界面
 */
@HTRouter(url = PersonalInfoActivity.ROUTER_URL)
public class PersonalInfoActivity extends BaseActionBarActivity<PersonalInfoPresenter> {

    /**
     * Route declared by the HTRouter annotation and opened by start and startForResult, so both
     * entry points reach this same screen.
     */
    public static final String ROUTER_URL = "talnolor://personalinfo";

    private TextView tvBirthDay;
    private EditText etNickName;
    private RadioGroup rgSex;
    private DateWheelPicker datePicker;//选择器
    private CenterPopupWindow popupWindowView;
    private TextView tvUserId;
    private TextView mTvCopy;
    private SimpleDraweeView mSdvAvatar;

    /**
     * Last date confirmed in the picker, stored exactly as the wheel reports it; only
     * presenter.getBirthDayStr turns the three values into display text.
     */
    private int yearInt;
    private int monthInt;
    private int dayInt;

    //头像尺寸
    private static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.personal_info_avatar_diameter);
    /**
     * Earliest year offered by the date wheel, passed to its constructor in showDatePicker.
     */
    private static final int YEAR_START = 1900; // 出生日期的起始时间

    /**
     * Applied through an InputFilter.LengthFilter, so it caps the count of chars typed or pasted
     * into the nickname field.
     */
    private static final int NICKNAME_MAX_LENGTH = 18;// 昵称最大长度

    private View mRedInterestPop;//红色的小点

    /**
     * Value UserPrefs reports when no gender is stored; showUserDetail then leaves both radio
     * buttons unchecked.
     */
    private static final int UN_CHOOSE = -1;
    private static final int MALE = 0; // 男
    private static final int FEMALE = 1;// 女
    /**
     * Returned by getGenderRadioChoose when no button is checked, so an unset gender is read back
     * as 2, not -1.
     */
    private static final int UNKNOWN_SEX = 2;// 未知

    /**
     * Needs the layout from setRealContentView already in place for findViewById, and the
     * presenter already created, since it is registered as the click listener on several views.
     */
    private void initViews() {
        tvUserId = findViewById(R.id.tv_edit_detail_right_id);
        mTvCopy = findViewById(R.id.tv_copy);
        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the id view shows, so the clipboard gets an empty string when no
                // user id was stored.
                ClipboardUtils.setClipboardText(PersonalInfoActivity.this, tvUserId.getText().toString());
                Toaster.showText("复制成功");
            }
        });
        rgSex = findViewById(R.id.personal_info_sex_rg);
        etNickName = findViewById(R.id.tv_edit_detail_right_nickname);
        tvBirthDay = findViewById(R.id.tv_edit_detail_right_birthday);
        mSdvAvatar = findViewById(R.id.personal_info_avatar_img);
        mRedInterestPop = findViewById(R.id.item_personal_info_subscribe_popo);
        findViewById(R.id.personal_info_avatar_hint).setOnClickListener(presenter);
        // nameFilter runs before the length cap, so input is first filtered and the result is then
        // cut to 18 chars.
        etNickName.setFilters(new InputFilter[]{StringUtils2.nameFilter, new InputFilter.LengthFilter(NICKNAME_MAX_LENGTH)});
        mSdvAvatar.setOnClickListener(presenter);
        tvBirthDay.setOnClickListener(presenter);
        setRightClickListener(presenter);
        findViewById(R.id.ll_item_personal_info_interest).setOnClickListener(presenter);
        // Runs last so every view field is assigned before it is filled.
        showUserDetail();
    }

    /**
     * The avatar is always set and falls back to the default image; the other fields change only
     * when a stored value exists, and otherwise keep their layout defaults.
     */
    private void showUserDetail() {
        setAvatar(UserPrefs.getUserAvatar());
        if (UserPrefs.getUserGender() != UN_CHOOSE) {
            setGenderRadioChoose(UserPrefs.getUserGender());
        }
        if (UserPrefs.getUserId() != null) {
            setTvUserId(UserPrefs.getUserId());
        }
        if (UserPrefs.getUserNickname() != null) {
            setEtNickName(UserPrefs.getUserNickname());
        }
        if (UserPrefs.getUserBirthday() != null) {
            setTvBirthDay(UserPrefs.getUserBirthday());
        }
    }

    public static void start(@NonNull Context context) {
        SchemeRouter.open(context, ROUTER_URL);
    }

    public static void startForResult(@NonNull Activity activity, int requestCode) {
        SchemeRouter.openForResult(activity, ROUTER_URL, requestCode);
    }

    public String getEtNickName() {
        return etNickName.getText().toString();
    }

    public String getTvBirthDay() {
        return tvBirthDay.getText().toString();
    }

    public String getTvUserId() {
        return tvUserId.getText().toString();
    }

    /**
     * The red dot shows only when the user has chosen no interest and the static presenter flag
     * says the interest page was not entered; a null info leaves the dot's visibility unchanged.
     */
    public void initInterestView(InterestInfoVO subscribeInfo) {
        if (subscribeInfo != null) {
            // 不隐藏小红点的情况
            if (!subscribeInfo.chooseInterestFlag && !PersonalInfoPresenter.sIsEnterInterest) {
                mRedInterestPop.setVisibility(View.VISIBLE);
            } else {
                // 隐藏小红点的情况
                mRedInterestPop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_personal_info);
        setTitle(R.string.personal_info_title);
        setRightText(R.string.save);
        initViews();
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewMyInfo();
    }

    public void setTvUserId(String id) {
        tvUserId.setText(id);
    }

    public void setEtNickName(String nickName) {
        etNickName.setText(nickName);
    }

    public void setTvBirthDay(String birth) {
        tvBirthDay.setText(birth);
    }

    /**
     * Image-host URLs are rewritten to an AVATAR_SIZE square thumbnail (last argument 75). An
     * empty URL loads the default avatar resource. Each corner radius is half the size, so with a
     * size of 120 px all four radii are 60 and the image is drawn as a circle.
     */
    public void setAvatar(String avatar) {
        if (UrlGenerator.isImageHost(avatar)) {
            avatar = UrlGenerator.thumbnailUrlX(avatar, AVATAR_SIZE, AVATAR_SIZE, 75);
        }
        ImageLoadHelper.loadRoundedWithDrawables(mSdvAvatar, TextUtils.isEmpty(avatar) ? ImageHelper
                        .getResourceUri(R.mipmap.all_default_avatar) : avatar, AVATAR_SIZE, AVATAR_SIZE,
                AVATAR_SIZE * 0.5f, AVATAR_SIZE * 0.5f, AVATAR_SIZE * 0.5f, AVATAR_SIZE * 0.5f, null,
                ResourceUtil.getDrawable(R.mipmap.all_default_avatar),
                ResourceUtil.getDrawable(R.mipmap.all_default_avatar)
        );
    }

    /**
     * Only MALE and FEMALE check a button; any other value, UNKNOWN_SEX included, leaves the
     * current selection as it is.
     */
    public void setGenderRadioChoose(int gender) {
        switch (gender) {
            case MALE:
                rgSex.check(R.id.personal_info_sex_male);
                break;
            case FEMALE:
                rgSex.check(R.id.personal_info_sex_female);
                break;
            default:
                break;
        }
    }

    public int getGenderRadioChoose() {
        switch (rgSex.getCheckedRadioButtonId()) {
            case R.id.personal_info_sex_male:
                return MALE;
            case R.id.personal_info_sex_female:
                return FEMALE;
            default:
                return UNKNOWN_SEX;
        }
    }

    /**
     * Returns without showing anything when the presenter derives no initial date from the current
     * birthday text. The initial date is read only when the popup is first built, so later calls
     * reuse that picker.
     */
    public void showDatePicker() {
        if (presenter.getBirthDayInitDate(getTvBirthDay()) == null) return;
        if (popupWindowView == null) {
            datePicker = new DateWheelPicker(this, YEAR_START, presenter.getBirthDayInitDate(getTvBirthDay()));
            int windowHeight = (int) ResourceUtil.getDimension(R.dimen.location_picker_height);
            datePicker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    windowHeight));
            datePicker.setConfirmButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kept in fields so the last confirmed date survives after the popup closes.
                    yearInt = datePicker.getSelectedYear();
                    monthInt = datePicker.getSelectedMonth();
                    dayInt = datePicker.getSelectedDay();

                    String time = presenter.getBirthDayStr(yearInt, monthInt, dayInt);
                    // An empty formatted result clears the birthday view instead of keeping the
                    // old date.
                    if (!TextUtils.isEmpty(time)) {
                        tvBirthDay.setText(time);
                    } else {
                        tvBirthDay.setText("");
                    }
                    popupWindowView.dismissPopup();
                }
            });
            datePicker.setOnCancelButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only while the popup is showing.
                    if (popupWindowView != null && popupWindowView.isShowing2()) {
                        popupWindowView.dismissPopup();
                    }
                }
            });
            popupWindowView = new CenterPopupWindow(this, Gravity.BOTTOM);
            popupWindowView.addContentView(datePicker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    windowHeight));
        }
        // Runs on every show, including when the existing popup and picker are reused.
        datePicker.resetSelection();

		popupWindowView.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
    }


}
