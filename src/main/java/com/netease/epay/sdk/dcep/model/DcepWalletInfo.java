/*
 * Serializable wallet model whose getters fill gaps in the raw fields. A protocol-relative icon
 * URL gets an https prefix, and a missing display name is built from the bank and wallet names.
 */
package com.netease.epay.sdk.dcep.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.VisibleForTesting;

import com.netease.epay.sdk.dcep.R;

import java.io.Serializable;

@Keep
public class DcepWalletInfo  implements Serializable {

    public String walletId;
    public String walletName;
    public String bankName;
    private String iconUrl;

    public String couponInfo;

    //默认用bankName和walletName拼接,这里有需要可以设置
    protected String walletShowName;

    public String getIconUrl() {
        if(iconUrl!=null && iconUrl.startsWith("//")){
            return "https" + ":" + iconUrl;
        }
        return iconUrl;
    }

    public String getWalletShowName() {
        if(TextUtils.isEmpty(walletShowName)){
            // Example: bankName "A" and walletName "B" give "A B"; a null part prints as "null".
            return bankName + " " + walletName;
        }
        return walletShowName;
    }

    //默认银行图标
    public int getDefaultBanIcon(){
        // Subclasses override this to change the fallback image.
        return R.drawable.epaysdk_icon_bankdefault;
    }

    @VisibleForTesting
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
