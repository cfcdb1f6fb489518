// Stand-in for the SE wallet query callback of the maker's aggregate pay channel (billing, not rebuilt).
package com.netease.nepaggregate.sdk.open;

import android.os.Bundle;

public interface QuerySEPayInfoCallback {
    void onResult(String seName, String seType, int state, Bundle bundle);

    void onError(String seName, String seType, String errorCode, String errorMsg);
}
