/*
 * Holds the list of verified persons returned for medicine purchase.
 */
package com.netease.talnolor.httptask.medicine;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 各个验证人
 *
 */
public class MedicineVerifyUserListVO extends BaseModel {
    public List<MedicineVerifyUserVO> medicineVerifyUserVOList;
}
