/*
 * Pairs a title with a list of TimePurchaseItemVO entries for one time-purchase block.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.TimePurchaseItemVO;

import java.util.List;

/**
 * 最新限时购
 */
public class LatestTimePurchaseVO extends BaseModel {
    public String title;
    public List<TimePurchaseItemVO> itemList;
}
