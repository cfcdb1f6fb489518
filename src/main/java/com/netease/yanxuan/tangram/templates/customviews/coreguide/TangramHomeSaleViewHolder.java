/*
 * Binds a hot-sale recommendation cell through a SuggestSaleView sized to half the screen width,
 * and can rotate which two goods it shows. initViews caches views, installs a price-tag binder and
 * shrinks both origin-price texts. bindSaleModel then sets the title, subtitle and items, picks a
 * rounded or plain white background, tags views with ScmExtra and reports exposures. When the type
 * is 1 with more than two items, it rebuilds a GoodsRotator. Clicks are counted and open the
 * model's schemeUrl, with no interception step.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import util.ScreenUtils2;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestSaleView;
import com.netease.yanxuan.statistics.StatisticsManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.BaseRotator;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.SaleViewViewModel;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramHomeSaleModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页热销推荐Cell
 */
@TangramCellParam(value = "SaleViewCell", layoutId = R.layout.item_suggest_sale_item)
public class TangramHomeSaleViewHolder extends AsyncInflateModelView implements View.OnClickListener {


    /**
     * Half the screen width after two card margins and a one-pixel divider. For example, a 1080 px
     * screen with 30 px margins gives (1080-60-1)/2 = 509, using integer division. It is computed
     * once at class load.
     */
    public static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left) -
            ResourceUtil.getDimenPx(R.dimen.one_px)) / 2;

    /**
     * Half of the goods area (item width minus two side margins and the gap), plus top and bottom
     * margins. For example, with width 509, side margin 20, gap 10, and top and bottom 20 each:
     * (509-40-10)/2 + 40 = 229 + 40 = 269.
     */
    private static final int VIEW_HEIGHT =
            (TangramHomeSaleViewHolder.ITEM_WIDTH - 2 * ResourceUtil.getDimenPx(R.dimen.suggest_sale_goods_margin_left)
                    - ResourceUtil.getDimenPx(R.dimen.suggest_sale_goods_margin)) / 2 +
            ResourceUtil.getDimenPx(R.dimen.suggest_sale_goods_margin_top)
            + ResourceUtil.getDimenPx(R.dimen.suggest_sale_goods_margin_bottom);


    /**
     * Non-null only while the model is type 1 with more than two items.
     */
    private GoodsRotator rotator;
    private TangramHomeSaleModel saleModel;


    private View mLeftGoods;
    private View mRightGoods;
    private View mRoot;
    /**
     * Renders the title, subtitle and items, and swaps the goods shown in each slot during
     * rotation.
     */
    private SuggestSaleView mSaleView;

    public TangramHomeSaleViewHolder(Context context) {
        super(context);
    }



    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        initViews();
    }

    @Override
    protected void onBindCellData(BaseCell cell) {
        super.onBindCellData(cell);
        // Only a rotator that already exists receives the cell here.
        if (rotator != null) {
            rotator.postBindView(cell);
        }

    }

    protected void bindSaleViewModel(SaleViewViewModel mModel) {
        if(mModel!=null && mModel.getYxData()!=null) {
            bindSaleModel(mModel.getYxData());
        }
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        bindSaleViewModel((SaleViewViewModel) model);
    }

    private void initViews() {
        mRoot.getLayoutParams().width = ITEM_WIDTH;
        mRoot.getLayoutParams().height = VIEW_HEIGHT;

        mSaleView = mRoot.findViewById(R.id.view_suggest_time);
        // The binder fills each tag view from its SimpleItemVO; the cast assumes the data passed
        // in is a SimpleItemVO.
        mSaleView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder() {
            @Override
            public void bindTag(View view, Object data) {
                bindPrice(view, (SimpleItemVO) data);
            }

            public void bindPrice(View view, SimpleItemVO data) {
                TextView actualPriceText = view.findViewById(R.id.tv_actual_price);
                actualPriceText.setText(data.activityPrice);
                TextView originPrice = view.findViewById(R.id.tv_origin_price);
                // The strike-through bit is ORed into the existing flags, so other paint flags are
                // kept and repeated binds change nothing.
                originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // An empty or null origin price hides the view, so no bare strike line is drawn.
                if (TextUtils.isEmpty(data.originPrice)) {
                    originPrice.setVisibility(View.GONE);
                } else {
                    originPrice.setVisibility(View.VISIBLE);
                    originPrice.setText(data.originPrice);
                }
            }
        });


        mRoot.setOnClickListener(this);
        mRoot.setBackgroundColor(Color.WHITE);
        mLeftGoods = mRoot.findViewById(R.id.suggest_sale_goods1);
        mLeftGoods.setOnClickListener(this);
        mRightGoods = mRoot.findViewById(R.id.suggest_sale_goods2);

        mRightGoods.setOnClickListener(this);

        View leftTag =
                mRoot.findViewById(R.id.suggest_sale_tag1);

        TextView originPrice = leftTag.findViewById(R.id.tv_origin_price);
        // Both tag views get a 10dp origin-price size, converted to pixels, which overrides the
        // layout's size.
        originPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimenPx(R.dimen.size_10dp));

        View rightTag =
                mRoot.findViewById(R.id.suggest_sale_tag2);
        originPrice = rightTag.findViewById(R.id.tv_origin_price);
        originPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimenPx(R.dimen.size_10dp));

    }

    public void bindSaleModel(TangramHomeSaleModel model) {
        saleModel = model;
        mSaleView.bindSaleData(model.title, saleModel.subTitle, saleModel.itemList);
        // A corner setting yields a rounded drawable with an opaque white fill; otherwise the
        // background is plain white. Either way, a reused view drops its previous background.
        if(saleModel.getRoundCorners()!=null) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawableFromColor(saleModel.getRoundCorners(), "#FFFFFFFF"));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }

        invokeShow();
        // The previous rotator is released first, so only one rotator ever animates this root.
        if (rotator != null) {
            rotator.release();
            rotator = null;
        }
        // Rotation needs type 1 and at least three items; two items already fill both slots.
        if (saleModel.getType() == 1 && CollectionUtils2.size(saleModel.itemList) > 2) {
            rotator = new GoodsRotator(saleModel.itemList, mRoot);
        } else if (rotator != null) {
            rotator.release();
            rotator = null;
        }
    }

    private void invokeShow() {
        // Unlike the type-gated version, the first two items are reported for any type, and the
        // model's ScmExtra is only stored on the root, not reported.
        if (saleModel != null && saleModel.getPayload() != null) {
            int size = CollectionUtils2.size(saleModel.itemList);

            for (int i = 0; i < size; i++) {
                if (i < 2) {
                    HomeExposureTracker.track(saleModel.itemList.get(i).nesScmExtra, true);
                }
            }

            // The size guards keep a short list from indexing a missing slot; an empty list leaves
            // earlier tags untouched.
            if (size > 0) {
                mLeftGoods.setTag(saleModel.itemList.get(0).nesScmExtra);
            }
            if (size > 1) {
                mRightGoods.setTag(saleModel.itemList.get(1).nesScmExtra);
            }
            mRoot.setTag(saleModel.getNesScmExtra());
        }
    }


    @Override
    public void onClick(View v) {
        // The click is counted first; navigation then needs a non-empty schemeUrl, which is shared
        // by the root and both goods.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        StatisticsManager.aspectOf().trackClick(joinPoint);
        if (saleModel != null && !TextUtils.isEmpty(saleModel.schemeUrl)) {
            Router.open(getContext(), saleModel.schemeUrl);
            if (v.getTag() instanceof ScmExtra) {
                ScmExtra scmExtra = (ScmExtra) v.getTag();
                if (scmExtra != null) {
                    // The clicked view's tag is reported with false, unlike the true used for
                    // exposures.
                    HomeExposureTracker.track(scmExtra, false);
                }
            }
        }
    }

    /**
     * Static description of onClick, built once in the static initializer before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TangramHomeSaleViewHolder.java", TangramHomeSaleViewHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeSaleViewHolder", "android.view.View", "v", "", "void"), 174);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        if (rotator != null) {
            rotator.cellInited(cell);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // Unlike onBindCellData, this does not clear any cell; it only tells an existing rotator
        // the cell is unbound.
        if (rotator != null) {
            rotator.postUnBindView(cell);
        }
    }

    private class GoodsRotator extends BaseRotator {
        List<SimpleItemVO> itemList;
        int leftIndex = 0;
        int rightIndex = 1;
        /**
         * The goods views must be SimpleDraweeView in the layout, or construction throws
         * ClassCastException; each image fades together with its tag view.
         */
        SimpleDraweeView leftGoodsImage;
        View leftGoodsTag;
        SimpleDraweeView rightGoodsImage;
        View rightGoodsTag;

        GoodsRotator(List<SimpleItemVO> items, View root) {
            super(root);
            leftGoodsImage = (SimpleDraweeView) root.findViewById(R.id.suggest_sale_goods1);
            leftGoodsTag = root.findViewById(R.id.suggest_sale_tag1);
            rightGoodsImage = (SimpleDraweeView) root.findViewById(R.id.suggest_sale_goods2);
            rightGoodsTag = root.findViewById(R.id.suggest_sale_tag2);
            itemList = items;
        }

        @Override
        protected int getIntervalMillis() {
            return 5000;
        }

        @Override
        protected AnimatorSet createAnimatorSet() {
            AnimatorSet animSet = new AnimatorSet();
            // A 300 ms accelerating fade-out, then a 300 ms decelerating fade-in; the swap happens
            // in between, while the slots are invisible.
            ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(300L);
            ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = ((Float) animation.getAnimatedValue()).floatValue();
                    leftGoodsImage.setAlpha(alpha);
                    leftGoodsTag.setAlpha(alpha);
                    rightGoodsImage.setAlpha(alpha);
                    rightGoodsTag.setAlpha(alpha);
                }
            };
            fadeOut.addUpdateListener(listener);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // With four items the slots go (0,1)→(2,3)→(0,1); with three,
                    // (0,1)→(2,0)→(1,2). The list passed at construction is used throughout.
                    leftIndex = (leftIndex + 2) % itemList.size();
                    rightIndex = (rightIndex + 2) % itemList.size();
                    mSaleView.refreshLeft(itemList.get(leftIndex));
                    mLeftGoods.setTag(itemList.get(leftIndex).nesScmExtra);
                    mSaleView.refreshRight(itemList.get(rightIndex));
                    mRightGoods.setTag(itemList.get(rightIndex).nesScmExtra);

                    // Each newly visible item reports an exposure, matching the tags just set for
                    // click reporting.
                    invokeShow(itemList.get(leftIndex));
                    invokeShow(itemList.get(rightIndex));
                }
            });
            ValueAnimator fadeIn = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
            fadeIn.setDuration(300L);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.addUpdateListener(listener);
            animSet.playSequentially(new Animator[]{fadeOut, fadeIn});
            return animSet;
        }
    }

    /**
     * Reports one item's exposure, with true marking it as shown rather than clicked.
     */
    private void invokeShow(SimpleItemVO item) {
        HomeExposureTracker.track(item.nesScmExtra, true);
    }

    @Override
    public int getMinHeightPx() {
        // Matches the height initViews gives the root.
        return VIEW_HEIGHT;
    }
}
