/*
 * Gathers analytics helpers for the personal-center and settings pages: label constants read from
 * string resources, and static methods that each send one named event through the shared tracker,
 * some with an extras map. The label constants are resolved once, when the class first loads, so
 * resources must be reachable by then.
 */
package settings;

import com.netease.yanxuan.R;

import yxs.core.Tracker;
import app.util3.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingsTrackerLabels {


    public static final String PERSONAL_CENTER_INFO = ResourceUtil.getString3(R.string.personal_center_info);
    public static final String ACCOUNT_MANAGER = ResourceUtil.getString3(R.string.account_manager);
    public static final String MY_PHONE_NUMBER = ResourceUtil.getString3(R.string.my_phone_number);
    public static final String ADDRESS_MANAGEMENT = ResourceUtil.getString3(R.string.address_management);
    public static final String PAY_SECURITY = ResourceUtil.getString3(R.string.pay_security);

    /**
     * Like the group above, these are read from resources once and then shared as plain strings.
     */
    public static final String PERSONAL_CENTER_MY_SIZE=ResourceUtil.getString3(R.string.personal_center_my_size);
    public static final String PERSONAL_CENTER_STAFF_MEMBER=ResourceUtil.getString3(R.string.personal_center_staff_member);
    public static final String PERSONAL_CENTER_STUDENT_MEMBER=ResourceUtil.getString3(R.string.personal_center_student_member);

    public static final String SETTING_PUSH_SWITCH=ResourceUtil.getString3(R.string.setting_push_switch);
    public static final String SETTING_CLEAR_CACHE=ResourceUtil.getString3(R.string.setting_clear_cache);
    public static final String SETTING_FEEDBACK=ResourceUtil.getString3(R.string.setting_feedback);
    public static final String SETTING_ABOUT=ResourceUtil.getString3(R.string.setting_about);

    static {
        ResourceUtil.getString3(R.string.userpage_logout_btn_text);
    }

    /** 我的页面账号关联提醒点击 */
    public static void trackAccountLinkAlertClick(){
        // Events from the personal-center page pass "mypage" as the second argument, and settings
        // page events pass "settings".
        Tracker.getInstance().trackEvent(
                "click_mypage_accountlinkalert",
                "mypage");
    }
    /** 我的页面账号关联提醒曝光 */
    public static void trackAccountLinkAlertShow(){
        Tracker.getInstance().trackEvent(
                "show_mypage_accountlinkalert",
                "mypage");
    }
    /** 点击设置页面中账号关联入口 */
    public static void trackAccountLinkClick(String pageName){
        // The page name goes under the key "label"; a null pageName is stored as a null value,
        // which HashMap allows.
        Map<String, Object> map = new HashMap<>();
        map.put("label", pageName);

        Tracker.getInstance().trackEventWithExtras(
                "click_settings_accountlink",
                "settings",
                map);
    }

    /** 设置页面中账号关联入口曝光 */
    public static void trackAccountLinkShow(){
        Tracker.getInstance().trackEvent(
                "show_settings_accountlink",
                "settings");
    }

    /**
     * Unlike the other methods here, this uses trackToPageEvent, the same call BackToAdCard uses
     * for its click.
     */
    public static void trackSettingsClick() {
        Tracker.getInstance().trackToPageEvent("click_mypage_settings", "mypage");
    }

    public static void trackSettingsButtonClick(String label)
    {
        // The button label is sent under the key "name", not "label" as in trackAccountLinkClick.
        Map<String, Object> settingsButtonClickExtras = new HashMap<>();
        settingsButtonClickExtras.put("name", label);
        Tracker.getInstance().trackEventWithExtras("click_settings_button", "settings", settingsButtonClickExtras);
    }
    //点击退出登录的埋点上传
    public static void trackSignOutClick(){
        Tracker.getInstance().trackEvent("click_settings_signout", "settings");
    }

}
