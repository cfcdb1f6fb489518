/*
 * Lets the user pay an order with a chosen pay account. On creation it sets a transparent
 * container, fetches the switch-account order detail, stores it and the server-selected account in
 * PayContext, and shows OrderConfirmFragment. Fragments call back into the activity to pick,
 * remove or confirm an account. An invalid account, or having nothing to choose, opens a
 * ChangeAccountWebFragment login page instead. Confirming posts the order id and selected account
 * id; on success PayingActivity takes over and this activity finishes. PayContext.orderDetail and
 * selectedAccount are shared static state, so the account methods rely on a successful
 * order-detail load first.
 */
package com.netease.epay.sdk.pay.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.hybrid.Hybrid;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.pay.PayContext;
import com.netease.epay.sdk.pay.PayController;
import com.netease.epay.sdk.pay.R;
import com.netease.epay.sdk.pay.hybrid.AccountLoginHandler;
import com.netease.epay.sdk.pay.model.ConfirmBindOrderPayAccount;
import com.netease.epay.sdk.pay.model.SwitchAccountOrderDetail;

import java.util.List;

import org.json.JSONObject;

public class ChangeAccountPayActivity extends SdkActivity {
    /**
     * Static entry to the private clearFragments, used by the order-detail callback; removals are
     * only queued in the given transaction and take effect when the caller commits it.
     */
    public static void clearFragments(ChangeAccountPayActivity activity, FragmentTransaction transaction) {activity.clearFragments(transaction);}

    static {
        // Runs once when the class loads, so AccountLoginHandler is registered under
        // "loginValidate" before any login page created here exists.
        Hybrid.addHandlerType("loginValidate", AccountLoginHandler.class);
    }

    /**
     * Reports the USER_ABORT code and message to the SDK caller through ExitUtil; nothing here
     * finishes the activity.
     */
    public void onUserAbort() {
        ExitUtil.failCallback(ErrorCode.CUSTOM_CODE.USER_ABORT.getCode(), ErrorCode.CUSTOM_CODE.USER_ABORT.getMsg());
    }

