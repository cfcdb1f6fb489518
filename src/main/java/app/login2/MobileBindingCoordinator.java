/*
 * Sends a mobile register/associate request and routes the server's reply. Callers fill the public
 * fields through Builder, then call startRegisterRequest, which shows a loading dialog and passes
 * this object as the HTTP callback. On success, handleLoginPop uses the response's pop type to
 * choose a dialog, the mail-binding screen or the listener. On failure, the message shown depends
 * on associateActionType. The retry button of the pop-type-7 dialog changes associateActionType
 * and sourceType on this same object and sends again, so later replies are handled with the new
 * values. The static helpers flatten cookie key/value pairs into "key=value;..." form.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.login.MobileLoginPopVO;
import com.netease.talnolor.httptask.login.MobileRegisterModel;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;
import com.netease.yanxuan.module.login.mobile.binding.MailBindingActivity;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;

import app.account.UserPrefs;
import app.dialog2.DialogUtils;
import app.network.ErrorHandler;
import app.util.ToastUtils;
import account.login.MobileRegisterRequest;
import login4.AccountLinkTracker;
import toast.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileBindingCoordinator implements HttpCallback {
    /**
     * Must be an Activity, because it is cast to one when the loading dialog is shown or
     * dismissed.
     */
    public Context context;
    public TokenExCookieModel tokenCookieModel;
    /**
     * Chooses the error handling branch and whether the association success toast is shown; the
     * retry dialog sets it to -1.
     */
    public int associateActionType;
    public int loginType;
    public int scene;
    public String accountName;

    public URSAccount ursAccount;
    public String token;
    public int sourceType;
    /**
     * May be null, in which case a successful association only updates prefs and tracking.
     */
    public AssociatedSuccessListener listener;

    public MobileBindingCoordinator(Context context) {
        this.context = context;
    }

    /**
     * tokenCookieModel must already be set, because its cookie is read when the request is built.
     */
    public void startRegisterRequest() {
        LoadingDialogHelper.show((Activity) context);
        MobileRegisterRequest request = new MobileRegisterRequest(associateActionType, accountName,
                tokenCookieModel.getCookie(), sourceType, token);
        request.query(this);
    }

    /**
     * Stores the returned user id before the listener runs, so the listener sees the new id.
     * openFlag is true only for pop type 4.
     */
    public final void notifyAssociated(boolean openFlag, @NonNull MobileRegisterModel result) {
        UserPrefs.setUserId(String.valueOf(result.userId));
        AccountLinkTracker.trackMobileLogin(true, 2, 0);
        if (listener != null) {
            listener.onAssociatedSuccess(openFlag, result);
        }
    }

    public final void handleLoginPop(@NonNull MobileRegisterModel result, int mobileLoginAssociateActionType) {
        MobileLoginPopVO mobileLoginPopVO = result.mobileLoginPop;
        // A response without a pop is treated as a plain successful association.
        if (mobileLoginPopVO == null) {
            notifyAssociated(false, result);
        } else {
            switch (mobileLoginPopVO.type) {
                case 6: // 疑似假注销
                    MobileDialogUtil.showFakeUnregisterDialog(context);
                    AccountLinkTracker.showAccountLinkLogout(scene);
                    break;
                case 5:
                    // Pop type 5 opens mail binding with the uid from the pop.
                    MailBindingActivity.start(context, ursAccount, tokenCookieModel, accountName, mobileLoginPopVO.uid, loginType);
                    break;
                case 8:
                    notifyAssociated(false, result);
                    break;
                case 7: // 邮箱已关联其他手机号
                    MobileDialogUtil.showAssociateOtherAccountDialog(context, mobileLoginPopVO.aliasType,
                            new DialogUtils.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int which, int id) {
                                    // The retry sends the request again as action -1 with source
                                    // 2; the reply comes back through this object's callbacks.
                                    associateActionType = -1;
                                    sourceType = 2;
                                    startRegisterRequest();
                                    AccountLinkTracker.trackAccountLinkSame(2, scene);
                                    return true;
                                }
                            }, new DialogUtils.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int which, int id) {
                                    AccountLinkTracker.trackAccountLinkSame(1, scene);
                                    return true;
                                }
                            });
                    AccountLinkTracker.showAccountLinkSame(scene);
                    break;
                case 4: // 关联
                    notifyAssociated(true, result);
                    break;
                default:
                    break;
            }
        }
        // Runs after every pop branch, including those that only show a dialog, so action type 2
        // always ends with the success toast and tracking.
        if (this.associateActionType == 2) {
            Toaster.showResId(R.string.associate_success);
            AccountLinkTracker.trackAccassociateSuccess();
        }
    }

    @Override
    public void onHttpSuccessResponse(int id, String tag, Object result) {
        // Only replies tagged with the register request's class name are handled.
        if (TextUtils.equals(MobileRegisterRequest.class.getName(), tag)) {
            FeedbackLog.reportCrash("MobileBindingRegisterTask  mMobileLoginAssociateActionType " + associateActionType);

            LoadingDialogHelper.dismiss((Activity) context);
            handleLoginPop((MobileRegisterModel) result, associateActionType);
        }
    }

    @Override
    public void onHttpErrorResponse(int id, String tag, int code, String errMsg) {
        // The failure report and the dialog dismissal happen for every tag, before the tag is
        // checked.
        LoginResultProcessUtils.reportLoginFailure(accountName, "MobileBindingRegisterTask " + " " + tag + " code " + code + " errorMsg " + errMsg);
        LoadingDialogHelper.dismiss((Activity) context);
        if (TextUtils.equals(MobileRegisterRequest.class.getName(), tag)) {
            FeedbackLog.reportCrash("MobileBindingRegisterTask mMobileLoginAssociateActionType：" + associateActionType + " errMsg: " + errMsg);
            switch (associateActionType) {
                case -1:
                case 1:
                    // Code 600 with a non-empty message shows the server's text; anything else
                    // goes to the shared error-code handler.
                    if (!TextUtils.isEmpty(errMsg) && code == 600) {
                        ToastUtils.showText(errMsg);
                    } else {
                        ErrorHandler.showErrorCode(code, errMsg);
                    }
                    break;
                case 0:
                    if (!TextUtils.isEmpty(errMsg) && code == 600) {
                        ToastUtils.showText(errMsg);
                    } else {
                        // Action 0 falls back to a fixed failure text and records register failure
                        // reason 10.
                        ToastUtils.showText("登录失败");
                    }
                    AccountLinkTracker.trackRegisterFail(10);
                    break;
                case 2:
                    // Code -900 shows the network-unavailable string; any other code shows errMsg
                    // as given.
                    if (code == -900) {
                        ToastUtils.showTextRes(com.qiyukf.unicorn.R.string.network_unavailable);
                    } else {
                        ToastUtils.showText(errMsg);
                    }
                    AccountLinkTracker.trackAccassociateResult(false, 3);
                    break;
                // Other action types show nothing beyond the report and the dismissed dialog.
                default:
                    break;
            }
        }
    }

    /**
     * Each with-method sets one field on the single coordinator made in the constructor. build
     * returns that coordinator without checks, so unset ints stay 0 and unset references stay
     * null.
     */
    public static class Builder {
        public MobileBindingCoordinator task;

        public Builder(Context context) {
            task = new MobileBindingCoordinator(context);
        }

        public MobileBindingCoordinator build() {
            return task;
        }

        public Builder withScene(int scene) {
            task.scene = scene;
            return this;
        }

        public Builder withTokenCookieModel(TokenExCookieModel tokenCookieModel) {
            task.tokenCookieModel = tokenCookieModel;
            return this;
        }

        public Builder withAssociateActionType(int associateActionType) {
            task.associateActionType = associateActionType;
            return this;
        }

        public Builder withLoginType(int loginType) {
            task.loginType = loginType;
            return this;
        }

        public Builder withAccountName(String accountName) {
            task.accountName = accountName;
            return this;
        }

        public Builder withListener(AssociatedSuccessListener listener) {
            task.listener = listener;
            return this;
        }

        public Builder withSourceType(int sourceType) {
            task.sourceType = sourceType;
            return this;
        }

        public Builder withToken(String token) {
            task.token = token;
            return this;
        }

        public Builder withUrsAccount(URSAccount ursAccount) {
            task.ursAccount = ursAccount;
            return this;
        }
    }

    public interface AssociatedSuccessListener {
        /**
         * isNeedAssociateOthers receives notifyAssociated's openFlag.
         */
        void onAssociatedSuccess(boolean isNeedAssociateOthers, @NonNull MobileRegisterModel talnolorInfo);
    }

    /**
     * {a=1, b=2} becomes "a=1;b=2" in the map's iteration order. The trailing ";" is removed, and
     * an empty map gives "".
     */
    public static String joinCookies(Map<String, String> map) {
        if (!map.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append(";");
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } else {
            return "";
        }
    }

    // Collects "key:value" pairs from ';'-separated strings and joins them as "key=value;..."
    public static String normalizeCookies(List<String> cookies) {
        // A null list is treated as empty, which gives "".
        if (cookies == null) {
            cookies = new ArrayList<>();
        }

        Map<String, String> map = new HashMap<>();

        for (String cookieStr : cookies) {
            // Whitespace is stripped before splitting, so "a: 1; b:2" gives a=1 and b=2. Pieces
            // such as "x:y:z" or "flag" are dropped. A repeated key keeps its last value.
            String[] cookieArr = cookieStr.replaceAll("\\s*", "").split(";");
            for (String keyValueStr : cookieArr) {
                String[] array = keyValueStr.split(":");
                if (array.length == 2) {
                    map.put(array[0], array[1]);
                }
            }
        }

        return joinCookies(map);
    }
}
