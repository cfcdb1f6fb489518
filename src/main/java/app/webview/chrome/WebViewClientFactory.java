/*
 * Builds a JsBridgeHandler for one activity and web view, registers a fixed list of native
 * handlers on it and returns it ready for use. The handlers come from the web view library's
 * handler package, the app's jsbridge handler package, and the coupon and user-page modules. Each
 * call creates new handler objects, so bridges built for different web views never share handler
 * instances.
 */
package app.webview.chrome;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.DisableDoubleClickZoomJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.GetCacheFontsJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ImagePickJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.LocalStorageJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.OpenWxBusinessViewJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.OpenWxMiniJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PreviewImageJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ReportActResultJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SaveImageJsHandler;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.SendSmsJsHandler;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.SetCrmTriggerJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SetLongClickJsHandler;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.ShareAppInstallJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.WriteClipboardJsHandler;

import app.jsbridge.handler.CalendarReminderHandler;
import app.jsbridge.handler.NetworkTypeHandler;
import app.jsbridge.handler.NewJsBridgeMarkHandler;
import app.jsbridge.handler.ObtainFreshmanCouponsJsHandler;
import app.jsbridge.handler.ObtainFreshmanGiftsJsHandler;
import app.jsbridge.handler.OpenPushSettingJsHandler;
import app.jsbridge.handler.OpenQuhuaJsHandler;
import app.jsbridge.handler.PlayVideoJsHandler;
import app.jsbridge.handler.PostNotificationJsHandler;
import app.jsbridge.handler.PremiumEnrollSucceedJsHandler;
import app.jsbridge.handler.PushStatusHandler;
import app.jsbridge.handler.ReadClipboardJsHandler;
import app.jsbridge.handler.SearchCalendarReminderJsHandler;
import app.jsbridge.handler.SetCalendarReminderJsHandler;
import app.jsbridge.handler.ShoppingCartBadgeHandler;
import app.jsbridge.handler.ShowLoginHandler;
import app.jsbridge.handler.StartFaceRecognitionHandler;
import app.jsbridge.handler.StartPayHandler;
import app.jsbridge.handler.StartPickerJsHandler;
import app.jsbridge.handler.StatisticRecordEventJsHandler;
import app.jsbridge.handler.UpdateCookieJsHandler;
import app.jsbridge.handler.ValidPayMethodHandler;
import app.jsbridge.handler.WebViewPopupHandler;
import app.jsbridge.handler.WebviewSidHandler;

import coupon.activate.ActivateCouponJsHandler;

import app.userpage.jsbridge.SetUserInfoHandler;

import webview.jsbridge.handler.JsBridgeHandler;
import webview.jsbridge.handler.WebViewListener;

public class WebViewClientFactory {

    /**
     * activity and webView are required, while webViewClient and listener may be null; both are
     * passed unchanged to the JsBridgeHandler constructor, as is enableWebViewTester.
     */
    public static JsBridgeHandler create(@NonNull Activity activity, @NonNull YXWebView webView, @Nullable YXWebViewClient webViewClient, @Nullable WebViewListener listener, boolean enableWebViewTester) {
        // The bridge object is created first, so every registration below attaches to this one
        // instance before it is returned.
        JsBridgeHandler webViewHandler = new JsBridgeHandler(activity, webView, webViewClient, listener, enableWebViewTester);
        // Handlers are registered one per line in the order written. Removing a line takes that
        // handler off every bridge this factory builds, and adding a line makes it available to
        // all of them.
        webViewHandler.registerHandler(new ShowLoginHandler());
        webViewHandler.registerHandler(new ValidPayMethodHandler());
        webViewHandler.registerHandler(new StartPayHandler());
        webViewHandler.registerHandler(new PlayVideoJsHandler());
        webViewHandler.registerHandler(new UpdateCookieJsHandler());
        webViewHandler.registerHandler(new StartPickerJsHandler());
        // ImagePickJsHandler and PreviewImageJsHandler come from the web view library package,
        // mixed in with the app's own jsbridge handlers; the package a handler comes from does not
        // change how it is registered.
        webViewHandler.registerHandler(new ImagePickJsHandler());
        webViewHandler.registerHandler(new PreviewImageJsHandler());
        webViewHandler.registerHandler(new StatisticRecordEventJsHandler());
        webViewHandler.registerHandler(new WebViewPopupHandler());
        // ActivateCouponJsHandler and SetUserInfoHandler come from the coupon and user-page
        // modules, so this factory depends on those modules being part of the build.
        webViewHandler.registerHandler(new ActivateCouponJsHandler());
        webViewHandler.registerHandler(new SetUserInfoHandler());
        webViewHandler.registerHandler(new OpenQuhuaJsHandler());
        webViewHandler.registerHandler(new PremiumEnrollSucceedJsHandler());
        webViewHandler.registerHandler(new LocalStorageJsHandler());
        webViewHandler.registerHandler(new ShoppingCartBadgeHandler());
        webViewHandler.registerHandler(new NetworkTypeHandler());
        webViewHandler.registerHandler(new WebviewSidHandler());
        webViewHandler.registerHandler(new ReportActResultJsHandler());
        webViewHandler.registerHandler(new GetCacheFontsJsHandler());
        webViewHandler.registerHandler(new PushStatusHandler());
        webViewHandler.registerHandler(new OpenPushSettingJsHandler());
        // SendSmsJsHandler, SetCrmTriggerJsHandler and ShareAppInstallJsHandler are imported from
        // a different library package than their neighbours; this registration treats them like
        // any other handler.
        webViewHandler.registerHandler(new SendSmsJsHandler());
        webViewHandler.registerHandler(new SaveImageJsHandler());
        // Writing and reading the clipboard are two separate handlers; dropping one leaves the
        // other registered.
        webViewHandler.registerHandler(new WriteClipboardJsHandler());
        webViewHandler.registerHandler(new ReadClipboardJsHandler());
        webViewHandler.registerHandler(new SetLongClickJsHandler());
        webViewHandler.registerHandler(new StartFaceRecognitionHandler());
        webViewHandler.registerHandler(new SetCrmTriggerJsHandler());
        webViewHandler.registerHandler(new ShareAppInstallJsHandler());
        webViewHandler.registerHandler(new DisableDoubleClickZoomJsHandler());
        webViewHandler.registerHandler(new PostNotificationJsHandler());
        webViewHandler.registerHandler(new ObtainFreshmanCouponsJsHandler());
        // The three calendar-reminder handlers are registered separately, so each can be removed
        // without affecting the other two.
        webViewHandler.registerHandler(new SetCalendarReminderJsHandler());
        webViewHandler.registerHandler(new SearchCalendarReminderJsHandler());
        webViewHandler.registerHandler(new CalendarReminderHandler());
        webViewHandler.registerHandler(new ObtainFreshmanGiftsJsHandler());
        webViewHandler.registerHandler(new OpenWxMiniJsHandler());
        webViewHandler.registerHandler(new OpenWxBusinessViewJsHandler());
        // This is the last of forty registrations, so the caller always receives a bridge with the
        // full list attached.
        webViewHandler.registerHandler(new NewJsBridgeMarkHandler());
        return webViewHandler;
    }
}
