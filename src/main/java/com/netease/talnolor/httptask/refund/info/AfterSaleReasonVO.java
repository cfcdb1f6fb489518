/*
 * Holds one after-sale reason choice whose fields are public and read directly.
 */
package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;

public class AfterSaleReasonVO extends BaseModel {

    /**
     * picDescIndex defaults to 0, unlike reasonIndex, which starts at -1.
     */
    public int picDescIndex;
    public String reasonId;
    //索引
    public int reasonIndex = -1;
    //原因类型
    public String reasonDesc = "";
    //是否需要上传图片
    public int needPic;
    public int templateId;
    public boolean needSendBack;
    public boolean needDetail;
    public boolean dftSelect;

    /**
     * True only when needPic equals 1, so the default 0 and any other value give false.
     */
    public boolean shouldUploadPhoto() {
        return needPic == 1;
    }
}
