/*
 * Holds one sub-order id, which Gson binds from the JSON name "merchantWalletSubOrderId".
 */
package com.netease.epay.sdk.creditpay.model;

import com.google.gson.annotations.SerializedName;

public class CombinationOrder {
    @SerializedName("merchantWalletSubOrderId")
    public String merchantWalletSubOrderId;
}
