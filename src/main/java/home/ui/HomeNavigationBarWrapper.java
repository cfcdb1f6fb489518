package home.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import account.login.LoginCallback;

import app.account.UserSession;
import app.messages.MessageStatusRequest;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.UrlUtil;

import analytics.EventTracker;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.b_2;
import com.netease.yanxuan.R;
import com.netease.talnolor.abtest2.tester.HomeSearchEntryExperiment;
import com.netease.talnolor.httptask.messages.MessageStatusModel;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.home.SearchBarWrapper;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.yanxuan.module.home.view.SearchHintView;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.messages.activity.MessageCenterActivity;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import login.callback.LoginCallbackManager;

import router.SchemeRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页搜索 NavigationBar 组件
 */
public class HomeNavigationBarWrapper implements SearchBarWrapper.NavigationBarView, View.OnClickListener, HttpCallback {
    public HomeFragment fragment;

    /**
     * This is static, so it is shared by every instance and outlives the wrapper. It stays null
     * until the first successful status response.
     */
    @Nullable
    public static MessageStatusModel messageStatus;

    public static JoinPoint.StaticPart onClickStaticPart;

    public SearchHintView hintView;
    public View searchBar;
    public View searchIcon;
    public View messageDot;

    public DebugInfoDialog debugInfoDialog;

    public SearchBarWrapper searchBarWrapper;

    static {
        // Runs once when the class loads, so onClickStaticPart exists before any onClick.
        initJoinPoints();
    }

    public HomeNavigationBarWrapper(HomeFragment fragment, ViewGroup parent) {
        this.fragment = fragment;
        debugInfoDialog = DebugInfoDialog.create(parent.getContext());
        searchBar = parent.findViewById(R.id.rl_search_bar);
        hintView = (SearchHintView) searchBar.findViewById(R.id.tv_home_search);
        searchIcon = searchBar.findViewById(R.id.iv_home_search_icon);
        messageDot = searchBar.findViewById(R.id.txt_message_subscribe_popo);
        searchBar.findViewById(R.id.rl_message_center_entrance).setOnClickListener(this);
        searchBar.findViewById(R.id.search_layout).setOnClickListener(this);
        searchBar.findViewById(R.id.iv_home_search_button).setOnClickListener(this);
        // A long press on the message entrance goes to DebugInfoDialog.onLongClick. That refreshes
        // and shows the panel in debug builds only.
        searchBar.findViewById(R.id.rl_message_center_entrance).setOnLongClickListener(debugInfoDialog);
        searchBarWrapper = new SearchBarWrapper(fragment, this);
    }

    /**
     * 为 onClick 创建切面所用的静态切点
     */
    public static void initJoinPoints() {
        // The signature here must name onClick with a single View parameter returning void, so the
        // advice sees the right method.
        Factory factory;
        onClickStaticPart = (factory = new Factory("HomeNavigationBarWrapper.java", HomeNavigationBarWrapper.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.mainframe.HomeNavigationBarWrapper",
                                "android.view.View", "v", "", "void"), 185);
    }

    public void onHidden() {}

    public void refreshUnreadStatus() {
        queryMessageStatus();
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String url, Object data) {
        // Responses are matched by the request class name passed as url, and any other request is
        // ignored. A new status is then combined with the unread count from the route.
        if (MessageStatusRequest.class.getName().equals(url)) {
            if (data instanceof MessageStatusModel) {
                messageStatus = (MessageStatusModel) data;
                requestUnreadStatus();
            }
        }
    }

    /**
     * Runs only when route.c() holds and route.b() equals "true". The dot shows if the server flag
     * is set or unreadCount is above 0.
     */
    private void handleOpenRoute(int unreadCount, b_2 route) {
        if (route.c()) {
            if (route.b().equals("true")) {
                boolean unreadMsg = false;
                if (messageStatus != null && messageStatus.hasUnReadMsg) {
                    unreadMsg = true;
                } else if (unreadCount > 0) {
                    unreadMsg = true;
                }
                setMessageDotVisible(unreadMsg);
            }
        }
    }

