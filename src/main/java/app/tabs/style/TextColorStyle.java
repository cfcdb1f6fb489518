package app.tabs.style;

import android.view.View;

import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

import app.skin.SkinManager;
import skin.attr.SkinAttr;

/**
 * 主页皮肤动态加载属性变化句柄
 */

public class TextColorStyle extends SkinAttr {
    /**
     * Reads resId as a color state list so per-state tab text colors come from the skin.
     * Applies only when isColor() is true.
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
        if (isColor())
            slidingTab.setTabViewTextColor(SkinManager.getInstance().getResources().getColorStateList(resId));
    }
}
