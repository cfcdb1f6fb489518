/*
 * Skin attribute for a ViewPagerForSlider with a sliding tab strip. When the attribute is a color,
 * it loads resourceId from the current skin resources and applies it as the tab text color. Other
 * types and views are ignored.
 */
package app.skin.tab;

import android.content.res.ColorStateList;
import android.view.View;

import app.skin.SkinManager;

import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

import app.skin.attr.SkinAttribute;

/**
 * 标签滑动条字体颜色换肤类
 */

public class TabTextColorSkin extends SkinAttribute {

    @Override
    public void applySkin(View view) {
        if (!(view instanceof ViewPagerForSlider)) {
            return;
        }
        SlidingTabLayout slidingTabLayout = ((ViewPagerForSlider) view).getSlidingTab();
        if(slidingTabLayout == null) {
            return;
        }
        if (isColorType()) {
            // The color is read as a ColorStateList, so per-state variants (for example selected
            // versus normal) survive the reskin.
            ColorStateList color_text = SkinManager.getInstance().getSkinResources().getColorStateList(resourceId);
            slidingTabLayout.setTabViewTextColor(color_text);
        }
    }
}
