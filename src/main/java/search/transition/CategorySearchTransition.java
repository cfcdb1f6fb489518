/*
 * Builds the entry and exit animations for the search page when it is opened from the category
 * screen. The constructor inflates a copy of the category navigation bar and fills its hint with
 * the keyword. It inserts the copy at index 0 of the root view, and the copy's icon, hint text and
 * panel become the base class's searchIconView, searchTextView and panelView. The show and hide
 * animators then play four animations together: the bar translation defined here plus the base
 * class's cancel-button width, content slide and content fade animations.
 */
package search.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.view.SearchHintView;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 从分类搜索页跳转到搜索详情页
 */
public class CategorySearchTransition extends SearchBarTransition {

    public CategorySearchTransition(Activity activity, String keyword) {
        super(activity, keyword);
        // Inflated without a parent, so the LayoutParams passed to addView below decide the copy's
        // size.
        View dummyViewInstead = activity.getLayoutInflater().inflate(R.layout.view_category_navigationbar, null, false);
        ViewGroup contentView = activity.findViewById(com.qiyukf.unicorn.R.id.root_view);
        SearchHintView hintView = dummyViewInstead.findViewById(R.id.tv_category_search);
        hintView.setText(keyword);
        searchTextView = hintView;
        searchIconView = (dummyViewInstead.findViewById(R.id.iv_category_search_icon));
        searchIconView.setVisibility(View.VISIBLE);
        panelView = dummyViewInstead.findViewById(R.id.view_panel_category_search);
        // Index 0 adds the copy before the root view's other children, so it is drawn behind them.
        // Its height is the action bar height plus the status bar height, and the top padding set
        // next pushes its content below the status bar.
        contentView.addView(dummyViewInstead, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.action_bar_height) + ScreenUtils2.getStatusBarHeight()));
        dummyViewInstead.setPadding(0, ScreenUtils2.getStatusBarHeight(), 0, 0);
    }

    @Override
    public Animator createShowAnimator() {
        // Plays all four animations from their start values toward the search page layout; the
        // base class sets the duration on the returned set.
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        Animator translateAnimator = translateSearchBar(true);
        animators.add(translateAnimator);
        Animator slideAnimator = slideWidthAnimator(true);
        animators.add(slideAnimator);
        Animator slideHeightAnimator = slideHeightAnimator(true);
        animators.add(slideHeightAnimator);
        Animator fadeAnimator = fadeAnimator(true);
        animators.add(fadeAnimator);
        set.playTogether(animators);
        return set;
    }

    @Override
    public Animator createHideAnimator() {
        // The same four animations with every direction reversed, used when leaving the search
        // page.
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        Animator translateAnimator = translateSearchBar(false);
        animators.add(translateAnimator);
        Animator slideAnimator = slideWidthAnimator(false);
        animators.add(slideAnimator);
        Animator slideHeightAnimator = slideHeightAnimator(false);
        animators.add(slideHeightAnimator);
        Animator fadeAnimator = fadeAnimator(false);
        animators.add(fadeAnimator);
        set.playTogether(animators);
        return set;
    }

    /**
     * 搜索详情页中搜索条的位移
     *
     * @param isFadeIn 是否是渐显的动画
     */
    public Animator translateSearchBar(boolean isFadeIn) {
        // The offset is measured once and reused, so the hide animation moves the views by the
        // same distance as the show animation. For example, if the copied icon sits at window x 40
        // and the search page icon at x 120, slideOffset is 40 - 120 = -80.
        if (slideOffset == 0) {
            int[] geometry = new int[2];
            // panel 到新的 view 之间的距离
            searchIconView.getLocationInWindow(geometry);
            int searchIconXInNewBar = geometry[0];
            // The same array is reused, so geometry[0] now holds the search page icon's x
            // position.
            searchIcon.getLocationInWindow(geometry);
            slideOffset = searchIconXInNewBar - geometry[0];
        }
        // With slideOffset -80, on show the copied icon and hint move from 0 to +80, onto the
        // search page icon's spot. The real icon and input start at -80, over the copied bar, and
        // return to 0; hide runs both the other way.
        float[] iconOffset = isFadeIn ? new float[]{0, -slideOffset} : new float[]{-slideOffset, 0};
        float[] panelOffset = isFadeIn ? new float[]{slideOffset, 0} : new float[]{0, slideOffset};
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(searchIconView, View.TRANSLATION_X, iconOffset),
                ObjectAnimator.ofFloat(searchTextView, View.TRANSLATION_X, iconOffset),
                ObjectAnimator.ofFloat(searchIcon, View.TRANSLATION_X, panelOffset),
                ObjectAnimator.ofFloat(searchInput, View.TRANSLATION_X, panelOffset)
        );
        return set;
    }
}
