/*
 * Shows a small pop beside an anchor view on the activity's decor view. It fades in, stays two
 * seconds, then fades out, and appears at most once per configured number of days. show checks and
 * stamps the day in GlobalInfo, then in a posted task inflates the pop, positions it and starts
 * the fade-in. The fade-in's end posts dismissRunnable, which starts the fade-out, and the
 * fade-out's end or cancel calls removePopView. One shared helper holds the container and the pop
 * only through weak references, and removePopView clears both.
 */
package app.goods.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import app.util3.ResourceUtil;

import java.lang.ref.WeakReference;

public class GoodsSharePopHelper {

    public static GoodsSharePopHelper instance;
    public GoodsSharePopHelper() {
    }

    /**
     * Creates the shared helper under the class lock on the first call. Later calls return the
     * same object.
     */
    public static GoodsSharePopHelper getInstance() {
        if (instance == null) {
            synchronized (GoodsSharePopHelper.class) {
                if (instance == null) {
                    instance = new GoodsSharePopHelper();
                }
            }
        }
        return instance;
    }

    public WeakReference<ViewGroup> containerRef;
    public WeakReference<View> popViewRef;
    public ObjectAnimator showAnimator, hideAnimator;
    /**
     * Posted on the container's handler when the fade-in ends. removePopView removes it, so a
     * pending dismiss cannot start after the pop is gone.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            hideAnimator.start();
        }
    };

    public final View inflatePopView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods_share_pop, null, false);
        popViewRef = new WeakReference<>(view);
        view.setAlpha(0f);
        view.setFitsSystemWindows(true);

        // Both animators are rebuilt for every new pop and replace the fields left by any earlier
        // pop.
        hideAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        hideAnimator.setDuration(300);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removePopView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removePopView();
            }
        });

        showAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getContainer() != null && getContainer().getHandler() != null) {
                    getContainer().getHandler().postDelayed(dismissRunnable, 2000);
                }
            }
        });
        showAnimator.setDuration(300);

        return view;
    }

    /**
     * A running fade-out is cancelled, and its cancel listener removes the pop. Otherwise any
     * running fade-in is stopped and the pop is removed directly.
     */
    public void hide() {
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
        } else {
            if (showAnimator != null && showAnimator.isRunning()) {
                showAnimator.cancel();
            }
            removePopView();
        }
    }

    public void show(Activity activity, View anchView) {
        if (anchView == null || activity == null) return;
        if (!shouldShowToday()) return;
        // The stamp is written before the posted task runs, so this show counts toward the
        // frequency even if the pop is never added.
        GlobalInfo.setLastGoodsTopicStamp(System.currentTimeMillis());
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        containerRef = new WeakReference<>(decorView);
        // The work is posted so it runs on a later pass of the main loop, when the anchor's window
        // location and measured size are read.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                anchView.getLocationInWindow(location);
                View view = inflatePopView(activity);
                if (view == null) return;
                decorView.addView(view, new ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize(R.dimen.share_pop_width), ResourceUtil.getDimensionPixelSize(R.dimen.share_pop_height)));

                if (getPopView() != null) {
                    // The pop sits 3dp below the anchor's bottom, and its x is anchor left − 89dp
                    // + anchor width − 4dp. For example, at a scale of 3 with the anchor at 900px
                    // and 60px wide, x = 900 − 267 + 60 − 12 = 681px.
                    getPopView().setTranslationY(location[1] + anchView.getMeasuredHeight() + ResourceUtil.getDimensionPixelSize(R.dimen.size_3dp));
                    getPopView().setTranslationX(location[0] - ResourceUtil.getDimensionPixelSize(R.dimen.size_89dp) + anchView.getMeasuredWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp));
                }
                showAnimator.start();
            }
        });
    }

    public final ViewGroup getContainer() {
        return containerRef == null ? null : containerRef.get();
    }

    public final View getPopView() {
        return popViewRef == null ? null : popViewRef.get();
    }

    public final void removePopView() {
        if (getContainer() != null) {
            if (getContainer().getHandler() != null) {
                getContainer().getHandler().removeCallbacks(dismissRunnable);
            }
            if (getPopView() != null) {
                if (getPopView().getParent() != null) {
                    getContainer().removeView(getPopView());
                }
            }
        }

        popViewRef = null;
        containerRef = null;
    }

    public final boolean shouldShowToday() {
        // Both values are whole days since the epoch, found by integer division of milliseconds.
        // With the last stamp on day 100, today on day 102 and a frequency of 2, the gap is 2 ≥ 2,
        // so the pop shows. On day 101 it does not.
        int currentDaySinceEpoch = (int) (GlobalInfo.getLastGoodsTopicStamp() / (24 * 60 * 60 * 1000));
        int daySinceEpoch = (int) (System.currentTimeMillis() / (24 * 60 * 60 * 1000));
        return daySinceEpoch - currentDaySinceEpoch >= GlobalInfo.getGoodsTopicPopFrequency();
    }
}
