/*
 * Wraps a UserTextModel as a chat list entry with the user text view type; the id comes from the
 * model's hashCode, so getId needs a non-null model.
 */
package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import common.adapter.ItemModel;
import com.netease.libs.fennovik.net.model.UserTextModel;

public class FennoVikUserTextItem implements ItemModel<UserTextModel> {

    private UserTextModel model;

    public FennoVikUserTextItem(UserTextModel model) {
        this.model = model;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public UserTextModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_USER_TEXT;
    }
}
