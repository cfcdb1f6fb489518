/*
 * Shows a full-width drop-down panel that lists a ViewPager's page titles as tappable tabs, with a
 * title bar, a rotating arrow and a dimming mask. bindViewPager builds one tab per adapter page.
 * show places the panel under an anchor and posts the enter animation. A tap on a tab reports the
 * index to the TabMenuCallback, switches the pager and dismisses. Dismissal goes through
 * DropDownPopup, which plays the exit animators first and closes the real window only when the tab
 * slide-out ends without being cancelled; with an Activity context, a decor layout listener keeps
 * windowHeight current from show until that close.
 */
package app.ui.tabs;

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

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.AverageFlowLayout;

import ui.popup.CenterViewPopup;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

/*
---- 该类的用途：实现viewpager下拉弹窗切换
*/
public class PullDownPopWindow extends CenterViewPopup implements View.OnClickListener {
    /**
     * Duration in milliseconds shared by all six animators, entry and exit alike.
     */
    private static final long ENTER_ANIM_DURATION = 200L;

    private TextView titleView;
    private ImageView arrowView;
    private AverageFlowLayout tabContainer;
    private FrameLayout titleContainer;
    private View maskView;

    /**
     * Built once in initViews and reused on every show and dismiss; show cancels the exit set and
     * DropDownPopup.dismiss cancels the entry set, so reopening or closing midway first stops the
     * other direction.
     */
    private ObjectAnimator arrowUpAnim;
    private ObjectAnimator arrowDownAnim;
    private ObjectAnimator tabSlideInAnim;
    private ObjectAnimator tabSlideOutAnim;
    private ObjectAnimator maskFadeInAnim;
    private ObjectAnimator maskFadeOutAnim;

    private View rootView;
    private ViewPager viewPager;
    private TabMenuCallback listener;
    private View anchorView;

    /**
     * Decor view height from the latest layout pass; while it is 0, updateAnchorPadding falls back
     * to the display height.
     */
    private int windowHeight;
    /**
     * Set by show only on API 24+ with an anchor and never cleared afterwards; it lets the decor
     * listener re-run updateAnchorPadding while the window is showing.
     */
    private boolean fullHeightMode = false;
    private boolean smoothScroll;
    /**
     * Read once in the constructor; when false, updateAnchorPadding subtracts the status bar
     * height from the anchor's top.
     */
    private boolean decorFitsWindows;
    /**
     * Both stay null without an Activity context, and each use of decorView outside the
     * constructor is guarded by a null check on decorLayoutListener.
     */
    private View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener decorLayoutListener;

