/*
 * Picture address and button text carried in AppShareVO's dialogInfo field.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class AppShareDialogVO extends BaseModel {

    /**
     * 图片地址
     */
    public String picUrl;


    /**
     * 按钮文案
     */
    public String buttonText;

}
