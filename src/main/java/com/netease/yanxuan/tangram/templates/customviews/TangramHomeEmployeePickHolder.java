/*
 * Shows a Tangram cell as an auto-scrolling image banner with a dot indicator, and reports
 * exposure and clicks for each image. After async inflation, onAsyncViewCreated finds the
 * container and init sizes the pager to BANNER_HEIGHT and wires the page listener. cellInited puts
 * the cell's CellEventService into scmTracker, the same object the adapter is built with. Each
 * bind casts the view model, passes its image list to setBannerData, and restarts tracked GIFs.
 * BannerAdapter reads the shared mModel list directly. GIF animations are tracked in mGifList,
 * stopped on unbind and started again on the next bind.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.drawable.Animatable;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import events.EventNotifier;
import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.module.home.track.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.view.AsyncAutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;
import com.netease.yanxuan.module.home.view.RoundRectLayout;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.domain.binder.CellServiceBinder;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.talnolor.tangram.templates.customviews.datas.SimpleImageBeanVO;
import com.netease.yanxuan.tangram.templates.customviews.datas.TangramEmployeeRecBannerData;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.EmployeeRecViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.HashMap;
import java.util.List;

@TangramCellParam(layoutId = R.layout.item_new_home_boss_suggest, value = "SubBannerCell")
public class TangramHomeEmployeePickHolder extends AsyncInflateModelView implements ITangramViewLifeCycle {
    /**
     * Screen width minus the card's left margin taken twice, computed once when the class loads.
     */
    private static final int BANNER_WIDTH = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2;
    /**
     * Height is a fixed fraction of the width, so the banner keeps its shape on every screen; for
     * example a width of 1000 px gives (int) 169.01 = 169 px.
     */
    private static final int BANNER_HEIGHT = (int) (BANNER_WIDTH * 0.16901408f);
    static int sCounter = 1;

    /**
     * Index of the page now shown; invokeShow reads it, the page listener updates it and
     * setBannerData resets it to 0.
     */
    private int mCurrentIndex;
    /**
     * Shared with BannerAdapter, which reads it for its count and for each bound image.
     */
    private List<SimpleImageBeanVO> mModel;
    private AutoScrollViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    private AutoScrollPagerAdapter mAdapter;
    private View mRoot;
    private RoundRectLayout mRoundLayout;
    private int cellPos;
    private CellEventService service;

    /**
     * Keyed by the image controller id; an entry is added when an animated image finishes loading
     * and removed when that image is released, so startGif and stopAllGifs only touch live
     * animations.
     */
    protected HashMap<String, Animatable> mGifList = new HashMap<>();
    /**
     * Passed to ImageLoader.loadGif in bindImage; static images never reach this map.
     */
    protected BaseControllerListener mImageController = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            if (animatable != null) {
                mGifList.put(id, animatable);
                animatable.start();
            }
        }

        @Override
        public void onRelease(String id) {
            mGifList.remove(id);
        }
    };

    /**
     * Given to BannerAdapter as its EventNotifier; cellInited later sets the service on this same
     * instance.
     */
    private CellServiceBinder scmTracker = new CellServiceBinder();

    @Override
    protected void onBindModelData(@Nullable Object model) {
        bindModel((EmployeeRecViewModel) model);
    }

    public TangramHomeEmployeePickHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view.findViewById(R.id.fl_container);
        init();
    }

    /**
     * The cast throws if getYxData holds another type. startGif then restarts any tracked GIF that
     * stopAllGifs halted at the previous unbind.
     */
    protected void bindModel(@Nullable EmployeeRecViewModel vm) {
        cellPos = mCell.pos;
        TangramEmployeeRecBannerData data = (TangramEmployeeRecBannerData) vm.getYxData();
        setBannerData(data.getImageCells());
        startGif(2);
    }

    private void init() {
        mRoundLayout = (RoundRectLayout) mRoot.findViewById(R.id.rr_layout);
        mRoundLayout.setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), 0.0f, 0.0f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRoundLayout.getLayoutParams();
        // The cast requires the round layout's parent to be a FrameLayout; clearing both side
        // margins lets the banner fill the full width used for BANNER_WIDTH.
        layoutParams.leftMargin = layoutParams.rightMargin = 0;
        mViewPager = (AutoScrollViewPager) mRoot.findViewById(R.id.vp_banner);
        mIndicator = (CirclePageIndicator) mRoot.findViewById(R.id.cp_indicator);
        // Pager and root both get BANNER_HEIGHT, so the laid-out cell matches getMinHeightPx.
        mViewPager.getLayoutParams().height = BANNER_HEIGHT;
        mViewPager.setPageIndicator(mIndicator);
        mRoot.getLayoutParams().height = BANNER_HEIGHT;

        // Each newly selected page, whether scrolled by hand or automatically, is reported as an
        // exposure.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                invokeShow();
            }
        });
        mViewPager.setScrollTimeMs(6000);
        mIndicator.setColor(ResourceUtil.getColor(R.color.white_alpha50), ResourceUtil.getColor(R.color.suggest_red));
    }

    private void startGif(int pos) {
        for (Animatable animatable : mGifList.values()) {
            if (animatable == null || animatable.isRunning()) {
                continue;
            }
            animatable.start();
        }
    }

    /**
     * A null list keeps the previous content.
     */
    public void setBannerData(List<SimpleImageBeanVO> list) {
        if (list == null) {
            return;
        }
        mModel = list;
        // Resets to the first item and reports it if the list is not empty, because
        // invokeShow reads index 0.
        mCurrentIndex = 0;
        if (!mModel.isEmpty()) {
            invokeShow();
        }
        // The adapter is built once and reused; later binds only set it again and notify it of the
        // new list.
        if (mAdapter == null) {
            mAdapter = new BannerAdapter(getContext(), scmTracker);
        }
        mViewPager.setAdapter(mAdapter);
        // getRealCount is the size of mModel, so the indicator restarts at dot 0 of the new count.
        mIndicator.setCurrentPosition(0, mAdapter.getRealCount());
        mAdapter.notifyDataSetChanged();
        // With zero or one image there is nothing to page through, so the dots are hidden.
        mIndicator.setVisibility(CollectionUtils2.size(mModel) <= 1 ? View.GONE : View.VISIBLE);
    }

    private void invokeShow() {
        // Passes true for a display exposure; the click handler in bindImage reports the same
        // extra with false.
        HomeExposureTracker.report(mModel.get(mCurrentIndex).getNesScmExtra(), true);
    }

    protected int getHolderMinHeight() {
        return BANNER_HEIGHT;
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // Without a serviceManager, no service is set and scmTracker keeps whatever it had.
        if (cell.serviceManager != null) {
            service = cell.serviceManager.getService(CellEventService.class);
            scmTracker.setService(service);
        }
    }

