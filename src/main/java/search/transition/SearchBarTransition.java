/*
 * Base class for the search page's opening and closing animations. The constructor looks up the
 * search bar parts, the return button, the status view and the content views in the activity. It
 * sets the content view's alpha to 0 until the show animation fades it in. Subclasses supply the
 * combined animators, built from the shared fade, cancel-button width and content slide helpers
 * here. startWhenLaidOut runs the show animator once after the next global layout and startPosted
 * runs the hide animator once from a posted message; both store it in animator so isAnimating can
 * report on it.
 */
package search.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.vivo.push.R;

/**
 * 搜索打开、返回的一些过渡动画
 */
public abstract class SearchBarTransition {
    public Activity activity;
    /**
     * 搜索的关键字
     */
    public String keyword;
    /**
     * The last show or hide animator built, read by isAnimating.
     */
    public Animator animator;
    /**
     * Set by startWhenLaidOut so the show animation is scheduled at most once per instance.
     */
    public boolean animationStarted;
    /**
     * Set by startPosted so the hide animation is scheduled at most once per instance.
     */
    public boolean animationPosted;
    /**
     * 首页搜索区域
     */
    public View searchPanel, searchInput, searchIcon;
    /**
     * 取消按钮
     */
    public View cancelButton;
    /**
     * 首页中显示搜索词的区域
     */
    public View searchTextView;
    /**
     * 大搜索页中返回的按钮
     */
    public View returnButton;
    /**
     * 后面内容区
     */
    public View contentView, contentContainer;
    /**
     * 状态栏区域的 view
     */
    public View statusView;

    /**
     * Search icon inside the copied category bar, set and moved only by CategorySearchTransition.
     */
    public View searchIconView;
    /**
     * Duration in milliseconds applied to both the show and the hide animator.
     */
    public int duration = 300;

    /**
     * 首页中搜索框的 x 轴位移
     */
    public int slideOffset;
    /**
     * panel 缩放后的宽
     */
    public int targetWidth;
    /**
     * 原始的 totalWidth
     */
    public int totalWidth;

    /**
     * Panel of the copied category bar, assigned only by CategorySearchTransition and otherwise
     * left null.
     */
    public View panelView;

    public SearchBarTransition(Activity activity, String keyword) {
        this(activity, keyword, false);
    }

    public SearchBarTransition(Activity activity, String keyword, boolean showDot) {
        this.keyword = keyword;
        this.activity = activity;
        // The search bar must be in the activity's layout, or the lookups inside it throw a
        // NullPointerException.
        View searchBar = activity.findViewById(R.id.search_bar);
        cancelButton = searchBar.findViewById(com.netease.yanxuan.R.id.search_bar_cancel);
        searchPanel = searchBar.findViewById(com.netease.yanxuan.R.id.fl_panel_search);
        searchInput = searchBar.findViewById(com.netease.yanxuan.R.id.search_input);
        searchIcon = searchBar.findViewById(com.netease.yanxuan.R.id.img_search);
        contentContainer = activity.findViewById(com.netease.yanxuan.R.id.content_container);
        contentView = activity.findViewById(com.qiyukf.unicorn.R.id.content_view);
        // Starts the content invisible so the show animation's fade from 0 to 1 begins from
        // nothing.
        contentView.setAlpha(0);
        returnButton = activity.findViewById(com.netease.yanxuan.R.id.search_bar_return);
        statusView = activity.findViewById(com.netease.yanxuan.R.id.view_status);
    }

    public SearchBarTransition(Activity activity) {
        // Uses an empty keyword and false for the dot flag.
        this(activity, "", false);
    }

    /**
     * 搜索详情页显示动画
     */
    public abstract Animator createShowAnimator();

    /**
     * 搜索详情页退出动画
     */
    public abstract Animator createHideAnimator();

    /**
     * view 的渐变动画
     *
     * @param isFadeIn 是否是渐显的动画
     */
    public Animator fadeAnimator(boolean isFadeIn) {
        // Only contentView is faded: 0 to 1 on show, 1 to 0 on hide.
        float[] values = isFadeIn ? new float[]{0, 1} : new float[]{1, 0};
        return ObjectAnimator.ofFloat(contentView, View.ALPHA, values);
    }

    /**
     * view 的宽度缩放动画
     *
     * @param isSlideIn 是否是宽度增加的动画
     */
    public Animator slideWidthAnimator(boolean isSlideIn) {
        ValueAnimator animator;
        // The width is read when the animator is built, so the cancel button must already be
        // measured.
        int width = cancelButton.getMeasuredWidth();
        // The animated value becomes a negative right margin. For a width of 120, slide-in moves
        // the margin from -120, with the button pushed past the right edge, to 0, where it is
        // fully shown.
        int[] values = isSlideIn ? new int[]{width, 0} : new int[]{0, width};
        animator = ValueAnimator.ofInt(values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int value = (int) animation.getAnimatedValue();
                // The cast needs the button's parent to give it margin layout params;
                // requestLayout applies the new margin on every frame.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cancelButton.getLayoutParams();
                layoutParams.rightMargin = -value;
                cancelButton.requestLayout();
            }
        });
        return animator;
    }

    /**
     * 从下往上的垂直平移动画
     *
     * @param isSlideIn 是否从下往上
     */
    public Animator slideHeightAnimator(boolean isSlideIn) {
        int height = contentContainer.getMeasuredHeight();
        // Integer division halves the height before it is widened to float, so a height of 1001
        // gives 500. On slide-in the container rises from that offset to 0.
        float[] values = isSlideIn ? new float[]{height / 2, 0} : new float[]{0, height / 2};
        return ObjectAnimator.ofFloat(contentContainer, View.TRANSLATION_Y, values);
    }

    /**
     * 当activity的view，即layout完成布局后才会真正开始执行动画
     */
    public void startWhenLaidOut(@Nullable final AnimatorListenerAdapter listener) {
        // The flag is set before layout happens, so any repeated call does nothing.
        if (animationStarted || activity == null) {
            return;
        }
        animationStarted = true;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the animation starts once, not on every later
                // layout pass.
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Built only now because the subclasses read measured sizes and window positions,
                // which are not yet set before layout.
                animator = createShowAnimator();
                // If a subclass returns null, nothing starts and the listener is never called.
                if (null == animator) {
                    return;
                }
                if (listener != null) {
                    animator.addListener(listener);
                }
                // Setting the duration on an AnimatorSet applies it to every child animation.
                animator.setDuration(duration);
                animator.start();
            }
        });
    }

    public void startPosted(@Nullable final AnimatorListenerAdapter listener) {
        if (animationPosted || activity == null) {
            return;
        }
        animationPosted = true;
        // Posting to the decor view runs the hide animator on a later UI-thread message instead of
        // waiting for a layout pass.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                animator = createHideAnimator();
                if (null == animator) {
                    return;
                }
                if (listener != null) {
                    animator.addListener(listener);
                }
                animator.setDuration(duration);
                animator.start();
            }
        });
    }

    public boolean isAnimating() {
        // False before any animator is built and after the last one has finished.
        return (animator != null && animator.isRunning());
    }
}
