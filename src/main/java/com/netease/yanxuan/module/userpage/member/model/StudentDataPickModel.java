/*
 * Holds a list of DataPickResultModel entries as the result of a data pick.
 */
package com.netease.yanxuan.module.userpage.member.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import java.util.List;

public class StudentDataPickModel extends BaseModel {
    public List<DataPickResultModel> result;
}
