/*
 * Turns pages of goods into row items appended to the caller's ItemModel list: two goods per
 * CategoryGoodsViewHolderItem, three per CategoryThreeGoodsViewHolderItem, or per-category
 * sections each led by a spacer and a header. When isAdded is set, an odd tail is dropped so rows
 * stay full until more goods arrive, and most builders stop when the last good's id equals the
 * lastId passed in. The id of the last good used is returned for the next call. The fields carry
 * state across calls: sequence numbers two-column rows, and lastCategory keeps a continued section
 * from getting a second header. reset clears both.
 */
package app.category.goods;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.talnolor.module.category.model.CategoryThreeGoodsModel;
import com.netease.talnolor.module.category.viewholder.item.CategoryGoodsViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryThreeGoodsViewHolderItem;
import com.netease.yanxuan.module.home.category.viewholder.item.HeaderViewHolderItem;
import com.netease.talnolor.module.home.recommend.viewholder.item.DecorationSpaceViewHolderItem;

import common.adapter.ItemModel;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建分类页面的商品流，使List变成各种类型的ViewHolderItem
 */

public class CategoryGoodsBuilder {
    /**
     * Left sequence for the next two-column row; it grows by 2 per full row and does not grow for
     * a lone tail row.
     */
    public int sequence = 0;
    /**
     * Last category that received rows in buildCategorySections; it is compared by id to decide
     * whether a new header is needed.
     */
    public CategoryL2VO lastCategory = null;

    /**
     * 默认两列
     */
    public long buildGoods(List<ItemModel> datas, List<CategoryItemVO> goods, boolean isAdded, long
            lastId,
            String secondCategoryName) {
        // Uses style 1, no card style and an empty tab name.
        return buildGoodsWithStyle(datas, goods, isAdded, lastId, secondCategoryName, 1, false);
    }

    /**
     * Delegates with an empty tab name.
     */
    public long buildGoodsWithStyle(List<ItemModel> datas, List<CategoryItemVO> goods, boolean isAdded,
                                    long lastId, String secondCategoryName, int style,
                                    boolean isCardStyle) {
        return buildGoodsWithTab(datas, goods, isAdded, lastId, secondCategoryName, style,
                isCardStyle, "");
    }

    /**
     * Returns lastId unchanged when the trimmed page ends on the same good as the previous call.
     * Otherwise it returns the id of the last kept good.
     */
    public long buildGoodsWithTab(List<ItemModel> datas, List<CategoryItemVO> goods, boolean isAdded,
                                  long lastId,
                                  String secondCategoryName, int style, boolean isCardStyle, String tabName) {
        // May be a subList view of goods, one shorter than the input.
        List<CategoryItemVO> targetGoods = trimToEvenCount(datas, goods, isAdded);

        int length = targetGoods.size();
        // Example with isAdded and 5 goods: the list is trimmed to 4. If the 4th good's id equals
        // lastId, nothing is added. Otherwise two rows are added and the 4th id is returned.
        if (targetGoods.get(length - 1).id == lastId) {
            return lastId;
        }
        // Rows are built from the trimmed list, so a dropped odd good is not shown.
        addGoodsRows(datas, targetGoods, secondCategoryName, style, isCardStyle, tabName);
        return targetGoods.get(length - 1).id;
    }

    /**
     * Pairs goods in order and numbers each row with sequence. Example with sequence at 0 and 5
     * goods: rows (0,1) get 0 and (2,3) get 2, then good 4 alone gets 4, leaving sequence at 4.
     */
    public void addGoodsRows(List<ItemModel> datas, List<CategoryItemVO> targetGoods,
                             String secondCategoryName, int style, boolean isCardStyle,
                             String tabName) {
        final int length = targetGoods.size();
        // Stopping at length - 1 keeps i + 1 in range when the count is odd.
        for (int i = 0; i < length - 1; i = i + 2) {
            CategoryGoodsModel model = new CategoryGoodsModel();
            model.isCardStyle = isCardStyle;
            model.setSecondCategoryName(secondCategoryName);
            model.setLeftGood(targetGoods.get(i));
            model.setRightGood(targetGoods.get(i + 1));
            model.setLeftSequen(sequence);
            model.setTabName(tabName);
            sequence += 2;
            datas.add(new CategoryGoodsViewHolderItem(model, style));
        }

        // The lone tail row takes the current sequence without advancing it, and it gets no second
        // category name.
        if (length % 2 != 0) {
            CategoryGoodsModel model = new CategoryGoodsModel();
            model.isCardStyle = isCardStyle;
            model.setLeftGood(targetGoods.get(length - 1));
            model.setLeftSequen(sequence);
            model.setTabName(tabName);
            datas.add(new CategoryGoodsViewHolderItem(model, style));
        }
    }

