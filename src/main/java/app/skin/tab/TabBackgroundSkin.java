/*
 * Reskins the background of a ViewPagerForSlider's sliding tab strip from the current skin
 * resources. The strip is held as a plain View because only background setters are used. Other
 * view types and a missing strip are ignored.
 */
package app.skin.tab;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.skin.SkinManager;

import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

import app.skin.attr.SkinAttribute;

/**
 * 标签滑动条中Tab背景色换肤类
 */

public class TabBackgroundSkin extends SkinAttribute {

    @Override
    public void applySkin(View view) {
        if (!(view instanceof ViewPagerForSlider)) {
            return;
        }
        View slidingTabLayout = ((ViewPagerForSlider) view).getSlidingTab();
        if(slidingTabLayout == null) {
            return;
        }
        // A color attribute is checked first and wins. A drawable attribute is applied through
        // setBackgroundDrawable. Any other type changes nothing.
        if (isColorType()) {
            int color_tab= SkinManager.getInstance().getSkinResources().getColor(resourceId);
            slidingTabLayout.setBackgroundColor(color_tab);
        } else if (isDrawableType()) {
            Drawable drawable_tab = SkinManager.getInstance().getSkinResources().getDrawable(resourceId);
            slidingTabLayout.setBackgroundDrawable(drawable_tab);
        }

    }
}
