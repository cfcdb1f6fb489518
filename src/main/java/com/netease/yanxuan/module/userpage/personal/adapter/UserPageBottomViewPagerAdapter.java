/*
 * Builds the two or three bottom tab pages of a user page (recommendations, footprints,
 * collections) for a ViewPager, each a refreshable RecyclerView created on first request and
 * filled from data held by the UserPageManageViewModel singleton. The tabDataFlag wrapper decides
 * whether the recommendation page exists, which shifts every other page's position, so
 * setTabDataFlag must be called before the pager asks for count, titles or views. Refresh flags in
 * UserPageBottomTabVM LiveData trigger reloads once the matching list exists, and events from the
 * recommendation list set its flag again. Selecting a page reports it to the tracker, publishes
 * that page's RecyclerView to the view model and may scroll it to the start. ScrollRestorer saves
 * and restores the collection grid's scroll state across detach and attach and fixes the padding
 * and span of its children.
 */
package com.netease.yanxuan.module.userpage.personal.adapter;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htimagepicker.core.view.ViewPagerAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.talnolor.httptask.related.UserPageTabDataFlagWrapper;
import com.netease.talnolor.httptask.userpage.userdetail.FootprintVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageBlankDataVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageTabCollectVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageTabFootprintVO;
import com.netease.talnolor.module.home.newrecommend.model.HomeRcmdGoodsModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncViewPool;
import com.netease.yanxuan.module.home.newrecommend.view.SmoothStaggeredLayoutManager;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeRcmdGoodsViewHolder;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.model.CategoryItemVOWrapper;
import com.netease.yanxuan.module.userpage.personal.model.UserPageBottomTabVM;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.subviewholder.ExtendsHomeRcmdGoodsItem;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageBottomBlankViewHolder;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageBottomFootprintGoodsViewHolder;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageBottomGoodsDividerHolder;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageBottomRecommendGoodsViewHolder;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageBottomShowMoreViewHolder;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageRecLoadMoreViewHolder;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageRecLoadMoreViewHolderItem;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageSubBlankViewHolderItem;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageSubDividerViewHolderItem;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageSubFootprintGoodsViewHolderItem;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageSubRecommendGoodsViewHolderItem;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageSubShowMoreViewHolderItem;

import events.EventNotifier;

import java.util.ArrayList;
import java.util.List;

import common.adapter.ItemModel;

import app.util.ResourceUtil;

import app.goods.price.SyncLock;

import stats.mypage.MyPageTracker;

/**
 * 个人主页，底部TAB列表
 */
public class UserPageBottomViewPagerAdapter extends ViewPagerAdapter implements ViewPager.OnPageChangeListener, EventNotifier {
    /**
     * View-type ids mapped to holder classes, handed to AsyncAdapter along with the item list. The
     * same id can mean different holders across the three maps: 5 is the load-more row here, a
     * footprint row in footprintTypes and HomeRcmdGoodsViewHolder in collectionTypes.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> recommendTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, UserPageBottomRecommendGoodsViewHolder.class);
        put(2, UserPageBottomGoodsDividerHolder.class);
        put(3, UserPageBottomShowMoreViewHolder.class);
        put(4, UserPageBottomBlankViewHolder.class);
        put(5, UserPageRecLoadMoreViewHolder.class);
    }};
    /**
     * Footprint rows reuse ids 2 to 4 with the same holders as the recommendation map, but put the
     * footprint goods holder at 5 and have no id 1.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> footprintTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(5, UserPageBottomFootprintGoodsViewHolder.class);
        put(2, UserPageBottomGoodsDividerHolder.class);
        put(3, UserPageBottomShowMoreViewHolder.class);
        put(4, UserPageBottomBlankViewHolder.class);
    }};
    /**
     * Collection cards are rendered by HomeRcmdGoodsViewHolder at id 5, inside the two-column
     * staggered grid built in getCollectionView.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> collectionTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(2, UserPageBottomGoodsDividerHolder.class);
        put(3, UserPageBottomShowMoreViewHolder.class);
        put(4, UserPageBottomBlankViewHolder.class);

        //复用HomeRcmdGoodsViewHolder
        put(5, HomeRcmdGoodsViewHolder.class);
    }};
    public final int noPosition = -1;
    /**
     * Three titles with the recommendation tab and two without it; getCount returns the length of
     * the chosen array, so these arrays set the page count.
     */
    public String[] recommendTabTitles;
    public String[] footprintTabTitles;
    /**
     * Supplies the context for inflating, the owner for ViewModelProvider and the lifecycle owner
     * for the observers registered in the constructor.
     */
    public Fragment fragment;

