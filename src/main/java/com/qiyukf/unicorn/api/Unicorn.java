package com.qiyukf.unicorn.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.invocation.Transaction;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.nimlib.session.RecentContactImpl;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;
import com.qiyukf.unicorn.cache.UnicornPreferences;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The customer-service SDK's entry for the host app: start it, say who the user is, send a goods
 * card into the chat, and hear how many messages are unread.
 */
public final class Unicorn {

    private static final Map<UnreadCountChangeListener, Observer<RecentContactImpl>> unreadObservers = new HashMap<>();
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    /**
     * Starts the SDK and logs this device in to the customer service; false when it cannot start.
     */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader,
                               boolean lbsChanged) {
        if (!UnicornImpl.init(context, appKey, options, imageLoader)) {
            return false;
        }
        LoginInfo loginInfo = new LoginInfo(UnicornPreferences.getDeviceId(), appKey, appKey);
        UICore.sharedInstance().login(new Transaction(), loginInfo);
        return true;
    }

    public static boolean isServiceAvailable() {
        return UnicornImpl.isInitialized() && SDKCache.getAuthInfo() != null;
    }

    /**
     * Who the user is (null: anonymous again); sent with the next session request.
     */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return UnicornImpl.isInitialized();
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static int getUnreadCount() {
        if (!isServiceAvailable()) {
            return 0;
        }
        RecentContactImpl recent = MsgDBHelper.queryRecentContact(UnicornImpl.getDefaultShopId(), SessionTypeEnum.Ysf);
        return recent == null ? 0 : recent.getUnreadCount();
    }

    public static void addUnreadCountChangeListener(final UnreadCountChangeListener listener, boolean add) {
        Observer<RecentContactImpl> observer;
        synchronized (unreadObservers) {
            if (add) {
                observer = new Observer<RecentContactImpl>() {
                    @Override
                    public void onEvent(RecentContactImpl recent) {
                        if (recent.getSessionType() == SessionTypeEnum.Ysf) {
                            listener.onUnreadCountChange(getUnreadCount());
                        }
                    }
                };
                unreadObservers.put(listener, observer);
            } else {
                observer = unreadObservers.remove(listener);
            }
        }
        if (observer != null) {
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, add);
        }
    }

    /**
     * The chat screen for the host's activity; the title bar actions and the entrance are the
     * host's own.
     */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source,
                                                            LinearLayout actionLayout, int entranceType, String busId) {
        if (!UnicornImpl.isInitialized()) {
            return null;
        }
        return ServiceMessageFragment.newInstance(title, source);
    }

    /**
     * Sends a goods (or order) card from the user into the customer-service chat.
     */
    public static void sendProductMessage(ProductDetail productDetail) {
        sendProductMessage(productDetail, null);
    }

    /**
     * Sends the card into the chat session sessionId (a shop's session); an empty id means the
     * default shop's session.
     */
    public static void sendProductMessage(ProductDetail productDetail, String sessionId) {
        if (productDetail == null || !isServiceAvailable()) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(
                TextUtils.isEmpty(sessionId) ? UnicornImpl.getDefaultShopId() : sessionId, SessionTypeEnum.Ysf,
                ProductAttachment.fromProductDetail(productDetail)), false);
    }
}
