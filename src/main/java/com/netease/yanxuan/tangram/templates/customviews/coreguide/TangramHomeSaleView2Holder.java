/*
 * Binds a hot-sale recommendation cell to a TangramHomeSaleModel and can rotate which two goods it
 * shows. Once the layout is inflated asynchronously, initViews caches the root and the two goods
 * views and hands the root to a MergedCoreGuidViewHolder. Each model bind fills that holder,
 * reports exposures, and stores an ScmExtra tag on each clickable view. When the type is 1 and
 * there are more than two items, it also rebuilds a GoodsRotator. A click is counted, may be
 * stopped by the @ClickIntercept check, and otherwise opens the model's schemeUrl and reports the
 * clicked view's tag.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.netease.hearttouch.router.Router;
import com.netease.libs.neimodel.ScmExtra;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.click.ClickGuard;
import com.netease.yanxuan.common.util.click.ClickIntercept;
import com.netease.yanxuan.common.util.click.ClickInterceptContext;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.yanxuan.statistics.StatisticsManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.BaseRotator;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.SaleViewViewModel;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramHomeSaleModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页热销推荐Cell
 */
@TangramCellParam(value = "SaleViewCell2", layoutId = R.layout.item_tangram_home_core_sale_view_v2)
public class TangramHomeSaleView2Holder extends AsyncInflateModelView implements View.OnClickListener {

    /**
     * Non-null only while the bound model is type 1 with more than two items, so every use of it
     * is null-guarded.
     */
    private GoodsRotator rotator;
    private TangramHomeSaleModel saleModel;


    private View mLeftGoods;
    private View mRightGoods;
    private View mRoot;
    /**
     * Holds the goods image and price views used by both the first bind and rotation; bindView in
     * initViews must run before bindData or the refresh calls.
     */
    private MergedCoreGuidViewHolder mViewHolder = new MergedCoreGuidViewHolder();

    public TangramHomeSaleView2Holder(Context context) {
        super(context);
    }


    @Override
    protected void onAsyncViewCreated(View view) {
        // The binding methods dereference mRoot and the goods views, so they rely on this callback
        // having run first.
        mRoot = view;
        initViews();
    }

    protected void bindSaleViewModel(SaleViewViewModel mModel) {
        if (mModel != null && mModel.getYxData() != null) {
            bindSaleModel(mModel.getYxData());

            // bindSaleModel has just replaced the rotator, so the new instance is handed the
            // current cell here; mCell is null after postUnBindView.
            if (rotator != null) {
                rotator.postBindView(mCell);
            }
        }
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        // The cast assumes this cell only receives SaleViewViewModel; any other subtype throws
        // ClassCastException.
        bindSaleViewModel((SaleViewViewModel) model);
    }

    private void initViews() {
        // Sizes come from TangramHomeSaleView3Holder, so both cells share one size, and
        // getMinHeightPx reports the same height.
        mRoot.getLayoutParams().width = TangramHomeSaleView3Holder.VIEW_WIDTH;
        mRoot.getLayoutParams().height = TangramHomeSaleView3Holder.VIEW_HEIGHT;
        // The root and both goods views share one listener; the tag on whichever view was clicked
        // decides which ScmExtra the click reports.
        mRoot.setOnClickListener(this);
        mRoot.setBackgroundColor(Color.WHITE);
        mLeftGoods = mRoot.findViewById(R.id.suggest_sale_goods1);
        mLeftGoods.setOnClickListener(this);
        mRightGoods = mRoot.findViewById(R.id.suggest_sale_goods2);

        mRightGoods.setOnClickListener(this);

        mViewHolder.bindView(mRoot);
    }

    public void bindSaleModel(TangramHomeSaleModel model) {
        saleModel = model;
        mViewHolder.bindData(saleModel);
        mRoot.setBackgroundColor(Color.WHITE);

        invokeShow();
        // The old rotator is released before a new one is built, so at most one rotator ever
        // drives this root.
        if (rotator != null) {
            rotator.release();
            rotator = null;
        }
        // Rotation needs type 1 and at least three items; with exactly two, both already fill the
        // two slots and there is nothing to cycle in.
        if (saleModel.getType() == 1 && CollectionUtils2.size(saleModel.itemList) > 2) {
            rotator = new GoodsRotator(saleModel.itemList, mRoot);
        } else if (rotator != null) {
            rotator.release();
            rotator = null;
        }
    }

