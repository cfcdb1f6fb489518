/*
 * Base holder for a promotion floor. It builds a cell model from the floor view model through
 * HomePromotionBuilder, reports exposure, sets the holder's heights, and then binds each cell of
 * the floor into slots indexed by position (image, title, benefit, goods). The subclass getters
 * supply those slots. In onBindModelData the steps run in this order: build the model, track
 * exposures, record the designed and real heights, bindViews, bind each cell, applyHeight, and
 * finally set the holder's own layout height to realHeight. Cells beyond the available slots are
 * skipped by the bounds checks in each bind method.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;
import com.netease.yanxuan.tangram.extend.YxRecyclerViewScrollHandleService;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import app.util.ColorUtils;
import app.util.ResourceUtil;

import home.promotion.HomePromotionBuilder;

import app.util3.CollectionUtils;

import app.scm.ScmTracker;
import activitydialog.WebContentDialog;
import router.SchemeRouter;

/**
 * 新首页 大板块模板
 */
public abstract class TBasePromotionHolder extends TBaseGifHolder<BigPromotionFloorVOViewModel> {

    /**
     * Can be null when the layout has no sdv_background; bindViews and applyHeight check for that.
     */
    public SimpleDraweeView backgroundView;

    /**
     * Filled by bindViews. In these arrays the slot index equals the cell's position in
     * floorVO.cells.
     */
    public PromotionGoodsView[] goodsViews;

    public TextView[] titleViews;

    public TextView[] benefitViews;

    public GifDraweeView[] gifViews;

    /**
     * 记录服务器返回的原始高度 对应设计图
     */
    public int designedHeight;

