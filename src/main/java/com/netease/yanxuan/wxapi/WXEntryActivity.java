/*
 * Entry activity that the WeChat SDK calls back into, and that the app also launches to send
 * outgoing shares. Static start methods pack the share parameters into an Intent. onCreate
 * registers the API, lets it dispatch any incoming request or response, and then reads the extras.
 * The first onResume sends the share, and the resume after returning from WeChat finishes the
 * screen. onResp routes subscribe, business-view, mini-program launch and auth results to their
 * handlers, and turns the remaining share results into a broadcast via notifyAndFinish, while
 * onReq opens the main page with a splash scheme URL.
 */
package com.netease.yanxuan.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.OpenWxBusinessViewJsHandler;
import com.netease.yanxuan.httptask.update.BootMedia;
import com.netease.yanxuan.httptask.update.SplashMediaModel;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.model.WeChatUserCodeData;
import com.netease.yanxuan.common.talnolor.util.share.view.OneSubscribeResultReceiver;
import com.netease.yanxuan.common.talnolor.util.share.view.ShareResultReceiver;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ActivityUtils;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import app.login.LoginManager;

import wechat.WeChatConfig;
import wechat.dialog.SubscribeStepOneDialog;

import jsbridge.WeChatAuthHelper;

import share.platform.WeixinShareChannel;

import app.gallery.ImageHelper;

import app.login3.ThirdPartyLoginManager;

import app.image5.BitmapUtils;

import share.wechat.WeChatShare;

import login3.LoginAuthManager;

import app.text2.StringUtils2;

import jscallback.JsCallbackHolder;

/**
 * 微信分享回调入口Activity
 */
