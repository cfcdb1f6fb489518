/*
 * Stores the last click time of each forum tab for the signed-in user and checks whether it falls
 * inside a time window. Values live in a preference store named after the user id, or
 * "sp_anonymous" when nobody is signed in.
 */
package app.setting;

import android.text.TextUtils;

import app.account.UserSession;

/**
 * 按用户记录 Tab 的点击时间
 */
public class ExpTabPrefs {

    public static class ExpTabPrefsHolder {
        public static final ExpTabPrefs instance = new ExpTabPrefs();
    }

    public static final ExpTabPrefs getInstance() {
        return ExpTabPrefs.ExpTabPrefsHolder.instance;
    }

    public final String getSpName() {
        String userId = UserSession.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "sp_anonymous";
        }
        return userId;
    }

    public void putLong(String subKey, long value) {
        PrefsUtils.putLongRaw(getSpName(), subKey, value);
    }

    public long getLongValue(String subKey) {
        return PrefsUtils.getLongRaw(getSpName(), subKey, Long.MIN_VALUE);
    }

    public void recordTabClick(long forumTabId, long timeStamp) {
        putLong("key_exp_tab_click_" + forumTabId, timeStamp);
    }

    /**
     * The window is half-open: start 100 and end 200 accept 100 to 199 but not 200. A tab never
     * clicked reads Long.MIN_VALUE, so it falls outside any window whose start is above that.
     */
    public boolean isTabClickInRange(long forumTabId, long rangeStartTimeStamp, long rangeEndTimeStamp) {
        long timeStamp = getLongValue("key_exp_tab_click_" + forumTabId);
        return timeStamp >= rangeStartTimeStamp && timeStamp < rangeEndTimeStamp;
    }
}
