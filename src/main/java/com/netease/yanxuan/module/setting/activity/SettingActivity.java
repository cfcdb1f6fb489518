/*
 * Shows the settings screen: onCreate inflates the layout and initContentView binds the rows,
 * sending most row clicks to SettingPresenter while the push row, privacy row and launcher-icon
 * layout are wired here. Public methods let callers fill the screen from data. update takes a
 * UserInfoDetailVO and, in order, fills the profile header, copies avatar, staff and student data
 * into mPersonalCenterModel, refreshes the staff and student rows from that model, and sets the
 * privacy switch. Privacy state lives both in the switch and in UserSession, and setPrivacyStatus
 * and resetPrivacyStatus each write both. onRestart rebroadcasts the push switch state after the
 * user returns from elsewhere.
 */
package com.netease.yanxuan.module.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.view.shswitchview.ShSwitchView;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.httptask.userpage.staffwelfare.StaffSimpleVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.setting.presenter.SettingPresenter;
import com.netease.yanxuan.module.userpage.member.SetProIconHelper;
import com.netease.yanxuan.module.userpage.personal.model.PersonalCenterModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.talnolor.push.PushManager;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikeRefreshEvent;

import app.util.ResourceUtil;

import router.SchemeRouter;

import app.track.TrackEvents;

import app.tracking.SettingsTracker;

import push.PushManager2;

import app.userutil.AvatarUtils;

import app.account.UserSession;

/**
 * The route URL is the same constant that start and startForResult open, so both launch paths
 * reach this activity through the scheme router.
 */
@HTRouter(url = SettingActivity.ROUTER_URL)
public class SettingActivity extends BaseActionBarActivity<SettingPresenter> {

    private ViewGroup mProfileVG;
    private ViewGroup mAccountManagerVG;
    private ViewGroup mAddressManagerVG;
    private ViewGroup mSetLauncherIcon;
    private ViewGroup mMySizeVG;
    private ViewGroup mPaySecurityVG;
    private ViewGroup mMessagePushVG;
    private TextView mItemPushInfo;
    private ViewGroup mClearCacheVG;
    private ViewGroup mFeedbackVG;
    private ViewGroup mInfoCollectAndUse;
    private ViewGroup mInfoSharing;
    private ViewGroup mStudentAuthVG;
    private ViewGroup mStaffUAuthVG;
    private ViewGroup mAboutYXVG;
    private ViewGroup mPhoneNumberVG;

    private ViewGroup mPrivacyVG;
    private ShSwitchView privacySwitchButton;

    /**
     * Created in initContentView and filled by initUserInfoModel and initStudentModel; the refresh
     * methods read their data from it rather than from the UserInfoDetailVO directly.
     */
    public PersonalCenterModel mPersonalCenterModel;
    private SimpleDraweeView ivAvatar;
    private SimpleDraweeView ivUserStaffIdentity;
    private SimpleDraweeView ivUserEducationIdentity;
    private ImageView avatarTag;
    private TextView tvName;
    private TextView tvPersonalInfo;
    private ImageView ivPersonalInfoArrow;

    public static final String ROUTER_URL = "talnolor://setting";

    /**
     * Passed to the privacy switch's setTintColor in initContentView.
     */
    private static final int TINTCOLOR = 0xffdd1a21;

