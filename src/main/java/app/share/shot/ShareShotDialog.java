/*
 * Shows a short-lived top banner that offers to share a screenshot. showOn creates the dialog on
 * the UI thread unless the activity is finishing or a banner is already showing, tracked by a
 * static flag shared across instances. show slides the content down from above the window, and
 * three seconds after it arrives a posted runnable slides it back up and dismisses. Tapping the
 * share button calls the callback and dismisses at once, and losing window focus also dismisses
 * immediately. performDismiss is the single exit path: it ignores repeat calls, cancels the
 * pending auto-hide and clears the static flag.
 */
package app.share.shot;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.netease.yanxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.statistics.ClickHookAspect;
import app.statusbar2.StatusBarUtils;
import app.util3.ResourceUtil;

public class ShareShotDialog extends Dialog implements View.OnClickListener {

    /**
     * Top margin that puts the content fully above the window: banner height plus 10dp. For
     * example, a 100px height and 30px for 10dp give 130, so slideIn starts at -130.
     */
    private static final int hiddenOffset;
    /**
     * Resting top margin of 10dp once the banner is shown.
     */
    private static final int shownOffset ;
    static {
        // Builds the static click join point once per class load, before any onClick can use it.
        initClickPoint();
        hiddenOffset = ResourceUtil.getDimensionPixelSize2(R.dimen.share_screen_shot_height)
                + ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        shownOffset = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    }

    /**
     * Share button clicked listener.
     */
    public interface Callback2 {
        void onShareShot();
    }

    private Callback2 callback;
    private View rootView;
    private View contentView;
    /**
     * True while either slide animation runs; onClick ignores clicks during that time.
     */
    private boolean animating = false;
    /**
     * Posted 3000 ms after slide-in ends, and run directly for an immediate dismiss.
     * performDismiss removes it, so a dismissed dialog doesn't slide out later.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            slideOut();
        }
    };
    /**
     * Main-looper handler, so the auto-hide runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ShareShotDialog(Context context) {
        super(context, R.style.share_shot_dialog_theme);
        // The context must be an Activity; showOn, the only caller, passes one.
        final Activity activity = (Activity) context;
        setOwnerActivity(activity);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share_screen_shot, null,
                                                        false);
        setContentView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = rootView.findViewById(R.id.rl_share_screen_shot);
        // Gives the banner the default white, rounded, shadowed background.
        contentView.setBackgroundDrawable(new ShadowDrawable());
        contentView.findViewById(R.id.btn_share_screen_shot).setOnClickListener(this);
        rootView.setOnClickListener(this);

        // From Lollipop on, content lays out under a transparent status bar with status bar light
        // mode turned on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //state bar light mode
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtils.setStatusBarLightMode(getWindow(), true);
        }
    }

    /**
     * Shared by all instances. It is set at the end of show and cleared in performDismiss even if
     * the framework dismiss throws.
     */
    private static boolean sShowing = false;

    public static boolean isShotShowing() {
        return sShowing;
    }

    public static void showOn(final Activity activity, final Callback2 callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted run, since the activity may start finishing between
                // the call and the run.
                if (activity.isFinishing()) {
                    return;
                }

                if (isShotShowing()) {
                    return;
                }

                ShareShotDialog dialog = new ShareShotDialog(activity);
                dialog.callback = callback;
                dialog.show();
            }
        });
    }

    @Override
    public void dismiss() {
        // Outside dismiss calls skip the slide-out but still go through performDismiss, so the
        // static flag and the pending auto-hide are cleared.
        performDismiss(false);
    }

    private void slideIn() {
        // Animates the content's top margin from -hiddenOffset to shownOffset over 500 ms, moving
        // it from above the window to 10dp below the top.
        ValueAnimator animator = ValueAnimator.ofInt(-hiddenOffset, shownOffset);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setTopMargin(contentView, value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;

                if (getHandler() != null) {
                    // The three-second auto-hide starts only after the banner has fully arrived.
                    getHandler().postDelayed(hideRunnable, 3000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.start();
    }

    private void slideOut() {
        // Reverse of slideIn, with the same duration and interpolator.
        ValueAnimator animator = ValueAnimator.ofInt(shownOffset, -hiddenOffset);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setTopMargin(contentView, value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                rootView.setVisibility(View.INVISIBLE);
                // Ends with a non-animated dismiss; if the dialog was already dismissed meanwhile,
                // performDismiss just returns.
                performDismiss(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.start();
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * @param immediate true to start the slide-out animation now, false to dismiss without animation
     */
    private void performDismiss(boolean immediate) {
        //in case of duplicate call
        if (!isShowing()) {
            return;
        }

        //reset
        rootView.clearAnimation();

        //remove delay hiding
        if (getHandler() != null) {
            getHandler().removeCallbacks(hideRunnable);
        }

        // immediate starts slideOut, which calls performDismiss(false) when it ends. That second
        // call finds the dialog still showing, so the real dismiss happens then.
        if (immediate) {
            hideRunnable.run();
        } else {
            try {
                super.dismiss();
            } catch (Exception e) {
                //ignore
            } finally {
                // Reset in finally so that a throwing framework dismiss cannot leave showOn
                // blocked for good.
                sShowing = false;
            }
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    /**
     * Describes onClick's execution as a static join point once, so each click only needs a join
     * point built from it.
     */
    private static void initClickPoint() {
        Factory admiralJoinPointFactory = new Factory(
                "ShareShotDialog.java", ShareShotDialog.class);
        joinPointStaticPart = admiralJoinPointFactory.makeSJP("method-execution",
                                                        admiralJoinPointFactory
                                                                .makeMethodSig("1", "onClick", "com.netease.yanxuan.common.talnolor.view.shareshot.ShareShotDialog", "android.view.View", "v", "", "void"), 120);
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to ClickHookAspect before the animating check, so clicks during
        // an animation are reported even though they do nothing.
        JoinPoint joinPoint = Factory.makeJP(ShareShotDialog.joinPointStaticPart, this, this, v);
        ClickHookAspect.getInstance().onViewClick(joinPoint);
        if (animating) {
            return;
        }

        switch (v.getId()) {
            // A click on fl_share_screen_shot slides the banner out, the share button confirms,
            // and any other id is ignored.
            case R.id.fl_share_screen_shot:
                performDismiss(true);
                break;
            case R.id.btn_share_screen_shot:
                confirmShare();
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus dismisses without the slide-out.
        if (!hasFocus) {
            //dismiss
            dismiss();
        }
    }

    private void confirmShare() {
        // The callback runs first, then the banner is removed without animation; with no callback
        // it just dismisses.
        if (callback != null) {
            callback.onShareShot();
        }

        //直接隐藏
        performDismiss(false);
    }

    private void setTopMargin(View view, int topMargin) {
        // Requires the content view's layout params to be MarginLayoutParams, or this throws
        // ClassCastException. Setting the params again requests a layout with the new margin.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = topMargin;
        view.setLayoutParams(lp);
    }

    @Override
    public void show() {
        super.show();
        slideIn();
        // Set last, so isShotShowing stays false if super.show throws.
        sShowing = true;
    }
}
