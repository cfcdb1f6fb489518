/*
 * Shows a floating panel at the bottom of a container with an image, a text and an optional
 * button, fed by a BottomSyreNexRequest. loadData starts the query, and the success callback in
 * the subclass calls show. show fills the lazily inflated panel, plays an entrance animation and
 * posts this Runnable on a main-thread Handler, so run() fades the panel out after the model's
 * display time. hide, the quit view and that timer share one pending callback and one fade
 * animation. The request and lastErrorTime fields gate loadData, so it does nothing while a query
 * is pending or within 3 seconds of the last recorded response.
 */
package syrenex;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;

import app.http.request.ResponseCallback;
import router.SchemeRouter;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import ui.image.ImageLoadHelper;
import e.i.r.q.discovery.RecognitionTracker;
import app.home.floater.OrderListTracker;
import app.request.home.BottomSyreNexRequest;

/**
 * 底部浮层动画
 */
public abstract class BaseSyreNex implements Runnable, ResponseCallback, View.OnClickListener {

    /**
     * Selects the variant: 0 reports through OrderListTracker and queries with request type 0; 1
     * reports through RecognitionTracker and queries with type 1 after a one-second delay.
     */
    public int type;

    public FrameLayout container;

    public View panelView;

    /**
     * Bound to the main looper, so the auto-hide in run() executes on the UI thread.
     */
    public Handler handler;

    public Animation fadeAnimation;

    public AnimatorSet animatorSet;

    public Fragment fragment;

