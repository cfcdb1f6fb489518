/*
 * Holds a short URL, a mini short URL and the origin URL, and any of them may be null.
 */
package com.netease.talnolor.share.http;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class ShortUrlModel extends BaseModel {

    @Nullable
    public String miniShortUrl;

    @Nullable
    public String originUrl;

    @Nullable
    public String shortUrl;
}
