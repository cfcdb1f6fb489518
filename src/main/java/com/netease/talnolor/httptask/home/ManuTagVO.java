/*
 * Data holder for one tag: id, name, description, list picture, marker code, item pictures and
 * price text.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ManuTagVO extends BaseModel {
    public String tagDesc;
    public long tagId;
    public String tagName;
    public String listPicUrl;
    /**
     * 0:无 1:新 2:火
     */
    public int tagNew;
    public List<ItemPicVO> itemPicList;
    public String priceInfo; //￥9.9起
}
