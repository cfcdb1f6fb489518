/*
 * Carries both a package selector and an order selector, together with the selector type inherited
 * from BaseSelectModel.
 */
package com.netease.libs.aicustomer.ui.dialog.select.model;

import com.netease.libs.neimodel.fennovik.OrderPackageSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;

public class OrderSelectModel extends BaseSelectModel {

    public OrderPackageSelectorVO pkg;
    public OrderSelectorVO order;

    public OrderSelectModel() {
        super();
    }
}
