/*
 * Turns a hot-selling module into four stacked sub-cells as the "HotSellBoard2" Tangram cell: a
 * top pair, a single item, a row of three and a grid of four. postBindView parses the cell extras
 * into the module and passes it to bindModule. bindModule skips modules that have fewer than ten
 * categories or equal the one already shown. Otherwise it discards all children, builds new
 * sub-cells with dividers between some of them, and refreshes each. moduleVO and itemHolders carry
 * state from one bind to the next.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellModuleVO;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;
import com.netease.yanxuan.module.home.newrecommend.parser.PicUrlParser;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.datas.HomeBoardCell;
import com.netease.yanxuan.tangram.templates.customviews.homeboard.TangrameHomeCategoryHotSellModuleVO;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam("HotSellBoard2")
public class TangramHomeSceneHomeBoardTop2 extends LinearLayout implements ITangramViewLifeCycle  {
    /**
     * Last module drawn; compared on each bind so unchanged data does not rebuild the views.
     */
    private CategoryHotSellModuleVO moduleVO;
    /**
     * Sub-cells in display order, rebuilt together with the child views so the two stay in step.
     */
    private ArrayList<HomeBoardCell> itemHolders = new ArrayList<>();

    public TangramHomeSceneHomeBoardTop2(@NonNull Context context) {
        this(context, null);
    }

    public TangramHomeSceneHomeBoardTop2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TangramHomeSceneHomeBoardTop2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // A null parse result is skipped; a null yxData is passed on and rejected by the null
        // check in bindModule.
        TangrameHomeCategoryHotSellModuleVO itemVO = JSON.parseObject(cell.extras.toString(), TangrameHomeCategoryHotSellModuleVO.class);
        if (itemVO != null){
            CategoryHotSellModuleVO categoryHotSellModuleVO = itemVO.getYxData();
            bindModule(categoryHotSellModuleVO);

        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    public void bindModule(CategoryHotSellModuleVO hotSellModule) {
        // Indices 0 to 9 are sliced below, so ten categories are required; with fewer, nothing
        // changes and the old content stays, and categories past the tenth are ignored.
        if (hotSellModule == null || CollectionUtils2.size(hotSellModule.categoryList) < 10) {
            return;
        }
        // The identity test avoids calling equals when the very same object is bound again.
        if (moduleVO != null && (moduleVO == hotSellModule || moduleVO.equals(hotSellModule))) {
            return;
        }
        moduleVO = hotSellModule;
        removeAllViews();
        itemHolders.clear();
        if (CollectionUtils2.isEmpty(itemHolders)) {
            // Slices are half-open: [0,2) gives 2 items, [2,3) gives 1, [3,6) gives 3 and [6,10)
            // gives 4. Each model's second argument equals the slice start in the full list.
            List<CategoryHotSellVO> hotSellVOs = hotSellModule.categoryList.subList(0, 2);
            HomeCategoryHotModel hotModel = new HomeCategoryHotModel(hotSellVOs, 0);
            itemHolders.add(new HotSellTopCell(getContext(), hotModel));

            List<CategoryHotSellVO> tailorSellVOs = hotSellModule.categoryList.subList(2, 3);
            HomeCategoryHotModel hotModel2 = new HomeCategoryHotModel(tailorSellVOs, 2);
            itemHolders.add(new HotSellSingleCell(getContext(), hotModel2));

            // Only the row and grid groups get the zoom-in picture URLs.
            List<CategoryHotSellVO> rowGoodSellVOs = processPicUrls(hotSellModule.zoomInImage, hotSellModule.categoryList.subList(3, 6));
            HomeCategoryHotModel hotModel3 = new HomeCategoryHotModel(rowGoodSellVOs, 3);
            itemHolders.add(new HotSellRowCell(getContext(), hotModel3));

            List<CategoryHotSellVO> goodSellVOs = processPicUrls(hotSellModule.zoomInImage, hotSellModule.categoryList.subList(6, 10));
            HomeCategoryHotModel hotModel4 = new HomeCategoryHotModel(goodSellVOs, 6);
            itemHolders.add(new HotSellGridCell(getContext(), hotModel4));

            // Only children between the first and the last add a divider after themselves; with
            // four cells the order is top, single, divider, row, divider, grid.
            for (int i = 0; i < itemHolders.size(); i++) {
                addView(itemHolders.get(i).createView(this));
                if (i > 0 && i < itemHolders.size() - 1) {
                    // attachToRoot true appends the divider straight to this layout after the
                    // sub-cell view.
                    LayoutInflater.from(getContext()).inflate(R.layout.item_divider, this, true);
                }
            }
        }
        // Refresh runs only after every view is added.
        for (HomeBoardCell itemHolder : itemHolders) {
            itemHolder.refresh();
        }

    }


    /**
     * Rewrites picUrl in place on the given objects, which are the module's own entries because
     * subList is a view of categoryList, then returns the same list; with needZoomIn false nothing
     * changes.
     */
    private List<CategoryHotSellVO> processPicUrls(boolean needZoomIn, List<CategoryHotSellVO> categoryHotSellVOS) {
        if (needZoomIn) {
            for (CategoryHotSellVO categoryHotSellVO : categoryHotSellVOS) {
                categoryHotSellVO.picUrl = PicUrlParser.toZoomInUrl(categoryHotSellVO.picUrl);
            }
        }
        return categoryHotSellVOS;
    }

}
