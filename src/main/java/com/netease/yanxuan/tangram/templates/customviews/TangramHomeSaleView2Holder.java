/*
 * Renders a two-product sale block for a Tangram home-page cell. It binds a TangramHomeSaleModel
 * into a MergedCoreGuidViewHolder and, when the model has type 1 and more than two items, rotates
 * the shown pair with a fade carousel. Views are looked up once in onAsyncViewCreated, and each
 * model bind then refreshes the data, the click tags and the carousel. Exposure for the first two
 * items is sent only while a cell is attached, set in cellInited and cleared in postUnBindView.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.netease.hearttouch.router.Router;
import com.netease.libs.neimodel.ScmExtra;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramHomeSaleModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SaleViewViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.List;

/**
 * 热卖专场区块
 */
@TangramCellParam(layoutId = R.layout.item_tangram_home_core_sale_view_v2, value = "SaleViewCell2")
public class TangramHomeSaleView2Holder extends AsyncInflateModelView implements View.OnClickListener {
    /**
     * Non-null only while the bound model has type 1 and more than two items; it is rebuilt on
     * every bind.
     */
    private SaleCarousel carousel;
    private TangramHomeSaleModel saleModel;
    private View mRoot;
    private View mLeftGoods;
    private View mRightGoods;
    private MergedCoreGuidViewHolder mViewHolder;
    /**
     * Attached cell; while it is null, invokeShow sends no exposure and sets no tags.
     */
    private BaseCell mCell;

    public TangramHomeSaleView2Holder(Context context) {
        super(context);
        this.mViewHolder = new MergedCoreGuidViewHolder();
    }

    @Override
    protected void onAsyncViewCreated(View contentView) {
        this.mRoot = contentView;
        initViews();
    }

    @Override
    protected void onBindModelData(@Nullable Object model) {
        bindViewModel((SaleViewViewModel)model);
    }

    /**
     * A null view model, or one without yxData, leaves the previous binding on screen unchanged.
     */
    protected void bindViewModel(@Nullable SaleViewViewModel model) {
        if (model == null || model.getYxData() == null) {
            return;
        }
        bindSaleModel(model.getYxData());
        if (carousel != null) {
            carousel.postBindView(mCell);
        }
    }

    private void initViews() {
        // Uses the same shared height constant that getMinHeightPx reports, so the two stay in
        // step.
        mRoot.getLayoutParams().width = TangramHomeSuperMem2BaseHolder.VIEW_WIDTH;
        mRoot.getLayoutParams().height = TangramHomeSuperMem2BaseHolder.VIEW_HEIGHT;
        mRoot.setOnClickListener(this);
        mRoot.setBackgroundColor(Color.WHITE);
        mLeftGoods = mRoot.findViewById(R.id.suggest_sale_goods1);
        mLeftGoods.setOnClickListener(this);
        mRightGoods = mRoot.findViewById(R.id.suggest_sale_goods2);
        mRightGoods.setOnClickListener(this);
        mViewHolder.bindView(mRoot);
    }

    /**
     * Requires initViews to have run, because it uses mRoot and the goods views.
     */
    public void bindSaleModel(TangramHomeSaleModel model) {
        saleModel = model;
        mViewHolder.bindData(saleModel);
        mRoot.setBackgroundColor(Color.WHITE);
        invokeShow();

        // Any earlier carousel is released and dropped first, so a rebind never keeps rotating the
        // previous model's list.
        if (carousel != null) {
            carousel.release();
            carousel = null;
        }
        // Rotation needs at least three items; with two or fewer, the static pair shown by
        // bindData stays.
        if (model.getType() == 1 && CollectionUtils2.size(saleModel.itemList) > 2) {
            carousel = new SaleCarousel(saleModel.itemList, mRoot);
        } else if (carousel != null) {
            carousel.release();
            carousel = null;
        }
    }

    /**
     * With a single item only the left tag is set, and the right goods view keeps whatever tag it
     * held before.
     */
    private void invokeShow() {
        if (mCell == null || saleModel == null || saleModel.getPayload() == null) {
            return;
        }
        int itemSize = CollectionUtils2.size(saleModel.itemList);
        for (int i = 0; i < itemSize && i < 2; i++) {
            invokeShow(saleModel.itemList.get(i));
        }
        if (itemSize > 0) {
            mLeftGoods.setTag(saleModel.itemList.get(0).nesScmExtra);
        }
        if (itemSize > 1) {
            mRightGoods.setTag(saleModel.itemList.get(1).nesScmExtra);
        }
        mRoot.setTag(saleModel.getNesScmExtra());
    }

