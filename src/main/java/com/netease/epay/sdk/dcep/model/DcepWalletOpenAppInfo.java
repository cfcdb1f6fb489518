/*
 * Wallet variant with its own default icon and a public setter, so callers can replace the
 * bank-plus-wallet display name.
 */
package com.netease.epay.sdk.dcep.model;

import com.netease.epay.sdk.dcep.R;

public class DcepWalletOpenAppInfo extends DcepWalletInfo {

    @Override
    public int getDefaultBanIcon() {
        return R.drawable.epaysdk_ic_dcep_app_title;
    }

    public void setWalletShowName(String walletShowName) {
        this.walletShowName = walletShowName;
    }
}
