/*
 * Wraps a single long user ID for medicine requests.
 */
package com.netease.talnolor.httptask.medicine;

import com.netease.libs.neimodel.BaseModel;

public class MedicineUserId extends BaseModel {
    public long id;
}
