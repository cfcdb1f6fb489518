/*
 * Holds an H5 page URL with its page type; two instances are equal when the URL text (two nulls
 * count as equal) and the type both match.
 */
package com.netease.talnolor.httptask.home;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;

public class H5FragmentInfo extends BaseModel {
    public String mainUrl;

    public int type; // type分类：0表示一般H5页面，1表示首页，2表示分类页面

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof H5FragmentInfo)) {
            return false;
        }
        H5FragmentInfo info = (H5FragmentInfo) obj;
        return TextUtils.equals(mainUrl, info.mainUrl) && type == info.type;
    }

    @Override
    public int hashCode() {
        // With a null URL the superclass hash is used; otherwise the type is added to the URL
        // hash, e.g. type 1 gives the URL's hash plus 1.
        if (mainUrl == null) {
            return super.hashCode();
        }
        return type + mainUrl.hashCode();
    }
}
