/*
 * Wraps a list of role body-size records.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RoleSizeListVO extends BaseModel {
    public List<RoleSizeVO> list;
}
