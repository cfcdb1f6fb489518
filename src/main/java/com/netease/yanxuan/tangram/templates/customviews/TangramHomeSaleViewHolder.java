/*
 * Renders a sale block with a title, a subtitle and two products through a SuggestSaleView, sized
 * from the screen width. Views and the price-tag renderer are set up once per inflated layout.
 * Each model bind pushes data into the sale view, picks a rounded or plain white background, sets
 * click tags and exposure, and rebuilds the fade carousel when the model has type 1 and more than
 * two items. The cell that gates exposure arrives in onBindCellData and is cleared in
 * postUnBindView. Every click opens the block's scheme URL and reports the clicked view's ScmExtra
 * tag.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.libs.neimodel.ScmExtra;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestSaleView;
import tangram.util.TangramViewHelper;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramHomeSaleModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SaleViewViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.List;

@TangramCellParam(layoutId = R.layout.item_suggest_sale_item, value = "SaleViewCell")
public class TangramHomeSaleViewHolder extends AsyncInflateModelView implements View.OnClickListener {
    /**
     * Half of the screen width left after both side margins and a one-pixel divider. With a 1080
     * px screen, 30 px margins and a 1 px divider, (1080 - 60 - 1) / 2 gives 509 by integer
     * division. It is computed once, at class load.
     */
    public static final int ITEM_WIDTH = (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.one_px)) / 2;

    /**
     * Width of one of the two goods slots inside ITEM_WIDTH (after two side margins and the gap
     * between them, halved), plus the top and bottom margins; getMinHeightPx also returns it.
     */
    private static final int VIEW_HEIGHT = (ITEM_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin_left) * 2 -
            ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin)) / 2 + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin_top) +
            ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin_bottom);

    /**
     * Non-null only while the model has type 1 and more than two items.
     */
    private SaleCarouselV2 carousel;
    private TangramHomeSaleModel saleModel;
    private View mRoot;
    private View mLeftGoods;
    private View mRightGoods;
    private SuggestSaleView mSaleView;

    /**
     * Set in onBindCellData; invokeShow does nothing while it is null.
     */
    private BaseCell mCell;

    public TangramHomeSaleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View contentView) {
        this.mRoot = contentView;
        initViews();
    }

    @Override
    protected void onBindModelData(@Nullable Object model) {
        bindViewModel((SaleViewViewModel) model);
    }

    /**
     * The cell arrives here rather than in cellInited, and an existing carousel receives it on
     * every bind.
     */
    @Override
    protected void onBindCellData(BaseCell bindCell) {
        super.onBindCellData(bindCell);
        this.mCell = bindCell;
        if (carousel != null) {
            carousel.postBindView(mCell);
        }
    }

    protected void bindViewModel(@Nullable SaleViewViewModel model) {
        if (model == null || model.getYxData() == null) {
            return;
        }
        bindSaleModel(model.getYxData());
    }

    /**
     * Fixes the block size before any model is bound, and wires the tag renderer, the click
     * listeners and the origin-price text sizes.
     */
    private void initViews() {
        mRoot.getLayoutParams().width = ITEM_WIDTH;
        mRoot.getLayoutParams().height = VIEW_HEIGHT;
        mSaleView = mRoot.findViewById(R.id.view_suggest_time);
        // Renders each item's price tag: the activity price, plus the origin price, which is
        // struck through or hidden when empty.
        mSaleView.setSuggestTag(new BaseSuggestSaleView.SuggestTagListener() {
            @Override
            public void bindTag(View tag, Object object) {
                bindPrices(tag, (SimpleItemVO) object);
            }

            public void bindPrices(View tagView, SimpleItemVO itemVO) {
                TextView tvActualPrice = tagView.findViewById(R.id.tv_actual_price);
                tvActualPrice.setText(itemVO.activityPrice);
                TextView tvOriginPrice = tagView.findViewById(R.id.tv_origin_price);
                // The strike-through flag is OR-ed into the current paint flags, so other paint
                // flags survive repeated binds.
                tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (TextUtils.isEmpty(itemVO.originPrice)) {
                    tvOriginPrice.setVisibility(View.GONE);
                } else {
                    tvOriginPrice.setVisibility(View.VISIBLE);
                    tvOriginPrice.setText(itemVO.originPrice);
                }
            }
        });
        mRoot.setOnClickListener(this);
        mRoot.setBackgroundColor(Color.WHITE);
        mLeftGoods = mRoot.findViewById(R.id.suggest_sale_goods1);
        mLeftGoods.setOnClickListener(this);
        mRightGoods = mRoot.findViewById(R.id.suggest_sale_goods2);
        mRightGoods.setOnClickListener(this);
        // Both origin-price labels get the size_10dp dimension in raw pixels, so it is not scaled
        // a second time as sp.
        TextView originPriceView1 = mRoot.findViewById(R.id.suggest_sale_tag1).findViewById(R.id.tv_origin_price);
        originPriceView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
        TextView originPriceView2 = mRoot.findViewById(R.id.suggest_sale_tag2).findViewById(R.id.tv_origin_price);
        originPriceView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
    }

    /**
     * Requires initViews to have run, because it uses mSaleView and mRoot.
     */
    public void bindSaleModel(TangramHomeSaleModel model) {
        saleModel = model;
        mSaleView.setData(saleModel.title, saleModel.subTitle, saleModel.itemList);
        // When round-corner data is present, a white drawable built from it replaces the plain
        // white colour.
        if (model.getRoundCorners() != null) {
            Drawable drawable = TangramViewHelper.buildTagDrawableFromColor(model.getRoundCorners(), "#FFFFFFFF");
            mRoot.setBackground(drawable);
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }
        invokeShow();

        // The previous carousel is released and dropped on each bind, so the new model starts at
        // indices 0 and 1.
        if (carousel != null) {
            carousel.release();
            carousel = null;
        }
        if (model.getType() == 1 && CollectionUtils2.size(saleModel.itemList) > 2) {
            carousel = new SaleCarouselV2(saleModel.itemList, mRoot);
        } else if (carousel != null) {
            carousel.release();
            carousel = null;
        }
    }

    /**
     * Rotates the two products by fading the image and tag views of both slots, which it looks up
     * itself from the root.
     */
    private class SaleCarouselV2 extends BaseCarouselHelper {
        List<SimpleItemVO> itemList;
        int leftIndex = 0;
        int rightIndex = 1;

        SimpleDraweeView leftImage;
        View leftTag;
        SimpleDraweeView rightImage;
        View rightTag;

        SaleCarouselV2(List<SimpleItemVO> itemList, View root) {
            super(root);

            leftImage = root.findViewById(R.id.suggest_sale_goods1);
            leftTag = root.findViewById(R.id.suggest_sale_tag1);
            rightImage = root.findViewById(R.id.suggest_sale_goods2);
            rightTag = root.findViewById(R.id.suggest_sale_tag2);

            this.itemList = itemList;
        }

        /**
         * Fade-out then fade-in, 300 ms each; the items are swapped at the end of the fade-out
         * while the slots are invisible.
         */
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
                    // Image and tag share the same alpha, so each slot fades as one unit.
                    leftImage.setAlpha(animatedValue);
                    leftTag.setAlpha(animatedValue);
                    rightImage.setAlpha(animatedValue);
                    rightTag.setAlpha(animatedValue);
                }
            };
            alphaOut.addUpdateListener(listener);

            alphaOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Both indices move by two and wrap, so with five items the pairs run (0,1),
                    // (2,3), (4,0), (1,2). Click tags and exposure follow the visible pair.
                    leftIndex = (leftIndex + 2) % itemList.size();
                    rightIndex = (rightIndex + 2) % itemList.size();
                    mSaleView.refreshLeft(itemList.get(leftIndex));
                    mLeftGoods.setTag(itemList.get(leftIndex).nesScmExtra);
                    mSaleView.refreshRight(itemList.get(rightIndex));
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

    /**
     * Sends exposure for up to the first two items, tags each goods view with its item's ScmExtra,
     * and tags the root with the block's own. A model bound before onBindCellData gets no exposure
     * or tags from here.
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


    @Override
    public int getMinHeightPx() {
        return VIEW_HEIGHT;
    }

    /**
     * All views open the same URL; the tag only decides which ScmExtra is reported as the click.
     */
    @Override
    public void onClick(View v) {
        if (saleModel == null || TextUtils.isEmpty(saleModel.schemeUrl)) {
            return;
        }
        Router.open(getContext(), saleModel.schemeUrl);
        Object object = v.getTag();
        if (object instanceof ScmExtra) {
            ScmExtra scmExtra = (ScmExtra) object;
            if (scmExtra != null) {
                HomeExposureTracker.track(scmExtra, false);
            }
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        // mCell is not stored here; it comes from onBindCellData. Only the carousel is told about
        // the cell.
        super.cellInited(cell);
        if (carousel != null) {
            carousel.cellInited(cell);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // No exposure is sent until the next onBindCellData supplies a cell.
        mCell = null;
        if (carousel != null) {
            carousel.postUnBindView(cell);
        }
    }
}
