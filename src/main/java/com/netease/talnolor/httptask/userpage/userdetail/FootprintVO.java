/*
 * Same shape as the footprint package's group type, but without its local checkbox and selection
 * flags.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

/**
 * @description 用户足迹
 */

public class FootprintVO extends BaseModel {
    public String date;
    public List<CategoryItemVO> itemList;
}
