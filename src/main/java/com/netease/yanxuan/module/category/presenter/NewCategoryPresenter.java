/*
 * Turns one level-one category response into the ordered list of row items for the category page,
 * and registers which holder class draws each integer view type. transformData rebuilds the shared
 * items list from scratch: a search bar first, then an optional banner, an optional category
 * entrance with its divider, a title plus goods rows for each usable recommendation module, and
 * finally the paged goods list. addHotGoods and addLatestGoods each add their title through
 * addTitle before their rows, and hot goods are cut into rows of three, each row built by
 * getPopularGoodsModel.
 */
package com.netease.yanxuan.module.category.presenter;

import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.abtest2.tester.CategoryL1Test;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1DataVO;
import com.netease.talnolor.httptask.category.CategoryRcmdModuleVO;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.yanxuan.module.category.activity.NewCategoryActivity;
import com.netease.talnolor.module.category.model.CategoryBannerModel;
import com.netease.yanxuan.module.category.model.CategoryLatestModel;
import com.netease.talnolor.module.category.model.CategoryPagerModel;
import com.netease.yanxuan.module.category.viewholder.CategoryBannerHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryCommonTitleHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryDividerHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryHotGoodsHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryLatestHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryPagerHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySearchHolder;
import com.netease.talnolor.module.category.viewholder.item.CategoryBannerItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryDividerItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryEntranceItem;
import com.netease.yanxuan.module.category.viewholder.item.CategoryHotItem;
import com.netease.yanxuan.module.category.viewholder.item.CategoryLatestItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryPagerItem;
import com.netease.talnolor.module.category.viewholder.item.CategorySearchItem;
import com.netease.yanxuan.module.category.viewholder.item.CategoryTitleItem;
import com.netease.yanxuan.module.home.category.viewholder.ListFlowEntHolder;
import com.netease.talnolor.module.home.newrecommend.model.HomeCommonTitleModel;
import com.netease.talnolor.module.home.newrecommend.model.HomeHotGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class NewCategoryPresenter extends BaseCategoryPresenter {

    public NewCategoryPresenter(NewCategoryActivity activity) {
        super(activity);
    }

    @Override
    protected void initViewHolders() {
        // Cleared first so that a repeat call leaves only these eight type-to-holder entries.
        viewHolders.clear();
        viewHolders.put(1, CategoryBannerHolder.class);
        viewHolders.put(2, ListFlowEntHolder.class);
        viewHolders.put(6, CategoryPagerHolder.class);
        viewHolders.put(5, CategoryDividerHolder.class);
        viewHolders.put(7, CategoryCommonTitleHolder.class);
        viewHolders.put(3, CategoryHotGoodsHolder.class);
        viewHolders.put(4, CategoryLatestHolder.class);
        viewHolders.put(8, CategorySearchHolder.class);
    }

    @Override
    protected void transformData(CategoryL1DataVO data) {
        CategoryL1Test.getInstance().getTest();

        // Items are rebuilt on every call, so the order of the adds below is the order the items
        // end up in the list.
        items.clear();
        //searchbar
        items.add(new CategorySearchItem(searchModel));

        if (CollectionUtils.size(data.bannerPicList) > 0) {
            CategoryBannerModel model = new CategoryBannerModel();
            model.focusList = data.bannerPicList;
            items.add(new CategoryBannerItem(model));
        }

        //类目导航
        if (CollectionUtils.size(data.categoryList) >= 4) {
            // The entrance row and its divider are added together, and only when the category list
            // has four or more entries; with three or fewer neither row appears.
            items.add(new CategoryEntranceItem(data.categoryList, 1));
            items.add(new CategoryDividerItem(0));
        }

        //推荐模块
        if (!CollectionUtils.isEmpty(data.rcmdModuleList)) {
            //只有被处理的模块才占用序号
            int moduleSeq = 0;
            for (CategoryRcmdModuleVO rcmdModule : data.rcmdModuleList) {
                // The counter advances for every module of type 1 or 2, even when the add method
                // then skips that module for having fewer than three goods; other types add no
                // rows and leave the counter as it is. For module types [1, 5, 2] the hot module
                // gets 0 and the latest module gets 1.
                if (rcmdModule.type == 1) {
                    addHotGoods(rcmdModule, moduleSeq++);
                } else if (rcmdModule.type == 2) {
                    addLatestGoods(rcmdModule, moduleSeq++);
                }
            }
        }

        //商品List
        CategoryPagerModel pagerModel = new CategoryPagerModel();
        // The pager item is appended last on every call, even when the tab list is empty, so it
        // always ends the list.
        pagerModel.setOwner(target);
        pagerModel.categoryList = data.categoryTabList;
        items.add(new CategoryPagerItem(pagerModel));
    }

    private void addLatestGoods(CategoryRcmdModuleVO source, int moduleSeq) {
        // A null module, or one with fewer than three goods, adds nothing at all, not even its
        // title.
        if (source == null || CollectionUtils.size(source.itemList) < 3) {
            return;
        }
        // Latest goods use title type 3, and the whole goods list goes into one model followed by
        // a single divider.
        addTitle(source.name, source.moreText, 3, moduleSeq);
        //列表
        CategoryLatestModel model = new CategoryLatestModel();
        model.itemList = source.itemList;
        model.moduleSequence = moduleSeq;
        items.add(new CategoryLatestItem(model));
        items.add(new CategoryDividerItem(0));
    }

    private void addHotGoods(CategoryRcmdModuleVO source, int moduleSeq) {
        if (source == null || CollectionUtils.size(source.itemList) < 3) {
            return;
        }
        // Hot goods use title type 4, unlike the latest goods block.
        addTitle(source.name, source.moreText, 4, moduleSeq);

        //列表，每行3个商品
        List<CategoryItemVO> thirdGoodsList = new ArrayList<>(3);
        // start is the index in source.itemList of the first goods in the row being filled, so
        // each row model knows where it sits in the full list. For seven goods the loop emits rows
        // starting at 0 and 3, and the leftover [6] becomes a third, shorter row after the loop.
        int i, start = 0;
        HomeHotGoodsModel itemModel = null;
        for (i = 0; i < source.itemList.size(); i++) {
            thirdGoodsList.add(source.itemList.get(i));
            if (thirdGoodsList.size() == 3) {
                itemModel = getPopularGoodsModel(source.itemList, thirdGoodsList, start, moduleSeq);
                start += 3;
                items.add(new CategoryHotItem(itemModel));
                // A new list is started rather than cleared, because the previous one was just
                // passed to the row model.
                thirdGoodsList = new ArrayList<>(3);
            }
        }
        if (thirdGoodsList.size() > 0) {
            itemModel = getPopularGoodsModel(source.itemList, thirdGoodsList, start, moduleSeq);
            items.add(new CategoryHotItem(itemModel));
        }
        // Only the final row built is flagged as the last row, since getPopularGoodsModel resets
        // the flag to false on every row. The null check only matters if no row was built, which
        // the three-goods minimum above rules out.
        if (itemModel != null) {
            itemModel.setLastRow(true);
        }
        items.add(new CategoryDividerItem(0));
    }

    private HomeHotGoodsModel getPopularGoodsModel(List<CategoryItemVO> allGoodsList, List<CategoryItemVO> thirdGoodsList, int start, int moduleSeq) {
        // Each row carries the full list, its own goods (three at most) and its start index. The
        // fixed click and show ids set here replace the holder's type-based defaults, which apply
        // only when these ids are zero or less.
        HomeHotGoodsModel itemModel = HomeHotGoodsModel.newLatestModel(allGoodsList, thirdGoodsList, start);
        itemModel.setLastRow(false);
        itemModel.setModuleSequence(moduleSeq);
        itemModel.setClickId(8);
        itemModel.setShowEventId(7);
        return itemModel;
    }

    private void addTitle(String title, CommonSchemeInfoVO titleVO, int type, int moduleSeq) {
        // A null titleVO gives an empty scheme URL and empty more text, and the title holder then
        // hides its more link.
        HomeCommonTitleModel titleModel = new HomeCommonTitleModel(title, titleVO == null ? "" : titleVO.schemeUrl, false, type);
        titleModel.setMoreText(titleVO != null ? titleVO.title : "");
        titleModel.setModuleSequence(moduleSeq);
        items.add(new CategoryTitleItem(titleModel));
    }
}
