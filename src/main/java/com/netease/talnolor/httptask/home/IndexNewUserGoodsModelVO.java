/*
 * Models the new-user goods card: a rich-text title, an image and jump link, one simple item shown
 * on the right, and the user group and component ID.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 新人商品卡片数据模型
 *
 */
public class IndexNewUserGoodsModelVO extends BaseModel {
    public List<ComplexTextVO> title; // 标题文案
    public String picUrl;
    public String schemeUrl;
    public SimpleItemVO item; // 右边商品
    public int userGroup; //用户分组
    public int componentId; //组装组件ID(用户分组类型)

}
