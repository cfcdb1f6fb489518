/*
 * Shows a rebate share pop over an activity's decor view next to an anchor: an icon, loaded from a
 * URL and animated if it can be, plus an optional caption. Callers can move the pop after it
 * appears. One helper per activity lives in a static map until removeInstance drops it. show posts
 * a task that builds the view through inflatePopView, which loads the icon and calls showWithText.
 * showWithText uses a daily counter in GlobalInfo to decide whether the caption appears and fades
 * after four seconds, and it builds the fade-in that show then starts.
 */
package app.goods.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.config.ShareVO;

import app.util3.ResourceUtil;
import core.image.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class RebateSharePopHelper {

    /**
     * Keyed by activity and holding the helper, which keeps a strong reference to that activity,
     * so each entry stays until removeInstance runs for it.
     */
    public static LinkedHashMap<Activity, RebateSharePopHelper> instances = new LinkedHashMap<>();

    public RebateSharePopHelper(Activity activity) {
        this.activity = activity;
    }

    public Activity activity;
    public WeakReference<ViewGroup> containerRef;
    public View popView;
    /**
     * startX and startY hold the position set in show and serve as the base for later translation
     * updates.
     */
    public float startX;
    public float startY;
    public ObjectAnimator showAnimator;
    public ObjectAnimator textAnimator;
    /**
     * Posted 4000 ms after the caption is shown. It starts the caption fade-out if one was built.
     */
    public Runnable textAnimRunnable = new Runnable() {

        @Override
        public void run() {
            if (textAnimator != null) {
                textAnimator.start();
            }
        }
    };


    /**
     * Returns this activity's helper and creates it under the class lock on the first request.
     */
    public static RebateSharePopHelper getInstance(Activity activity) {
        if (instances.get(activity) == null) {
            synchronized (RebateSharePopHelper.class) {
                if (instances.get(activity) == null) {
                    instances.put(activity, new RebateSharePopHelper(activity));
                }
            }
        }
        return instances.get(activity);
    }

    /**
     * Each true result counts as a show and stamps the current time, so call this once per pop.
     * Days are compared by year and day of year. For example, a count of 3 from another day restarts at 0
     * and 1 is stored. A count of 3 on the same day returns false and writes nothing.
     */
    public final boolean shouldShowToday() {
        final Calendar originCalendar = Calendar.getInstance();
        originCalendar.setTimeInMillis(GlobalInfo.getRebateShareShowLastTimeMillis());
        // year × 1000 + day of year gives one distinct number per calendar day in the device's
        // time zone, because day of year stays below 1000. Day 45 of year Y becomes Y×1000+45.
        int showLastDay = originCalendar.get(Calendar.YEAR) * 1000 + originCalendar.get(Calendar.DAY_OF_YEAR);
        final Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(System.currentTimeMillis());
        int showCurDay = todayCalendar.get(Calendar.YEAR) * 1000 + todayCalendar.get(Calendar.DAY_OF_YEAR);

        int showTimes = GlobalInfo.getRebateShareShowTime();
        // the daily count starts over on a new day
        if (showCurDay != showLastDay) {
            showTimes = 0;
        }
        if (showCurDay == showLastDay && showTimes >= 3) {
            return false;
        }

        GlobalInfo.setRebateShareShowTime(showTimes + 1);
        GlobalInfo.setRebateShareShowLastTimeMillis(System.currentTimeMillis());

        return true;
    }

    public void removeInstance() {
        instances.remove(activity);
    }

    public final View inflatePopView(Activity activity, String imgUrl, String text) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_rebate_share_pop, null, false);
        WeakReference<View> popViewRef = new WeakReference<>(view);
        view.setAlpha(0f);
        view.setFitsSystemWindows(true);
        SimpleDraweeView draweeView = view.findViewById(R.id.rebate_share_icon);
        int iconSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_21dp);
        // Once the final image is set, the listener starts the image's animation if it has one.
        ImageLoader.loadTransparent(draweeView, imgUrl, iconSize, iconSize, new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    animatable.start();
                }
            }
        });
        // show sets containerRef before posting this work, so the container is already known here
        // and the caption fade can be scheduled.
        showWithText(text, view);
        return view;
    }

    public final ViewGroup getContainer() {
        return containerRef == null ? null : containerRef.get();
    }

    public View getPopView() {
        return popView;
    }

    /**
     * Moves the pop left of startX by the given amount, while updateTranslationY moves it down
     * from startY. For example, startX 500 and an amount of 120 give 380.
     */
    public void updateTranslationX(float translationX) {
        if (popView != null) {
            popView.setTranslationX(startX - translationX);
        }
    }

    public void updateTranslationY(float translationY) {
        if (popView != null) {
            popView.setTranslationY(startY + translationY);
        }
    }

    public final void showWithText(String text, View view) {
        // Every call uses up one of the day's shows, so the caption appears on at most three pops
        // per calendar day. Later pops show only the icon.
        if (shouldShowToday()) {
            view.findViewById(R.id.pop_text_container).setVisibility(View.VISIBLE);
            TextView textView = view.findViewById(R.id.pop_text);
            textAnimator = ObjectAnimator.ofFloat(view.findViewById(R.id.pop_text_container), View.ALPHA, 1f, 0f);
            textAnimator.setDuration(300);
            textAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // INVISIBLE keeps the caption's space, so the pop keeps its layout size after
                    // the fade-out.
                    view.findViewById(R.id.pop_text_container).setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    view.findViewById(R.id.pop_text_container).setVisibility(View.INVISIBLE);
                }
            });
            textView.setText(text);
            if (getContainer() != null && getContainer().getHandler() != null) {
                getContainer().getHandler().postDelayed(textAnimRunnable, 4000);
            }
        } else {
            view.findViewById(R.id.pop_text_container).setVisibility(View.INVISIBLE);
        }
        // Built even when the caption stays hidden, because show starts it after inflating the
        // view in every case.
        showAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        showAnimator.setDuration(300);
    }

    public void show(View anchView, ShareVO shareVO) {
        if (activity == null || anchView == null || shareVO == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        containerRef = new WeakReference<>(decorView);
        decorView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                anchView.getLocationInWindow(location);
                View view = inflatePopView(activity, shareVO.shareIconUrl, shareVO.shareText);
                popView = view;
                if (view == null) return;
                decorView.addView(view, new ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize(R.dimen.share_pop_rebate_container_width), ResourceUtil.getDimensionPixelSize(R.dimen.size_63dp)));

                // The subtracted width is the pop's own layout width, so the pop's right edge
                // lands 4dp right of the anchor's right edge, and its top sits at the anchor's
                // vertical middle. With the anchor at 900, anchor width 60, pop width 300 and 4dp
                // = 12, x = 672 and the right edge is at 972.
                startX = location[0] - ResourceUtil.getDimensionPixelSize(R.dimen.share_pop_rebate_container_width) + anchView.getMeasuredWidth() + ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                startY = location[1] + anchView.getMeasuredHeight() / 2;
                view.setTranslationX(startX);
                view.setTranslationY(startY);
                showAnimator.start();
            }
        });
    }
}
