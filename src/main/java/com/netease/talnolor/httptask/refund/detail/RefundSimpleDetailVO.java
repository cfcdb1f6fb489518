/*
 * Wraps a single RefundDetailVO. The one-argument constructor and setReturnVO store the reference
 * as given, and the no-argument constructor leaves it null.
 */
package com.netease.talnolor.httptask.refund.detail;

import com.netease.libs.neimodel.BaseModel;

public class RefundSimpleDetailVO extends BaseModel {

    private RefundDetailVO returnVO;

    public RefundSimpleDetailVO() {

    }

    public RefundSimpleDetailVO(RefundDetailVO elem){
        this.returnVO=elem;
    }

    public RefundDetailVO getReturnVO() {
        return returnVO;
    }

    public void setReturnVO(RefundDetailVO returnVO) {
        this.returnVO = returnVO;
    }
}
