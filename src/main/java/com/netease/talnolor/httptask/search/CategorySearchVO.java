/*
 * Pairs a first-level and a second-level category id, both held as long.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

public class CategorySearchVO extends BaseModel {
    /**
     * l1 id
     */
    public long categoryL1Id;
    /**
     * l2 id
     */
    public long categoryL2Id;
}