    /**
     * Numbers rows by position in this page (index), not by the shared sequence field. An empty
     * page or null datas returns lastId unchanged.
     */
    public long buildThreeColumnGoods(List<ItemModel> datas, List<CategoryItemVO> ignoreGoods, boolean
            isAdded, long lastId) {
        if (datas == null || CollectionUtils2.isCollectionEmpty(ignoreGoods)) {
            return lastId;
        }
        List<CategoryItemVO> goods = ignoreGoods;
        int index = 0;
        // Trims to a multiple of three, for example 8 to 6. Pages of 1 or 2 goods are left as they
        // are.
        if (isAdded && goods.size() > 2 && goods.size() % 3 != 0) {
            goods = goods.subList(0, goods.size() - goods.size() % 3);
        }
        if (goods.get(goods.size() - 1).id == lastId) {
            return lastId;
        }
        // Runs while a full triple remains from index onward.
        while (index + 2 <= goods.size() - 1) {
            CategoryThreeGoodsModel model = new CategoryThreeGoodsModel();
            model.setLeftGood(goods.get(index));
            model.setMiddleGood(goods.get(index + 1));
            model.setRightGood(goods.get(index + 2));
            model.setLeftSequen(index);
            datas.add(new CategoryThreeGoodsViewHolderItem(model));
            index = index + 3;
        }
        // Leftover after the full triples: one item goes alone, two go as left and middle. With 8
        // goods, rows cover 0–2 and 3–5, then 6 and 7 with left sequence 6.
        if (goods.size() % 3 != 0) {
            CategoryThreeGoodsModel model = new CategoryThreeGoodsModel();
            // After full triples, a remainder of 1 leaves exactly the last good, so it is placed
            // on the left.
            if (goods.size() % 3 == 1) {
                model.setLeftGood(goods.get(goods.size() - 1));
                datas.add(new CategoryThreeGoodsViewHolderItem(model));
            } else {
                // Here the remainder is 2, so this count is always 2.
                int threeColums = goods.size() - index;
                if (threeColums == 2) {
                    model.setLeftGood(goods.get(index));
                    model.setMiddleGood(goods.get(index + 1));
                    datas.add(new CategoryThreeGoodsViewHolderItem(model));
                }
            }
            model.setLeftSequen(index);
        }
        // Returns the id of the last good placed, or of the last good kept after trimming.
        return goods.get(goods.size() - 1).id;
    }

    /**
     * Same pairing as addGoodsRows but without card style or tab name. Returns the number of rows
     * added, and 0 when nothing is built. Example: 7 goods with isAdded are trimmed to 6 and
     * return 3; without isAdded they return 4.
     */
    public int buildTwoColumnGoods(List<ItemModel> datas, List<CategoryItemVO> ignoreGoods, boolean
            isAdded, long lastId, String secondCategoryName, int style) {
        if (datas == null || CollectionUtils2.isCollectionEmpty(ignoreGoods)) {
            return 0;
        }
        List<CategoryItemVO> goods = ignoreGoods;
        // Drops one good only when isAdded is set, the count is odd and above 1.
        if (isAdded && goods.size() > 1 && goods.size() % 2 != 0) {
            goods = goods.subList(0, goods.size() - 1);
        }
        if (goods.get(goods.size() - 1).id == lastId) {
            return 0;
        }

        // Counts both full rows and the lone tail row.
        int addItems = 0;
        for (int i = 0; i < goods.size() - 1; i = i + 2) {
            CategoryGoodsModel model = new CategoryGoodsModel();
            model.setSecondCategoryName(secondCategoryName);
            model.setLeftGood(goods.get(i));
            model.setRightGood(goods.get(i + 1));
            model.setLeftSequen(sequence);
            sequence += 2;
            datas.add(new CategoryGoodsViewHolderItem(model, style));
            addItems++;
        }

        if (goods.size() % 2 != 0) {
            CategoryGoodsModel model = new CategoryGoodsModel();
            model.setLeftGood(goods.get(goods.size() - 1));
            model.setLeftSequen(sequence);
            datas.add(new CategoryGoodsViewHolderItem(model, style));
            addItems++;
        }
        return addItems;
    }

