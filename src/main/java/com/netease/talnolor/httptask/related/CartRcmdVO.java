/*
 * A cart recommendation entry with an id, description, picture URL and the category items it
 * groups.
 */
package com.netease.talnolor.httptask.related;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class CartRcmdVO extends BaseModel {

    public long id;
    public String desc;
    public String picUrl;
    public List<CategoryItemVO> itemList;
}
