/*
 * Host activity for SMS verification. On first creation it reads its options from the intent and
 * fetches account info to learn the bound phone. With a phone it shows SmsVerifyFragment, added
 * over the content area in full-page mode or through LogicUtil.showFragmentInActivity otherwise.
 * Without one it hands off to NoSmsCbgActivity for combined payments, or reports a failure. The
 * fullPage flag also sets status bar transparency and whether a back press reports an abort.
 */
package com.netease.epay.sdk.sms;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.SdkExitKeeper;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.model.AccountInfoDto;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.psw.R;

public class VerifySmsActivity extends SdkActivity {
    /**
     * The true default applies only when the intent is null; with an intent the value comes from
     * "isCbgCombinePay", defaulting to false.
     */
    public boolean cbgCombinePay = true;
    public boolean fullPage = false;

    @Override
    public boolean isTransparentStatusBar() {
        return !fullPage;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fullPage) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment instanceof SmsVerifyFragment) {
                ((SmsVerifyFragment) fragment).closeListener.onClick(null);
            } else {
                VerifySmsController controller = (VerifySmsController) ControllerRouter.getController("verifySms");
                if (controller != null) {
                    controller.deal(new BaseEvent(ErrorCode.CUSTOM_CODE.USER_ABORT, this));
                } else {
                    ExitUtil.failCallback("-100", "\u7528\u6237\u624b\u52a8\u9000\u51fa\u8be5\u4e1a\u52a1");
                }
            }
        }
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        if (intent != null) {
            // fullPage is read on every creation, while the other extras are read only when there
            // is no saved state.
            fullPage = intent.getBooleanExtra("isFullPage", false);
        }
        setContentView(R.layout.epaysdk_actv_transparent);

        // After recreation with saved state no request is made; the fragment manager restores any
        // fragment that was already added.
        if (savedInstanceState == null) {
            final String uuid;
            final String tips;
            final boolean isVoice;
            if (intent != null) {
                uuid = intent.getStringExtra("uuid");
                tips = intent.getStringExtra("tips");
                isVoice = intent.getBooleanExtra("isVoice", false);
                cbgCombinePay = intent.getBooleanExtra("isCbgCombinePay", false);
            } else {
                // Without an intent the fragment gets a null uuid and tips and runs in SMS mode,
                // and cbgCombinePay keeps its true default.
                uuid = null;
                tips = null;
                isVoice = false;
            }

            // 请求接口拿手机号
            HttpClient.startRequest("get_account_info.htm", new JsonBuilder().build(), false, this, new NetCallback<AccountInfoDto>() {
                @Override
                public boolean parseFailureBySelf(NewBaseResponse baseResponse) {
                    VerifySmsController controller = (VerifySmsController) ControllerRouter.getController("verifySms");
                    if (controller != null) {
                        // The failure goes to the controller, or to the exit callback without one.
                        // Returning true claims it as handled here.
                        controller.deal(new BaseEvent(baseResponse.retcode, baseResponse.retdesc, VerifySmsActivity.this));
                    } else {
                        SdkExitKeeper.callExitFailed(baseResponse.retcode, baseResponse.retdesc);
                    }
                    return true;
                }

                @Override
                public void success(FragmentActivity fragmentActivity, AccountInfoDto o) {
                    AccountInfoDto accountInfo = (AccountInfoDto) o;
                    // hasPhone is set only for a non-empty mobile, so a null account and an empty
                    // mobile both take the no-phone branch.
                    boolean hasPhone = false;
                    if (accountInfo != null) {
                        String mobile = accountInfo.getMobile();
                        if (!TextUtils.isEmpty(mobile)) {
                            hasPhone = true;
                            showVerifyFragment(mobile, uuid, tips, isVoice);
                        }
                    }
                    if (!hasPhone) {
                        // Combined payment: open the add-card screen with the same uuid and finish
                        // this host, leaving NoSmsCbgActivity to report the outcome.
                        if (isCbgCombinePay()) {
                            NoSmsCbgActivity.launch(VerifySmsActivity.this, uuid);
                            finish();
                        } else {
                            // Otherwise "-103" with a no-safe-phone message goes to the
                            // controller; with no controller the exit callback receives "-101".
                            VerifySmsController controller = (VerifySmsController) ControllerRouter.getController("verifySms");
                            if (controller != null) {
                                controller.deal(new BaseEvent("-103", getString(R.string.epaysdk_failed_no_safe_phone)));
                            } else {
                                SdkExitKeeper.callExitFailed("-101", "SDK\u5185\u90e8\u51fa\u73b0\u9519\u8bef\u9000\u51fa");
                            }
                        }
                    }
                }
            });
        }
    }

    private boolean isCbgCombinePay() {
        return cbgCombinePay;
    }

    private void showVerifyFragment(String mobile, String uuid, String tips, boolean isVoice) {
        // Skips the fragment transaction if the activity was destroyed while the account request
        // was in flight.
        if (isDestroyed()) {
            return;
        }
        if (fullPage) {
            // Full-page mode adds the fragment over android.R.id.content, the same id
            // onBackPressed uses to find it.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, SmsVerifyFragment.newInstance(fullPage, mobile, uuid, tips, isVoice)).commit();
        } else {
            LogicUtil.showFragmentInActivity(SmsVerifyFragment.newInstance(fullPage, mobile, uuid, tips, isVoice), this);
        }
    }
}
