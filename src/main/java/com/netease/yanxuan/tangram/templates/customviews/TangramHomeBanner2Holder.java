/*
 * A Tangram cell view that shows a full-width image banner in a pager and keeps the home header's
 * background color in step with the slides. Once the layout is inflated asynchronously, initViews
 * sizes the pager and dot indicator and registers a page listener. Each model bind copies the
 * focus list into a list the adapter also holds, resets the indicator to the first page and
 * reports that slide's tracking extra. While the user swipes, the listener blends the bgColor of
 * the current and next slide by scroll offset and posts the result as a
 * HomeSearchBackgroundColorEvent. When a page settles, it reports that slide and posts its own
 * color, and a tap on a slide opens its scheme URL.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.callback.ResultCallback;
import app.util3.ColorUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageRequestBuilder;
import com.netease.talnolor.eventbus.HomeSearchBackgroundColorEvent;
import com.netease.yanxuan.http.ImageUrlUtils;
import com.netease.talnolor.httptask.home.newrecommend.IndexFocusModuleVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.view.AsyncAutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexFocusModuleVOViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的Banner模版
 */
@TangramCellParam(value = "MainBannerCell2", layoutId = R.layout.item_suggest_banner2)
public class TangramHomeBanner2Holder extends AsyncInflateModelView {
    private AutoScrollViewPager mViewPager;
    private AutoScrollPagerAdapter mAdapter;
    private DotPageIndicator mIndicator;
    /**
     * Reset to 0 on every bind and updated only by onPageSelected for positions inside the list.
     * applyModel reads it to pick which slide to report.
     */
    private int mCurrentPosition;//The lastest current position
    /**
     * The last bound data, read by the page listener. It stays null until the first bind, and a
     * bind whose yx data is null sets it back to null, which makes both listener callbacks do
     * nothing.
     */
    private IndexFocusModuleVO mModel;
    /**
     * The same list instance is handed to BannerAdapter, so applyModel refills it in place (clear,
     * then addAll) instead of replacing it. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<IndexFocusVO> focusList = new ArrayList<>();
    /**
     * Filled in cellInited when the cell has a service manager, otherwise null. It is passed to
     * the adapter only when the adapter is first created.
     */
    private CellEventService cellService;

