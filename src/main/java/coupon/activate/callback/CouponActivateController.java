/*
 * Runs a coupon activation request and turns the server result into calls on an
 * ActivateCouponListener, plus an optional CouponCodeListener that receives the raw result. When a
 * result needs phone verification, the user is sent to a captcha, a bind or associate screen, or
 * an upstream SMS screen, and each is given this object's hashCode as a tag. The matching event
 * bus callbacks use that tag to pick up the outcome and then ask the listener to redo or fail.
 * pendingState records where the flow stands between these steps. The object registers on the
 * event bus when it is built and stays registered until detach.
 */
package coupon.activate.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.alibaba.verify.AlibabaVerifyDialogFragment.VerifyCallback;
import com.netease.talnolor.eventbus.MobileVerifyEvent;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity;
import com.netease.yanxuan.module.userpage.security.activity.UpstreamSmsVerifyActivity;
import com.netease.yanxuan.module.userpage.security.model.ActiveCouponResultEvent;

import app.http.request.ResponseCallback;
import com.netease.hearttouch.hthttp.HttpCallback;
import app.dialog.DialogHelper;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.ui.dialog.builder.MessageAlertBuilder;
import text.StringUtils2;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.net.http.NetworkErrorHandler;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.charles.intercept.WzpHttpTask;
import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.verify.alibaba.AlibabaVerifyHelper;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.userpage.phone.request.MyPhoneInfoRequest;
import app.userpage.phone.request.UpdateConfirmRequest;
import app.login.flow.PhoneBindingHelper;
import app.coupon.ActivateCouponRequest;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

public class CouponActivateController implements ResponseCallback, HttpCallback, VerifyCallback {
    /**
     * Used as an Activity for progress dialogs and as a plain Context for starting screens and
     * dialogs; detach clears it.
     */
    public Context context;
    public ActivateCouponListener callback;
    /**
     * Turns off both the result toasts and the network error toasts.
     */
    public boolean toastEnabled = true;
    /**
     * Holds -1 when idle or after a verification finishes, 0 after success, 1 after a failure or
     * HTTP error, and 2 while waiting for phone verification after result 6; only state 2 lets
     * onEventMainThread act.
     */
    public int pendingState = -1;
    /**
     * Kept so the upstream SMS screen for result 11 knows which code to verify.
     */
    public String couponCode;
    public CouponCodeListener listener;

    public CouponActivateController(Context context, ActivateCouponListener callback) {
        this(context, callback, null);
    }

    public CouponActivateController(Context context, ActivateCouponListener callback, String code) {
        this.context = context;
        this.callback = callback;
        this.toastEnabled = true;
        this.couponCode = code;
        // Registration lasts until detach, which also releases the shared captcha helper.
        EventBusManager.getInstance().register(this);
    }

    public void detach() {
        context = null;
        callback = null;
        AlibabaVerifyHelper.getInstance().release();
        EventBusManager.getInstance().unregister(this);
    }

    public ActivateCouponListener getCallback() {
        return callback;
    }

    public WzpHttpTask startQuery(final String code, final int orderType) {
        return startQueryWithType(code, orderType, 0);
    }

    public WzpHttpTask startQueryWithType(final String code, final int orderType, int useFlag) {
        // The progress dialog opens only for an Activity context and is closed in
        // onHttpErrorResponse or when an activation result arrives.
        if (context instanceof Activity) {
            ProgressDialogUtil.showDefaultProgressDialog((Activity) context);
        }
        couponCode = code;
        BaseWzpRequestTask task = new ActivateCouponRequest(code, orderType, useFlag);
        task.query(this);
        return task;
    }

