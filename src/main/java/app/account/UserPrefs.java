/*
 * Account fields kept in the "temp_sp" store through the PrefsUtils raw helpers, each as a static
 * getter and setter on one key. Nothing is cached: every call reads or writes through PrefsUtils.
 * Every string getter except the name front key returns null when unset. The keys differ from
 * those in UserSession, so UserPrefs.getUserId and UserSession.getUserId read separate values that
 * are set independently.
 */
package app.account;

import app.setting.PrefsUtils;

public class UserPrefs {
    public static String getUserId() {
        return PrefsUtils.getStringRaw("temp_sp", "user_id", null);
    }

    public static void setUserId(String userId) {
        PrefsUtils.putStringRaw("temp_sp", "user_id", userId);
    }

    public static boolean isMember() {
        return PrefsUtils.getBooleanRaw("temp_sp", "member", false);
    }

    public static void setMember(boolean value) {
        PrefsUtils.putBooleanRaw("temp_sp", "member", value);
    }

    /**
     * The only string getter here that falls back to an empty string rather than null, so callers
     * get "" when nothing was stored.
     */
    public static String getUserNameFrontKey() {
        return PrefsUtils.getStringRaw("temp_sp", "user_name_front_key", "");
    }

    public static void setUserNameFrontKey(String value) {
        PrefsUtils.putStringRaw("temp_sp", "user_name_front_key", value);
    }

    public static String getUserMobile() {
        return PrefsUtils.getStringRaw("temp_sp", "user_mobile", null);
    }

    public static void setUserMobile(String value) {
        PrefsUtils.putStringRaw("temp_sp", "user_mobile", value);
    }

    public static String getUserNickname() {
        return PrefsUtils.getStringRaw("temp_sp", "user_nickname", null);
    }

    public static void setUserNickname(String value) {
        PrefsUtils.putStringRaw("temp_sp", "user_nickname", value);
    }

    public static String getUserBirthday() {
        return PrefsUtils.getStringRaw("temp_sp", "user_birthday", null);
    }

    public static void setUserBirthday(String value) {
        PrefsUtils.putStringRaw("temp_sp", "user_birthday", value);
    }

    /**
     * -1 is the fallback when nothing has been stored, so an unset gender can be told apart from
     * any stored value other than -1.
     */
    public static int getUserGender() {
        return PrefsUtils.getIntRaw("temp_sp", "user_gender", -1);
    }

    public static void setUserGender(int value) {
        PrefsUtils.putIntRaw("temp_sp", "user_gender", value);
    }

    /**
     * Backed by the key is_set_pay_password, so the stored flag is the pay password one; it reads
     * false until set.
     */
    public static boolean isPasswordSet() {
        return PrefsUtils.getBooleanRaw("temp_sp", "is_set_pay_password", false);
    }

    public static void setPasswordSet(boolean value) {
        PrefsUtils.putBooleanRaw("temp_sp", "is_set_pay_password", value);
    }

    public static boolean isPaidMember() {
        return PrefsUtils.getBooleanRaw("temp_sp", "paid_member", false);
    }

    public static void setPaidMember(boolean value) {
        PrefsUtils.putBooleanRaw("temp_sp", "paid_member", value);
    }

    /**
     * The account list is kept as a single string; any structure inside it is up to the callers
     * that build and read it.
     */
    public static String getUserAccountList() {
        return PrefsUtils.getStringRaw("temp_sp", "user_account_list", null);
    }

    public static void setUserAccountList(String value) {
        PrefsUtils.putStringRaw("temp_sp", "user_account_list", value);
    }

    public static String getUserAvatar() {
        return PrefsUtils.getStringRaw("temp_sp", "user_avatar", null);
    }

    public static void setUserAvatar(String value) {
        PrefsUtils.putStringRaw("temp_sp", "user_avatar", value);
    }

    /**
     * This key is camelCase, unlike most keys here, and must be spelled exactly this way to reach
     * stored values.
     */
    public static String getLogoffLink() {
        return PrefsUtils.getStringRaw("temp_sp", "logoffLink", null);
    }

    public static void setLogoffLink(String value) {
        PrefsUtils.putStringRaw("temp_sp", "logoffLink", value);
    }

    public static String getEmail() {
        return PrefsUtils.getStringRaw("temp_sp", "e_mail", null);
    }

    public static void setEmail(String value) {
        PrefsUtils.putStringRaw("temp_sp", "e_mail", value);
    }

    /**
     * Write-only here: frequentlyAccount, limitTime and the locate clear flag below have setters
     * but no getter in this class, so any reader has to go to PrefsUtils with "temp_sp" and the
     * same key.
     */
    public static void setFrequentlyAccount(Boolean value) {
        PrefsUtils.putBooleanRaw("temp_sp", "frequentlyAccount", value);
    }

    public static void setLimitTime(int value) {
        PrefsUtils.putIntRaw("temp_sp", "limitTime", value);
    }

    /**
     * uc_mobile, account_mobile and user_mobile are three separate keys; setting one leaves the
     * other two unchanged.
     */
    public static String getUcMobile() {
        return PrefsUtils.getStringRaw("temp_sp", "uc_mobile", null);
    }

    public static void setUcMobile(String value) {
        PrefsUtils.putStringRaw("temp_sp", "uc_mobile", value);
    }

    public static String getAccountMobile() {
        return PrefsUtils.getStringRaw("temp_sp", "account_mobile", null);
    }

    public static void setAccountMobile(String value) {
        PrefsUtils.putStringRaw("temp_sp", "account_mobile", value);
    }

    /**
     * The method name omits the test_wzp_ prefix that the key carries.
     */
    public static void setTestLocateClearFlag(boolean value) {
        PrefsUtils.putBooleanRaw("temp_sp", "test_wzp_locate_clear_flag", value);
    }
}
