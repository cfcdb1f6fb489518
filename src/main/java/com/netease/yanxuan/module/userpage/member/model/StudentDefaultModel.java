/*
 * Plain name and value pair; StudentStartPickModel keeps a list of these.
 */
package com.netease.yanxuan.module.userpage.member.model;

import com.netease.libs.neimodel.BaseModel;

public class StudentDefaultModel extends BaseModel {
    public String name;
    public String val;
}
