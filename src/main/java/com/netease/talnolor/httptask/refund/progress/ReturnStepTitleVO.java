package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

/**
 * One title of an after-sale progress's step header (AfterSaleProgressVO.stepTitleList).
 */
public class ReturnStepTitleVO extends BaseModel {
}