    /**
     * 推荐列表
     */
    public HTRefreshRecyclerView recommendView;
    public TRecycleViewAdapter recommendAdapter;
    public List<ItemModel> recommendItems;

    /**
     * 足迹列表
     */
    public HTRefreshRecyclerView footprintView;
    public TRecycleViewAdapter footprintAdapter;
    public List<ItemModel> footprintItems;

    /**
     * 收藏列表
     */
    public StaggeredGridLayoutManager layoutManager;
    public HTRefreshRecyclerView collectionView;
    public TRecycleViewAdapter collectionAdapter;
    public List<ItemModel> collectionItems;


    /**
     * The load methods set these to -1 when the data is missing or degraded, to 0 when it is
     * empty, and otherwise to the number of source items, including items later dropped. A load
     * that exits early without setting them leaves the previous value.
     */
    public int collectionCount = 0;
    public int footprintCount = 0;
    public int recommendCount = 0;

    /**
     * Read without a null check by createView, getItemPosition, getPageTitle, getCount and
     * onPageSelected. It is also stored as a tag on each RecyclerView and as the wrapper of each
     * collection item when these are created, so replacing it later does not update those copies.
     */
    public UserPageTabDataFlagWrapper tabDataFlag;

    public ScrollRestorer scrollRestorer;

