/*
 * Manages a floating new-user gift view for each registered host screen. It stores the gift data,
 * creates and attaches one NewGiftView per host, keeps a shared countdown running while any view
 * exists, and removes views once the gift expires or is claimed. Hosts register a callback, which
 * hears through onVisibilityChanged whether a valid gift exists once the first setGiftInfo call
 * marks the manager ready. A main-thread Handler delays a show by five seconds, and
 * interceptPending makes later shows immediate.
 */
package com.netease.yanxuan.module.floaticon.newgiftentry;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.eventbus.NewGiftObtainedEvent;
import com.netease.talnolor.httptask.home.activitylist.NewUserGiftRedPacketVO;
import festival.IconHost;
import app.icon.IconViewHelper;
import router.SchemeRouter;
import app.util.CountDownManager;
import app.util.ResourceUtil;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import ht.org.greenrobot.eventbus2.Subscribe;

/**
 * 负责显示和管理新人券的逻辑。
 */
public class NewGiftManager implements CountDownManager.CountDownListener, PageSelectable {

    /**
     * Message code for the single delayed show; scheduleIcon, dismissIcon, unregister and clear
     * all use it to test for or cancel the pending show.
     */
    private static final int MSG_SHOW_SINGLE_ICON = 6425;
    private static final int DELAY = 5000;
    /**
     * Stays false until setGiftInfo first runs; before that, register only stores callbacks and
     * defers visibility reporting.
     */
    public boolean ready = false;

    public NewUserGiftRedPacketVO giftInfo;
    // 为true时，新的图标直接显示而不再延迟
    public boolean interceptPending = false;

    // 注册的callback，多个类注册，所有callback都会收到。
    public Map<IconHost, IconCallback> callbacks = new HashMap<>();
    /**
     * Created gift views keyed by their host; the countdown stays registered while this map is
     * non-empty.
     */
    public Map<Object, NewGiftView> views = new HashMap<>();

