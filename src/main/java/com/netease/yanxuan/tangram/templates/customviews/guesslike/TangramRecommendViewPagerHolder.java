/*
 * Hosts a ViewPager2 of guess-like tabs inside the recommend feed. onAsyncViewCreated must run
 * first, because it finds the pager, indicator and tab container and registers the page callback.
 * onBindModelData then fetches the RecommendFragment from the cell's WeakObjectCache and registers
 * this view as the child of the shared NestedScrollVM. After that it either rebuilds the pager for
 * a new model or refreshes only changed tabs. The cell height follows the view model's
 * child-height LiveData. tabItems is the single list shared by the pager adapter, the indicator,
 * the page callback and tracking, and selectedPage decides which page holder gets select().
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.ViewPagerIndicator;
import com.netease.yanxuan.eventbus.GuessLikeTabChangeEvent;
import com.netease.yanxuan.module.category.view.NestedScrollVM;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikeIndicatorAdapter;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikePagerLayout;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.IndexGussLikeTabItemVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.IndexGussLikeTabVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.IndexGussLikeTabVOModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.cache.WeakObjectCache;
import app.feed.GuessLikeDynamicCardManager;
import app.scm.ScmTracker;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam("RecommendTab")
public class TangramRecommendViewPagerHolder extends AsyncInflateModelView<IndexGussLikeTabVOModel> {

    public ViewPager2 viewPager;
    public ViewPagerIndicator indicatorView;
    /**
     * Mutated in place with clear and addAll, so the adapters keep reading the same list instance.
     */
    public List<IndexGussLikeTabItemVO> tabItems = new ArrayList<>();
    public PagerAdapter2 pagerAdapter;
    public FrameLayout tabContainer;
    public View titleShadowView;

    public RecommendFragment fragment;

    /**
     * Last height applied, cached so a repeated value does not trigger another layout.
     */
    public int childHeight = 0;

    public NestedScrollVM scrollViewModel;

    public Observer<Integer> childHeightObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer integer) {
            // Null values and repeats are ignored. For example, 1800 followed by 1800 causes only
            // one requestLayout.
            if (integer != null && childHeight != integer) {
                childHeight = integer;
                getLayoutParams().height = childHeight;
                requestLayout();
            }
        }
    };

    public TangramRecommendViewPagerHolder(@NonNull Context context) {
        super(context);
    }

    public int selectedPage;
    public GuessLikeIndicatorAdapter indicatorAdapter;

    @Override
    public int layoutId() {
        return R.layout.item_rcmd_tangram_vp;
    }


    @Override
    public void onBindModelData(@Nullable IndexGussLikeTabVOModel model) {
        // Compares by identity: binding the same model object takes the lightweight path, while
        // any other object takes the full reset path.
        boolean isModelChanged = tabModel != model;
        if (model != null && model.getYxData() != null && model.getYxData().list != null) {
            tabModel = model;
            // Requires the cell's service manager to provide a WeakObjectCache that holds the
            // RecommendFragment.
            fragment = (RecommendFragment) mCell.serviceManager.getService(WeakObjectCache.class).getByClass(RecommendFragment.class).get();
            scrollViewModel = new ViewModelProvider(fragment).get(NestedScrollVM.class);
            scrollViewModel.getChildView().setValue(this);
            // Same model with an existing adapter: tabs are replaced and the pager returns to page
            // 0 only when the tab ids differ.
            if (!isModelChanged && pagerAdapter != null) {
                if (isTabListChanged(tabItems, model.getYxData().list)) {
                    tabItems.clear();
                    tabItems.addAll(model.getYxData().list);
                    pagerAdapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(0);
                    updateIndicator(model.getYxData().displayTab);
                }
            } else {
                // The adapter is created once and reused for every later model.
                if (pagerAdapter == null) {
                    pagerAdapter = new PagerAdapter2();
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setOffscreenPageLimit(1);
                }
                // The selection is reset before repopulating, so onBindViewHolder marks page 0 as
                // selected.
                selectedPage = 0;
                tabItems.clear();
                tabItems.addAll(model.getYxData().list);
                if (tabItems != null && tabItems.size() > 0) {
                    // Records an exposure event (flag true) for the first tab whenever a new model
                    // is applied.
                    ScmTracker.trackScmEvent(tabItems.get(0).nesScmExtra, true);
                }
                // Starts from the view model's current child height, or 0 when none has been
                // posted yet.
                getLayoutParams().height = scrollViewModel.getChildHeight().getValue() == null ? 0 : scrollViewModel.getChildHeight().getValue();
                requestLayout();
                // Removing before observing prevents repeated binds from stacking observers. The
                // observer is tied to the fragment's lifecycle.
                scrollViewModel.getChildHeight().removeObserver(childHeightObserver);
                scrollViewModel.getChildHeight().observe(fragment, childHeightObserver);
                updateIndicator(model.getYxData().displayTab);
                GuessLikeDynamicCardManager.getInstance().stop();
                // Jumps to the first page without animation.
                viewPager.setCurrentItem(0, false);
            }
            // Runs on both paths, even when no tab changed.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares the lists by size and then by id, position by position. For example, [1,2] against
     * [1,3] or [2,1] returns true. Two null lists return false, and exactly one null returns true.
     */
    public static boolean isTabListChanged(List<IndexGussLikeTabItemVO> oldTabs, List<IndexGussLikeTabItemVO> newTabs) {
        if (oldTabs == null) {
            return newTabs != null;
        }
        if (newTabs == null) {
            return true;
        }
        if (oldTabs.size() != newTabs.size()) {
            return true;
        }
        for (int i = 0; i < oldTabs.size(); i++) {
            if (oldTabs.get(i).id != newTabs.get(i).id) {
                return true;
            }
        }
        return false;
    }

    /**
     * When tabs are hidden, the method returns early and the indicator is left untouched.
     * Otherwise each call builds a fresh indicator adapter over tabItems and binds it to the
     * pager.
     */
    public final void updateIndicator(Boolean displayTab) {
        if (!displayTab) {
            tabContainer.setVisibility(View.GONE);
            return;
        }
        tabContainer.setVisibility(View.VISIBLE);
        indicatorAdapter = new GuessLikeIndicatorAdapter(getContext());
        indicatorAdapter.setItems(tabItems);
        indicatorAdapter.notifyDataSetChanged();
        indicatorView.bind(indicatorAdapter, viewPager);
        indicatorView.setBackgroundColor(ResourceUtil.getColor2(R.color.gray_f8));
    }


    @Override
    public void onAsyncViewCreated(View view) {
        tabContainer = view.findViewById(R.id.vp_tab);
        viewPager = view.findViewById(R.id.vp_content);
        viewPager.setOffscreenPageLimit(1);
        indicatorView = view.findViewById(R.id.vpi_tabindicator);
        titleShadowView = view.findViewById(R.id.v_title_shadow);
        // Unregistering first ensures the callback is never registered twice if the view is
        // created again.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // On attach, the view re-registers as the scroll child and relayouts. On detach, it clears
        // the registration so the view model never points at a detached view.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (scrollViewModel != null) {
                    scrollViewModel.getChildView().setValue(TangramRecommendViewPagerHolder.this);
                }
                view.requestLayout();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (scrollViewModel != null) {
                    scrollViewModel.getChildView().setValue(null);
                }
            }
        });
    }

    /**
     * Last accepted model, compared by identity in onBindModelData.
     */
    public IndexGussLikeTabVOModel tabModel = null;

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Set when selection moves to a different page, and cleared once scrolling settles.
        public boolean pageChanged = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager2.SCROLL_STATE_IDLE && pageChanged && pagerAdapter != null) {
                // A non-null payload triggers a rebind of the selected page. Because the adapter
                // does not override the payload variant, RecyclerView calls onBindViewHolder,
                // which selects the new page's holder and deselects the previous one.
                pagerAdapter.notifyItemChanged(selectedPage, new Object());
                pageChanged = false;
            }
        }

        @Override
        public void onPageSelected(int position) {
            pageChanged = selectedPage != position;
            // Posts the tab change event on every selection, even when the page is unchanged.
            EventBusManager.getInstance().post(new GuessLikeTabChangeEvent(tabItems.get(position).id));
            selectedPage = position;
            // The exposure and click events are sent only when the page actually changed.
            if (pageChanged && tabItems != null && tabItems.size() > position) {
                ScmTracker.trackScmEvent(tabItems.get(position).nesScmExtra, true);
                ScmTracker.trackScmEvent(tabItems.get(position).nesScmExtra, false);
            }
        }
    };


    /**
     * Builds one GuessLikePagerLayout per tab. selectedHolder remembers the holder last marked
     * selected, so at most one holder is selected at a time.
     */
    public class PagerAdapter2 extends RecyclerView.Adapter<TangramRecommendViewPagerHolder.PagerAdapter2.PagerViewHolder> {
        public PagerViewHolder selectedHolder;

        public class PagerViewHolder extends RecyclerView.ViewHolder {
            public PagerViewHolder(GuessLikePagerLayout itemView) {
                super(itemView);
            }

            public void bindItem(int tabID) {
                GuessLikePagerLayout item = (GuessLikePagerLayout) itemView;
                item.setTabIndex(tabID);
            }

            public void select() {
                GuessLikePagerLayout item = (GuessLikePagerLayout) itemView;
                // Passes true unless this pager's Y position equals topOffset.
                item.setPageSelected(TangramRecommendViewPagerHolder.this.getY() != GuessLikeDimens.topOffset);
            }

            public void deselect() {
                GuessLikePagerLayout item = (GuessLikePagerLayout) itemView;
                item.setPageUnSelected();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull TangramRecommendViewPagerHolder.PagerAdapter2.PagerViewHolder holder, int position) {
            // A failed bind is logged and swallowed, so the selection step below still runs.
            try {
                holder.bindItem(tabItems.get(position).id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, when selectedPage moves from 0 to 1 and page 1 is rebound, the old
            // holder for page 0 is deselected and page 1's holder becomes selectedHolder.
            if (position == selectedPage) {
                if (selectedHolder != null && selectedHolder != holder) {
                    selectedHolder.deselect();
                }
                holder.select();
                selectedHolder = holder;
            }
        }

        @NonNull
        @Override
        public TangramRecommendViewPagerHolder.PagerAdapter2.PagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Relies on fragment having been set. onBindModelData assigns it before creating the
            // adapter.
            GuessLikePagerLayout layout = new GuessLikePagerLayout(getContext(), fragment);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PagerViewHolder(layout);
        }

        @Override
        public int getItemCount() {
            return tabItems.size();
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
    }

    @Override
    public int getMinHeightPx() {
        // Minimum height is the screen width plus 300 px. For example, a 1080 px screen gives 1380
        // px.
        return ScreenUtils2.getScreenWidth() + 300;
    }

}
