/*
 * Shows a full-screen masked popup that drops a grid of page-title tabs down from an anchor view
 * so the user can jump to a ViewPager page. bindViewPager builds one tab per adapter page, tagged
 * with its index. Each tab's click goes through onClick, which notifies the callback, switches the
 * page and dismisses the popup. show places the content under the anchor and posts layoutRunnable,
 * which starts the slide-in, arrow and mask animations once views are measured.
 * DropDownWindow.dismiss plays those animations in reverse and closes the window only if the
 * slide-out finishes without being cancelled.
 */
package tabview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chinaums.pppay.R;
import com.netease.yanxuan.common.view.flowlayout.AverageFlowLayout;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import popup3.MaskPopup;

/**
 * Acts as the click listener for the arrow container, the mask and every tab it creates, and tells
 * them apart in onClick by view id or by an Integer tag.
 */
public class PullDownListPopWindow extends MaskPopup implements View.OnClickListener {
    public View contentView;
    public FrameLayout titleContainer;
    public TextView titleView;
    public AverageFlowLayout tabLayout;
    public ImageView arrowView;
    public ObjectAnimator arrowUpAnimator;
    public ObjectAnimator arrowDownAnimator;
    public ObjectAnimator titleSlideInAnimator;
    public ObjectAnimator titleSlideOutAnimator;
    public ObjectAnimator maskFadeInAnimator;
    public ObjectAnimator maskFadeOutAnimator;
    /**
     * May be null; every call site checks it before notifying.
     */
    public TabEventListener callback;
    public View maskView;
    public ViewPager viewPager;
    public View anchorView;
    /**
     * Passed to ViewPager.setCurrentItem when a tab is clicked.
     */
    public boolean smoothScroll;
    /**
     * Height of the activity's decor view, refreshed on every global layout; 0 until that view is
     * measured or when the context is not an Activity.
     */
    public int screenHeight;
    /**
     * Read once in the constructor; decides whether updateLayout subtracts the status bar height.
     */
    public boolean fitsSystemWindows;
    /**
     * Set to true by show on API 24 and above; while it is true and the popup is showing, the
     * layout listener re-applies updateLayout.
     */
    public boolean animating = false;

