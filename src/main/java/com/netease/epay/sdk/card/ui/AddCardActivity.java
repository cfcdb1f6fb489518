/*
 * Runs the add-card screen. On creation it either shows AddCardFragment at once, when the
 * forgot-password extra is set, or first queries account info. If that info shows no short
 * password, it routes to the "setPwd" controller, keeps the returned password in the static pwd,
 * and only then shows the fragment. Once the account response arrives, device risk info is
 * uploaded unless remote config turns it off. Failures and exits go to the controller registered
 * as "card", and exit-dialog buttons are passed on to the fragment as go-back actions.
 */
package com.netease.epay.sdk.card.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.model.AccountInfoDto;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.IParamsCallback;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.qconfig.ConfigQuery;
import com.netease.epay.sdk.base.risk_info.RiskInfo;
import com.netease.epay.sdk.base.ui.FragmentLayoutActivity;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.RedirectHandler;
import com.netease.epay.sdk.base.util.RedirectHandlerImpl;
import com.netease.epay.sdk.card.AddOrVerifyCardController;
import com.netease.epay.sdk.card.R;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.tconfig.AddCardConfig;
import com.netease.epay.sdk.tconfig.ICardConfigMade;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardActivity extends FragmentLayoutActivity implements RedirectHandler, ICardConfigMade {
    /**
     * Built lazily by getConfig and cached after the first call.
     */
    public AddCardConfig config;
    /**
     * Static, so every instance shares it; setPwd fills it after a successful set-password route
     * and onDestroy sets it back to null.
     */
    public static String pwd;

    public static String setPwd(String password) {
        pwd = password;
        return pwd;
    }

    /**
     * Each of the four listed suggested-button codes maps to AddCardFragment; any other code
     * yields null.
     */
    public RedirectHandler redirectHandler = new RedirectHandlerImpl(this) {
        @Override
        public Class getRedirectPageByCode(String suggestedButtonCode) {
            switch (suggestedButtonCode) {
                // 绑卡相关
                case "016003":
                case "016072":
                case "017004":
                case "017038":
                    return AddCardFragment.class;
                default:
                    return null;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        pwd = null;
    }

    public String getPwd() {
        return pwd;
    }

    @Override
    public AddCardConfig getConfig() {
        if (config == null) {
            Intent intent = getIntent();
            // A missing intent or a missing "type" extra both fall back to type 3; an intent with
            // type 1 builds the config for type 1.
            config = AddCardConfig.getAddCardConfigByType(intent != null ? intent.getIntExtra("type", 3) : 3);
        }
        return config;
    }

    @Override
    public boolean isRedirectOccur(String suggestedButtonCode) {
        return redirectHandler.isRedirectOccur(suggestedButtonCode);
    }

    @Override
    public void handleRedirect(String behaviorAfterSuggestionSelected, String suggestedButtonCode) {
        // The suggestion is tracked before it is delegated, so it is recorded even when no
        // redirect page matches.
        DATrackUtil.trackSuggestActionOccur("triggerSuggestAction",  behaviorAfterSuggestionSelected, suggestedButtonCode);
        redirectHandler.handleRedirect(behaviorAfterSuggestionSelected, suggestedButtonCode);
    }

    /**
     * 将退出事件交给绑卡控制器处理
     *
     * @param customCode 错误码
     */
    @Override
    public void exitNotify(ErrorCode.CUSTOM_CODE customCode) {
        // The controller under "card" is cast to AddOrVerifyCardController; when none is
        // registered, the exit event is dropped.
        AddOrVerifyCardController controller = (AddOrVerifyCardController) ControllerRouter.getController("card");
        if (controller != null) {
            controller.deal(new BaseEvent(customCode, this));
        }
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        super.onCreateSdkActivity(savedInstanceState);
        // The forgot-password path skips the account query and never sets pwd here.
        if (getIntent() != null && getIntent().getBooleanExtra("intent_AddCard_isforgetPwd", false)) {
            setContentFragment(new AddCardFragment());
        } else {
            HttpClient.startRequest("get_account_info.htm", AddOrVerifyCardController.getRequestBuilder().build(), false, this, new NetCallback<AccountInfoDto>() {

                @Override
                public void onResponseArrived() {
                    super.onResponseArrived();
                    // The risk upload starts from onResponseArrived rather than from success, so
                    // it does not depend on the result being successful.
                    uploadRiskInfo();
                }

                @Override
                public boolean parseFailureBySelf(NewBaseResponse nd) {
                    // Returning true marks the failure as handled here, forwarding the server's
                    // retcode and retdesc.
                    reportError(nd.retcode, nd.retdesc);
                    return true;
                }

                public void onAccountInfo(FragmentActivity activity, AccountInfoDto accountInfoDto) {
                    AccountInfoDto.Info info = accountInfoDto.accountInfo;
                    // 判断是否已设置短密码
                    if (info != null) {
                        if (info.hasShortPwd) {
                            setContentFragment(new AddCardFragment());
                        } else {
                            JSONObject requestJson = ControllerJsonBuilder.getSetPwdJson(true, false);
                            ControllerRouter.route("setPwd", AddCardActivity.this, requestJson, new ControllerCallback() {
                                @Override
                                public void dealResult(ControllerResult cr) {
                                    if (cr.isSuccess) {
                                        try {
                                            // The password must be present under "psw"; if it is
                                            // absent, the JSONException path reports code -101.
                                            setPwd(cr.otherParams.getString("psw"));
                                            setContentFragment(new AddCardFragment());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            reportError("-101", "SDK内部出现错误退出");
                                        }
                                    } else {
                                        // A failed or cancelled set-password route passes its own
                                        // code and message on.
                                        reportError(cr.code, cr.msg);
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void success(FragmentActivity activity, AccountInfoDto accountInfoDto) {
                    onAccountInfo(activity, accountInfoDto);
                }
            });
        }
    }

    /**
     * Hands the error to the card controller, or simply finishes the activity when none is
     * registered.
     */
    public void reportError(String code, String desc) {
        AddOrVerifyCardController controller = (AddOrVerifyCardController) ControllerRouter.getController("card");
        if (controller != null) {
            controller.deal(new BaseEvent(code, desc, AddCardActivity.this));
        } else {
            finish();
        }
    }

    //上传设备风险信息
    private void uploadRiskInfo() {
        // Only the exact value "OFF" disables the upload; any other value, including null, lets it
        // proceed.
        if ("OFF".equals(ConfigQuery.getInstance().query("epaysdk_aos_risk_info_switch"))) {
            return;
        }
        HttpClient.startRequest("upload_risk_info.htm", new IParamsCallback() {
            @Override
            public JSONObject getJsonObject() {
                // The body is built inside the callback from the shared request builder, and risk
                // data is attached only when toJson returns non-null.
                RiskInfo riskInfo = RiskInfo.createRiskInfo(AddCardActivity.this);
                JSONObject jsonObject = AddOrVerifyCardController.getRequestBuilder().build();
                try {
                    JSONObject riskJson = riskInfo.toJson();
                    if (riskJson != null) {
                        // The risk JSON is tagged "DeviceExtraInfo" before being nested under
                        // "riskInfo".
                        riskJson.put("type", "DeviceExtraInfo");
                        jsonObject.put("riskInfo", riskJson);
                    }
                } catch (JSONException e) {
                    // On a JSON error the request is still sent, possibly without riskInfo.
                    e.printStackTrace();
                }
                return jsonObject;
            }
        }, false, null, new NetCallback<Object>() {
            // The upload response is ignored, and no activity is passed to startRequest.
            @Override
            public void success(FragmentActivity activity, Object o) {
            }
        });
    }

    @Override
    public Fragment getFirstFragment() {
        // No initial fragment, because onCreateSdkActivity sets the content once the account check
        // finishes.
        return null;
    }

    @Override
    public String getExitDialogMsg() {
        return getString(R.string.epaysdk_quit_addcard_warming);
    }

    @Override
    public String interceptExitDialogLeft() {
        return getString(R.string.epaysdk_exit);
    }

    @Override
    public String interceptExitDialogRight() {
        return getString(R.string.epaysdk_go_ahead_bind_card);
    }

    @Override
    public void exitDialogLeftClick() {
        // The left button exits: a showing AddCardFragment is told "confirmGoBack", then realExit
        // runs in every case.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (fragment != null && fragment instanceof AddCardFragment) {
            ((AddCardFragment) fragment).handleGoBack("confirmGoBack");
        }
        realExit();
    }

    @Override
    public void exitDialogRightClick() {
        // The right button continues binding: only the fragment is told "cancelGoBack", and the
        // activity stays open.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (fragment != null && fragment instanceof AddCardFragment) {
            ((AddCardFragment) fragment).handleGoBack("cancelGoBack");
        }
    }
}
