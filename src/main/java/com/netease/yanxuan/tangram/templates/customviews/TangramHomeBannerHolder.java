/*
 * A Tangram home banner cell whose images are inset by the side margins and sit on a skinnable
 * background view. initViews sizes the pager, indicator and background to BANNER_HEIGHT and
 * registers a listener that records the selected page and reports its tracking extra. Unlike the
 * color-tinting variant, it posts no color events. Each bind stores the new model, reattaches the
 * adapter, resets the indicator and reports the first slide. The adapter is an inner class that
 * reads slides straight from the holder's mModel, so storing a new model is what changes its
 * contents.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.callback.ResultCallback;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.http.ImageUrlUtils;
import com.netease.talnolor.httptask.home.newrecommend.IndexFocusModuleVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeThemeUtils;
import com.netease.talnolor.module.home.newrecommend.view.AsyncAutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;
import com.netease.yanxuan.module.skin.SkinManager;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexFocusModuleVOViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 首页的Banner模版
 */
@TangramCellParam(value = "MainBannerCell", layoutId = R.layout.item_suggest_banner)
public class TangramHomeBannerHolder extends AsyncInflateModelView {
    private AutoScrollViewPager mViewPager;
    private AutoScrollPagerAdapter mAdapter;
    private DotPageIndicator mIndicator;
    private int mCurrentPosition;//The lastest current position
    private IndexFocusModuleVO mModel;
    private CellEventService cellService;

    /**
     * Sized in initViews and given its skin in postAsyncViewAttached.
     */
    private View bgView;
    private BaseCell cachedCell;

    /**
     * The screen width minus the yx_margin dimension on each side.
     */
    public static final int PIC_WIDTH = ScreenUtil.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
    /**
     * Height follows from width by a fixed ratio, truncated to an int. A PIC_WIDTH of 1000 px
     * gives 463.77, stored as 463.
     */
    public static final int PIC_HEIGHT = (int) (PIC_WIDTH * 0.46376811594f);
    /**
     * Adds the 10dp and 8dp dimensions, in pixels, to the image height. The pager and background
     * are therefore taller than the image they hold.
     */
    public static final int BANNER_HEIGHT = PIC_HEIGHT + ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    public TangramHomeBannerHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        initViews(view);
    }

    @Override
    protected void onBindModelData(@Nullable Object viewModel) {
        bindModel((IndexFocusModuleVOViewModel) viewModel);
    }

    protected void bindModel(@Nullable IndexFocusModuleVOViewModel model) {
        applyModel(this, model);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        if (cell.serviceManager != null) {
            cellService = cell.serviceManager.getService(CellEventService.class);
        }
    }

    @Override
    protected void postAsyncViewAttached(View view) {
        super.postAsyncViewAttached(view);
        // Looks up the home skin from the context on every attach, so the background reflects the
        // skin current at that moment.
        SkinManager.applyBackground(HomeThemeUtils.getHomeSkin(getContext()), bgView, R.mipmap.home_banner_bg);
    }

    /**
     * Initializes the view.
     */
    private void initViews(View view) {
        mViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_banner);
        mViewPager.getLayoutParams().height = BANNER_HEIGHT;
        mViewPager.getLayoutParams().width = ScreenUtil.getScreenWidth();
        mIndicator = (DotPageIndicator) view.findViewById(R.id.dp_indicator);
        mIndicator.getLayoutParams().width = ScreenUtil.getScreenWidth();
        mViewPager.setPageIndicator(mIndicator);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Recorded before any check and then used as an index into focusList for the
                // exposure report.
                mCurrentPosition = position;
                if (mModel != null && !CollectionUtils2.isEmpty(mModel.focusList) && mModel.focusList.get(mCurrentPosition).getNesScmExtra() != null) {
                    HomeExposureTracker.report(mModel.focusList.get(mCurrentPosition).getNesScmExtra(), true);
                }
            }
        });
        mIndicator.setGravity(Gravity.CENTER);

        bgView = view.findViewById(R.id.view_background);
        bgView.getLayoutParams().height = BANNER_HEIGHT;
        bgView.getLayoutParams().width = ScreenUtil.getScreenWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * apply bind data
     */
    private void applyModel(View view, IndexFocusModuleVOViewModel model) {
        cachedCell = mCell;
        if (model == null) {
            return;
        }
        // May be null. Every later use in this method checks it, and getRealCount returns 0 in
        // that case.
        this.mModel = model.getYxData();
        if (mAdapter == null) {
            mAdapter = new BannerAdapter(view.getContext(), cellService);
        }
        // Reattaching on every bind, not only when the adapter is created, makes the pager rebuild
        // its pages from the mModel just stored above.
        mViewPager.setAdapter(mAdapter);
        // getRealCount reads mModel, so this has to run after mModel is assigned.
        mIndicator.setCurrentPosition(0, mAdapter.getRealCount());
        mAdapter.notifyDataSetChanged();
        // The dots are hidden when there is no model or only one slide.
        mIndicator.setVisibility(mModel != null && CollectionUtils2.size(mModel.focusList) > 1 ? View.VISIBLE : View.GONE);

        mCurrentPosition = 0;
        // Reports slide 0 on each bind to match the reset position. Empty and null lists are
        // skipped.
        if (mModel != null && !CollectionUtils2.isEmpty(mModel.focusList)
                && mModel.focusList.get(mCurrentPosition).getNesScmExtra() != null) {
            HomeExposureTracker.report(mModel.focusList.get(mCurrentPosition).getNesScmExtra(), true);
        }
    }

    @Override
    public int getMinHeightPx() {
        return BANNER_HEIGHT;
    }

    /**
     * inner class for banner adapter
     */
    private class BannerAdapter extends AsyncAutoScrollPagerAdapter {
        private Context mContext;

        public BannerAdapter(Context context, final CellEventService cellService) {
            super(context, cellService);
            mContext = context;
        }

        @Override
        public int getRealCount() {
            return mModel == null ? 0 : CollectionUtils2.size(mModel.focusList);
        }

        @Override
        protected int[] getImageSize() {
            // Reports BANNER_HEIGHT, which is larger than the PIC_HEIGHT used for the image URL
            // and the load call.
            return new int[]{PIC_WIDTH, BANNER_HEIGHT};
        }

        @Override
        protected void bindItem(int position, View view) {
            // Reads from the model stored at the time this page is bound.
            final IndexFocusVO item = mModel.focusList.get(position);
            final SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_banner);
            if (imageView == null) {
                return;
            }
            final String imageUrl = ImageUrlUtils.getUrl(item.picUrl, PIC_WIDTH, PIC_HEIGHT, 75, "y");
            // The image is loaded only once the watermark drawable arrives in this callback. The
            // placeholder set below covers the time until then.
            ResourceUtil.getDrawableAsync(R.mipmap.all_water_mark_least_solid_ic, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    final Drawable drawable = (Drawable) result;
                    ImageLoader.load(imageView, imageUrl, PIC_WIDTH, PIC_HEIGHT, null, drawable);
                }
            });
            imageView.getHierarchy().setPlaceholderImage(R.color.gray_f4);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A slide with no scheme URL does nothing on tap and is not reported.
                    if (TextUtils.isEmpty(item.schemeUrl)) {
                        return;
                    }
                    com.netease.hearttouch.router.d.x(mContext, item.schemeUrl);
                    // The click report passes false, while selection reports pass true.
                    if (item.getNesScmExtra() != null) {
                        HomeExposureTracker.report(item.getNesScmExtra(), false);
                    }
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_suggest_banner_item;
        }
    }


}
