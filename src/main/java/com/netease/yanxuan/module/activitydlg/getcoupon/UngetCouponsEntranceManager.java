package com.netease.yanxuan.module.activitydlg.getcoupon;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.request.home.UngetCouponListRequest;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import tangram.util.TangramErrorLog;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.RefreshCouponButtonEvent;
import com.netease.talnolor.httptask.home.activitylist.UngetCouponListVO;
import com.netease.yanxuan.module.activitydlg.BaseEntranceButton;
import activitydialog.EntranceHost;
import com.netease.yanxuan.module.base.activity.ContentActivity;
import com.netease.talnolor.module.base.activity.RootActivity;
import com.netease.yanxuan.module.category.activity.NewHomeCategoryFragment;
import com.netease.yanxuan.module.floaticon.newgiftentry.NewGiftManager;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.talnolor.module.shoppingcart.activity.ShoppingCartFragment2;
import com.netease.yanxuan.module.shortvideo.yxvideo.YXShortVideoFragment;
import com.netease.yanxuan.module.synolor.activity.DiscoveryHomeFragment;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ht.org.greenrobot.eventbus2.Subscribe;

public class UngetCouponsEntranceManager implements HttpCallback, PageSelectable {
    /**
     * Both margins are read once, when the class loads, from dimension resources.
     */
    public static final int bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_61dp);
    public static final int rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    public static final String logTag = UngetCouponsEntranceManager.class.getSimpleName();
    /**
     * Tab fragments mapped to the page url that onFragmentShown checks; a fragment class not
     * listed yields null, which isSchemeAllowed rejects.
     */
    public static final Map<Class, String> pageUrlByFragment = new HashMap<Class, String>() {
        {
            put(HomeFragment.class, "talnolor://homepage");
            put(NewHomeCategoryFragment.class, "talnolor://categorytab");
            put(ShoppingCartFragment2.class, "talnolor://shoppingcart");
            put(UserPageFragment.class, "talnolor://mine");
            put(DiscoveryHomeFragment.class, "talnolor://suggestion");
            put(YXShortVideoFragment.class, "talnolor://shortvideotab");
        }
    };
    public static UngetCouponsEntranceManager instance;
    /**
     * Keyed by activity hashCode, with at most one button per activity; entries stay until
     * removeButton is called.
     */
    public final Map<Integer, BaseEntranceButton> buttonsByActivity = new HashMap<>();
    /**
     * Weak, so the held activity can still be collected; the HTTP response shows the button on
     * whichever activity this still points to.
     */
    public WeakReference<ContentActivity> activityRef;
    public UngetCouponListVO couponInfo;
    public String currentUrl = "";

    public UngetCouponsEntranceManager() {
        // Registered in the constructor and never unregistered here, so the single instance keeps
        // receiving login, logout and refresh events.
        EventBusManager.getInstance().register(this);
    }

    /**
     * Pins the button to the bottom-right corner with the shared margins, reusing any existing
     * params; those must be FrameLayout.LayoutParams, or the cast throws.
     */
    public static void addButtonToLayout(FrameLayout layout, BaseEntranceButton newButton) {
        if (layout == null || newButton == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) newButton.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.rightMargin = rightMargin;

        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layout.addView(newButton, layoutParams);
    }

    /**
     * Creates the instance lazily and checks again inside the lock, so two racing callers build
     * only one.
     */
    public static UngetCouponsEntranceManager getInstance() {
        if (instance == null) {
            synchronized (UngetCouponsEntranceManager.class) {
                if (instance == null) {
                    instance = new UngetCouponsEntranceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the router target url that was put in the intent under HTROUTER_TARGET_URL_KEY;
     * returns an empty string when the activity, the intent or a Uri extra is missing.
     */
    public static String getTargetUrl(Activity activity) {
        if (activity != null && activity.getIntent() != null) {
            if (activity.getIntent().getParcelableExtra("HTROUTER_TARGET_URL_KEY") instanceof Uri) {
                Uri targetUrl = (Uri) activity.getIntent().getParcelableExtra("HTROUTER_TARGET_URL_KEY");
                return targetUrl.toString();
            }
        }
        return "";
    }

    /**
     * Remembers the activity and starts a fetch; nothing is shown until the response arrives.
     */
    public static void bindActivity(ContentActivity activity) {
        UngetCouponsEntranceManager.getInstance().activityRef = new WeakReference<>(activity);
        queryCouponInfo();
    }

    public static void queryCouponInfo() {
        UngetCouponListRequest request = new UngetCouponListRequest();
        // The manager itself is the callback, so the result lands in onHttpSuccessResponse or
        // onHttpErrorResponse.
        request.query(getInstance());
    }

    /**
     * Adds the button only when the activity has none yet; a second button for the same activity
     * is ignored, not swapped in.
     */
    public final void addButton(ContentActivity activity, BaseEntranceButton<?> button) {
        BaseEntranceButton entrance = buttonsByActivity.get(activity.hashCode());
        if (button != null && entrance == null) {
            buttonsByActivity.put(activity.hashCode(), button);
            FrameLayout contentView = activity.getContentView();
            addButtonToLayout(contentView, button);
        }
    }

    /**
     * Returns false until coupon info with a non-empty scheme list has arrived; otherwise it
     * records the raw url in currentUrl before isSchemeAllowed rewrites it.
     */
    public final boolean matchesScheme(Activity activity) {
        if (couponInfo != null
                && activity != null
                && activity.getIntent() != null
                && !CollectionUtils.isEmpty(couponInfo.schemeList)) {
            String url = getTargetUrl(activity);
            currentUrl = url;
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            return isSchemeAllowed(url);
        }
        return false;
    }

    public void showButtonIfNeeded(ContentActivity activity) {
        if (activity == null) {
            return;
        }
        // The cast requires the ContentActivity to also be a RootActivity.
        RootActivity rootActivity = (RootActivity) activity;
        List<Fragment> fragments = rootActivity.getSupportFragmentManager().getFragments();
        // Pages that hold any fragment are skipped here.
        if (fragments.size() > 0) {
            return;
        }
        if (matchesScheme(rootActivity)) {
            showButtonForced(couponInfo, activity);
        }
    }

    /**
     * A page came to the front: its entrance shows the coupon button when the page's target url is
     * one of the coupon schemes, and hides it otherwise.
     */
    public void onActivityShown(Activity activity, EntranceHost host) {
        showEntrance(host, matchesScheme(activity));
    }

    /** The same for a tab page, whose url is the one pageUrlByFragment gives its class. */
    public void onFragmentShown(Fragment fragment, EntranceHost host) {
        // An unlisted fragment class yields a null url, so the entrance is hidden, and currentUrl
        // keeps its previous value.
        showEntrance(host, isSchemeAllowed(pageUrlByFragment.get(fragment.getClass())));
    }

    /**
     * The button is created only when it must show and the host has none; it takes the currentUrl
     * just set by the scheme check in the caller.
     */
    private void showEntrance(EntranceHost host, boolean show) {
        if (show && host.getEntrance() == null) {
            UngetCouponsTimeEntranceButton button = new UngetCouponsTimeEntranceButton(AppContext.getContext());
            button.setCurUrl(currentUrl);
            button.bindCouponInfo(couponInfo);
            host.initEntrance(button);
        }
        // Any other kind of entrance already on the host is left as it is, so this never shows or
        // hides a different button.
        if (host.getEntrance() instanceof UngetCouponsEntranceButton) {
            host.showEntranceWithAnimation(show, false);
        }
    }

    public final boolean isSchemeAllowed(String url) {
        if (couponInfo != null && !CollectionUtils.isEmpty(couponInfo.schemeList) && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // currentUrl is overwritten even when nothing in the list matches.
            currentUrl = uri.getScheme() + "://" + uri.getHost();
            for (String scheme : couponInfo.schemeList) {
                if (currentUrl.equals(scheme)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void showButton(UngetCouponListVO couponInfo, final ContentActivity activity, boolean forceShow) {
        if (couponInfo == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // A new button is registered first, because updateButtonState finds it through
        // buttonsByActivity.
        if (getButton(activity) == null) {
            UngetCouponsEntranceButton entranceButton = new UngetCouponsTimeEntranceButton(AppContext.getContext());
            addButton(activity, entranceButton);
            entranceButton.setCurUrl(currentUrl);
        }
        // An empty targetUrl hides the button, since a click would have no page to open.
        if (TextUtils.isEmpty(couponInfo.targetUrl)) {
            updateButtonState(activity, false, forceShow);
        } else {
            updateButtonState(activity, true, forceShow);
        }
        if (getButton(activity) != null) {
            getButton(activity).setModel(couponInfo.targetUrl);
        }
        // Stored before binding so that later scheme checks use this info.
        this.couponInfo = couponInfo;
        if (getButton(activity) instanceof UngetCouponsEntranceButton) {
            ((UngetCouponsEntranceButton) getButton(activity)).bindCouponInfo(couponInfo);
            // Seeds the shared expire time from the local fallback only if it is still unset;
            // bindCouponInfo above may already have set it from the server value.
            UngetCouponsTimeEntranceButton.initExpireTime();
            if (getButton(activity) instanceof UngetCouponsTimeEntranceButton) {
                ((UngetCouponsTimeEntranceButton) getButton(activity)).startCountdown();
            }
        }
        // Later responses, such as those after a login or refresh, update this activity.
        activityRef = new WeakReference<>(activity);
    }

    public final void updateButtonState(ContentActivity activity, boolean isVisible, boolean anim) {
        BaseEntranceButton button = buttonsByActivity.get(activity.hashCode());
        if (button != null) {
            // The same flag goes in for both visibility and loading, and anim arrives as the
            // button's isReused argument.
            button.onStateChanged(isVisible, isVisible, anim);
        }
    }

    @Override
    public void onHttpErrorResponse(int tag, String action, int errCode, String errMsg) {
        Log.e("ungetcoupon", "get coupon info failed");
        TangramErrorLog.logErrorWithReport(false,
                "get ungetCoupon request failed , params : %d , %s, %d, %s",
                tag,
                action,
                errCode,
                errMsg);
    }

    @Override
    public void onHttpSuccessResponse(int tag, String action, Object result) {
        // The info is stored even when a red packet is present, and NewGiftManager receives the
        // red packet, possibly null, on every success.
        if (result instanceof UngetCouponListVO) {
            UngetCouponListVO couponInfo = (UngetCouponListVO) result;
            this.couponInfo = couponInfo;
            NewGiftManager.getInstance().setGiftInfo(couponInfo.redPacketVO);
            // The coupon button is considered only when there is no red packet; otherwise its
            // state is left unchanged.
            if (couponInfo.redPacketVO == null) {
                if (activityRef != null) {
                    ContentActivity actv = activityRef.get();
                    if (actv != null) {
                        // Re-checks the url kept from the last scheme check against the fresh
                        // scheme list; a miss hides any existing button.
                        if (isSchemeAllowed(currentUrl)) {
                            showButton(couponInfo, actv, false);
                        } else {
                            updateButtonState(actv, false, false);
                        }
                    }
                }
            }
        }
    }

    public BaseEntranceButton getButton(ContentActivity activity) {
        return buttonsByActivity.get(activity.hashCode());
    }

    /**
     * Drops the map entry only; the view is not taken out of its layout here.
     */
    public void removeButton(ContentActivity activity) {
        buttonsByActivity.remove(activity.hashCode());
    }


    /**
     * Passes true as the anim flag, so the button's onStateChanged sees isReused and, when shown,
     * sends exposure tracking.
     */
    public final void showButtonForced(UngetCouponListVO couponInfo, ContentActivity activity) {
        showButton(couponInfo, activity, true);
    }

    @Subscribe
    public void onLogin(LogInEvent event) {
        queryCouponInfo();
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        queryCouponInfo();
    }

    @Subscribe
    public void onRefresh(RefreshCouponButtonEvent event) {
        queryCouponInfo();
    }

}
