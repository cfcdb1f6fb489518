package app.tabs.style;

import android.view.View;

import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

import app.skin.SkinManager;
import skin.attr.SkinAttr;

/**
 * 主页皮肤动态加载属性变化句柄
 */

public class RightMaskStyle extends SkinAttr{
    /**
     * Replaces the tab strip's right mask with the skin drawable only when isDrawable() is
     * true. Other views are ignored.
     */
    @Override
    public void apply(View view) {
        if (!(view instanceof ViewPagerForSlider)) {
            return;
        }
        ViewPagerForSlider viewpager = (ViewPagerForSlider) view;

        final SlidingTabLayout slidingTab = viewpager.getSlidingTab();
        if (slidingTab == null)
            return;

        //修改viewpager的属性
        if (isDrawable())
            slidingTab.setTabRightMask(SkinManager.getInstance().getResources().getDrawable(resId));
    }
}
