/*
 * Shows a floating countdown icon on a page when FloatIconManager holds unexpired icon data for
 * it. showFloatIcon builds a FloatVerticalDragView, hands it to a FloatDraggableView, and
 * registers this object with IntervalTimer so that onIntercept refreshes the countdown and hides
 * the icon at expiry. The manager also listens to the draggable view: moves and docks change the
 * close-icon status, and clicks either route to the icon's scheme URL or show a short-lived text
 * bubble beside the icon. Whether the timer registration is still active decides, in
 * updateAlphaState, whether the icon is hidden.
 */
package app.core.main.module.goods.detail.drag;

import android.content.Context;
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
import com.netease.yanxuan.module.goods.view.crm.FloatVerticalDragView;

import router.SchemeRouter;
import app.util3.IntervalTimer;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import floaticon.FloatIconManager;
import order.tracking.OrderDetailTracker;

/**
 * 详情页悬浮图标管理
 */
public class FloatDraggableViewManager implements IntervalTimer.InterceptListener, View.OnClickListener, FloatDraggableView.MoveListener, FloatDraggableView.DockListener {
    private static final int ICON_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);

    private FloatIconVO iconVo;
    private FloatDraggableView floatView;
    private FloatVerticalDragView dragView;
    private TextView bubbleView;
    private Context context;
    /**
     * Expiry in epoch milliseconds, copied from the icon data; remainingTime subtracts the current
     * time from it.
     */
    private long expireTime;
    /**
     * Appended to aggregation scheme URLs opened from the goods detail page.
     */
    private long topItemId;
    private int pageType;

    private ViewGroup container;

    public FloatDraggableViewManager(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Returns without creating anything when there is no icon data, when expireTime is zero,
     * negative or already past, or when FloatIconManager reports the page as visible. In those
     * cases floatView stays null and the other public methods do nothing.
     */
    public void showFloatIcon(int pageType) {
        iconVo = FloatIconManager.getInstance().getFloatIconVO();
        if (iconVo == null) {
            return;
        }

        if (iconVo.expireTime <= 0 || iconVo.expireTime <= System.currentTimeMillis()) {
            return;
        }

        // pageType must be stored before createDragView runs, because that method reads the field.
        this.pageType = pageType;
        if (FloatIconManager.getInstance().isPageVisible(this.pageType)) {
            return;
        }

        expireTime = iconVo.expireTime;
        // Registration happens before the views exist; onIntercept returns early while dragView is
        // null.
        IntervalTimer.register(this);
        createDragView();
        createFloatView(pageType);
        // The show event is tracked here for every page type except 5.
        if (pageType != 5) {
            OrderDetailTracker.showSuspensionRedPacket(iconVo.type, iconVo.data.id);
        }
    }

    private void createDragView() {
        dragView = new FloatVerticalDragView(context);
        dragView.setPageType(pageType);
        dragView.setCloseIconSwitch(iconVo.closable);
        dragView.setCloseIconStatus(1);
        dragView.setTimeText(IntervalTimer.formatShortCountdown(remainingTime(expireTime)));
        dragView.setDescText(iconVo.data);
        dragView.setImageUrl(ICON_SIZE, ICON_SIZE);
    }

    /**
     * Page types 1, 7 and 8 start on the right with close status 2, matching what onDock sets for
     * a right dock. All other pages start on the left with status 1.
     */
    private void createFloatView(int pageType) {
        dragView.setCloseIconStatus(isSpecialPage(pageType) ? 2 : 1);
        FloatDraggableView.Builder builder = new FloatDraggableView.Builder(context, container);
        builder.setView(dragView);
        // Page type 7 sits 150 dp above the bottom limit; every other page sits 80 dp above it.
        builder.setMarginBottom(getTypeSize(pageType));
        builder.setStartRight(isSpecialPage(pageType));
        // For left-starting pages, this marginRight puts the icon's left margin at EDGE_MARGIN
        // when both screen widths agree. Example: a 1080 screen, a 210 icon and a 15 edge give
        // marginRight 855, and maxLeft 870 minus 855 leaves 15.
        builder.setMarginRight(isSpecialPage(pageType) ? FloatDraggableView.EDGE_MARGIN : ScreenUtil.getScreenWidth() - ICON_SIZE - FloatDraggableView.EDGE_MARGIN);
        builder.setTopMax(ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp));
        builder.setTopMin(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.action_bar_height) + ScreenUtil.getStatusBarHeight());
        builder.setLeftMin(FloatDraggableView.EDGE_MARGIN);
        builder.setLeftMax(FloatDraggableView.EDGE_MARGIN);
        builder.setHeight(ICON_SIZE);
        builder.setWidth(ICON_SIZE);
        builder.setDuration(500);
        builder.setClickListener(this);
        builder.setMoveListener(this);
        builder.setDockListener(this);
        floatView = builder.build();
    }

    public void setTopItemId(long value) {
        topItemId = value;
    }

    /**
     * Once the remaining time reaches zero, the icon is hidden and the listener unregisters
     * itself, which also makes later updateAlphaState calls hide it. Otherwise the countdown text
     * is refreshed, and the countdown view is shown only while less than 86400000 ms, one day,
     * remains.
     */
    @Override
    public void onIntercept(long millisUntilNext) {
        if (dragView == null) {
            return;
        }

        long countdown = remainingTime(expireTime);
        if (countdown <= 0) {
            floatView.setVisibility(View.GONE);
            IntervalTimer.unregister(this);
        } else {
            dragView.setCountDownViewVisibility(countdown < 86400000);
            dragView.setTimeText(IntervalTimer.formatShortCountdown(countdown));
        }
    }

    /**
     * isShow true fades the icon and any bubble to alpha 0.1, and false restores them; after
     * expiry or release the icon is hidden instead.
     */
    public void updateAlphaState(boolean isShow) {
        if (floatView == null) {
            return;
        }
        if (!IntervalTimer.isRegistered(this)) {
            floatView.setVisibility(View.GONE);
            return;
        }
        floatView.setViewAlpha(isShow);
        if (bubbleView == null) {
            return;
        }
        if (!IntervalTimer.isRegistered(this)) {
            bubbleView.setVisibility(View.GONE);
        } else {
            bubbleView.setAlpha(isShow ? 0.1f : 1.0f);
        }
    }

    /**
     * 设置悬浮窗可见性
     *
     * @param visibility 可见性
     */
    public void setVisibility(int visibility) {
        // A non-null floatView means iconVo was non-null when the icon was built, so the tracking
        // call can read it. Each switch to VISIBLE logs another show event.
        if (floatView == null) {
            return;
        }
        floatView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            OrderDetailTracker.showSuspensionRedPacket(iconVo.type, iconVo.data.id);
        }
    }

    /**
     * Stops the countdown callbacks; the views stay in the container.
     */
    public void release() {
        IntervalTimer.unregister(this);
    }

    private boolean isSpecialPage(int pageType) {
        return pageType == 1 || pageType == 7 || pageType == 8;
    }

    private int getTypeSize(int pageType) {
        return ResourceUtil.getDimensionPixelSize2(pageType == 7 ? R.dimen.size_150dp : R.dimen.size_80dp);
    }

    private long remainingTime(long time) {
        return time - System.currentTimeMillis();
    }

    /**
     * An empty scheme URL shows the bubble. Otherwise the URL is routed, with the top item id
     * appended for aggregation links opened from GoodsDetailActivity. The click is tracked in both
     * cases.
     */
    @Override
    public void onClick(View v) {
        String schemeUrl = iconVo.data.schemeUrl;
        if (TextUtils.isEmpty(schemeUrl)) {
            showBubble(iconVo.type);
        } else {
            if (context instanceof GoodsDetailActivity && schemeUrl.startsWith("talnolor://aggregation")) {
                schemeUrl = schemeUrl + "&topItemId=" + topItemId;
            }
            SchemeRouter.route(context, schemeUrl);
        }
        OrderDetailTracker.clickSuspensionRedPacket(iconVo.type, iconVo.data.id);
    }

    /**
     * Does nothing while an earlier bubble is still visible, before the views exist, or when the
     * icon width is the MATCH_PARENT sentinel.
     */
    private void showBubble(int type) {
        if (bubbleView != null && bubbleView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (floatView == null || dragView == null) {
            return;
        }

        int width = floatView.getWidth();
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            return;
        }

        boolean dockedLeft = floatView.isDockedLeft();
        int lastLeft = floatView.getLastLeft();
        int lastTop = floatView.getLastTop();

        TextView bubbleView = new TextView(context);
        bubbleView.setIncludeFontPadding(false);
        bubbleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        bubbleView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        bubbleView.setBackgroundResource(dockedLeft ? com.qiyukf.unicorn.R.drawable.detail_leftbubble_ic : com.qiyukf.unicorn.R.drawable.detail_rightbubble_ic);

        // The text defaults to the generic message and is replaced for red-packet and coupon
        // types; a measured width of zero skips the bubble before anything is added.
        String bubbleText = ResourceUtil.getString3(R.string.goods_detail_default_toast);
        if (type == FloatIconVO.TYPE_RED_PACKET) {
            bubbleText = ResourceUtil.getString3(R.string.goods_detail_red_packet_toast);
        } else if (type == FloatIconVO.TYPE_COUPON) {
            bubbleText = ResourceUtil.getString3(R.string.goods_detail_coupon_toast);
        }

        bubbleView.setText(bubbleText);
        float len = bubbleView.getPaint().measureText(bubbleText);
        if (len == 0) {
            return;
        }

        ViewGroup.MarginLayoutParams params;
        if (container instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (container instanceof RelativeLayout) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The bubble shares the icon's last top margin.
        params.topMargin = lastTop;

        if (dockedLeft) {
            // The bubble sits just right of a left-docked icon, past its left margin and width.
            params.leftMargin = lastLeft + width;
        } else {
            // When the icon is docked right, the bubble ends left of it by its text width plus 10
            // dp on each side. Example: lastLeft 855, text 120 and 10 dp of 30 px give 855 - 120 -
            // 60 = 675.
            params.leftMargin = lastLeft - (int) len - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2;
        }

        bubbleView.setLayoutParams(params);
        container.addView(bubbleView);
        // The bubble hides after 1500 ms. The runnable captures this local reference, so a later
        // bubble is not affected.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleView.setVisibility(View.GONE);
            }
        }, 1500);
        // Stored only once added, so that onMove and updateAlphaState can hide or fade it.
        this.bubbleView = bubbleView;
    }

    /**
     * 悬浮停靠位置
     *
     * @param dockLeft true 左边； false 右边
     */
    @Override
    public void onDock(boolean dockLeft) {
        // Status 1 for a left dock and 2 for a right dock, the same values used when the icon is
        // created.
        if (dragView != null) {
            dragView.setCloseIconStatus(dockLeft ? 1 : 2);
        }
    }

    /**
     * 拖动时切换关闭图标状态并隐藏气泡
     */
    @Override
    public void onMove() {
        // Status 3 is set while dragging, and any visible bubble is hidden because it no longer
        // sits next to the icon.
        if (dragView != null) {
            dragView.setCloseIconStatus(3);
        }
        if (bubbleView == null) {
            return;
        }
        if (bubbleView.getVisibility() == View.VISIBLE) {
            bubbleView.setVisibility(View.GONE);
        }
    }
}