@SuppressLint("WrongActivitySuperClass")
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    // 支持微信分享链接/显示文字
    private static final String SHARE_TYPE_KEY = "SHARE_TYPE_KEY";
    /**
     * Values of SHARE_TYPE_KEY that select how onResume sends. WECHAT_AUTH is public because it is
     * also the SendAuth state string checked in onResp and processState.
     */
    private static final String SHARE_TYPE_TEXT = "share_type_text";
    public static final String WECHAT_AUTH = "wechat_auth";
    private static final String SHARE_TYPE_ACTION_URL = "share_type_action_url";
    private static final String SHARE_TYPE_MINI_PROGRAM = "share_type_mini_program";
    /**
     * Intent extra keys written by the static start methods and read back in initIntent.
     */
    private static final String ACTION_URL_KEY = "ACTION_URL_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String DESCRIPTION_KEY = "DESCRIPTION_KEY";
    private static final String ICON_URL_KEY = "ICON_URL_KEY";
    private static final String ICON_BITMAP_KEY = "ICON_BITMAP_KEY";
    private static final String ICON_BASE64_KEY = "ICON_BASE64_KEY";
    private static final String DEST_TYPE_KEY = "DEST_TYPE_KEY";

    // 小程序
    private static final String MINI_PROGRAM_PATH_KEY = "mini_program_path_key";
    private static final String MINI_PROGRAM_ID_KEY = "mini_program_id_key";

    /**
     * After initIntent this is null when the Intent had no share type extra, and onResume treats
     * that as a parameter error with code 4.
     */
    private String mShareType = "";

    private String mTitle = "";
    private String mContent = "";
    private String mActionUrl = "";
    private String mIconUrl = null;
    private Bitmap mIconBitmap = null;
    /**
     * Defaults to a chat-session share; initIntent replaces it with the DEST_TYPE_KEY extra.
     */
    private int mDestType = SendMessageToWX.Req.WXSceneSession;
    private IWXAPI mWxApi;
    /**
     * Tri-state send flag. Null means onResume has not tried to send yet; false or true means a
     * send was attempted, so the next resume simply finishes.
     */
    private Boolean mIsSendSuccess = null;
    private String mMiniAppId;
    /**
     * A non-empty path makes sendActionUrl share a mini program instead of a web page.
     */
    private String mMiniAppPath = null;

    /**
     * 微信分享链接
     *
     * @param activity  Activity实例
     * @param actionUrl 跳转链接
     */
    public static void startShareActionUrl(Activity activity, String actionUrl, String title, String description, String iconUrl, Bitmap iconBitmap, int destType) {
        // This variant parcels the Bitmap itself into the Intent; a RuntimeException from
        // startActivity is reported instead of thrown.
        Intent intent = createBaseShareIntent(activity, actionUrl, title, description, iconUrl, iconBitmap, destType);
        intent.putExtra(SHARE_TYPE_KEY, SHARE_TYPE_ACTION_URL);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.reportException(e);
        }
    }

    /**
     * 微信分享小程序
     *
     * @param activity  Activity实例
     * @param actionUrl 跳转链接
     */
    public static void startShareActionMiniApp(Activity activity, String appId, String appPath, String actionUrl, String title, String description, String iconUrl, String iconBase64, int destType) {
        // Builds the same Intent as a link share plus the mini-program id and path. onResume
        // passes the path on, and a non-empty path is what switches sendActionUrl to a
        // mini-program share.
        Intent intent = createBaseShareIntent(activity, actionUrl, title, description, iconUrl, iconBase64, destType);
        intent.putExtra(SHARE_TYPE_KEY, SHARE_TYPE_MINI_PROGRAM);
        intent.putExtra(MINI_PROGRAM_PATH_KEY, appPath);
        intent.putExtra(MINI_PROGRAM_ID_KEY, appId);

        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.reportException(e);
        }
    }

    /**
     * 微信分享链接
     *
     * @param activity  Activity实例
     * @param actionUrl 跳转链接
     */
    public static void startShareActionData(Activity activity, String actionUrl, String title, String description, String iconUrl, String iconBase64, int destType) {
        // Identical to startShareActionUrl except that the icon travels as a Base64 string, which
        // initIntent decodes and prefers over any parcelled bitmap.
        Intent intent = createBaseShareIntent(activity, actionUrl, title, description, iconUrl, iconBase64, destType);
        intent.putExtra(SHARE_TYPE_KEY, SHARE_TYPE_ACTION_URL);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.reportException(e);
        }
    }

    /**
     * Base64 overload: the string is stored as given and decoded only later, in initIntent.
     */
    private static Intent createBaseShareIntent(Activity activity, String actionUrl, String title, String description, String iconUrl, String iconBase64, int destType) {
        Intent intent = new Intent(activity, WXEntryActivity.class);
        intent.putExtra(ACTION_URL_KEY, actionUrl);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(DESCRIPTION_KEY, description);
        intent.putExtra(ICON_BASE64_KEY, iconBase64);
        intent.putExtra(ICON_URL_KEY, iconUrl);
        intent.putExtra(DEST_TYPE_KEY, destType);
        return intent;
    }

    private static Intent createBaseShareIntent(Activity activity, String actionUrl, String title, String description, String iconUrl, Bitmap iconBitmap, int destType) {
        Intent intent = new Intent(activity, WXEntryActivity.class);
        intent.putExtra(ACTION_URL_KEY, actionUrl);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(DESCRIPTION_KEY, description);
        // A recycled bitmap is left out of the Intent. A bitmap over 512 * 1024 = 524288 allocated
        // bytes is still attached but is also reported. For example, a 400×400 ARGB_8888 icon
        // takes 640000 bytes and triggers the report.
        if(iconBitmap != null && !iconBitmap.isRecycled()) {
            intent.putExtra(ICON_BITMAP_KEY, iconBitmap);
            if (iconBitmap.getAllocationByteCount() > 512 * 1024) {
                recordToApm(iconBitmap, actionUrl, title, description);
            }
        }
        intent.putExtra(ICON_URL_KEY, iconUrl);
        intent.putExtra(DEST_TYPE_KEY, destType);
        return intent;
    }

    private static void recordToApm(Bitmap iconBitmap, String actionUrl, String title, String description) {
        // Seven fields, matching the seven add calls below, recorded asynchronously under the
        // sharePicTooLarge metric.
        Field field = Field.createSized(7);
        field.addInt("bitmapSize", iconBitmap.getAllocationByteCount());
        field.addInt("bitmapWidth", iconBitmap.getWidth());
        field.addInt("bitmapHeight", iconBitmap.getHeight());
        field.addString("actionUrl", actionUrl);
        field.addString("title", title);
        field.addString("description", description);
        field.addInt("versionCode", AppConfig2.versionCode);
        MetricRecorder.recordAsync("sharePicTooLarge", null, field);
    }

    /**
     * 显示文字
     *
     * @param activity    Activity实例
     * @param title       标题
     * @param description 描述
     */
    public static void startShareText(Activity activity, String title, String description, int destType) {
        // Builds the Intent inline without icon or URL extras. Unlike the other start methods, an
        // exception from startActivity propagates to the caller here.
        Intent intent = new Intent(activity, WXEntryActivity.class);
        intent.putExtra(SHARE_TYPE_KEY, SHARE_TYPE_TEXT);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(DESCRIPTION_KEY, description);
        intent.putExtra(DEST_TYPE_KEY, destType);
        activity.startActivity(intent);
    }

    /**
     * 初始化传参数
     */
    private void initIntent() {
        // Called from onCreate after handleIntent. Each missing string extra leaves its field
        // null, and a missing dest type falls back to 1.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                mShareType = intent.getStringExtra(SHARE_TYPE_KEY);
                mMiniAppPath = intent.getStringExtra(MINI_PROGRAM_PATH_KEY);
                mMiniAppId = intent.getStringExtra(MINI_PROGRAM_ID_KEY);
                mActionUrl = intent.getStringExtra(ACTION_URL_KEY);
                mTitle = intent.getStringExtra(TITLE_KEY);
                mContent = intent.getStringExtra(DESCRIPTION_KEY);
                mDestType = intent.getIntExtra(DEST_TYPE_KEY, 1);
                mIconBitmap = intent.getParcelableExtra(ICON_BITMAP_KEY);
                String iconBase64 = intent.getStringExtra(ICON_BASE64_KEY);
                // A non-empty Base64 icon replaces the parcelled bitmap, so the Base64 start
                // methods win when both are present.
                if (!TextUtils.isEmpty(iconBase64)) {
                    mIconBitmap = BitmapUtils.decodeBase64(iconBase64);
                }
                mIconUrl = intent.getStringExtra(ICON_URL_KEY);
            } catch (Exception e) {
                LogUtil.reportException(e);
                notifyAndFinish(2, getString(R.string.share_params_error));
            }
        }
    }

    /**
     * Broadcasts the code and message tagged with the WeChat platform name, then closes with a
     * fade transition. Codes used in this class are 0 success, 1 cancel, 2 failure or bad
     * parameters, 3 auth denied, and 4 missing share type or failed send.
     */
    public void notifyAndFinish(int code, String msg) {
        ShareResultReceiver.sendShareResult(this, code, msg, PlatformType.WECHAT.toString());
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setScreenOrientation(this, true);

        // Registers with the configured app id and hands the launching Intent to the SDK, which
        // calls onReq or onResp when it carries a WeChat message. The share extras are read only
        // afterwards.
        mWxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID, false);
        mWxApi.registerApp(WeChatConfig.APP_ID);
        mWxApi.handleIntent(this.getIntent(), this);

        initIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the icon to free its pixel memory, whether the caller parcelled it in or it was
        // decoded from Base64. The isRecycled check avoids recycling it twice.
        if (mIconBitmap != null && !mIconBitmap.isRecycled()) {
            mIconBitmap.recycle();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new Intent. Only the SDK dispatch is repeated;
        // initIntent does not run again, so the share fields keep their first values.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on this screen counts as the user cancelling: result code 1 is broadcast and
        // the activity finishes.
        notifyAndFinish(1, getString(R.string.share_cancel));
        return super.onTouchEvent(event);
    }

    @Override
    public void onReq(BaseReq req) {
        // For a message shown from WeChat, the app extend object's extInfo becomes the scheme URL
        // of a splash boot picture, and the main page opens on the Home tab with that model. Every
        // request type, handled or not, then closes this screen.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            String flashUrl = ((WXAppExtendObject) (((ShowMessageFromWX.Req) req).message.mediaObject)).extInfo;
            SplashMediaModel model = new SplashMediaModel();
            BootMedia bootPic = new BootMedia();
            bootPic.schemeUrl = flashUrl;
            model.bootPic = bootPic;
            MainPageActivity.start(WXEntryActivity.this, TabType.Home, model, false, true);
        }
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Each check below either returns or falls through. Only responses that reach the final
        // switch produce a share result broadcast, so the order of the checks decides which
        // responses are reported as shares.
        int result = 0;
        // 18: 一次性订阅消息
        if (baseResp.errCode == 0 && 18 == baseResp.getType()) {
            // Only a successful subscribe response is handled here: the openId is broadcast and
            // the screen closes without a share result. A failed one falls through to the later
            // checks.
            OneSubscribeResultReceiver.sendSubscribeBroadcast(this, baseResp.openId);
            finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            return;
        }

        // 26: 打开微信业务视图
        if (baseResp.getType() == 26) {
            // Copies the business-view result into the JS-facing response and delivers it to the
            // page held by JsCallbackHolder. With no target it returns without calling JS. After a
            // call the target is cleared, so each registered target receives at most one result.
            WXOpenBusinessView.Resp resp = (WXOpenBusinessView.Resp) baseResp;
            OpenWxBusinessViewJsHandler.BusinessResp businessResp = new OpenWxBusinessViewJsHandler.BusinessResp();
            businessResp.errCode = resp.errCode;
            businessResp.businessType = resp.businessType;
            businessResp.extMsg = resp.extMsg;
            businessResp.errStr = resp.errStr;
            if (JsCallbackHolder.getInstance().getTarget() == null) {
                return;
            }
            ExecuteJsUtil.callJsByName(JsCallbackHolder.getInstance().getTarget(), "onOpenWxBusinessResult", businessResp);
            JsCallbackHolder.getInstance().setTarget(null);
            return;
        }

        // The mini-program launch result is parsed from extMsg JSON. A status of 1 posts a payment
        // event with true, any other status posts false, and empty data or a null parse posts
        // nothing. There is no return, so this response also goes through the share mapping below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProgramResp.extMsg;

            LogUtil.logInfoChunked("WXEntryActivity", "extraData = " + extraData);
            if (!TextUtils.isEmpty(extraData)) {
                JsPayManager.UrmMiniWXPayRes res = JsonUtil.parseObject(extraData, JsPayManager.UrmMiniWXPayRes.class);
                if (res != null) {
                    EventBusManager.getInstance().post(new JsPayManager.UrmMiniWXPayEvent(res.status == 1));
                }
            }
        }

        // Auth responses never reach the share mapping. A failed one shows a cancel toast, and for
        // the WECHAT_AUTH state it also dismisses the login loading indicators and dialog. A
        // successful one is dispatched by its state in processState.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (resp.errCode != ErrCode.ERR_OK) {
                if (WECHAT_AUTH.equals(resp.state)) {
                    ThirdPartyLoginManager.getInstance(null).hideLoading();
                    LoginAuthManager.INSTANCE.dismissLoading();
                    LoginManager.INSTANCE.dismissDialog();
                    ToastUtils.showToastText(ResourceUtil.getString2(R.string.userpage_wechat_cancle_auth));
                } else {
                    ToastUtils.showToastText(ResourceUtil.getString2(R.string.userpage_cancle_auth));
                }
            } else {
                processState(baseResp);
            }
            return;
        }

        String reportStr;
        // Maps the SDK error code to the broadcast result. For example, ERR_USER_CANCEL gives 1
        // with the share_cancel text, and any code not listed gives 2 with share_failure.
        switch (baseResp.errCode) {
            case ErrCode.ERR_OK:
                result = 0;
                reportStr = getString(R.string.share_success);
                break;
            case ErrCode.ERR_USER_CANCEL:
                result = 1;
                reportStr = getString(R.string.share_cancel);
                break;
            case ErrCode.ERR_AUTH_DENIED:
                result = 3;
                reportStr = getString(R.string.share_auth_denied);
                break;
            default:
                result = 2;
                reportStr = getString(R.string.share_failure);
                break;
        }
        notifyAndFinish(result, reportStr);
    }

    /**
     * Dispatches a successful auth response by its state string. WECHAT_AUTH goes to
     * WeChatAuthHelper. The one-time subscribe state stores the returned code and continues the
     * subscription through the WeChat share handler with the last action mode. The SDK bind state
     * is forwarded to both login managers, any other non-empty state goes to
     * ThirdPartyLoginManager, and an empty state is dropped.
     */
    private void processState(BaseResp baseResp) {
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;

        final String state = resp.state;
        if (TextUtils.isEmpty(state)) {
            return;
        }
        switch (state) {
            case WECHAT_AUTH:
                WeChatAuthHelper.authCallBack(baseResp);
                break;
            case "one_subscribe_state":
                String code = resp.code;
                WeChatUserCodeData.getInstance().setUserCode(code);
                WeixinShareChannel handler = (WeixinShareChannel) ShareUtil.getInstance().getHandler(PlatformType.WECHAT);
                handler.subscribeMessage(SubscribeStepOneDialog.lastActionMode);
                break;
            case "wechat_sdk_bind":
                LoginAuthManager.INSTANCE.forwardAuthCallback(baseResp);
                LoginManager.INSTANCE.notifyAuthResult(baseResp);
                break;
            default:
                ThirdPartyLoginManager.getInstance(this).authCallBack(baseResp);
                break;
        }

    }

    /**
     * Prepares the title, description and thumbnail, then sends through WeChatShare and returns
     * whether the SDK accepted the request. The mDestType parameter shadows the field of the same
     * name.
     */
    private boolean sendActionUrl(String title, String content, Bitmap bitmap, String iconUrl, String miniAppId, String miniAppPath, String actionUrl, int mDestType) {
        //当是发送到朋友圈时，不添加Description内容
        String descr = "";
        // Example for a timeline share with title "A" and content "B": descr stays empty and the
        // title becomes "A\nB". A joined title of 600 characters would keep only its first 512.
        if (mDestType != SendMessageToWX.Req.WXSceneTimeline) {
            descr = content;
        } else {
            //当是发送到朋友圈时，需要将Title和Description拼接
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                title = StringUtils2.join(title, "\n", content);
            } else {
                title = StringUtils2.join(title, content);
            }
            //超过512个字符时进行裁剪
            if (title.length() > 512) {
                title = title.substring(0, 512);
            }
        }
        // Thumbnail fallback order: the passed bitmap while it is not recycled, then the cached
        // image for iconUrl, then the default share icon. The chosen bitmap is then filled onto
        // the yx_gray background color.
        Bitmap thumb = null;
        int colorHex = ResourceUtil.getColor2(R.color.yx_gray);
        if (bitmap != null && !bitmap.isRecycled()) {
            thumb = bitmap;
        } else {
            thumb = ImageHelper.getCachedBitmap(iconUrl);
        }
        if (thumb == null || thumb.isRecycled()) {
            thumb = ShareUtil.getShareIcon(this);
        }
        thumb = BitmapUtils.fillBackground(thumb, colorHex);
        // A non-empty mini-program path selects a mini-program share, which still carries
        // actionUrl; otherwise a web page share is sent.
        if (!TextUtils.isEmpty(miniAppPath)) {
            return WeChatShare.shareMiniProgram(mWxApi, title, descr, thumb, miniAppId, miniAppPath, actionUrl, mDestType);
        } else {
            return WeChatShare.shareWebpage(mWxApi, title, descr, thumb, actionUrl, mDestType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A launch without the share type extra cannot send anything, so the screen finishes with
        // code 4.
        if (mShareType == null) {
            notifyAndFinish(4, getString(R.string.share_params_error));
            return;
        }
        // Marks the send as attempted before sending, so the resume that follows the trip to
        // WeChat takes the else branch and only finishes.
        if (mIsSendSuccess == null) {
            mIsSendSuccess = false;
            switch (mShareType) {
                case SHARE_TYPE_TEXT:
                    //文本分享未实现，按发送失败处理
                    break;
                case SHARE_TYPE_ACTION_URL:
                    // A link share passes a null mini-program path, so sendActionUrl always takes
                    // the web page branch.
                    mIsSendSuccess = sendActionUrl(mTitle, mContent, mIconBitmap, mIconUrl, mMiniAppId, null, mActionUrl, mDestType);
                    break;
                case SHARE_TYPE_MINI_PROGRAM:
                    mIsSendSuccess = sendActionUrl(mTitle, mContent, mIconBitmap, mIconUrl, mMiniAppId, mMiniAppPath, mActionUrl, mDestType);
                    break;
            }
            // A false result from the SDK, or a share type matched by no case, reports code 4 with
            // the send-failure text.
            if (!mIsSendSuccess) {
                notifyAndFinish(4, getString(R.string.share_send_failure));
            }
        } else {
            finish();
        }
    }
}
