// Stand-in for a Weibo share media object (the Weibo SDK is not rebuilt).
package com.sina.weibo.sdk.api;

public class MediaObject {
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
}
