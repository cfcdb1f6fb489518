/*
 * Adds one int selector type to BaseModel, shared by the three subclasses here.
 */
package com.netease.libs.aicustomer.ui.dialog.select.model;

import com.netease.libs.neimodel.BaseModel;

public class BaseSelectModel extends BaseModel {
    public int selectorType;

    public BaseSelectModel() {
        super();
    }
}
