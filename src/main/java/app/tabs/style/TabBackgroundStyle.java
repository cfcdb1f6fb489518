package app.tabs.style;

import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

import app.skin.SkinManager;
import skin.attr.SkinAttr;

/**
 * 主页皮肤动态加载属性变化句柄
 */

public class TabBackgroundStyle extends SkinAttr {
    /**
     * isColor() is checked first and wins over isDrawable(). resId is read as a
     * color in one branch and as a drawable in the other.
     */
    @Override
    public void apply(View view) {
        if (!(view instanceof ViewPagerForSlider)) {
            return;
        }
        ViewPagerForSlider viewpager = (ViewPagerForSlider) view;

        FrameLayout slidingTab = viewpager.getSlidingTab();
        if (slidingTab == null)
            return;

        //修改viewpager的属性
        if (isColor()) {
            slidingTab.setBackgroundColor(SkinManager.getInstance().getResources().getColor(resId));
        } else if (isDrawable()) {
            slidingTab.setBackgroundDrawable(SkinManager.getInstance().getResources().getDrawable(resId));
        }
    }
}
