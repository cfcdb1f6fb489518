/*
 * Holds the picture URL and button text for a share-save dialog.
 */
package com.netease.libs.neimodel;

public class AppShareDialogVO extends BaseModel {

    /**
     * 图片地址
     */
    public String picUrl;

    /**
     * 按钮文字
     */
    public String buttonText;

}