    /**
     * Starts at 10dp until setRealHeight replaces it with the model's realHeight; getCellHeight
     * and getHolderMinHeight both read it.
     */
    public int cellHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);

    /**
     * The model from the latest bind. Click handlers read this field when the click happens, not
     * the model from the bind that created them.
     */
    public HomePromotionCellModel cellModel;

    public abstract PromotionGoodsView[] getGoodsViews();

    public abstract TextView[] getTitles();

    public abstract TextView[] getBenefits();

    public abstract GifDraweeView[] getGifViews();

    public SimpleDraweeView getBackgroundView() {
        SimpleDraweeView background = asyncView.findViewById(R.id.sdv_background);
        if (background != null) {
            // FIT_XY stretches the image to fill the view's bounds and ignores its aspect ratio.
            background.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        }
        return background;
    }

    public TBasePromotionHolder(@NonNull Context context) {
        super(context);
    }

    public int getDesignedWidth() {
        return 1125;
    }

    /**
     * Collects the slot views through the subclass getters, then sets the holder and background
     * height to the current cellHeight. It must run after setRealHeight so the getters size
     * children with the new height.
     */
    public void bindViews() {
        gifViews = getGifViews();
        goodsViews = getGoodsViews();
        titleViews = getTitles();
        benefitViews = getBenefits();
        backgroundView = getBackgroundView();
        asyncView.getLayoutParams().height = getCellHeight();
        if (backgroundView != null) {
            backgroundView.getLayoutParams().height = getCellHeight();
        }
    }

    public void trackClick(HomePromotionCellModel cellModel, BigPromotionFloorCellVO cell, int order) {
        // The cell must be non-null for the event to be sent. The event itself carries only the
        // floor's SCM extra, read from the field, with the flag false.
        if (cellModel != null && cell != null && cellModel.floorVO != null && cellModel.floorVO.getNesScmExtra() != null) {
            ScmTracker.trackScmEvent(this.cellModel.floorVO.getNesScmExtra(), false);
        }
    }

    /**
     * Calls trackExpose once per cell with a 1-based order. A floor of 3 cells gives orders 1, 2
     * and 3, and each call sends the same floor-level extra.
     */
    public void trackCells(HomePromotionCellModel cellModel) {
        if (cellModel == null) {
            return;
        }
        if (cellModel.floorVO != null && !CollectionUtils.isEmpty(cellModel.floorVO.cells)) {
            int size = cellModel.floorVO.cells.size();
            for (int i = 0; i < size; i++) {
                trackExpose(cellModel, cellModel.floorVO.cells.get(i), i + 1);
            }
        }
    }

    public final void trackExpose(HomePromotionCellModel cellModel, BigPromotionFloorCellVO cell, int order) {
        // The guard checks the parameter but reads the extra from the field. In onBindModelData
        // both are the same object, because the field is assigned before trackCells runs.
        if (cellModel != null && cellModel.floorVO != null && cellModel.floorVO.getNesScmExtra() != null) {
            ScmTracker.trackScmEvent(this.cellModel.floorVO.getNesScmExtra(), true);
        }
    }

    public int getDesignedHeight() {
        return designedHeight;
    }

    /**
     * True only when the recycler view's new_home_check_more tag equals Boolean.TRUE. A missing
     * service, recycler view or tag gives false.
     */
    public boolean hasCheckMore() {
        YxRecyclerViewScrollHandleService scrollHandleService = this.scrollHandleService;
        return scrollHandleService != null &&
                scrollHandleService.getRecyclerView() != null &&
                this.scrollHandleService.getRecyclerView().getTag(R.string.new_home_check_more) != null &&
                this.scrollHandleService.getRecyclerView().getTag(R.string.new_home_check_more).equals(Boolean.TRUE);
    }

    @Override
    public void onAsyncViewCreated(View asyncView) {
        super.onAsyncViewCreated(asyncView);

    }

    @Override
    public void onBindModelData(BigPromotionFloorVOViewModel model) {

        // A null model leaves the views and heights from the previous bind untouched.
        if (model == null) {
            return;
        }

        BigPromotionFloorVO floorVO = model.getYxData();
        // Assigned to the field before tracking, because trackExpose reads this.cellModel.
        cellModel = HomePromotionBuilder.getInstance().createModel(floorVO, type);
        trackCells(cellModel);
        // Stores the design height; the next call updates cellHeight and asyncView, so bindViews
        // sees the new height.
        setUIHeight(cellModel.height);
        setRealHeight(cellModel.realHeight);
        bindViews();

        // Positions with no matching slot are dropped by the bounds checks in each bind method.
        if (cellModel.floorVO != null && !CollectionUtils.isEmpty(cellModel.floorVO.cells)) {
            for (int i = 0; i < cellModel.floorVO.cells.size(); i++) {
                BigPromotionFloorCellVO fCellVO = cellModel.floorVO.cells.get(i);
                bindGif(i, fCellVO);
                bindTitle(i, fCellVO);
                bindBenefit(i, fCellVO);
                bindGoods(i, fCellVO);
            }
        }
        // Passes the cellHeight that setRealHeight has just set.
        applyHeight(cellHeight);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            // Creates WRAP_CONTENT params when none are attached yet; their height is overwritten
            // with realHeight right after.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = cellModel.realHeight;
        setLayoutParams(layoutParams);
    }

    public int getCellHeight() {
        return cellHeight;
    }


    public int getHolderMinHeight() {
        return cellHeight;
    }

    public void setUIHeight(int height) {
        this.designedHeight = height;
    }

    /**
     * The background uses getCellHeight while the image views use the argument. In onBindModelData
     * both are the same value.
     */
    public void applyHeight(int height) {
        if (backgroundView != null) {
            backgroundView.getLayoutParams().height = getCellHeight();
        }

        if (gifViews != null) {
            for (GifDraweeView gifView : gifViews) {
                gifView.setHeight(height);
            }
        }

    }

    /**
     * Returns true only when a dialog was shown. bindGif uses a false result to fall back to
     * scheme routing.
     */
    public boolean showToast(String popupUrl) {
        if (TextUtils.isEmpty(popupUrl)) {
            return false;
        }
        new WebContentDialog(getContext(), popupUrl).show();
        return true;
    }

    public final void bindBenefit(int position, final BigPromotionFloorCellVO fCellVO) {
        // fCellVO must be non-null; only the view slot is checked here.
        if (benefitViews == null || position >= benefitViews.length || benefitViews[position] == null) {
            return;
        }

        if (TextUtils.isEmpty(fCellVO.subTitle2)) {
            // An empty subTitle2 clears the text and uses GONE, so the hidden benefit takes up no
            // space.
            benefitViews[position].setText("");
            benefitViews[position].setVisibility(View.GONE);
        } else {
            benefitViews[position].setText(fCellVO.subTitle2);
            benefitViews[position].setVisibility(View.VISIBLE);
            // Parses subTitleColor and falls back to the common text color when parsing does not
            // give a color.
            benefitViews[position].setTextColor(ColorUtils.parseColor(fCellVO.subTitleColor,
                    ResourceUtil.getColor2(R.color.yx_text_common)));
            benefitViews[position].getPaint().setFakeBoldText(true);
        }
    }

    public void bindGif(final int position, final BigPromotionFloorCellVO fCellVO) {
        if (gifViews == null || position >= gifViews.length || gifViews[position] == null) {
            return;
        }
        GifDraweeView gifView = gifViews[position];
        // The holder's shared controllerListener is attached to every image view.
        gifView.setOuterController(controllerListener);
        gifView.setUrl(fCellVO.picUrl);
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A popup URL takes precedence over the scheme URL. If both are empty, the handler
                // returns before tracking, so that click is not reported.
                if (!showToast(fCellVO.popupUrl)) {
                    if (TextUtils.isEmpty(fCellVO.schemeUrl)) {
                        return;
                    }
                    SchemeRouter.route(getContext(), fCellVO.schemeUrl);
                }
                trackClick(cellModel, fCellVO, position + 1);
            }
        });
    }

    public void setRealHeight(int height) {
        cellHeight = height;
        // asyncView can be null before async inflation; in that case only cellHeight changes.
        if (asyncView != null) {
            asyncView.setMinimumHeight(height);
            asyncView.getLayoutParams().height = height;
        }
    }

    public final void bindGoods(int position, BigPromotionFloorCellVO fCellVO) {
        if (goodsViews == null || position >= goodsViews.length || goodsViews[position] == null) {
            return;
        }
        PromotionGoodsView goodsView = goodsViews[position];
        // A cell with no items keeps its space through INVISIBLE, unlike the benefit view, which
        // uses GONE.
        if (CollectionUtils.sizeOf(fCellVO.itemList) > 0) {
            goodsView.setGoods(fCellVO.itemList);
            goodsView.setVisibility(View.VISIBLE);
        } else {
            goodsView.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindTitle(int position, BigPromotionFloorCellVO fCellVO) {
        if (titleViews == null || position >= titleViews.length || titleViews[position] == null) {
            return;
        }
        // The title is set as given, with no empty check, and shares the benefit's color fallback.
        titleViews[position].setText(fCellVO.title);
        titleViews[position].getPaint().setFakeBoldText(true);
        titleViews[position].setTextColor(ColorUtils.parseColor(fCellVO.titleColor, ResourceUtil.getColor2(R.color.yx_text_common)));
    }
}
