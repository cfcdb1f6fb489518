/*
 * Wraps one ItemSelectorVO with the selector type inherited from BaseSelectModel.
 */
package com.netease.libs.aicustomer.ui.dialog.select.model;

import com.netease.libs.neimodel.fennovik.ItemSelectorVO;

public class ItemSelectModel extends BaseSelectModel {

    public ItemSelectorVO vo;

    public ItemSelectModel() {
        super();
    }
}
