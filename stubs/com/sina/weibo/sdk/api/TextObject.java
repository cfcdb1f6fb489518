// Stand-in for a Weibo share text object (the Weibo SDK is not rebuilt).
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
