/*
 * Model that holds the text, the link and the toast picture URL for a share gift.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

public class ShareGiftVO extends BaseModel {
    public String shareGiftTxt;
    public String shareGiftUrl;
    public String shareGiftToastPicUrl;
}
