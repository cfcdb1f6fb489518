package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.basesdk.BaseSdk;
import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.request.misc.GetNosTokenRequest;
import com.qiyukf.nimlib.biz.task.SendRequestTask;
import com.qiyukf.unicorn.api2.config.Servers;
import com.qiyukf.nimlib.biz.services.MsgServiceRemote;
import com.qiyukf.nimlib.biz.services.SystemMessageServiceRemote;
import com.qiyukf.nimlib.invocation.InvocationManager;
import com.qiyukf.nimlib.notifier.MessageNotifier;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.SystemMessageService;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;

/**
 * The customer-service SDK's state in this process: the host app's context, app key, options and
 * image loader, and the start of the message layer.
 */
public final class UnicornImpl {

    private static Context context;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;

    private UnicornImpl() {
    }

    public static synchronized boolean init(Context context, String appKey, YSFOptions options,
                                            UnicornImageLoader imageLoader) {
        if (context == null || appKey == null) {
            return false;
        }
        UnicornImpl.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        UnicornImpl.appKey = appKey;
        UnicornImpl.options = options != null ? options : new YSFOptions();
        UnicornImpl.imageLoader = imageLoader;
        NimLog.init("YSF", null, 0, UnicornImpl.options.logSwitch);
        BaseSdk.init(UnicornImpl.context, appKey, uploadAddresses(), new BaseSdk.TokenFetcher() {
            @Override
            public void fetchTokens(int count) {
                // Upload tokens come from the customer-service server over the SDK's own link.
                UICore.sharedInstance().addSendTask(new SendRequestTask(new GetNosTokenRequest(count)));
            }
        });
        SDKCache.init(UnicornImpl.context, appKey, null);
        InvocationManager.register(MsgService.class, new MsgServiceRemote());
        InvocationManager.register(SystemMessageService.class, new SystemMessageServiceRemote());
        if (UnicornImpl.options.statusBarNotificationConfig != null) {
            MessageNotifier.setConfig(UnicornImpl.options.statusBarNotificationConfig.notificationSmallIconId,
                    UnicornImpl.options.statusBarNotificationConfig.notificationEntrance,
                    UnicornImpl.options.statusBarNotificationConfig.contentTitle);
        }
        UICore.sharedInstance().startup();
        return true;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static UnicornImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * The session of the app's own customer service: the shop named by the app key.
     */
    public static String getDefaultShopId() {
        return appKey;
    }

    /**
     * Where pictures and files are uploaded (NOS_UPLOAD). Runs and tests point it at a loopback
     * server through BaseSdk.getAddresses().nosUpload ("http://127.0.0.1:PORT").
     */
    private static BaseSdk.Addresses uploadAddresses() {
        BaseSdk.Addresses addresses = new BaseSdk.Addresses();
        addresses.nosUpload = Servers.NOS_UPLOAD;
        return addresses;
    }
}
