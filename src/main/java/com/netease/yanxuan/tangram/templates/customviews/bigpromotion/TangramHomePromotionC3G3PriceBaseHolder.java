/*
 * Base for the three-column big-promotion cells. After async inflation it finds the subviews and
 * sets their visibility from the subclass flags. Each model bind keeps the first cell and item,
 * sizes the root from a shared column width and the subclass ratio, then defers filling the views
 * until the goods image has a measured size. Filling loads both images, sets tag and price text,
 * and wires a click that tracks the floor and routes to the cell's scheme URL.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import app.util3.CollectionUtils;
import home.promotion.ViewStyleUtils;
import router.SchemeRouter;
import app.scm.ScmTracker;
import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 *  主页大促策划位的三图三推销算价&利润
 */
public abstract class TangramHomePromotionC3G3PriceBaseHolder extends AsyncInflateModelView<BigPromotionFloorVOViewModel> {

    public SimpleDraweeView goodsImage, bgImage;
    public TextView profitText;     // 利润
    public TextView priceDescText;  // 价格描述
    public TextView actualPriceText, originPriceText;  // 活动价和原价
    public TextView leftTagText, rightTagText;  // 最左侧和最右侧标签
    /**
     * Height last applied to the root; -1 forces the first update to apply.
     */
    public int lastHeight = -1;
    /**
     * True while waiting for a layout that gives the goods image a size; the layout listener
     * ignores layouts otherwise.
     */
    public boolean awaitingLayout = false;

