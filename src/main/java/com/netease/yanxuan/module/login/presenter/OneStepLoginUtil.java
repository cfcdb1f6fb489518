/*
 * Wraps the one-pass SDK used for one-step phone login and operator checks. Each instance
 * initializes the SDK factory with a key and keeps the resulting SDK instance. LoginViewPresenter
 * creates one per presenter and drives it by first fetching a ticket, then logging in with that
 * ticket. Operator helpers read the SIM operator type to decide support and to build the title and
 * link shown for it, and getErrorMessage maps SDK result codes to fixed text.
 */
package com.netease.yanxuan.module.login.presenter;

import com.netease.libs.neimodel.BaseModel;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.security.key.YxKeyUtil;
import com.netease.urs.android.sfl.OnePassSdk;
import com.netease.urs.android.sfl.OnePassSdkConfig;
import com.netease.urs.android.sfl.OnePassSdkFactory;
import com.netease.urs.android.sfl.SdkHelper;
import com.netease.urs.android.sfl.callback.Callback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;

import app.util.ResourceUtil;

public class OneStepLoginUtil {
    public final OnePassSdk onePassSdk;

    public OneStepLoginUtil() {
        // init runs before getInstance, so onePassSdk is read only after the factory is configured
        // with the key.
        OnePassSdkConfig config = new OnePassSdkConfig(YxKeyUtil.getInstance().getUrsOnePassKey());
        OnePassSdkFactory.init("talnolor", config);
        this.onePassSdk = OnePassSdkFactory.getInstance();
    }

    public static OneStepLoginUtil create() {
        return new OneStepLoginUtil();
    }

    public void fetchPhoneNumber(Callback<String> callback) {
        try {
            onePassSdk.tryGetPhoneNumber(callback);
        } catch (Exception e) {
        }
    }

    public void fetchOnePassTicket(Callback<OnePassLoginTicket> callback) {
        try {
            onePassSdk.getOnePassLoginTicket(callback);
        } catch (Exception e) {
        }
    }

    public void loginWithTicket(String ticket, Callback<URSAccount> callback) {
        LoginOptions options = new LoginOptions();
        onePassSdk.doTicketLogin(ticket, options, callback);
    }

    /**
     * True only for the CM, CT or CU operator types; if reading the type throws, support is
     * reported as false.
     */
    public boolean isOperatorSupported() {
        boolean support;
        try {
            support = SdkHelper.getOperatorType(AppContext.getContext()) == SdkHelper.OperatorType.CM
                    || SdkHelper.getOperatorType(AppContext.getContext()) == SdkHelper.OperatorType.CT
                    || SdkHelper.getOperatorType(AppContext.getContext()) == SdkHelper.OperatorType.CU;
        } catch (Exception e) {
            support = false;
        }
        return support;
    }

    /**
     * Unlike isOperatorSupported, an exception from getOperatorType is not caught here. Any type
     * outside CM, CT and CU yields null, so callers must check for null.
     */
    public OperatorVO getOperatorVO() {
        OperatorVO vo;
        switch (SdkHelper.getOperatorType(AppContext.getContext())) {
            case CM:
                vo = new OperatorVO(ResourceUtil.getString2(R.string.cm_title), ResourceUtil.getString2(R.string.cm_url));
                break;
            case CT:
                vo = new OperatorVO(ResourceUtil.getString2(R.string.ct_title), ResourceUtil.getString2(R.string.ct_url));
                break;
            case CU:
                vo = new OperatorVO(ResourceUtil.getString2(R.string.cu_title), ResourceUtil.getString2(R.string.cu_url));
                break;
            default:
                vo = null;
                break;
        }

        return vo;
    }

    /**
     * Codes not listed, for example 500, fall to the default message.
     */
    public static String getErrorMessage(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case 200:
                errorMsg = "成功";
                break;
            case 427:
                errorMsg = "appid不合法";
                break;
            case 401:
                errorMsg = "产品号不允许";
                break;
            case 701:
                errorMsg = "功能降级";
                break;
            case 702:
                errorMsg = "请使用验证码登录";
                break;
            default:
                errorMsg = "服务器异常";
                break;
        }
        return errorMsg;
    }


    /**
     * Holds the title text (content) and link for the current operator, both read from string
     * resources; the no-arg constructor leaves both null.
     */
    public static class OperatorVO extends BaseModel {
        public String content;
        public String link;

        public OperatorVO() {
        }

        public OperatorVO(String content, String link) {
            this.content = content;
            this.link = link;
        }
    }
}
