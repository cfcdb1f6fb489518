/*
 * Renders a Tangram cell as a horizontal, rounded white strip of category promotion goods,
 * optionally ending with a "more" card. On bind, postBindView parses the cell's extras JSON into a
 * view model, rebuilds the item list behind an adapter that is created once, and sizes the strip.
 * If a height is already cached on the cell under the extras string, it is reused; otherwise a
 * worst-case height is shown while a background task measures names and tags. cellInited has to
 * run before binding, because it stores the cell that updateHeight reads and fetches the click and
 * option services the adapter uses.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import common.adapter.ItemModel;
import util.collection.CollectionUtils2;
import com.netease.libs.yxcommonbase.thread.TaskManager;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.util.ThreadUtils;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.home.newrecommend.HomeThemeUtils;
import com.netease.yanxuan.module.home.newrecommend.item.CategoryPromGoodsItem;
import com.netease.yanxuan.module.home.newrecommend.item.CategoryPromMoreItem;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryGoodsModel;
import com.netease.yanxuan.module.home.newrecommend.opt.OptAdapter;
import com.netease.yanxuan.module.home.newrecommend.opt.OptionProvider;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCategoryPromGoodsBigHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCategoryPromGoodsHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCategoryPromMoreHolder;
import com.netease.yanxuan.module.home.view.HomeDividerDecoration;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.tangram.domain.binder.CellServiceBinder;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.extend.CommonObjRefService;
import com.netease.yanxuan.tangram.templates.customviews.datas.CategoryPromListData;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.CategoryPromListViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@TangramCellParam(value = "BannerGoodsList")
public class TangramHomeCategoryPromListHolder extends RecyclerView implements ITangramViewLifeCycle {
    /**
     * Static and filled once when the class loads, then passed to each adapter as its int-keyed
     * table of holder classes.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(56, HomeCategoryPromGoodsBigHolder.class);
            put(16, HomeCategoryPromGoodsHolder.class);
            put(19, HomeCategoryPromMoreHolder.class);
        }
    };

    /**
     * Extra height that a name of two or more lines needs; subtracted from MAX_HEIGHT to form the
     * baseline in computeHeightAsync.
     */
    private static final int NAME_HEIGHT_DELTA = ResourceUtil.getDimenPx(R.dimen.new_home_category_prom_goods_name_height_delta);
    /**
     * Extra height that a tag row needs; also subtracted for the baseline and added back when an
     * item has any tag or coupon tag.
     */
    private static final int TAG_HEIGHT_DELTA = ResourceUtil.getDimenPx(R.dimen.new_home_category_prom_goods_tag_height_delta);
    /**
     * Tallest card, made of the goods image size plus the bottom info area. It is the provisional
     * height, and the result whenever a tagged item has a name of two or more lines.
     */
    private static final int MAX_HEIGHT = HomeCategoryPromGoodsHolder.GOODS_SIZE + ResourceUtil.getDimenPx(R.dimen.new_home_category_prom_goods_bottom_height);
    /**
     * Wrap width used to count name lines: the goods size less a 3dp dimension on each side.
     */
    private static final int TEXT_WIDTH = HomeCategoryPromGoodsHolder.GOODS_SIZE - ResourceUtil.getDimenPx(R.dimen.size_3dp) * 2;

    /**
     * Held per instance, so pooled card views do not outlive the context of this list.
     */
    private RecyclerView.RecycledViewPool sPool = new RecyclerView.RecycledViewPool();
    private TRecycleViewAdapter mAdapter;

    /**
     * Backing list shared with the adapter, which holds the same reference; it is cleared and
     * refilled on every bind before notifyDataSetChanged.
     */
    private List<ItemModel> mItems;
    private OptionProvider optionProvider;
    /**
     * Extras string of the latest bind; a finished height task compares its key with it so that
     * results from older data are not applied.
     */
    private String extrasJson = "";
    private CategoryPromListData itemsData = new CategoryPromListData();
    private CategoryPromListViewModel viewModel;
    private CommonObjRefService serviceRegistry;
    private CellEventService serviceCache;
    private BaseCell mCell;

    /**
     * Item event listener given to the adapter. It is bound to the cell event service in
     * cellInited, so it only forwards events once that service was found.
     */
    private CellServiceBinder clickListener = new CellServiceBinder();

    @Override
    public void cellInited(BaseCell baseCell) {
        mCell = baseCell;
        // Each service is looked up only once per view, from the first cell whose service manager
        // provides it; later cells reuse the stored reference.
        if(serviceCache == null && mCell.serviceManager != null){
            serviceCache = mCell.serviceManager.getService(CellEventService.class);
            clickListener.bind(serviceCache);
        }
        if (serviceRegistry == null && mCell.serviceManager != null) {
            serviceRegistry = mCell.serviceManager.getService(CommonObjRefService.class);
            if (serviceRegistry != null) {
                // The registry holds the provider weakly; if it is missing or already collected,
                // optionProvider stays null.
                WeakReference<OptionProvider> wr = serviceRegistry.getObjRef(OptionProvider.class);
                if (wr != null) {
                    optionProvider = wr.get();
                }
            }
        }
    }

    public TangramHomeCategoryPromListHolder(Context context) {
        super(context);
        init();
    }

    public void init() {
        HomeThemeUtils.setupView(this);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setRecycledViewPool(sPool);
        setBackground(new RoundRectDrawable(0, 0, ResourceUtil.getDimenPx(R.dimen.suggest_radius_8dp), ResourceUtil.getDimenPx(R.dimen.suggest_radius_8dp), Color.WHITE));
        addItemDecoration(new HomeDividerDecoration(R.color.suggest_divider_color, ResourceUtil.getDimenPx(R.dimen.one_px)));
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Initial height of 210dp; updateHeight replaces it on every bind.
        lp.height = Style.dp2px(210f);
        setLayoutParams(lp);
    }

    protected int getHolderMinHeight() {
        return MAX_HEIGHT;
    }

    private void updateHeight(final List<CategoryItemVO> items, final String bizKey) {
        // reuse the height cached on the cell, otherwise compute it
        if (!TextUtils.isEmpty(bizKey)) {
            // computeHeightAsync stores the value under this same key, the cell's extras string,
            // so rebinding unchanged data skips measuring.
            Object obj = mCell.getAllBizParams().get(bizKey);
            if (obj instanceof Integer) {
                getLayoutParams().height = (Integer) obj;
                requestLayout();
                return;
            }
        }
        // Show the worst-case height until measuring finishes, then shrink to the measured value.
        getLayoutParams().height = MAX_HEIGHT;
        requestLayout();
        this.computeHeightAsync(items, bizKey);
    }

    private void computeHeightAsync(final List<CategoryItemVO> items, final String bizKey) {
        // Capture the cell now, because by the time the task finishes this view may have been
        // rebound to another cell.
        final BaseCell cell = mCell;
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                TextPaint paint = new TextPaint();
                paint.setTextSize(ResourceUtil.getDimenPx(R.dimen.yx_text_size_s));
                int maxHeight = 0;
                // Examples with M = MAX_HEIGHT and N, T the two deltas: a one-line name with only
                // a coupon tag gives M - N, and a two-line name with no tags gives M - T. A tagged
                // item with a two-line name forces M and stops the loop. An empty list leaves 0.
                for (CategoryItemVO item : items) {
                    StaticLayout textLayout = new StaticLayout(item.getName(), paint, TEXT_WIDTH, Layout.Alignment.ALIGN_NORMAL,
                            0, 0, true);

                    if (CollectionUtils2.isEmpty(item.itemTagList) || textLayout.getLineCount() < 2) {
                        int height = MAX_HEIGHT - NAME_HEIGHT_DELTA - TAG_HEIGHT_DELTA;
                        if (textLayout.getLineCount() >= 2) {
                            height += NAME_HEIGHT_DELTA;
                        }
                        // has tag
                        if (!CollectionUtils2.isEmpty(item.itemTagList) || !TextUtils.isEmpty(item.couponTag)) {
                            height += TAG_HEIGHT_DELTA;
                        }
                        if (height > maxHeight) {
                            maxHeight = height;
                        }
                        continue;
                    }
                    maxHeight = MAX_HEIGHT;
                    break;
                }
                final int aPe = maxHeight;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is cached on the captured cell even if the view has moved on,
                        // so that cell reuses it when it is bound again.
                        cell.addBizParam(bizKey, aPe);
                        // Apply the height only if this view still shows the same cell with the
                        // same extras; otherwise it belongs to older data.
                        if (cell != mCell || !bizKey.equals(extrasJson)) {
                            return;
                        }
                        itemsData.setHeight(aPe);
                        getLayoutParams().height = aPe;
                        requestLayout();
                    }
                });
            }
        });
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // The extras string also serves as the height-cache key and as the check for stale
        // results.
        extrasJson = baseCell.extras.toString();
        viewModel = JSON.parseObject(extrasJson, CategoryPromListViewModel.class);
        itemsData.setYxData(viewModel.getYxData());
        // itemsData lives across binds, so the index keeps its previous value when the payload is
        // missing.
        if(viewModel.getYxData() != null && viewModel.getYxData().getPayload() != null){
            itemsData.setIndex(viewModel.getYxData().getPayload().index);
        }

        // The adapter is built on the first bind only; the option provider and listener attached
        // here are those known at that moment.
        if (mAdapter == null) {
            mItems = new ArrayList();
            mAdapter = new OptAdapter(getContext(), HOLDERS, mItems);
            ((OptAdapter) mAdapter).setOptionProvider(optionProvider);
            mAdapter.setItemEventListener(clickListener);
            setAdapter(mAdapter);
        }

        // The height is set before the list is rebuilt, and measuring reads the same itemList as
        // the cards do.
        updateHeight(itemsData.getCategoryData().itemList, baseCell.extras.toString());
        mItems.clear();

        // Every goods item is flagged when there are exactly two of them; any other count leaves
        // the flag false.
        boolean isBiggerForTwo = itemsData.getCategoryData().itemList.size() == 2;
        for (int i = 0; i < itemsData.getCategoryData().itemList.size(); i++) {
            //大图模式
            mItems.add(new CategoryPromGoodsItem(new HomeCategoryGoodsModel(itemsData.getCategoryData().itemList.get(i), i, itemsData.getIndex()), isBiggerForTwo));
        }

        //加载更多
        if (itemsData.getCategoryData().itemList.size() >= 3 && !TextUtils.isEmpty(itemsData.getCategoryData().titleSchemeUrl)) {
            // The more card is added only when there are at least three goods and a non-empty
            // title link.
            mItems.add(new CategoryPromMoreItem(itemsData.createMoreModel(optionProvider)));
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
    }
}
