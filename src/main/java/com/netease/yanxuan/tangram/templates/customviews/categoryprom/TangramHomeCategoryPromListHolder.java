/*
 * Shows a category's goods as a horizontally scrolling RecyclerView inside a Tangram cell.
 * cellInited takes services from the cell's service manager, and postBindView parses the extras
 * JSON, rebuilds the item list and sets the row height. The adapter is created on the first bind
 * and reused after that, with the same mItems list cleared and refilled on each bind. Row height
 * is cached in the cell's biz params, keyed by the extras JSON string. On a cache miss, the height
 * is measured on a background task by laying out item names, then applied on the UI thread only if
 * the view still shows the same cell and extras.
 */
package com.netease.yanxuan.tangram.templates.customviews.categoryprom;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.libs.yxcommonbase.executor.TaskExecutor;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.ThreadUtil;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import app.home.recommend.item.HomeCategoryGoodsItem;
import com.netease.yanxuan.module.home.newrecommend.items.HomeCategoryMoreItem;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryGoodsModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.yanxuan.module.home.newrecommend.opt.AsyncAdapterDecorator;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCategoryPromGoodsBigHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCategoryPromGoodsHolder;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeCategoryPromMoreHolder;
import com.netease.yanxuan.module.home.view.HorizontalDividerDecoration;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.tangram.domain.bizhelper.BizHelper;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellServiceRegistry;
import com.netease.yanxuan.tangram.extend.GuessLikeService;
import com.netease.yanxuan.tangram.templates.customviews.datas.CategoryPromData;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.CategoryPromListViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@TangramCellParam("BannerGoodsList")
public class TangramHomeCategoryPromListHolder extends RecyclerView implements ITangramViewLifeCycle {
    /**
     * Maps adapter view types to holder classes; AsyncAdapter uses it to create the row views.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(56, HomeCategoryPromGoodsBigHolder.class);
            put(16, HomeCategoryPromGoodsHolder.class);
            put(19, HomeCategoryPromMoreHolder.class);
        }
    };
    // 动态计算的标签、名称与标准高度的差值
    private static final int NAME_HEIGHT_DELTA = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_category_prom_goods_name_height_delta);
    private static final int TAG_HEIGHT_DELTA = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_category_prom_goods_tag_height_delta);

    /**
     * The full row height: image side plus the bottom text area, reached when an item has both a
     * two-line name and tags.
     */
    private static final int MAX_HEIGHT = HomeCategoryPromGoodsHolder.GOODS_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_category_prom_goods_bottom_height);
    /**
     * The name text width, which is the image side minus 3dp on each side; StaticLayout uses it to
     * count how many lines a name wraps to.
     */
    private static final int TEXT_WIDTH = HomeCategoryPromGoodsHolder.GOODS_SIZE - ResourceUtil.getDimensionPixelSize(R.dimen.size_3dp) * 2;
    /**
     * Held per instance, so pooled holders do not outlive the context of this row.
     */
    private RecycledViewPool sPool = new RecycledViewPool();
    private CategoryPromListViewModel viewModel;
    private CategoryPromData dataHolder = new CategoryPromData();
    /**
     * The last bound extras string. It is the height cache key, and the measuring callback
     * compares against it to spot stale results.
     */
    private String extrasJson = "";
    private TRecycleViewAdapter mAdapter;
    private CellServiceRegistry serviceProvider;
    private GuessLikeService cellService;
    private AsyncAdapterDecorator recommendOpt;
    private BizHelper bizHelper = new BizHelper();
    private List<ItemModel> mItems;
    private BaseCell mCell;

    public TangramHomeCategoryPromListHolder(Context context) {
        super(context);
        init();
    }

    public void init() {
        HomeRecommendHelper.setupRecyclerView(this);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setRecycledViewPool(sPool);
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        this.setBackground(new RoundRectDrawable(0, 0, radius, radius, Color.WHITE));
        addItemDecoration(new HorizontalDividerDecoration(R.color.suggest_divider_color, ResourceUtil.getDimensionPixelSize(R.dimen.one_px)));
        // Layout params may still be null here because the view has no parent yet, so match-parent
        // params are created.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(-1, -1);
        }
        // A provisional 210dp height, which updateHeight replaces on bind.
        lp.height = Style.dp2px(210);
        setLayoutParams(lp);
    }

    private void updateHeight(List<CategoryItemVO> itemList, String jsonStr) {
        // A cached Integer under this JSON key comes from an earlier measureItemHeights run and is
        // applied immediately. This path needs mCell to have been set by cellInited.
        if (!TextUtils.isEmpty(jsonStr)
                && mCell.getAllBizParams().get(jsonStr) instanceof Integer) {
            int h = (int) mCell.getAllBizParams().get(jsonStr);
            getLayoutParams().height = h;
            requestLayout();
            return;
        }

        // Uses the maximum height while measuring so content is not clipped before the measured
        // value arrives.
        getLayoutParams().height = MAX_HEIGHT;
        requestLayout();
        measureItemHeights(itemList, jsonStr);
    }

    private void measureItemHeights(final List<CategoryItemVO> itemList, final String key) {
        // The cell is captured now so the UI callback can tell whether the view was rebound during
        // measuring.
        final BaseCell cell = mCell;
        TaskExecutor.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                int sumTall = 0;
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_s));

                // Each item starts at MAX minus both deltas. It gains the name delta if the name
                // wraps to two or more lines, and the tag delta if it has tags or a coupon tag.
                // The row takes the tallest item, and tags together with two lines end the loop at
                // MAX. Example: MAX 300, name delta 20, tag delta 16: a one-line name with a
                // coupon gives 280, a two-line name without tags gives 284, so the row is 284. An
                // empty list yields 0.
                for (CategoryItemVO vo : itemList) {
                    StaticLayout layout = new StaticLayout(vo.getName(), textPaint
                            , TEXT_WIDTH, Layout.Alignment.ALIGN_NORMAL, 0, 0, true);
                    // 标签, 名称都显示了， 高度就是标准高度了
                    if (!CollectionUtils.isEmpty(vo.itemTagList)
                            && layout.getLineCount() >= 2) {
                        sumTall = MAX_HEIGHT;
                        break;
                    }

                    int tall = MAX_HEIGHT - NAME_HEIGHT_DELTA - TAG_HEIGHT_DELTA;
                    if (layout.getLineCount() >= 2) {
                        tall += NAME_HEIGHT_DELTA;
                    }
                    if (!CollectionUtils.isEmpty(vo.itemTagList)
                            || !TextUtils.isEmpty(vo.couponTag)) {
                        tall += TAG_HEIGHT_DELTA;
                    }

                    if (tall > sumTall) {
                        sumTall = tall;
                    }
                }

                final int finalHeight = sumTall;
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is cached on the captured cell even when stale, so a later
                        // bind of that cell can skip measuring.
                        cell.addBizParam(key, finalHeight);
                        // If the view now shows another cell or other extras, applying this height
                        // would size the wrong content.
                        if (cell != mCell || !key.equals(extrasJson)) {
                            return;
                        }
                        dataHolder.setHeight(finalHeight);
                        getLayoutParams().height = finalHeight;
                        requestLayout();
                    }
                });
            }
        });
    }

    protected int getHolderMinHeight() {
        return MAX_HEIGHT;
    }

    @Override
    public void cellInited(BaseCell cell) {
        mCell = cell;
        // Each service is looked up once per view, and only when the cell has a service manager.
        if (cellService == null && cell.serviceManager != null) {
            cellService = cell.serviceManager.getService(GuessLikeService.class);
            bizHelper.setGuessLikeService(cellService);
        }
        if (serviceProvider == null && cell.serviceManager != null) {
            serviceProvider = cell.serviceManager.getService(CellServiceRegistry.class);
            if (serviceProvider != null) {
                // The decorator is held through a weak reference, so recommendOpt may end up null.
                WeakReference<AsyncAdapterDecorator> weakDecorator = serviceProvider.getReference(AsyncAdapterDecorator.class);
                if (weakDecorator != null) {
                    recommendOpt = weakDecorator.get();
                }
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        extrasJson = cell.extras.toString();
        viewModel = JSON.parseObject(extrasJson, CategoryPromListViewModel.class);
        // dataHolder must receive the data before getModuleData is read below.
        dataHolder.setData(viewModel.getYxData());

        if (viewModel.getYxData() != null
                && viewModel.getYxData().getPayload() != null) {
            dataHolder.setIndex(viewModel.getYxData().getPayload().index);
        }

        // The adapter is created on the first bind, when cellInited has already supplied
        // recommendOpt. mItems is shared with the adapter, so later binds mutate it and then
        // notify.
        if (mAdapter == null) {
            mItems = new ArrayList<>();
            mAdapter = new AsyncAdapter(getContext(), HOLDERS, mItems);
            ((AsyncAdapter) mAdapter).setDecorator(recommendOpt);
            mAdapter.setEventListener(bizHelper);
            setAdapter(mAdapter);
        }

        // The raw extras string is the cache key, so identical data reuses the same measured
        // height.
        updateHeight(dataHolder.getModuleData().itemList, cell.extras.toString());

        mItems.clear();

        // Exactly two goods switch every item to the big-picture layout.
        boolean bigPic = dataHolder.getModuleData().itemList.size() == 2;

        for (int i = 0; i < dataHolder.getModuleData().itemList.size(); i++) {
            mItems.add(new HomeCategoryGoodsItem(new HomeCategoryGoodsModel(dataHolder.getModuleData().itemList.get(i), i, dataHolder.getIndex()), bigPic));

        }
        // A "more" entry is appended only when there are at least three goods and a title scheme
        // URL.
        if (dataHolder.getModuleData().itemList.size() >= 3 && !TextUtils.isEmpty(dataHolder.getModuleData().titleSchemeUrl)) {
            mItems.add(new HomeCategoryMoreItem(dataHolder.createMoreModel(recommendOpt)));
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
