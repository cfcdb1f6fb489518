/*
 * Shows a floating promo icon with a countdown over a page container, and manages its click
 * routing, toast bubble, visibility and analytics. showFloatIcon reads the current FloatIconVO
 * from FloatIconManager, checks it against expiry and page rules, builds a FloatInnerView, and
 * wraps it in a DraggableFloatView whose position depends on pageType. The manager registers
 * itself with CountDownManager, so each onIntercept tick refreshes the remaining time until expiry
 * hides the float and unregisters it. floatIconVO, pageType, expireTime, innerView, floatView and
 * toastView are shared state set by showFloatIcon and read by the later callbacks.
 */
package com.netease.yanxuan.module.goods.view.crm;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.config.FloatIconVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

import app.util.CountDownManager;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import router.SchemeRouter;

import java.util.HashMap;

import analytics.EventTracker;
import app.floaticon.FloatIconManager;

/**
 * Acts as its own countdown listener, click listener and drag/dismiss listener, so the
 * DraggableFloatView built in showFloatView reports back into this instance.
 */
public class FloatDraggableViewManager implements CountDownManager.CountDownListener, View.OnClickListener, DraggableFloatView.DismissListener, DraggableFloatView.StateChangeListener {
    /**
     * Both sizes are resolved once, when the class loads; smallIconSize is the float width and the
     * height of non-goods icons.
     */
    public static final int smallIconSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);
    public static final int largeIconSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_95dp);

    public FloatInnerView innerView;
    public DraggableFloatView floatView;
    public TextView toastView;

    public int pageType; //页面类型
    public long topItemId; //商详页面的聚合商品id
    /**
     * Absolute epoch milliseconds, compared against System.currentTimeMillis() through
     * remainingTime.
     */
    public long expireTime; //弹窗倒计时结束的时刻

    public final Context context;
    public final ViewGroup container;
    /**
     * Reassigned from FloatIconManager on every showFloatIcon and trackFloatShow, so onClick and
     * showToast act on the latest icon.
     */
    public FloatIconVO floatIconVO;

    /**
     * Only reported, as the url field of activity events when pageType is 6.
     */
    public String extraParam;

    public FloatDraggableViewManager(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public static void trackDefaultClick(int type, int pageType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("source", FloatIconManager.getPageName(pageType));
        EventTracker.getInstance().trackClickEvent("click_default_susredpackcoupon", "default", params);
    }

    public static void trackActivityClick(long activityId, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", activityId);
        params.put("url", url);
        EventTracker.getInstance().trackClickEvent("click_activity_susredpackcoupon", "activity", params);
    }

    public static void trackDefaultShow(int type, int pageType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("source", FloatIconManager.getPageName(pageType));
        EventTracker.getInstance().trackShowEvent("show_default_susredpackcoupon", "default", params);
    }

    public static void trackActivityShow(long activityId, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", activityId);
        params.put("url", url);
        EventTracker.getInstance().trackShowEvent("show_activity_susredpackcoupon", "activity", params);
    }

    /**
     * 设置商详页聚合商品id
     */
    public void setTopItemId(long topItemId) {
        this.topItemId = topItemId;
    }

    public void stopCountDown() {
        // After unregistering, onIntercept stops updating the timer, and setFloatAlpha then hides
        // the float instead of fading it.
        CountDownManager.unregister(this);
    }

    @Override
    public void onStateChanged(boolean checked) {
        if (innerView != null) {
            // Checked maps to close-icon status 1, unchecked to 2; a dismiss sets 3.
            innerView.setCloseIconStatus(checked ? 1 : 2);
        }
    }

    @Override
    public void onDismiss() {
        if (innerView != null) {
            innerView.setCloseIconStatus(3);
        }

        if (toastView == null) {
            return;
        }

        if (toastView.getVisibility() == View.VISIBLE) {
            toastView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示悬浮icon
     *
     * @param pageType 页面类型
     */
    public void showFloat(int pageType) {
        // Passes an empty url, so extraParam is cleared for later activity tracking.
        showFloatIcon(pageType, "");
    }

    /**
     * 展示不同页面的悬浮icon
     */
    public void showFloatIcon(int pageType, String url) {
        floatIconVO = FloatIconManager.getInstance().getCurrentIcon();
        this.extraParam = url;
        // With no current icon, or an expiry that is unset or already past, any shown float is
        // removed and nothing new is built.
        if (floatIconVO == null) {
            removeFloatView();
            return;
        }
        long expireTime = floatIconVO.expireTime;
        if (expireTime <= 0 || expireTime <= System.currentTimeMillis()) {
            removeFloatView();
            return;
        }

        // 使用传值确定页面类型
        this.pageType = pageType;

        // When FloatIconManager reports isPageEnabled true for this page, the float is removed and
        // nothing is shown.
        if (FloatIconManager.getInstance().isPageEnabled(this.pageType)) {
            removeFloatView();
            return;
        }

        // Drops a float that is still showing before a new one is created.
        if (isInnerViewShown()) {
            removeFloatView();
        }
        // Must be set before createInnerView, which formats remainingTime(expireTime) for its
        // first timer text.
        this.expireTime = floatIconVO.expireTime;
        CountDownManager.register(this);
        createInnerView();
        showFloatView(pageType, floatIconVO);
        // The inner close button only hides the float (GONE); it does not remove it or stop the
        // countdown.
        innerView.setOnCloseViewClickListener(this::dismissFloat);
        trackFloatShow();
    }

    /**
     * Requires floatIconVO to be non-null and expireTime to be set; showFloatIcon guarantees both.
     */
    public final void createInnerView() {
        innerView = new FloatInnerView(context);
        innerView.setPageType(pageType);
        innerView.setCloseIconSwitch(floatIconVO.closable);
        innerView.setCloseIconStatus(1);
        innerView.setTimeText(CountDownManager.formatCountdown(remainingTime(expireTime)));
        innerView.setDescText(floatIconVO);
    }

    /**
     * @param pageType 页面类型
     * @param floatIconVO 根据type决定悬浮view的高度
     */
    public final void showFloatView(int pageType, FloatIconVO floatIconVO) {
        boolean isSpecialPageType = isSpecialType(pageType);
        int drawerWidth = ScreenUtils2.getScreenWidth();
        int leftMargin = DraggableFloatView.edgeMargin;
        // Example: screen width 1080, smallIconSize 210 and edgeMargin 30 give 1080 - 210 - 30 =
        // 840, which puts the icon against the right edge.
        int rightMargin = drawerWidth - smallIconSize - DraggableFloatView.edgeMargin;
        // Special pages (1, 7, 8) start at the left margin and may be dragged; all others are
        // fixed on the right with close status 1.
        int marginRight = isSpecialPageType ? leftMargin : rightMargin;

        innerView.setCloseIconStatus(isSpecialPageType ? 2 : 1);

        floatView = new DraggableFloatView.FloatViewBuilder(context, container)
                .setCustomView(innerView)
                .setMarginBottom(getIconSize(pageType))
                .setDraggable(isSpecialPageType)
                .setMarginRight(marginRight)
                .setMaxBottom(ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp))
                .setMinTop(ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height) + ScreenUtils2.getStatusBarHeight())
                .setMinLeft(leftMargin)
                .setMaxRight(DraggableFloatView.edgeMargin)
                .setHeight(floatIconVO.type == FloatIconVO.TYPE_GOODS ? largeIconSize : smallIconSize)
                .setWidth(smallIconSize)
                .setDuration(500)
                .setClickListener(this)
                .setDismissListener(this)
                .setStateListener(this)
                .build();
    }

    @Override
    public void onClick(View view) {
        // A missing icon or payload hides the float instead of routing.
        if (floatIconVO == null || floatIconVO.data == null) {
            setDisplayState(View.GONE);
            return;
        }
        String scheme = floatIconVO.data.schemeUrl;
        // An icon without a scheme shows a type-specific toast; one with a scheme is routed.
        if (TextUtils.isEmpty(scheme)) {
            showToast(floatIconVO.type);
        } else {
            if (context instanceof GoodsDetailActivity && scheme.startsWith("talnolor://aggregation")) {
                // Only on the goods detail page, and only for aggregation schemes, topItemId is
                // appended as an extra query parameter.
                scheme += "&topItemId=" + topItemId; // 跳转到聚合页面的参数
            }
            SchemeRouter.route(context, scheme);
        }
        // Page type 6 reports an activity click using extraParam; every other page reports a
        // default click.
        if (pageType != 6) {
            trackDefaultClick(floatIconVO.type, pageType);
        } else {
            trackActivityClick(floatIconVO.type, extraParam);
        }
    }

    public final void showToast(int type) {
        // A toast that is still visible blocks a new one, but a hidden toast stays in the
        // container, so each later tap adds another TextView.
        if (toastView != null && toastView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (floatView == null || innerView == null) {
            return;
        }
        int width = floatView.getConfigWidth();
        // -1 from getConfigWidth means there is no usable width, so no toast is placed.
        if (width == -1) {
            return;
        }
        boolean isOnLeft = floatView.isOnLeftSide();
        int leftMargin = floatView.getCurrentLeftMargin();
        int topMargin = floatView.getCurrentTopMargin();
        TextView tvToast = new TextView(context);
        tvToast.setIncludeFontPadding(false);
        tvToast.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tvToast.setTextColor(ResourceUtil.getColor2(R.color.white));
        tvToast.setBackgroundResource(isOnLeft ? R.drawable.detail_leftbubble_ic : R.drawable.detail_rightbubble_ic);

        String toastText = ResourceUtil.getString2(R.string.goods_detail_default_toast);
        // Red-packet and coupon types get their own text; any other type keeps the default string.
        if (type == FloatIconVO.TYPE_RED_PACKET) {
            toastText = ResourceUtil.getString2(R.string.goods_detail_red_packet_toast);
        } else if (type == FloatIconVO.TYPE_COUPON) {
            toastText = ResourceUtil.getString2(R.string.goods_detail_coupon_toast);
        }
        tvToast.setText(toastText);

        TextPaint textPaint = tvToast.getPaint();
        float textWidth = textPaint.measureText(toastText);

        // A zero measured width would leave the right-side offset meaningless, so the toast is
        // skipped.
        if (textWidth == 0) {
            return;
        }

        ViewGroup.MarginLayoutParams lp;
        // 按容器类型创建对应的LayoutParams
        if (container instanceof FrameLayout) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (container instanceof RelativeLayout) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.topMargin = topMargin;
        // On the left the bubble starts at the icon's right edge; on the right it ends there.
        // Example: leftMargin 840, text width 100 and 10dp = 30 give 840 - 100 - 60 = 680.
        lp.leftMargin = isOnLeft ? leftMargin + width
                : leftMargin - (int) textWidth - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        tvToast.setLayoutParams(lp);
        container.addView(tvToast);
        // Hides the bubble after 1.5 seconds but leaves it attached to the container.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvToast.setVisibility(View.GONE);
            }
        }, 1500);
        toastView = tvToast;
    }
    
    @Override
    public void onIntercept(long duration) {
        if (innerView == null) {
            return;
        }
        long timestamp = remainingTime(expireTime);
        if (timestamp <= 0) {
            floatView.setFloatVisibility(View.GONE);
            CountDownManager.unregister(this);
        } else {
            // 1000 * 24 * 3600 = 86,400,000 ms, so the countdown view is shown only in the final
            // day before expiry.
            innerView.setCountDownViewVisibility(timestamp < 1000 * 24 * 3600);
            innerView.setTimeText(CountDownManager.formatCountdown(timestamp));
        }
    }

    /**
     * 曝光数据上报，页面类型由{@link #showFloat(int)}或{@link #showFloatIcon(int, String)}设置
     */
    public void trackFloatShow() {
        // Repeats the showFloatIcon checks against the current icon, so an expired or page-blocked
        // icon is not reported when setDisplayState makes it visible again.
        this.floatIconVO = FloatIconManager.getInstance().getCurrentIcon();
        if (floatIconVO == null) {
            return;
        }
        long expireTime = floatIconVO.expireTime;
        if (expireTime <= 0 || expireTime <= System.currentTimeMillis()) {
            return;
        }
        if (FloatIconManager.getInstance().isPageEnabled(pageType)) {
            return;
        }

        if (pageType != 6) {
            trackDefaultShow(floatIconVO.type, pageType);
        } else {
            trackActivityShow(floatIconVO.type, extraParam);
        }
    }

    /**
     * 从容器中移除正在显示的悬浮view
     */
    public void removeFloatView() {
        // Detaches only an inner view that is currently visible; floatView and the countdown
        // registration are left as they are.
        if (container == null) {
            return;
        }
        if (isInnerViewShown()) {
            container.removeView(innerView);
        }
    }

    /**
     * 设置悬浮view及提示是否半透明
     *
     * @param alpha 是否变透明
     */
    public void setFloatAlpha(boolean alpha) {
        // Once the countdown has stopped (expiry or stopCountDown), the float is hidden instead of
        // faded.
        if (floatView == null) {
            return;
        }
        if (!CountDownManager.isRegistered(this)) {
            floatView.setFloatVisibility(View.GONE);
            return;
        }
        floatView.setFloatAlpha(alpha);
        if (toastView == null) {
            return;
        }
        if (!CountDownManager.isRegistered(this)) {
            toastView.setVisibility(View.GONE);
        }else {
            // True fades the toast to 0.1 alpha, false restores it to fully opaque.
            toastView.setAlpha(alpha ? 0.1f : 1.0f);
        }

    }


    /**
     * @param state `View.VISIBLE`,`GONE`,`INVISIBLE`
     */
    public void setDisplayState(int state) {
        // Only VISIBLE triggers exposure tracking; GONE and INVISIBLE just pass through to the
        // float.
        if (floatView == null) {
            return;
        }
        floatView.setFloatVisibility(state);
        if (state == View.VISIBLE) {
            trackFloatShow();
        }
    }

    /**
     * Hides the float without removing it or stopping the countdown.
     */
    private void dismissFloat() {
        floatView.setFloatVisibility(View.GONE);
    }

    public final long remainingTime(long end) {
        // Negative once end has passed, and callers treat any value of zero or below as expired.
        return end - System.currentTimeMillis();
    }

    public final boolean isInnerViewShown() {
        return innerView != null && innerView.getVisibility() == View.VISIBLE;
    }

    public final boolean isSpecialType(int pageType) {
        // Page types 1, 7 and 8 start on the left and are draggable.
        return pageType == 1 || pageType == 7 || pageType == 8;
    }

    public final int getIconSize(int pageType) {
        // Used as the float's bottom margin: 150dp for page type 7, 80dp for every other page.
        if (pageType == 7) {
            return ResourceUtil.getDimensionPixelSize2(R.dimen.size_150dp);
        }
        return ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);
    }

}
