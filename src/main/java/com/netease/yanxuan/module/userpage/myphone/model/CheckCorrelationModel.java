/*
 * Model wrapping one boolean checkResult; being primitive, it reads false until setCheckResult
 * stores another value.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

public final class CheckCorrelationModel extends BaseModel<CheckCorrelationModel> {
    
    private boolean checkResult;
    
    public final boolean getCheckResult() {
        return checkResult;
    }
    
    public final void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }
}