    /**
     * These static finals are computed once, when the class loads, from the screen width and a
     * dimension resource.
     */
    private static final int PIC_WIDTH = ScreenUtil.getScreenWidth();
    private static final int PIC_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.size_175dp);
    /**
     * Equal to PIC_HEIGHT, so the pager height, the minimum cell height and the adapter's image
     * size all match the image request size.
     */
    private static final int BANNER_HEIGHT = PIC_HEIGHT;

    public TangramHomeBanner2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        initViews(view);
    }

    @Override
    protected void onBindModelData(Object viewModel) {
        bindModel((IndexFocusModuleVOViewModel) viewModel);
    }

    protected void bindModel(IndexFocusModuleVOViewModel model) {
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
    public int getMinHeightPx() {
        return BANNER_HEIGHT;
    }

    /**
     * Initializes the view.
     */
    private void initViews(View view) {
        mViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_banner);
        // The layout params are overwritten in place, and requestLayout below applies the new
        // pager and indicator sizes.
        mViewPager.getLayoutParams().height = BANNER_HEIGHT;
        mViewPager.getLayoutParams().width = ScreenUtil.getScreenWidth();
        mIndicator = (DotPageIndicator) view.findViewById(R.id.dp_indicator);
        mIndicator.getLayoutParams().width = ScreenUtil.getScreenWidth();
        mViewPager.setPageIndicator(mIndicator);
        requestLayout();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions outside the list are ignored, so they change neither mCurrentPosition
                // nor the header color. A slide whose tracking extra is null posts no color
                // either.
                if (mModel != null && !CollectionUtils2.isEmpty(mModel.focusList) && position < mModel.focusList.size()) {
                    mCurrentPosition = position;
                    IndexFocusVO focusVO = mModel.focusList.get(position);
                    if (focusVO != null && focusVO.getNesScmExtra() != null) {
                        HomeExposureTracker.report(focusVO.getNesScmExtra(), true);
                        int color = ColorUtils2.parseColor(focusVO.bgColor);
                        postBackgroundColorEvent(color);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Offsets above 1 are skipped, which keeps the blend factor given to blendARGB
                // within the 0 to 1 range.
                if (positionOffset > 1.0f) {
                    return;
                }
                if (mModel != null && !CollectionUtils2.isEmpty(mModel.focusList)) {
                    int realCount = mModel.focusList.size();
                    // The modulo maps any pager position onto the list. With 3 slides, position 7
                    // gives currentPos 1 and next slide 2, while position 5 gives currentPos 2,
                    // and the next index wraps to 0.
                    int currentPos = position % realCount;
                    //pos :后一项在当前list中的位置.
                    int pos = currentPos + 1 == realCount ? 0 : currentPos + 1;
                    int startColor = ColorUtils2.parseColor(mModel.focusList.get(currentPos).bgColor);
                    int endColor = ColorUtils2.parseColor(mModel.focusList.get(pos).bgColor);
                    // Blends linearly by offset. At offset 0.25 the color is 75% of the current
                    // slide's color and 25% of the next one's, and at offset 0 it is exactly the
                    // current slide's color.
                    int color = ColorUtils.blendARGB(startColor, endColor, positionOffset);
                    postBackgroundColorEvent(color);
                }
            }
        });

        mIndicator.setGravity(Gravity.CENTER);
    }

    /**
     * Wraps the color in a HomeSearchBackgroundColorEvent with a description and posts it. Both
     * the settled page and every scroll step come through here.
     */
    private void postBackgroundColorEvent(int color) {
        HomeSearchBackgroundColorEvent event = new HomeSearchBackgroundColorEvent();
        event.color = color;
        event.setDesc("Change topLayout background color of HomeFragment");
        com.netease.hearttouch.hteventbus.b.hf().a(event);
    }

    /**
     * apply bind data
     */
    private void applyModel(View view, IndexFocusModuleVOViewModel model) {
        // A null view model returns before anything changes, so the previous slides, mModel and
        // indicator stay as they were.
        if (model == null) {
            return;
        }
        this.mModel = model.getYxData();
        // Returns before focusList is touched, so the adapter keeps whatever items it held before.
        if (mModel == null || mModel.focusList == null) {
            return;
        }
        if (!focusList.isEmpty()) {
            focusList.clear();
        }
        focusList.addAll(mModel.focusList);
        // The adapter is created and attached only on the first successful bind. Later binds rely
        // on the refilled shared list plus notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new BannerAdapter(view.getContext(), focusList, cellService);
            mViewPager.setAdapter(mAdapter);
        }

        mAdapter.notifyDataSetChanged();
        // Moves the indicator back to dot 0 out of getRealCount dots, which is the size of the
        // freshly filled focusList.
        mIndicator.setCurrentPosition(0, mAdapter.getRealCount());
        // With zero or one slide there is nothing to page through, so the dots are hidden.
        mIndicator.setVisibility(CollectionUtils2.size(mModel.focusList) > 1 ? View.VISIBLE : View.GONE);
        mCurrentPosition = 0;

        // Reports the first slide on each bind, since mCurrentPosition was just reset to 0. The
        // guard skips an empty list.
        if (mModel.focusList.size() > mCurrentPosition) {
            IndexFocusVO focusVO = mModel.focusList.get(mCurrentPosition);
            if (focusVO.getNesScmExtra() != null) {
                HomeExposureTracker.report(focusVO.getNesScmExtra(), true);
            }
        }
    }

    /**
     * inner class for banner adapter
     */
    private static class BannerAdapter extends AsyncAutoScrollPagerAdapter {
        private Context mContext;
        private List<IndexFocusVO> focusList;

        public BannerAdapter(Context context, List<IndexFocusVO> focusList, final CellEventService cellService) {
            super(context, cellService);
            mContext = context;
            this.focusList = focusList;
        }

        @Override
        public int getRealCount() {
            return CollectionUtils2.size(focusList);
        }

        @Override
        protected int[] getImageSize() {
            // Reports PIC_WIDTH by BANNER_HEIGHT, which is the same size this holder requests
            // images at.
            return new int[]{PIC_WIDTH, BANNER_HEIGHT};
        }

        @Override
        protected void bindItem(int position, View view) {
            final IndexFocusVO item = focusList.get(position);
            final SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_banner);
            if (imageView == null) {
                return;
            }
            final String imageUrl = ImageUrlUtils.getUrl(item.picUrl, PIC_WIDTH, PIC_HEIGHT, 75, "y");
            // The watermark drawable loads asynchronously, and the image request is built only in
            // the callback. The photo therefore starts loading after the watermark is available.
            ResourceUtil.getDrawableAsync(R.mipmap.all_water_mark_least_solid_ic, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    final Drawable drawable = (Drawable) result;
                    new ImageRequestBuilder()
                            .url(imageUrl)
                            .width(PIC_WIDTH)
                            .height(PIC_HEIGHT)
                            .radius(0)
                            .watermark(drawable)
                            .cornerFlags(0)
                            .into(imageView);
                }
            });

            // Set right away, so the gray placeholder shows while the watermark and image are
            // still loading.
            imageView.getHierarchy().setPlaceholderImage(R.color.gray_f4);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A slide with no scheme URL ignores taps and sends no click report.
                    if (TextUtils.isEmpty(item.schemeUrl)) {
                        return;
                    }
                    com.netease.hearttouch.router.d.x(mContext, item.schemeUrl);
                    // Click reports pass false, while the page-selection and bind reports pass
                    // true.
                    if (item.getNesScmExtra() != null) {
                        HomeExposureTracker.report(item.getNesScmExtra(), false);
                    }
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_suggest_banner_item2;
        }
    }
}
