/*
 * Carries only the id of one role, as a long.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class EditSizeModel extends BaseModel {
    public long id;// 角色ID
}
