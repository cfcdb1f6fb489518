/*
 * Keeps a chat's list items in a static, process-wide list, so they outlive any single screen.
 * store copies each item's view-type code and data model into a HistoryDataModel record. restore
 * rebuilds fresh items from those records by switching on the code. store only appends, so calling
 * it twice without clear in between stores every record twice. restore leaves the records in
 * place, so it can be called more than once with the same result.
 */
package com.netease.libs.aicustomer.model;

import common.adapter.ItemModel;
import com.netease.libs.fennovik.net.model.ChatKfContentWrapperVO;
import com.netease.libs.aicustomer.net.model.GoodsCardModel;
import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import com.netease.libs.fennovik.net.model.UserTextModel;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikDecorationItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikErrorItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikGoodsCardItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikOnlyTextAdaptiveWidthItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikResponseBaseItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikTimeItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikUserTextItem;
import com.netease.libs.fennovik.ui.viewholder.item.FennoVikWelcomeItem;
import com.qiyukf.nim.uikit.session.yxdata.YXCollectionsUtil;

import java.util.ArrayList;
import java.util.List;
import com.netease.libs.fennovik.model.HistoryDataModel;

public class FennoVikHistoryDataManager {
    /**
     * Shared by every caller; only clear removes records from it.
     */
    private static List<HistoryDataModel> mData = new ArrayList<>();

    /**
     * Records are appended in list order, so restore returns items in the same order they were
     * stored.
     */
    public static void store(List<ItemModel> list) {
        for (int i = 0; i < list.size(); i++) {
            ItemModel recycleItemData = list.get(i);
            mData.add(new HistoryDataModel(recycleItemData.getViewType(), recycleItemData.getDataModel()));
        }
    }

    /**
     * The only way to empty the stored history; call it before store when replacing a session
     * rather than adding to it.
     */
    public static void clear() {
        mData.clear();
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers must check for null.
     * Otherwise it returns a new list with one item per record whose code is known. For example,
     * three stored records, one with an unknown code, give two items.
     */
    public static List<ItemModel> restore() {
        if (YXCollectionsUtil.isEmpty(mData)) {
            return null;
        }
        List<ItemModel> items = new ArrayList<>();
        // 把保存的数据，按照type，创建对应的ItemData
        for (int i = 0; i < mData.size(); i++) {
            // The stored data object itself is handed to the new item, not a copy of it.
            Object o = mData.get(i).data;
            // These codes must match the view types the items report when stored. Each cast
            // must match that item's data type, and the decoration case unboxes, so a null model
            // there throws.
            // Unknown codes are dropped without notice.
            switch (mData.get(i).type) {
                case ViewItemType.ITEM_CHAT_DECORATION:
                    items.add(new FennoVikDecorationItem((int) o));
                    break;
                case ViewItemType.ITEM_SYSTEM_TIME:
                    items.add(new FennoVikTimeItem((String) o));
                    break;
                case ViewItemType.ITEM_SYSTEM_WELCOME:
                    items.add(new FennoVikWelcomeItem((String) o));
                    break;
                case ViewItemType.ITEM_USER_TEXT:
                    items.add(new FennoVikUserTextItem((UserTextModel) o));
                    break;
                case ViewItemType.ITEM_USER_GOODS_CARD:
                    items.add(new FennoVikGoodsCardItem((GoodsCardModel) o));
                    break;
                case ViewItemType.ITEM_COMMON_RESPONSE: {
                    items.add(new FennoVikResponseBaseItem((ChatKfContentWrapperVO) o));
                    break;
                }
                case ViewItemType.ITEM_ONLY_TEXT_ADAPTIVE_WIDTH:
                    items.add(new FennoVikOnlyTextAdaptiveWidthItem((ChatKfContentWrapperVO) o));
                    break;
                case ViewItemType.ITEM_NETWORK_ERROR:
                    items.add(new FennoVikErrorItem((String) o));
                    break;
                default:
                    break;
            }
        }
        return items;
    }
}
