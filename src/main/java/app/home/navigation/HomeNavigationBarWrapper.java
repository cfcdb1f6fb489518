/*
 * Wires the home search bar's message, scan and search views to click handling and issues message
 * status and icon entrance requests. Both responses arrive through one callback that tells them
 * apart by successUrl. Message status, icon entrance data, icon index and switch timing are
 * static, so they outlive any one wrapper and are shared by new instances. Icon switching needs an
 * icon entrance response first: it sets the list and interval, then scheduleIconSwitch registers
 * with IntervalTimer, whose ticks advance iconIndex until unregister is called.
 */
package app.home.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.IndexIconEntranceListVO;
import com.netease.talnolor.httptask.messages.MessageStatusModel;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.home.SearchBarWrapper;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.yanxuan.module.home.view.SearchHintView;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;
import com.netease.yanxuan.module.messages.activity.MessageCenterActivity;
import com.netease.yanxuan.yxqrcode.qrcode.QrcodeActivity;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import app.api.messagecenter.MessageStatusRequest;
import app.chat.message.YsfManager;
import app.debug.jump.DebugMenu;
import app.home.floater.OrderListTracker;
import app.http.request.ResponseCallback;
import app.login.task.QueryExecutor;
import app.prefs.accessors.UserSession2;
import app.request.home.IconEntranceRequest;
import app.statistics.ClickHookAspect;
import app.statistics.StatEvents;
import app.util3.IntervalTimer;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.collection.CollectionUtils2;

/**
 * Home navigation bar with the search bar, the message center entrance
 * and the QR code scanner button.
 */
