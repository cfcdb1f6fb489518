/*
 * Shows an entry tile with an icon, a title, an optional red dot and a divider, filled from a
 * ButtonVO. The red-dot state is shared through PrefsUtils under the "latest_type" module: a
 * boolean flag and a timestamp, both written when a click dismisses the dot. A click is first
 * reported to ClickHookAspect. It then opens schemeUrl if that is non-empty; otherwise it
 * dismisses the dot and, when the host is NewGoodsListActivity, asks its presenter to scroll.
 * Either way, the EventNotifier is then told about the click. The four-argument constructor sets
 * position, sourceType and hideDivider after initView, and setData and onClick read them later.
 */
package com.netease.yanxuan.module.home.newItem.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newitem.ButtonVO;
import com.netease.yanxuan.module.home.recommend.activity.NewGoodsListActivity;
import com.netease.yanxuan.module.home.recommend.presenter.NewGoodsListPresenter;

import app.util.ResourceUtil;

import app.setting.PrefsUtils;

import app.util.date.DateUtils;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.track.ClickHookAspect;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

public class LatestTypeView extends RelativeLayout implements View.OnClickListener {

    // Static part of the onClick join point used by the click-tracking aspect
    public static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * The icon is loaded as a square of this dimension.
     */
    public static final int ICON_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_count_down_height);

    public SimpleDraweeView iconView;
    public TextView titleView;
    public View redDotView;
    public View dividerView;

    public boolean hideDivider;
    public int sourceType;
    public int position;
    public String schemeUrl;

    public EventNotifier itemEventListener;

    /**
     * this(context, null) runs initView first; the fields set afterwards are only read later, by
     * setData and onClick.
     */
    public LatestTypeView(Context context, int position, int sourceType, boolean hideDivider) {
        this(context, null);
        this.position = position;
        this.sourceType = sourceType;
        this.hideDivider = hideDivider;
    }

    public LatestTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LatestTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.latest_type_view, this);
        // The listener is set on the inner root_view element, not on this layout.
        root.findViewById(R.id.root_view).setOnClickListener(this);
        iconView = root.findViewById(R.id.latest_type_img);
        redDotView = root.findViewById(R.id.view_red_dot);
        titleView = root.findViewById(R.id.latest_type_txt);
        dividerView = root.findViewById(R.id.item_divide);
    }

    /**
     * Re-evaluates the stored prefs with a new allowShow, without rebinding.
     */
    public void updateRedDot(boolean allowShow) {
        if (redDotView != null) {
            redDotView.setVisibility(shouldShowRedDot(allowShow) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            // When a scheme is present the click only routes, and the red dot and prefs stay
            // unchanged.
            if (!TextUtils.isEmpty(schemeUrl)) {
                SchemeRouter.open(getContext(), schemeUrl);
            } else {
                // Storing false with the current time keeps shouldShowRedDot returning false for
                // as long as isToday reports true.
                if (redDotView.getVisibility() == View.VISIBLE) {
                    redDotView.setVisibility(GONE);
                    //取消小红点的时候 记录要显示的时间戳
                    PrefsUtils.putModuleBoolean("latest_type", "red_dot_key", false);
                    PrefsUtils.putModuleLong("latest_type", "time_key", System.currentTimeMillis());
                }
                // Matches only when the view's context is that activity itself.
                if (getContext() instanceof NewGoodsListActivity) {
                    NewGoodsListActivity activity = (NewGoodsListActivity) getContext();
                    if (activity.getPresenter() != null) {
                        ((NewGoodsListPresenter) activity.getPresenter()).scrollToPosition();
                    }
                }

            }
            // Sends sourceType, position, the current title text, and whether a scheme URL was
            // set.
            if (itemEventListener != null) {
                itemEventListener.onEventNotify("onClick", this, sourceType,
                        110, position, titleView.getText().toString(), !TextUtils.isEmpty(schemeUrl));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null button leaves the view unchanged; the divider follows hideDivider from construction.
     */
    public void setData(ButtonVO button, boolean allowShow) {
        if (button != null) {
            dividerView.setVisibility(hideDivider ? GONE : VISIBLE);
            schemeUrl = button.schemeUrl;
            redDotView.setVisibility(shouldShowRedDot(allowShow) ? View.VISIBLE : View.GONE);
            titleView.setText(button.name);
            ImageLoadHelper.loadWithDefaultQuality(iconView, button.picUrl, ICON_SIZE, ICON_SIZE);
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("LatestTypeView.java", LatestTypeView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newItem.view.LatestTypeView", "android.view.View",
                        "v", "", "void"), 96);
    }

    /**
     * Example: netAllow false always gives false. With netAllow true, a stored flag of false and
     * isToday true give false; isToday false gives true whatever the flag.
     */
    public final boolean shouldShowRedDot(boolean netAllow) {
        return (!isToday() || PrefsUtils.getModuleBoolean("latest_type", "red_dot_key", true)) && netAllow;
    }

    public final boolean isToday() {
        // Falls back to 0 when no dismissal has ever been stored.
        long date = PrefsUtils.getModuleLong("latest_type", "time_key", 0L);
        return DateUtils.isSameDay(date);
    }

    public void setItemEventListener(EventNotifier listener) {
        itemEventListener = listener;
    }

    /**
     * Rethrows any Throwable as it is; the cast is erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