    // 延迟显示界面
    public Handler delayHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper. Showing the icon here also sets interceptPending, so after the
        // first delayed icon appears, every later scheduleIcon shows at once.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_SINGLE_ICON) {
                if (msg.obj instanceof IconHost) {
                    setIconVisible((IconHost) msg.obj, true);
                    interceptPending = true;
                }
            }
        }
    };

    public NewGiftManager() {
        // Registering in the constructor means the singleton receives NewGiftObtainedEvent, and
        // nothing here unregisters it.
        EventBusManager.getInstance().register(this);
    }

    /**
     * The static field is initialised on first access through get(), so creation is lazy and
     * guarded by class loading.
     */
    public static class InstanceHolder {
        public static final NewGiftManager INSTANCE = new NewGiftManager();

        public static NewGiftManager get() {
            return INSTANCE;
        }
    }

    /**
     * Used for hosts with no entry in callbacks; it ignores every event and supplies a 62dp bottom
     * margin.
     */
    public IconCallback defaultCallback = new IconCallback() {
        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void onCollapse(boolean isUser) {

        }

        @Override
        public void onIconClick(boolean isCollapsed) {

        }

        @Override
        public int getMarginBottom() {
            return ResourceUtil.getDimensionPixelSize2(R.dimen.size_62dp);
        }
    };


    public static final NewGiftManager getInstance() {
        return InstanceHolder.get();
    }

    public boolean hasValidGift() {
        return giftInfo != null && giftInfo.expireTime > System.currentTimeMillis();
    }

    /**
     * Uses containsKey rather than a null check, so a host registered with a null callback gets
     * null, not the default; callers check for null.
     */
    public final IconCallback getCallback(IconHost context) {
        return callbacks.containsKey(context) ? callbacks.get(context) : defaultCallback;
    }

    /**
     * Cancels any pending delayed show and sets interceptPending, so the next scheduled icon
     * appears immediately. The current icon is hidden only when animation is true.
     */
    public void dismissIcon(IconHost context, boolean animation) {
        // 如果当前有延迟显示的任务，remove掉，之后的图标直接显示
        if (delayHandler.hasMessages(MSG_SHOW_SINGLE_ICON)) {
            interceptPending = true;
            delayHandler.removeMessages(MSG_SHOW_SINGLE_ICON);
        }
        if (animation)
            setIconVisible(context, false);
    }

    // 倒计时回调，更新剩余时间
    @Override
    public void onIntercept(long timeRemain) {
        // Runs on each countdown tick; an expireTime of zero or less is ignored. Once time has run
        // out, the gift is dropped and hideExpiredIcons removes the icon from every registered
        // host.
        if (giftInfo != null && giftInfo.expireTime > 0) {
            long remainTime = giftInfo.expireTime - System.currentTimeMillis();
            if (remainTime > 0) {
                updateExpireText(formatCountdown(remainTime));
            } else {
                // 不需要再显示倒计时，移除图标
                giftInfo = null;
                hideExpiredIcons();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewGiftObtainedEvent event) {
        // 新人券领取成功，移除所有界面
        clear();
    }


    /**
     * setGiftInfo(null) runs while callbacks still holds the hosts, so hideExpiredIcons removes
     * each host's icon before the maps are emptied.
     */
    public void clear() {
        // 新人券领取成功，移除所有界面
        delayHandler.removeMessages(MSG_SHOW_SINGLE_ICON);
        setGiftInfo(null);
        callbacks.clear();
        views.clear();
    }

    /**
     * 移除某个图标和数据
     *
     * @param context 要移除的Icon所在的宿主
     */
    public final void removeIcon(IconHost context) {
        // Detaches the view from the host's container, then drops it from the views map, which
        // stops the countdown when it was the last view.
        if (context == null) return;
        NewGiftView view = (NewGiftView) IconViewHelper.findIcon(context, IconViewHelper.TAG_SINGLE_ICON);
        if (view != null) {
            context.getIconContainer().removeView(view);
        }
        removeView2(context);
    }

    public void scheduleIcon(IconHost context) {
        if (interceptPending) {
            // interceptPending为true时，再出现新的图标直接显示而非延迟
            updateIcon(context, true, true);
            return;
        }
        // 延迟5秒展示
        if (!delayHandler.hasMessages(MSG_SHOW_SINGLE_ICON)) {
            // Only one delayed show can be pending, so a request from a second host within the
            // five seconds is dropped; the message carries the host to show.
            Message message = Message.obtain();
            message.what = MSG_SHOW_SINGLE_ICON;
            message.obj = context;
            delayHandler.sendMessageDelayed(message, DELAY);
        }
    }

    public void registerAndShow(IconHost context, IconCallback iconCallback) {
        register(context, iconCallback, true);
    }

    /**
     * When ready, the icon is shown at once only if showIcon is true and the gift has not expired,
     * and the callback hears the current validity. Otherwise notification waits for the first
     * setGiftInfo. Registering a host again replaces its callback.
     */
    synchronized public void register(IconHost context, IconCallback iconCallback, boolean showIcon) {
        callbacks.put(context, iconCallback);
        if (ready) {
            boolean hasValidGift = hasValidGift();
            if (showIcon && hasValidGift) {
                showIcon(context, false);
            }
            if (iconCallback != null)
                iconCallback.onVisibilityChanged(hasValidGift);
        }
    }

    /**
     * Also cancels any pending delayed show, even one queued for a different host.
     */
    synchronized public void unregister(IconHost context) {
        removeIcon(context);
        callbacks.remove(context);
        delayHandler.removeMessages(MSG_SHOW_SINGLE_ICON);
    }

    public NewGiftView createIconView(Context context, boolean hideClose, Object entryView, final IconCallback callback) {
        // Returns null without gift data. Otherwise the view is full width and wrap-content high,
        // pinned to the bottom of a FrameLayout. Clicks open the gift's scheme URL before
        // forwarding to the callback.
        if (giftInfo == null) return null;

        NewGiftView giftView = new NewGiftView(context, hideClose);
        giftView.setMarginBottom(callback != null ? callback.getMarginBottom() : 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) giftView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        giftView.setLayoutParams(params);
        giftView.bindGift(giftInfo);
        giftView.setViewEventListener(new NewGiftView.ViewEventListener() {
            @Override
            public void onBannerClick(View view, boolean collapsed) {
                if (giftInfo != null && !TextUtils.isEmpty(giftInfo.schemeUrl)) {
                    SchemeRouter.open(context, giftInfo.schemeUrl);
                }
                if (callback != null) {
                    callback.onIconClick(collapsed);
                }
            }

            @Override
            public void onCloseClick() {
                if (callback != null) {
                    callback.onCollapse(true);
                }
            }
        });
        // Storing the view under its host and registering with CountDownManager makes onIntercept
        // feed it countdown text from now on.
        views.put(entryView, giftView);
        // 开启倒计时
        CountDownManager.register(this);
        return giftView;
    }

    public final void showIcon(IconHost entryView, boolean hideAnimation) {
        if (entryView == null || giftInfo == null) return;

        // An existing view is only rebound to the current gift data. Otherwise a new one is
        // created and attached under the single-icon tag, and its callback receives onCollapse
        // with the hideAnimation flag.
        NewGiftView giftView = views.get(entryView);
        if (giftView == null) {
            giftView = createIconView(entryView.getIconContainer().getContext(), false, entryView, getCallback(entryView));
            if (giftView != null)
                IconViewHelper.addIcon(entryView, giftView, IconViewHelper.TAG_SINGLE_ICON);

            IconCallback callback = getCallback(entryView);
            if (callback != null)
                callback.onCollapse(hideAnimation);
        } else {
            giftView.bindGift(giftInfo);
        }
        if (hideAnimation && giftView != null) {
            giftView.collapse();
        }
    }

    synchronized public final void notifyCallbacks() {
        for (IconCallback callback : callbacks.values()) {
            if (callback != null) {
                callback.onVisibilityChanged(hasValidGift());
            }
        }
    }

    /**
     * 设置和更新新人好物礼信息，领取新人礼包后变为null。
     *
     * @param info 新的礼包信息
     */
    synchronized public void setGiftInfo(NewUserGiftRedPacketVO info) {
        // With hosts registered, hideExpiredIcons shows or removes icons for the new data. Only
        // the first call flips ready and notifies callbacks; later calls rely on the icon updates
        // alone.
        giftInfo = info;
        // 如果已经有callback注册
        if (callbacks.size() > 0) {
            hideExpiredIcons();
        }

        if (!ready) {
            ready = true;
            notifyCallbacks();
        }
    }

    public final void hideExpiredIcons() {
        // Validity is rechecked for each host: a valid gift shows or refreshes the icon, otherwise
        // the icon is removed.
        for (IconHost context : callbacks.keySet()) {
            if (giftInfo != null && giftInfo.expireTime > System.currentTimeMillis()) {
                showIcon(context, false);
            } else {
                removeIcon(context);
            }
        }
    }

    public void removeView2(Object entryView) {
        views.remove(entryView);
        if (views.size() == 0) {
            CountDownManager.unregister(this);
        }
    }

    public final void setIconVisible(IconHost context, boolean visible) {
        updateIcon(context, visible, false);
    }

    /**
     * With an existing view, a null gift removes it from the host, yet collapse and visibility are
     * still applied to that view. Without a view, only a visible request acts, creating it through
     * showIcon with collapse passed as hideAnimation.
     */
    public final void updateIcon(IconHost context, boolean visible, boolean collapse) {
        NewGiftView iconView = (NewGiftView) IconViewHelper.findIcon(context, IconViewHelper.TAG_SINGLE_ICON);
        if (iconView != null) {
            // 礼包信息已失效，移除图标
            if (giftInfo == null) {
                removeIcon(context);
            }
            if (collapse)
                iconView.collapse();
            iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            if (visible) {
                showIcon(context, collapse);
            }
        }
    }

    public final void updateExpireText(String timeStr) {
        // 更新精灵上的倒计时
        if (views.size() > 0) {
            for (NewGiftView value : views.values()) {
                value.updateExpireTime(timeStr);
            }
        }
    }

    /**
     * Zero-pads values under 10, so 7 becomes "07" while 12 stays "12".
     */
    public static String padTwoDigits(long arg) {
        return arg >= 10 ? String.valueOf(arg) : "0" + String.valueOf(arg);
    }

    //对时间进行格式化，超过一天显示天数，否则为“小时:分钟:秒钟”
    public static String formatCountdown(long remain) {
        // 转化成秒钟
        StringBuilder builder = new StringBuilder();
        // More than a full day shows whole days plus a localized suffix, so 216,000,000 ms gives
        // 2. Otherwise seconds, minutes and hours are prepended in turn: 3,725,000 ms is 3725 s,
        // giving "05", then 62 min giving "02", then 1 h, so "01:02:05". Exactly one day yields
        // "24:00:00".
        if (remain > 24 * 60 * 60 * 1000) {
            builder.append(remain / (24 * 60 * 60 * 1000)).append(ResourceUtil.getString2(R.string.new_coupon_expired_in_day));
        } else {
            long timeLeft = remain / 1000;
            builder.insert(0, padTwoDigits(timeLeft % 60));
            builder.insert(0, ":");
            timeLeft /= 60;
            builder.insert(0, padTwoDigits(timeLeft % 60));
            builder.insert(0, ":");
            timeLeft /= 60;
            builder.insert(0, padTwoDigits(timeLeft));
        }
        return builder.toString();
    }

    /**
     * Host-side hooks; getMarginBottom gives the bottom margin in pixels applied to the view's
     * icon container.
     */
    public interface IconCallback {
        /**
         * isShown为true表示有有效的新人券，会显示精灵图标；否则表示隐藏图标
         */
        void onVisibilityChanged(boolean isShown);

        /**
         * 折叠精灵
         */
        void onCollapse(boolean isUserAction);

        /**
         * 点击精灵
         */
        void onIconClick(boolean isCollapsed);

        int getMarginBottom();
    }
}
