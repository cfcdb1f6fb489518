/*
 * Carries a list of image strings plus index and total ints, with no checks between them.
 */
package com.netease.yanxuan.module.userpage.member.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class StudentImagePickModel extends BaseModel {
    public List<String> imageData;
    public int index;
    public int total;
}