    /**
     * Groups goods under their categories and emits a spacer, a header and two-column rows per
     * non-empty group. It returns the id of the last good placed, or the given lastId when an
     * input is empty, datas is null or every group is empty.
     */
    public long buildCategorySections(List<ItemModel> datas, List<CategoryL2VO> categories,
                                      List<CategoryItemVO> categoryItems, boolean isAdded,
                                      long lastId) {
        if (CollectionUtils2.isCollectionEmpty(categories) ||
                CollectionUtils2.isCollectionEmpty(categoryItems) ||
                datas == null ||
                CollectionUtils2.isCollectionEmpty(categories) ||
                CollectionUtils2.isCollectionEmpty(categoryItems)
                ) {
            return lastId;
        }
        // Holds one list per category, in the same order as categories. Each list keeps the goods'
        // original order.
        ArrayList<ArrayList<CategoryItemVO>> goodsTwolevels = new ArrayList<>();

        ArrayList<CategoryItemVO> temp;
        CategoryL2VO categoryVO;
        for (int i = 0; i < categories.size(); i++) {
            categoryVO = categories.get(i);
            temp = new ArrayList<>();
            // A null category still gets an empty group so the indexes stay aligned with
            // categories.
            if (categoryVO != null) {
                for (int j = 0; j < categoryItems.size(); j++) {
                    if (categoryItems.get(j).categoryId == categoryVO.id) {
                        temp.add(categoryItems.get(j));
                    }
                }
            }
            goodsTwolevels.add(temp);
        }

        /* 根据最后一个二级分类的商品的奇偶性组装,
        偶数则完整组装; 奇数需要判断是否有last
        标识,有则全部组装,没有则去掉最后一个
         */
        ArrayList<CategoryItemVO> last = goodsTwolevels.get(goodsTwolevels.size() - 1);
        // Example: the last group has 3 goods and isAdded is set. If the third good is not flagged
        // last, it is removed and 2 remain. Earlier groups are never trimmed.
        if (last.size() > 0 && last.size() % 2 != 0 && isAdded) {
            if (!last.get(last.size() - 1).last) {
                last.remove(last.size() - 1);
            }
        }
        // Takes the id from the last non-empty group. Unlike the other builders, this method does
        // not compare the result with the incoming lastId.
        for (int i = goodsTwolevels.size() - 1; i >= 0; i--) {
            if (goodsTwolevels.get(i).size() > 0) {
                lastId = goodsTwolevels.get(i).get(goodsTwolevels.get(i).size() - 1).id;
                break;
            }
        }
        // Uses the category at the same index as each group, so groups and categories match one to
        // one.
        for (int i = 0; i < goodsTwolevels.size() && i < categories.size(); i++) {
            temp = goodsTwolevels.get(i);
            categoryVO = categories.get(i);
            if (temp.size() > 0 && categoryVO != null) {
                // lastCategory survives between calls, so a page that continues the previous
                // page's category adds its rows under the existing header.
                if (lastCategory == null || lastCategory.id != categoryVO.id) {
                    datas.add(new DecorationSpaceViewHolderItem());
                    HeaderViewHolderItem headerVO = new HeaderViewHolderItem(categoryVO);
                    datas.add(headerVO);
                }
                // These rows carry no sequence and use the constructor without a style.
                for (int j = 0; j < temp.size() - 1; j = j + 2) {
                    CategoryGoodsModel model = new CategoryGoodsModel();
                    model.setLeftGood(temp.get(j));
                    model.setRightGood(temp.get(j + 1));
                    model.setSecondCategoryName(categoryVO.frontName);
                    CategoryGoodsViewHolderItem categoryViewHolderItem = new
                            CategoryGoodsViewHolderItem(model);
                    datas.add(categoryViewHolderItem);
                }
                if (temp.size() % 2 != 0) {
                    CategoryGoodsModel model = new CategoryGoodsModel();
                    model.setLeftGood(temp.get(temp.size() - 1));
                    model.setSecondCategoryName(categoryVO.frontName);
                    CategoryGoodsViewHolderItem categoryViewHolderItem = new
                            CategoryGoodsViewHolderItem(model);
                    datas.add(categoryViewHolderItem);
                }
                // Updated only for sections that added rows.
                lastCategory = categories.get(i);
            }
        }
        return lastId;
    }

    /**
     * Returns goods itself, or a subList view one shorter than it. A single good is kept even when
     * isAdded is set.
     */
    public List<CategoryItemVO> trimToEvenCount(List<ItemModel> datas, List<CategoryItemVO> goods,
                                                boolean isAdded) {
        int length = goods.size();
        if (datas == null || CollectionUtils2.isCollectionEmpty(goods)) {
            return goods;
        }
        // Example: 7 goods with isAdded give the first 6. 7 goods without isAdded give all 7.
        if (isAdded && length > 1 && length % 2 != 0) {
            return goods.subList(0, length - 1);
        }
        return goods;
    }

    /**
     * After this call, numbering restarts at 0 and the next section always gets a header.
     */
    public void reset() {
        sequence = 0;
        lastCategory = null;
    }

    /**
     * Returns 0 when no section has been built since the last reset.
     */
    public long getLastCategoryId() {
        return lastCategory == null ? 0 : lastCategory.id;
    }

    /**
     * Lets a caller continue or restart row numbering from a known position.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
