/*
 * Builds a horizontal row of action entries inside a supplied container and, when there are three
 * or more entries, folds all but the first into a drop-down popup opened by a "more" icon.
 * setMenuList drives everything: it hides the container for an empty list, skips rebuilding when
 * the new list matches the last one entry by entry, and otherwise initializes each item, clears
 * the row and picks the inline or folded layout. Every entry view comes from genMenuItem, which
 * routes clicks to the registered listener and passes the evaluate entry to the evaluator. While
 * the popup is open the host activity window is dimmed, and full opacity returns on dismiss.
 */
package com.qiyukf.unicorn.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnStatisticListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.ui.evaluate.Evaluator;
import com.qiyukf.unicorn.util.ListUtils;
import com.qiyukf.unicorn.util.ViewUtils;

import java.util.List;

import app.account.UserPrefs;

public class ActionMenuPanel {

    /**
     * Gap in dp between the first entry and the "more" icon in the folded layout.
     */
    private static final int MENU_ENTRY_SPACE = 10;

    private ViewGroup actionMenuContainer;

    private Context context;

    private UICustomization customization;

    private LinearLayout innerContainer;

    /**
     * Last list applied by setMenuList; isChanged compares the next list against it, and both
     * layouts read their entries from it.
     */
    private List<MenuItem> menuItemList;

    /**
     * Created by initPopupMenu only in the folded layout; dismissed before every rebuild.
     */
    private PopupWindow popupWindow;

    private Evaluator evaluator;

    private OnMenuItemClickListener onMenuItemClickListener;

    // Whether the show statistic was already reported: [0] switch to human, [1] close
    private int[] menuShow = new int[]{0, 0};

    /**
     * With a null container no view is built and setMenuList returns immediately.
     */
    public ActionMenuPanel(ViewGroup actionMenuContainer) {
        if (actionMenuContainer == null) {
            return;
        }
        this.actionMenuContainer = actionMenuContainer;
        context = this.actionMenuContainer.getContext();
        initView();
    }

