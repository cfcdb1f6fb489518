/*
 * Binds one sale floor card: a title, a subtitle and two goods with prices, and reports exposure
 * and clicks for them. refresh binds the model to the sale view, tags the two goods views with
 * their items and reports exposure for the first two goods. For a new-items floor with at least
 * two goods, it creates a SaleAnimationController. Every five seconds the controller fades the
 * card out, swaps in the next pair of goods, re-tags the views, reports goods not yet shown while
 * visible, and fades back in. Clicks open the floor's scheme URL and track the item in the clicked
 * view's tag.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.model.HomeSaleModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.talnolor.module.home.newrecommend.view.BaseAnimationController;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestSaleView;

import java.util.List;

/**
 * 首页售卖卡片，展示两个商品
 */
@ViewHolderLayout(resId = R.layout.item_suggest_sale_item)
public class HomeSaleViewHolder extends BaseAsyncViewHolder<HomeSaleModel> implements View.OnClickListener {
    private com.netease.yanxuan.module.home.view.SuggestSaleView mSaleView;
    /**
     * These goods views carry the SimpleItemVO currently shown as their tag. invokeShow and the
     * carousel keep the tag current, and onClick reads it.
     */
    private View mLeftGoods;
    private View mRightGoods;
    private HomeSaleModel mModel;
    /**
     * Carousel for the current model; null when the model is not a new-items floor or has fewer
     * than two goods.
     */
    private SaleAnimationController mController;

    public HomeSaleViewHolder(Context ctx, RecyclerView parent) {
        super(ctx, parent);
    }

    public HomeSaleViewHolder(View itemView, Context ctx, RecyclerView parent) {
        super(itemView, ctx, parent);
    }

    @Override
    public void inflate() {
        mSaleView = (SuggestSaleView) view.findViewById(R.id.view_suggest_time);
        // The sale view calls this binder for each goods item to fill in its price fields.
        mSaleView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder() {
            @Override
            public void onBindItem(View view, Object data) {
                bindPrices(view, (SimpleItemVO) data);
            }

            public void bindPrices(View view, SimpleItemVO itemVO) {
                // 处理售价显示
                TextView actualPrice = (TextView) view.findViewById(R.id.tv_actual_price);
                actualPrice.setText(itemVO.activityPrice);
                TextView originPrice = (TextView) view.findViewById(R.id.tv_origin_price);
                // The strike-through flag is OR'd onto the existing paint flags so other flags are
                // kept; setting it again on a rebind changes nothing.
                originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The original price is hidden when empty or null, so no blank struck-through
                // field shows.
                if (TextUtils.isEmpty(itemVO.originPrice)) {
                    originPrice.setVisibility(View.GONE);
                } else {
                    originPrice.setVisibility(View.VISIBLE);
                    originPrice.setText(itemVO.originPrice);
                }
            }
        });

        // The card root and both goods views share onClick; only the goods views get an item tag
        // in this class.
        view.setOnClickListener(this);

