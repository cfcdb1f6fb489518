/*
 * Carries a data string and a list of StudentDefaultModel name-value defaults.
 */
package com.netease.yanxuan.module.userpage.member.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class StudentStartPickModel extends BaseModel {
    public String data;
    public List<StudentDefaultModel> defaults;
}
