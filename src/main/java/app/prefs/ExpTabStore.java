/*
 * Records, per floor id, the time a tab was last clicked and checks whether that time falls inside
 * a window. Each value lives in a store named after the current user id, or "sp_anonymous" when
 * that id is empty, so clicks of different users stay apart. Keys are the click prefix followed by
 * the floor id.
 */
package app.prefs;

import android.text.TextUtils;

import app.prefs.accessors.UserSession2;

/**
 * Description: 体验tab存储工具
 */
public class ExpTabStore {
    private static final String KEY_EXP_TAB_CLICK_PREFIX = "key_exp_tab_click_";

    public static class Holder {
        public static final ExpTabStore INSTANCE = new ExpTabStore();

        public static ExpTabStore getInstance() {
            return INSTANCE;
        }
    }

    public static final ExpTabStore getInstance() {
        return Holder.getInstance();
    }

    public final String getSpName() {
        String userId = UserSession2.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return "sp_anonymous";
        }
        return userId;
    }

    public void saveTabClick(long floorId, long timeStamp) {
        putLong(KEY_EXP_TAB_CLICK_PREFIX + floorId, timeStamp);
    }

    /**
     * 判断时间戳是否在开始和结束时间范围内。
     * 开始时间：含
     * 结束时间：不含
     *
     * @param floorId 楼层id
     * @param start   开始时间戳
     * @param end     结束时间戳
     * @return true-表示落在时间范围中
     */
    public boolean isClickedInRange(long floorId, long start, long end) {
        // With no saved click the read yields Long.MIN_VALUE, which fails any window whose start
        // is above it. A click saved at 1500 is inside [1000, 2000), but one saved at 2000 is not.
        long timeStamp = getLong(KEY_EXP_TAB_CLICK_PREFIX + floorId);
        return start <= timeStamp && timeStamp < end;
    }

    public void putLong(String name, long value) {
        PreferenceHelper.putLong(getSpName(), name, value);
    }

    public long getLong(String name) {
        return PreferenceHelper.getLong(getSpName(), name, Long.MIN_VALUE);
    }

}
