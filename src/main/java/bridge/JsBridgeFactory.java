/*
 * JsBridgeFactory.create builds one JsBridgeManager from the activity, the web view, an optional
 * client, an optional listener and a toast flag. It then registers twenty-two handler objects on
 * it, one call at a time, and returns it. The handlers are fresh instances on every call, so two
 * web views set up here never share a handler object. The fixed set here is registered before the
 * caller gets the manager. Any handler a page adds afterwards is therefore registered after all of
 * these.
 */
package bridge;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.BindPhoneFromUnionMcJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.FaceRecognitionHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.FreshmanCouponHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.FreshmanGiftHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.GetLocationJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.GetValidPayMethodHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.H5PrefetchBusinessDataJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.LocationAuthorizedHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.LogoutJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.OpenAppReviewHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.OpenPushSettingHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PlayVideoHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PostNotificationHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PremiumEnrollHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PreviewMediaJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.RefreshShoppingcartBadgeHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ResumeVideoUploadHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShowPositionManagementJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.StudentPickHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.UpdateCookieHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.VideoPickHandler;

import app.webbridge.SetUserInfoHandler;
import jsbridge2.JsBridgeManager;
import jsbridge2.JsWebViewListener;

/**
 * Sets up a web view's JS bridge: its client, its chrome client and the handler dispatch, with the
 * bridge actions every page answers; a page registers its own actions on the returned manager.
 */
public class JsBridgeFactory {

    /**
     * webViewClient and listener may be null; they and showErrorToast go straight to the manager's
     * constructor and nowhere else in this method.
     */
    public static JsBridgeManager create(@NonNull Activity activity, @NonNull YXWebView webView,
                                         @Nullable YXWebViewClient webViewClient,
                                         @Nullable JsWebViewListener listener, boolean showErrorToast) {
        // The manager must exist first, since every handler below is added through its
        // registerHandler.
        JsBridgeManager manager = new JsBridgeManager(activity, webView, webViewClient, listener, showErrorToast);
        // Each line creates its own handler instance and hands it to the manager; the calls run in
        // the order written.
        manager.registerHandler(new UpdateCookieHandler());
        manager.registerHandler(new GetValidPayMethodHandler());
        manager.registerHandler(new StudentPickHandler());
        manager.registerHandler(new PlayVideoHandler());
        manager.registerHandler(new VideoPickHandler());
        manager.registerHandler(new PreviewMediaJsHandler());
        manager.registerHandler(new ResumeVideoUploadHandler());
        manager.registerHandler(new PremiumEnrollHandler());
        manager.registerHandler(new RefreshShoppingcartBadgeHandler());
        manager.registerHandler(new OpenPushSettingHandler());
        manager.registerHandler(new PostNotificationHandler());
        manager.registerHandler(new FreshmanCouponHandler());
        manager.registerHandler(new FreshmanGiftHandler());
        manager.registerHandler(new FaceRecognitionHandler());
        manager.registerHandler(new BindPhoneFromUnionMcJsHandler());
        manager.registerHandler(new GetLocationJsHandler());
        manager.registerHandler(new LocationAuthorizedHandler());
        manager.registerHandler(new ShowPositionManagementJsHandler());
        manager.registerHandler(new OpenAppReviewHandler());
        manager.registerHandler(new H5PrefetchBusinessDataJsHandler());
        manager.registerHandler(new LogoutJsHandler());
        // The only handler taken from app.webbridge; all the others come from the yxwebview
        // handler package.
        manager.registerHandler(new SetUserInfoHandler());
        // Returned with all twenty-two handlers registered, so a caller's own registerHandler
        // calls always come after these.
        return manager;
    }
}
