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
     * getContentEdit() is checked first and wins over getSavedFilePath(). dragHandle is read as a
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
        if (getContentEdit()) {
            slidingTab.setBackgroundColor(SkinManager.getInstance().getResources().getColor(dragHandle));
        } else if (getSavedFilePath()) {
            slidingTab.setBackgroundDrawable(SkinManager.getInstance().getResources().getDrawable(dragHandle));
        }
    }
}
