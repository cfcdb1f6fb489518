// Stand-in for Huawei AppGallery Connect's options builder (the service is not rebuilt).
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {
    public AGConnectOptions build(Context context) {
        return new AGConnectOptions();
    }
}
