/*
 * Skin attribute for a ViewPagerForSlider. When the attribute is a drawable, it loads resourceId
 * from the current skin resources and sets it as the floating-window title background of the
 * sliding tab strip. Other view types, a missing strip and non-drawable attributes are ignored.
 */
package app.skin.tab;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.skin.SkinManager;

import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

import app.skin.attr.SkinAttribute;

/**
 * 标签滑动条中浮窗标题背景换肤类
 */

public class FloatTitleBgSkin extends SkinAttribute {

    @Override
    public void applySkin(View view) {
        if (!(view instanceof ViewPagerForSlider)) {
            return;
        }
        // getSlidingTab may return null, and the guard makes that a no-op.
        SlidingTabLayout slidingTabLayout = ((ViewPagerForSlider) view).getSlidingTab();
        if(slidingTabLayout == null) {
            return;
        }
        if (isDrawableType()) {
            Drawable floatTitleBgDrawable = SkinManager.getInstance().getSkinResources().getDrawable(resourceId);
            slidingTabLayout.setFloatWindowTitleBg(floatTitleBgDrawable);
        }

    }
}