    public void setCallback(ActivateCouponListener callback) {
        this.callback = callback;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setListener(CouponCodeListener listener) {
        this.listener = listener;
    }

    public void attachActivity(Activity activity) {
        context = activity;
    }

    /**
     * The server message wins, and the local string is used only when that message is empty;
     * nothing is shown when toasts are off or data is null.
     */
    public final void showResultToast(ActiveCouponResultModel data, @StringRes int strRes) {
        if (toastEnabled && data != null) {
            String msg = data.getMsg();
            // 如果 msg 为空才使用客户端的提示
            ToastUtil2.showShort(TextUtils.isEmpty(msg) ? ResourceUtil.getString3(strRes) : msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ActiveCouponResultEvent event) {
        // Events from flows started by another controller carry a different tag and are ignored.
        if (event.tag != this.hashCode()) {
            return;
        }
        ActivateCouponListener callback = getCallback();
        if (callback != null) {
            if (event.success) {
                callback.onActiveSuccess(event.model);
            } else {
                // Failure here is always reported with code 0, not with a server result.
                callback.onActiveFailed(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MobileVerifyEvent mobileVerifyEvent) {
        if (pendingState != 2) {
            return;
        }
        if (mobileVerifyEvent.getTag() != this.hashCode()) {
            return;
        }
        pendingState = -1;
        if (callback != null) {
            final int result = mobileVerifyEvent.getResult();
            // Result 0 means the phone was verified, so the listener is asked to send the
            // activation again; any other result ends in failure with code 0.
            if (result == 0) {
                callback.onActiveRedo();
            } else {
                callback.onActiveFailed(0);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // errorCode is shown to the user but not passed on; both listeners receive 0.
        pendingState = 1;
        if (toastEnabled) {
            NetworkErrorHandler.handleErrorWithView(null, errorCode, errorMsg, false, null);
        }
        if (context instanceof Activity) {
            ProgressDialogUtil.dismissProgressDialog((Activity) context);
        }
        if (callback != null) {
            callback.onActiveFailed(0);
        }
        if (listener != null) {
            listener.onCouponCodeReturned(0);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object data) {
        // This callback also receives the MyPhoneInfoRequest reply, because that request is
        // queried with this object; the two replies are told apart by data type and class name.
        if (data instanceof ActiveCouponResultModel) {
            if (context instanceof Activity) {
                ProgressDialogUtil.dismissProgressDialog((Activity) context);
            }
            ActiveCouponResultModel model = (ActiveCouponResultModel) data;
            switch (model.getResult()) {
                default:
                    pendingState = 1;
                    showResultToast(model, R.string.cma_active_failed);
                    if (callback != null) {
                        callback.onActiveFailed(model.getResult());
                    }
                    break;
                // Result 6 needs phone verification. It takes the captcha flow when a verification
                // is active, the bind screen when the server asks for the degraded path, and
                // otherwise a phone info lookup whose reply comes back to this method.
                case 6:
                    pendingState = 2;
                    if (AlibabaVerifyHelper.verifying) {
                        if (context instanceof FragmentActivity) {
                            AlibabaVerifyHelper.getInstance().bindActivity((FragmentActivity) context, CouponActivateController.this, 1, this.hashCode());
                        }
                    } else if (model.mobileBindV2Degrade) {
                        BindMobileActivity.start(context, 1, null, this.hashCode());
                    } else {
                        new MyPhoneInfoRequest().query(CouponActivateController.this);
                    }
                    break;
                // pendingState is left unchanged for result 11; the screen receives the coupon
                // code and this object's tag.
                case 11:
                    // 跳转到上行短信验证页面
                    UpstreamSmsVerifyActivity.start(context, couponCode, this.hashCode());
                    break;
                // For example, result 13 sets pendingState to 0, shows the success toast and calls
                // onActiveSuccess with the model.
                case 1:
                case 13:
                    pendingState = 0;
                    showResultToast(model, R.string.cma_active_success);
                    if (callback != null) {
                        callback.onActiveSuccess(model);
                    }
                    break;
            }

            // Runs for every activation result, including 6 and 11, which do not call the
            // activation listener.
            if (listener != null) {
                listener.onCouponCodeReturned(model.getResult());
            }
        } else if (TextUtils.equals(className, MyPhoneInfoRequest.class.getName())) {
            MyPhoneInfoModel phoneInfoModel = (MyPhoneInfoModel) data;
            PhoneBindingHelper.Companion.saveMobileInfo(phoneInfoModel);
            // Type 2 offers to set the login number as the user's phone number; any other type
            // opens the associate screen with this tag.
            if (phoneInfoModel.getType() == 2) {
                String message = String.format("将登陆手机号%s设置为我的手机号，使该手机号既可以用于登陆好物铺，又可以收取推送短信", StringUtils2.formatMobile(phoneInfoModel.getMobile()));
                MessageAlertBuilder builder = new MessageAlertBuilder(context);
                builder.setTitle("领取前，请先设置手机号");
                builder.setMessage(message);
                builder.setCancelTextAlias("暂不领取");
                BaseAlertBuilder alertBuilder = (CommonAlertBuilder) builder;
                alertBuilder.setConfirmTextAlias("确认设置");
                alertBuilder.setConfirmListener(new DialogHelper.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int clickedViewId) {
                        UpdateConfirmRequest updateConfirmRequest = new UpdateConfirmRequest();
                        // This confirm request only shows a toast or the error; it does not resume
                        // the activation.
                        updateConfirmRequest.query(new ResponseCallback() {
                            @Override
                            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                                NetworkErrorHandler.handleErrorWithView(null, errorCode, errorMsg, false, null);
                            }

                            @Override
                            public void onHttpSuccessResponse(int tid, String className, Object data) {
                                ToastUtil2.showShort("设置成功");
                            }
                        });
                        return true;
                    }
                });
                alertBuilder.show();
            } else {
                AssociateMobileActivity.start(context, this.hashCode());
            }
        }
    }

    @Override
    public void onVerifySuccess(String token) {
        // A passed captcha clears the pending state and asks the listener to send the activation
        // again.
        pendingState = -1;
        if (callback != null) {
            callback.onActiveRedo();
        }
    }

    @Override
    public void onVerifyFailed(String failReason) {

    }
}
