package com.netease.yanxuan.push.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * The push body (Payload.body, a JSON text): the page a tap opens, the title, and for a rich
 * notification (mutable_content 1, see MutableTypes) its pictures and its texts as the JSON of
 * an AlertModel (alert2).
 */
public class PayloadBody extends BaseModel {
    public String schemeUrl;
    public String title;
    public String alert2;
    public List<String> imageUrls;
    public int mutable_content;

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert2() {
        return alert2;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getMutable_content() {
        return mutable_content;
    }
}
