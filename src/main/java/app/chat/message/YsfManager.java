/*
 * Configures, starts and queries the Unicorn customer-service SDK through static state only.
 * createOptions builds the SDK options once and caches them, wiring quick entries, link clicks,
 * pushes, video picks and the request-staff event handler. initUnicorn passes those options to
 * Unicorn.init and records the outcome in initialized. The start methods build a ConsultSource via
 * createConsultSource, which first pushes the current user info to the SDK, then open
 * YxYsfActivity with it. isKefuOpen and getUnreadCount depend on initialized and on kefuOpen, a
 * backend switch filled in asynchronously by queryKefuSwitch. Both report the service closed until
 * the init and that query have succeeded.
 */
package app.chat.message;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.innerpush.InnerPushModel;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.CRMDataVO;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.UserData;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.YsfConsultListDialogActivity;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.YxYsfActivity;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.userpage.entrance.CheckKfSwithModel;
import com.netease.yanxuan.httptask.userpage.kefu.GetKeFuModel;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnLocalVideoListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api2.model.OpenSelectorModel;

import app.bootstrap.ApiLocator;
import app.api.userswitch.CheckKfSwitchRequest;
import app.dialog.DialogHelper;
import app.feedback.log.FeedbackUtil;
import app.http.request.ResponseCallback;
import app.image.fresco.FrescoUtil;
import app.prefs.PreferenceHelper;
import app.prefs.accessors.UserSession2;
import app.report.tracker.AutoHelpStatistics;
import app.statistics.StatEvents;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.ui.innerpush.InnerPushHelper;
import app.userconfig.ServerEnvironment;
import app.userpage.kefu.KefuTask;
import app.util2.ProcessUtils;
import app.util3.DialUtil;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import app.util3.UrlUtils;
import router.SchemeRouter;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 商服管理类
 *
 */
public class YsfManager {
    /**
     * Cached result of createOptions, built on the first call and reused afterwards.
     */
    public static YSFOptions options;
    /**
     * Result of the last Unicorn.init call made by initUnicorn. It is false until then, which
     * makes isKefuOpen return false.
     */
    public static boolean initialized = false;
    /**
     * Keeps showPhoneDialog from starting a second phone-number query while one is pending. It is
     * set before the request and cleared in both response callbacks.
     */
    public static AtomicBoolean querying = new AtomicBoolean(false);
    // 后台判断客服开关
    public static Boolean kefuOpen = null;

    /**
     * Chooses the SDK app key by environment: overseas gets one key and every other environment
     * the other.
     */
    public static String getAppKey() {
        return ServerEnvironment.isOverseas() ? "YOUR_QIYU_APP_KEY_1" : "YOUR_QIYU_APP_KEY_2";
    }


