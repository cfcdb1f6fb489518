/*
 * Renders a two-column home cell that shows a pair of goods inside a core-guide layout and records
 * SCM exposure and click events. For type "1" entries with more than two goods, it rotates through
 * them two at a time. The async-inflated view is wired in onAsyncViewCreated. onBindModelData then
 * passes the entrance data to bindModel, which fills MergedCoreGuidViewHolder, tags the views with
 * their ScmExtra for click tracking and builds a GoodsRotator when needed. The rotator fades both
 * goods out, swaps in the next pair and fades them back in, and cell init, bind and unbind
 * callbacks are forwarded to it while it exists.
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
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.ScmExtra;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.CommonShopGuide515YxCellModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.aspect.core.AntiFastClick;

import app.util3.CollectionUtils;

import app.tangram.animation.PeriodicAnimator;
import app.util3.ScreenUtil;

import java.util.List;

import router.SchemeRouter;

import app.scm.ScmTracker;

import app.tangram.support.TangramStyles;

/**
 * SaleViewCell3 的控件
 */
@TangramCellParam("SaleViewCell3")
public class TangramHomeSaleView3Holder extends AsyncInflateModelView<CommonShopGuide515YxCellModel> implements
        View.OnClickListener {
    /**
     * Owns the child views of both goods slots; the rotator reads and refreshes them through
     * getCoreGuideViewHolder.
     */
    public MergedCoreGuidViewHolder coreGuideViewHolder = new MergedCoreGuidViewHolder();
    /**
     * Null unless the bound model is type "1" with more than two goods; it is rebuilt on every
     * bindModel.
     */
    public GoodsRotator goodsRotator;
    public View rootView;
    /**
     * Click targets of the two slots; their tags hold the ScmExtra of the goods currently shown,
     * which onClick reads.
     */
    public View goods1View, goods2View;
    /**
     * Ceiling of half the screen width: the cell shows two goods side by side.
     */
    public static final int columnWidth = (ScreenUtil.getScreenWidth() - 1) / 2 + 1;
    /**
     * Derived from the column width: a 1080 px screen gives columnWidth (1079 / 2) + 1 = 540 and
     * cellHeight (int)(540 / 1.2464789) = 433. The time-purchase cell reuses this height.
     */
    public static final int cellHeight = (int) (columnWidth / 1.2464789f);

    @Override
    public int layoutId() {
        return R.layout.item_tangram_home_core_sale_view_v3;
    }

    public TangramHomeSaleView3Holder(Context context) {
        super(context);
    }

    @Override
    public int getMinHeightPx() {
        return cellHeight;
    }

    @Override
    public void onAsyncViewCreated(View inflateView) {
        // bindGoodsViews and every later bind step depend on rootView being set here.
        this.rootView = inflateView;
        bindGoodsViews();
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        if (goodsRotator != null) {
            // Forwarded only if a rotator already exists from an earlier bind.
            goodsRotator.cellInited(cell);
        }
    }

    public final void bindGoodsViews() {
        // Forces full width and the shared cellHeight regardless of the inflated layout params.
        rootView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.getLayoutParams().height = TangramHomeSaleView3Holder.cellHeight;
        rootView.setOnClickListener(this);
        rootView.setBackgroundColor(Color.WHITE);
        goods1View = rootView.findViewById(R.id.suggest_sale_goods1);
        goods1View.setOnClickListener(this);
        goods2View = rootView.findViewById(R.id.suggest_sale_goods2);
        goods2View.setOnClickListener(this);
        coreGuideViewHolder.bindView(rootView);

    }

    /**
     * 轮播商品列表，每次切换两件商品
     */
    public class GoodsRotator extends PeriodicAnimator {

        /**
         * bindModel creates a rotator only when the list has more than two entries, so the modulo
         * in the end listener never divides by zero.
         */
        public GoodsRotator(List<SimpleItemVO> items, View rootView) {
            super(rootView);
            this.items = items;
        }

        /**
         * Indexes of the goods shown in the left and right slots; they start on the first pair,
         * matching the tags that invokeShow sets on the two slots.
         */
        public int leftIndex = 0, rightIndex = 1;

        public List<SimpleItemVO> items;

        @Override
        public AnimatorSet createAnimator() {
            // Builds a 300 ms fade-out followed by a 300 ms fade-in, so the pair is swapped while
            // the goods are invisible.
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator animatorprevious = ValueAnimator.ofFloat(1, 0);
            animatorprevious.setInterpolator(new AccelerateInterpolator());
            animatorprevious.setDuration(300);
            // Shared by both animators: the value runs 1 to 0 and then 0 to 1, and it is applied
            // as alpha to the picture and both prices of each slot.
            ValueAnimator.AnimatorUpdateListener valueUpdateLister = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (Float) animation.getAnimatedValue();
                    // Skips the frame while the price views are not yet bound.
                    if (getCoreGuideViewHolder().mActualPrice1 == null) {
                        return;
                    }
                    getCoreGuideViewHolder().mGoods1.setAlpha(currentValue);
                    getCoreGuideViewHolder().mActualPrice1.setAlpha(currentValue);
                    getCoreGuideViewHolder().mOriginPrice1.setAlpha(currentValue);
                    getCoreGuideViewHolder().mGoods2.setAlpha(currentValue);
                    getCoreGuideViewHolder().mActualPrice2.setAlpha(currentValue);
                    getCoreGuideViewHolder().mOriginPrice2.setAlpha(currentValue);
                }
            };
            animatorprevious.addUpdateListener(valueUpdateLister);
            animatorprevious.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Advances both slots by a full pair and wraps at the end; with 5 goods, the
                    // pairs go (0,1), (2,3), (4,0), (1,2).
                    leftIndex = (leftIndex + 2) % items.size();
                    rightIndex = (rightIndex + 2) % items.size();

                    getCoreGuideViewHolder().refreshLeft(items.get(leftIndex));
                    getOuterHolder().goods1View.setTag(items.get(leftIndex).nesScmExtra);

                    getCoreGuideViewHolder().refreshRight(items.get(rightIndex));
                    getOuterHolder().goods2View.setTag(items.get(rightIndex).nesScmExtra);

                    // Records exposure of the newly shown pair and retags the slots.
                    getOuterHolder().bindGoodsItem(getOuterHolder().goods1View, items.get(leftIndex));
                    getOuterHolder().bindGoodsItem(getOuterHolder().goods2View, items.get(rightIndex));
                }
            });
            ValueAnimator animatorNext = ValueAnimator.ofFloat(0f, 1f);
            animatorNext.setDuration(300);
            animatorNext.setInterpolator(new DecelerateInterpolator());
            animatorNext.addUpdateListener(valueUpdateLister);

            // Sequential play keeps the fade-in from starting before the swap in the fade-out's
            // end listener has run.
            animatorSet.playSequentially(animatorprevious, animatorNext);
            return animatorSet;
        }

        @Override
        public int getDelay() {
            // Reports 5000 as this rotator's delay to PeriodicAnimator.
            return 5000;
        }

        private TangramHomeSaleView3Holder getOuterHolder() {
            return TangramHomeSaleView3Holder.this;
        }
    }

    /**
     * Records an exposure event for item and stores its ScmExtra as the view's tag, so a later
     * click on that view is tracked against it.
     */
    public final void bindGoodsItem(View view, SimpleItemVO item) {
        ScmTracker.trackScmEvent(item.nesScmExtra, true);
        view.setTag(item.nesScmExtra);
    }

    public IndexCommonEntranceVO model;

    /**
     * Binds the view holder, records exposure, picks the background and rebuilds the rotator;
     * rootView must already be set by onAsyncViewCreated.
     */
    public void bindModel(IndexCommonEntranceVO model) {
        this.model = model;
        coreGuideViewHolder.bindData(model);

        rootView.setBackgroundColor(Color.WHITE);
        invokeShow();


        // The rounded-corner background is used only when at least four corner values are given;
        // otherwise the background is plain white.
        if (null != model.getRoundCorners() && model.getRoundCorners().length > 3) {
            inflatedView.setBackground(TangramStyles.createPaddingStyle(model.getRoundCorners(), Color.WHITE));
        } else {
            inflatedView.setBackgroundColor(Color.WHITE);
        }

        // Stops any rotator left from the previous model before deciding whether this model needs
        // one.
        if (goodsRotator != null) {
            goodsRotator.stop();
            goodsRotator = null;
        }

        // Rotation is used only for type "1" with three or more goods; with two or fewer, every
        // item fits in the slots.
        if ("1".equals(model.type) && CollectionUtils.sizeOf(this.model.itemList) > 2) {
            goodsRotator = new GoodsRotator(this.model.itemList, rootView);
        } else {
            if (goodsRotator != null) {
                goodsRotator.stop();
                goodsRotator = null;
            }
        }

    }

    /**
     * Needs both an attached cell and a model; after postUnBindView clears mCell, this method does
     * nothing.
     */
    public final void invokeShow() {
        if (mCell != null && model != null) {
            int size = CollectionUtils.sizeOf(model.itemList);
            // For type "1", only the first two goods, the ones in the slots, get exposure events;
            // with 4 goods, that means items 0 and 1.
            if ("1".equals(model.type)) {
                for (int i = 0; i < size; i++) {
                    if (i < 2) {
                        ScmTracker.trackScmEvent(model.itemList.get(i).nesScmExtra, true);
                    }
                }
            }
            ScmTracker.trackScmEvent(model.nesScmExtra, true);
            // Each slot is tagged only if the list reaches it.
            if (size > 0) {
                goods1View.setTag(model.itemList.get(0).nesScmExtra);
            }
            if (size > 1) {
                goods2View.setTag(model.itemList.get(1).nesScmExtra);
            }
            rootView.setTag(model.getNesScmExtra());
        }
    }

    /**
     * 点击事件处理
     */
    @AntiFastClick
    @Override
    public void onClick(View v) {
        // Every click target opens the same schemeUrl; the clicked view only decides which
        // ScmExtra is tracked.
        if (model == null || TextUtils.isEmpty(model.schemeUrl)) {
            return;
        }

        SchemeRouter.route(getContext(), model.schemeUrl);
        if (v.getId() == R.id.view_suggest_time) {
            ScmTracker.trackScmEvent(model.nesScmExtra, false);
        } else if ((v.getTag() instanceof ScmExtra)) {
            ScmExtra extra = (ScmExtra) v.getTag();
            if (extra != null) {
                ScmTracker.trackScmEvent(extra, false);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
        super.postUnBindView(baseCell);
        // Clearing mCell makes invokeShow a no-op until the cell is bound again.
        mCell = null;
        if (goodsRotator != null) {
            goodsRotator.postUnBindView(baseCell);
        }
    }

    @Override
    public void onBindModelData(@Nullable CommonShopGuide515YxCellModel data) {
        if (data == null || data.getYxData() == null) {
            return;
        }

        bindModel(data.getYxData());

        // Passes the current cell to the rotator that bindModel has just created.
        if (goodsRotator != null) {
            goodsRotator.postBindView(mCell);
        }
    }

    private MergedCoreGuidViewHolder getCoreGuideViewHolder() {
        return coreGuideViewHolder;
    }

}
