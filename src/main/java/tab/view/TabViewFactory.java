/*
 * Builds tab views for a slider tab bar and applies a shared title text size, an optional title
 * color and layout params. createTabView picks a view class by type code and reads its title
 * through TabItem. createUserPageTabView always builds a UserPageTabView and leaves its padding
 * alone.
 */
package tab.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.common.view.viewpagerforslider.tabview.DefaultTabView;
import com.netease.yanxuan.common.view.viewpagerforslider.tabview.DefaultTipTabView;
import com.netease.yanxuan.common.view.viewpagerforslider.tabview.UserPageTabView;

import app.ui.tabs.TabItem;

public class TabViewFactory {
    public static View createTabView(int tabViewType, Context context, float defaultTextSize, ColorStateList defaultTextColor, int paddingBottom) {
        View contentView;
        TabItem titleProvider;
        // Type 1 gives a DefaultTipTabView; 0 or any other value gives a DefaultTabView.
        switch (tabViewType) {
            case 1:
                DefaultTipTabView defaultTipTabView = new DefaultTipTabView(context);
                contentView = defaultTipTabView;
                titleProvider = defaultTipTabView;
                break;
            case 0:
            default:
                DefaultTabView defaultTabView = new DefaultTabView(context);
                contentView = defaultTabView;
                titleProvider = defaultTabView;
                break;
        }
        TextView titleView = titleProvider.getTitle();
        // The size is applied in raw pixels, so callers pass px, not sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        // A null color leaves the view's own title color in place.
        if (defaultTextColor != null) {
            titleView.setTextColor(defaultTextColor);
        }
        // Wrap width with full height, for a horizontal LinearLayout tab strip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
        // Only the bottom padding is replaced; the left, top and right padding keep the view's
        // existing values.
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                contentView.getPaddingRight(), paddingBottom);
        return contentView;
    }

    public static View createUserPageTabView(Context context, float defaultTextSize, ColorStateList defaultTextColor) {
        View contentView;
        UserPageTabView userPageTabView = new UserPageTabView(context);
        contentView = userPageTabView;
        TextView titleView = userPageTabView.getTitle();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        if (defaultTextColor != null) {
            titleView.setTextColor(defaultTextColor);
        }
        // Unlike createTabView, this tab fills the parent's width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
        return contentView;
    }
}
