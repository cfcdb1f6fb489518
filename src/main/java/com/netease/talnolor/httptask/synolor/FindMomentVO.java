/*
 * A titled section holding a list of TenQuarterMomentVO entries.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class FindMomentVO extends BaseModel {

    public String title;

    public List<TenQuarterMomentVO> tenQuarTerMomentList;
}