    private void invokeShow() {
        // Needs a bound cell: after postUnBindView clears mCell, a data bind records no exposures
        // and sets no tags.
        if (mCell != null && saleModel != null && saleModel.getPayload() != null) {
            int size = CollectionUtils2.size(saleModel.itemList);

            // Only type 1 reports the items, and only indices 0 and 1, which are the two visible
            // slots; the model's own ScmExtra is reported for every type.
            if (1 == saleModel.type) {
                for (int i = 0; i < size; i++) {
                    if (i < 2) {
                        HomeExposureTracker.track(saleModel.itemList.get(i).nesScmExtra, true);
                    }
                }
            }
            HomeExposureTracker.track(saleModel.nesScmExtra, true);

            // The size checks stop a one-item list from indexing the right slot; an empty list
            // leaves any earlier tags in place.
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
    @ClickIntercept
    public void onClick(View v) {
        // The join point for this call goes to StatisticsManager before the interception check, so
        // the click is counted even when it is later suppressed.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        StatisticsManager.aspectOf().trackClick(joinPoint);
        checkClickInterception(this, v, joinPoint, ClickInterceptContext.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Static description of onClick, created once by ajc$preClinit from the static initializer
     * before any click can be handled.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    // 点击被拦截时直接返回，否则继续处理点击
    private static final void checkClickInterception(TangramHomeSaleView2Holder ref, View v, JoinPoint joinPoint,
                                                     ClickInterceptContext context,
                                                     ProceedingJoinPoint pjp) {
        if (pjp == null)
            return;
        // The annotation is read from the reflected onClick method. Its value and the first View
        // argument go to ClickGuard.shouldIntercept, and a true result ends the click. A
        // non-method signature, a missing annotation or no View argument all let the click reach
        // openScheme.
        Signature signature = pjp.getSignature();
        if (signature instanceof MethodSignature) {
            Method method = ((MethodSignature) signature).getMethod();
            if (method != null && method.isAnnotationPresent(ClickIntercept.class)) {
                View joinView = null;
                for (Object arg : pjp.getArgs()) {
                    if (arg instanceof View) {
                        joinView = (View) arg;
                        break;
                    }
                }

                if (joinView != null) {
                    ClickIntercept anno = method.getAnnotation(ClickIntercept.class);
                    if (anno != null) {
                        if (ClickGuard.shouldIntercept(joinView, anno.value()))
                            return;
                    }
                }
            }
        }

        openScheme(ref, v, pjp);
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TangramHomeSaleView2Holder.java", TangramHomeSaleView2Holder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeSaleView2Holder", "android.view.View", "v", "", "void"), 135);
    }

    private static final void openScheme(TangramHomeSaleView2Holder ref, View v, JoinPoint joinPoint) {
        // The root and both goods open the same model-level schemeUrl, and only the reported
        // ScmExtra differs; an empty URL does nothing, not even click reporting.
        if (ref.saleModel != null && !TextUtils.isEmpty(ref.saleModel.schemeUrl)) {
            Router.open(ref.getContext(), ref.saleModel.schemeUrl);
            if (v.getTag() instanceof ScmExtra) {
                ScmExtra scmExtra = (ScmExtra) v.getTag();
                if (scmExtra != null) {
                    // Reported with false, unlike the true used when items are shown.
                    HomeExposureTracker.track(scmExtra, false);
                }
            }
        }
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
        // Clearing the cell makes invokeShow skip reporting and tagging until a cell is bound
        // again.
        mCell = null;
        if (rotator != null) {
            rotator.postUnBindView(cell);
        }
    }

    private class GoodsRotator extends BaseRotator {
        List<SimpleItemVO> itemList;
        int leftIndex = 0;
        /**
         * Slot indices start at the two items tagged by invokeShow and advance together by two on
         * each rotation.
         */
        int rightIndex = 1;

        GoodsRotator(List<SimpleItemVO> items, View root) {
            super(root);
            itemList = items;

        }

        @Override
        protected int getIntervalMillis() {
            return 5000;
        }

        @Override
        protected AnimatorSet createAnimatorSet() {
            AnimatorSet animSet = new AnimatorSet();
            // A 300 ms accelerating fade-out, then a 300 ms decelerating fade-in, played in
            // sequence; fadeOut's end listener swaps the items while they are fully transparent.
            ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(300L);
            ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = ((Float) animation.getAnimatedValue()).floatValue();
                    // Only mActualPrice1 is checked; if the holder has not bound its views, this
                    // frame changes no alpha at all.
                    if (mViewHolder.mActualPrice1 == null) {
                        return;
                    }

                    mViewHolder.mGoods1.setAlpha(alpha);
                    mViewHolder.mActualPrice1.setAlpha(alpha);
                    mViewHolder.mOriginPrice1.setAlpha(alpha);

                    mViewHolder.mGoods2.setAlpha(alpha);
                    mViewHolder.mActualPrice2.setAlpha(alpha);
                    mViewHolder.mOriginPrice2.setAlpha(alpha);
                }
            };
            fadeOut.addUpdateListener(listener);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // With five items the slots go (0,1)→(2,3)→(4,0)→(1,2); with four,
                    // (0,1)→(2,3)→(0,1); with three, (0,1)→(2,0)→(1,2).
                    leftIndex = (leftIndex + 2) % itemList.size();
                    rightIndex = (rightIndex + 2) % itemList.size();
                    mViewHolder
                            .refreshLeft(itemList.get(leftIndex));
                    mLeftGoods.setTag(itemList.get(leftIndex).nesScmExtra);
                    mViewHolder
                            .refreshRight(itemList.get(rightIndex));
                    mRightGoods.setTag(itemList.get(rightIndex).nesScmExtra);
                    // Each newly shown item reports an exposure and gets its tag, so a later click
                    // reports the item that is visible now.
                    bindGoodsTag(mLeftGoods, itemList.get(leftIndex));
                    bindGoodsTag(mRightGoods, itemList.get(rightIndex));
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
     * Reports an exposure for the item and stores its ScmExtra, which openScheme reads back on
     * click.
     */
    private void bindGoodsTag(View v, SimpleItemVO item) {
        HomeExposureTracker.track(item.nesScmExtra, true);
        v.setTag(item.nesScmExtra);
    }

    @Override
    public int getMinHeightPx() {
        // The same height initViews assigns to the root.
        return TangramHomeSaleView3Holder.VIEW_HEIGHT;
    }
}
