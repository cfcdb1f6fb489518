/*
 * Shows a home-page focus banner. The focus list of the bound model is copied into a list shared
 * with the nested adapter and paged through an auto-scrolling ViewPager with a dot indicator. The
 * adapter loads each picture with a watermark overlay and opens the item's scheme URL on tap. Page
 * changes report exposure for the selected item and post a background color through a
 * HomeSearchBackgroundColorEvent; while scrolling, that color is blended between neighbouring
 * items. setupViews, reached through onAsyncViewCreated, must run before bindBannerData, which
 * dereferences the pager and indicator. cellInited supplies the GuessLikeService that the adapter
 * receives when it is first created.
 */
package com.netease.yanxuan.tangram.templates.customviews.mainbanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.callback.ResultCallback;
import app.util3.ColorUtils2;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.eventbus.HomeSearchBackgroundColorEvent;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.talnolor.httptask.home.newrecommend.IndexFocusModuleVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.yanxuan.module.home.tracker.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.view.AsyncAutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.GuessLikeService;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexFocusModuleVOViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播banner
 */
@TangramCellParam(value = "MainBannerCell2", layoutId = R.layout.item_suggest_banner2)
public class TangramHomeBanner2Holder extends AsyncInflateModelView {
    /**
     * These are static, so the screen width and dimension are read once, when the class is
     * initialized.
     */
    private static final int PIC_WIDTH = ScreenUtils2.getScreenWidth();
    private static final int PIC_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.size_175dp);
    private static final int BANNER_HEIGHT = PIC_HEIGHT;

    private AutoScrollViewPager mViewPager;
    private DotPageIndicator mIndicator;
    private IndexFocusModuleVO mModel;
    /**
     * The same list instance is given to the adapter, so refilling it in bindBannerData changes
     * the adapter's data without creating a new adapter.
     */
    private List<IndexFocusVO> focusItems = new ArrayList<>();
    private GuessLikeService service;
    private AutoScrollPagerAdapter mAdapter;

    // 当前选中的页
    private int mCurrentPosition;

    public TangramHomeBanner2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel viewModel) {
        bindViewModel((IndexFocusModuleVOViewModel) viewModel);
    }

    @Override
    protected void onAsyncViewCreated(View inflatedView) {
        setupViews(inflatedView);
    }

    protected void bindViewModel(IndexFocusModuleVOViewModel vm) {
        bindBannerData(this, vm);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // Without a serviceManager, service stays null. It is only read when the adapter is first
        // created.
        if (cell.serviceManager != null) {
            service = cell.serviceManager.getService(GuessLikeService.class);
        }
    }

    @Override
    public int getMinHeightPx() {
        // This is the same height that setupViews forces onto the pager.
        return BANNER_HEIGHT;
    }

    private void setupViews(View view) {
        mViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_banner);
        // The inflated layout parameters are overwritten with the full screen width and the fixed
        // banner height. The requestLayout call below applies them.
        mViewPager.getLayoutParams().height = BANNER_HEIGHT;
        mViewPager.getLayoutParams().width = ScreenUtils2.getScreenWidth();
        mIndicator = (DotPageIndicator) view.findViewById(R.id.dp_indicator);
        mIndicator.getLayoutParams().width = ScreenUtils2.getScreenWidth();
        mViewPager.setPageIndicator(mIndicator);
        requestLayout();

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mModel == null || CollectionUtils2.isEmpty(mModel.focusList)) {
                    return;
                }

                // Positions at or beyond the list size are ignored, so mCurrentPosition and
                // tracking stay unchanged for them. onPageScrolled instead wraps positions with a
                // modulo.
                if (position >= mModel.focusList.size()) {
                    return;
                }

                mCurrentPosition = position;
                IndexFocusVO focusVO = mModel.focusList.get(position);
                if (focusVO != null && focusVO.getNesScmExtra() != null) {
                    // 切换图片打tracker
                    HomeExposureTracker.report(focusVO.getNesScmExtra(), true);
                    // Here only items with scm extra data update the background color. The scroll
                    // callback updates it for every item.
                    postBackgroundColor(ColorUtils2.parseColor(focusVO.bgColor));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (positionOffset > 1) {
                    // 偏移量异常时舍弃该帧
                    return;
                }

                if (mModel == null || CollectionUtils2.isEmpty(mModel.focusList)) {
                    return;
                }

                int size = mModel.focusList.size();
                // This maps pager positions onto list items. For example, with 3 items, position 5
                // gives realPosition 2. nextPosition then wraps from 3 to 0, and an offset of 0.25
                // yields a color a quarter of the way from item 2's bgColor to item 0's.
                int realPosition = position % size;
                int startColor = ColorUtils2.parseColor(mModel.focusList.get(realPosition).bgColor);

                int nextPosition = realPosition + 1;
                if (nextPosition == size) {
                    nextPosition = 0;
                }
                int endColor = ColorUtils2.parseColor(mModel.focusList.get(nextPosition).bgColor);
                int mColor = ColorUtils.blendARGB(startColor, endColor, positionOffset);
                postBackgroundColor(mColor);
            }
        });
        mIndicator.setGravity(Gravity.CENTER);
    }

    private void postBackgroundColor(int color) {
        HomeSearchBackgroundColorEvent event = new HomeSearchBackgroundColorEvent();
        event.color = color;
        event.setDesc("Change topLayout background color of HomeFragment");
        // The event is handed to com.netease.hearttouch.hteventbus.b.fs().a. Whatever recolors the
        // top layout reacts to it there, outside this class.
        com.netease.hearttouch.hteventbus.b.fs().a(event);
    }

    /**
     * This is a static nested class, so it keeps no reference to the holder. It reads only the
     * static sizes and the list passed in.
     */
    private static class BannerPagerAdapter extends AsyncAutoScrollPagerAdapter {
        private Context mContext;
        private List<IndexFocusVO> focusItems;

        public BannerPagerAdapter(Context context, List<IndexFocusVO> focusItems, GuessLikeService service) {
            super(context, service);
            this.mContext = context;
            this.focusItems = focusItems;
        }

        @Override
        public int getRealCount() {
            // This is the number of distinct items. bindBannerData uses it as the indicator's page
            // count.
            return CollectionUtils2.size(focusItems);
        }

        @Override
        protected int[] getImageSize() {
            // The height reported to the base adapter is BANNER_HEIGHT, which equals PIC_HEIGHT.
            return new int[]{PIC_WIDTH, BANNER_HEIGHT};
        }

        @Override
        protected void bindItem(int position, View convertView) {
            // position indexes focusItems directly, so it must lie below getRealCount.
            final IndexFocusVO focusItem = focusItems.get(position);
            final SimpleDraweeView bannerImage = (SimpleDraweeView) convertView.findViewById(R.id.sdv_banner);
            if (bannerImage == null) {
                // Item layouts without sdv_banner are left without an image or click handling.
                return;
            }
            final String imgUrl = ImageUrlBuilder.build(focusItem.picUrl, PIC_WIDTH, PIC_HEIGHT, 75, "y");
            // The image request starts only once the watermark drawable arrives in this callback.
            // The placeholder set below applies immediately, so the gray color shows until the
            // image loads.
            ResourceUtil.loadDrawable(R.mipmap.all_water_mark_least_solid_ic, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    Drawable waterMark = (Drawable) result;
                    new ImageUtils.Builder()
                            .url(imgUrl)
                            .width(PIC_WIDTH)
                            .height(PIC_HEIGHT)
                            .aspectRatio((Float) null)
                            .overlay(waterMark)
                            .overlayRes(R.mipmap.all_water_mark_least_solid_ic)
                            .fadeDuration(0)
                            .into(bannerImage);
                }
            });
            bannerImage.getHierarchy().setPlaceholderImage(R.color.gray_f4);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on items without a scheme URL do nothing and report no click.
                    if (TextUtils.isEmpty(focusItem.schemeUrl)) {
                        return;
                    }
                    // The captured focusItem is used, so a tap acts on the item bound at that
                    // time. After routing, the click is reported with false, whereas exposure
                    // reports pass true.
                    com.netease.hearttouch.router.d.u(mContext, focusItem.schemeUrl);
                    if (focusItem.getNesScmExtra() != null) {
                        HomeExposureTracker.report(focusItem.getNesScmExtra(), false);
                    }
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_suggest_banner_item2;
        }
    }

    // 绑定数据
    private void bindBannerData(View rootView, IndexFocusModuleVOViewModel vm) {
        if (vm == null) {
            return;
        }
        mModel = vm.getYxData();
        // A null model or focus list returns early, leaving the previous items and adapter
        // untouched. mModel is still replaced, though.
        if (mModel == null || mModel.focusList == null) {
            return;
        }
        if (!focusItems.isEmpty()) {
            focusItems.clear();
        }
        focusItems.addAll(mModel.focusList);
        if (mAdapter == null) {
            // The adapter is built only on the first bind, so later binds keep the service that
            // was captured then.
            mAdapter = new BannerPagerAdapter(rootView.getContext(), focusItems, service);
        }
        mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The indicator is reset to the first page, using the adapter's real item count.
        mIndicator.setCurrentPosition(0, mAdapter.getRealCount());
        // The indicator is hidden when there are zero or one items.
        mIndicator.setVisibility(CollectionUtils2.size(mModel.focusList) > 1 ? View.VISIBLE : View.GONE);
        mCurrentPosition = 0;
        // The first item's exposure is reported here because later reports come only from
        // onPageSelected. An empty list reports nothing.
        if (mModel.focusList.size() > mCurrentPosition) { // 初次直接tracker
            IndexFocusVO focusVO = mModel.focusList.get(mCurrentPosition);
            if (focusVO.getNesScmExtra() != null) {
                HomeExposureTracker.report(focusVO.getNesScmExtra(), true);
            }
        }
    }
}
