/*
 * Response model for the pay-method query, carrying the order amount, wallet list, scheme and
 * flags. getTitle falls back to a fixed label when the title is empty.
 */
package com.netease.epay.sdk.dcep.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.VisibleForTesting;

import java.util.List;

@Keep
public class GetDcepPayMethodResp {

    private String title;
    public String totalOrderAmount;

    public List<DcepWalletInfo> ecnyWalletInfoList;

    public String scheme;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean bind;

    public boolean allowInvokeEcnyApp;

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "钱包快付";
        }
        return title;
    }

    @VisibleForTesting
    public void setTitle(String title) {
       this.title = title;
    }
}
