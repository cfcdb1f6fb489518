/*
 * Shows a category promotion as a horizontally scrolling list of product cells, optionally ending
 * in a more cell, inside a card with a divider decoration. The holder's own view is the inner
 * RecyclerView. Its adapter is created on the first refresh and reused after that, and its items
 * are rebuilt only when a different model object arrives. The card starts at MAX_HEIGHT and is
 * then fitted on a worker thread to the tallest cell, measured from name line counts and tags. The
 * measured height is cached on the model, so later binds of the same data skip the measurement.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.libs.yxcommonbase.async.TaskExecutor;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.ThreadUtil;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import app.home.recommend.item.HomeCategoryGoodsItem;
import com.netease.yanxuan.module.home.newrecommend.item.HomeCategoryMoreItem;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryGoodsModel;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryPromModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.HorizontalDividerDecoration;
import app.home.widget.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

@ViewHolderLayout(resId = R.layout.item_new_home_category_prom_list)
public class HomeCategoryPromListHolder extends BaseAsyncViewHolder<HomeCategoryPromModel> {
    private RecyclerView mRecyclerView;
    private TRecycleViewAdapter mAdapter;
    private List<ItemModel> mItems;
    /**
     * Maps each view type used by the inner adapter to the holder class created for it.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(56, HomeCategoryPromGoodsBigHolder.class);
            put(16, HomeCategoryPromGoodsHolder.class);
            put(19, HomeCategoryPromMoreHolder.class);
        }
    };
    private static final int NAME_HEIGHT_DELTA = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_category_prom_goods_name_height_delta);
    private static final int TAG_HEIGHT_DELTA = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_category_prom_goods_tag_height_delta);
    /**
     * Height of the tallest possible cell: the square image plus the full bottom area. The two
     * deltas are subtracted from it for cells with a one-line name or no tags.
     */
    private static final int MAX_HEIGHT = HomeCategoryPromGoodsHolder.GOODS_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_category_prom_goods_bottom_height);

    /**
     * Held per holder, so pooled goods cells do not outlive the context of this list.
     */
    private RecyclerView.RecycledViewPool sPool = new RecyclerView.RecycledViewPool();

    private HomeCategoryPromModel mModel;

    public HomeCategoryPromListHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public HomeCategoryPromListHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        HomeRecommendHelper.applyLayoutStyle(view);

        // The layout root is the RecyclerView itself, so this cast requires the layout to stay a
        // RecyclerView.
        mRecyclerView = (RecyclerView) view;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setRecycledViewPool(sPool);

        float rectRadius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        mRecyclerView.setBackground(new RoundRectDrawable(0f, 0f, rectRadius, rectRadius));

        int dividerHeight = ResourceUtil.getDimensionPixelSize(R.dimen.one_px);
        mRecyclerView.addItemDecoration(new HorizontalDividerDecoration(R.color.suggest_divider_color, dividerHeight));
    }

    @Override
    public void refresh(ItemModel<HomeCategoryPromModel> dataWrapper) {
        // This is computed before mModel is overwritten; an identical object leaves the items and
        // height as they are.
        boolean dataChanged = mModel != dataWrapper.getDataModel();
        mModel = dataWrapper.getDataModel();

        loadAdapter();
        updateData(dataChanged);
    }

    private void loadAdapter() {
        // The adapter is built once, on the first refresh, because the fetcher comes from the
        // model. Later binds keep this adapter, its fetcher and its listener, and only replace the
        // contents of mItems.
        if (mAdapter == null) {
            mItems = new ArrayList<>();
            mAdapter = new AsyncAdapter<>(context, HOLDERS, mItems);
            ((AsyncAdapter) mAdapter).setFetcher(mModel.getFetcher());
            mAdapter.setItemEventListener(listener);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    private void updateData(boolean dataChanged) {
        if (!dataChanged) {
            return;
        }

        updateListHeight(mModel.getModel().itemList);

        mItems.clear();

        // The two-item flag is passed to every goods item, and each goods model also carries its
        // position i and the list's own index.
        boolean isTwoItems = mModel.getModel().itemList.size() == 2;
        for (int i = 0; i < mModel.getModel().itemList.size(); i++) {
            mItems.add(new HomeCategoryGoodsItem(new HomeCategoryGoodsModel(mModel.getModel().itemList.get(i), i, mModel.getIndex()), isTwoItems));
        }

        // The more cell is appended only when there are at least three goods and a non-empty link,
        // which HomeCategoryPromMoreHolder opens on click.
        if (mModel.getModel().itemList.size() >= 3 && !TextUtils.isEmpty(mModel.getModel().titleSchemeUrl)) {
            mItems.add(new HomeCategoryMoreItem(mModel));
        }

        mAdapter.notifyDataSetChanged();
    }

    private void updateListHeight(final List<CategoryItemVO> itemList) {
        // A height of zero means the model has not been measured yet. In that case the full
        // MAX_HEIGHT is shown now and the real height is measured in the background; otherwise the
        // cached value is reused.
        if (mModel.getHeight() == 0) {
            view.getLayoutParams().height = MAX_HEIGHT;
            calculateHeight(itemList);
        } else {
            view.getLayoutParams().height = mModel.getHeight();
        }
    }

    private void calculateHeight(final List<CategoryItemVO> itemList) {
        final HomeCategoryPromModel model = mModel;
        TaskExecutor.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_s));
                // Names are measured at the image width less 3dp on each side.
                int width = HomeCategoryPromGoodsHolder.GOODS_SIZE - ResourceUtil.getDimensionPixelSize(R.dimen.size_3dp) * 2;
                int maxHeight = 0;
                for (CategoryItemVO vo : itemList) {
                    StaticLayout staticLayout = new StaticLayout(vo.getName(), textPaint, width, Layout.Alignment.ALIGN_NORMAL, 0, 0, true);
                    // Without that case the height starts at the minimum and each delta is added
                    // back. For example, a one-line name with only a coupon tag gives MAX_HEIGHT -
                    // NAME_HEIGHT_DELTA, and a two-line name with no tags gives MAX_HEIGHT -
                    // TAG_HEIGHT_DELTA.
                    if (CollectionUtils.isEmpty(vo.itemTagList) || staticLayout.getLineCount() < 2) {// tags together with a long name take the full height
                        int itemHeight = MAX_HEIGHT - NAME_HEIGHT_DELTA - TAG_HEIGHT_DELTA;
                        if (staticLayout.getLineCount() >= 2) {
                            itemHeight += NAME_HEIGHT_DELTA;
                        }
                        if (!CollectionUtils.isEmpty(vo.itemTagList) || !TextUtils.isEmpty(vo.couponTag)) {
                            itemHeight += TAG_HEIGHT_DELTA;
                        }

                        if (itemHeight > maxHeight) {
                            maxHeight = itemHeight;
                        }
                    } else {
                        maxHeight = MAX_HEIGHT;
                        break;
                    }
                }

                // An empty list leaves this at 0. setHeight stores that 0, but updateListHeight
                // treats 0 as unmeasured, so the next bind measures again.
                final int finalHeight = maxHeight;

                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The height is cached on the model even if the holder has moved on, so a
                        // later bind of that model uses it directly.
                        model.setHeight(finalHeight);
                        // The view is resized only while the holder still shows the model that was
                        // measured.
                        if (mModel != model) {
                            return;
                        }
                        view.getLayoutParams().height = finalHeight;
                        view.requestLayout();
                    }
                });
            }
        });
    }

    @Override
    protected int getHolderMinHeight() {
        return MAX_HEIGHT;
    }
}
