/*
 * Holds the jump button text for a game activation code.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class GameActivationCodeVO extends BaseModel {
    public String jumpBtnDesc;
}
