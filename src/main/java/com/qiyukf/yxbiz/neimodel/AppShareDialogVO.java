/*
 * Holds a picture URL and a button text, and is nested in AppShareVO as dialogInfo.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class AppShareDialogVO extends BaseModel {
    public String picUrl;
    public String buttonText;
}
