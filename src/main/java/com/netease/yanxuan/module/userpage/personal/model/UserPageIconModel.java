/*
 * Describes one icon on the personal page: its type id, order, icon resource, title and link.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * 用户个人主页模块icon模型
 */
public class UserPageIconModel extends BaseModel {
    //类型Id，唯一
    public int id;
    //顺序
    public int sequen;
    // icon图标
    public int resIconId;
    //icon标题
    public String title;
    //Icon 连接
    public String schemeUrl;

    /**
     * sequen is not set here and stays 0 until it is assigned.
     */
    public UserPageIconModel(int id,int resIconId, String title, String schemeUrl) {
        this.id = id;
        this.resIconId = resIconId;
        this.title = title;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserPageIconModel model = (UserPageIconModel) o;
        if (id != model.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
