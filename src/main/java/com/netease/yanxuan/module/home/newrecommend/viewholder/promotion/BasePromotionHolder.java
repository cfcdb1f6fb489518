/*
 * Binds one promotion floor of the home recommendation list to its views and reports show and
 * click events for its cells. After the base inflate, inflate collects per-cell picture, goods,
 * title and benefit arrays through getters that return null by default, and sizes the item to the
 * current cell height. refresh skips a model it already holds, reapplies the height, binds cell i
 * of the floor to index i of each array, sets up the background and then reports the show. The
 * pixel height comes from setRealHeight, and the design height for background loading comes from
 * setUIHeight.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;
import com.netease.yanxuan.module.home.newrecommend.viewholder.BaseGifHolder;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;
import activitydialog.WebContentDialog;
import ui.image.ImageLoadHelper;
import router.SchemeRouter;
import app.scm.ScmTracker;
import app.util.ColorUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;

public abstract class BasePromotionHolder extends BaseGifHolder<HomePromotionCellModel> {

    protected HomePromotionCellModel mModel;
    /**
     * Pixel height of the cell, set by setRealHeight and read by getCellHeight and
     * getHolderMinHeight; any view sized from it before it is set gets 0.
     */
    private int mRealHeight;
    /**
     * Height passed together with the fixed design width as the design size when the background
     * image is loaded.
     */
    private int mUIHeight;
    protected GifDraweeView[] mGifViews;
    protected PromotionGoodsView[] mSdvGoods;
    protected TextView[] mTvTitles;
    protected TextView[] mTvBenefits;
    protected SimpleDraweeView mSdvBackground;

    public BasePromotionHolder(Context context, RecyclerView recycleView) {
        super(context, recycleView);
    }

    public BasePromotionHolder(View holderGroup, Context context, RecyclerView recycleView) {
        super(holderGroup, context, recycleView);
    }

    public SimpleDraweeView getBackgroundView() {
        SimpleDraweeView mSdvBackground = view.findViewById(R.id.sdv_background);
        if (mSdvBackground != null) {
            mSdvBackground.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        }
        return mSdvBackground;
    }

    public int getDesignedWidth() {
        // Design width handed to ImageLoadHelper.loadWithParams together with getDesignedHeight.
        return 1125;
    }

    public int getDesignedHeight() {
        return mUIHeight;
    }

    public void setUIHeight(int height) {
        mUIHeight = height;
    }

    public int getCellHeight() {
        return mRealHeight;
    }

    public void setRealHeight(int height) {
        mRealHeight = height;
        // The holder group also takes this as its minimum height, so it is not laid out shorter
        // than the cell.
        if (mHolderGroup != null) {
            mHolderGroup.setMinimumHeight(height);
        }
    }

    @Override
    public int getHolderMinHeight() {
        return mRealHeight;
    }

    // 子类可重写
    public PromotionGoodsView[] getGoodsViews() {
        return null;
    }

    public TextView[] getTitles() {
        return null;
    }

    public TextView[] getBenefits() {
        return null;
    }

    public GifDraweeView[] getGifViews() {
        return null;
    }

    @CallSuper
    @Override
    public void inflate() {
        super.inflate();
        // Subclasses fill these from their own layouts; a null array makes the matching update
        // method return at once for every cell.
        mGifViews = getGifViews();
        mSdvGoods = getGoodsViews();
        mTvTitles = getTitles();
        mTvBenefits = getBenefits();
        mSdvBackground = getBackgroundView();

        // Sizes the item to getCellHeight at inflation time; onHeightChanged repeats this later
        // for the inner view and the background.
        view.getLayoutParams().height = getCellHeight();

        if (mSdvBackground != null) {
            mSdvBackground.getLayoutParams().height = getCellHeight();
        }
    }

    @Override
    public void refresh(ItemModel<HomePromotionCellModel> itemModel) {
        // An identical model instance means the views already show it, and returning here also
        // avoids a second show report on rebinding.
        if (mModel == itemModel.getDataModel()) {
            return;
        }
        // Reapply the cell height before binding a new model
        onHeightChanged(mRealHeight);

        mModel = itemModel.getDataModel();
        // Each update method indexes its view array by the cell position i, so cell 0 goes to the
        // first sub view, cell 1 to the second, and so on.
        if (mModel.floorVO != null && !CollectionUtils.isEmpty(itemModel.getDataModel().floorVO.cells)) {
            for (int i = 0; i < itemModel.getDataModel().floorVO.cells.size(); i++) {
                BigPromotionFloorCellVO cellVO = itemModel.getDataModel().floorVO.cells.get(i);
                updateGifViews(i, cellVO);
                updateTitle(i, cellVO);
                updateBenefit(i, cellVO);
                updateGoodsViews(i, cellVO);
            }
        }

        if (mSdvBackground != null) {
            // Without a background URL, the model colour is used with 0 (transparent) as the
            // fallback, and Uri.EMPTY clears any image left from a previous model in this reused
            // holder.
            if (TextUtils.isEmpty(mModel.backgroundUrl)) {
                mSdvBackground.setBackgroundColor(ColorUtils.parseColor(mModel.backgroundColor, 0));
                mSdvBackground.setImageURI(Uri.EMPTY);
            } else {
                // Clears the colour so it does not show behind the image, then passes startY, the
                // design size and the screen width to the loader.
                mSdvBackground.setBackgroundColor(0);
                ImageLoadHelper.loadWithParams(mSdvBackground, mModel.backgroundUrl, mModel.startY,
                    getDesignedWidth(), getDesignedHeight(), ScreenUtils2.getScreenWidth(), 0);
            }
        }

        invokeShow(mModel);
    }

    public void updateGifViews(final int index, final BigPromotionFloorCellVO cellVO) {
        if (mGifViews == null) {
            return;
        }
        GifDraweeView mSdvMaterial = mGifViews[index];
        if (mSdvMaterial == null) {
            return;
        }
        mSdvMaterial.setOuterController(mImageController);
        mSdvMaterial.setUrl(cellVO.picUrl);
        // Captures the model bound now, so the click report names the floor this listener was set
        // for.
        final HomePromotionCellModel floorModel = mModel;
        mSdvMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A popup URL takes precedence: a dialog opens and no scheme route is followed.
                // Without a popup, an empty scheme URL returns before tracking, so such clicks are
                // not reported.
                if (!showWebDialog(cellVO.popupUrl)) {
                    if (TextUtils.isEmpty(cellVO.schemeUrl)) {
                        return;
                    }
                    SchemeRouter.route(context, cellVO.schemeUrl);
                }
                // Positions are reported 1-based, so the first cell is reported as 1.
                invokeClick(floorModel, cellVO, index + 1);
            }
        });
    }

    /**
     * Returns true only when a dialog was opened, which tells the click handler to skip scheme
     * routing.
     */
    public boolean showWebDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        new WebContentDialog(context, url).show();
        return true;
    }

    private void updateGoodsViews(int index, BigPromotionFloorCellVO cellVO) {
        if (mSdvGoods == null) {
            return;
        }
        PromotionGoodsView mSdvGoods = this.mSdvGoods[index];
        if (mSdvGoods == null) {
            return;
        }

        // INVISIBLE rather than GONE keeps the goods image's space, so the cell layout stays the
        // same when a cell has no items.
        if (CollectionUtils.sizeOf(cellVO.itemList) > 0) {
            mSdvGoods.setGoods(cellVO.itemList);
            mSdvGoods.setVisibility(View.VISIBLE);
        } else {
            mSdvGoods.setVisibility(View.INVISIBLE);
        }
    }

    private void updateBenefit(int index, BigPromotionFloorCellVO cellVO) {
        if (mTvBenefits == null) {
            return;
        }
        TextView mTvBenefit = mTvBenefits[index];
        if (mTvBenefit == null) {
            return;
        }
        // An empty second subtitle removes the benefit line entirely and clears text left from a
        // previous binding.
        if (TextUtils.isEmpty(cellVO.subTitle2)) {
            mTvBenefits[index].setText("");
            mTvBenefits[index].setVisibility(View.GONE);
        } else {
            mTvBenefits[index].setText(cellVO.subTitle2);
            mTvBenefits[index].setVisibility(View.VISIBLE);
            // The common text colour is passed as the fallback for subTitleColor.
            mTvBenefits[index].setTextColor(ColorUtils.parseColor(cellVO.subTitleColor, ResourceUtil.getColor2(R.color.yx_text_common)));
            mTvBenefits[index].getPaint().setFakeBoldText(true);
        }
    }

    private void updateTitle(int index, BigPromotionFloorCellVO cellVO) {
        if (mTvTitles == null) {
            return;
        }
        TextView mTvTitle = mTvTitles[index];
        if (mTvTitle == null) {
            return;
        }
        mTvTitles[index].setText(cellVO.title);
        mTvTitles[index].getPaint().setFakeBoldText(true);
        mTvTitles[index].setTextColor(ColorUtils.parseColor(cellVO.titleColor, ResourceUtil.getColor2(R.color.yx_text_common)));
    }

    public void invokeClick(HomePromotionCellModel floorModel, BigPromotionFloorCellVO cellVO, int index) {
        // A null model or cell means nothing is reported.
        if (floorModel == null || cellVO == null) {
            return;
        }
        // The last argument flags whether the cell opens a popup rather than routing.
        ScmTracker.clickBigPromotion(floorModel.floorVO.floorType, index, floorModel.moduleSequence, cellVO.title, cellVO.picUrl, cellVO.itemList, cellVO.extra, !TextUtils.isEmpty(cellVO.popupUrl));
    }

    private void invokeShow(HomePromotionCellModel model, BigPromotionFloorCellVO cellVO, int index) {
        ScmTracker.showBigPromotion(model.floorVO.floorType, index, model.moduleSequence, cellVO.title, cellVO.picUrl, cellVO.itemList, cellVO.extra, !TextUtils.isEmpty(cellVO.popupUrl));
    }

    public void invokeShow(HomePromotionCellModel model) {
        if (model == null) {
            return;
        }
        // Floors without cells report nothing and are not marked.
        if (model.floorVO == null || CollectionUtils.isEmpty(model.floorVO.cells)) {
            return;
        }
        if (model.shouldIgnoreShow()) {
            return;
        }
        // The mark is kept on the model, so whether a later call reports again depends on the
        // model's shouldIgnoreShow, not on this holder.
        model.markShowInvoked();
        for (int i = 0; i < model.floorVO.cells.size(); i++) {
            BigPromotionFloorCellVO cellVO = model.floorVO.cells.get(i);
            invokeShow(model, cellVO, i + 1);
        }
    }

    public void onHeightChanged(int height) {
        // When the inner view is the item view itself it is left alone here; otherwise it follows
        // the cell height.
        if (view != itemView) {
            view.getLayoutParams().height = getCellHeight();
        }
        if (mSdvBackground != null) {
            mSdvBackground.getLayoutParams().height = getCellHeight();
        }
        if (mGifViews != null) {
            for (GifDraweeView gifView : mGifViews) {
                // Picture views take the passed height while the other views read getCellHeight;
                // refresh passes mRealHeight, so both agree there.
                gifView.setHeight(height);
            }
        }
    }

    public boolean isVisible() {
        // True only when the recycler view carries Boolean true under the new_home_check_more tag.
        return getRecycleView() != null && getRecycleView().getTag(R.string.new_home_check_more) != null &&
                getRecycleView().getTag(R.string.new_home_check_more).equals(true);
    }
}