    public PullDownListPopWindow(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP);
        initView(context);
        if (context instanceof Activity) {
            View coordinatorLayout = ((Activity) context).getWindow().getDecorView();
            fitsSystemWindows = coordinatorLayout.getFitsSystemWindows();
            // Keeps screenHeight current and re-positions the content whenever the decor view is
            // laid out again while the popup is open.
            coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    screenHeight = coordinatorLayout.getMeasuredHeight();
                    if (isShowing() && animating) {
                        updateLayout();
                    }
                }
            });
            // May read 0 if the decor view has not been measured yet; updateLayout then falls back
            // to the display height.
            screenHeight = coordinatorLayout.getMeasuredHeight();
        }
    }

    /**
     * Cancels only running animators; cancelling fires onAnimationCancel and then onAnimationEnd
     * on any listeners, which DropDownWindow.dismiss relies on.
     */
    public final void cancelAnimator(ObjectAnimator animator) {
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    public final void initView(Context context) {
        setMaskColor(ResourceUtil.getColor2(R.color.transparent));
        contentView = LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.popupwindow_slide_drop_down, null);
        addContentView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleContainer = contentView.findViewById(com.netease.talnolor.R.id.v_slide_drop_down_title_container);
        titleView = contentView.findViewById(com.netease.talnolor.R.id.tv_slide_drop_down_title);
        setAnimationStyle(0);

        arrowView = contentView.findViewById(com.netease.talnolor.R.id.iv_slide_drop_down_up);
        maskView = contentView.findViewById(com.netease.talnolor.R.id.v_mask);
        contentView.findViewById(com.netease.talnolor.R.id.fl_slide_drop_down_up_container).setOnClickListener(this);
        maskView.setOnClickListener(this);
        tabLayout = contentView.findViewById(com.netease.talnolor.R.id.fl_title_container);
        tabLayout.setOnClickListener(new View.OnClickListener() {
            // Consumes clicks on the tab area so they do not reach the views behind it.
            @Override
            public void onClick(View v) {
            }
        });

        // Opening rotates the arrow from 180 to 0 degrees, and closing rotates it back.
        arrowUpAnimator = ObjectAnimator.ofFloat(arrowView, View.ROTATION, 180, 0);
        arrowDownAnimator = ObjectAnimator.ofFloat(arrowView, View.ROTATION, 0, 180);
        // The 0 to 1 values are placeholders; layoutRunnable and dismiss replace them with the tab
        // area's measured height before each start.
        titleSlideInAnimator = ObjectAnimator.ofFloat(tabLayout, View.TRANSLATION_Y, 0, 1);
        titleSlideOutAnimator = ObjectAnimator.ofFloat(tabLayout, View.TRANSLATION_Y, 1, 0);
        maskFadeInAnimator = ObjectAnimator.ofFloat(maskView, View.ALPHA, 0, 1);
        maskFadeOutAnimator = ObjectAnimator.ofFloat(maskView, View.ALPHA, 1, 0);

        arrowUpAnimator.setDuration(200);
        arrowDownAnimator.setDuration(200);
        titleSlideInAnimator.setDuration(200);
        titleSlideOutAnimator.setDuration(200);
        arrowUpAnimator.setDuration(200);
        arrowDownAnimator.setDuration(200);
        maskFadeInAnimator.setDuration(200);
        maskFadeOutAnimator.setDuration(200);
    }

    /**
     * Rebuilds all tabs on each call. With a null pager nothing changes; with a null adapter the
     * pager is still stored but the title and tabs are left as they were.
     */
    public void bindViewPager(ViewPager viewPager, boolean smoothScroll, String title) {
        if (viewPager == null) {
            return;
        }
        this.viewPager = viewPager;
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) {
            return;
        }
        this.smoothScroll = smoothScroll;
        titleView.setText(title);
        tabLayout.removeAllViews();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_text_size_s));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setLines(1);

            // The tag holds the page index: with three pages the tabs carry 0, 1 and 2, and
            // onClick reads it back to pick the page.
            textView.setTag(i);
            textView.setText(pagerAdapter.getPageTitle(i));
            textView.setOnClickListener(this);
            tabLayout.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_28dp)));
        }
    }

    public void setArrowMargins(int left, int top, int right, int bottom) {
        // The cast assumes the arrow's parent gives it FrameLayout params; any other type throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        arrowView.setLayoutParams(layoutParams);
    }

    /**
     * An index outside 0 to childCount-1 leaves every tab in the plain style; the cast holds for
     * the TextViews added by bindViewPager.
     */
    public void highlightTab(int index) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView childView = (TextView) tabLayout.getChildAt(i);
            if (i == index) {
                childView.setTextColor(ResourceUtil.getColor2(com.netease.talnolor.R.color.yx_red));
                childView.setBackgroundResource(com.netease.talnolor.R.drawable.shape_bg_redborder_c4px);
            } else {
                childView.setTextColor(ResourceUtil.getColorStateList2(com.netease.talnolor.R.color.selector_common_txt_color_gray_red));
                childView.setBackgroundResource(com.netease.talnolor.R.drawable.selector_bg_viewpager_title_pulldown_item);
            }
        }
    }

    public void setTitlePadding(int gravity, int left, int top, int right, int bottom) {
        titleView.setGravity(gravity);
        titleView.setPadding(left, top, right, bottom);
    }

    public void show(View anchorView, int x, int y) {
        this.anchorView = anchorView;
        if (anchorView != null) {
            // The anchor-relative padding and the dismiss-on-empty-area click are set up only on
            // API 24 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                animating = true;
                updateLayout();
                contentView.setOnTouchListener(null);
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss2();
                    }
                });
            }
        }

        if (anchorView != null) {
            // The title strip takes the anchor's height so it lines up with the anchor, and the
            // tabs start directly below it.
            titleContainer.getLayoutParams().height = anchorView.getMeasuredHeight();
            ((ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams()).topMargin = anchorView.getMeasuredHeight();
        }
        showAsDropDown2(anchorView, x, y);
        // Cancelling a pending slide-out marks its listener as cancelled, so reopening during a
        // dismiss keeps the window from closing when that animation ends.
        cancelAnimator(titleSlideOutAnimator);
        cancelAnimator(maskFadeOutAnimator);
        cancelAnimator(arrowDownAnimator);

        // Removing before posting keeps at most one pending runnable. Posting lets it run after
        // layout, when the tab area's measured height is known.
        contentView.removeCallbacks(layoutRunnable);
        contentView.post(layoutRunnable);

        // Keeps the tabs off-screen and the mask invisible until layoutRunnable starts their
        // animations.
        tabLayout.setTranslationY(-1000);
        maskView.setAlpha(0);
    }

    public Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Centering the pivot makes the arrow spin in place rather than around its corner.
            arrowView.setPivotX(arrowView.getMeasuredWidth() / 2.0f);
            arrowView.setPivotY(arrowView.getMeasuredHeight() / 2.0f);
            // The tabs slide in from one full height above their resting place; for a 300 px tall
            // grid that is -300 to 0.
            titleSlideInAnimator.setFloatValues(-tabLayout.getMeasuredHeight(), 0);
            titleSlideInAnimator.start();
            arrowUpAnimator.start();
            maskFadeInAnimator.start();
        }
    };

    /**
     * Sizes the window to the screen and pads the content so it starts at the anchor's on-screen
     * top. Example: anchor top 200 and status bar 60 without fitsSystemWindows gives a top padding
     * of 140.
     */
    public final void updateLayout() {
        if (anchorView == null) {
            return;
        }
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        int height = screenHeight;
        // Falls back to the display height when screenHeight was never measured.
        if (height <= 0) {
            height = anchorView.getResources().getDisplayMetrics().heightPixels;
        }
        setHeight(height);
        // Start the content at the anchor's top; the status bar is subtracted when the decor view does not fit system windows.
        int paddingTop = rect.top - (fitsSystemWindows ? 0 : ScreenUtils2.getStatusBarHeight());
        contentView.setPadding(contentView.getPaddingLeft(), paddingTop,
                contentView.getPaddingRight(), contentView.getPaddingBottom());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The arrow reports onArrowClick(false) before dismissing, while a mask tap dismisses
        // without a callback.
        if (id == com.netease.talnolor.R.id.fl_slide_drop_down_up_container || id == com.netease.talnolor.R.id.iv_slide_drop_down_up) {
            if (callback != null) {
                callback.onArrowClick(false);
            }
            dismiss2();
        } else if (id == com.netease.talnolor.R.id.v_mask) {
            dismiss2();
        } else if (v instanceof TextView && v.getTag() instanceof Integer) {
            if (viewPager != null) {
                if (callback != null) {
                    callback.onItemClick((Integer) v.getTag());
                }
                viewPager.setCurrentItem((int) v.getTag(), smoothScroll);
                dismiss2();
            }
        }
    }

    public void setCallback(TabEventListener callback) {
        this.callback = callback;
    }

    public void setTitleBackground(Drawable background) {
        titleContainer.setBackground(background);
    }

    public void setTitleTextColor(ColorStateList textColor) {
        titleView.setTextColor(textColor);
    }

    public void setArrowImage(Drawable image) {
        arrowView.setImageDrawable(image);
    }

    /**
     * Returns a DropDownWindow, whose overrides animate dismissal and report show and dismiss to
     * the callback.
     */
    @Override
    public PopupWindow createPopupWindow(View contentView) {
        return new DropDownWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public class DropDownWindow extends PopupWindow {
        public DropDownWindow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        /**
         * Defers the real dismiss until the slide-out animation ends. Open animations are
         * cancelled first so both sets do not run at once.
         */
        @Override
        public void dismiss() {
            cancelAnimator(titleSlideInAnimator);
            cancelAnimator(maskFadeInAnimator);
            cancelAnimator(arrowUpAnimator);
            // A dismiss that arrives while the slide-out is already running is ignored and does
            // not call onDismiss again.
            if (titleSlideOutAnimator.isRunning()) {
                return;
            }
            // A fresh listener is added per dismiss and removes itself at the end, so listeners do
            // not pile up across openings.
            titleSlideOutAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    if (!cancelled) {
                        DropDownWindow.super.dismiss();
                    }
                }
            });
            // Slides the tabs up by their own measured height, the reverse of layoutRunnable.
            titleSlideOutAnimator.setFloatValues(0, -tabLayout.getMeasuredHeight());
            titleSlideOutAnimator.start();
            arrowDownAnimator.start();
            maskFadeOutAnimator.start();
            // onDismiss fires when the closing animation starts, before the window is actually
            // removed.
            if (callback != null) {
                callback.onDismiss();
            }
        }

        /**
         * Notifies onShow only after the base class has shown the window.
         */
        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            if (callback != null) {
                callback.onShow();
            }
        }

        @Override
        public void showAtLocation(View parent, int gravity, int x, int y) {
            super.showAtLocation(parent, gravity, x, y);
            if (callback != null) {
                callback.onShow();
            }
        }
    }
}