    /**
     * Fills the window from the top. With an Activity context it records whether the decor fits
     * system windows and tracks the decor height on layout passes while shown, so full-height mode can
     * resize a visible popup.
     */
    public PullDownPopWindow(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.TOP);
        initViews(context);
        if (context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView();
            decorFitsWindows = decorView.getFitsSystemWindows();
            decorLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    windowHeight = decorView.getMeasuredHeight();
                    if (isShowing() && fullHeightMode) {
                        updateAnchorPadding();
                    }
                }
            };
            // Before the first layout this can be 0, which updateAnchorPadding treats as unknown.
            windowHeight = decorView.getMeasuredHeight();
        }
    }

    private void initViews(Context context) {
        setMaskColor(ResourceUtil.getColor(R.color.transparent));
        // Inflated with a null parent, so the FrameLayout params given to addContentView decide
        // its size.
        rootView = LayoutInflater.from(context).inflate(R.layout.popupwindow_slide_drop_down, null);
        addContentView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        titleContainer = (FrameLayout) rootView.findViewById(R.id.v_slide_drop_down_title_container);
        titleView = (TextView) rootView.findViewById(R.id.tv_slide_drop_down_title);
        this.setAnimationStyle(0);
        arrowView = (ImageView) rootView.findViewById(R.id.iv_slide_drop_down_up);
        maskView = rootView.findViewById(R.id.v_mask);
        rootView.findViewById(R.id.fl_slide_drop_down_up_container).setOnClickListener(this);
        maskView.setOnClickListener(this);
        tabContainer = (AverageFlowLayout) rootView.findViewById(R.id.fl_title_container);
        // A clickable container consumes taps that land between tabs, so they do not reach the
        // root, whose full-height click listener would dismiss.
        tabContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallow taps on the tab area
            }
        });
        // The arrow turns 180 to 0 on entry and 0 to 180 on exit; the tab slide ranges are reset
        // from the tab area's measured height each time they start, in enterAnimRunnable and
        // DropDownPopup.dismiss.
        arrowUpAnim = ObjectAnimator.ofFloat(arrowView, View.ROTATION, 180, 0);
        arrowDownAnim = ObjectAnimator.ofFloat(arrowView, View.ROTATION, 0, 180);
        tabSlideInAnim = ObjectAnimator.ofFloat(tabContainer, View.TRANSLATION_Y, 0, 1);
        tabSlideOutAnim = ObjectAnimator.ofFloat(tabContainer, View.TRANSLATION_Y, 1, 0);
        maskFadeInAnim = ObjectAnimator.ofFloat(maskView, View.ALPHA, 0, 1);
        maskFadeOutAnim = ObjectAnimator.ofFloat(maskView, View.ALPHA, 1, 0);

        arrowDownAnim.setDuration(ENTER_ANIM_DURATION);
        arrowUpAnim.setDuration(ENTER_ANIM_DURATION);
        tabSlideInAnim.setDuration(ENTER_ANIM_DURATION);
        tabSlideOutAnim.setDuration(ENTER_ANIM_DURATION);

        arrowDownAnim.setDuration(ENTER_ANIM_DURATION);
        arrowUpAnim.setDuration(ENTER_ANIM_DURATION);
        maskFadeInAnim.setDuration(ENTER_ANIM_DURATION);
        maskFadeOutAnim.setDuration(ENTER_ANIM_DURATION);
    }

    /**
     * Rebuilds the tabs from the pager's adapter, one TextView per page, so onClick can map a tap
     * back to a page. A null pager changes nothing; a pager without an adapter is stored, but the
     * title and old tabs stay. Nothing here observes the adapter, so call again after its pages
     * change. No tab is highlighted until selectTab runs.
     */
    public void bindViewPager(ViewPager viewPager, boolean smoothScroll, String title) {
        if (viewPager == null) {
            return;
        }
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        this.smoothScroll = smoothScroll;
        titleView.setText(title);
        tabContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); ++i) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_s));
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setLines(1);
            // The Integer tag is the page index that onClick reads back.
            view.setTag(i);
            view.setText(adapter.getPageTitle(i));
            view.setOnClickListener(this);
            // -1 is MATCH_PARENT; the height is fixed at the 28dp dimension.
            tabContainer.addView(view, new ViewGroup.LayoutParams(-1, ResourceUtil.getDimensionPixelSize(R.dimen.size_28dp)));
        }
    }

    public void setArrowMargins(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        arrowView.setLayoutParams(layoutParams);
    }

    public void setListener(TabMenuCallback listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab at index red with a red border and gives the rest the selector look; an index
     * outside 0..count-1 leaves every tab unmarked. Each child must be a TextView, as
     * bindViewPager creates.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabContainer.getChildCount(); ++i) {
            TextView view = (TextView) tabContainer.getChildAt(i);
            if (i == index) {
                view.setTextColor(ResourceUtil.getColor(R.color.yx_red));
                view.setBackgroundResource(R.drawable.shape_bg_redborder_c4px);
            } else {
                view.setTextColor(ResourceUtil.getColorStateList2(R.color.selector_common_txt_color_gray_red));
                view.setBackgroundResource(R.drawable.selector_bg_viewpager_title_pulldown_item);
            }
        }
    }

    public void setTitleBackground(Drawable drawable) {
        // setBackground exists from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            titleContainer.setBackground(drawable);
        } else {
            titleContainer.setBackgroundDrawable(drawable);
        }
    }

    public void setTitleGravityPadding(int gravity, int left, int top, int right, int bottom) {
        titleView.setGravity(gravity);
        titleView.setPadding(left, top, right, bottom);
    }

    public void setTitleTextColor(ColorStateList colorStateList) {
        titleView.setTextColor(colorStateList);
    }

    public void setArrowImage(Drawable drawable) {
        arrowView.setImageDrawable(drawable);
    }

    /**
     * Opens the panel below anchorView, offset by xoff and yoff. The decor listener is removed
     * before it is added, so repeated shows never register it twice.
     */
    public void show(View anchorView, int xoff, int yoff) {
        this.anchorView = anchorView;
        if (decorLayoutListener != null) {
            ViewTreeObserver observer = decorView.getViewTreeObserver();
            observer.removeGlobalOnLayoutListener(decorLayoutListener);
            observer.addOnGlobalLayoutListener(decorLayoutListener);
            windowHeight = decorView.getMeasuredHeight();
        }
        // On API 24+ with an anchor, the window is resized to the decor height and the root is
        // padded down to the anchor, so the panel lines up with the anchor while covering the
        // screen.
        if (anchorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.fullHeightMode = true;
            updateAnchorPadding();
            // full-height mode: a tap anywhere on the root dismisses the popup
            rootView.setOnTouchListener(null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // The title bar takes the anchor's measured height and the tabs start just below it; with
        // a null anchor both keep their previous values.
        if (anchorView != null) {
            titleContainer.getLayoutParams().height = anchorView.getMeasuredHeight();
            ((ViewGroup.MarginLayoutParams) tabContainer.getLayoutParams()).topMargin = anchorView.getMeasuredHeight();
        }
        showAsDropDown(anchorView, xoff, yoff);
        // Cancelling tabSlideOutAnim trips the cancelled flag set in DropDownPopup.dismiss, so a
        // close still in progress does not remove the window being reopened.
        cancelIfRunning(tabSlideOutAnim);
        cancelIfRunning(maskFadeOutAnim);
        cancelIfRunning(arrowDownAnim);
        // Posted so it runs after the next layout, when the tab area's measured height is known;
        // the removal first stops a second start on rapid reshows.
        rootView.removeCallbacks(enterAnimRunnable);
        rootView.post(enterAnimRunnable);
        // Keeps the tabs shifted up and the mask transparent until the posted runnable starts the
        // entry.
        tabContainer.setTranslationY(-1000);
        maskView.setAlpha(0);
    }

    /**
     * Sizes the window to the decor height, or to the display height while that is 0, then pads
     * the root's top so content begins at the anchor's top edge. The anchor's on-screen top
     * includes the status bar, which is subtracted when the decor does not fit system windows. For
     * example, top 300 with a 72 px bar gives padding 228; with fitting decor it stays 300.
     */
    private void updateAnchorPadding() {
        if (anchorView == null) {
            return;
        }
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        setHeight(windowHeight > 0 ? windowHeight : anchorView.getResources().getDisplayMetrics().heightPixels);
        int statusBarPadding = !decorFitsWindows ? ScreenUtil.getStatusBarHeight() : 0;
        rootView.setPadding(rootView.getPaddingLeft(), rect.top - statusBarPadding, rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    /**
     * Supplies DropDownPopup as the window, whose dismiss and show overrides add the exit
     * animation and the onShow callback.
     */
    @Override
    public PopupWindow createPopupWindow(View view) {
        return new DropDownPopup(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Arrow taps send onArrowClick(false) before dismissing; mask taps only dismiss. Any other
     * view must be a TextView tagged with an Integer, with a pager bound. The listener hears the
     * index before the pager moves, using smoothScroll from bindViewPager.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_slide_drop_down_up_container:
            case R.id.iv_slide_drop_down_up:
                if (listener != null) {
                    listener.onArrowClick(false);
                }
                dismiss();
                return;
            case R.id.v_mask:
                dismiss();
                return;
            default:
                if (v instanceof TextView && v.getTag() instanceof Integer && viewPager != null) {
                    if (listener != null) {
                        listener.onItemClick((Integer) v.getTag());
                    }
                    viewPager.setCurrentItem((Integer) v.getTag(), smoothScroll);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Called only when the exit animation ends uncancelled, so the decor listener stays active for
     * the whole time the window is on screen.
     */
    private void releaseDecorListener() {
        if (decorLayoutListener != null) {
            decorView.getViewTreeObserver().removeGlobalOnLayoutListener(decorLayoutListener);
        }
    }

    private void cancelIfRunning(ObjectAnimator obj) {
        if (obj.isRunning()) {
            obj.cancel();
        }
    }

    /**
     * Centres the arrow pivot so it turns in place. It then slides the tabs down from one tab-area
     * height above to 0, turns the arrow to 0 degrees and fades the mask in; a 400 px tab area
     * moves translationY from -400 to 0 over 200 ms.
     */
    Runnable enterAnimRunnable = new Runnable() {
        @Override
        public void run() {
            arrowView.setPivotX(arrowView.getMeasuredWidth() / 2.f);
            arrowView.setPivotY(arrowView.getMeasuredHeight() / 2.f);
            tabSlideInAnim.setFloatValues(-tabContainer.getMeasuredHeight(), 0);
            tabSlideInAnim.start();
            arrowUpAnim.start();
            maskFadeInAnim.start();
        }
    };

    /**
     * The PopupWindow's own dismiss runs only when the tab slide-out ends without being cancelled.
     */
    class DropDownPopup extends PopupWindow {
        public DropDownPopup(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        /**
         * Stops any entry animation, then ignores the call if an exit is already running, so
         * repeated requests do not restart it. onDismiss is sent as the exit starts, before the
         * window actually closes.
         */
        @Override
        public void dismiss() {
            cancelIfRunning(tabSlideInAnim);
            cancelIfRunning(maskFadeInAnim);
            cancelIfRunning(arrowUpAnim);
            if (tabSlideOutAnim.isRunning()) {
                return;
            }
            // Listeners are replaced on each call so only the latest exit can close the window.
            // Animator.cancel reports onAnimationCancel before onAnimationEnd, so the flag lets a
            // reopen in show abort the close.
            tabSlideOutAnim.removeAllListeners();
            tabSlideOutAnim.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        DropDownPopup.super.dismiss();
                        releaseDecorListener();
                    }
                }
            });
            // Slides up by the tab area's height, the reverse of the entry.
            tabSlideOutAnim.setFloatValues(0, -tabContainer.getMeasuredHeight());
            tabSlideOutAnim.start();
            arrowDownAnim.start();
            maskFadeOutAnim.start();
            if (listener != null) {
                listener.onDismiss();
            }
        }

        /**
         * onShow fires after the window is attached, for both ways of showing.
         */
        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void showAtLocation(View parent, int gravity, int x, int y) {
            super.showAtLocation(parent, gravity, x, y);
            if (listener != null) {
                listener.onShow();
            }
        }

    }

}
