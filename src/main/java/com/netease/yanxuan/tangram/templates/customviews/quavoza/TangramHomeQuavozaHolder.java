/*
 * Shows a paged grid of icon entries: bindModel splits the incoming label list into pages of up to
 * ten, hands them to an inner PagerAdapter and sizes the cell from constants derived from the
 * screen width and dimension resources. The adapter inflates each page asynchronously into a
 * cached FrameLayout and binds every label with a click handler that either passes a scheme URL on
 * or forwards the label to the business event handler. Page changes move the indicator and report
 * exposure for the labels on the visible page. onAsyncViewCreated must run before bindModel,
 * because binding uses the pager, indicator and root view it sets up.
 */
package com.netease.yanxuan.tangram.templates.customviews.quavoza;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.libs.yxcommonbase.common.CollectionUtils;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.talnolor.httptask.home.newrecommend.IndexQuavoZaModule;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeQuavoZaModel;
import com.netease.yanxuan.module.home.newrecommend.view.HomeQuavoZaLayout;
import com.netease.yanxuan.module.home.newrecommend.view.QuavozaIndicator;
import com.netease.yanxuan.module.skin.SkinUtils;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexQuavoZaModuleViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新首页-金刚位
 */
@TangramCellParam(value = "QuavozaCell", layoutId = R.layout.item_new_home_quavoza)
public class TangramHomeQuavozaHolder extends TBaseGifHolder {

