// Stand-in for a Weibo share web page object (the Weibo SDK is not rebuilt).
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
    public String defaultText;
}