    private void dismissPopupMenu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * needPadding selects the layout used for rows inside the popup; false gives the layout used
     * in the title row.
     */
    private View genMenuItem(final MenuItem menuItem, boolean needPadding) {
        int layoutId = needPadding
                ? R.layout.ysf_service_action_menu_item_folded
                : R.layout.ysf_service_action_menu_item;
        View menuView = LayoutInflater.from(this.context).inflate(layoutId, null);
        ImageView iconView = menuView.findViewById(R.id.ysf_action_menu_icon);
        TextView titleView = menuView.findViewById(R.id.ysf_action_menu_title);
        titleView.setText(menuItem.getTitle());
        iconView.setImageResource(menuItem.getIconId());

        // Members get a different title colour, matching the member icons chosen in MenuItem.init.
        if (UserPrefs.isMember()) {
            titleView.setTextColor(context.getColor(R.color.ysf_title_bar_supermc_title_color));
        } else {
            titleView.setTextColor(this.context.getColor(R.color.ysf_title_bar_title_color));
        }
        // The local icon is set first, so it shows until the remote image, sized to the title bar
        // icon dimension, replaces it.
        if (!TextUtils.isEmpty(menuItem.getIconUrl())) {
            int size = (int) this.context.getResources()
                    .getDimension(R.dimen.ysf_title_bar_icon_size);
            ImageLoaderKit.displayImage(menuItem.getIconUrl(), iconView, size, size);
        }
        // A shop title is limited to three ems with a trailing ellipsis, so a long shop name
        // cannot widen the row.
        if (menuItem.getMenuId() == MenuItem.MenuId.SHOP_ENTRANCE) {
            titleView.setMaxEms(3);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        }

        ViewUtils.setEnabled(menuView, menuItem.isEnable());
        // The evaluate entry always starts disabled, whatever its own flag says; the evaluator
        // receives the view so it controls any later state.
        if (menuItem.getMenuId() == MenuItem.MenuId.EVALUATE) {
            ViewUtils.setEnabled(menuView, false);
            if (evaluator != null) {
                evaluator.setEvaluateView(menuView);
            }
        }
        menuView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing the popup first means that picking a folded entry also hides the popup
                // before the listener runs.
                dismissPopupMenu();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(menuItem);
                }
            }
        });
        OnStatisticListener listener = UnicornImpl.getOptions().onStatisticListener;
        if (menuItem.getMenuId() == MenuItem.MenuId.SWITCH_HUMAN && menuShow[0] == 0) {
            menuShow[0] = 1;
            listener.onStatisticNotify("show_autohelp_permanentservice");
        }
        if (menuItem.getMenuId() == MenuItem.MenuId.CLOSE && menuShow[1] == 0) {
            menuShow[1] = 1;
            listener.onStatisticNotify("show_autohelp_exit");
        }
        return menuView;
    }

    /**
     * The loop starts at index 1 because index 0 is already shown in the row, and dividers go only
     * between rows; with 4 items the popup holds items 1 to 3 separated by 2 dividers.
     */
    private void initPopupMenu(List<MenuItem> menuItemList) {
        LinearLayout menuLayout = new LinearLayout(this.context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundResource(R.drawable.ysf_menu_panel_background);
        for (int i = 1; i < menuItemList.size(); i++) {
            MenuItem menuItem = menuItemList.get(i);
            if (i > 1) {
                View divider = LayoutInflater.from(this.context).inflate(
                        R.layout.ysf_include_divider, menuLayout, false);
                menuLayout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dp2px(0.5F));
            }
            menuLayout.addView(genMenuItem(menuItem, true), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.popupWindow = new PopupWindow(this.context);
        this.popupWindow.setWidth(ScreenUtils.dp2px(100.0F));
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setContentView(menuLayout);
        // A transparent drawable, so only the panel background set on menuLayout is visible.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(true);
        // Undoes the 0.5 dimming applied when the "more" icon opens the popup.
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0F);
            }
        });
    }

    /**
     * Any existing children of the supplied container are removed, leaving innerContainer as its
     * only child, with 10 dp horizontal padding.
     */
    private void initView() {
        this.innerContainer = new LinearLayout(this.context);
        this.innerContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.innerContainer.setGravity(Gravity.CENTER_VERTICAL);
        this.innerContainer.setPadding(ScreenUtils.dp2px(10.0F), 0,
                ScreenUtils.dp2px(10.0F), 0);
        this.actionMenuContainer.removeAllViews();
        this.actionMenuContainer.addView(this.innerContainer);
    }

    /**
     * Returns true when there is no previous list, the sizes differ, or any position differs under
     * MenuItem.equals, which compares only kind and enabled flag. Thus [CLOSE enabled] against
     * [CLOSE disabled] is a change, but a new title or icon URL alone is not.
     */
    private boolean isChanged(List<MenuItem> newMenuItemList) {
        boolean result = true;
        if (menuItemList != null && menuItemList.size() == newMenuItemList.size()) {
            for (int i = 0; i < menuItemList.size(); i++) {
                if (!menuItemList.get(i).equals(newMenuItemList.get(i))) {
                    return true;
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * Dimming applies only when the context is an Activity; otherwise the call does nothing.
     */
    private void setBackgroundAlpha(float alpha) {
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    /**
     * Layout: first entry inline, then the "more" icon, then a popup holding the remaining
     * entries.
     */
    private void showFoldedMenu() {
        View firstMenuItem = genMenuItem(menuItemList.get(0), false);
        innerContainer.addView(firstMenuItem);

        ImageView moreIcon = new ImageView(context);
        moreIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The dark title bar style gets the light icon and the other style gets the dark one,
        // keeping contrast with the bar.
        moreIcon.setImageResource(isDarkStyle() ? R.drawable.ysf_ic_menu_more_light : R.drawable.ysf_ic_menu_more_dark);
        moreIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is placed 30 dp left of and 10 dp below innerContainer, then the
                // window is dimmed to half opacity.
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(innerContainer, -ScreenUtils.dp2px(30.0F),
                            ScreenUtils.dp2px(10.0F));
                    setBackgroundAlpha(0.5F);
                }
                // The listener receives a new DROP_DOWN item rather than an entry from the list.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(new MenuItem(MenuItem.MenuId.DROP_DOWN));
                }
            }
        });

        int size = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(size, size);
        parms.leftMargin = ScreenUtils.dp2px(MENU_ENTRY_SPACE);
        innerContainer.addView(moreIcon, parms);
        initPopupMenu(menuItemList);
    }

    /**
     * Every entry is inline; each one after the first gets a 10 dp left margin.
     */
    private void showNormalMenu() {
        for (int i = 0; i < menuItemList.size(); i++) {
            MenuItem menuItem = menuItemList.get(i);
            View menuItemView = genMenuItem(menuItem, false);
            if (i > 0) {
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                parms.leftMargin = ScreenUtils.dp2px(10.0F);
                menuItemView.setLayoutParams(parms);
            }
            this.innerContainer.addView(menuItemView);
        }
    }

    /**
     * A null or empty list hides the container but keeps the previous views and stored list, so
     * the next non-empty list is still compared against it.
     */
    public void setMenuList(List<MenuItem> newItemList) {
        if (actionMenuContainer == null) {
            return;
        }
        if (ListUtils.isEmpty(newItemList)) {
            this.actionMenuContainer.setVisibility(View.GONE);
            return;
        } else {
            this.actionMenuContainer.setVisibility(View.VISIBLE);
        }
        if (!isChanged(newItemList)) {
            return;
        }
        // The caller's list and its items are kept and mutated by init, so icon and title are
        // filled in on the caller's objects.
        menuItemList = newItemList;
        dismissPopupMenu();
        for (MenuItem menutItem : menuItemList) {
            menutItem.init(context);
        }
        innerContainer.removeAllViews();
        // Two or fewer entries are shown inline; at three, one stays inline and two move into the
        // popup.
        if (menuItemList.size() < 3) {
            showNormalMenu();
            return;
        }
        showFoldedMenu();
    }

    private boolean isDarkStyle() {
        // A titleBarStyle of 1 is treated as dark; a null customization means not dark.
        return customization != null && customization.titleBarStyle == 1;
    }

    public void setEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setUICustomization(UICustomization customization) {
        this.customization = customization;
    }

    public interface OnMenuItemClickListener {

        void onMenuItemClick(MenuItem menuItem);
    }
}