    @Override
    public void back(View view) {
        // Back goes to a showing login web fragment so it can handle its own navigation; any other
        // fragment, or none, falls through to the default back.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment != null && fragment instanceof ChangeAccountWebFragment) {
            ((ChangeAccountWebFragment) fragment).backKeyAction();
        } else {
            super.back(view);
        }
    }

    /**
     * Called by ChangeAccountWebFragment.finish. Because showLoginWebView removes the old fragment
     * and adds the web page in one back-stack transaction, popping it restores the removed
     * fragment.
     */
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Reloads without the loading indicator; a successful reload replaces every fragment with a
     * fresh OrderConfirmFragment.
     */
    public void loadOrderDetail() {
        requestOrderDetail(false);
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        // The container is built in code, and its id R.id.fl_content is where login pages are
        // added and where back() looks.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setFitsSystemWindows(true);
        frameLayout.setId(R.id.fl_content);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        setContentView(frameLayout);
        // The first load shows the loading indicator, unlike loadOrderDetail.
        requestOrderDetail(true);
    }

    /**
     * Reads PayContext.orderDetail and selectedAccount, so both must already be set; the fragment
     * is only used if a login page has to replace it.
     */
    private void confirmBindOrder(final Fragment fragment) {
        JSONObject jsonObject = new JsonBuilder()
                .build();
        LogicUtil.jsonPut(jsonObject, "orderId", PayContext.orderDetail.orderDto.orderId);
        LogicUtil.jsonPut(jsonObject, "payAccountId", PayContext.selectedAccount.payAccountId);
        HttpClient.startRequest("confirm_bind_order_pay_account.htm", jsonObject, false, this, new NetCallback() {
            @Override
            public void success(FragmentActivity activity, Object data) {
                onBindOrderConfirmed(activity, (ConfirmBindOrderPayAccount) data);
            }

            @Override
            public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
                // Retcode 061038 opens the selected account's login page instead of the default
                // failure handling.
                if (TextUtils.equals(response.retcode, "061038")) {
                    ChangeAccountPayActivity.this.showLoginWebView(fragment, PayContext.selectedAccount);
                } else {
                    super.onUnhandledFail(activity, response);
                }
            }

            // The response body is not read; any success hands over to PayingActivity and closes
            // this screen.
            public void onBindOrderConfirmed(FragmentActivity activity, ConfirmBindOrderPayAccount result) {
                PayingActivity.start(ChangeAccountPayActivity.this);
                ChangeAccountPayActivity.this.finish();
            }
        });
    }

    /**
     * A valid account becomes the selection and a new OrderConfirmFragment is shown; an invalid
     * one goes to its login page and the current selection stays unchanged.
     */
    public void selectPayAccount(Fragment fragment, SwitchAccountOrderDetail.RelatedAccount account) {
        if (account.isValid()) {
            PayContext.selectedAccount = account;
            LogicUtil.showFragmentInActivity(new OrderConfirmFragment(), ChangeAccountPayActivity.this);
        } else {
            showLoginWebView(fragment, account);
        }
    }

    public void showLoginWebView(Fragment fragment, SwitchAccountOrderDetail.RelatedAccount account) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        String postUrl = null;
        // A null account means the order-level login URL is used, as showAccountChooser does when
        // there is nothing to choose.
        if (account == null) {
            postUrl = PayContext.orderDetail.loginUrl;
        } else {
            postUrl = account.loginUrl;
        }

        Fragment changeAccountWebFragment = new ChangeAccountWebFragment();
        Bundle args = new Bundle();
        args.putString("WebView_postUrl", postUrl);
        args.putBoolean("WebView_isNeedTitle", true);
        changeAccountWebFragment.setArguments(args);
        transaction.add(R.id.fl_content, changeAccountWebFragment).addToBackStack("").commit();
    }

    public static class ChangeAccountWebFragment extends WebViewFragment {
        @Override
        public void finish() {
            ((ChangeAccountPayActivity) getActivity()).popFragment();
        }
    }

    /**
     * The index must be within payAccounts. If the removed account was the selected one, the first
     * remaining account becomes selected; for example, removing index 0 of [A, B] while A is
     * selected selects B. If the list becomes empty, selectedAccount stays unchanged and the pay
     * controller receives SDK_ERROR.
     */
    public void removePayAccount(int index) {
        SwitchAccountOrderDetail.RelatedAccount remove = PayContext.orderDetail.payAccounts.remove(index);
        if (TextUtils.equals(remove.payAccountId, PayContext.selectedAccount.payAccountId)) {
            if (PayContext.orderDetail.payAccounts.size() > 0) {
                PayContext.selectedAccount = PayContext.orderDetail.payAccounts.get(0);
            }
        }
        if (PayContext.orderDetail.payAccounts.size() < 1) {
            PayController controller = (PayController) ControllerRouter.getController("pay");
            if (controller != null) {
                controller.deal(new BaseEvent(ErrorCode.CUSTOM_CODE.SDK_ERROR));
            }
        }
    }

    public void checkPayAccount(Fragment fragment) {
        // Only gate orders check validity first; for any other order the confirmation request is
        // sent whatever the account's state.
        if (PayContext.orderDetail.orderDto.isGateOrder) {
            if (PayContext.selectedAccount.isValid()) {
                confirmBindOrder(fragment);
            } else {
                showLoginWebView(fragment, PayContext.selectedAccount);
            }
        } else {
            confirmBindOrder(fragment);
        }
    }

    public void showAccountChooser(Fragment fragment) {
        // With one account or none there is nothing to choose, so the order-level login page is
        // shown instead.
        if (PayContext.orderDetail.payAccounts.size() > 1) {
            LogicUtil.showFragmentInActivity(new AccountChooserFragment(), this);
        } else {
            showLoginWebView(fragment, null);
        }
    }

    /**
     * Queues removal of all current fragments and adds OrderConfirmFragment under tag "order"
     * without a container id, all in one commit.
     */
    public void showOrderFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        clearFragments(transaction);
        transaction.add(new OrderConfirmFragment(), "order").commit();
    }

    private void requestOrderDetail(boolean needLoading) {
        JSONObject jsonObject = new JsonBuilder()
                .build();
        HttpClient.startRequest("get_switch_account_order_detail.htm", jsonObject, needLoading, this, new NetCallback() {
            @Override
            public void success(FragmentActivity activity, Object data) {
                onOrderDetailLoaded(activity, (SwitchAccountOrderDetail) data);
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse newResponse) {
                // Retcode 024081 skips the detail screen: PayingActivity starts, this activity
                // finishes, and returning true stops the default failure handling.
                if (TextUtils.equals(newResponse.retcode, "024081")) {
                    PayingActivity.start(ChangeAccountPayActivity.this);
                    ChangeAccountPayActivity.this.finish();
                    return true;
                }
                return super.parseFailureBySelf(newResponse);
            }

            public void onOrderDetailLoaded(FragmentActivity activity, SwitchAccountOrderDetail orderDetail) {
                // Any missing part of the response, or a null result from getSelectedAccount, is
                // reported as SERVER_ERROR. The assignment inside the condition writes
                // PayContext.selectedAccount even when that result is null. The activity finishes
                // only if the pay controller exists.
                if (orderDetail == null || orderDetail.payAccounts == null || orderDetail.payAccounts.size() == 0
                        || orderDetail.orderDto == null || (PayContext.selectedAccount = orderDetail.getSelectedAccount()) == null) {
                    PayController controller = (PayController) ControllerRouter.getController("pay");
                    if (controller != null) {
                        controller.deal(new BaseEvent(ErrorCode.CUSTOM_CODE.SERVER_ERROR));
                        ChangeAccountPayActivity.this.finish();
                    }
                    return;
                }

                // The order detail is stored only after the checks pass, so a rejected response
                // never reaches PayContext.orderDetail.
                PayContext.orderDetail = orderDetail;
                FragmentTransaction transaction = ChangeAccountPayActivity.this.getSupportFragmentManager().beginTransaction();
                ChangeAccountPayActivity.clearFragments(ChangeAccountPayActivity.this, transaction);
                // commitAllowingStateLoss lets the swap go through even if the response arrives
                // after the activity state was saved.
                transaction.add(new OrderConfirmFragment(), "order").commitAllowingStateLoss();
            }
        });
    }

    /**
     * Only queues removals, so the caller must commit the transaction; null entries in the
     * fragment list are skipped.
     */
    private void clearFragments(FragmentTransaction transaction) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
        }
    }
}
