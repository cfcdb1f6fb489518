// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.library.vo;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.Reserved;

/**
 * The parameters of the SDK's init request.
 */
public class PSdkInit implements Reserved {
    public final String product;

    public PSdkInit(NEConfig config) {
        this.product = config.getProduct();
    }
}