    /**
     * Swaps the shown pair two items at a time: it fades the goods and price views out, refreshes
     * them, and fades them back in.
     */
    private class SaleCarousel extends BaseCarouselHelper {
        List<SimpleItemVO> itemList;
        /**
         * Indices of the items in the left and right slots; they always stay one apart modulo the
         * list size.
         */
        int leftIndex = 0;
        int rightIndex = 1;

        SaleCarousel(List<SimpleItemVO> itemList, View root) {
            super(root);
            this.itemList = itemList;
        }

        @Override
        protected AnimatorSet createAnimatorSet() {
            AnimatorSet carouselAnim = new AnimatorSet();

            ValueAnimator alphaOut = ValueAnimator.ofFloat(1.0f, 0.0f);
            alphaOut.setInterpolator(new AccelerateInterpolator());
            alphaOut.setDuration(300);

            //前半段动画，淡出
            ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    // 价格视图为空时不做处理
                    if (mViewHolder.mActualPrice1 == null) {
                        return;
                    }
                    mViewHolder.mGoods1.setAlpha(animatedValue);
                    mViewHolder.mActualPrice1.setAlpha(animatedValue);
                    mViewHolder.mOriginPrice1.setAlpha(animatedValue);
                    mViewHolder.mGoods2.setAlpha(animatedValue);
                    mViewHolder.mActualPrice2.setAlpha(animatedValue);
                    mViewHolder.mOriginPrice2.setAlpha(animatedValue);
                }
            };
            alphaOut.addUpdateListener(listener);

            alphaOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Advancing by two wraps around the list, so with five items the pairs run
                    // (0,1), (2,3), (4,0), (1,2). Tags and exposure follow the new pair, so a
                    // click reports the item now visible.
                    leftIndex = (leftIndex + 2) % itemList.size();
                    rightIndex = (rightIndex + 2) % itemList.size();
                    mViewHolder.refreshLeft(itemList.get(leftIndex));
                    mLeftGoods.setTag(itemList.get(leftIndex).nesScmExtra);
                    mViewHolder.refreshRight(itemList.get(rightIndex));
                    mRightGoods.setTag(itemList.get(rightIndex).nesScmExtra);
                    invokeShow(itemList.get(leftIndex));
                    invokeShow(itemList.get(rightIndex));
                }
            });

            ValueAnimator alphaIn = ValueAnimator.ofFloat(0.0f, 1.0f);
            alphaIn.setDuration(300);
            alphaIn.setInterpolator(new DecelerateInterpolator());
            //后半段动画，淡入
            alphaIn.addUpdateListener(listener);
            // The content swap happens between the two 300 ms halves, while every slot is
            // transparent. One update listener serves both halves because it only copies the
            // animated alpha.
            carouselAnim.playSequentially(alphaOut, alphaIn);
            return carouselAnim;
        }

        @Override
        protected int getIntervalMillis() {
            // Five-second interval handed to the base helper.
            return 5000;
        }
    }

    private void invokeShow(SimpleItemVO simpleItemVO) {
        HomeExposureTracker.track(simpleItemVO.nesScmExtra, true);
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMem2BaseHolder.VIEW_HEIGHT;
    }

    @Override
    public void onClick(View view) {
        if (saleModel == null || TextUtils.isEmpty(saleModel.schemeUrl)) {
            return;
        }
        // Every clickable view opens the same block-level URL, and only the tracked ScmExtra
        // differs; an empty URL means no navigation and no click tracking.
        Router.open(getContext(), saleModel.schemeUrl);
        Object object = view.getTag();
        if (object instanceof ScmExtra) {
            ScmExtra scmExtra = (ScmExtra)object;
            if (scmExtra != null) {
               HomeExposureTracker.track(scmExtra, false);
            }
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // Stored before forwarding, so later binds can send exposure.
        mCell = cell;
        if (carousel != null) {
            carousel.cellInited(cell);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // No exposure is tracked again until the next cellInited.
        mCell = null;
        if (carousel != null) {
            carousel.postUnBindView(cell);
        }
    }
}
