/*
 * Describes one action entry by kind, optional title and remote icon URL and an enabled flag. The
 * local icon, and the title for every kind but the shop, are set only when init is called with a
 * context. Equality checks only kind and enabled flag, and the panel relies on it to decide
 * whether to rebuild.
 */
package com.qiyukf.unicorn.ui.menu;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.unicorn.R;

import app.account.UserPrefs;

public class MenuItem {

    public enum MenuId {
        DROP_DOWN,
        SHOP_ENTRANCE,
        SWITCH_HUMAN,
        EVALUATE,
        CLOSE
    }

    /**
     * Zero until init sets it; DROP_DOWN and any kind init does not handle keep zero.
     */
    private int iconId;

    private String iconUrl;

    private MenuId menuId;

    private String title;

    private boolean enable;

    public MenuItem(MenuId menuId) {
        this(menuId, null, null, true);
    }

    public MenuItem(MenuId menuId, boolean enable) {
        this(menuId, null, null, enable);
    }

    public MenuItem(MenuId menuId, String title, String iconUrl, boolean enable) {
        this.menuId = menuId;
        this.title = title;
        this.iconUrl = iconUrl;
        this.enable = enable;
    }

    /**
     * Title, icon URL and icon id are ignored, so two items of the same kind and enabled state are
     * equal even with different titles.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && obj instanceof MenuItem) {
            result = menuId == ((MenuItem) obj).menuId
                    && enable == ((MenuItem) obj).enable;
        }
        return result;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public MenuId getMenuId() {
        return menuId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The icon depends on membership at call time, so calling init again picks up a changed
     * status. Fixed titles overwrite any caller title, except for the shop, which keeps a
     * non-empty caller name and falls back to the default only when empty.
     */
    public void init(Context context) {
        switch (this.menuId) {
            case SWITCH_HUMAN:
                iconId = UserPrefs.isMember() ? R.drawable.ysf_ic_supermc_menu_human : R.drawable.ysf_human_service_dark;
                title = context.getString(R.string.ysf_menu_request_staff);
                break;
            case CLOSE:
                iconId = UserPrefs.isMember() ? R.drawable.ysf_ic_supermc_menu_close : R.drawable.ysf_ic_menu_close_light;
                title = context.getString(R.string.ysf_menu_close_session);
                break;
            case SHOP_ENTRANCE:
                iconId = UserPrefs.isMember() ? R.drawable.ysf_ic_supermc_menu_shop : R.drawable.ysf_default_shop_logo_dark;
                if (TextUtils.isEmpty(title)) {
                    title = context.getString(R.string.ysf_menu_shop_name);
                }
                break;
            case EVALUATE:
                iconId = UserPrefs.isMember() ? R.drawable.ysf_supermc_evaluation_star_level_list_light
                        : R.drawable.ysf_evaluation_star_level_list_dark;
                title = context.getString(R.string.ysf_evaluation);
                break;
            default:
                break;
        }
    }

    public boolean isEnable() {
        return enable;
    }
}
