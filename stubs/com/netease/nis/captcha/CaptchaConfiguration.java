// Stand-in for the captcha SDK, which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.nis.captcha;

/**
 * How a captcha is shown.
 */
public class CaptchaConfiguration {

    public static class Builder {
    }
}