public class HomeNavigationBarWrapper implements View.OnClickListener,
        ResponseCallback, SearchBarWrapper.NavigationBarView, IntervalTimer.InterceptListener {
    private HomeFragment homeFragment; // holds home fragment
    private SearchHintView searchHintView;
    private View searchIcon;
    private View messageDot;
    DebugMenu longClickListener;
    private SearchBarWrapper searchBarWrapper;
    /**
     * Static so the last message status survives recreation of the wrapper; read by search clicks,
     * unread count updates and activity results.
     */
    private static MessageStatusModel messageStatus;
    private static int iconIndex;
    private static IndexIconEntranceListVO iconEntranceList;
    private static long lastIconSwitchTime;
    private static long iconSwitchInterval;
    /**
     * Set true only by a non-empty icon entrance response; gates both the index reset in the
     * constructor and timer registration.
     */
    private static boolean iconEntranceEnabled = false;
    /**
     * One-shot flag: queryIconsWhenIdle clears it before querying, so each set leads to at most
     * one icon request.
     */
    private static boolean needsMessageRefresh = false;
    private View searchBar;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    public HomeNavigationBarWrapper(HomeFragment fragment, ViewGroup homeContentView) {
        homeFragment = fragment;
        searchBar = homeContentView.findViewById(R.id.rl_search_bar);

        longClickListener = new DebugMenu(homeContentView.getContext());
        longClickListener.resumeFloatingButton();

        searchHintView = searchBar.findViewById(R.id.tv_home_search);
        searchIcon = searchBar.findViewById(R.id.iv_home_search_icon);
        messageDot = searchBar.findViewById(R.id.txt_message_subscribe_popo);

        searchBar.findViewById(R.id.rl_message_center_entrance).setOnClickListener(this);
        searchBar.findViewById(R.id.ll_scan_qcode).setOnClickListener(this);
        searchBar.findViewById(R.id.search_layout).setOnClickListener(this);
        searchBar.findViewById(R.id.ll_scan_qcode).setOnLongClickListener(longClickListener);

        // An earlier instance may have left iconIndex past the end of the current list; resetting
        // to 0 keeps it a valid position.
        if (iconEntranceEnabled && iconEntranceList != null
                && !CollectionUtils2.isCollectionEmpty(iconEntranceList.iconList)
                && iconIndex >= CollectionUtils2.size(iconEntranceList.iconList)) {
            iconIndex = 0;
        }

        searchBarWrapper = new SearchBarWrapper(fragment, this);
    }

    public static void setNeedsMessageRefresh(boolean need) {
        HomeNavigationBarWrapper.needsMessageRefresh = need;
    }

    public void unregister() {
        IntervalTimer.unregister(this);
    }

    public void onResume2() {
        scheduleIconSwitch();
    }

    public void onDestroy() {
    }

    public void refreshMessageStatus() {
        requestMessageStatus();
    }

    public void requestMessageStatus() {
        MessageStatusRequest request = new MessageStatusRequest();
        request.query(this);
    }

    private String getSearchText() {
        return searchHintView.getText().toString();
    }

    public void queryIconsWhenIdle() {
        if (needsMessageRefresh) {
            needsMessageRefresh = false;
            ThreadUtil.addIdleHandler2(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    IconEntranceRequest request = new IconEntranceRequest();
                    request.query(HomeNavigationBarWrapper.this);
                    // Returning false removes the idle handler after it runs once.
                    return false;
                }
            });
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 matches the request code used when the message center is opened from onClick.
        if (requestCode == 1000
                && resultCode == Activity.RESULT_OK && data != null) {
            int messageResultType = data.getIntExtra("message_result", -1);
            if (messageResultType == -1) {
                return;
            }
            // Result 1 leaves the dot as it is; 3 shows it and any other value except -1 hides it,
            // so 2 clears both the dot and the cached unread flag.
            if (messageResultType == 1) {
                return;
            }
            boolean dot = messageResultType == 3;
            if (messageStatus != null) {
                messageStatus.hasUnReadMsg = dot;
            }
            setMessageDotVisible(dot);
        }
    }

    public void onUnreadCount(int unreadCount) {
        if (YsfManager.isKefuOpen()) {
            // The dot shows if either the cached message status or the customer service unread
            // count reports unread messages.
            boolean hasUnreadMsg = messageStatus != null && messageStatus.hasUnReadMsg;
            setMessageDotVisible(hasUnreadMsg || unreadCount > 0);
        }
    }

    private void scheduleIconSwitch() {
        // Registers only with a positive interval and more than one icon to cycle, so a negative
        // server interval never starts the timer.
        if (iconEntranceEnabled && iconSwitchInterval > 0
                && iconEntranceList != null && CollectionUtils2.size(iconEntranceList.iconList) > 1) {
            IntervalTimer.register(this);
        }
    }

    public void setMessageDotVisible(boolean show) {
        messageDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeNavigationBarWrapper.java", HomeNavigationBarWrapper.class);
        // Built once in the static initializer so every click reuses the same static part.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.netease.yanxuan.module.home.mainframe.HomeNavigationBarWrapper",
                "android.view.View", "v", "", "void"), 242);
    }

    @Override
    public void onClick(View v) {

        // The click is handed to ClickHookAspect before the activity check, so it is reported even
        // when the fragment has no activity.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        ClickHookAspect.getInstance().onViewClick(joinPoint);

        if (homeFragment.getActivity() == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_scan_qcode) {
            QrcodeActivity.start(homeFragment.getActivity());
            StatEvents.reportScanClick();
        } else if (id == R.id.rl_message_center_entrance) {
            if (UserSession2.isLoggedIn()) {
                MessageCenterActivity.startForResult(homeFragment, 1000);
            } else {
                // The listener is added before the login screen opens, so a successful login opens
                // the message center with the same request code; a login error does nothing.
                LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {

                    @Override
                    public void execute() {
                        MessageCenterActivity.startForResult(homeFragment, 1000);
                    }

                    @Override
                    public void notifyError() {

                    }
                });
                LoginActivity.start(homeFragment.getActivity());
            }
            StatEvents.reportMsgClick();
        } else if (id == R.id.search_layout) {
            StatEvents.reportSearchEntranceClick(1);
            KeywordVO keyword = searchBarWrapper.getCurrentKeyword();

            // The current keyword goes along as JSON, or as an empty string when the search bar
            // has none.
            SearchActivity.start(homeFragment.getActivity(),
                    getSearchText(),
                    1,
                    messageStatus != null && messageStatus.hasUnReadMsg,
                    keyword == null ? "" : JsonUtil.toJsonString(keyword, true));
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String errorUrl, int responseCode, String errorMsg) {
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String successUrl, Object responseObj) {
        // Only responses whose successUrl equals the request class name and whose object has the
        // matching type are handled; others are ignored.
        if (MessageStatusRequest.class.getName().equals(successUrl)
                && (responseObj instanceof MessageStatusModel)) {
            messageStatus = (MessageStatusModel) responseObj;
            boolean show = messageStatus.hasUnReadMsg || YsfManager.getUnreadCount() > 0;
            setMessageDotVisible(show);
        } else if (TextUtils.equals(IconEntranceRequest.class.getName(), successUrl)
                && (responseObj instanceof IndexIconEntranceListVO)) {
            IndexIconEntranceListVO iconEntranceList = (IndexIconEntranceListVO) responseObj;
            iconIndex = 0;
            HomeNavigationBarWrapper.iconEntranceList = iconEntranceList;
            // An empty list disables icons and returns before the interval and timestamp are set,
            // so no timer is registered.
            if (CollectionUtils2.isCollectionEmpty(iconEntranceList.iconList)) {
                iconEntranceEnabled = false;
                return;
            }
            iconEntranceEnabled = true;
            OrderListTracker.showPartnerExposure();

            iconSwitchInterval = iconEntranceList.interval;
            // The server interval is in seconds: 0 becomes ten minutes (600000 ms), 5 becomes 5000
            // ms, and a negative value is kept as is.
            if (iconSwitchInterval == 0) {
                iconSwitchInterval = 10 * 60 * 1000;
            } else if (iconSwitchInterval > 0) {
                iconSwitchInterval = iconSwitchInterval * 1000;
            }
            scheduleIconSwitch();
            // Switch timing counts from the moment this response is handled.
            lastIconSwitchTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onIntercept(long tickTime) {
        if (iconEntranceList == null
                || CollectionUtils2.isCollectionEmpty(iconEntranceList.iconList)) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        long between = now - lastIconSwitchTime;
        // Advances at most one icon per tick once the interval has passed; with three icons at
        // index 2 it wraps to 0.
        if (between > iconSwitchInterval) {
            iconIndex++;
            if (iconIndex >= CollectionUtils2.size(iconEntranceList.iconList)) {
                iconIndex = 0;
            }
            lastIconSwitchTime = now;
        }
    }

    @Override
    public void setNavigationBarContent(String searchHint, boolean overrideOnEmpty) {
        // With overrideOnEmpty, an empty hint is replaced by the default string; otherwise an
        // empty hint hides the search icon while keeping its space.
        if (overrideOnEmpty && TextUtils.isEmpty(searchHint)) {
            searchHint = ResourceUtil.getString3(R.string.sa_default_hint);
        }
        searchHintView.setText(searchHint);
        searchIcon.setVisibility(TextUtils.isEmpty(searchHint) ? View.INVISIBLE : View.VISIBLE);
    }
}
