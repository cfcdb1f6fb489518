/*
 * Skin attribute that applies a color resourceId from the current skin resources as the
 * selected-tab indicator color of a ViewPagerForSlider's sliding tab strip. Non-color attributes,
 * other view types and a missing strip are ignored.
 */
package app.skin.tab;

import android.view.View;

import app.skin.SkinManager;

import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

import app.skin.attr.SkinAttribute;

/**
 * 标签滑动条指示器颜色换肤类
 */

public class TabIndicatorColorSkin extends SkinAttribute {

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
            int color_indicator = SkinManager.getInstance().getSkinResources().getColor(resourceId);
            // A single color is passed, so every tab's indicator gets it.
            slidingTabLayout.setSelectedIndicatorColors(color_indicator);
        }
    }
}
