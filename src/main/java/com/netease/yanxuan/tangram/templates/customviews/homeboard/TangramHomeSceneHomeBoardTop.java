/*
 * Tangram cell view that lays out a vertical stack of four board rows separated by a one-pixel
 * divider drawable. postBindView parses the cell's extras JSON and hands the contained module to
 * bindModule. bindModule needs at least ten categories and skips a module equal to the one already
 * shown. Otherwise it rebuilds the rows from fixed slices of the category list and refreshes each
 * row. moduleData and cellViews are the state shared between binds.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellModuleVO;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;
import com.netease.yanxuan.module.home.newrecommend.parser.PicUrlParser;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.datas.HomeBoardCell;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部推荐模块
 */
@TangramCellParam(value = "HotSellBoard")
public class TangramHomeSceneHomeBoardTop extends LinearLayout implements ITangramViewLifeCycle {

    private CategoryHotSellModuleVO moduleData;
    /**
     * Holds the four row objects in display order; cleared and refilled on every accepted bind.
     */
    private ArrayList<HomeBoardCell> cellViews = new ArrayList<>();

    public TangramHomeSceneHomeBoardTop(Context context) {
        this(context, null);
    }

    public TangramHomeSceneHomeBoardTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TangramHomeSceneHomeBoardTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getContext().getDrawable(R.drawable.shape_e6_divider_1px));
    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        TangrameHomeCategoryHotSellModuleVO tangrameHomeCategoryHotSellModuleVO = JSON.parseObject(cell.extras.toString(), TangrameHomeCategoryHotSellModuleVO.class);
        if (tangrameHomeCategoryHotSellModuleVO == null) {
            return;
        }
        // A null yxData is rejected by bindModule's null check.
        bindModule(tangrameHomeCategoryHotSellModuleVO.getYxData());
    }

    public void bindModule(CategoryHotSellModuleVO module) {
        // Fewer than ten categories leaves the previously built rows unchanged; categories past
        // index 9 are never shown.
        if (module == null || CollectionUtils2.size(module.categoryList) < 10) {
            return;
        }
        // Identity or equals match means the same data is bound again, so rows are not rebuilt and
        // images are not reloaded.
        if (moduleData != null && (moduleData == module || moduleData.equals(module))) {
            return;
        }
        moduleData = module;
        //重新创建cellViews
        removeAllViews();
        cellViews.clear();
        // The list was just cleared, so this block always runs and the rows are recreated.
        if (CollectionUtils2.isEmpty(cellViews)) {
            // The slices [0,2), [2,3), [3,6) and [6,10) give rows of two, one, three and four
            // items. Each slice's start index is passed to its model.
            List<CategoryHotSellVO> itemList1 = module.categoryList.subList(0, 2);
            cellViews.add(new TwoItemBoardCell(getContext(), new HomeCategoryHotModel(itemList1, 0)));
            List<CategoryHotSellVO> itemList2 = module.categoryList.subList(2, 3);
            cellViews.add(new OneItemBoardCell(getContext(), new HomeCategoryHotModel(itemList2, 2)));
            List<CategoryHotSellVO> itemList3 = module.categoryList.subList(3, 6);
            // subList is a view over module.categoryList, so resolvePicUrls rewrites picUrl on the
            // module's own objects.
            cellViews.add(new ThreeItemBoardCell(getContext(), new HomeCategoryHotModel(resolvePicUrls(module.zoomInImage, itemList3), 3)));
            List<CategoryHotSellVO> itemList4 = module.categoryList.subList(6, 10);
            cellViews.add(new FourItemBoardCell(getContext(), new HomeCategoryHotModel(resolvePicUrls(module.zoomInImage, itemList4), 6)));
            for (HomeBoardCell boardCell : cellViews) {
                addView(boardCell.createView(this));
            }
        }
        for (HomeBoardCell boardCell : cellViews) {
            boardCell.refresh();
        }
    }


    /**
     * Rewrites each item's picUrl in place through PicUrlParser only when zoomInImage is true,
     * then returns the same list.
     */
    private List<CategoryHotSellVO> resolvePicUrls(boolean zoomInImage, List<CategoryHotSellVO> itemList) {
        if (zoomInImage) {
            for (CategoryHotSellVO categoryHotSellVO : itemList) {
                categoryHotSellVO.picUrl = PicUrlParser.parsePicUrl(categoryHotSellVO.picUrl);
            }
        }
        return itemList;
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