    /**
     * One of three columns across the screen less 2 × 10dp and 2 × 4dp, e.g. (1080 - 60 - 24) / 3
     * = 332px at density 3.
     */
    public static final int contentWidth = (int) ((ScreenUtils2.getScreenWidth() - 2f * ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) - 2f * ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp)) / 3f);
    public View rootView;
    public BigPromotionFloorVO floorData;
    public BigPromotionFloorCellVO cellData;
    public SimpleItemVO itemData;

    public TangramHomePromotionC3G3PriceBaseHolder(Context context) {
        super(context);
    }

    public boolean showsLeftTag() {
        return false;
    }
    public abstract boolean showsPromTag();
    public boolean showsRightTag() {
        return false;
    }
    public boolean usesMinimumHeight() {
        return false;
    }
    public abstract boolean usesPriceDescLayout();
    public abstract float getRootRatio();

    @CallSuper
    public void bindData() {
        // Reads itemData and cellData, so it may only run after onBindModelData has set them.
        ViewStyleUtils.loadBackgroundImage(goodsImage, itemData.picUrl, 0, null);
        ViewStyleUtils.loadBackgroundImage(bgImage, cellData.picUrl, 0, null);

        if (showsPromTag()) {
            profitText.setText(itemData.promTag);
        }

        // In the price-description layout the activity price goes into the description line, and
        // the actual/original pair keeps the visibility set at inflation.
        if (!usesPriceDescLayout()) {
            actualPriceText.setText(itemData.activityPrice);
            if (TextUtils.isEmpty(itemData.originPrice)) {
                originPriceText.setVisibility(View.GONE);
            } else {
                originPriceText.setVisibility(View.VISIBLE);
            }
        } else {
            priceDescText.setText(itemData.activityPrice);
        }
        originPriceText.setText(itemData.originPrice);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracked with false here and with true when the model is bound.
                ScmTracker.trackScmEvent(floorData.nesScmExtra, false);
                SchemeRouter.route(getContext(), cellData.schemeUrl);
            }
        });
    }

    public final void updateHeight() {
        // The cast truncates, e.g. 332 / 0.928 gives 357px; repeat binds with the same ratio skip
        // the relayout and go straight to checkLayoutAndBind.
        int height = (int) (contentWidth / getRootRatio());
        if (height != lastHeight) {
            lastHeight = height;
            // A minimum height lets content grow taller; otherwise the layout params fix the
            // height exactly, which needs rootView to already have layout params.
            if (usesMinimumHeight()) {
                rootView.setMinimumHeight(lastHeight);
            } else {
                rootView.getLayoutParams().height = lastHeight;
            }
            requestLayout();
        }
        checkLayoutAndBind();
    }

    // 图片尚未测量时等待下一次布局，否则在下一帧绑定数据
    public final void checkLayoutAndBind() {
        // A zero product means at least one side is still unmeasured.
        if (goodsImage.getMeasuredWidth() * goodsImage.getMeasuredHeight() == 0) {
            awaitingLayout = true;
            // The listener stays registered; awaitingLayout is what stops later layouts from
            // rebinding.
            addOnLayoutChangeListener(layoutChangeListener);
            requestLayout();
        } else {
            awaitingLayout = false;
            // Posting defers bindData to a later pass of the view's message queue instead of
            // running it inside this call.
            post(new Runnable() {
                @Override
                public void run() {
                    bindData();
                }
            });
        }
    }

    @Override
    public void onBindModelData(@Nullable BigPromotionFloorVOViewModel model) {
        // Returns without touching the fields when the model, its data, its cells or the first
        // cell's items are missing, so the view keeps its previous content.
        if (model == null || model.getYxData() == null || CollectionUtils.sizeOf(((BigPromotionFloorVO) model.getYxData()).cells) < 1 ||
                CollectionUtils.sizeOf(((BigPromotionFloorVO) model.getYxData()).cells.get(0).itemList) < 1) {
            return;
        }
        this.floorData = model.getYxData();
        // Only the first cell and its first item are used; any later cells or items are ignored.
        this.cellData = ((BigPromotionFloorVO) model.getYxData()).cells.get(0);
        this.itemData = ((BigPromotionFloorVO) model.getYxData()).cells.get(0).itemList.get(0);
        // Runs after the three fields are set, because it can lead to bindData.
        updateHeight();
        ScmTracker.trackScmEvent(floorData.nesScmExtra, true);
    }

    @CallSuper
    @Override
    public void onAsyncViewCreated(View view) {
        rootView = view;

        // assign references to subviews
        goodsImage = view.findViewById(R.id.sdv_goods_img);
        bgImage = rootView.findViewById(R.id.sdv_bg);
        profitText = rootView.findViewById(R.id.tv_profit);
        priceDescText = rootView.findViewById(R.id.tv_price_desc);
        actualPriceText = rootView.findViewById(R.id.tv_actual_price);
        originPriceText = rootView.findViewById(R.id.tv_origin_price);
        // Adds strike-through while keeping the text view's other paint flags.
        originPriceText.setPaintFlags(originPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        leftTagText = rootView.findViewById(R.id.tv_tag_left);
        rightTagText = rootView.findViewById(R.id.tv_tag_right);

        // show / hide subviews
        leftTagText.setVisibility(showsLeftTag() ? View.VISIBLE : View.GONE);
        rightTagText.setVisibility(showsRightTag() ? View.VISIBLE : View.GONE);
        if (showsPromTag()) {
            profitText.setVisibility(View.VISIBLE);
        } else {
            profitText.setVisibility(View.GONE);
        }
        // Exactly one price layout is visible, either the description line or the actual/original
        // pair; INVISIBLE keeps the other's space.
        if (usesPriceDescLayout()) {
            priceDescText.setVisibility(View.VISIBLE);
            originPriceText.setVisibility(View.INVISIBLE);
            actualPriceText.setVisibility(View.INVISIBLE);
        } else {
            priceDescText.setVisibility(View.INVISIBLE);
            originPriceText.setVisibility(View.VISIBLE);
            actualPriceText.setVisibility(View.VISIBLE);
        }
    }

    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Ignores layouts that happen after binding has been scheduled.
            if (!awaitingLayout) return;
            refreshHolder(TangramHomePromotionC3G3PriceBaseHolder.this);
        }
    };

    public static void refreshHolder(TangramHomePromotionC3G3PriceBaseHolder holder) {
        holder.checkLayoutAndBind();
    }
}