    /**
     * Resolved once from dimension resources when the class is initialised, and shared by every
     * instance.
     */
    public static final int imageSize = ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_img_size);

    public static final float cornerRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp);

    /**
     * Non-null while a query is outstanding; loadData refuses to start another until a response
     * callback clears it.
     */
    public Request request;

    /**
     * Stamped on error here and on success by the subclass; loadData measures its cooldown from
     * this value.
     */
    public long lastErrorTime = 0;

    public BaseSyreNex(Fragment fragment, FrameLayout frameLayout, int type) {

        this.fragment = fragment;

        this.container = frameLayout;

        this.type = type;

        handler = new Handler(Looper.getMainLooper());
    }

    public void show(@NonNull BottomSyreNexModel syreNex) {
        // Only models with a non-empty description and type 0 are displayed; anything else is
        // dropped without effect.
        if (TextUtils.isEmpty(syreNex.desc) || syreNex.type != 0) {
            return;
        }

        // Inflation also creates animatorSet and fadeAnimation, which the steps below and hide()
        // depend on.
        if (panelView == null) {
            inflatePanel(fragment.getActivity());
        }

        // A panel already on screen is left as is, so a new model never replaces one that is
        // showing.
        if (panelView.getVisibility() == View.VISIBLE) {
            return;
        }

        // The tag carries the model to onClick.
        panelView.setTag(syreNex);

        SimpleDraweeView panelImg = panelView.findViewById(R.id.sdv_panel_img);
        TextView panelDesc = panelView.findViewById(R.id.tv_panel_desc);
        TextView panelBtn = panelView.findViewById(R.id.tv_panel_btn);

        ImageLoadHelper.loadRoundedWithFallbacks(panelImg, syreNex.imageUrl,
                imageSize, imageSize,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                null, null,
                ResourceUtil.getDrawable2(R.mipmap.all_water_mark_transparent_ic));

        panelDesc.setText(syreNex.desc);
        // With no button text the button is removed, and the description gets a different right
        // margin to use the freed space.
        if (TextUtils.isEmpty(syreNex.buttonContent)) {
            ((ViewGroup.MarginLayoutParams) panelDesc.getLayoutParams()).rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_desc_del_margin_left);
            panelBtn.setVisibility(View.GONE);
        } else {
            ((ViewGroup.MarginLayoutParams) panelDesc.getLayoutParams()).rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_desc_btn_margin_left);
            panelBtn.setVisibility(View.VISIBLE);
        }
        panelBtn.setText(syreNex.buttonContent);

        panelView.setVisibility(View.VISIBLE);
        animatorSet.start();
        if (type == 0) {
            OrderListTracker.showCrmFloatDialog(syreNex.opOrderId);
        } else if (type == 1) {
            RecognitionTracker.reportCrmFloatShow(syreNex.opOrderId);
        }
        InfoReportManager.getInstance().reportTaskStatus(syreNex.taskId, 1);
        // out-of-range display time falls back to 10 seconds
        if (syreNex.time < 1000 || syreNex.time > 30000) {
            syreNex.time = 10000;
        }

        // Removing first keeps only one pending auto-hide. For example, a time of 500 is reset to
        // 10000, so the fade starts 10 s after this point.
        handler.removeCallbacks(this);
        handler.postDelayed(this, syreNex.time);
    }

    public void hide(boolean anim) {
        // Cancels a pending auto-hide, so a manual hide is not followed by a second fade.
        handler.removeCallbacks(this);
        if (panelView != null) {
            if (anim) {
                // Starts the fade only if none is running; its listener sets GONE when the fade
                // ends, so the panel stays visible for the 100 ms of the fade.
                if (!fadeAnimation.hasStarted() || fadeAnimation.hasEnded()) {
                    panelView.startAnimation(fadeAnimation);
                }
            } else {
                panelView.setVisibility(View.GONE);
            }
        }
    }

    public void dismiss() {
        hide(false);
    }

    /**
     * Adds the panel to the container at the bottom, full width with side and bottom margins. Taps
     * on the panel and on its quit view both go to onClick.
     */
    public final void inflatePanel(Activity activity) {
        panelView = LayoutInflater.from(activity).inflate(R.layout.view_bottom_jump_float_panel, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_height));
        lp.setMargins(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing),
                0,
                ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing),
                ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_margin_bottom));
        lp.gravity = Gravity.BOTTOM;

        container.addView(panelView, lp);

        panelView.findViewById(R.id.fl_panel_quit).setOnClickListener(this);
        panelView.setOnClickListener(this);

        animatorSet = new AnimatorSet();
        AnimatorSet set1 = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(panelView, View.ALPHA, 0.2f, 1f);
        alpha.setDuration(140);
        ObjectAnimator in = ObjectAnimator.ofFloat(panelView, View.TRANSLATION_Y, ResourceUtil.getDimensionPixelSize2(R.dimen.size_82dp), -ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));
        in.setDuration(140);
        set1.playTogether(alpha, in);

        ObjectAnimator shake = ObjectAnimator.ofFloat(panelView, View.TRANSLATION_Y, -ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));
        shake.setDuration(70);

        ObjectAnimator bounce = ObjectAnimator.ofFloat(panelView, View.TRANSLATION_Y, ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), 0);
        bounce.setDuration(70);
        // The entrance totals 280 ms. First it fades in from 0.2 while sliding from 82dp below to
        // 10dp above rest (140 ms), then moves down to 10dp below (70 ms), then returns to rest
        // (70 ms).
        animatorSet.playSequentially(set1, shake, bounce);

        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(100);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                panelView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onHttpErrorResponse(int code, String msg, int bizCode, String bizMsg) {
        // Stamping the time starts the 3-second cooldown in loadData, and clearing request allows
        // the next query.
        lastErrorTime = SystemClock.elapsedRealtime();
        request = null;
    }

    @Override
    public void run() {
        hide(true);
    }

    public void loadData() {
        // no new request within 3 seconds of the last response
        if (SystemClock.elapsedRealtime() - lastErrorTime < 3000) {
            return;
        }
        // No new content is fetched while the panel is visible, since show would ignore it anyway.
        if (panelView != null && panelView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (request != null) {
            return;
        }

        if (type == 1) {
            // For type 1 the query starts one second later, and request is only assigned when that
            // delayed runnable runs.
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    request = new BottomSyreNexRequest(1).query(BaseSyreNex.this);
                }
            }, 1000);
        } else {
            request = new BottomSyreNexRequest(0).query(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (panelView != null && panelView.getTag() instanceof BottomSyreNexModel) {
            BottomSyreNexModel syreNex = (BottomSyreNexModel) panelView.getTag();
            // The quit view fades the panel out. A tap anywhere else opens the model's scheme URL
            // if the fragment still has an activity, then records the click without hiding the
            // panel.
            if (v.getId() == R.id.fl_panel_quit) {
                hide(true);
            } else {
                if (fragment.getActivity() != null) {
                    SchemeRouter.route(fragment.getActivity(), syreNex.schemeUrl);
                    if (type == 0) {
                        OrderListTracker.trackCrmFloatDialogClick(syreNex.opOrderId);
                    } else if (type == 1) {
                        RecognitionTracker.reportCrmFloatClick(syreNex.opOrderId);
                    }
                }
            }
        }
    }
}
