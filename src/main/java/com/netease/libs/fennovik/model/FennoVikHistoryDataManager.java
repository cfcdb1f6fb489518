/*
 * Keeps chat list items across screens in one static list so they can be rebuilt later. store
 * copies each item's view type and data model into a HistoryDataModel, restore maps the stored
 * type numbers 0 to 7 back to new item objects in the same order, and clear empties the list. All
 * three methods share mData, so the usual order is store, then restore, then clear before the next
 * store.
 */
package com.netease.libs.fennovik.model;

import com.netease.libs.fennovik.net.model.ChatKfContentWrapperVO;
import com.netease.libs.aicustomer.net.model.GoodsCardModel;
import com.netease.libs.fennovik.net.model.UserTextModel;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikDecorationItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikErrorItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikGoodsCardItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikOnlyTextAdaptiveWidthItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikResponseBaseItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikTimeItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikUserTextItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikWelcomeItem;

import common.adapter.ItemModel;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 云客服历史数据
 *
 */
public class FennoVikHistoryDataManager {

    /**
     * Static and shared by every caller in the process; store appends to it, restore only reads
     * it, and only clear empties it.
     */
    public static List<HistoryDataModel> mData = new ArrayList<>();

    /**
     * Appends rather than replaces: storing 3 items and then 2 without clear makes restore return
     * 5; a null dataList throws NullPointerException at size().
     */
    public static void store(List<ItemModel> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            ItemModel item = dataList.get(i);
            mData.add(new HistoryDataModel(item.getViewType(), item.getDataModel()));
        }
    }

    public static List<ItemModel> restore() {
        // When CollectionUtils2 judges the stored list empty, this returns null rather than an
        // empty list, so callers must check for null.
        if (CollectionUtils2.isCollectionEmpty(mData)) {
            return null;
        }
        List<ItemModel> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Object data = mData.get(i).data;
            // Each number must match the view type the item reported in store, because the cast
            // expects that item's model class; for example type 3 needs a UserTextModel, otherwise
            // a ClassCastException is thrown.
            switch (mData.get(i).type) {
                case 0:
                    list.add(new FennoVikDecorationItem((Integer) data));
                    break;
                case 1:
                    list.add(new FennoVikTimeItem((String) data));
                    break;
                case 2:
                    list.add(new FennoVikWelcomeItem((String) data));
                    break;
                case 3:
                    list.add(new FennoVikUserTextItem((UserTextModel) data));
                    break;
                case 4:
                    list.add(new FennoVikGoodsCardItem((GoodsCardModel) data));
                    break;
                case 5:
                    list.add(new FennoVikResponseBaseItem((ChatKfContentWrapperVO) data));
                    break;
                case 6:
                    list.add(new FennoVikOnlyTextAdaptiveWidthItem((ChatKfContentWrapperVO) data));
                    break;
                case 7:
                    list.add(new FennoVikErrorItem((String) data));
                    break;
                // Types outside 0 to 7 are skipped, so the restored list can be shorter than what
                // was stored.
                default:
                    break;
            }
        }
        return list;
    }

    public static void clear() {
        mData.clear();
    }
}
