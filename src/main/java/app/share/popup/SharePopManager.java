/*
 * Shows one floating bubble under an anchor view in an activity's decor view, no more often than a
 * stored frequency in days. show records the time, then on a posted runnable inflates the bubble
 * and places it just below the anchor, near its right edge. hideAnimator then fades the bubble in;
 * when it ends, dismissRunnable is posted for 2000 ms and starts showAnimator, which fades it out.
 * The end or cancel of that fade-out removes the view through cleanup. Views are held only through
 * weak references, so this shared singleton does not itself keep them reachable.
 */
package app.share.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.ResourceUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import java.lang.ref.WeakReference;

/**
 * 分享按钮的气泡插入的地方
 */
public class SharePopManager {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    public static SharePopManager instance;

    public ObjectAnimator hideAnimator;
    public ObjectAnimator showAnimator;
    public WeakReference<View> popViewRef;
    public WeakReference<ViewGroup> parentRef;
    /**
     * Posted after the fade-in ends; it starts showAnimator, which here fades the bubble out.
     * cleanup removes it so no fade runs for a bubble that is already gone.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            showAnimator.start();
        }
    };
    /**
     * 86,400,000 ms, used to turn epoch milliseconds into whole day numbers.
     */
    public final long dayMillis = 1000 * 60 * 60 * 24L;

    public SharePopManager() {
    }

    public static SharePopManager getInstance() {
        if (instance == null) {
            synchronized (SharePopManager.class) {
                if (instance == null) {
                    instance = new SharePopManager();
                }
            }
        }
        return instance;
    }

    /**
     * Cancelling a running showAnimator triggers its own cleanup listener. Otherwise any running
     * fade-in is cancelled, and cleanup then runs directly and drops the pending dismissRunnable.
     */
    public void dismissOrCancel() {
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        } else {
            if (hideAnimator != null && hideAnimator.isRunning()) {
                hideAnimator.cancel();
            }
            cleanup();
        }
    }

    public final ViewGroup getParentView() {
        return parentRef == null ? null : parentRef.get();
    }

    public final View getPopView() {
        return popViewRef == null ? null : popViewRef.get();
    }

    /**
     * Every step is null-checked, so repeated calls are harmless. Clearing both references makes
     * the getters return null afterwards.
     */
    public final void cleanup() {
        if (getParentView() != null) {
            if (getParentView().getHandler() != null) {
                getParentView().getHandler().removeCallbacks(dismissRunnable);
            }
            if (getPopView() != null && getPopView().getParent() != null) {
                getParentView().removeView(getPopView());
            }
        }
        popViewRef = null;
        parentRef = null;
    }

    /**
     * Days are counted from the epoch by integer division. For example, a stamp on day 19000 and
     * now on day 19001 give passDays 1, so a frequency of 1 allows showing; a second call on the
     * same day gives 0 and is refused. A frequency of 0 always allows showing.
     */
    public final boolean shouldShow() {
        int lastShowDays = (int) (GlobalInfo.getLastGoodsTopicStamp() / dayMillis);
        int nowDays = (int) (System.currentTimeMillis() / dayMillis);
        int passDays = nowDays - lastShowDays;
        long freq = GlobalInfo.getGoodsTopicPopFrequency();
        return passDays >= freq;
    }

    /**
     * Alpha starts at 0 so the bubble is invisible until the fade-in. Both animators are rebuilt
     * for each new view and replace the previous ones.
     */
    public final View createPopView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_goods_share_pop, null, false);
        popViewRef = new WeakReference<>(v);
        v.setAlpha(0);
        // Fades 1 to 0 over 300 ms; its end or cancel removes the bubble.
        showAnimator = ObjectAnimator.ofFloat(v, View.ALPHA, 1.0f, 0.0f);
        showAnimator.setDuration(300);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cleanup();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cleanup();
            }
        });
        // Fades 0 to 1. When it ends, the fade-out is scheduled 2000 ms later through the parent's
        // handler; with no parent or handler, nothing is scheduled.
        hideAnimator = ObjectAnimator.ofFloat(v, View.ALPHA, 0.0f, 1.0f);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParentView() != null && getParentView().getHandler() != null) {
                    getParentView().getHandler().postDelayed(dismissRunnable, 2000);
                }
            }
        });
        hideAnimator.setDuration(300);
        return v;
    }

    /**
     * Returns silently for a null argument or when too few days have passed. The stamp is saved
     * before the posted runnable runs, so the interval counts from this call.
     */
    public void show(final Activity activity, final View anchor) {
        if (anchor == null || activity == null || !shouldShow()) {
            return;
        }
        GlobalInfo.setLastGoodsTopicStamp(System.currentTimeMillis());
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        parentRef = new WeakReference<>(decorView);
        // The anchor's window position and measured size are read inside the runnable, later than
        // this call.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                int[] loc = new int[2];
                anchor.getLocationInWindow(loc);
                View popView = createPopView(activity);
                if (popView == null) {
                    return;
                }
                decorView.addView(popView, new ViewGroup.LayoutParams(
                        ResourceUtil.getDimensionPixelSize2(R.dimen.share_pop_width),
                        ResourceUtil.getDimensionPixelSize2(R.dimen.share_pop_height)));
                if (getPopView() != null) {
                    // y equals the anchor's top plus its height plus 3dp, which puts the bubble
                    // just below the anchor. x equals the anchor's left plus its width minus 89dp
                    // minus 4dp, so the bubble's left edge sits 93dp left of the anchor's right
                    // edge.
                    getPopView().setTranslationY(loc[1] + anchor.getMeasuredHeight() + ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_3dp));
                    getPopView().setTranslationX(loc[0] - ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_89dp) + anchor.getMeasuredWidth() -
                            ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_4dp));
                }
                hideAnimator.start();
            }
        });
    }
}
