/*
 * Drives coupon activation: activeCouponWithParams shows a loading dialog and sends
 * ObtainCouponRequest with this object as the HTTP callback, and the response handlers turn the
 * result code into success, failure or a verification step. Verification pages are started with
 * this object's hashCode as a tag, and the event-bus handlers or onVerifySuccess later match that
 * tag and call the ActiveCouponCallback with success, failure or a retry. verifyState records
 * where the flow stands and gates mobile-verify events. The constructor registers on the event
 * bus, and release unregisters and drops the context and callback.
 */
package coupon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.coupon.ObtainCouponRequest;
import app.network.ErrorHandler;
import app.userpage.myphone.MyPhoneInfoStatusRequest;
import app.userpage.myphone.UpdateConfirmRequest;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.alibaba.verify.AlibabaVerifyDialogFragment;
import app.verify.alibaba.AlibabaVerifyHelper;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.eventbus.MobileVerifyEvent;
import com.netease.talnolor.http.wzp.AbstractWzpRequest;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils;
import com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity;
import com.netease.yanxuan.module.userpage.security.activity.UpstreamSmsVerifyActivity;
import com.netease.yanxuan.module.userpage.security.model.ActiveCouponResultEvent;

import com.netease.hearttouch.hteventbus.EventBusManager;

import text.StringUtils2;

import ht.org.greenrobot.eventbus2.ThreadMode;

import toast.Toaster;

import ht.org.greenrobot.eventbus2.Subscribe;

/**
 * 用于激活【优惠券】的Presenter
 */
public class ActiveCouponPresenter implements HttpCallback, PageSelectable, AlibabaVerifyDialogFragment.VerifyCallback {

    /**
     * Used both to start pages and for dialogs; loading dialogs are shown or dismissed only when
     * it is an Activity.
     */
    public Context context;
    public boolean showToast;              //是否弹Toast提示成功或者失败信息
    /**
     * Handed to the upstream SMS page on result 11; each activeCouponWithParams call overwrites
     * it.
     */
    public String smsPhone;
    public ActiveCouponCallback callback;  //优惠券激活回调
    /**
     * -1 idle or reset after a verification outcome, 0 after success, 1 after failure, 2 while
     * waiting for mobile verification; only 2 lets MobileVerifyEvent through.
     */
    public int verifyState = -1;
    /**
     * Optional listener that gets the raw result code after each activation response, or 0 on an
     * HTTP error.
     */
    public CouponCodeCallback couponCallback;

    public ActiveCouponPresenter(Context context, ActiveCouponCallback callback) {
        this(context, callback, null);
    }

    /**
     * Toasts are on by default; registering here keeps the instance on the event bus until
     * release.
     */
    public ActiveCouponPresenter(Context context, ActiveCouponCallback callback, String smsPhone) {
        this.context = context;
        this.callback = callback;
        this.showToast = true;
        this.smsPhone = smsPhone;
        EventBusManager.getInstance().register(this);
    }

    public void setCouponCallback(CouponCodeCallback couponCallback) {
        this.couponCallback = couponCallback;
    }

    public ActiveCouponCallback getCallback() {
        return this.callback;
    }

    public void setCallback(ActiveCouponCallback callback) {
        this.callback = callback;
    }

    public void setSmsPhone(String smsPhone) {
        this.smsPhone = smsPhone;
    }

    public void setContext(Activity act) {
        this.context = act;
    }

