/*
 * Sets up the login SDK. It registers three global error handlers, turns on IPv6, and builds a
 * config from the product id and the URS key pair held by YxKeyUtil. It then turns off HTTP DNS
 * for that product and creates the API instance from the built config.
 */
package app.login2;

import android.content.Context;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.NELoginAPIFactory;
import com.netease.loginapi.URSdk;
import com.netease.security.key.YxKeyUtil;

import app.login.error.LogOnlyErrorHandler;
import app.login.error.SdkInitErrorHandler;
import app.login.error.ToastErrorHandler;

public class LoginSdkInitializer {
    public static void init(Context context) {
        URSdk.addGlobalErrorHandler(new SdkInitErrorHandler());
        URSdk.addGlobalErrorHandler(new ToastErrorHandler());
        URSdk.addGlobalErrorHandler(new LogOnlyErrorHandler());
        NEConfig.setUseIpv6(true);
        NEConfig.NEConfigBuilder configBuilder = new NEConfig.NEConfigBuilder();
        configBuilder.product("talnolor")
                .ursServerPublicKey(YxKeyUtil.getInstance().getUrsPubKey())
                .ursClientPrivateKey(YxKeyUtil.getInstance().getUrsPrivateKey());
        // The product id must match the one given to the builder.
        NELoginAPIFactory.setHttpDnsEnable("talnolor", false);
        NELoginAPIFactory.createAPI(context, true, configBuilder.build());
    }
}
