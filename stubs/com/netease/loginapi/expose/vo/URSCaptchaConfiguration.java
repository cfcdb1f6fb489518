// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

import android.content.Context;

import com.netease.nis.captcha.CaptchaConfiguration;

/**
 * How the sign-in service shows a captcha when it asks for one.
 */
public class URSCaptchaConfiguration {
    public final CaptchaConfiguration.Builder builder;
    public final Context context;

    private URSCaptchaConfiguration(CaptchaConfiguration.Builder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    public static URSCaptchaConfiguration createCaptchaConfigurationBuilder(CaptchaConfiguration.Builder builder, Context context) {
        return new URSCaptchaConfiguration(builder, context);
    }
}
