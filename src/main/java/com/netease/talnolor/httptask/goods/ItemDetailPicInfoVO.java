/*
 * Detail picture entry: an int anchor type, picture and model URLs, an anchor name and an
 * operation bar.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ItemDetailPicInfoVO extends BaseModel<Void> {
    public int anchorType;
    public String picUrl;
    public String modelUrl;
    public String anchorName;
    public DetailPicOperationBarVO operationBar;


}
