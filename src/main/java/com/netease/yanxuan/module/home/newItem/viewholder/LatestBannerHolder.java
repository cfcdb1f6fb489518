/*
 * Shows a full-width, auto-scrolling banner carousel as one row of a staggered-grid list. inflate
 * wires the pager, the dot indicator and a page listener. refresh binds the ResourceBannerModuleVO
 * held in mModel. The inner adapter reads that same mModel to build each page, so the model must
 * be stored before the adapter is set or notified. Page changes, rebinds and fresh binds all
 * report the banner on screen through listener with "itemRefresh" and code 16. Banner taps route
 * the banner's scheme URL and report "onClick" with code 18.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.newitem.ResourceBannerVO;
import com.netease.talnolor.httptask.home.newrecommend.ResourceBannerModuleVO;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;

import util.ScreenUtils2;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import ui.image.ImageLoadHelper;
import events.EventNotifier;
import router.SchemeRouter;

@ViewHolderParams(params = LatestBannerHolder.Params.class)
public class LatestBannerHolder extends BaseAsyncViewHolder<ResourceBannerModuleVO> {
    /**
     * Computed once, when the class loads, as 96% of the screen width. For example, a 1080 px wide
     * screen gives 1036.8, which is truncated to 1036.
     */
    public static final int BANNER_HEIGHT = (int) (1.0f * ScreenUtils2.getScreenWidth() * 0.96f);
    private AutoScrollPagerAdapter mAdapter;
    private AutoScrollViewPager mViewPager;
    private DotPageIndicator mIndicator;
    private ResourceBannerModuleVO mModel;
    private int mCurrentPosition;

    public LatestBannerHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public LatestBannerHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void adjustLayoutParams(View itemView) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager. Full span makes the
        // banner cover every column instead of sitting in one.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
    }

    @Override
    public void inflate() {
        mViewPager = view.findViewById(R.id.vp_banner);
        // The pager height is fixed before the first layout pass, and getHolderMinHeight reports
        // the same value.
        mViewPager.getLayoutParams().height = BANNER_HEIGHT;
        mIndicator = view.findViewById(R.id.dp_indicator);
        mIndicator.setGravity(Gravity.CENTER);
        mViewPager.setPageIndicator(mIndicator);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page is remembered so that a rebind with the same model can report the same
                // banner again.
                mCurrentPosition = position;
                if (listener != null && !CollectionUtils.isEmpty(mModel.focusList)) {
                    listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 16, mCurrentPosition, mModel.focusList.get(mCurrentPosition));
                }
            }
        });
    }

    @Override
    public void refresh(ItemModel<ResourceBannerModuleVO> model) {
        // Compares by reference, not equals. Binding the same object again keeps the pager on its
        // current page and only re-reports the banner at mCurrentPosition.
        boolean isNewData = mModel != model.getDataModel();
        mModel = model.getDataModel();
        if (!isNewData) {
            if (listener != null && !CollectionUtils.isEmpty(mModel.focusList)) {
                listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 16, mCurrentPosition, mModel.focusList.get(mCurrentPosition));
            }
            return;
        }
        // One adapter is created and reused for the holder's lifetime. Its getRealSize and
        // refreshView read mModel at call time.
        if (mAdapter == null) {
            mAdapter = new BannerAdapter2(context, listener);
        }
        mViewPager.setAdapter(mAdapter);
        // The indicator is reset to the first dot, out of the number of banners in the new model.
        mIndicator.setCurrentPosition(0, mAdapter.getRealSize());
        mAdapter.notifyDataSetChanged();
        // The dots are hidden when there are zero or one banners.
        mIndicator.setVisibility(CollectionUtils.sizeOf(mModel.focusList) > 1 ? View.VISIBLE : View.GONE);
        // Kept at 0 to match the indicator reset above, so the event below reports the first
        // banner.
        mCurrentPosition = 0;
        if (listener != null && !CollectionUtils.isEmpty(mModel.focusList)) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 16, mCurrentPosition, mModel.focusList.get(mCurrentPosition));
        }
    }


    @Override
    public int getHolderMinHeight() {
        return BANNER_HEIGHT;
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation points the list framework
     * to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_new_home_banner_pager;
        }
    }

    /**
     * An inner class, not static, so that it always reads the enclosing holder's current mModel.
     */
    public class BannerAdapter2 extends AutoScrollPagerAdapter {

        public BannerAdapter2(Context context, EventNotifier eventListener) {
            super(context, eventListener);
        }

        @Override
        public View getView(int position) {
            // Each page is a bare SimpleDraweeView; refreshView fills it in later.
            return new SimpleDraweeView(mContext);
        }

        @Override
        public void refreshView(int position, View itemView) {
            // position is used directly as an index into focusList, so it must be below
            // getRealSize.
            final ResourceBannerVO banner = mModel.focusList.get(position);
            SimpleDraweeView draweeView = (SimpleDraweeView) itemView;
            // The image is requested at the page's pixel size: screen width by BANNER_HEIGHT. The
            // watermark drawable shows until it loads.
            ImageLoadHelper.loadWithPlaceholderDrawable(draweeView,
                    UrlGenerator.buildUrlWithMode(banner.picUrl, ScreenUtils2.getScreenWidth(), BANNER_HEIGHT, 75, "y"),
                    ScreenUtils2.getScreenWidth(), BANNER_HEIGHT,
                    0f,
                    ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));

            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Banners with no scheme URL ignore taps and send no click event.
                    if (TextUtils.isEmpty(banner.schemeUrl)) {
                        return;
                    }
                    SchemeRouter.route(mContext, banner.schemeUrl);
                    if (mEventListener != null) {
                        // Sends the holder's position in the list together with the banner's index
                        // within focusList.
                        mEventListener.onEventNotify("onClick", v, getAdapterPosition(), 18, position, banner);
                    }
                }
            });
        }

        @Override
        public int getRealSize() {
            // Returns 0 before any model is bound, so an adapter set early shows no pages.
            return mModel == null ? 0 : CollectionUtils.sizeOf(mModel.focusList);
        }
    }
}
