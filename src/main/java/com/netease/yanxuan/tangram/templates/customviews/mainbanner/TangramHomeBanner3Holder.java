/*
 * Shows an auto-scrolling banner pager whose pages come from the bound module's focusList, sized
 * from the screen width. calculateSize derives the banner size, initViews (run from
 * onAsyncViewCreated) wires the pager, the dot indicator and a page listener, and onBindModelData
 * stores the module and refreshes the adapter. The inner BannerAdapter2 reads focusModule from the
 * holder each time it is asked, so binding a new model changes its pages without a new adapter.
 * The first page on each bind and every later selected page report their SCM extra through
 * ScmTracker.
 */
package com.netease.yanxuan.tangram.templates.customviews.mainbanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.newrecommend.IndexFocusModuleVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.talnolor.module.home.newrecommend.view.AsyncAutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexFocusModuleVOViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import callback.ResultCallback;
import app.util3.CollectionUtils;
import com.netease.yanxuan.tangram.extend.CellEventService;
import ui.image.ImageLoadHelper;
import app.scm.ScmTracker;
import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * banner样式3
 */
@TangramCellParam(value = "MainBannerCell3")
public class TangramHomeBanner3Holder extends AsyncInflateModelView<IndexFocusModuleVOViewModel> {

    /**
     * banner高宽比
     */
    private final float BANNER_RATIO = 0.3943662f;

    private AutoScrollViewPager viewPager;

    private int bannerWidth;//banner宽度
    private int bannerHeight;//banner高度
    private int viewHeight;

    private DotPageIndicator indicator;
    private int currentPosition;

    private AsyncAutoScrollPagerAdapter adapter;
    private IndexFocusModuleVO focusModule;
    private CellEventService bannerService;

    public TangramHomeBanner3Holder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void calculateSize(Context context) {
        super.calculateSize(context);
        // The width is the screen minus one yx_spacing margin on each side; e.g. a 1080 px screen
        // with 30 px spacing gives 1020 px, and 1020 × 0.3943662 = 402.25 truncates to a 402 px
        // height.
        bannerWidth = ScreenUtils2.getScreenWidth(context) - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing);
        bannerHeight = (int) (bannerWidth * BANNER_RATIO);
        // viewHeight is the value used by getMinHeightPx, the pager and each page, and it is
        // always equal to the banner height.
        viewHeight = bannerHeight;
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // Without a service manager, bannerService stays null and is passed to the adapter as
        // null.
        if (cell.serviceManager != null) {
            bannerService = cell.serviceManager.getService(CellEventService.class);
        }
    }

    @Override
    public int getMinHeightPx() {
        return viewHeight;
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_banner;
    }

    @Override
    public void onBindModelData(@Nullable IndexFocusModuleVOViewModel model) {
        bindData(this, model);
    }

    private void bindData(View view, IndexFocusModuleVOViewModel model) {
        if (model == null) {
            return;
        }
        focusModule = model.getYxData();

        // The adapter is built once and reused across binds, because it reads focusModule live and
        // only the data reference has to change.
        if (adapter == null) {
            adapter = new BannerAdapter2(view.getContext(), bannerService);
        }

        viewPager.setAdapter(adapter);

        // The indicator is reset to the first page with the new page count before the adapter is
        // told that the data changed.
        indicator.setCurrentPosition(0, adapter.getRealSize());
        adapter.notifyDataSetChanged();

        // The dots are shown only when there are at least two pages.
        indicator.setVisibility(focusModule != null && CollectionUtils.sizeOf(focusModule.focusList) > 1 ? View.VISIBLE : View.GONE);

        // The first page counts as shown on every bind, so its SCM extra is reported here with the
        // same call the page listener makes for later pages.
        currentPosition = 0;

        if (focusModule != null && !CollectionUtils.isEmpty(focusModule.focusList)
                && focusModule.focusList.get(currentPosition).getNesScmExtra() != null) {
            ScmTracker.trackScmEvent(focusModule.focusList.get(currentPosition).getNesScmExtra(), true);
        }
    }

    @Override
    public void onAsyncViewCreated(View view) {
        initViews(view);
    }

    @Override
    public void postAsyncViewAttached(View view) {
        super.postAsyncViewAttached(view);
    }

    private void initViews(View view) {
        viewPager = view.findViewById(R.id.vp_banner);
        // The page height comes from viewHeight as last set by calculateSize, and the width fills
        // the parent.
        viewPager.getLayoutParams().height = viewHeight;
        viewPager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        indicator = view.findViewById(R.id.dp_indicator);
        indicator.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The pager drives the dot indicator itself, and the listener below only records the
        // position and tracks it.
        viewPager.setPageIndicator(indicator);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Records the selected page and reports its SCM extra, skipping pages that have
                // none.
                currentPosition = position;
                if (focusModule != null && !CollectionUtils.isEmpty(focusModule.focusList)
                        && focusModule.focusList.get(currentPosition).getNesScmExtra() != null) {
                    ScmTracker.trackScmEvent(focusModule.focusList.get(currentPosition).getNesScmExtra(), true);
                }
            }
        }); //添加viewpager页面监听器

        indicator.setGravity(Gravity.CENTER);//设置指示器页面对齐模式
    }

    @Override
    public boolean shouldResizeOnScreenSizeChanged() {
        return true;
    }

    @Override
    public void onScreenSizeChanged() {
        super.onScreenSizeChanged();

        if (viewPager != null) {
            // Only the page views currently attached to the pager are resized, each to bannerWidth
            // by viewHeight.
            for (int i = 0, count = viewPager.getChildCount(); i < count; i++) {
                ViewGroup.LayoutParams layoutParams = viewPager.getChildAt(i).getLayoutParams();
                layoutParams.height = viewHeight;
                layoutParams.width = bannerWidth;
                viewPager.getChildAt(i).setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Inner class, so each call sees the holder's current focusModule and banner size.
     */
    public class BannerAdapter2 extends AsyncAutoScrollPagerAdapter {
        public Context context;

        public BannerAdapter2(Context context, CellEventService eventNotifier) {
            super(context, eventNotifier);
            this.context = context;
        }

        @Override
        public int getRealSize() {
            // Zero when no module is bound, so the pager then shows no pages.
            return focusModule == null ? 0 : CollectionUtils.sizeOf(focusModule.focusList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_suggest_banner_item;
        }

        @Override
        public int[] getItemSize() {
            return new int[]{bannerWidth, viewHeight};
        }

        @Override
        public void bindInflatedView(int position, View itemView) {
            final IndexFocusVO vo = focusModule.focusList.get(position);
            SimpleDraweeView banner = itemView.findViewById(R.id.sdv_banner);
            if (banner == null) {
                return;
            }
            // The picture URL is built through UrlGenerator for the banner's pixel size.
            final String url = UrlGenerator.buildUrlWithMode(vo.picUrl, bannerWidth, bannerHeight, 75, "y");
            // The watermark drawable loads asynchronously, and the picture is loaded only in its
            // callback, with that drawable as its placeholder.
            ResourceUtil.loadDrawableAsync(R.mipmap.all_water_mark_least_solid_ic, new ResultCallback<Drawable>() {
                @Override
                public void onResult(Drawable drawable) {
                    ImageLoadHelper.loadWithPlaceholderDrawable(banner, url, bannerWidth, bannerHeight, 0, drawable);
                }
            });
            // Meanwhile the view shows this gray placeholder.
            banner.getHierarchy().setPlaceholderImage(R.color.gray_f4);
            // The listener uses this adapter for its context and the page's VO for the URL and
            // tracking data.
            banner.setOnClickListener(new BannerClickListener(this, vo));
        }

    }
}