        mLeftGoods = view.findViewById(R.id.suggest_sale_goods1);
        mLeftGoods.setOnClickListener(this);
        mRightGoods = view.findViewById(R.id.suggest_sale_goods2);
        mRightGoods.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.suggest_sale_tag1).findViewById(R.id.tv_origin_price)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
        ((TextView) view.findViewById(R.id.suggest_sale_tag2).findViewById(R.id.tv_origin_price)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
    }


    @Override
    public void refresh(ItemModel<HomeSaleModel> item) {
        // 去重
        if (mModel == item.getDataModel()) {
            return;
        }
        mModel = item.getDataModel();

        // Runs before the views are bound; it uses only the model and the goods view tags.
        invokeShow();

        mSaleView.bindSaleData(mModel.title, mModel.subTitle, mModel.itemList);
        // Any carousel from the previous model is released and dropped before deciding whether the
        // new model needs one.
        if (mController != null) {
            mController.release();
            mController = null;
        }

        // 上新模块两个一轮播
        if (!mModel.isNewItem || CollectionUtils.size(mModel.itemList) < 2) {
            return;
        }

        mController = new SaleAnimationController(mModel.itemList, view, getRecycleView());
    }

    // 商品曝光
    private void invokeShow() {
        if (mModel == null) {
            return;
        }

        // Tags are set before the exposure check, so clicks find the current items even when
        // exposure is skipped.
        int size = CollectionUtils.size(mModel.itemList);
        // 点击时使用的数据来源于View的tag
        if (size > 0) {
            mLeftGoods.setTag(mModel.itemList.get(0));
        }
        if (size > 1) {
            mRightGoods.setTag(mModel.itemList.get(1));
        }
        // The batch report is skipped when the model's shouldIgnoreShow says so, and
        // markShowInvoked is called before reporting.
        if (mModel.shouldIgnoreShow()) {
            return;
        }

        mModel.markShowInvoked();
        // Reports at most the first two goods, the ones on the card, and records their ids in
        // showFlags so the carousel does not report them again. The position sent is sequence + 1;
        // for example, sequence 2 is reported as 3.
        for (int i = 0; i < size && i < 2; i++) {
            SimpleItemVO itemVO = mModel.itemList.get(i);
            mModel.showFlags.add(itemVO.id);
            HomeExposureTracker.trackShow(mModel.title, itemVO.extra, 0, mModel.sequence + 1, itemVO.id);  // 商品序号即卡片序号
        }
    }

    @Override
    protected int getHolderMinWidth() {
        return HomeSaleModuleHolder.ITEM_WIDTH;
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        // 此处是横向滚动的线性布局
        ViewGroup.LayoutParams params = super.getHolderGroupParams();
        // The width is fixed to the card width so two cards fill the screen, and the height fills
        // the module's fixed row height.
        params.width = HomeSaleModuleHolder.ITEM_WIDTH;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }

    @Override
    public void onClick(View v) {
        // Without a scheme URL nothing happens, not even click tracking.
        if (mModel == null || TextUtils.isEmpty(mModel.schemeUrl)) {
            return;
        }

        // Every clickable part opens the same floor URL; the view's tag only changes what is
        // tracked.
        Router.open(context, mModel.schemeUrl);

        SimpleItemVO tagItem = (SimpleItemVO) v.getTag();
        // A click on a view with no tag is tracked with a null extra and id 0.
        HomeExposureTracker.trackClick(mModel.title, tagItem == null ? null : tagItem.extra,
                0, mModel.sequence + 1, tagItem == null ? 0 : tagItem.id);
    }

    /**
     * Carousel exposure: reports an item at most once per model, checked by id in showFlags, and
     * only while the model reports itself visible. An item skipped while hidden can still be
     * reported on a later rotation.
     */
    private void invokeShow(SimpleItemVO itemVO) {
        if (mModel.showFlags.contains(itemVO.id) || !mModel.isVisible()) {
            return;
        }
        mModel.showFlags.add(itemVO.id);
        HomeExposureTracker.trackShow(mModel.title, itemVO.extra, 0, mModel.sequence + 1, itemVO.id);  // 商品序号即卡片序号
    }

    // 轮播动画
    private class SaleAnimationController extends BaseAnimationController {

        SimpleDraweeView bigImage;
        SimpleDraweeView smallImage1;
        View textInfo1;
        View textInfo2;
        List<SimpleItemVO> itemList;
        /**
         * Indexes of the goods in the left and right slots; they start at the pair that refresh
         * bound.
         */
        int index1 = 0;
        int index2 = 1;

        SaleAnimationController(List<SimpleItemVO> itemList, View itemView, RecyclerView parent) {
            super(itemView, parent);
            bigImage = (SimpleDraweeView) itemView.findViewById(R.id.suggest_sale_goods1);
            textInfo1 = itemView.findViewById(R.id.suggest_sale_tag1);
            smallImage1 = (SimpleDraweeView) itemView.findViewById(R.id.suggest_sale_goods2);
            textInfo2 = itemView.findViewById(R.id.suggest_sale_tag2);
            this.itemList = itemList;
        }

        @Override
        protected AnimatorSet createAnimatorSet() {
            AnimatorSet set = new AnimatorSet();

            ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            fadeAnimator.setInterpolator(new AccelerateInterpolator());
            fadeAnimator.setDuration(300);
            // One listener drives both halves of the animation, so all four views always share the
            // same alpha.
            ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    bigImage.setAlpha(value);
                    textInfo1.setAlpha(value);
                    smallImage1.setAlpha(value);
                    textInfo2.setAlpha(value);
                }
            };
            fadeAnimator.addUpdateListener(updateListener);
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The swap happens at full transparency. Both indexes advance by two modulo
                    // the size. With five goods, (0,1) becomes (2,3), then (4,0), then (1,2); with
                    // two goods the pair stays the same.
                    index1 = (index1 + 2) % itemList.size();
                    index2 = (index2 + 2) % itemList.size();
                    mSaleView.refreshLeft(itemList.get(index1));
                    // The tags follow the displayed items so clicks track what is on screen.
                    mLeftGoods.setTag(itemList.get(index1));
                    mSaleView.refreshRight(itemList.get(index2));
                    mRightGoods.setTag(itemList.get(index2));
                    invokeShow(itemList.get(index1));
                    invokeShow(itemList.get(index2));
                }
            });

            ValueAnimator unfadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            unfadeAnimator.setDuration(300);
            unfadeAnimator.setInterpolator(new DecelerateInterpolator());
            unfadeAnimator.addUpdateListener(updateListener);

            // Fade out over 300 ms, then fade back in over 300 ms.
            set.playSequentially(fadeAnimator, unfadeAnimator);

            return set;
        }

        @Override
        protected int getIntervalMillis() {
            // Five seconds between rotations.
            return 5 * 1000;
        }
    }

    // 判断当前是否可见
    public interface IVisibleListener {
        /**
         * Implemented by HomeSaleModuleHolder, which answers from a tag on its parent
         * RecyclerView.
         */
        boolean isVisible();
    }
}
