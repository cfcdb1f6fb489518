// Stand-in for Huawei AppGallery Connect options (the service is not rebuilt): holds no config values here.
package com.huawei.agconnect;

public class AGConnectOptions {
    public String getString(String path) {
        return null;
    }
}
