/*
 * Shows a home-page pager of recommended items, grouped three per page and capped at twelve items,
 * so at most four pages. The cell keeps its inflated view from onAsyncViewCreated, and initViews
 * finds the pager and its indicator there. Binding a model stores it in mModel and calls refresh.
 * refresh groups the items into mItemList and attaches the adapter. refresh uses the views found
 * in initViews, so the view must be created before a model is bound. The inner adapter reads
 * mItemList from the outer object, so each refresh changes what the pages show without building a
 * new adapter.
 */
package com.netease.yanxuan.tangram.templates.customviews.homepersonaltailor;

import android.content.Context;
import android.view.View;

import events.EventNotifier;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;
import com.netease.yanxuan.module.home.newrecommend.item.PersonalTailorItem;
import com.netease.yanxuan.module.home.newrecommend.model.HomePersonalTailorModel;
import com.netease.talnolor.module.home.newrecommend.view.AsyncAutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;
import app.home.widget.RoundRectDrawable;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.GuessLikeService;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 场景式专属定制
 */
@TangramCellParam(layoutId = R.layout.item_new_home_personal_tailor_list, value = "PersonalTailor")
public class TangramHomeScenePersonalBanner extends AsyncInflateModelView {
    private View view;
    private AutoScrollViewPager mViewPager;
    private CirclePageIndicator mIndicator;

    private AutoScrollPagerAdapter mAdapter;
    private IndexItemListModule1VO mModel;
    private List<HomePersonalTailorModel> mItemList;

    private GuessLikeService cellService;

    public TangramHomeScenePersonalBanner(Context context) {
        super(context);
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel cell) {
        // The cast assumes this cell is only bound to TangrameHomePersonalTailorBannerHolderVO;
        // any other view model type throws ClassCastException here.
        bindBannerVO((TangrameHomePersonalTailorBannerHolderVO) cell);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        this.view = view;
        initViews();
    }

    protected void bindBannerVO(TangrameHomePersonalTailorBannerHolderVO holderVO) {
        // mModel is assigned inside the condition, so a holder with no data leaves the previously
        // stored model and the current pages unchanged.
        if (holderVO != null && (mModel = holderVO.getYxData()) != null) {
            refresh();
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        if (cell.serviceManager != null) {
            // The service is looked up only when a service manager exists; otherwise cellService
            // stays null.
            cellService = cell.serviceManager.getService(GuessLikeService.class);
        }
    }

    public void initViews() {
        ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left);
        mViewPager = view.findViewById(R.id.vp_goods);
        // Pager height is the shared picture size plus an extra dimension, so each page fits one
        // TangramHomePersonalTailorHolder row.
        mViewPager.getLayoutParams().height = TangramHomePersonalTailorHolder.PIC_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_personal_tailor_extra_height);
        mIndicator = view.findViewById(R.id.cp_indicator);
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        view.findViewById(R.id.ll_content).setBackground(new RoundRectDrawable(0.0F, 0.0F, radius, radius));
        mViewPager.setPageIndicator(mIndicator);
    }

    private void refresh() {
        // Fewer than three items, including an empty or missing list, hides the whole cell instead
        // of showing a partial page.
        if (CollectionUtils2.size(mModel.itemList) < 3) {
            view.setVisibility(View.GONE);
        } else {
            int index = 0;
            int limit = 12;
            view.setVisibility(View.VISIBLE);
            mItemList = new ArrayList<>();
            List list = new ArrayList<>();
            // Items are cut into groups of three, and a shorter last group is allowed; index is
            // the position of each group's first item. For example, 8 items give groups 0–2, 3–5
            // and 6–7 with indexes 0, 3 and 6. For 14 items the limit stops at 12, giving four
            // full groups.
            for (int i = 0; i < limit && i < mModel.itemList.size(); i++) {
                list.add(mModel.itemList.get(i));
                if (list.size() == 3 || i == mModel.itemList.size() - 1) {
                    HomePersonalTailorModel data = new HomePersonalTailorModel(list, index);
                    list = new ArrayList<>();
                    index += 3;
                    mItemList.add(data);
                }
            }

            // The adapter is created once and reused, because it reads the replaced mItemList
            // through the outer object.
            if (mAdapter == null) {
                mAdapter = new PersonalBannerPagerAdapter(getContext(), null);
            }
            mViewPager.setAdapter(mAdapter);
            // Resets the indicator to the first page, using the group count as the total.
            mIndicator.setCurrentPosition(0, mAdapter.getRealCount());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getMinHeightPx() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.new_home_personal_tailor_pager_height);
    }

    private class PersonalBannerPagerAdapter extends AsyncAutoScrollPagerAdapter {
        PersonalBannerPagerAdapter(Context context, EventNotifier callback) {
            super(context, callback);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_home_personal_tailor;
        }

        @Override
        protected void bindPageView(int position, View view) {
            HomePersonalTailorModel model = mItemList.get(position);
            // A page view caches its holder in its tag, so inflate runs once per view and
            // rebinding only refreshes the content.
            TangramHomePersonalTailorHolder holder = (TangramHomePersonalTailorHolder) view.getTag();
            if (holder == null) {
                holder = new TangramHomePersonalTailorHolder(view, mContext, null);
                holder.inflate();
                view.setTag(holder);
            }
            holder.refresh(new PersonalTailorItem(model));
        }

        @Override
        public int getRealCount() {
            return mItemList == null ? 0 : mItemList.size();
        }
    }
}
