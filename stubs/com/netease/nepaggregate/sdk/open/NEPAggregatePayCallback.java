// Stand-in for the result callback of the maker's aggregate pay channel (billing, not rebuilt).
package com.netease.nepaggregate.sdk.open;

public interface NEPAggregatePayCallback {
    void onResult(NEPAggregatePayResult result);
}
