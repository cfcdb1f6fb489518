/*
 * Wraps one AfterSaleSelectorVO with the selector type inherited from BaseSelectModel.
 */
package com.netease.libs.aicustomer.ui.dialog.select.model;

import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;

public class AfterSaleSelectModel extends BaseSelectModel {
    public AfterSaleSelectorVO vo;
    public AfterSaleSelectModel() {super();
    }
}