    public UserPageBottomViewPagerAdapter(Fragment fragment) {
        recommendTabTitles = new String[]{ResourceUtil.getString2(R.string.userpage_tab_recommend_title), ResourceUtil.getString2(R.string.userpage_tab_footprint_title), ResourceUtil.getString2(R.string.userpage_tab_collection_title)};
        footprintTabTitles = new String[]{ResourceUtil.getString2(R.string.userpage_tab_footprint_title), ResourceUtil.getString2(R.string.userpage_tab_collection_title)};

        //列表初始化
        recommendItems = new ArrayList<>();
        footprintItems = new ArrayList<>();
        collectionItems = new ArrayList<>();

        //保存当前的Fragment
        this.fragment = fragment;

        // Each observer is tied to the fragment's lifecycle and ignores changes until its page's
        // adapter exists, so a refresh sent before the page is built is dropped. The page still
        // loads its data when it is created.
        UserPageBottomTabVM viewModel = new ViewModelProvider(fragment).get(UserPageBottomTabVM.class);
        viewModel.getRefreshRecommendData().observe(this.fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isRefresh) {
                if (null == recommendAdapter || null == isRefresh) {
                    return;
                }

                loadRecommendData();
            }
        });

        viewModel.getRefreshCollectionData().observe(this.fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isRefresh) {
                if (null == collectionAdapter || null == isRefresh) {
                    return;
                }

                loadCollectionData();
            }
        });

        viewModel.getRefreshFootprintData().observe(this.fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isRefresh) {
                if (null == footprintAdapter || null == isRefresh) {
                    return;
                }

                loadFootprintData();
            }
        });
    }

    @Override
    public View createView(View container, int position) {
        // With recommendations, positions 0, 1 and 2 are recommendation, footprint and collection;
        // without them, 0 and 1 are footprint and collection. Any other position yields null. The
        // getters cache their views, so asking twice returns the same instance.
        if (tabDataFlag.isHasRecommendData()) {
            if (position == 0) {
                return getRecommendView();
            } else if (position == 1) {
                return getFootprintView();
            } else if (position == 2) {
                return getCollectionView();
            }
        } else {
            if (position == 0) {
                return getFootprintView();
            } else if (position == 1) {
                return getCollectionView();
            }
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Mirrors the mapping in createView. If the flag changes, a cached view is reported at its
        // new index (footprintView moves from 1 to 0 when recommendations disappear), and any
        // other object gets POSITION_NONE so the pager drops it.
        if (tabDataFlag.isHasRecommendData()) {
            if (object == recommendView) {
                return 0;
            } else if (object == footprintView) {
                return 1;
            } else if (object == collectionView) {
                return 2;
            } else {
                return PagerAdapter.POSITION_NONE;
            }
        } else {
            if (object == footprintView) {
                return 0;
            } else if (object == collectionView) {
                return 1;
            } else {
                return PagerAdapter.POSITION_NONE;
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates; the cached view fields are kept, so a later createView for the same page
        // hands back the existing list rather than building a new one.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must fall inside the chosen array; with only footprint and collection tabs,
        // position 2 throws ArrayIndexOutOfBoundsException.
        if (tabDataFlag.isHasRecommendData()) {
            return recommendTabTitles[position];
        } else {
            return footprintTabTitles[position];
        }
    }

    @Override
    public int getCount() {
        if (tabDataFlag.isHasRecommendData()) {
            return recommendTabTitles.length;
        } else {
            return footprintTabTitles.length;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The fragment is needed below for ViewModelProvider, so nothing runs without it, not even
        // the position update.
        if (null == fragment) {
            return;
        }

        // Each branch reports whether the recommendation tab exists and the index to the tracker,
        // then makes the chosen list the active child list in the view model. The footprint and
        // recommendation scroll calls pass true, so they may reset the list; the collection call
        // has no such switch.
        if (tabDataFlag.isHasRecommendData()) {
            if (position == 0) {
                //推荐列表
                MyPageTracker.showPendingForPosition(true, 0);
                scrollRecommendToTop(true);
            } else if (position == 1) {
                //足迹列表
                MyPageTracker.showPendingForPosition(true, 1);
                scrollFootprintToTop(true);
            } else if (position == 2) {
                //收藏商品
                MyPageTracker.showPendingForPosition(true, 2);
                scrollCollectionToTop();
            }
        } else {
            if (position == 0) {
                //足迹列表
                MyPageTracker.showPendingForPosition(false, 0);
                scrollFootprintToTop(true);
            } else if (position == 1) {
                //收藏商品
                MyPageTracker.showPendingForPosition(false, 1);
                scrollCollectionToTop();
            }
        }

        // Stored after handling, so the scroll helpers above still see the previous position in
        // the wrapper.
        tabDataFlag.setPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... params) {
        // Every event from the recommendation adapter, whatever its name, view, position or
        // params, only sets the refresh flag to true. The observer in the constructor turns that
        // into loadRecommendData. LiveData.setValue must run on the main thread.
        UserPageBottomTabVM viewModel = new ViewModelProvider(fragment).get(UserPageBottomTabVM.class);
        viewModel.getRefreshRecommendData().setValue(true);
        return true;
    }

    /**
     * 获取收藏Collection视图容器
     */
    public final HTRefreshRecyclerView getCollectionView() {
        if (null != collectionView) {
            return collectionView;
        }

        // The shared list layout is inflated without a parent, and only its HTRefreshRecyclerView
        // is kept and returned.
        View collectionViewLayout = View.inflate(fragment.getContext(), R.layout.fragment_category_sub_goods_list, null);
        collectionView = (HTRefreshRecyclerView) collectionViewLayout.findViewById(R.id.rv_goods_list);
        collectionView.setHasFixedSize(true);
        collectionView.getRecyclerView().setNestedScrollingEnabled(true);
        collectionView.setNoMoreTextAndHeight("", 0);
        collectionView.setLoadMoreViewShow(true);

        //初始化StaggeredGridLayoutManager
        layoutManager = new SmoothStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        collectionView.setLayoutManager(layoutManager);

        //第二步：创建适配器
        AsyncAdapter asyncAdapter = new AsyncAdapter(fragment.getContext(), collectionTypes, collectionItems);
        collectionAdapter = asyncAdapter;
        asyncAdapter.setViewPool(new AsyncViewPool(collectionView.getContext(), null));

        //第三步：设置适配器
        collectionView.setAdapter(collectionAdapter);

        //保存TAB数据标记
        collectionView.getRecyclerView().setTag(R.id.user_page_data_flag, tabDataFlag);

        // A restorer left from earlier first applies any layout state it saved to its own list. It
        // is then replaced by one bound to the new list.
        if (scrollRestorer != null) {
            scrollRestorer.restoreLayoutState();
        }
        scrollRestorer = new ScrollRestorer(collectionView.getRecyclerView());

        //收藏商品数据加载
        loadCollectionData();

        return collectionView;
    }

    /**
     * 获取足迹Collection视图容器
     */
    public final HTRefreshRecyclerView getFootprintView() {
        if (null != footprintView) {
            return footprintView;
        }

        // Same layout and settings as the collection page, but with a plain vertical
        // LinearLayoutManager, because each footprint row already holds a pair of goods.
        View footprintViewLayout = View.inflate(fragment.getContext(), R.layout.fragment_category_sub_goods_list, null);
        footprintView = (HTRefreshRecyclerView) footprintViewLayout.findViewById(R.id.rv_goods_list);
        footprintView.setHasFixedSize(true);
        footprintView.getRecyclerView().setNestedScrollingEnabled(true);
        footprintView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        footprintView.setNoMoreTextAndHeight("", 0);
        footprintView.setLoadMoreViewShow(true);

        //第二步：创建适配器
        footprintAdapter = new AsyncAdapter(fragment.getContext(), footprintTypes, footprintItems);

        //第三步：设置适配器
        footprintView.setAdapter(footprintAdapter);

        //保存TAB数据标记
        footprintView.getRecyclerView().setTag(R.id.user_page_data_flag, tabDataFlag);

        //足迹数据加载
        loadFootprintData();

        return footprintView;
    }

    /**
     * 推荐数据底部推荐列表
     */
    public final HTRefreshRecyclerView getRecommendView() {
        if (null != recommendView) {
            return recommendView;
        }

        View recommendViewLayout = View.inflate(fragment.getContext(), R.layout.fragment_category_sub_goods_list, null);
        recommendView = (HTRefreshRecyclerView) recommendViewLayout.findViewById(R.id.rv_goods_list);
        recommendView.setHasFixedSize(true);
        recommendView.getRecyclerView().setNestedScrollingEnabled(true);
        recommendView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        recommendView.setNoMoreTextAndHeight("", 0);
        recommendView.setLoadMoreViewShow(true);

        //第二步：创建适配器
        recommendAdapter = new AsyncAdapter(fragment.getContext(), recommendTypes, recommendItems);
        // Routes this list's events to onEventNotify, which asks for the recommendation data to be
        // reloaded.
        recommendAdapter.setEventListener(this);

        //第三步：设置适配器
        recommendView.setAdapter(recommendAdapter);

        //保存TAB数据标记
        recommendView.getRecyclerView().setTag(R.id.user_page_data_flag, tabDataFlag);

        //推荐列表数据加载
        loadRecommendData();

        return recommendView;
    }

    /**
     * 足迹列表
     */
    public final void loadFootprintData() {
        // The list is cleared first because it is the adapter's own list; every call rebuilds the
        // page from scratch.
        footprintItems.clear();
        List<CategoryItemVO> tempList = new ArrayList<>();

        UserPageTabFootprintVO vo = UserPageManageViewModel.getInstance().getFootprintVO();
        // A missing or degraded result shows one blank item using the error text and the "more"
        // text, with count -1. A result with an empty list shows the empty text instead, with
        // count 0.
        if (null == vo || vo.degrade) {
            footprintCount = -1;
            UserPageSubBlankViewHolderItem viewHolderItem = new UserPageSubBlankViewHolderItem(
                    new UserPageBlankDataVO(ResourceUtil.getString2(R.string.userpage_tab_footprint_error), R.mipmap.profile_empty_footprint_ic, true,
                            ResourceUtil.getString2(R.string.userpage_tab_footprint_more)));

            footprintItems.add(viewHolderItem);
            footprintAdapter.notifyDataSetChanged();
            return;
        }

        if (CollectionUtils.isEmpty(vo.list)) {
            footprintCount = 0;
            UserPageSubBlankViewHolderItem viewHolderItem = new UserPageSubBlankViewHolderItem(
                    new UserPageBlankDataVO(ResourceUtil.getString2(R.string.userpage_tab_footprint_empty), R.mipmap.profile_empty_footprint_ic, false, null));

            footprintItems.add(viewHolderItem);
            footprintAdapter.notifyDataSetChanged();
            return;
        }

        List<FootprintVO> footprintVOS = vo.list;

        if (CollectionUtils.isEmpty(footprintVOS)) {
            footprintAdapter.notifyDataSetChanged();
            return;
        }

        // Flattens the goods of every footprint entry in order, skipping entries whose itemList is
        // null or empty.
        for (int i = 0; i < footprintVOS.size(); i++) {
            FootprintVO footprintVO = footprintVOS.get(i);
            if (!CollectionUtils.isEmpty(footprintVO.itemList)) {
                tempList.addAll(footprintVO.itemList);
            }
        }

        // When every entry is empty, the page is left with no rows and no blank item, and
        // footprintCount keeps its previous value.
        if (CollectionUtils.isEmpty(tempList)) {
            footprintAdapter.notifyDataSetChanged();
            return;
        }

        //只展示20个足迹商品
        if (tempList.size() > 20) {
            tempList = tempList.subList(0, 20);
        }

        // Goods are grouped two per row, each row followed by a divider. For 5 goods: i=0 takes
        // items 0 and 1 with sequen 1, i=2 takes 2 and 3 with sequen 3, and i=4 takes item 4 alone
        // with sequen 5. A row holding a null is skipped along with its divider, but the count
        // still includes it.
        footprintCount = tempList.size();
        for (int i = 0; i < tempList.size(); i = i + 2) {
            //剩余两两排列
            List<CategoryItemVO> sourceList;
            if (i + 1 == tempList.size()) {
                sourceList = tempList.subList(i, i + 1);
                if (hasNullItem(sourceList)) {
                    continue;
                }

                CategoryItemVOWrapper categoryItemVOWrapper = new CategoryItemVOWrapper();
                // sequen is the 1-based index of the row's first item in the capped list.
                categoryItemVOWrapper.sequen = i + 1;
                categoryItemVOWrapper.categoryItemVOS = sourceList;
                categoryItemVOWrapper.isRecommendPage = false;

                UserPageSubFootprintGoodsViewHolderItem holderItem = new UserPageSubFootprintGoodsViewHolderItem(categoryItemVOWrapper);
                footprintItems.add(holderItem);

                //添加分隔线
                footprintItems.add(new UserPageSubDividerViewHolderItem());
            } else {
                sourceList = tempList.subList(i, i + 2);
                if (hasNullItem(sourceList)) {
                    continue;
                }

                CategoryItemVOWrapper categoryItemVOWrapper = new CategoryItemVOWrapper();
                categoryItemVOWrapper.sequen = i + 1;
                categoryItemVOWrapper.categoryItemVOS = sourceList;
                categoryItemVOWrapper.isRecommendPage = false;

                UserPageSubFootprintGoodsViewHolderItem holderItem = new UserPageSubFootprintGoodsViewHolderItem(categoryItemVOWrapper);
                footprintItems.add(holderItem);

                //添加分隔线
                footprintItems.add(new UserPageSubDividerViewHolderItem());
            }
        }

        //是否要添加ShowMore
        if (UserPageManageViewModel.getInstance().getFootprintVO().skipFlag) {
            UserPageSubShowMoreViewHolderItem showMoreViewHolderItem = new UserPageSubShowMoreViewHolderItem(
                    ResourceUtil.getString2(R.string.userpage_tab_footprint_more));
            footprintItems.add(showMoreViewHolderItem);
        }
        footprintAdapter.notifyDataSetChanged();
    }

    /**
     * 推荐列表
     */
    public final void loadRecommendData() {
        recommendItems.clear();
        List<CategoryItemVO> tempList = new ArrayList<>();

        // With a missing VO or an empty item list, the page is cleared and notified with no blank
        // item and no load-more row, and recommendCount is left unchanged.
        RecommendGoodsVO recommendGoodsVO = UserPageManageViewModel.getInstance().getRecommendGoodsVO();
        if (null == recommendGoodsVO) {
            recommendAdapter.notifyDataSetChanged();
            return;
        }

        List<CategoryItemVO> recommendList = recommendGoodsVO.itemList;
        if (CollectionUtils.isEmpty(recommendList)) {
            recommendAdapter.notifyDataSetChanged();
            return;
        }

        // Counts raw items, including ones inside rows later skipped for holding a null.
        recommendCount = recommendList.size();
        for (int i = 0; i < recommendList.size(); i = i + 2) {
            //剩余两两排列
            List<CategoryItemVO> sourceList;
            if (i + 1 == recommendList.size()) {
                // The ArrayList copy means the wrapper does not hold a view backed by the VO's
                // list, unlike the footprint rows.
                sourceList = new ArrayList<>(recommendList.subList(i, i + 1));
                if (hasNullItem(sourceList)) {
                    continue;
                }

                CategoryItemVOWrapper categoryItemVOWrapper = new CategoryItemVOWrapper();
                categoryItemVOWrapper.sequen = i + 1;
                // rcmdVer is read from the singleton on every row rather than from
                // recommendGoodsVO.
                categoryItemVOWrapper.rcmdVer = UserPageManageViewModel.getInstance().getRecommendGoodsVO().rcmdVer;
                categoryItemVOWrapper.categoryItemVOS = sourceList;
                categoryItemVOWrapper.isRecommendPage = true;

                UserPageSubRecommendGoodsViewHolderItem holderItem = new UserPageSubRecommendGoodsViewHolderItem(categoryItemVOWrapper);
                recommendItems.add(holderItem);

                //添加分隔线
                recommendItems.add(new UserPageSubDividerViewHolderItem());
            } else {
                sourceList = new ArrayList<>(recommendList.subList(i, i + 2));
                if (hasNullItem(sourceList)) {
                    continue;
                }

                CategoryItemVOWrapper categoryItemVOWrapper = new CategoryItemVOWrapper();
                categoryItemVOWrapper.sequen = i + 1;
                categoryItemVOWrapper.rcmdVer = UserPageManageViewModel.getInstance().getRecommendGoodsVO().rcmdVer;
                categoryItemVOWrapper.categoryItemVOS = sourceList;
                categoryItemVOWrapper.isRecommendPage = true;

                UserPageSubRecommendGoodsViewHolderItem holderItem = new UserPageSubRecommendGoodsViewHolderItem(categoryItemVOWrapper);
                recommendItems.add(holderItem);

                //添加分隔线
                recommendItems.add(new UserPageSubDividerViewHolderItem());
            }
        }

        //加载更多按钮
        UserPageRecLoadMoreViewHolderItem loadMoreViewHolderItem = new UserPageRecLoadMoreViewHolderItem();
        recommendItems.add(loadMoreViewHolderItem);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * 收藏列表
     */
    public final void loadCollectionData() {
        collectionItems.clear();
        UserPageTabCollectVO collectVO = UserPageManageViewModel.getInstance().getCollectVO();

        // Same two fallbacks as the footprint page: -1 with an error blank that offers "more", or
        // 0 with an empty blank.
        if (null == collectVO || collectVO.degrade) {
            collectionCount = -1;
            UserPageSubBlankViewHolderItem blankViewHolderItem = new UserPageSubBlankViewHolderItem(
                    new UserPageBlankDataVO(ResourceUtil.getString2(R.string.userpage_tab_collection_error), R.mipmap.profile_empty_collection_ic, true,
                            ResourceUtil.getString2(R.string.userpage_tab_collection_more)));
            collectionItems.add(blankViewHolderItem);
            collectionAdapter.notifyDataSetChanged();
            return;
        }

        List<IndexRcmdCardDataVO> collectModels = collectVO.collectCardDataList;
        if (CollectionUtils.isEmpty(collectModels)) {
            collectionCount = 0;
            UserPageSubBlankViewHolderItem blankViewHolderItem = new UserPageSubBlankViewHolderItem(
                    new UserPageBlankDataVO(ResourceUtil.getString2(R.string.userpage_tab_collection_empty), R.mipmap.profile_empty_collection_ic, false, null));
            collectionItems.add(blankViewHolderItem);
            collectionAdapter.notifyDataSetChanged();
            return;
        }

        // Counts every card, including ones later skipped. Three cards where one is not type 1
        // give collectionCount 3 but only two grid items.
        collectionCount = collectModels.size();
        for (int i = 0; i < collectModels.size(); i++) {
            IndexRcmdCardDataVO cardDataVO = collectModels.get(i);
            // The index is the card's 1-based place in the source list, so skipped cards leave
            // gaps in the numbering.
            addCollectionCardIfValid(cardDataVO, i + 1);
        }

        // Re-reads the VO from the singleton and appends a show-more row when skipFlag is set.
        if (UserPageManageViewModel.getInstance().getCollectVO().skipFlag) {
            UserPageSubShowMoreViewHolderItem showMoreViewHolderItem = new UserPageSubShowMoreViewHolderItem(ResourceUtil.getString2(R.string.userpage_tab_collection_more));
            collectionItems.add(showMoreViewHolderItem);
        }
        collectionAdapter.notifyDataSetChanged();
    }

    /**
     * 判断是否有预期之外的商品对象,此时需要丢弃掉这个item
     */
    public final boolean hasNullItem(List<CategoryItemVO> categoryItemVOS) {
        // Returns true on the first null element. An empty list gives false, and a null list
        // throws.
        for (CategoryItemVO categoryItemVO : categoryItemVOS) {
            if (null == categoryItemVO) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加收藏数据
     *
     * @param cardDataVO 卡片数据，仅商品类型会被添加
     * @param index      序号，从1开始
     */
    public final void addCollectionCardIfValid(IndexRcmdCardDataVO cardDataVO, int index) {
        if (cardDataVO.type == 1) {
            addCollectionCard(cardDataVO, index);
        }
    }

    public final void addCollectionCard(IndexRcmdCardDataVO dataVO, int index) {
        // A type-1 card without itemCard is dropped silently.
        if (dataVO.itemCard == null) {
            return;
        }
        HomeRcmdGoodsModel goodsModel = new HomeRcmdGoodsModel(dataVO.itemCard);
        // Each item carries the current tabDataFlag, the same wrapper that is tagged onto the
        // lists.
        ExtendsHomeRcmdGoodsItem item = new ExtendsHomeRcmdGoodsItem(goodsModel, 0, index, "");
        item.setWrapper(tabDataFlag);
        collectionItems.add(item);
    }

    /**
     * 收藏列表置顶
     */
    public final void scrollCollectionToTop() {
        // getCollectionView builds the list on first use, which also loads its data. The list is
        // published as the active child before the scroll check, so it becomes active even when no
        // scroll happens.
        RecyclerView recyclerView = getCollectionView().getRecyclerView();
        UserPageBottomTabVM userPageBottomTabVM = new ViewModelProvider(fragment).get(UserPageBottomTabVM.class);
        userPageBottomTabVM.getChildList().setValue(recyclerView);

        View childView = userPageBottomTabVM.getChildView().getValue();
        if (childView != null) {
            // The list resets to position 0 only when the child view's top is greater than
            // HEADER_STICKY_HEIGHT. Otherwise it keeps its current scroll.
            if (childView.getTop() > UserPageFragment.HEADER_STICKY_HEIGHT) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * 足迹列表置顶
     */
    public final void scrollFootprintToTop(boolean hasTab) {
        // With hasTab false, the list is still built and published but never scrolled.
        RecyclerView recyclerView = getFootprintView().getRecyclerView();
        UserPageBottomTabVM userPageBottomTabVM = new ViewModelProvider(fragment).get(UserPageBottomTabVM.class);
        userPageBottomTabVM.getChildList().setValue(recyclerView);

        View childView = userPageBottomTabVM.getChildView().getValue();
        if (hasTab && childView != null) {
            if (childView.getTop() > UserPageFragment.HEADER_STICKY_HEIGHT) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * 推荐列表置顶
     */
    public final void scrollRecommendToTop(boolean hasTab) {
        RecyclerView recyclerView = getRecommendView().getRecyclerView();
        UserPageBottomTabVM userPageBottomTabVM = new ViewModelProvider(fragment).get(UserPageBottomTabVM.class);
        userPageBottomTabVM.getChildList().setValue(recyclerView);

        View childView = userPageBottomTabVM.getChildView().getValue();
        if (hasTab && childView != null) {
            if (childView.getTop() > UserPageFragment.HEADER_STICKY_HEIGHT) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    public void setTabDataFlag(UserPageTabDataFlagWrapper dataFlagWrapper) {
        this.tabDataFlag = dataFlagWrapper;
    }

    /**
     * Saves the staggered layout state and first visible position when the list detaches, and
     * restores them when it attaches again. It also adjusts each child as it attaches.
     */
    public static class ScrollRestorer implements View.OnAttachStateChangeListener {
        public Parcelable layoutState;
        public int savedPosition;
        public int savedOffset;
        /**
         * Outer and inner horizontal padding for grid cells: 10dp on a column's screen edge and
         * 5dp on the side facing the other column.
         */
        public final int outerPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        public final int innerPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
        public RecyclerView recyclerView;

        /**
         * @param recyclerView 需要保存和恢复滚动位置的列表
         */
        public ScrollRestorer(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            recyclerView.addOnAttachStateChangeListener(this);
            this.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Children tagged with SyncLock.lock get padding by span: span 0 gets outer on
                    // the left and inner on the right, span 1 the reverse. Top padding is set to 0
                    // and bottom padding is kept. Any other child in the grid is forced to full
                    // span, and setLayoutParams makes that take effect.
                    if (view.getTag() != null && view.getTag().equals(SyncLock.lock)) {
                        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                            int position = ((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
                            if (position % 2 == 0) {
                                view.setPadding(outerPadding, 0, innerPadding, view.getPaddingBottom());
                            } else {
                                view.setPadding(innerPadding, 0, outerPadding, view.getPaddingBottom());
                            }
                        }
                    } else {
                        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams && !((StaggeredGridLayoutManager.LayoutParams) layoutParams).isFullSpan()) {
                            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                            view.setLayoutParams(layoutParams);
                        }
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
        }

        public int getFirstVisiblePosition() {
            // Child 0 is the first child in layout order, which in a staggered grid need not be
            // the lowest adapter position. The method returns -1 with no children, and
            // getAdapterPosition can also return -1.
            View firstItem = recyclerView.getLayoutManager().getChildAt(0);
            if (firstItem == null) {
                return -1;
            }
            return recyclerView.getChildViewHolder(firstItem).getAdapterPosition();
        }

        @SuppressWarnings("ConstantConditions")
        public int getFirstChildTop() {
            // Throws when there are no children; onViewDetachedFromWindow guards the call with
            // getChildCount.
            return recyclerView.getLayoutManager().getChildAt(0).getTop();
        }

        public final void restoreLayoutState() {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only acts for a staggered grid that has saved state. The state is cleared so it is
            // applied once. The scroll to the saved position and offset is posted, so it runs on a
            // later main-thread turn, after the restored state.
            if (layoutManager instanceof StaggeredGridLayoutManager && layoutState != null) {
                layoutManager.onRestoreInstanceState(layoutState);
                layoutState = null;
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(savedPosition, savedOffset);
                    }
                });
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Fires each time the list is attached, but does nothing unless a detach saved state
            // since the last restore.
            restoreLayoutState();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                // The saved state is applied again in restoreLayoutState when the list reattaches.
                layoutState = layoutManager.onSaveInstanceState();
            }
            // The position is clamped to 0 so a missing first child does not produce a negative
            // scroll target. The offset falls back to 0 when there is no first child.
            savedPosition = Math.max(getFirstVisiblePosition(), 0);
            savedOffset = recyclerView.getLayoutManager().getChildCount() > 0 ? getFirstChildTop() : 0;
        }
    }
}
