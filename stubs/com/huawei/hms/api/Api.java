// Stand-in for an HMS API name handed to the HMS client (HMS is not rebuilt).
package com.huawei.hms.api;

public class Api {
    public Api(String name) {
    }
}
