/*
 * Shows a category banner as an auto-scrolling image pager, one page per entry in the model's
 * focusList, with a dot indicator. inflate wires the pager, indicator and page listener once.
 * refresh binds a new model by resetting the adapter and indicator to page zero. The inner adapter
 * reads the holder's mModel directly, so page count and content follow the last model passed to
 * refresh. Shown banners are reported to the listener with code 1, and taps with code 2.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.module.category.model.CategoryBannerModel;
import com.netease.yanxuan.module.category.presenter.BaseCategoryPresenter;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;

import util.ScreenUtils2;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import events.EventNotifier;
import ui.image.ImageLoadHelper;
import router.SchemeRouter;

@ViewHolderParams(params = CategoryBannerHolder.Params.class)
public class CategoryBannerHolder extends BaseAsyncViewHolder<CategoryBannerModel> {
    private AutoScrollViewPager mViewPager;
    private DotPageIndicator mIndicator;
    private AutoScrollPagerAdapter mAdapter;
    private int mCurrentPosition;
    private CategoryBannerModel mModel;

    /**
     * Banner width is the screen width less twice the size_10dp dimension, and height keeps a
     * 0.332 ratio: a 1000 px width gives round(332.0) = 332 px. The pager, getHolderMinHeight and
     * the image request all use these sizes.
     */
    private static final int IMAGE_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 2;
    private static final int IMAGE_HEIGHT = (int) Math.round(IMAGE_WIDTH * 0.332);
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    public CategoryBannerHolder(View view, Context context, RecyclerView recycler) {
        super(view, context, recycler);
    }

    public CategoryBannerHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        mViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_banner);
        mViewPager.getLayoutParams().height = IMAGE_HEIGHT;
        mIndicator = (DotPageIndicator) view.findViewById(R.id.dp_indicator);
        mViewPager.setPageIndicator(mIndicator);

        // Keeps mCurrentPosition in step with the visible page and reports each newly selected
        // banner with code 1 and its focusList entry.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                if (listener != null && !CollectionUtils.isEmpty(mModel.focusList)) {
                    listener.onEventNotify("", view, getAdapterPosition(), 1, mCurrentPosition,
                            mModel.focusList.get(mCurrentPosition));
                }
            }
        });

        // With child clipping off, page content may draw outside its own bounds; the page margin
        // separates neighbouring pages.
        mViewPager.setClipChildren(false);
        mViewPager.setPageMargin(ResourceUtil.getDimensionPixelSize(R.dimen.size_10_5dp));
        mIndicator.setGravity(Gravity.CENTER);
    }

    @Override
    public void refresh(ItemModel<CategoryBannerModel> data) {
        // Compares by reference. The same object returns early and keeps the current page, while a
        // different object rebinds and resets to page zero, even if its contents are equal. mModel
        // is stored before the check, so the adapter sees the latest object.
        boolean changed = (mModel != data.getDataModel());
        mModel = data.getDataModel();
        if (!changed) {
            return;
        }
        // The adapter is made once and reused; it takes no model because it reads mModel.
        if (mAdapter == null) {
            mAdapter = new BannerAdapter2(context, listener);
        }

        // The adapter is set again and the indicator is reset to page zero, using the real banner
        // count from getRealSize.
        mViewPager.setAdapter(mAdapter);
        mIndicator.setCurrentPosition(0, mAdapter.getRealSize());
        mAdapter.notifyDataSetChanged();
        // Dots show only for two or more banners.
        mIndicator.setVisibility(CollectionUtils.sizeOf(mModel.focusList) > 1 ? View.VISIBLE : View.GONE);
        mCurrentPosition = 0;
        // On bind, the first banner is reported with the same code 1 as a page change, but only if
        // the list is not empty.
        if (listener != null && !CollectionUtils.isEmpty(mModel.focusList)) {
            listener.onEventNotify("", view, getAdapterPosition(), 1, mCurrentPosition,
                    mModel.focusList.get(mCurrentPosition));
        }
    }

    @Override
    public int getHolderMinHeight() {
        return IMAGE_HEIGHT;
    }

    /**
     * As an inner class, it shares mModel with the holder instead of keeping data of its own; with
     * no model bound, getRealSize gives zero pages.
     */
    public class BannerAdapter2 extends AutoScrollPagerAdapter {
        public BannerAdapter2(Context context, EventNotifier eventListener) {
            super(context, eventListener);
        }

        @Override
        public int getRealSize() {
            return mModel == null ? 0 : CollectionUtils.sizeOf(mModel.focusList);
        }

        @Override
        public View getView(int position) {
            return LayoutInflater.from(context).inflate(R.layout.item_category_banner_item, null, false);
        }

        @Override
        public void refreshView(final int position, View view) {
            final CategoryBannerVO banner = mModel.focusList.get(position);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_banner);
            String imgUrl = UrlGenerator.buildUrlWithMode(banner.picUrl, IMAGE_WIDTH, IMAGE_HEIGHT, 75, "y");

            // 新版分类样式添加圆角
            boolean isNewStyle = BaseCategoryPresenter.isNewStyle(context);
            // Corners are rounded by RADIUS only in the new category style; otherwise the radius
            // is null. The watermark drawable is the placeholder.
            ImageLoadHelper.loadWithPlaceholderDrawable(imageView, imgUrl, ScreenUtils2.getScreenWidth(),
                    IMAGE_HEIGHT, isNewStyle ? Float.valueOf(RADIUS) : null, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A banner with no scheme URL ignores taps. Otherwise the tap routes first,
                    // then notifies with code 2, the page position and the banner.
                    if (TextUtils.isEmpty(banner.schemeUrl)) {
                        return;
                    }
                    SchemeRouter.route(mContext, banner.schemeUrl);
                    if (mEventListener != null) {
                        mEventListener.onEventNotify("onClick", v, getAdapterPosition(), 2, position, banner);
                    }
                }
            });
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_new_category_banner;
        }
    }

}
