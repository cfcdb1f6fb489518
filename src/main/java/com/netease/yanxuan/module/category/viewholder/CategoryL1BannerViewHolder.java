/*
 * Shows the level-one category banners as an auto-scrolling pager sized to the space beside the
 * vertical banner, with a dot indicator. inflate must run first, because refresh uses the pager
 * and indicator views it finds. refresh stores the banner list in mModel, which the inner
 * AdapterImpl reads directly, so swapping the list and notifying the adapter redraws the pages.
 * Page selection reaches two listeners: the one added in inflate tracks mCurrentPosition and
 * reports a view_banner event, while the holder itself records show statistics. Tapping a page
 * opens its scheme URL, or otherwise the level-two category screen.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.yanxuan.module.category.activity.CategoryL2Activity;
import com.netease.talnolor.module.category.model.CategoryBannerFrameModel;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;

import events.EventNotifier;

import router.SchemeRouter;

import java.util.List;

import ui.image.ImageLoadHelper;

/**
 * <p>
 * 分类一级页面Banner的viewholder <br/>
 */
@ViewHolderParams(params = CategoryL1BannerViewHolder.Params.class)
public class CategoryL1BannerViewHolder extends TRecycleViewHolder<List<CategoryBannerFrameModel>> implements ViewPager.OnPageChangeListener {