    private void handleUnreadRoute(b_2 route) {
        if (route.c()) {
            String unreadStatus = route.b();
            // An empty value leaves the dot unchanged. An unparseable value falls back to 0, so
            // the dot then depends on messageStatus alone.
            if (!TextUtils.isEmpty(unreadStatus)) {
                int unreadNum = 0;
                try {
                    unreadNum = Integer.parseInt(unreadStatus);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
                boolean unreadMsg = false;
                if (messageStatus != null && messageStatus.hasUnReadMsg) {
                    unreadMsg = true;
                } else if (unreadNum > 0) {
                    unreadMsg = true;
                }
                setMessageDotVisible(unreadMsg);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String url, int errorCode, String message) {
        // 错误时不做处理
    }

    @Override
    public void setNavigationBarContent(String text, boolean isEmpty) {
        // The default hint is used only when the caller marks the bar empty and the text is empty.
        // Otherwise, empty text hides the search icon.
        if (isEmpty && TextUtils.isEmpty(text)) {
            text = ResourceUtil.getString2(R.string.sa_default_hint);
        }
        hintView.setText(text);
        searchIcon.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 根据更新回来的message status数据进行消息的设置
     */
    public final void requestUnreadStatus() {
        SchemeRouter.requestRoute("talnolor://qiyu/get-unread-message", route -> HomeNavigationBarWrapper.this.handleUnreadRoute(route));
    }

    public final void setMessageDotVisible(boolean show) {
        messageDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求消息状态，判断是否有新消息
     */
    public void queryMessageStatus() {
        new MessageStatusRequest().query(this);
    }

    /**
     * 打开客服
     */
    public void openMessageCenter(int unreadCount) {
        SchemeRouter.requestRoute("talnolor://qiyu/open", route -> HomeNavigationBarWrapper.this.handleOpenRoute(unreadCount, route));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 matches the startForResult calls in onClick.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                final int messageResult = data.getIntExtra("message_result", -1);
                // A missing extra (-1) or a result of 1 leaves the state unchanged. A result of 3
                // shows the dot, and any other value hides it.
                if (messageResult == -1 || messageResult == 1) {
                    return;
                }
                boolean hasMessage = messageResult == 3;
                // The shared status is updated too, so later refreshes and the search launch see
                // the same unread state.
                if (messageStatus != null) {
                    messageStatus.hasUnReadMsg = hasMessage;
                }
                setMessageDotVisible(hasMessage);
            }
        }

    }

    /**
     * 获取当前搜索框的内容
     */
    public final String getHintText() {
        return hintView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        try {
            // The click advice runs before any handling, even when the fragment has no activity.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            if (fragment.getActivity() == null) {
                return;
            }
            final int id = v.getId();
            if (id == R.id.iv_home_search_button) {
                KeywordVO currentKeyword = searchBarWrapper.getCurrentKeyword();
                // With a keyword and the experiment on, the search button opens the keyword's
                // scheme URL, or a search URL built from the hint, and returns. Otherwise it falls
                // through to the normal search start below.
                if (currentKeyword != null && HomeSearchEntryExperiment.getInstance().isEnable()) {
                    EventTracker.getInstance().trackSimpleAsync("click_index_searchdirect", "index");
                    // AB打开直达页面
                    String schemeUrl = currentKeyword.getSchemeUrl();
                    if (!TextUtils.isEmpty(schemeUrl)) {
                        SchemeRouter.open(v.getContext(), schemeUrl);
                    } else {
                        SchemeRouter.open(v.getContext(),
                                UrlUtil.appendQueryParam("talnolor://search", "key", getHintText()));
                    }
                    return;
                }
            }
            if (id == R.id.rl_message_center_entrance) {
                if (UserSession.isLogin()) {
                    MessageCenterActivity.startForResult(fragment, 1000);
                } else {
                    // After a successful login the message center opens. A failed login does
                    // nothing. The click is tracked in both cases.
                    LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            MessageCenterActivity.startForResult(fragment, 1000);
                        }

                        @Override
                        public void onLoginFailed() {
                        }
                    });
                    LoginActivity.start(fragment.getActivity());
                }
                TrackEvents.clickMsg();
                return;
            }

            if (id == R.id.search_layout || id == R.id.iv_home_search_button) {
                TrackEvents.clickSearchEntrance("index");
                KeywordVO currentKeyword = searchBarWrapper.getCurrentKeyword();
                SearchActivity.start(fragment.getActivity(), getHintText(), 1,
                        messageStatus != null && messageStatus.hasUnReadMsg,
                        currentKeyword != null ? JsonUtil.toJsonString(currentKeyword, true) : "");
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 不经声明地重新抛出切面可能抛出的异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so a checked
        // exception passes through undeclared. This method never returns normally.
        throw (T) thrown;
    }
}