    /**
     * After this, the instance receives no more bus events and callbacks stop reaching the old
     * ActiveCouponCallback.
     */
    public void release() {
        this.context = null;
        this.callback = null;
        AlibabaVerifyHelper.getInstance().release();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Same as activeCouponWithParams with type 0.
     */
    public AbstractWzpRequest activeCoupon(String mobile, int code) {
        return this.activeCouponWithParams(mobile, code, 0);
    }

    /**
     * Returns the task as a handle; the outcome arrives later in onHttpSuccessResponse or
     * onHttpErrorResponse.
     */
    public AbstractWzpRequest activeCouponWithParams(String mobile, int code, int type) {
        if (context instanceof Activity) {
            LoadingDialogHelper.show((Activity) context);
        }
        // Stored so that a later result 11 can pass this number to the SMS verification page.
        this.smsPhone = mobile;
        BaseWzpCommonRequestTask task = new ObtainCouponRequest(mobile, code, type);
        task.query(this);
        return task;
    }

    /**
     * Shows the server message, or the default string resource when the message is empty; nothing
     * is shown when toasts are off or result is null.
     */
    public final void showResultMessage(ActiveCouponResultModel result, @StringRes int defaultMsgRes) {
        if (showToast && result != null) {
            String msg = result.getMsg();
            ToastUtils.showText(TextUtils.isEmpty(msg) ? ResourceUtil.getString2(defaultMsgRes) : msg);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Any HTTP error counts as a failure: state 1, optional error toast, dialog dismissed,
        // then both callbacks get code 0.
        verifyState = 1;
        if (showToast) {
            ErrorHandler.showError(null, errorCode, errorMsg, false, null);
        }
        if (context instanceof Activity) {
            LoadingDialogHelper.dismiss((Activity) context);
        }
        if (callback != null) {
            callback.onActiveFailed(0);
        }
        if (couponCallback != null) {
            couponCallback.onCouponCodeReturned(0);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object response) {
        // Activation replies are recognised by model type; other replies are matched by request
        // class name further down.
        if (response instanceof ActiveCouponResultModel) {
            if (context instanceof Activity) {
                LoadingDialogHelper.dismiss((Activity) context);
            }
            ActiveCouponResultModel result = (ActiveCouponResultModel) response;
            // Codes 1 and 13 mean success, 6 needs mobile verification, 11 opens upstream SMS
            // verification, and every other code is a failure passed on as is, e.g. result 5 calls
            // onActiveFailed(5).
            switch (result.getResult()) {
                case 1:
                case 13:
                    verifyState = 0;
                    showResultMessage(result, R.string.cma_active_success);
                    if (callback != null) {
                        callback.onActiveSuccess(result);
                    }
                    break;
                case 6:
                    verifyState = 2;
                    // While the helper reports a verification in progress, it is bound to the
                    // current FragmentActivity with this callback and the hashCode tag; with any
                    // other context nothing happens.
                    if (AlibabaVerifyHelper.verifying) {
                        if (context instanceof FragmentActivity) {
                            AlibabaVerifyHelper.getInstance().bindActivity((FragmentActivity) context, this, 1, this.hashCode());
                        }
                    } else {
                        // With mobileBindV2Degrade set, the bind-mobile page opens directly;
                        // otherwise the phone status is fetched first and handled in the
                        // class-name branch below.
                        if (result.mobileBindV2Degrade) {
                            BindMobileActivity.start(context, 1, null, hashCode());
                        } else {
                            MyPhoneInfoStatusRequest request = new MyPhoneInfoStatusRequest();
                            request.query(this);
                        }
                    }
                    break;
                case 11:
                    // verifyState stays as it was, so a later MobileVerifyEvent is ignored unless
                    // the state is already 2.
                    UpstreamSmsVerifyActivity.start(context, smsPhone, this.hashCode());
                    break;
                default:
                    verifyState = 1;
                    showResultMessage(result, R.string.cma_active_failed);
                    if (callback != null) {
                        callback.onActiveFailed(result.getResult());
                    }
                    break;
            }
            // Runs after every activation code, including 6 and 11, where verification is still
            // pending.
            if (couponCallback != null) {
                couponCallback.onCouponCodeReturned(result.getResult());
            }
        } else if (TextUtils.equals(className, MyPhoneInfoStatusRequest.class.getName())) {
            MyPhoneInfoModel model = (MyPhoneInfoModel) response;
            PhoneBindUtils.saveMyPhoneInfo(model);
            // Type 2 shows a two-button dialog whose message includes the formatted mobile number,
            // and its positive button sends UpdateConfirmRequest and toasts the outcome; any other
            // type opens the mobile association page tagged with this hashCode.
            if (model.getType() == 2) {
                String title = String.format("\u5c06\u767b\u9646\u624b\u673a\u53f7%s\u8bbe\u7f6e\u4e3a\u6211\u7684\u624b\u673a\u53f7\uff0c\u4f7f\u8be5\u624b\u673a\u53f7\u65e2\u53ef\u4ee5\u7528\u4e8e\u767b\u9646\u4e25\u9009\uff0c\u53c8\u53ef\u4ee5\u6536\u53d6\u63a8\u9001\u77ed\u4fe1", StringUtils2.formatMobile(model.getMobile()));
                ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(context)
                        .setTitle("\u9886\u53d6\u524d\uff0c\u8bf7\u5148\u8bbe\u7f6e\u624b\u673a\u53f7")
                        .setMessage(title)
                        .setNegativeText("\u6682\u4e0d\u9886\u53d6"))
                        .setPositiveText("\u786e\u8ba4\u8bbe\u7f6e")
                        .setPositiveButtonListener(new DialogUtils.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int buttonId, int checkedItemPos) {
                                UpdateConfirmRequest request = new UpdateConfirmRequest();
                                request.query(new HttpCallback() {
                                    @Override
                                    public void onHttpErrorResponse(int requestCode, String requestTag, int resultCode, String message) {
                                        ToastUtils.showToastByResId(R.string.setting_false);
                                    }

                                    @Override
                                    public void onHttpSuccessResponse(int requestCode, String requestTag, Object result) {
                                        Toaster.showResId(R.string.setting_success);
                                    }
                                });
                                return true;
                            }
                        }).show();
            } else {
                AssociateMobileActivity.start(context, hashCode());
            }
        }
    }

    @Override
    public void onVerifySuccess(String serviceParams) {
        // A passed verification resets the state and asks the caller to run the activation again
        // through onActiveRedo.
        verifyState = -1;
        if (callback != null) {
            callback.onActiveRedo();
        }
    }

    /**
     * A failed verification is ignored, leaving verifyState unchanged.
     */
    @Override
    public void onVerifyFailed(String serviceParams) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MobileVerifyEvent event) {
        // Handles only events that arrive while this presenter waits for mobile verification and
        // that carry its own hashCode tag, so events meant for other presenters pass by.
        if (this.verifyState != 2) {
            return;
        }
        if (event.getTag() != this.hashCode()) {
            return;
        }
        this.verifyState = -1;
        if (callback != null) {
            // Result 0 means the mobile step passed and activation should be retried; any other
            // result reports failure with code 0.
            if (event.getResult() == 0) {
                callback.onActiveRedo();
            } else {
                callback.onActiveFailed(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActiveCouponResultEvent event) {
        // Only events whose tag equals this instance's hashCode are delivered; verifyState is not
        // touched here.
        if (event.tag != this.hashCode()) {
            return;
        }
        ActiveCouponCallback tempCallback = this.getCallback();
        if (tempCallback != null) {
            if (event.success) {
                tempCallback.onActiveSuccess(event.model);
            } else {
                tempCallback.onActiveFailed(0);
            }
        }
    }
}