    /**
     * Width left for one banner: screen width minus the pager margin on both sides and the
     * vertical banner column. It is computed once when the class loads and is also the crop width
     * for image URLs.
     */
    private static final int PIC_WIDTH = ScreenUtils2.getScreenWidth()
            - ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_right_view_pager_margin) * 2
            - ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_vertical_banner_width);

    /**
     * Keeps a 478:160 aspect with integer division, e.g. a 956 px width gives 956 * 160 / 478 =
     * 320 px.
     */
    private static final int PIC_HEIGHT = PIC_WIDTH * 160 / 478;

    private AutoScrollViewPager mViewPager;
    private AutoScrollPagerAdapter mAdapter;
    private CirclePageIndicator mIndicator;
    private List<CategoryBannerFrameModel> mModel;

    /**
     * Index of the selected page, written by the listener added in inflate and read by
     * onStatisticsViewEvent; starts at 0 and is not reset by refresh.
     */
    private int mCurrentPosition;

    public CategoryL1BannerViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    /**
     * Removing first means the holder is registered once even if this runs again, so show
     * statistics are not reported twice per selection.
     */
    private void addPageChangeListener() {
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void inflate() {
        mViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_banner);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.cpi_banner);
        mIndicator.setColor(ResourceUtil.getColor2(R.color.white_alpha60), ResourceUtil.getColor2(R.color.yx_red));
        // Sizes the root item view to the computed banner box so the pager matches the cropped
        // image size.
        this.view.getLayoutParams().width = PIC_WIDTH;
        this.view.getLayoutParams().height = PIC_HEIGHT;
        mViewPager.setPageIndicator(mIndicator);

        // Kept apart from the holder's own listener: this one remembers the selected index and
        // sends the exposure event, while the holder's onPageSelected records show statistics.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                onStatisticsViewEvent();
            }
        });
    }

    @Override
    public void refresh(ItemModel<List<CategoryBannerFrameModel>> model) {
        // Compares by identity, so the same list instance is ignored even if its contents changed;
        // only a new list causes a redraw.
        if (mModel == model.getDataModel()) {
            return;
        }
        mModel = model.getDataModel();
        // The first refresh creates and attaches the adapter; later ones only notify it, because
        // AdapterImpl reads mModel from the holder.
        if (this.mAdapter == null) {
            mAdapter = new AdapterImpl(context, listener);
            mViewPager.setAdapter(mAdapter);
            addPageChangeListener();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Resets the indicator to the first of getRealSize pages whenever a new list arrives.
        mIndicator.setCurrentPosition(0, mAdapter.getRealSize());
        // The first banner is recorded as shown here, since it is visible without any page
        // selection.
        if (!CollectionUtils.isEmpty(mModel)) {
            mModel.get(0).recordShowStatistics();
        }
        // With one banner or none the dots are hidden.
        mIndicator.setVisibility(mAdapter.getRealSize() <= 1 ? View.GONE : View.VISIBLE);
        // Reports view_banner for mCurrentPosition, which may still hold the page selected before
        // this refresh.
        onStatisticsViewEvent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Ignores positions at or past the banner count before indexing mModel.
        if (position >= CollectionUtils.sizeOf(mModel)) {
            return;
        }
        mModel.get(position).recordShowStatistics();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Non-static inner class, so every callback reads the holder's current mModel, context and
     * listener fields.
     */
    public class AdapterImpl extends AutoScrollPagerAdapter {

        public AdapterImpl(Context context, EventNotifier listener) {
            super(context, listener);
        }

        @Override
        public void refreshView(final int position, View view) {
            SimpleDraweeView bannerImage = (SimpleDraweeView) view.findViewById(R.id.category_banner_img);
            if (mModel.get(position).getData() != null) {
                // Only banners with data load an image; the URL is cropped to PIC_WIDTH by
                // PIC_HEIGHT to match the view box.
                String url = UrlGenerator.cropUrl(mModel.get(position).getData().picUrl, PIC_WIDTH, PIC_HEIGHT, 75);
                ImageLoadHelper.loadWithPlaceholderDrawable(bannerImage, url, 0, 0, ResourceUtil.getDimension2(R.dimen.size_8dp), ResourceUtil.getDrawable2(R.color.yx_background));
            }
            // The handler looks up mModel by the bound position at tap time, so it uses whatever
            // list is present then.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mModel.get(position).recordClickStatistics(null);
                    CategoryBannerFrameModel categoryBannerFrameModel = mModel.get(position);
                    // A non-empty scheme URL wins; otherwise the level-two screen opens with the
                    // banner's level-one id and the first sub-category id, or 0 when the
                    // sub-category list is empty.
                    if (categoryBannerFrameModel.getData() != null && !TextUtils.isEmpty(categoryBannerFrameModel.getData().schemeUrl)) {
                        SchemeRouter.open(context, categoryBannerFrameModel.getData().schemeUrl);
                    } else {
                        long subCateId = 0;
                        if (!CollectionUtils.isEmpty(categoryBannerFrameModel.getSubCategoryList())) {
                            subCateId = categoryBannerFrameModel.getSubCategoryList().get(0).id;
                        }
                        CategoryL2Activity.start(context, categoryBannerFrameModel.getCategoryL1Id(),
                                subCateId);
                    }
                }
            });
        }

        @Override
        public View getView(int position) {
            return LayoutInflater.from(context).inflate(R.layout.view_category_l1_banner, null, false);
        }

        @Override
        public int getRealSize() {
            // Banner count used by refresh to size the indicator and to decide whether it shows.
            return CollectionUtils.sizeOf(mModel);
        }
    }

    /**
     * Sends view_banner with the banner extra, category name and level-one id for the page at
     * mCurrentPosition; nothing is sent without a listener, with an index past the list end, or
     * when the banner has no data.
     */
    private void onStatisticsViewEvent() {
        if (this.listener != null) {
            if (mCurrentPosition < mModel.size()) {
                CategoryBannerFrameModel categoryBannerFrameModel = mModel.get(mCurrentPosition);
                CategoryBannerVO categoryBannerVO = categoryBannerFrameModel.getData();
                if (categoryBannerVO != null) {
                    this.listener.onEventNotify("view_banner", null, mCurrentPosition, categoryBannerVO.extra, categoryBannerFrameModel.getCategoryName(), categoryBannerFrameModel.getCategoryL1Id());
                }
            }
        }
    }

    /**
     * Names the item layout for this holder; the class is referenced from the ViewHolderParams
     * annotation above.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_category_l1_banner;
        }
    }
}