    /**
     * Five icons per row with four gaps between them: screen width minus both row paddings minus
     * four icon margins, divided by 5 with integer truncation. For example, a width of 1080,
     * padding 30 and margin 20 give (1080 - 60 - 80) / 5 = 188. Evaluated once, when the class is
     * initialized.
     */
    public static final int ICON_SIZE = (ScreenUtils2.getScreenWidth() - (ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_row_padding) * 2) - (ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_margin) * 4)) / 5;
    /**
     * Two rows of icon plus text with their margins, plus the indicator area and the paddings. It
     * equals PAGER_HEIGHT plus size_8dp, the indicator height and the indicator bottom margin.
     */
    public static final int VIEW_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_padding_top) + ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_row_margin) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top) + ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) + ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_height) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_margin_bottom) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_padding_bottom);
    /**
     * Height of the pager alone: the same two rows and paddings as VIEW_HEIGHT, without the
     * indicator area below it.
     */
    public static final int PAGER_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_padding_top) + ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_row_margin) + ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_padding_bottom);
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private QuavozaIndicator mIndicator;
    private HomeQuavoZaModel mModel;

    /**
     * Index into mModel.pageList. It is reset to 0 on each bind and updated on page selection, and
     * invokeShowEvent reads it to pick the page to report.
     */
    private int mCurrentPage;
    private int mCurrentHeight;

    @Override
    protected void onBindModelData(YxTangramBaseViewModel baseViewModel) {
        // Any view model of another type fails this cast with a ClassCastException.
        bindModel((IndexQuavoZaModuleViewModel) baseViewModel);
    }

    public TangramHomeQuavozaHolder(Context context) {
        super(context);
        setType("QuavozaCell");
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        mViewPager = view.findViewById(R.id.vp_quavoza);
        mIndicator = (QuavozaIndicator) view.findViewById(R.id.indicator_quavoza);
        // Moves the indicator and reports exposure each time the user lands on a new page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                mIndicator.setCurrentPosition(position, CollectionUtils.size(mModel.pageList));
                invokeShowEvent();
            }
        });
        // Fixes the root height to the full value up front, so the cell is measured at its final
        // size before any data is bound.
        if (mView.getLayoutParams() != null) {
            mView.getLayoutParams().height = VIEW_HEIGHT;
        } else {
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VIEW_HEIGHT));
        }

        if (mViewPager.getLayoutParams() != null) {
            mViewPager.getLayoutParams().height = PAGER_HEIGHT;
        } else {
            mViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PAGER_HEIGHT));
        }

        // Asks the pager to measure again when it is reattached, for example after the cell has
        // been scrolled out and back.
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mViewPager.requestLayout();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        View backgroundView = view.findViewById(R.id.view_background);
        // The home skin background is applied, with the bundled diamond image as the fallback.
        SkinUtils.applyBackground(HomeRecommendHelper.getHomeSkin(getContext()), backgroundView, R.mipmap.home_diamond_bg);
    }

    protected void bindModel(IndexQuavoZaModuleViewModel indexQuavoZaModuleViewModel) {
        if (indexQuavoZaModuleViewModel == null) {
            return;
        }
        IndexQuavoZaModule data = indexQuavoZaModuleViewModel.getYxData();
        // Null or empty data leaves the previous model and pages as they were.
        if (data == null || CollectionUtils.isEmpty(data.quavoZaList)) {
            return;
        }

        // A fresh model is built on every bind, and the adapter reads it through the outer field.
        mModel = new HomeQuavoZaModel();
        mModel.backgroundUrl = data.background;
        mModel.selectedColor = data.selectedColor;
        mModel.norColor = data.norColor;

        // at most 30 items, 10 per page
        List<List<QuavoZaLabel>> pageList = new ArrayList<>();
        List<QuavoZaLabel> tempList = new ArrayList<>();
        // 23 labels give pages of 10, 10 and 3. 35 labels give three pages of 10, and the last 5
        // are dropped.
        for (int i = 0; i < 30 && i < data.quavoZaList.size(); i++) {
            tempList.add(data.quavoZaList.get(i));
            if (tempList.size() == 10) {
                pageList.add(tempList);
                tempList = new ArrayList<>();
            }
        }
        if (tempList.size() > 0) {
            pageList.add(tempList);
        }
        mModel.pageList = pageList;

        // Reset before the adapter refreshes, so invokeShowEvent never indexes past the new,
        // possibly shorter, page list.
        mCurrentPage = 0;
        // The adapter and its page cache are reused across binds, and cached pages are rebound in
        // instantiateItem.
        if (mAdapter == null) {
            mAdapter = new AdapterImpl();
        }
        mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // INVISIBLE rather than GONE keeps its slot in the layout, while updateHeight shrinks the
        // cell for a single page.
        mIndicator.setVisibility(CollectionUtils.size(mModel.pageList) > 1 ? View.VISIBLE : View.INVISIBLE);
        mIndicator.setColor(ColorUtils2.parseColor(mModel.selectedColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_selected_color)), ColorUtils2.parseColor(mModel.norColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_nor_color)));
        mIndicator.setCurrentPosition(0, CollectionUtils.size(mModel.pageList));
        updateHeight();

        // setCurrentItem reports no selection when the pager is already on that page, so the first
        // page's exposure is reported explicitly next.
        mViewPager.setCurrentItem(0, false);
        invokeShowEvent();
    }

    private void updateHeight() {
        // With one page the indicator is hidden and the cell is 14dp shorter than VIEW_HEIGHT.
        int height = (mIndicator.getVisibility() == View.VISIBLE) ? VIEW_HEIGHT : (VIEW_HEIGHT - ResourceUtil.getDimensionPixelSize(R.dimen.size_14dp));
        // This relies on the layout params set in onAsyncViewCreated.
        mView.getLayoutParams().height = height;
        mView.requestLayout();
        // The holder's own params are updated too, but only when it has already been given them.
        if (getLayoutParams() != null) {
            getLayoutParams().height = height;
            requestLayout();
        }
        mCurrentHeight = height;
    }

    private void invokeShowEvent() {
        // Reports every label on the current page that carries tracking extras. The true flag
        // marks an exposure, while clicks pass false.
        if (mModel != null && !CollectionUtils.isEmpty(mModel.pageList) && !CollectionUtils.isEmpty(mModel.pageList.get(mCurrentPage))) {
            List<QuavoZaLabel> list = mModel.pageList.get(mCurrentPage);
            for (int i = 0; i < list.size(); i++) {
                QuavoZaLabel quavoZaLabel = list.get(i);
                if (quavoZaLabel.getNesScmExtra() != null) {
                    HomeExposureTracker.track(quavoZaLabel.getNesScmExtra(), true);
                }
            }
        }
    }

    @Override
    public int getMinHeightPx() {
        // Always the full height, even when updateHeight has shrunk the cell for a single page.
        return VIEW_HEIGHT;
    }

    private class AdapterImpl extends PagerAdapter {

        /**
         * Page wrappers keyed by page position. They stay cached after destroyItem and are reused
         * when the page returns.
         */
        private SparseArray<FrameLayout> layoutCache = new SparseArray<>();
        private AsyncLayoutInflater inflater;

        AdapterImpl() {
            inflater = new AsyncLayoutInflater(getContext());
        }

        @Override
        public int getCount() {
            // Zero until the first successful bind.
            return mModel == null ? 0 : CollectionUtils.size(mModel.pageList);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the wrapper view itself as the page key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            if (!(object instanceof View)) {
                return;
            }
            View view = (View) object;
            // Removes the wrapper only if the container still holds it. The wrapper stays in
            // layoutCache.
            if (view.getParent() == container) {
                container.removeView(view);
            }
        }

        @Override
        @NonNull
        public Object instantiateItem(ViewGroup container, final int position) {
            // A cached wrapper is rebound against the current model, because the data may have
            // changed since it was built.
            FrameLayout wrapper = layoutCache.get(position);
            if (wrapper != null) {
                // If async inflation has not finished, the wrapper is still empty and binding is
                // left to the inflate callback.
                if (wrapper.getChildCount() > 0 && wrapper.getChildAt(0) instanceof HomeQuavoZaLayout) {
                    bindPage(position, wrapper.getChildAt(0));
                }
                container.addView(wrapper);
                return wrapper;
            }
            final FrameLayout newWrapper = new FrameLayout(getContext());
            // The content layout is inflated off the main thread. The empty wrapper is returned at
            // once, and the page content appears when the callback binds and attaches it.
            inflater.inflate(R.layout.item_new_home_quavoza_content, newWrapper, new AsyncLayoutInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                    bindPage(position, view);
                    newWrapper.addView(view);
                }
            });
            container.addView(newWrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutCache.put(position, newWrapper);
            return newWrapper;
        }


        /**
         * parentIndex picks the page in mModel.pageList and is looked up when this runs, so a late
         * inflate callback binds whatever model is current then.
         */
        private void bindPage(final int parentIndex, View view) {
            HomeQuavoZaLayout quavoZaLayout = (HomeQuavoZaLayout) view;
            final List<QuavoZaLabel> list = mModel.pageList.get(parentIndex);
            for (int k = 0; k < list.size(); k++) {
                // The index and label are captured per item, so each click handler reports the
                // position it was bound at.
                final int index = k;
                final QuavoZaLabel label = list.get(k);
                quavoZaLayout.bindItem(k, list.get(k), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(v, index, parentIndex, label);
                    }
                }, mImageController);
            }
            // Set after the loop, once every label on the page has been bound.
            quavoZaLayout.setItemCount(list.size());
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        private void handleItemClick(View v, int index, int parentIndex, QuavoZaLabel label) {
            // Labels whose type is not 1 need a non-empty scheme URL and are otherwise ignored.
            // Type 1 labels go to the business event handler instead.
            if (label.type != 1) {
                if (TextUtils.isEmpty(label.schemeUrl)) {
                    return;
                }
                // The scheme URL is passed to the router, and the click is then recorded with the
                // tracker's false flag.
                com.netease.hearttouch.router.d.u(getContext(), label.schemeUrl);
                HomeExposureTracker.track(label.getNesScmExtra(), false);
            } else {
                // Nothing happens for this label type when no event handler has been set.
                if (mBizEventHandler != null) {
                    mBizEventHandler.handleEvent(TangramBizHelper.BIZ_QUAVOZA, "onClick", v, 0, Integer.valueOf(33), label);
                }
            }
        }

    }

}
