/*
 * Shows the home icon grid as swipeable pages of labels, each page laid out in rows of five icons,
 * with a page indicator underneath. Sizes are worked out once from dimension resources and the
 * screen width. Binding a new model resets the pager to page 0, re-colors the indicator, adjusts
 * the item height and reports the visible page through the listener. Page views are inflated
 * asynchronously and cached per position, and the same wrapper is rebound whenever a page is shown
 * again. Clicks either open the label's route or only notify the listener, depending on the label
 * type.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeQuavoZaModel;
import com.netease.yanxuan.module.home.newrecommend.view.HomeQuavoZaLayout;
import com.netease.yanxuan.module.home.newrecommend.view.QuavozaIndicator;
import com.netease.yanxuan.module.home.newrecommend.viewholder.BaseGifHolder;
import com.netease.yanxuan.module.skin.SkinUtils;

import java.util.List;

import static com.netease.libs.yxcommonbase.collection.CollectionUtils.size;

/**
 * 首页金刚位
 */
@ViewHolderLayout(resId = R.layout.item_new_home_quavoza)
public class HomeQuavozaHolder extends BaseGifHolder<HomeQuavoZaModel> {

    /**
     * Fits five icons per row: screen width minus the two row paddings and the four gaps, divided
     * by 5, e.g. (1080 - 2*30 - 4*20) / 5 = 188 px. Being static, it is computed once, from the
     * screen width at class load.
     */
    private static final int ICON_SIZE = (ScreenUtils2.getScreenWidth() - (2 * ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_row_padding)) - (4 * ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_margin))) / 5;
    /**
     * Full item height: two rows of icon plus text with their margins, an extra 8dp, the indicator
     * and its bottom margin, and top and bottom padding.
     */
    public static final int VIEW_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_padding_top) +
            ICON_SIZE +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_row_margin) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top) +
            ICON_SIZE +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) +
            ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_height) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_margin_bottom) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_padding_bottom);

    /**
     * Pager height covers only the two icon rows and the padding, leaving the indicator area below
     * it.
     */
    private static final int PAGER_HEIGHT =
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_padding_top) +
            ICON_SIZE +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_row_margin) +
            ICON_SIZE +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top) +
            ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_padding_bottom);

    private ViewPager mViewPager;
    private QuavozaIndicator mIndicator;
    private PagerAdapter mAdapter;
    private int mCurrentHeight;
    private int mCurrentPage;
    private HomeQuavoZaModel mModel;

    public HomeQuavozaHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public HomeQuavozaHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        super.inflate();
        mViewPager = view.findViewById(R.id.vp_quavoza);
        mIndicator = view.findViewById(R.id.indicator_quavoza);

        // Keeps mCurrentPage and the indicator in step with swipes and reports each newly selected
        // page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                mIndicator.setCurrentPosition(position, size(mModel.pageList));
                invokeShowEvent();
            }
        });
        view.getLayoutParams().height = VIEW_HEIGHT;
        mViewPager.getLayoutParams().height = PAGER_HEIGHT;
        // Asks for a new layout each time the pager is attached to a window again.
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mViewPager.requestLayout();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        View mViewBackground = view.findViewById(R.id.view_background);
        SkinUtils.setSkinBackground(HomeRecommendHelper.getSkinTheme(context), mViewBackground, R.mipmap.home_diamond_bg);
    }

    @Override
    public void refresh(ItemModel<HomeQuavoZaModel> item) {
        if (mModel == item.getDataModel()) {
            return;
        }
        // A new model always starts on page 0; the adapter is created once and reused across
        // models.
        mCurrentPage = 0;
        mModel = item.getDataModel();
        if (mAdapter == null) {
            mAdapter = new LabelPagerAdapter();
        }
        // Setting the adapter again and notifying makes the pager re-query the page count and
        // instantiate pages for the new model.
        mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The indicator only shows with two or more pages; otherwise it is hidden but keeps its
        // space in the layout.
        mIndicator.setVisibility(size(mModel.pageList) > 1 ? View.VISIBLE : View.INVISIBLE);
        // Colors that fail to parse fall back to the indicator colors defined in the resources.
        mIndicator.setColor(ColorUtils2.parseColor(mModel.selectedColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_selected_color)),
                ColorUtils2.parseColor(mModel.norColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_nor_color)));
        mIndicator.setCurrentPosition(0, size(mModel.pageList));
        // Must run after the indicator visibility is set, since the height depends on it.
        updateHeight();
        mViewPager.setCurrentItem(0, false);
        invokeShowEvent();
    }

    @Override
    protected int getHolderMinHeight() {
        return VIEW_HEIGHT;
    }

    private void updateHeight() {
        // without a visible indicator the item is a bit shorter
        int height = mIndicator.getVisibility() == View.VISIBLE ? VIEW_HEIGHT :
                VIEW_HEIGHT - ResourceUtil.getDimensionPixelSize(R.dimen.size_14dp);
        view.getLayoutParams().height = height;
        view.requestLayout();
        mCurrentHeight = height;

    }

    private void invokeShowEvent() {
        if (listener == null || mModel == null) {
            return;
        }
        // The bounds check skips reporting when the model has no pages; otherwise the event
        // carries code 20, the page index and that page's label list.
        if (mCurrentPage < size(mModel.pageList)) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 20, mCurrentPage, mModel.pageList.get(mCurrentPage));
        }
    }

    /**
     * 金刚位适配器
     */
    private class LabelPagerAdapter extends PagerAdapter {

        /**
         * Wrappers keyed by page position; destroyItem leaves them here, so a page coming back
         * reuses its wrapper instead of inflating again.
         */
        private SparseArray<FrameLayout> layoutCache = new SparseArray<>();

        /**
         * Inflates page content off the main thread; results come back through the callback in
         * instantiateItem.
         */
        private AsyncLayoutInflater layoutInflater = new AsyncLayoutInflater(context);

        @Override
        public int getCount() {
            // An unbound model yields zero pages.
            return mModel == null ? 0 : size(mModel.pageList);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the wrapper from the pager; the cached wrapper and its content survive
            // for reuse.
            if (!(object instanceof View)) {
                return;
            }
            View view = (View)object;
            if (view.getParent() == container) {
                container.removeView(view);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final FrameLayout cached = layoutCache.get(position);
            if (cached != null) {
                // A cached wrapper with no child is still waiting on its async inflation, and the
                // callback will bind it, so it is only rebound here once content exists.
                if (cached.getChildCount() > 0 && cached.getChildAt(0) instanceof HomeQuavoZaLayout) {
                    bindPage(position, cached.getChildAt(0));
                }
                container.addView(cached);
                return cached;
            }
            FrameLayout frameLayout = new FrameLayout(context);
            // The empty wrapper is returned at once; content is added to it when inflation
            // finishes.
            layoutInflater.inflate(R.layout.item_new_home_quavoza_content, frameLayout, new AsyncLayoutInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(View view, int resid, ViewGroup parent) {
                    // By the time inflation ends the model may have changed or shrunk, so the page
                    // is bound only if that position still exists; the view is added either way.
                    if (mModel != null && position < size(mModel.pageList)) {
                        bindPage(position, view);
                    }
                    frameLayout.addView(view);
                }
            });
            // The wrapper fills the pager, and returning that same wrapper is what
            // isViewFromObject matches by identity.
            container.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutCache.put(position, frameLayout);
            return frameLayout;
        }

        private void bindPage(final int position, View contentView) {
            HomeQuavoZaLayout homeQuavoZaLayout = (HomeQuavoZaLayout) contentView;
            List<QuavoZaLabel> quavoZaLabels = mModel.pageList.get(position);
            // Each label gets a click handler that captures its own index and the page position.
            for (int i = 0; i < quavoZaLabels.size(); i++) {
                final QuavoZaLabel label = quavoZaLabels.get(i);
                final int index = i;
                homeQuavoZaLayout.setLabel(i, quavoZaLabels.get(i), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLabelClicked(v, index, position, label);
                    }
                },mImageController);
            }
            // Tells the layout how many of its slots this page uses.
            homeQuavoZaLayout.setLabelCount(quavoZaLabels.size());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        private void onLabelClicked(View v, int index, int position, QuavoZaLabel label) {
            // Labels of any type other than 1 need a non-empty route: it is opened first and then
            // reported with code 31.
            if (label.type != 1) {
                if(TextUtils.isEmpty(label.schemeUrl)){
                    return;
                }
                Router.open(context, label.schemeUrl);
                if (listener != null) {
                    // Encodes the slot as page * 10 + index + 1, e.g. page 1, index 2 gives 13.
                    listener.onEventNotify("onClick", v, 0, 31, position * 10 + index + 1, label);
                }
            } else {
                if (listener != null) {
                    // Type 1 labels open no route here; they are only reported to the listener
                    // with code 33.
                    listener.onEventNotify("onClick", v, 0, 33, label);
                }
            }
        }
    }
}
