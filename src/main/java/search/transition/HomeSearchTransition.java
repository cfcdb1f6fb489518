/*
 * Builds the entry and exit animations for the search page when it is opened from the home
 * screen's search box. Each animator plays four parts together: the search icon and input sliding
 * horizontally, the search panel scaling its width, and the base class's content fade and content
 * slide. Offsets and widths are measured from the laid-out views on the first call and kept in
 * base class fields, so show and hide use the same values.
 */
package search.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import com.qiyukf.unicorn.R;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity 里搜索框点击后跳转到搜索详情页
 */
public class HomeSearchTransition extends SearchBarTransition {

    /**
     * Passes no keyword, so the base class stores an empty one.
     */
    public HomeSearchTransition(Activity activity) {
        super(activity);
    }

    @Override
    public Animator createShowAnimator() {
        // Unlike the category transition, the cancel button width is not animated here; the panel
        // scale is used instead.
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        Animator translateAnimator = translateSearchIcon(true);
        animators.add(translateAnimator);
        Animator scaleAnimator = scaleSearchPanel(true);
        animators.add(scaleAnimator);
        Animator fadeAnimator = fadeAnimator(true);
        animators.add(fadeAnimator);
        Animator slideHeightAnimator = slideHeightAnimator(true);
        animators.add(slideHeightAnimator);
        set.playTogether(animators);
        return set;
    }

    @Override
    public Animator createHideAnimator() {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        Animator translateAnimator = translateSearchIcon(false);
        animators.add(translateAnimator);
        Animator scaleAnimator = scaleSearchPanel(false);
        animators.add(scaleAnimator);
        Animator fadeAnimator = fadeAnimator(false);
        animators.add(fadeAnimator);
        Animator slideHeightAnimator = slideHeightAnimator(false);
        animators.add(slideHeightAnimator);
        set.playTogether(animators);
        return set;
    }

    /**
     * 首页中搜索图标的位移
     *
     * @param isFadeIn 是否是渐显的动画
     */
    public Animator translateSearchIcon(boolean isFadeIn) {
        // Computed only while slideOffset is still 0, so the first call, normally the show
        // animation, fixes the value.
        if (slideOffset == 0) {
            int[] geometry = new int[2];
            searchIcon.getLocationInWindow(geometry);
            // 图标水平居中时相对当前位置（扣除返回按钮宽度）的偏移
            geometry[0] = geometry[0] - returnButton.getMeasuredWidth();
            // Example: with screen width 1080, icon width 60, the icon at x 200 and a 100-pixel
            // return button, geometry[0] becomes 100 and slideOffset is (1080 - 60) / 2 - 100 =
            // 410.
            slideOffset = (ScreenUtils2.getScreenWidth() - searchIcon.getMeasuredWidth()) / 2 - geometry[0];
        }
        // On show the icon and input start shifted by slideOffset and slide back to their laid-out
        // place; hide moves them out to the offset.
        float[] panelOffset = isFadeIn ? new float[]{slideOffset, 0} : new float[]{0, slideOffset};
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(searchIcon, View.TRANSLATION_X, panelOffset),
                ObjectAnimator.ofFloat(searchInput, View.TRANSLATION_X, panelOffset)
        );
        return set;
    }


    /**
     * 搜索框panel宽度缩放动画
     *
     * @param isFadeIn 是否是渐显动画
     */
    public Animator scaleSearchPanel(boolean isFadeIn) {
        // targetWidth serves as the measured flag, so the sizes and the pivot are read and set
        // only on the first call.
        if (targetWidth == 0) {
            targetWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp);
            totalWidth = searchPanel.getMeasuredWidth() + returnButton.getMeasuredWidth();
            // The pivot is placed totalWidth pixels from the panel's left edge, so the scaling is
            // anchored at that point rather than at the panel's centre.
            searchPanel.setPivotX(totalWidth);
        }
        // The 1.0f factor makes the division floating point. For example, a target of 90 and a
        // total of 900 give 0.1, so show grows the panel from 0.1 to 1 and hide shrinks it back to
        // 0.1.
        float panelScale = targetWidth * 1.0f / totalWidth;
        float[] panelScales = isFadeIn ? new float[]{panelScale, 1} : new float[]{1, panelScale};
        return ObjectAnimator.ofFloat(searchPanel, View.SCALE_X, panelScales);
    }
}
