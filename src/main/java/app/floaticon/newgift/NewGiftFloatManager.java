/*
 * Keeps one shared red-packet gift offer and attaches a bottom-aligned gift view to each
 * registered icon host while the offer is unexpired. setRedPacketVO stores the offer, refreshes
 * registered hosts and, on its first call, marks the manager initialized and tells every callback
 * whether the offer is valid; registerCallback shows nothing before that. Each created view is
 * tracked in views and registers the manager with IntervalTimer, whose ticks update the countdown
 * text and remove all views once the offer expires. A main-thread handler delays showing by five
 * seconds, and a NewGiftObtainedEvent clears everything.
 */
package app.floaticon.newgift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.NewGiftObtainedEvent;
import com.netease.talnolor.httptask.home.activitylist.NewUserGiftRedPacketVO;
import com.netease.yanxuan.module.floaticon.newgiftentry.NewGiftView;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hteventbus.EventBusManager;
import ht.org.greenrobot.eventbus2.Subscribe;
import app.festival.icon.FestivalIconHost;
import app.icon.util.IconViewUtils;
import router.SchemeRouter;
import app.util3.IntervalTimer;
import app.util3.ResourceUtil;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class NewGiftFloatManager implements IntervalTimer.InterceptListener, HttpCallback {

    /**
     * Current offer; null means nothing to show, and onIntercept sets it back to null once
     * expireTime has passed.
     */
    public NewUserGiftRedPacketVO redPacketVO;
    /**
     * Stays false until the first setRedPacketVO call; until then registerCallback only records
     * the callback.
     */
    public boolean initialized = false;
    /**
     * Set once a delayed show has fired or been cancelled by onLeaveItem; after that scheduleShow
     * shows the item at once in its hideBannerShowIcon form instead of waiting again.
     */
    public boolean pendingHide = false;
    private static final int GIFT_MSG_SHOW = 6425;
    /**
     * Bound to the main looper so the delayed show touches views on the UI thread; message.obj
     * carries the host given to scheduleShow.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case GIFT_MSG_SHOW:
                    if (message.obj instanceof FestivalIconHost) {
                        setItemVisible2((FestivalIconHost) message.obj, true);
                        pendingHide = true;
                    }
                    break;
            }
        }
    };

    /**
     * Returned by getCallback for hosts without a non-null callback; its event methods do nothing,
     * and its only effect is the 62dp bottom margin createGiftView applies.
     */
    public GiftViewCallback defaultCallback = new GiftViewCallback() {
        @Override
        public void onRedPacketAvailable(boolean isVisible) {

        }

        @Override
        public void onViewClicked(boolean isFreeJoin) {

        }

        @Override
        public void onViewCreated(boolean isVisible) {

        }

        @Override
        public int getGiftSize() {
            return ResourceUtil.getDimensionPixelSize2(R.dimen.size_62dp);
        }
    };

    /**
     * Its keys are the hosts refreshAllViews walks, so a host follows offer updates only while
     * registered here.
     */
    public Map<FestivalIconHost, GiftViewCallback> callbacks = new HashMap<>();
    /**
     * Keyed by the object passed to createGiftView; when it becomes empty, removeViewForKey stops
     * the timer ticks.
     */
    public Map<Object, NewGiftView> views = new HashMap<>();

    public interface GiftViewCallback {
        void onRedPacketAvailable(boolean isVisible);

        void onViewClicked(boolean isFreeJoin);

        void onViewCreated(boolean isVisible);

        int getGiftSize();
    }

    /**
     * Holder idiom: the instance, and with it the event-bus registration done in the constructor,
     * is created on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final NewGiftFloatManager instance = new NewGiftFloatManager();

        public static NewGiftFloatManager getInstance() {
            return instance;
        }
    }

    public static String padTwoDigits(long val) {
        return val >= 10 ? String.valueOf(val) : ("0" + String.valueOf(val));
    }

    public NewGiftFloatManager() {
        EventBusManager.getInstance().register(this);
    }

    public static final NewGiftFloatManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * More than one day (86400000 ms) prints whole days plus a day label, e.g. 90061000 gives 1;
     * otherwise hh:mm:ss is built right to left by inserting at index 0, e.g. 3725000 ms is 3725
     * s, so seconds 05, 62 minutes give 02 and 1 hour gives 01, producing "01:02:05". Exactly one
     * day takes the else branch and prints "24:00:00".
     */
    public static String formatCountdown(long timestamp) {
        StringBuilder sb = new StringBuilder();
        if (timestamp > 86400000) {
            sb.append(timestamp / 86400000);
            sb.append(ResourceUtil.getString3(R.string.new_coupon_expired_in_day));
        } else {
            long seconds = timestamp / 1000;
            sb.insert(0, padTwoDigits(seconds % 60));
            sb.insert(0, ":");
            long min = seconds / 60;
            sb.insert(0, padTwoDigits(min % 60));
            sb.insert(0, ":");
            sb.insert(0, padTwoDigits(min / 60));
        }
        return sb.toString();
    }

    /**
     * Cancelling a queued delayed show sets pendingHide, so the next scheduleShow shows
     * immediately.
     */
    public void onLeaveItem(FestivalIconHost item, boolean needHide) {
        if (handler.hasMessages(GIFT_MSG_SHOW)) {
            pendingHide = true;
            handler.removeMessages(GIFT_MSG_SHOW);
        }
        if (needHide) {
            setItemVisible2(item, false);
        }
    }

    /**
     * Clearing the offer first lets refreshAllViews detach every registered host's view before the
     * maps are emptied.
     */
    public void clearAll() {
        handler.removeMessages(GIFT_MSG_SHOW);
        setRedPacketVO(null);
        callbacks.clear();
        views.clear();
    }

    /**
     * Finds the view by its tag in the host container, so it is detached even when views no longer
     * tracks it, then drops the map entry.
     */
    public final void removeGiftView(FestivalIconHost view) {
        if (view == null) {
            return;
        }
        NewGiftView itemView = (NewGiftView) IconViewUtils.findIconView(view, IconViewUtils.iconTagKey);
        if (itemView != null) {
            view.getIconContainer().removeView(itemView);
        }
        removeViewForKey(view);
    }

    /**
     * Only one delayed show is queued at a time; a call while one is pending is ignored, even for
     * a different host.
     */
    public void scheduleShow(FestivalIconHost item) {
        if (pendingHide) {
            updateItemVisibility(item, true, true);
        } else if (!handler.hasMessages(GIFT_MSG_SHOW)) {
            Message message = Message.obtain();
            message.what = GIFT_MSG_SHOW;
            message.obj = item;
            handler.sendMessageDelayed(message, 5000L);
        }
    }

    /**
     * Unregisters from ticks when the last view is gone; createGiftView registers again for the
     * next view.
     */
    public void removeViewForKey(Object obj) {
        views.remove(obj);
        if (views.size() == 0) {
            IntervalTimer.unregister(this);
        }
    }

    public final GiftViewCallback getCallback(FestivalIconHost item) {
        if (callbacks.get(item) != null) {
            return callbacks.get(item);
        }
        return defaultCallback;
    }

    /**
     * Returns null without an offer; otherwise builds a full-width, bottom-gravity view bound to
     * the offer, with a bottom margin from the callback's getGiftSize (0 without a callback),
     * records it under obj and registers for timer ticks. The click listener reads redPacketVO at
     * click time, so it opens whichever offer's schemeUrl is current.
     */
    public NewGiftView createGiftView(Context context, boolean isRecommendIcon, Object obj, GiftViewCallback giftViewCallback) {
        if (redPacketVO == null) {
            return null;
        }

        NewGiftView giftView = new NewGiftView(context, isRecommendIcon);
        giftView.setMarginBottom((giftViewCallback != null ? giftViewCallback.getGiftSize() : 0));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) giftView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        giftView.setLayoutParams(params);
        giftView.bindGift(redPacketVO);
        giftView.setViewEventListener(new NewGiftView.ViewEventListener() {
            @Override
            public void onIconClick(View view, boolean isRecommendIcon) {
                if (redPacketVO != null && !TextUtils.isEmpty(redPacketVO.schemeUrl)) {
                    SchemeRouter.open(context, redPacketVO.schemeUrl);
                }
                GiftViewCallback callback = giftViewCallback;
                if (callback != null) {
                    callback.onViewClicked(isRecommendIcon);
                }
            }

            @Override
            public void onCloseClick() {
                GiftViewCallback callback = giftViewCallback;
                if (callback != null) {
                    callback.onViewCreated(true);
                }
            }
        });

        views.put(obj, giftView);
        IntervalTimer.register(this);
        return giftView;
    }

    public boolean isRedPacketValid() {
        return redPacketVO != null && redPacketVO.expireTime > System.currentTimeMillis();
    }

    /**
     * A host missing from views gets a new attached view and onViewCreated(isHide) is reported
     * even if creation returned null; an existing view is just rebound to the current offer.
     */
    public final void showGiftView(FestivalIconHost host, boolean isHide) {
        if (host == null || redPacketVO == null) {
            return;
        }

        NewGiftView giftView = views.get(host);
        if (giftView == null) {
            giftView = createGiftView(host.getIconContainer().getContext(), false, host, getCallback(host));
            if (giftView != null) {
                IconViewUtils.addIconView(host, giftView, IconViewUtils.iconTagKey);
            }
            getCallback(host).onViewCreated(isHide);
        } else {
            giftView.bindGift(redPacketVO);
        }

        if (isHide && giftView != null) {
            giftView.hideBannerShowIcon();
        }
    }

    public final synchronized void notifyCallbacksAvailability() {
        for (GiftViewCallback callback : callbacks.values()) {
            if (callback != null) {
                callback.onRedPacketAvailable(isRedPacketValid());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewGiftObtainedEvent event) {
        clearAll();
    }

    @Override
    public void onIntercept(long timestamp) {
        if (redPacketVO != null && redPacketVO.expireTime > 0L) {
            long interval = redPacketVO.expireTime - System.currentTimeMillis();
            if (interval > 0) {
                updateCountdownText(formatCountdown(interval));
            } else {
                redPacketVO = null;
                refreshAllViews();
            }
        }
    }

    /**
     * Per registered host: an absent or expired offer removes its view, otherwise the view is
     * created or rebound.
     */
    public final void refreshAllViews() {
        for (FestivalIconHost host : callbacks.keySet()) {
            if (redPacketVO == null || redPacketVO.expireTime <= System.currentTimeMillis()) {
                removeGiftView(host);
            } else {
                showGiftView(host, false);
            }
        }
    }

    public void addCallback(FestivalIconHost host, GiftViewCallback giftViewCallback) {
        registerCallback(host, giftViewCallback, true);
    }

    /**
     * Re-registering a host replaces its callback. After initialization the callback learns the
     * offer's validity at once, and a view is shown only when the offer is valid and isVisible is
     * true.
     */
    public synchronized void registerCallback(FestivalIconHost host, GiftViewCallback giftViewCallback, boolean isVisible) {
        callbacks.put(host, giftViewCallback);
        if (initialized) {
            boolean available = isRedPacketValid();
            if (available && isVisible) {
                showGiftView(host, false);
            }
            if (giftViewCallback != null) {
                giftViewCallback.onRedPacketAvailable(available);
            }
        }
    }

    public final void setItemVisible2(FestivalIconHost item, boolean visible) {
        updateItemVisibility(item, visible, false);
    }

    /**
     * A true second argument makes an existing view VISIBLE and false makes it GONE; a true third
     * argument first applies hideBannerShowIcon. With no attached view, only a true second
     * argument creates one through showGiftView, passing the third along.
     */
    public final void updateItemVisibility(FestivalIconHost host, boolean isHide, boolean isVisible) {
        NewGiftView giftView = (NewGiftView) IconViewUtils.findIconView(host, IconViewUtils.iconTagKey);
        if (giftView != null) {
            if (redPacketVO == null) {
                removeGiftView(host);
            }
            if (isVisible) {
                giftView.hideBannerShowIcon();
            }
            giftView.setVisibility(isHide ? View.VISIBLE : View.GONE);
        } else if (isHide) {
            showGiftView(host, isVisible);
        }
    }

    /**
     * Refreshes only when callbacks exist; the first call, even with null, flips initialized and
     * notifies all callbacks once.
     */
    public synchronized void setRedPacketVO(NewUserGiftRedPacketVO vo) {
        this.redPacketVO = vo;
        if (callbacks.size() > 0) {
            refreshAllViews();
        }

        if (!initialized) {
            initialized = true;
            notifyCallbacksAvailability();
        }
    }

    /**
     * Also cancels any queued delayed show, whichever host it was queued for.
     */
    public synchronized void removeItem(FestivalIconHost key) {
        removeGiftView(key);
        callbacks.remove(key);
        handler.removeMessages(GIFT_MSG_SHOW);
    }

    public final void updateCountdownText(String text) {
        if (views.size() > 0) {
            for (NewGiftView view : views.values()) {
                view.setExpireTime(text);
            }
        }
    }
}