    /**
     * Builds the options only when none are cached, so anything set here takes effect only on the
     * first call in a process.
     */
    public static YSFOptions createOptions() {
        if (options == null) {
            options = new YSFOptions();
            options.statusBarNotificationConfig = new StatusBarNotificationConfig();

            // 状态栏小icon
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lollipop and newer get the transparent small icon; older versions get the solid
                // one.
                options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.all_transparent_push_ic;
            } else {
                options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.all_solid_push_ic;
            }
            options.statusBarNotificationConfig.notificationEntrance = MainPageActivity.class;
            options.statusBarNotificationConfig.contentTitle = ResourceUtil.getString3(R.string.qiyu_notification_title);

            options.logSwitch = false;
            options.uiCustomization = createUICustomization();

            // Quick entries that are OpenSelectorModel go to the selector list. For the others,
            // ids 0, 1 and 2 map to consult-list types 1, 2 and 3, each after reporting a fixed
            // click label. Any other id does nothing.
            options.quickEntryListener = (context, shopId, quickEntry) -> {
                if (quickEntry == null) {
                    return;
                }
                if (quickEntry instanceof OpenSelectorModel) {
                    YsfManager.openSelector(context, (OpenSelectorModel) quickEntry);
                } else {
                    if (quickEntry.getId() == 0) {
                        StatEvents.reportCustomerServiceIssueTypeClick("\u8ba2\u5355\u54a8\u8be2");
                        YsfConsultListDialogActivity.start(context, 1, null);
                    } else if (quickEntry.getId() == 1) {
                        StatEvents.reportCustomerServiceIssueTypeClick("\u5546\u54c1\u54a8\u8be2");
                        YsfConsultListDialogActivity.start(context, 2, null);
                    } else if (quickEntry.getId() == 2) {
                        StatEvents.reportCustomerServiceIssueTypeClick("\u552e\u540e\u54a8\u8be2");
                        YsfConsultListDialogActivity.start(context, 3, null);
                    }
                }
            };

            options.onMessageItemClickListener = new OnMessageItemClickListener() {

                @Override
                public void onURLClicked(Context context, String url) {
                    if (url.startsWith("talnolor://")) {
                        SchemeRouter.open(context, url);
                    } else {
                        String schemeUrl = UrlUtils.getQueryParam(url, "schemeUrl");
                        if (!TextUtils.isEmpty(schemeUrl)) {
                            SchemeRouter.open(context, schemeUrl);
                        } else {
                            YXRefreshBrateRelActivity.start(context, url);
                        }
                    }
                }
            };
            options.autoTrackUser = false;
            options.onStatisticListener = AutoHelpStatistics.statisticListener;
            // An SDK message push is shown as an in-app push with a fixed title and the message
            // content. Tapping it opens the customer-service scheme, and both the showing and the
            // tap are reported.
            options.onMessagePushListener = (sessionId, content) -> {
                InnerPushHelper.showInnerPush(new InnerPushModel(
                                ResourceUtil.getString3(R.string.qiyu_kefu_inner_push_title), content),
                        "talnolor://customerservice",
                        view -> StatEvents.reportDefaultCsPushClick(1));
                StatEvents.reportDefaultCsPushShow(1);
            };
            options.onLocalVideoListener = new OnLocalVideoListener() {
                @Override
                public void onLocalVideoSelected(Context context, String videoPath) {
                    // Only the marker path get_local_video launches the image picker, and only
                    // when a context is given.
                    if (videoPath.equals("get_local_video")) {
                        if (context != null) {
                            ImagePickerLauncher.launchPicker(context);
                        }
                    }
                }
            };

            options.sdkEvents = new SDKEvents();
            // Event type 0 is handled by the shared RequestStaffHandler instance. No handler is
            // supplied for any other type.
            options.sdkEvents.eventProcessFactory = new EventProcessFactory() {
                @Override
                public UnicornEventBase eventOf(int eventType) {
                    if (eventType == 0) {
                        return RequestStaffHandler.getInstance();
                    }
                    return null;
                }
            };
        }
        return options;
    }

    public static AtomicBoolean getQuerying() {
        return querying;
    }

    /**
     * Stores the switch and returns the same value. Passing null clears it, so the next isKefuOpen
     * call queries again.
     */
    public static Boolean setKefuOpen(Boolean kefuOpen1) {
        kefuOpen = kefuOpen1;
        return kefuOpen1;
    }

    /**
     * 设置默认UserInfo
     */
    public static void setUserInfoDefault() {
        // Passing null sends only the base user fields, without any CRM order, return or exchange
        // ids.
        setUserInfo(null);
    }

    /**
     * 设置UserInfo
     */
    public static void setUserInfo(CRMDataVO crmDataVO) {
        YSFUserInfo userInfo = new YSFUserInfo();
        // The primary username is used both as the SDK user id and as the email field below.
        userInfo.userId = UserSession2.getPrimaryUsername();
        List<UserData> data = new LinkedList<>();
        // real_name uses the user id, or the username when the id is empty.
        data.add(new UserData("real_name", TextUtils.isEmpty(UserSession2.getUserId()) ? UserSession2.getUsername() : UserSession2.getUserId()));
        data.add(new UserData("email", UserSession2.getPrimaryUsername()));
        data.add(new UserData("app_version", AppConfig2.appVersion));
        // CRM ids are added only when non-empty and are tagged crm_param. For example, a VO with
        // only orderid set adds one extra entry, orderId.
        if (crmDataVO != null) {
            if (!TextUtils.isEmpty(crmDataVO.orderid)) {
                data.add(new UserData("orderId", crmDataVO.orderid, "crm_param"));
            }
            if (!TextUtils.isEmpty(crmDataVO.returnId)) {
                data.add(new UserData("returnId", crmDataVO.returnId, "crm_param"));
            }
            if (!TextUtils.isEmpty(crmDataVO.exchangeId)) {
                data.add(new UserData("exchangeId", crmDataVO.exchangeId, "crm_param"));
            }
        }
        // A NullPointerException during JSON serialization is reported along with the list
        // contents. The data field then stays unset, but the user info is still sent.
        try {
            userInfo.data = JSON.toJSONString(data);
        } catch (NullPointerException e) {
            LogUtils2.reportException(new Exception("Ysf can't parse the userInfo" + data.toString(), e));
        }
        Unicorn.setUserInfo(userInfo);
    }

    /**
     * Returns null when the SDK service is unavailable, after showing either an offline retry
     * notice or the phone-support dialog. Image caches are cleared and the user info is refreshed
     * even in that case.
     */
    public static ConsultSource createConsultSource(Context context, String sourceId, String title, String custom, ProductDetail productDetail, CRMDataVO crmDataVO) {
        FrescoUtil.clearCaches(true, false);
        setUserInfo(crmDataVO);
        if (!Unicorn.isServiceAvailable()) {
            String message = "\u4e91\u5546\u670d\uff0cisServiceAvailable \u4e3a false";
            LogUtils2.logWithCaller(message);
            if (!NetworkUtil.isNetworkAvailable()) {
                CommonAlertBuilder builder = DialogUtil.newPersistentBuilder(context);
                builder.setMessage(ResourceUtil.getString3(R.string.network_unavailable_retry));
                builder.setCancelTextStringAlias(ResourceUtil.getString3(R.string.confirm));
                builder.show();
            } else {
                showPhoneDialog(context);
            }
            return null;
        }
        ConsultSource source = new ConsultSource(sourceId, title, custom);
        // When the fennoVikAbTester test is hit, the robot-first flag is off. This matches
        // RequestStaffHandler, which then intercepts scene 0 and requests a human agent.
        boolean goRobotFirst = !ApiLocator.fennoVikAbTester.isHit();
        source.robotFirst = goRobotFirst;
        if (productDetail != null) {
            source.productDetail = productDetail;
        }
        // The service level becomes vipLevel only when it is positive.
        if (ChatConfig.serviceVipLevel > 0) {
            source.vipLevel = ChatConfig.serviceVipLevel;
        }
        // Ids 0, 1 and 2 here are the ids that the quickEntryListener in createOptions maps to
        // consult-list types 1, 2 and 3.
        source.quickEntryList = new ArrayList<>();
        source.quickEntryList.add(new QuickEntry(0, ResourceUtil.getString3(R.string.qiyu_consult_order), null));
        source.quickEntryList.add(new QuickEntry(1, ResourceUtil.getString3(R.string.qiyu_consult_goods), null));
        source.quickEntryList.add(new QuickEntry(2, ResourceUtil.getString3(R.string.qiyu_after_sale_consult), null));
        return source;
    }

    /**
     * Sets the chat screen's colors, shows both avatars, and uses the app launcher icon as the
     * left avatar.
     */
    public static UICustomization createUICustomization() {
        UICustomization uiCustomization = new UICustomization();
        uiCustomization.msgBackgroundColor = ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_gray);
        uiCustomization.hideLeftAvatar = false;
        uiCustomization.leftAvatar = ResourceUtil.buildResUri(R.mipmap.all_ic_launcher);
        uiCustomization.hideRightAvatar = false;
        uiCustomization.avatarShape = 0;
        uiCustomization.inputTextColor = ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.black);
        uiCustomization.textMsgColorLeft = ResourceUtil.getColor3(R.color.text_msg_color_left);
        uiCustomization.textMsgColorRight = ResourceUtil.getColor3(R.color.text_msg_color_right);
        uiCustomization.buttonBackgroundColorList = R.color.selector_ysf_send_button_bg;
        uiCustomization.buttonTextColor = ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white);
        return uiCustomization;
    }

    public static String identity(String value) {
        return value;
    }

    /**
     * While the service is reported closed, the count comes from the app's own
     * UnreadMsgCountManager. Otherwise it comes from the SDK, falling back to 0 when that call
     * throws.
     */
    public static int getUnreadCount() {
        if (!isKefuOpen()) {
            return UnreadMsgCountManager.getInstance().getUnreadCount();
        }
        int count = 0;
        try {

            count = Unicorn.getUnreadCount();
        } catch (Exception e) {
            LogUtils2.error("YunShangFu", e.toString());
        }
        return count;
    }

    /**
     * Looks up the support phone number and shows a dialog offering to dial it. A call made while
     * a lookup is still pending returns without doing anything.
     */
    public static void showPhoneDialog(Context context) {
        if (querying.get()) {
            return;
        }
        querying.set(true);
        KefuTask kefuTask = new KefuTask();
        kefuTask.query(new ResponseCallback() {

            @Override
            public void onHttpSuccessResponse(int modelId, String modelKey, Object result) {
                // Cleared before the dialog is built, so a new lookup can start even when the
                // dialog is skipped.
                querying.set(false);
                String tel = null;
                // Any result that is not a GetKeFuModel leaves the number null, so the dialog
                // shows no number.
                if (result instanceof GetKeFuModel) {
                    tel = ((GetKeFuModel) result).getTel();
                }
                showDialog(context, tel);
            }

            private void showDialog(Context ct, String phone) {
                // The dialog is shown only on a live Activity. Non-Activity contexts and finishing
                // activities are skipped, and above JELLY_BEAN_MR1 destroyed ones are skipped too.
                if (!(ct instanceof Activity)) {
                    return;
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (((Activity) ct).isFinishing() || ((Activity) ct).isDestroyed()) {
                        return;
                    }
                } else {
                    if (((Activity) ct).isFinishing()) {
                        return;
                    }
                }
                CommonAlertBuilder builder = DialogUtil.newDialogBuilder(ct);
                // With no number, only the error tip is shown and the dial button dials nothing.
                if (TextUtils.isEmpty(phone)) {
                    LogUtils2.logWithCaller("\u7535\u8bdd\u5ba2\u670d,\u53d6\u4e0d\u5230\u53f7\u7801");
                    builder.setMessage(ResourceUtil.getString3(R.string.qiyu_error_tip));
                } else {
                    builder.setMessage(ResourceUtil.getString3(R.string.qiyu_error_tip) + "\n" + phone);
                }

                builder.setConfirmTextAlias(ResourceUtil.getString3(R.string.qiyu_btn_dial));
                builder.setCancelTextAlias(ResourceUtil.getString3(R.string.cancel));
                builder.setConfirmListener(new DialogHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int witch, int funcItemClick) {
                        if (!TextUtils.isEmpty(phone)) {
                            DialUtil.dialNumber(ct, phone);
                        }
                        return true;
                    }
                });
                builder.show();
            }

            @Override
            public void onHttpErrorResponse(int modelId, String modelKey, int errorCode, String errorMsg) {
                // An error also shows the dialog, with no number.
                querying.set(false);
                showDialog(context, null);
            }
        });
    }

    /**
     * 触发SDK初始化操作
     *
     */
    public static void initUnicorn(Context context) {
        // isLbsAbtChanged(true) always stores 1, so it reports true only on the first run or when
        // the stored value was something other than 1.
        initialized = Unicorn.init(context, getAppKey(), createOptions(), new YsfImageLoader(context), isLbsAbtChanged(true));
        // Failures are counted in GlobalInfo only when init runs in the main process.
        if (!initialized && ProcessUtils.isMainProcess(context)) {
            FeedbackUtil.logAndSave("\u4e91\u5546\u670d\u521d\u59cb\u5316\u5931\u8d25\uff01");
            // 记录初始化失败次数
            GlobalInfo.setQiyuInitFailCount(GlobalInfo.getQiyuInitFailCount() + 1);
        }
    }

    /**
     * 保存本次 lbs_abt 取值，并判断是否与上次不同（首次返回 true）
     *
     */
    public static boolean isLbsAbtChanged(boolean isGPSEnabled) {
        // Worked example: with stored 2, a call with true stores 1 and returns true, and a second
        // call returns false. With nothing stored, the read yields -1 and the method returns true.
        int lbsValue = isGPSEnabled ? 1 : 2;
        int lastLbsValue = PreferenceHelper.getInt("YunShangFu", "lbs_abt", -1);
        PreferenceHelper.putInt("YunShangFu", "lbs_abt", lbsValue);
        return lastLbsValue == -1 ? true : lastLbsValue != lbsValue;
    }

    /**
     * 是否已经初始化过了
     *
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 判断客服是否开启
     *
     */
    public static boolean isKefuOpen() {
        // 未初始化
        if (!initialized) {
            return false;
        }
        // The first call without a known switch starts an async query and still returns false.
        // Later calls see the stored answer once it arrives. A failed query leaves the switch
        // null, so each later call queries again.
        if (kefuOpen == null) {
            // 没查过就查下
            queryKefuSwitch();
        }
        return kefuOpen != null ? kefuOpen.booleanValue() : false;
    }

    /**
     * Starts a chat with no product, no CRM data and no order id.
     */
    public static void startYsf(Context context, String sourceId, String title, String custom, int requestCode, String itemId) {
        startYsfWithOrder(context, sourceId, title, custom, null, null, requestCode, itemId, null);
    }

    /**
     * The order id is set only when a source was built. YxYsfActivity is still started when the
     * source is null.
     */
    public static void startYsfWithOrder(Context context, String sourceId, String title, String custom, ProductDetail productDetail, CRMDataVO crmDataVO, int requestCode, String itemId, String orderId) {
        ConsultSource source = createConsultSource(context, sourceId, title, custom, productDetail, crmDataVO);
        if (source != null) {
            source.orderId = orderId;
        }
        YxYsfActivity.startYsf(context, source, title, requestCode, itemId);
    }

    /**
     * Also sets the item id string and the apply id on the source, and opens the activity with
     * title1 and a product-detail layout instead of title.
     */
    public static void startYsfWithItem(Context context, String sourceId, String title, String custom, ProductDetail productDetail, CRMDataVO crmDataVO, String title1, int requestCode, int productDetailLayoutResId, String itemId, String itemIdStr, String orderId, String applyId) {
        ConsultSource source = createConsultSource(context, sourceId, title, custom, productDetail, crmDataVO);
        if (source != null) {
            source.itemId = itemIdStr;
            source.orderId = orderId;
            source.applyId = applyId;
        }
        YxYsfActivity.startYsf(context, source, title1, requestCode, productDetailLayoutResId, itemId);
    }

    /**
     * 根据请求类型启动相应页面
     *
     */
    public static void startSelectorList(Context context, OpenSelectorModel model) {
        // Ids 0, 1 and 2 map to consult-list types 1, 2 and 3, with the model passed along. Any
        // other id opens nothing.
        if (model.getId() == 0) {
            YsfConsultListDialogActivity.start(context, 1, model);
        } else if (model.getId() == 1) {
            YsfConsultListDialogActivity.start(context, 2, model);
        } else if (model.getId() == 2) {
            YsfConsultListDialogActivity.start(context, 3, model);
        }
    }

    /**
     * 打开咨询选择列表
     *
     */
    public static void openSelector(Context context, OpenSelectorModel openSelector) {
        YsfManager.startSelectorList(context, openSelector);
    }

    /**
     * 查询后台客服开关状态
     */
    public static void queryKefuSwitch() {
        // Only a CheckKfSwithModel result updates kefuOpen. Errors are just logged and leave it
        // unchanged.
        new CheckKfSwitchRequest().query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int modelId, String modelKey, Object result) {
                if (result != null && result instanceof CheckKfSwithModel) {
                    YsfManager.setKefuOpen(((CheckKfSwithModel) result).isOpen());
                }
            }

            @Override
            public void onHttpErrorResponse(int modelId, String modelKey, int errorCode, String errorMsg) {
                LogUtils2.debug("YunShangFu", errorMsg);
            }
        });
    }

    /**
     * Initializes the SDK if the last attempt did not succeed. Two seconds later, on a new
     * handler, it clears the SDK user info, whichever branch ran.
     */
    public static void ensureInitialized() {
        // 根据初始化返回状态初始化云商服
        if (!YsfManager.isInitialized()) {
            YsfManager.initUnicorn(AppContext.getContext());
        }
        // 延时清理用户信息
        ThreadUtil.postDelayedOnNewHandler(() -> Unicorn.setUserInfo(null), 2000);
    }
}
