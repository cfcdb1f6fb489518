/*
 * Sends analytics events for the settings, account-switch and icon-selection pages through the
 * EventTracker singleton. Each method fixes an event name and a page name. Methods that take a
 * parameter put it into a fresh map under "name" or "type", with a boolean turned into 1 or 0. A
 * few use the async calls, trackSimpleAsync or trackAsyncWithParams; the rest use the direct ones.
 * The static strings hold localized labels for settings entries.
 */
package app.tracking;

import com.netease.yanxuan.R;

import analytics.EventTracker;

import app.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingsTracker {

    /**
     * These labels are resolved once, when the class first loads. They keep the language in effect
     * at that moment; later locale changes do not update them.
     */
    public final static String personalCenterInfo = ResourceUtil.getString2(R.string.personal_center_info);
    public final static String accountManager = ResourceUtil.getString2(R.string.account_manager);
    public final static String myPhoneNumber = ResourceUtil.getString2(R.string.my_phone_number);
    public final static String addressManagement = ResourceUtil.getString2(R.string.address_management);
    public final static String paySecurity = ResourceUtil.getString2(R.string.pay_security);
    public final static String personalCenterMySize = ResourceUtil.getString2(R.string.personal_center_my_size);
    public final static String personalCenterStaffMember = ResourceUtil.getString2(R.string.personal_center_staff_member);
    public final static String personalCenterStudentMember = ResourceUtil.getString2(R.string.personal_center_student_member);
    public final static String settingPushSwitch = ResourceUtil.getString2(R.string.setting_push_switch);
    public final static String settingClearCache = ResourceUtil.getString2(R.string.setting_clear_cache);
    public final static String settingFeedback = ResourceUtil.getString2(R.string.setting_feedback);
    public final static String settingAbout = ResourceUtil.getString2(R.string.setting_about);
    public final static String userpageLogoutBtnText = ResourceUtil.getString2(R.string.userpage_logout_btn_text);


    /**
     * “设置”页面：点击项目
     *
     * @param name 项目名称
     */
    public static void trackSettingsButtonClick(String name) {
        // The name is sent exactly as given, for example one of the labels above; a null name goes
        // into the map as null.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);

        EventTracker.getInstance().trackWithParams("click_settings_button", "settings", map);
    }

    /**
     * “设置”页面：推荐开关
     *
     * @param on true 开，false 关
     */
    public static void trackSettingsSwitchClick(boolean on) {
        Map<String, Object> map = new HashMap<>(8);
        // on = true sends type 1 and false sends 0; the capacity of 8 only sizes the map.
        map.put("type", (on ? 1 : 0));
        EventTracker.getInstance().trackWithParams("click_settings_switch_rec", "settings", map);
    }

    /**
     * “切换账号”页面：点击切换账号
     *
     * @param type 类型
     */
    public static void trackAccountSwitchClick(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Of the methods with parameters, this is the only one that goes through
        // trackAsyncWithParams.
        EventTracker.getInstance().trackAsyncWithParams("click_qhzh_qhzh", "qhzh", params);
    }

    /**
     * “切换账号”页面：曝光事件
     *
     * @param type 类型
     */
    public static void trackShowLinkedAccount(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("show_qhzh_glzh", "qhzh", params);
    }

    /**
     * “切换账号”页面：曝光事件
     *
     * @param type 类型
     */
    public static void trackShowYzsbtc(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // This uses the same page and type parameter as trackShowLinkedAccount; only the event
        // name differs, so callers choose the method by the exposure they are recording.
        EventTracker.getInstance().trackWithParams("show_qhzh_yzsbtc", "qhzh", params);
    }

    /**
     * “设置”页面：推荐开关状态
     *
     * @param on true 开，false 关
     */
    public static void trackSpecialSettingsState(boolean on) {
        Map<String, Object> map = new HashMap<>(8);
        map.put("type", (on ? 1 : 0));
        // Uses the same 1/0 mapping as trackSettingsSwitchClick, but records it as a state event
        // rather than a click.
        EventTracker.getInstance().trackWithParams("special_settings_rec_state", "settings", map);
    }

    /**
     * 账号关联变更失败
     *
     * @param type 类型
     */
    public static void trackAccountLinkFail(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // This is the only event here recorded under the accountlinkchange page.
        EventTracker.getInstance().trackWithParams("special_accountlinkchange_fail", "accountlinkchange", params);
    }

    /**
     * “我的”页面：点击设置
     */
    public static void trackMypageSettingsClick() {
        // Recorded under the mypage page rather than settings, through the async call without
        // parameters.
        EventTracker.getInstance().trackSimpleAsync("click_mypage_settings", "mypage");
    }

    /**
     * “图标选择”页面：点击确认
     */
    public static void trackIconSelectionConfirm() {
        // The capital P in the event and page names is used as written, the same as in
        // trackViewIconSelectionPage.
        EventTracker.getInstance().trackSimple("click_Proiconselectionpage_confirm", "Proiconselectionpage");
    }

    /**
     * “设置”页面：点击切换账号按钮
     */
    public static void trackSettingsAccountSwitch() {
        // Uses the async call, like trackMypageSettingsClick and trackProIconTabClick.
        EventTracker.getInstance().trackSimpleAsync("click_settings_qhzh", "settings");
    }

    /**
     * “设置”页面：手机号弹窗中点击绑定
     */
    public static void trackPhoneBindingPopupClick() {
        EventTracker.getInstance().trackSimple("click_settings_popup_phone_binding", "settings");
    }

    /**
     * “设置”页面：手机号弹窗中点击退出
     */
    public static void trackPhoneExitPopupClick() {
        EventTracker.getInstance().trackSimple("click_settings_popup_phone_exit", "settings");
    }

    /**
     * “设置”页面：点击切换程序图标
     */
    public static void trackProIconTabClick() {
        EventTracker.getInstance().trackSimpleAsync("click_settings_proicontab", "settings");
    }

    /**
     * “设置”页面：点击退出登录
     */
    public static void trackSignOutClick() {
        EventTracker.getInstance().trackSimple("click_settings_signout", "settings");
    }

    /**
     * “设置”页面：弹出手机号弹窗
     */
    public static void trackShowPhonePopup() {
        EventTracker.getInstance().trackSimple("show_settings_popup_phone", "settings");
    }

    /**
     * “设置”页面：展示切换程序图标入口
     */
    public static void trackShowProIconTab() {
        EventTracker.getInstance().trackSimple("show_settings_proicontab", "settings");
    }

    /**
     * “图标选择”页面：页面打开
     */
    public static void trackViewIconSelectionPage() {
        EventTracker.getInstance().trackSimple("view_Proiconselectionpage", "Proiconselectionpage");
    }

    /**
     * “切换账号”页面：页面打开
     */
    public static void trackViewAccountSwitch() {
        // Records the opening of the account-switch page under qhzh, the page name its click and
        // exposure events also use.
        EventTracker.getInstance().trackSimple("view_qhzh", "qhzh");
    }
}