    @Override
    public void initPresenter() {
        // Creates the presenter before the rows are bound, because every row registers presenter
        // as its click listener.
        presenter = new SettingPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.userpage_setting);
        setRealContentView(R.layout.activity_setting);
        // Runs after setRealContentView, since every lookup in initContentView needs the inflated
        // activity_setting layout.
        initContentView();
    }

    /**
     * Finds a settings row, makes the presenter its click listener and writes the string resource
     * into the row's item_name text. Every row passed here must contain an item_name TextView, or
     * setItemText fails.
     */
    private ViewGroup findViewSetClickSetName(int id, int resId) {
        ViewGroup viewGroup = findViewById(id);
        viewGroup.setOnClickListener(presenter);
        setItemText(viewGroup, resId);
        return viewGroup;
    }

    private void initContentView() {
        mProfileVG = findViewById(R.id.profile);
        mAccountManagerVG = findViewSetClickSetName(R.id.address_manager, R.string.address_management);
        mMySizeVG = findViewSetClickSetName(R.id.my_size, R.string.my_size_title);

        // The account row opens its group, so it gets the top-rounded background.
        mAccountManagerVG = findViewSetClickSetName(R.id.account_manager, R.string.account_manager);
        mAccountManagerVG.setBackgroundResource(R.drawable.selector_top_round_button_white_press_bg);

        mPhoneNumberVG = findViewSetClickSetName(R.id.phone_number, R.string.my_phone_number);
        mPaySecurityVG = findViewSetClickSetName(R.id.pay_security, R.string.pay_security);
        mStudentAuthVG = findViewSetClickSetName(R.id.student_auth, R.string.personal_center_student_member);
        mStaffUAuthVG = findViewSetClickSetName(R.id.staff_auth, R.string.personal_center_staff_member);

        mSetLauncherIcon = findViewSetClickSetName(R.id.set_launcher_icon, R.string.setting_set_launcher_icon);

        // Starts top-rounded; the launcher-icon check at the end of initContentView decides
        // whether it stays so or becomes a middle item.
        mMessagePushVG = findViewSetClickSetName(R.id.message_push, R.string.setting_push_switch);
        mMessagePushVG.setBackgroundResource(R.drawable.selector_top_round_button_white_press_bg);

        mClearCacheVG = findViewSetClickSetName(R.id.clear_cache, R.string.setting_clear_cache);
        mFeedbackVG = findViewSetClickSetName(R.id.feedback, R.string.setting_feedback);
        mInfoCollectAndUse = findViewSetClickSetName(R.id.personal_info_collect_and_use, R.string.setting_personal_info_collect_and_use);
        mInfoSharing = findViewSetClickSetName(R.id.personal_info_third_party_sharing, R.string.setting_personal_info_third_party_sharing);
        mAboutYXVG = findViewSetClickSetName(R.id.about_yx, R.string.setting_about);
        // About is the last row of its group, so it is bottom-rounded and its divider line is
        // hidden below.
        mAboutYXVG.setBackgroundResource(R.drawable.selector_bottom_round_button_white_press_bg);

        hideItemDivider(mAboutYXVG);

        findViewById(R.id.item_logout).setOnClickListener(presenter);
        findViewById(R.id.item_change_account).setOnClickListener(presenter);

        // The help icon inside the push row has its own presenter click, separate from the row's
        // click.
        mMessagePushVG.findViewById(R.id.push_help).setOnClickListener(presenter);
        mItemPushInfo = mMessagePushVG.findViewById(R.id.item_push_info);
        if (PushManager.isPushSwitcherEnable()) {
            mItemPushInfo.setText("");
        } else {
            mItemPushInfo.setText("");
        }

        // Replaces the presenter listener set by findViewSetClickSetName, so a tap on the push row
        // opens the system notification settings and records a tracking event instead.
        mMessagePushVG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPushSetting();
                SettingsTracker.trackSettingsButtonClick(SettingsTracker.settingPushSwitch);
            }
        });

        mPrivacyVG = findViewById(R.id.item_privacy);
        privacySwitchButton = findViewById(R.id.privacy_switch);
        // The switch starts disabled and on. In this class its state changes only through
        // setPrivacyStatus and resetPrivacyStatus, not through direct taps.
        privacySwitchButton.setEnabled(false);
        privacySwitchButton.setTintColor(TINTCOLOR);
        privacySwitchButton.setOn(true);
        mPrivacyVG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is asked to save the opposite of the current switch state; the
                // switch itself is not flipped here.
                SettingsTracker.trackSettingsSwitchClick(privacySwitchButton.isOn());
                presenter.savePrivacy(!privacySwitchButton.isOn());
            }
        });
        mPersonalCenterModel = new PersonalCenterModel();
        ivAvatar = findViewById(R.id.ivAvatar);
        avatarTag = findViewById(R.id.user_mini_avatar_tag);
        tvName = findViewById(R.id.tvName);
        ivUserEducationIdentity = findViewById(R.id.user_education_identity_image);
        ivUserStaffIdentity = findViewById(R.id.user_staff_identity_image);
        tvPersonalInfo = findViewById(R.id.tvPersonalInfo);
        ivPersonalInfoArrow = findViewById(R.id.ivPersonalInfoArrow);
        mProfileVG.setOnClickListener(presenter);


        // These casts need the rows' parents to hand out margin layout params; the margin set
        // below becomes the gap above whichever row opens the group.
        ViewGroup.MarginLayoutParams launchLayoutParams = (ViewGroup.MarginLayoutParams) mSetLauncherIcon.getLayoutParams();
        ViewGroup.MarginLayoutParams pushLayoutParams = (ViewGroup.MarginLayoutParams) mMessagePushVG.getLayoutParams();
        // pro会员专享设置icon
        if (SetProIconHelper.isGuestUser() && SetProIconHelper.isProActive()) {
            launchLayoutParams.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
            mSetLauncherIcon.invalidate();
            mSetLauncherIcon.setVisibility(View.VISIBLE);
            mSetLauncherIcon.setBackgroundResource(R.drawable.selector_top_round_button_white_press_bg);
            mMessagePushVG.setBackgroundResource(R.drawable.selector_list_item_white_press_bg);
            SettingsTracker.trackShowProIconTab();
        } else {
            pushLayoutParams.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
            mMessagePushVG.invalidate();
            mSetLauncherIcon.setVisibility(View.GONE);
            mMessagePushVG.setBackgroundResource(R.drawable.selector_top_round_button_white_press_bg);
        }
    }

    /**
     * Requires the row layout to contain an item_line view; used on the last row of a group so no
     * divider shows under it.
     */
    private void hideItemDivider(ViewGroup parent) {
        View hide = parent.findViewById(R.id.item_line);
        hide.setVisibility(View.GONE);
    }

    private void setItemText(ViewGroup parent, int resid) {
        TextView textView = parent.findViewById(R.id.item_name);
        textView.setText(resid);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Syncs the push background state first, then broadcasts "set_switch_state" with the
        // current isPushSwitcherEnable value, true or false, to the push event receiver.
        PushManager2.getInstance().syncBackgroundState();
        if (PushManager.isPushSwitcherEnable()) {
            PushManager.PushEventReceiver.sendBooleanExtra(AppContext.getContext(), "set_switch_state", true);
        } else {
            PushManager.PushEventReceiver.sendBooleanExtra(AppContext.getContext(), "set_switch_state", false);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the phone-number
     * row.
     */
    public void showMyPhone(int visibility) {
        mPhoneNumberVG.setVisibility(visibility);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PushManager.isPushSwitcherEnable()) {
            mItemPushInfo.setText("");
        } else {
            mItemPushInfo.setText("");
        }
    }

    private void gotoPushSetting() {
        try {
            // On API 26 and above the intent opens the app's notification settings screen,
            // identified by package name. Older versions open the app details screen through a
            // package URI and need FLAG_ACTIVITY_NEW_TASK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null context returns without doing anything; otherwise the screen opens through its router
     * URL.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        SchemeRouter.open(context, ROUTER_URL);
    }

    /**
     * Same as start, but opened for a result with the caller's request code.
     */
    public static void startForResult(Context activity, int requestCode) {
        if (activity == null) {
            return;
        }
        SchemeRouter.openForResult(activity, ROUTER_URL, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0 is handled. A non-empty "account_data_key"
        // string closes this screen and starts login with type -1000 and that data. Otherwise
        // "other_account_type" is read with -1000 as the default, so login starts only when the
        // result carries another type, for example 2 gives startWithParam(this, 2, null).
        if (resultCode == RESULT_OK && requestCode == 0) {
            String authData = data.getStringExtra("account_data_key");
            if (!TextUtils.isEmpty(authData)) {
                finish();
                LoginActivity.startWithParam(this, -1000, authData);
            } else {
                int tokenType = data.getIntExtra("other_account_type", -1000);
                if (tokenType != -1000) {
                    finish();
                    LoginActivity.startWithParam(this, tokenType, null);
                }
            }
        }
    }

    public void setPrivacyStatus(boolean privacyStatus) {
        // Does nothing once the activity is finishing, so a late response neither writes
        // UserSession nor touches the switch.
        if (isFinishing()) {
            return;
        }
        UserSession.setPrivacyStatusRaw(privacyStatus);
        privacySwitchButton.setOn(privacyStatus);

    }

    /**
     * Flips both the stored privacy status and the switch. The stored value is written first,
     * while isOn still returns the old state; both lines negate that same old value. The two
     * events then let recommendation and login listeners refresh.
     */
    public void resetPrivacyStatus() {
        if (isFinishing()) return;
        UserSession.setPrivacyStatusRaw(!privacySwitchButton.isOn());
        privacySwitchButton.setOn(!privacySwitchButton.isOn());
        EventBusManager.getInstance().post(new GuessLikeRefreshEvent());
        EventBusManager.getInstance().post(new LogInEvent());
    }

    /**
     * updatePersonalInfoItem runs even for null data and shows an empty avatar; the privacy switch
     * and tracking are applied only when data exists.
     */
    public void update(UserInfoDetailVO data) {
        updatePersonalInfoItem(data);
        initUserInfoModel(data);
        initStudentModel(data);
        if (data != null) {
            setPrivacyStatus(data.getRecommendSwitch());
            SettingsTracker.trackSpecialSettingsState(data.getRecommendSwitch());
        }
    }

    /**
     * Member styling comes from the shared UserPageManageViewModel, not from the user detail
     * passed in.
     */
    public void updatePersonalInfoItem(UserInfoDetailVO userInfoDetailVO) {
        updateUserDetailUI(userInfoDetailVO);
        SuperMcEntranceVO superMcEntranceVO = UserPageManageViewModel.getInstance().getSuperMc();
        updateMemberDetailUI(superMcEntranceVO);
    }

    private void updateUserDetailUI(UserInfoDetailVO userInfoDetailVO) {
        // Null data only resets the avatar; the name, staff icon and student icon keep whatever
        // they showed before.
        if (userInfoDetailVO == null) {
            AvatarUtils.loadAvatar(this.ivAvatar, null);
        } else {
            StaffSimpleVO staffSimpleVO = userInfoDetailVO.getStaffSimple();
            if (staffSimpleVO != null) {
                // A missing staff record loads a null URL, clearing the staff badge instead of
                // leaving an old one.
                AvatarUtils.loadIcon(this.ivUserStaffIdentity, staffSimpleVO.iconUrl);
            } else {
                AvatarUtils.loadIcon(this.ivUserStaffIdentity, null);
            }
            AvatarUtils.setUsername(this.tvName, userInfoDetailVO.getNickname());
            AvatarUtils.loadAvatar(this.ivAvatar, userInfoDetailVO.getAvatar());
            AvatarUtils.loadStudentIcon(this.ivUserEducationIdentity, userInfoDetailVO.getStudentSimple());
        }
    }

    private void updateMemberDetailUI(SuperMcEntranceVO superMcEntranceVO) {
        // Without member data the name colours, header background and arrow keep their current
        // look.
        if (superMcEntranceVO == null) return;
        // bindVipBadge sets the avatar tag from the status and returns whether the user counts as
        // a super member, which picks one of the two styles below.
        boolean isSuperMember = AvatarUtils.bindVipBadge(avatarTag, superMcEntranceVO.status);
        updateViewsIfMember(isSuperMember);
    }

    private void updateViewsIfMember(boolean isSuperMember) {
        if (isSuperMember) {
            tvName.setTextColor(ResourceUtil.getColor2(R.color.userpage_common_name_new_color));
            tvPersonalInfo.setTextColor(ResourceUtil.getColor2(R.color.userpage_common_name_new_color));
            mProfileVG.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_setting_mine_pro_bg));
            ivPersonalInfoArrow.setBackgroundResource(R.mipmap.personal_info_pro_member_right_arrow);
        } else {
            tvName.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
            tvPersonalInfo.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
            mProfileVG.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_setting_mine_bg));
            ivPersonalInfoArrow.setBackgroundResource(R.mipmap.all_list_right_arrow_ic);
        }
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewSettings();
    }

    public void initUserInfoModel(UserInfoDetailVO data) {
        // Skipped when data is null, so the staff row keeps its previous state.
        if (mPersonalCenterModel != null && data != null) {
            mPersonalCenterModel.avatar = data.getAvatar();
            mPersonalCenterModel.staffSimpleVO = data.getStaffSimple();
            refreshUserDetailData();
        }
    }

    public void initStudentModel(UserInfoDetailVO data) {
        if (mPersonalCenterModel != null && data != null) {
            mPersonalCenterModel.studentSimple = data.getStudentSimple();
            refreshStudentMemberData();
        }
    }

    /**
     * With a staff record, the staff row shows its identity text and shows the validity line only
     * when validTimeDesc is not empty. With none, the staff row is hidden and the student row
     * becomes the last row: bottom-rounded with its divider hidden.
     */
    public void refreshUserDetailData() {
        TextView staffIdentityInfoText = findViewById(R.id.item_staff_identity_info);
        TextView staffNameDescText = findViewById(R.id.item_name_desc);
        if (mPersonalCenterModel != null) {
            if (mPersonalCenterModel.staffSimpleVO != null) {
                mStaffUAuthVG.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mPersonalCenterModel.staffSimpleVO.validTimeDesc)) {
                    staffNameDescText.setVisibility(View.VISIBLE);
                    staffNameDescText.setText(mPersonalCenterModel.staffSimpleVO.validTimeDesc);
                } else {
                    staffNameDescText.setVisibility(View.GONE);
                }
                staffIdentityInfoText.setText(mPersonalCenterModel.staffSimpleVO.identityDesc);
            } else {
                mStudentAuthVG.setBackgroundResource(R.drawable.selector_bottom_round_button_white_press_bg);
                hideItemDivider(mStudentAuthVG);
                mStaffUAuthVG.setVisibility(View.GONE);
            }
        }
    }

    public void refreshStudentMemberData() {
        // With no student record the student row keeps its layout defaults.
        if (mPersonalCenterModel != null && mPersonalCenterModel.studentSimple != null) {
            TextView identityInfoText = findViewById(R.id.item_student_desc_info);
            // A status of 3 colours the description red; every other status uses grey.
            if (mPersonalCenterModel.studentSimple.status == 3) {
                identityInfoText.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
            } else {
                identityInfoText.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
            }
            identityInfoText.setText(mPersonalCenterModel.studentSimple.statusDesc);
        }
    }

    /**
     * Turns a byte count into megabytes for the unit format string, for example 5242880 bytes
     * gives 5242880 / 1048576 = 5.0. The division is done in float, so amounts under 1 MB stay as
     * fractions instead of becoming 0.
     */
    public void setCacheSize(long cacheSize) {
        TextView tvCacheSize = findViewById(R.id.item_cache_size);
        float cache = (float) cacheSize / (1024 * 1024);
        String cacheStr = ResourceUtil.getFormattedString(R.string.setting_cache_unit_mb, cache);
        tvCacheSize.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        tvCacheSize.setText(cacheStr);
    }
}