@Override
public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // Stops running GIFs while the cell is detached; bindModel's startGif starts them again.
        stopAllGifs();
        }

private void stopAllGifs() {
        for (Animatable animatable : mGifList.values()) {
        if (animatable == null || !animatable.isRunning()) {
        continue;
        }
        animatable.stop();
        }
        }

/**
 * Inner class, so it reads the outer mModel, banner sizes and mImageController directly.
 */
private class BannerAdapter extends AsyncAutoScrollPagerAdapter {

    public BannerAdapter(Context context, EventNotifier dataBinder) {
        super(context, dataBinder);
    }

    @Override
    public int getRealCount() {
        // Returns 0 before the first setBannerData, so the pager can be bound to an empty adapter.
        return mModel == null ? 0 : CollectionUtils2.size(mModel);
    }

    @Override
    protected int[] getImageSize() {
        return new int[]{BANNER_WIDTH, BANNER_HEIGHT};
    }

    @Override
    protected void bindImage(final int position, View view) {
        final SimpleImageBeanVO imageBean = mModel.get(position);
        SimpleDraweeView sdvBanner = (SimpleDraweeView) view.findViewById(R.id.sdv_image);
        sdvBanner.getLayoutParams().width = BANNER_WIDTH;
        sdvBanner.getLayoutParams().height = BANNER_HEIGHT;
        sdvBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The ".gif" suffix decides the loader; only GIFs go through mImageController and end up
        // in mGifList.
        if (imageBean.getPicUrl().endsWith(".gif")) {
            ImageLoader.loadGif(sdvBanner, imageBean.getPicUrl(), BANNER_WIDTH, BANNER_HEIGHT,
                    mImageController);
        } else {
            ImageLoader.loadImage(sdvBanner, imageBean.getPicUrl(), BANNER_WIDTH, BANNER_HEIGHT);
        }
        sdvBanner.getHierarchy().setPlaceholderImage(R.color.gray_f4);
        sdvBanner.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        sdvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An empty scheme makes the click do nothing, and no click is reported.
                if (TextUtils.isEmpty(imageBean.getSchemeUrl())) {
                    return;
                }
                Router.open(mContext, imageBean.getSchemeUrl());
                HomeExposureTracker.report(imageBean.getNesScmExtra(), false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_home_employee_recomend_img;
    }
}

@Override
public int getMinHeightPx() {
        return BANNER_HEIGHT;
        }
}
