/*
 * Builds one row of the home recommend list as a horizontal RecyclerView that shows two sale
 * floors side by side. inflate fixes the row height and adds a one-pixel divider. On the first
 * refresh, init creates a nested AsyncAdapter over a shared item list. Each later refresh clears
 * that list, refills it from the row's data model and notifies the adapter. Row 0 holds the
 * new-items floor and the time-purchase floor, other rows hold the top and center floors, and each
 * floor gets a sequence number derived from the row. The holder is also the visibility listener
 * handed to the new-items floor.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import app.home.recommend.item.HomeSaleItem;
import app.home.recommend.item.HomeTimePurchaseItem;
import com.netease.yanxuan.module.home.newrecommend.model.HomeSaleModel;
import com.netease.yanxuan.module.home.newrecommend.model.HomeSaleModuleModel;
import com.netease.talnolor.module.home.newrecommend.model.HomeTimePurchaseModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.yanxuan.module.home.newrecommend.opt.AsyncAdapterDecorator;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.HorizontalDividerDecoration;
import app.home.widget.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页售卖模块，横向展示两个售卖楼层
 */
@ViewHolderLayout(resId = R.layout.item_suggest_sale_module)
public class HomeSaleModuleHolder extends BaseAsyncViewHolder<HomeSaleModuleModel> implements HomeSaleViewHolder.IVisibleListener {
    /**
     * Width of one floor card: screen width minus the left margin on both sides and a one-pixel
     * divider, halved with integer division. For example, a 1080 px screen with 30 px margins and
     * a 1 px divider gives (1080 - 60 - 1) / 2 = 509.
     */
    public  static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.one_px)) / 2;
    /**
     * Row height: one goods image side plus the goods top and bottom margins. The image side is
     * the card width less two goods side margins and the gap between goods, halved. The nested
     * list uses this height, and so does the holder's minimum height.
     */
    private static final int VIEW_HEIGHT = (ITEM_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin)) / 2 + ResourceUtil
            .getDimenPixelSize(R.dimen.suggest_sale_goods_margin_top) + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin_bottom);

    private RecyclerView mRvSale;

    /**
     * Last bound model; refresh compares it by identity to skip rebinding the same instance.
     */
    private HomeSaleModuleModel mModel;

    /**
     * init creates the adapter, the view type map and the item list together, and refreshes reuse
     * them. The adapter reads mItems, so the list is cleared and refilled in place rather than
     * replaced.
     */
    private TRecycleViewAdapter mAdapter;
    private SparseArray<Class<? extends TRecycleViewHolder>> mViewHolders;
    private List<ItemModel> mItems;

    public HomeSaleModuleHolder(Context ctx, RecyclerView parent) {
        super(ctx, parent);
    }

    public HomeSaleModuleHolder(View itemView, Context ctx, RecyclerView parent) {
        super(itemView, ctx, parent);
    }

    @Override
    public void inflate() {
        HomeRecommendHelper.setupLayout(view);
        mRvSale = (RecyclerView) view.findViewById(R.id.rv_sale);
        // Horizontal and not reversed, so floors run left to right in the order they are added.
        mRvSale.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvSale.addItemDecoration(new HorizontalDividerDecoration(R.color.yx_background,
                ResourceUtil.getDimensionPixelSize(R.dimen.one_px)));
        // Fixes the nested list to VIEW_HEIGHT; each floor card fills it with MATCH_PARENT.
        mRvSale.getLayoutParams().height = VIEW_HEIGHT;
    }

    /**
     * Does its work only once per holder, on the first refresh, after inflate has set mRvSale.
     * Later calls see mViewHolders already set and return without changes.
     */
    private void init() {
        if (mViewHolders == null) {
            mViewHolders = new SparseArray<>();
            mItems = new ArrayList<>();
            // Maps the two view type keys to the time-purchase and sale floor holder classes used
            // by the nested adapter.
            mViewHolders.put(11, HomeTimePurchaseHolder.class);
            mViewHolders.put(48, HomeSaleViewHolder.class);
            mAdapter = new AsyncAdapter(context, mViewHolders, mItems);
            mAdapter.setItemEventListener(listener);
            ((AsyncAdapter) mAdapter).setDecorator(new AsyncAdapterDecorator(context, null));
            mRvSale.setAdapter(mAdapter);
        }
    }

    @Override
    public void refresh(ItemModel<HomeSaleModuleModel> item) {
        // 去重
        if (mModel == item.getDataModel()) {
            return;
        }

        mModel = item.getDataModel();
        // The corner radius of the background depends on the row; see getDrawable.
        mRvSale.setBackground(getDrawable(mModel.getRow()));

        init();
        mItems.clear();

        // 楼层序号，每行两个楼层
        int Location = mModel.getRow() * 2;

        // Location advances only after a floor is added. So in row 1, two floors get 2 and 3, and
        // if the first floor is missing the second one takes 2.
        if (mModel.getRow() == 0) {
            // 首行：上新楼层
            IndexCommonEntranceVO saleNew = mModel.getModel().itemNew;
            if (saleNew != null) {
                // Only this floor is marked as new, which lets HomeSaleViewHolder run its carousel
                // when there are two or more goods. It also gets this holder as its visibility
                // listener.
                mItems.add(new HomeSaleItem(new HomeSaleModel(saleNew.title, saleNew.subTitle, saleNew.itemList, saleNew.schemeUrl, true, Location, this)));
                Location++;
            }

            // 秒杀 楼层
            if (mModel.getModel().timePurchase != null) {
                HomeTimePurchaseModel model = new HomeTimePurchaseModel(mModel.getModel().timePurchase, mModel.getManager(), Location);
                mItems.add(new HomeTimePurchaseItem(model));
            }
        } else {
            // 置顶楼层
            IndexCommonEntranceVO saleTop = mModel.getModel().itemTop;
            if (saleTop != null) {
                mItems.add(new HomeSaleItem(new HomeSaleModel(saleTop.title, saleTop.subTitle, saleTop.itemList, saleTop.schemeUrl, Location)));
                Location++;
            }

            // saleCenter 楼层
            IndexCommonEntranceVO saleCenter = mModel.getModel().saleCenter;
            if (saleCenter != null) {
                mItems.add(new HomeSaleItem(new HomeSaleModel(saleCenter.title, saleCenter.subTitle, saleCenter.itemList, saleCenter.schemeUrl, Location)));
            }
        }
        // Notifies only after the whole list is rebuilt; if both floors are null, the empty list
        // still clears the earlier floors.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getHolderMinHeight() {
        return VIEW_HEIGHT;
    }

    /**
     * Builds a white background. The first two radius arguments are always 0. Row 0 passes 0 for
     * the third and fourth, and other rows pass 8dp for both.
     */
    private Drawable getDrawable(int row) {
        float r = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        float left = row == 0 ? 0 : r;
        float right = row == 0 ? 0 : r;
        return new RoundRectDrawable(0, 0, left, right, Color.WHITE);
    }

    // 是否可见，由 RecyclerView 的 tag 决定
    @Override
    public boolean isVisible() {
        // False when the holder has no parent list, when the tag is missing, or when it is
        // anything other than Boolean true.
        return getRecycleView() != null
                && getRecycleView().getTag(R.string.new_home_check_more) != null
                && getRecycleView().getTag(R.string.new_home_check_more).equals(true);
    }


}
