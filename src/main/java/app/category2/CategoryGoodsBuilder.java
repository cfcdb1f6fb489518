/*
 * Turns lists of goods into adapter rows, appending ItemModel entries to a list the caller owns.
 * Most methods place two goods per row; addThreeColumnRows places three. The instance keeps state
 * between calls. leftSequence numbers the left good of each two-column row, and lastCategory stops
 * buildCategoryRows from repeating a header across pages; reset() clears both before a rebuild.
 * When isForeShow is set, an odd trailing good is held back. Most methods return the id of the
 * last good placed, and a caller passes it back as lastId so that a batch ending on the same id is
 * skipped.
 */
package app.category2;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.talnolor.module.category.model.CategoryThreeGoodsModel;
import com.netease.talnolor.module.category.viewholder.item.CategoryGoodsViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryThreeGoodsViewHolderItem;
import com.netease.yanxuan.module.home.category.viewholder.item.HeaderViewHolderItem;
import com.netease.talnolor.module.home.recommend.viewholder.item.DecorationSpaceViewHolderItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsBuilder {

    /**
     * Running index of the next row's left good. Each full row from addGoodsRows or
     * addTwoColumnRows adds 2, while a lone trailing good reads it without advancing it.
     * buildCategoryRows and addThreeColumnRows leave it alone.
     */
    public int leftSequence = 0;

    /**
     * Category whose goods buildCategoryRows wrote most recently. A later call whose first
     * non-empty group has the same id skips that group's spacer and header, so its rows continue
     * under the existing header.
     */
    public CategoryL2VO lastCategory = null;

    public long appendCategoryItems(List<ItemModel> dataItems, List<CategoryItemVO> itemVOList, boolean isForeShow, long lastId, String secondCategoryName, int sourceType, boolean cardStyle) {
        return appendCategoryItemsWithTab(dataItems, itemVOList, isForeShow, lastId, secondCategoryName, sourceType, cardStyle, "");
    }

    /**
     * Trims the list with trimToEvenCount, then compares the last id with lastId. It returns 0 for
     * an empty or null list and returns lastId unchanged when the batch repeats. Example: ids 1..5
     * with isForeShow become 1..4; if lastId is 4 nothing is added, otherwise two rows are added
     * and 4 is returned.
     */
    public long appendCategoryItemsWithTab(List<ItemModel> dataItems, List<CategoryItemVO> itemVOList, boolean isForeShow, long lastId, String secondCategoryName, int sourceType, boolean cardStyle, String tabName) {
        List<CategoryItemVO> goodsList = trimToEvenCount(dataItems, itemVOList, isForeShow);
        if (CollectionUtils.isEmpty(goodsList)) {
            return 0;
        }
        if (goodsList.get(goodsList.size() - 1).id == lastId) {
            return lastId;
        }
        addGoodsRows(dataItems, goodsList, secondCategoryName, sourceType, cardStyle, tabName);
        return goodsList.get(goodsList.size() - 1).id;
    }

    /**
     * Pairs goods at i and i+1. Example: five goods with leftSequence 0 give rows (0,1) and (2,3)
     * with sequences 0 and 2, then good 4 alone with sequence 4. leftSequence ends at 4, because
     * the lone row does not advance it.
     */
    public void addGoodsRows(List<ItemModel> dataItems, List<CategoryItemVO> goodsList, String secondCategoryName, int sourceType, boolean cardStyle, String tabName) {
        int i = 0;
        int size = goodsList.size();
        // Stopping at size - 1 keeps i + 1 in range, so an odd last good is left for the block
        // below.
        while (i < size - 1) {
            CategoryGoodsModel goodsModel = new CategoryGoodsModel();
            goodsModel.isCardStyle = cardStyle;
            goodsModel.setSecondCategoryName(secondCategoryName);
            goodsModel.setLeftGood(goodsList.get(i));
            goodsModel.setRightGood(goodsList.get(i + 1));
            goodsModel.setLeftSequen(this.leftSequence);
            goodsModel.setTabName(tabName);
            this.leftSequence += 2;
            dataItems.add(new CategoryGoodsViewHolderItem(goodsModel, sourceType));
            i += 2;
        }
        // An odd count leaves one good, which gets a row with only a left good.
        if (size % 2 != 0) {
            CategoryGoodsModel goodsModel = new CategoryGoodsModel();
            goodsModel.isCardStyle = cardStyle;
            goodsModel.setLeftGood(goodsList.get(size - 1));
            goodsModel.setLeftSequen(this.leftSequence);
            goodsModel.setTabName(tabName);
            dataItems.add(new CategoryGoodsViewHolderItem(goodsModel, sourceType));
        }
    }

    /**
     * Call before building a fresh list, so sequences restart at 0 and the first category gets its
     * header again.
     */
    public void reset() {
        this.leftSequence = 0;
        this.lastCategory = null;
    }

    /**
     * Returns 0 when no category has been written since creation or the last reset().
     */
    public long getLastCategoryId() {
        return this.lastCategory == null ? 0 : this.lastCategory.id;
    }

    /**
     * Groups goods by categoryId in the order of categoryList, dropping goods that match no listed
     * category; a null category yields an empty group. It sets lastId from the last non-empty
     * group, then writes a spacer, a header and pair rows for each non-empty group. If any input
     * is null or empty, or every group is empty, the incoming lastId is returned unchanged. Unlike
     * the other methods, it neither skips on a matching lastId nor uses leftSequence.
     */
    public long buildCategoryRows(List<ItemModel> dataItems, List<CategoryL2VO> categoryList, List<CategoryItemVO> goodsList, boolean isForeShow, long lastId) {
        if (!CollectionUtils.isEmpty(categoryList) && !CollectionUtils.isEmpty(goodsList) && dataItems != null) {
            List<ArrayList<CategoryItemVO>> categoryItemList = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryL2VO category = categoryList.get(i);
                ArrayList<CategoryItemVO> vos = new ArrayList<>();
                if (category != null) {
                    for (int j = 0; j < goodsList.size(); j++) {
                        if (goodsList.get(j).categoryId == category.id) {
                            vos.add(goodsList.get(j));
                        }
                    }
                }
                categoryItemList.add(vos);
            }
            // Only the final group is trimmed; earlier groups keep their odd last good as a lone
            // row.
            ArrayList<CategoryItemVO> lastList = categoryItemList.get(categoryItemList.size() - 1);
            // Example: the last group has three goods, isForeShow is set, and the third is not
            // flagged last. The third good is dropped, leaving two.
            if (lastList.size() > 0 && lastList.size() % 2 != 0 && isForeShow && !lastList.get(lastList.size() - 1).last) {
                lastList.remove(lastList.size() - 1);
            }
            // Walks back from the last group to the nearest non-empty one. With groups of sizes
            // [2, 0], lastId becomes the id of the second good in group 0.
            int k = categoryItemList.size() - 1;
            while (true) {
                if (k < 0) {
                    break;
                } else if (categoryItemList.get(k).size() > 0) {
                    lastId = categoryItemList.get(k).get(categoryItemList.get(k).size() - 1).id;
                    break;
                } else {
                    k--;
                }
            }
            for (int i = 0; i < categoryItemList.size() && i < categoryList.size(); i++) {
                ArrayList<CategoryItemVO> items = categoryItemList.get(i);
                CategoryL2VO category = categoryList.get(i);
                if (items.size() > 0 && category != null) {
                    // The header is written only when the category changes, so a page continuing
                    // the previous page's category appends straight under the old header.
                    if (this.lastCategory == null || this.lastCategory.id != category.id) {
                        dataItems.add(new DecorationSpaceViewHolderItem());
                        dataItems.add(new HeaderViewHolderItem(category));
                    }
                    int j = 0;
                    while (j < items.size() - 1) {
                        CategoryGoodsModel goodsModel = new CategoryGoodsModel();
                        goodsModel.setLeftGood(items.get(j));
                        goodsModel.setRightGood(items.get(j + 1));
                        goodsModel.setSecondCategoryName(category.frontName);
                        dataItems.add(new CategoryGoodsViewHolderItem(goodsModel));
                        j += 2;
                    }
                    if (items.size() % 2 != 0) {
                        CategoryGoodsModel goodsModel = new CategoryGoodsModel();
                        goodsModel.setLeftGood(items.get(items.size() - 1));
                        goodsModel.setSecondCategoryName(category.frontName);
                        dataItems.add(new CategoryGoodsViewHolderItem(goodsModel));
                    }
                    // Updated only for non-empty groups, so lastCategory is the category of the
                    // last rows written.
                    this.lastCategory = categoryList.get(i);
                }
            }
        }
        return lastId;
    }

    /**
     * Returns the input list when dataItems is null, the list is null or empty, isForeShow is off,
     * or the size is 1 or even. Otherwise it returns a subList view without the last good, which
     * stays backed by the input list. Example: 7 goods become 6, while 1 good stays 1.
     */
    public List<CategoryItemVO> trimToEvenCount(List<ItemModel> dataItems, List<CategoryItemVO> itemVOList, boolean isForeShow) {
        List<CategoryItemVO> goods = itemVOList;
        if (!(dataItems == null || CollectionUtils.isEmpty(goods))) {
            int size = goods.size();
            goods = (!isForeShow || size <= 1 || size % 2 == 0) ? goods : goods.subList(0, size - 1);
        }
        return goods;
    }

    /**
     * Fixes sourceType to 1, cardStyle to false and the tab name to empty.
     */
    public long appendCategoryItemsSimple(List<ItemModel> dataItems, List<CategoryItemVO> itemVOList, boolean isForeShow, long lastId, String secondCategoryName) {
        return appendCategoryItems(dataItems, itemVOList, isForeShow, lastId, secondCategoryName, 1, false);
    }

    /**
     * Works like appendCategoryItemsWithTab but returns the number of rows added, not an id. It
     * returns 0 for null dataItems, an empty list, or a last id equal to lastId. Example: five
     * goods without isForeShow give two full rows and one lone row, so it returns 3.
     */
    public int addTwoColumnRows(List<ItemModel> dataItems, List<CategoryItemVO> itemList, boolean isForeShow, long lastId, String secondCategoryName, int sourceType) {
        if (dataItems == null || CollectionUtils.isEmpty(itemList)) {
            return 0;
        }
        List<CategoryItemVO> goodsList = itemList;
        if (isForeShow && goodsList.size() > 1 && goodsList.size() % 2 != 0) {
            goodsList = goodsList.subList(0, goodsList.size() - 1);
        }
        if (goodsList.get(goodsList.size() - 1).id == lastId) {
            return 0;
        }
        int ret = 0;
        for (int i = 0; i < goodsList.size() - 1; i += 2) {
            CategoryGoodsModel goodsModel = new CategoryGoodsModel();
            goodsModel.setSecondCategoryName(secondCategoryName);
            goodsModel.setLeftGood(goodsList.get(i));
            goodsModel.setRightGood(goodsList.get(i + 1));
            goodsModel.setLeftSequen(this.leftSequence);
            this.leftSequence += 2;
            dataItems.add(new CategoryGoodsViewHolderItem(goodsModel, sourceType));
            ret++;
        }
        if (goodsList.size() % 2 != 0) {
            CategoryGoodsModel goodsModel = new CategoryGoodsModel();
            goodsModel.setLeftGood(goodsList.get(goodsList.size() - 1));
            goodsModel.setLeftSequen(this.leftSequence);
            dataItems.add(new CategoryGoodsViewHolderItem(goodsModel, sourceType));
            ret++;
        }
        return ret;
    }

    /**
     * Trims to a multiple of three only when isForeShow is set and there are more than two goods.
     * Example: 8 goods become 6, but 2 goods stay 2. Each row's sequence is the local start index
     * i, not leftSequence. The method returns the last placed id, or lastId when the list is
     * empty, dataItems is null, or the batch repeats.
     */
    public long addThreeColumnRows(List<ItemModel> dataItems, List<CategoryItemVO> itemList, boolean isForeShow, long lastId) {
        List<CategoryItemVO> goodsList = itemList;
        if (dataItems != null && !CollectionUtils.isEmpty(goodsList)) {
            if (isForeShow && goodsList.size() > 2 && goodsList.size() % 3 != 0) {
                goodsList = goodsList.subList(0, goodsList.size() - (goodsList.size() % 3));
            }
            if (goodsList.get(goodsList.size() - 1).id == lastId) {
                return lastId;
            }
            int i = 0;
            // Runs while i + 2 is still in range, so only full triples are emitted here.
            while (i + 2 <= goodsList.size() - 1) {
                CategoryThreeGoodsModel vo = new CategoryThreeGoodsModel();
                vo.setLeftGood(goodsList.get(i));
                vo.setMiddleGood(goodsList.get(i + 1));
                vo.setRightGood(goodsList.get(i + 2));
                vo.setLeftSequen(i);
                dataItems.add(new CategoryThreeGoodsViewHolderItem(vo));
                i += 3;
            }
            // A remainder of 1 gives a left-only row; a remainder of 2 fills the left and middle
            // slots.
            if (goodsList.size() % 3 != 0) {
                CategoryThreeGoodsModel vo = new CategoryThreeGoodsModel();
                if (goodsList.size() % 3 == 1) {
                    vo.setLeftGood(goodsList.get(goodsList.size() - 1));
                    dataItems.add(new CategoryThreeGoodsViewHolderItem(vo));
                } else {
                    vo.setLeftGood(goodsList.get(goodsList.size() - 2));
                    vo.setMiddleGood(goodsList.get(goodsList.size() - 1));
                    dataItems.add(new CategoryThreeGoodsViewHolderItem(vo));
                }
                // Set after the row is added, but it still applies because it changes the same
                // model object. i is where the leftover starts, for example 3 when there are 5
                // goods.
                vo.setLeftSequen(i);
            }
            return goodsList.get(goodsList.size() - 1).id;
        }
        return lastId;
    }

    /**
     * Lets a caller resume numbering from a known index instead of 0.
     */
    public void setLeftSequence(int leftSequence) {
        this.leftSequence = leftSequence;
    }
}
