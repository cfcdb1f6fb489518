/*
 * Hosts the digital-RMB payment screens: start passes orderId and callbackScheme as intent extras,
 * and a DcepPayPresenter created in onCreateSdkActivity reads them and starts loading. The
 * activity forwards lifecycle calls and every checkout-counter and wallet-selection callback to
 * the presenter. In return it shows the checkout-counter fragment or the wallet-selection fragment
 * when the presenter asks.
 */
package com.netease.epay.sdk.dcep.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.base.ui.FragmentDialogActivity;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.dcep.model.DcepWalletInfo;

import java.util.List;

public class DcepPayingActivity extends FragmentDialogActivity implements DcepCheckoutCounterFragment.CheckoutCounterAction, DcepWalletSelectionFragment.DcepWalletSelectionListener {

    private DcepPayPresenter presenter;

    /**
     * The extra keys must match the ones DcepPayPresenter's constructor reads.
     */
    public static void start(Context context, String orderId, String callbackScheme) {

        Intent intent = new Intent(context, DcepPayingActivity.class);
        intent.putExtra("callbackScheme", callbackScheme);
        intent.putExtra("orderId", orderId);

        context.startActivity(intent);


    }

    private void init() {
        presenter = new DcepPayPresenter(this);

        presenter.loadData();
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        super.onCreateSdkActivity(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        // The presenter is created only in onCreateSdkActivity, so it may still be null here.
        if (presenter!=null)
            presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter counts these calls to detect a return from the external wallet app, so
        // each resume must reach it.
        if (presenter!=null){
            presenter.onResume();
        }

    }

    /**
     * Returns early when a visible counter fragment already exists, so repeated requests, such as
     * after a failed payment, do not stack copies.
     */
    public void showCheckoutCounter(String payAmount, DcepWalletInfo selectedWallet) {
        if (isCheckoutCounterAlreadyShown()){
            return;
        }
        DcepCheckoutCounterFragment checkoutCounterFragment = DcepCheckoutCounterFragment.newInstance(payAmount, selectedWallet);
        LogicUtil.showFragmentInActivity(checkoutCounterFragment, this);

    }

    /**
     * 判断收银台页面是否已经显示。
     */
    private boolean isCheckoutCounterAlreadyShown() {
        // With no fragment manager or a destroyed activity this reports "not shown", so
        // showCheckoutCounter still goes ahead.
        if (getSupportFragmentManager()==null || isDestroyed()) {
            return false;
        }
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        DcepCheckoutCounterFragment fragment = null;
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment each : fragmentList) {
                if (each instanceof DcepCheckoutCounterFragment) {
                    fragment = (DcepCheckoutCounterFragment) each;
                    break;
                }
            }
        }

        // Only the first counter fragment in the list is checked, and it counts as shown only if
        // it is added and not hidden.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    @Override
    public void onCheckoutCounterClose() {
        presenter.handleDcepClosedAction();
    }

    @Override
    public void onWalletSelectionClicked() {
        presenter.handleWalletChangeClick();
    }

    @Override
    public void onDataError() {
        presenter.exitOnError();
    }

    @Override
    public void onPayClicked(DcepWalletInfo info) {
        presenter.pay(info);
    }

    @Override
    public void onSelected(DcepWalletInfo selectedWallet) {
        presenter.handleWalletSelected(selectedWallet);
    }

    @Override
    public void onSelectedNone() {
        presenter.handleNoWalletSelected();
    }

    @Override
    public void onSelectedCallDcepApp() {
        presenter.handleDcepAppClick();
    }


    /**
     * Unlike showCheckoutCounter, there is no check for an existing selection page here.
     */
    public void showWallets(String pageTitle, List<DcepWalletInfo> walletInfoList, boolean allowCallApp) {
        DcepWalletSelectionFragment fragment = DcepWalletSelectionFragment.newInstance(pageTitle, walletInfoList, allowCallApp);
        LogicUtil.showFragmentInActivity(fragment, this);
    }
}
