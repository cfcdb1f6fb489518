/*
 * Holds an icon picture URL, a share URL and a toast text.
 */
package com.netease.talnolor.share.model;

import com.netease.libs.neimodel.BaseModel;

public class ItemShareInfoVO extends BaseModel<Void> {
    public String shareIconPicUrl;
    public String shareUrl;
    public String toastDesc;
}
