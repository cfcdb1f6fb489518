/*
 * Shows a floating panel at the bottom of a container, with an image, a description and an
 * optional button. It slides the panel in with a bounce and hides it with a fade after a timeout.
 * loadPanelData schedules an HTTP query, a subclass turns a successful reply into a show call, and
 * run fades the panel out when the main-thread handler fires it. The fields request, queryPending
 * and lastErrorTime together allow only one query at a time and throttle retries. The panel's tag
 * carries the shown model to onClick, and createPanelView must run before any animation field is
 * used.
 */
package app.home.syrenex;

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
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.activitydlg.others.PanelExtras;

import app.util.HandlerUtil;
import app.util.ResourceUtil;

import router.SchemeRouter;

import app.scm.TrackEvents;
import app.home.request.BottomSyreNexRequest;
import app.autoplay.RecognitionTracker;
import app.track.ClickHookAspect;
import ui.image.ImageLoadHelper;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BottomSyreNex implements Runnable, HttpCallback, View.OnClickListener {

    /**
     * Built once in the static initializer and combined with this instance and the clicked view on
     * every click, so the tracking aspect sees each click.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Resolved once at class load and used for both the width and height of the panel image.
     */
    public static final int IMAGE_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_img_size);
    /**
     * Applied as the radius of all four image corners.
     */
    public static final float IMAGE_RADIUS = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.radius_2dp);


    public Fragment fragment;
    public FrameLayout container;
    /**
     * Stays null until the first show creates it. The view is created once and reused for later
     * shows.
     */
    public View panelView;
    public Handler handler;
    public AnimatorSet showAnimator;
    /**
     * Non-null while a query is in flight. Both response callbacks set it back to null.
     */
    public Request request;
    /**
     * True between scheduling the delayed query and sending it, so repeated load calls in that
     * second do not stack.
     */
    private boolean queryPending;
    /**
     * Elapsed-realtime milliseconds when the last request ended. It is set on error here and on
     * success in the subclass.
     */
    public long lastErrorTime = 0;
    /**
     * The values 0 and 1 choose which tracker records shows and clicks. Only 1 enables
     * loadPanelData.
     */
    public int panelType;
    public Animation hideAnimation;

    public BottomSyreNex(Fragment fragment, FrameLayout container, int panelType) {
        this.fragment = fragment;
        this.container = container;
        this.panelType = panelType;
        // Bound to the main looper so the delayed hide in run touches views on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public void show(@NonNull BottomSyreNexModel data) {
        // A model with an empty description or a non-zero type is ignored entirely.
        if (TextUtils.isEmpty(data.desc) || data.type != 0) {
            return;
        }
        // Models whose extras count as CRM type are only tracked, not shown.
        if (!PanelExtras.isNotCrmType(data.extra)) {
            PanelExtras.trackDefaultShowCrmFloatDialog(data.extra);
            return;
        }
        if (panelView == null) {
            createPanelView(fragment.getActivity());
        }
        // While a panel is already visible, new data is dropped and the existing hide timer is
        // left unchanged.
        if (panelView.getVisibility() == View.VISIBLE) {
            return;
        }
        // The model is stored on the view so onClick can read its scheme URL and order id.
        panelView.setTag(data);
        SimpleDraweeView image = panelView.findViewById(R.id.sdv_panel_img);
        TextView desc = panelView.findViewById(R.id.tv_panel_desc);
        TextView button = panelView.findViewById(R.id.tv_panel_btn);
        ImageLoadHelper.loadRoundedWithFallbacks(image, data.imageUrl, IMAGE_SIZE, IMAGE_SIZE, IMAGE_RADIUS, IMAGE_RADIUS, IMAGE_RADIUS, IMAGE_RADIUS, null, null, ResourceUtil.getDrawable2(com.qiyukf.unicorn.R.mipmap.all_water_mark_transparent_ic));
        desc.setText(data.desc);
        // Without button text, the button is hidden and the description uses the other right
        // margin.
        if (TextUtils.isEmpty(data.buttonContent)) {
            ((ViewGroup.MarginLayoutParams) desc.getLayoutParams()).rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_desc_del_margin_left);
            button.setVisibility(View.GONE);
        } else {
            ((ViewGroup.MarginLayoutParams) desc.getLayoutParams()).rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_desc_btn_margin_left);
            button.setVisibility(View.VISIBLE);
        }
        button.setText(data.buttonContent);
        panelView.setVisibility(View.VISIBLE);
        showAnimator.start();
        if (panelType == 0) {
            TrackEvents.showCrmFloatDialog(data.opOrderId);
        } else if (panelType == 1) {
            RecognitionTracker.trackCrmFloatDialogShow(data.opOrderId);
        }
        // Reports status 1 for this task each time the panel is actually shown.
        InfoReportManager.getInstance().reportTaskStatus(data.taskId, 1);
        // Display time is in milliseconds. Values outside 1000 to 30000 become 10000, so 500 gives
        // 10000 while 5000 is kept.
        if (data.time < 1000 || data.time > 30000) {
            data.time = 10000;
        }
        // Removes any pending hide before posting, so only one timer is ever queued.
        handler.removeCallbacks(this);
        handler.postDelayed(this, data.time);
    }

    /**
     * Cancels the auto-hide first. The animated path starts the fade only if it has not run yet or
     * has finished, which stops a second call from restarting a running fade. The listener sets
     * the panel GONE when the fade ends.
     */
    public void hidePanel(boolean isAnim) {
        handler.removeCallbacks(this);
        if (panelView != null) {
            if (isAnim) {
                if (!hideAnimation.hasStarted() || hideAnimation.hasEnded()) {
                    panelView.startAnimation(hideAnimation);
                }
            } else {
                panelView.setVisibility(View.GONE);
            }
        }
    }

    public void dismiss() {
        hidePanel(false);
    }

    @Override
    public void run() {
        // Fires when the display-time timer set in show expires.
        hidePanel(true);
    }

    public final void createPanelView(Activity activity) {
        // Inflated with a null root, so the layout params below must be supplied explicitly when
        // the view is added.
        panelView = LayoutInflater.from(activity).inflate(R.layout.view_bottom_jump_float_panel, null);
        FrameLayout.LayoutParams layoutParams;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_height));
        layoutParams.setMargins(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing), 0, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing), ResourceUtil.getDimensionPixelSize2(R.dimen.rec_panel_margin_bottom));
        // The panel spans the container width at a fixed height and sits at the bottom, inset by
        // side and bottom margins.
        layoutParams.gravity = Gravity.BOTTOM;
        container.addView(panelView, layoutParams);
        panelView.findViewById(R.id.fl_panel_quit).setOnClickListener(this);
        panelView.setOnClickListener(this);
        showAnimator = new AnimatorSet();
        AnimatorSet alphaAnim = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(panelView, View.ALPHA, 0.2f, 1f);
        alpha.setDuration(140);
        // The starting downward offset from which the panel slides in.
        int move = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_82dp);
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(panelView, View.TRANSLATION_Y, move, -ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));
        moveIn.setDuration(140);
        alphaAnim.playTogether(alpha, moveIn);
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(panelView, View.TRANSLATION_Y, -ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp));
        moveUp.setDuration(70);
        ObjectAnimator moveDown = ObjectAnimator.ofFloat(panelView, View.TRANSLATION_Y, ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), 0f);
        moveDown.setDuration(70);
        // Sequence: 140 ms fading from 0.2 to 1 while rising from 82dp below to 10dp above rest,
        // then 70 ms dropping to 10dp below, then 70 ms back to rest, 280 ms in total.
        showAnimator.playSequentially(alphaAnim, moveUp, moveDown);
        // A 100 ms view fade. Because it does not leave the view hidden by itself, the end
        // listener sets the view GONE.
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(100);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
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

    public void loadPanelData() {
        // lastErrorTime starts at 0, so the first call passes once the device has been up for 3
        // seconds.
        if (SystemClock.elapsedRealtime() - lastErrorTime < 3000) {
            // 距上次请求结束不足 3 秒时不再请求，防止一直失败时频繁重试
            return;
        }
        // No query is made while a panel is on screen.
        if (panelView != null && panelView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (request != null || queryPending) {
            return;
        }
        // Only panel type 1 loads data. For type 0 this method does nothing after the guards.
        if (panelType == 1) {
            queryPending = true;
            // The query is sent one second later on the main thread, and this object receives the
            // response.
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    queryPending = false;
                    request = new BottomSyreNexRequest(1).query(BottomSyreNex.this);
                }
            }, 1000);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is passed to the tracking aspect first, including quit clicks and clicks
        // before any data is shown.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (panelView != null && panelView.getTag() instanceof BottomSyreNexModel) {
            BottomSyreNexModel data = (BottomSyreNexModel) panelView.getTag();
            // The quit area fades the panel out. Any other click routes to the model's scheme URL
            // and records the click by panel type, leaving the panel visible.
            if (view.getId() == R.id.fl_panel_quit) {
                hidePanel(true);
            } else {
                if (fragment.getActivity() != null) {
                    SchemeRouter.route(fragment.getActivity(), data.schemeUrl);
                    if (panelType == 0) {
                        TrackEvents.clickCrmFloatDialog(data.opOrderId);
                    } else if (panelType == 1) {
                        RecognitionTracker.trackCrmFloatDialogClick(data.opOrderId);
                    }
                }
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Starts the 3-second wait checked in loadPanelData. Clearing request lets a later load
        // send a new query.
        lastErrorTime = SystemClock.elapsedRealtime();
        request = null;
    }

    // 初始化 onClick 的切点信息，供点击埋点切面使用
    public static void initJoinPoints() {
        Factory factory = new Factory("BaseSyreNex.java", BottomSyreNex.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.synolor.SyreNex.BaseSyreNex",
                        "android.view.View", "v", "", "void"), 276);
    }
}
