/*
 * Renders a horizontally scrolling row of welfare-module cards. inflate sets up the horizontal
 * RecyclerView, its one-pixel divider and its fixed height. refresh builds a new AsyncAdapter over
 * a list of HomeSuperMemItem entries, one for each entry in the model's welfareModules. Each entry
 * is wrapped with the model's manager and a 1-based sequence, which the card holders later pass to
 * their exposure and click tracking. init creates the view-type map and the item list on the first
 * refresh, and later refreshes reuse them.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.item.HomeSuperMemItem;
import com.netease.talnolor.module.home.newrecommend.model.HomeSuperMemModel;
import com.netease.talnolor.module.home.newrecommend.model.HomeSuperMemSubModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.yanxuan.module.home.newrecommend.opt.AsyncAdapterDecorator;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.HorizontalDividerDecoration;

import java.util.ArrayList;
import java.util.List;

@ViewHolderLayout(resId = R.layout.item_suggest_super_member)
public class HomeSuperMemberHolder extends BaseAsyncViewHolder<HomeSuperMemModel> {

    /**
     * Half of the screen width after two left margins and one one_px gap. For example, 1080 - 2*30
     * - 1 = 1019, and integer division gives 509. Being static, it is computed once when the class
     * is initialized, and the card holders use it as their width.
     */
    public static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.one_px)) / 2;

    /**
     * Row height derived from ITEM_WIDTH. With ITEM_WIDTH 509, margins of 20 and 10, top 30 and
     * bottom 20, (509 - 40 - 10) / 2 = 229, plus 50 gives 279.
     */
    private static final int VIEW_HEIGHT = (ITEM_WIDTH
            - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_left) * 2
            - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin)) / 2
            + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_top)
            + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_bottom);

    private RecyclerView mRvMember;
    private TRecycleViewAdapter mAdapter;

    /**
     * Maps view-type keys to the card holder classes that are handed to the adapter.
     */
    private SparseArray<Class<? extends TRecycleViewHolder>> mViewHolders;
    private List<ItemModel> mItems;
    private HomeSuperMemModel mModel;

    public HomeSuperMemberHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomeSuperMemberHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        HomeRecommendHelper.initViewStyle(view);
        mRvMember = view.findViewById(R.id.rv_member);
        mRvMember.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        HorizontalDividerDecoration decoration = new HorizontalDividerDecoration(R.color.suggest_super_member_divide_color, ResourceUtil.getDimensionPixelSize(R.dimen.one_px));
        decoration.setPaddingBottom(ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_member_stroke_width));
        mRvMember.addItemDecoration(decoration);

        // Fixes the row height to VIEW_HEIGHT, the same value that getHolderMinHeight reports.
        mRvMember.getLayoutParams().height = VIEW_HEIGHT;
    }

    @Override
    public void refresh(ItemModel<HomeSuperMemModel> data) {
        // This is an identity check: when the same model object comes back, the adapter and items
        // already reflect it, so rebuilding is skipped.
        if (mModel == data.getDataModel()) {
            return;
        }
        this.mModel = data.getDataModel();

        init();

        // A fresh adapter is created for every new model, and it receives the same mItems list
        // object that the lines below clear and refill.
        mAdapter = new AsyncAdapter<>(context, mViewHolders, mItems);
        mAdapter.setItemEventListener(listener);
        ((AsyncAdapter) mAdapter).setDecorator(new AsyncAdapterDecorator(context, null));
        mRvMember.setAdapter(mAdapter);
        mItems.clear();
        int i = 0;
        int sequence = 1;
        // sequence stays one ahead of i, so the first module gets sequence 1 and the third gets 3.
        // An empty welfareModules list leaves the row with no cards.
        while (i < CollectionUtils.size(mModel.getModel().welfareModules)) {
            mItems.add(new HomeSuperMemItem(new HomeSuperMemSubModel(mModel.getModel().welfareModules.get(i), mModel.getManager(), sequence)));
            i++;
            sequence++;
        }
    }

    private void init() {
        if (mViewHolders == null) {
            // view types of the welfare module cards
            mViewHolders = new SparseArray<>();
            mViewHolders.put(43, HomeSuperFlashSaleHolder.class);
            mViewHolders.put(44, HomeSuperFreeTrialHolder.class);
            mViewHolders.put(45, HomeSuperPriceHolder.class);
            mItems = new ArrayList<>();
        }
    }

    @Override
    protected int getHolderMinHeight() {
        return VIEW_HEIGHT;
    }

}
