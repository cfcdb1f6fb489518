/*
 * Model with one setting, a share toast count, typed as BaseModel<Void>.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

public class ItemDetailConfig extends BaseModel<Void> {

    public int shareToastNum;

}
