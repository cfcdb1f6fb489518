/*
 * Carries an icon model together with a list position and a delete flag.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import com.netease.libs.neimodel.BaseModel;

public class UserIconInsertModel extends BaseModel {
    public UserPageIconModel model;
    public int position;
    public boolean isDelete;
}
