/*
 * Renders a three-slot promotional floor in the Tangram home feed: a left and a right
 * single-product card around a center card that cycles through its products two at a time. Binding
 * takes the floor's cells 0, 1 and 2 as left, main and right, scales the root height from the
 * floor's height, and when that height changes defers filling the views until the next layout pass
 * through a one-shot flag and a layout listener. refreshViews binds the price holders, backgrounds
 * and titles, then replaces the animation controller, whose shrink-and-grow scale animation
 * advances mainGoodsIndex by two while both products are hidden. The holder's own click handler
 * serves the main card; each side card installs its own listener.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BackgroundVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.module.home.newrecommend.view.BaseAnimationController;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.aspect.core.AntiFastClick;
import app.util3.CollectionUtils;
import ui.image.ImageLoadHelper;
import home.promotion.ViewStyleUtils;
import app.tangram.support.TangramErrorReporter;
import router.SchemeRouter;
import app.scm.ScmTracker;
import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * The annotation value matches the type string passed to setType in the constructor.
 */
@TangramCellParam("BigPromMainC1G3")
public class TangramHomeBigPromMain3CellHolder extends TBaseGifHolder<BigPromotionFloorVOViewModel> implements View.OnClickListener {

    /**
     * These three keep their previous values when a bound floor has fewer than three cells.
     */
    private BigPromotionFloorCellVO leftCell;
    private BigPromotionFloorCellVO mainCell;
    private BigPromotionFloorCellVO rightCell;  //右侧单品

    private SimpleDraweeView mainBgView;
    private TextView mainTitleView;
    private GoodsPriceHolder mainGoodsOneHolder, mainGoodsTwoHolder;
    private SubItemHolder leftGoodsHolder, rightGoodsHolder;
    private MainAnimationController animationController;
    private SimpleDraweeView containerBgView; // 背景图
    private BigPromotionFloorVO promotionFloor; // 大促楼层数据

    /**
     * Computed once when the class loads as 260/750 of the screen width; on a 1080 px wide screen
     * that gives 374 px.
     */
    private static final int cellHeightPx = (int) (ScreenUtils2.getScreenWidth() * 260f / 750f); // 高度和设计保持一致
    /**
     * A value of -1 means no resize has happened yet, and refreshViews then sizes the background
     * with cellHeightPx.
     */
    private int currentHeightPx = -1;
    /**
     * Index of the first of the two main products on show; it advances by two modulo the item
     * count after each hide phase, so a rebind keeps the rotation position.
     */
    private int mainGoodsIndex = 0;
    private View rootView;

    public TangramHomeBigPromMain3CellHolder(@NonNull Context context) {
        super(context);
        setType("BigPromMainC1G3");
    }

    /**
     * Reports the fixed design height, whatever height the bound floor later asks for.
     */
    @Override
    public int getMinHeightPx() {
        return cellHeightPx;
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_main_c1g3_tangram;
    }

    /**
     * All view lookups happen here, so this must run before onBindModelData, which dereferences
     * rootView without a null check.
     */
    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        rootView = view;
        mainTitleView = view.findViewById(R.id.tv_main);
        containerBgView = rootView.findViewById(R.id.sdv_container_bg);
        mainBgView = rootView.findViewById(R.id.sdv_main_bg);
        mainGoodsOneHolder = new GoodsPriceHolder(rootView.findViewById(R.id.cl_main_goods_one));
        mainGoodsTwoHolder = new GoodsPriceHolder(rootView.findViewById(R.id.cl_main_goods_two));
        leftGoodsHolder = new SubItemHolder(rootView.findViewById(R.id.cl_left_goods), controllerListener);
        rightGoodsHolder = new SubItemHolder(rootView.findViewById(R.id.cl_right_goods), controllerListener);
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        // Only the view with id cl_main_c3 is handled; a non-empty targetUrl opens the webview URL
        // built by getMainActUrl, otherwise the cell's scheme URL opens, and the click is tracked
        // with false while exposures elsewhere pass true.
        if (promotionFloor == null) {
            return;
        }
        if (v.getId() == R.id.cl_main_c3) {
            if (mainCell == null) {
                return;
            }
            if (!TextUtils.isEmpty(mainCell.targetUrl)) {
                SchemeRouter.open(getContext(), getMainActUrl());
            } else {
                SchemeRouter.open(getContext(), mainCell.schemeUrl);
            }
            ScmTracker.trackScmEvent(mainCell.nesScmExtra, false);
        }
    }

    @Override
    public void onBindModelData(BigPromotionFloorVOViewModel model) {
        promotionFloor = model.getYxData();
        if (promotionFloor.cells.size() >= 3) {
            leftCell = promotionFloor.cells.get(0);
            mainCell = promotionFloor.cells.get(1);
            rightCell = promotionFloor.cells.get(2);
        }
        // 根据屏幕尺寸，计算出对应的最大尺寸
        int heightPx = (int) (ScreenUtils2.getScreenWidth() / (1125f / promotionFloor.height));
        // A resize happens only when the new height differs from both the cached value and the
        // live layout params; refreshing is then postponed until after layout, so measured sizes
        // used for image width and scale pivots reflect the new height.
        if (heightPx != currentHeightPx && heightPx != rootView.getLayoutParams().height) {
            currentHeightPx = heightPx;
            rootView.getLayoutParams().height = currentHeightPx;
            rootView.addOnLayoutChangeListener(layoutChangeListener);
            awaitingLayout = true;
            requestLayout();
        } else {
            refreshViews();
        }
    }

    /**
     * One-shot flag: set before requestLayout and cleared by the first layout callback, so later
     * layout passes do not refresh the views again.
     */
    private boolean awaitingLayout = false;
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (!awaitingLayout) {
                return;
            }
            awaitingLayout = false;
            // 再次刷新一次
            refreshViews();
        }
    };

    private void refreshViews() {
        // Binding needs exactly three cells and at least two main items; otherwise the floor is
        // logged as JSON, or as null, and no views change.
        if (promotionFloor == null || rootView == null || promotionFloor.cells.size() != 3 || mainCell == null || mainCell.itemList.size() < 2) {
            if (promotionFloor != null) {
                TangramErrorReporter.logError(false, "main c3 new  refresh failed : data :" + JSON.toJSONString(promotionFloor));
            } else {
                TangramErrorReporter.logError(false, "main c3 new  refresh failed : data : null");
            }
            return;
        }
        mainGoodsOneHolder.bindGoods(getMainGoods1());
        mainGoodsTwoHolder.bindGoods(getMainGoods2());
        leftGoodsHolder.bindCell(leftCell);
        rightGoodsHolder.bindCell(rightCell);


        BackgroundVO background = promotionFloor.background;
        if (background != null) {
            if (!TextUtils.isEmpty(background.picUrl)) {
                // The background is decoded at screen width by the current height, or by
                // cellHeightPx before any resize has set one.
                ViewStyleUtils.loadBackgroundImageSized(containerBgView, promotionFloor.background.picUrl,
                        0, controllerListener, ScreenUtils2.getScreenWidth(), currentHeightPx <= 0 ? cellHeightPx : currentHeightPx);
            } else if (!TextUtils.isEmpty(promotionFloor.background.color)) {
                try {
                    // withHashPrefix adjusts the stored color before parsing; an unparsable string
                    // throws IllegalArgumentException, which is reported, and the view keeps its
                    // earlier color.
                    containerBgView.setBackgroundColor(Color.parseColor(ViewStyleUtils.withHashPrefix(promotionFloor.background.color)));
                } catch (IllegalArgumentException e) {
                    TangramErrorReporter.reportError("tangram home big prom main 3 cell color error : color string : %s", promotionFloor.background.color);
                }
            }
        }

        if (mainCell != null && CollectionUtils.sizeOf(mainCell.itemList) > 1) {
            ViewStyleUtils.loadBackgroundImageSized(mainBgView, mainCell.picUrl, 0, controllerListener, Style.dp2px(164), Style.dp2px(108)); // 这里是基于505*332的比例
            ViewStyleUtils.bindTextStyle(mainTitleView, mainCell.title, mainCell.titleColor, mainCell.titleBgColor,
                    ResourceUtil.getColor2(R.color.transparent), ResourceUtil.getColor2(R.color.yx_text_common), 0, 0, 0, 0);
            // The old controller is released before a new one is built on every refresh; its
            // listeners also release it if they run after it has been replaced.
            if (animationController != null) {
                animationController.release();
            }
            animationController = new MainAnimationController(this, scrollHandleService.getRecyclerView());
        }

        rootView.setOnClickListener(this);
        // Exposure events for all three cells are sent on every refresh, including the deferred
        // one after a resize.
        ScmTracker.trackScmEvent(mainCell.nesScmExtra, true);
        ScmTracker.trackScmEvent(rightCell.nesScmExtra, true);
        ScmTracker.trackScmEvent(leftCell.nesScmExtra, true);
    }

    /**
     * Builds a webview scheme URL whose url parameter is the encoded targetUrl with _hid set to
     * the two shown products' actIds and _iid to their ids, comma-joined; products with ids 11 and
     * 12 give _iid=11,12.
     */
    private String getMainActUrl() { //创建中间推荐位的点击activity
        // 需要在拼接两个 itemList 的 id
        return "talnolor://yxwebview?url=" + Uri.encode(Uri.parse(mainCell.targetUrl).buildUpon()
                .appendQueryParameter("_hid", getMainGoods1().actId + "," + getMainGoods2().actId)
                .appendQueryParameter("_iid", getMainGoods1().id + "," + getMainGoods2().id)
                .build().toString());
    }

    /**
     * 单个商品的价格与图片展示，支持缩放动画
     */
    public static class GoodsPriceHolder {
        private TextView activityPriceView;
        private TextView originPriceView;
        private SimpleDraweeView picView;
        private ConstraintLayout rootView;
        /**
         * The two price strings' lengths are summed: "¥99" and "¥129" total 7, which fits, so the
         * struck-through original price is shown next to the activity price.
         */
        private int maxPriceLength = 15;   // 价格文字总长度不超过该值时才显示划线原价

        public GoodsPriceHolder(ConstraintLayout root) {
            rootView = root;
            activityPriceView = root.findViewById(R.id.tv_actual_price);
            originPriceView = root.findViewById(R.id.tv_center_price);
            picView = root.findViewById(R.id.sdv_main_goods);
        }

        /**
         * Chooses one of two layouts: within the limit, both prices go into activityPriceView with
         * a strikethrough on the original price and the center view is cleared; otherwise, as when
         * 8 + 9 = 17 characters exceed 15, only the activity price appears in the center view.
         */
        public void bindGoods(SimpleItemVO item) {
            int priceLength = (item.activityPrice != null ? item.activityPrice.length() : 0) + (item.originPrice != null ? item.originPrice.length() : 0);
            if (!TextUtils.isEmpty(item.originPrice) && priceLength <= maxPriceLength) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(item.activityPrice);
                spannableStringBuilder.append(" ");
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableStringBuilder.append(item.originPrice, strikethroughSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                activityPriceView.setText(spannableStringBuilder);
                originPriceView.setText("");
            } else {
                activityPriceView.setText("");
                originPriceView.setText(item.activityPrice);
            }
            // INVISIBLE, not GONE, so an empty price block keeps its space in the constraint
            // layout.
            if (TextUtils.isEmpty(item.activityPrice) && TextUtils.isEmpty(item.originPrice)) {
                // 所有的价格都没了
                originPriceView.setVisibility(View.INVISIBLE);
            } else {
                originPriceView.setVisibility(View.VISIBLE);
            }
            ImageLoadHelper.loadWithDefaultQuality(picView, item.picUrl, getImageWidth(), getImageWidth());
            // Scaling pivots around the block's center; before the first measure the measured size
            // is 0 and the pivot falls at the top-left corner.
            rootView.setPivotX(rootView.getMeasuredWidth() / 2F);
            rootView.setPivotY(rootView.getMeasuredHeight() / 2F);
        }

        /**
         * Square decode size for the product image: the measured width once laid out, 70 dp before
         * that, and 0 without a picture view.
         */
        private int getImageWidth() {
            if (picView == null) {
                return 0;
            }
            int w = picView.getMeasuredWidth();
            if (w == 0) {
                w = Style.dp2px(70);
            }
            return w;
        }

        /**
         * Applies one factor to both axes; the animation drives it from 1 to 0 and back.
         */
        public void setScale(float scale) {
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
        }

    }


    /**
     * A side card made of a background image, a title and the price block of its first product.
     */
    private static class SubItemHolder {

        /**
         * Background images for side cards always decode at a fixed 85 x 60 dp, whatever the
         * card's laid-out size.
         */
        private static final int imageWidthPx = Style.dp2px(85);
        private static final int imageHeightPx = Style.dp2px(60);

        private ConstraintLayout itemRoot;
        private SimpleDraweeView bgView;
        private GoodsPriceHolder goodsHolder;
        private TextView titleView;
        private BaseControllerListener imageListener;

        public SubItemHolder(ConstraintLayout itemRoot, BaseControllerListener imageListener) {
            this.goodsHolder = new GoodsPriceHolder(itemRoot.findViewById(R.id.cl_goods));
            this.bgView = itemRoot.findViewById(R.id.sdv_bg);
            this.titleView = itemRoot.findViewById(R.id.tv_goods_title);
            this.itemRoot = itemRoot;
            this.imageListener = imageListener;
        }

        /**
         * A null cell leaves the card as it was; an empty item list hides the price block with
         * INVISIBLE, and a new click listener capturing this cell replaces the old one on each
         * bind.
         */
        public void bindCell(BigPromotionFloorCellVO cell) {
            if (cell == null) {
                return;
            }
            if (CollectionUtils.sizeOf(cell.itemList) > 0) {
                goodsHolder.rootView.setVisibility(View.VISIBLE);
                goodsHolder.bindGoods(cell.itemList.get(0));
            } else {
                goodsHolder.rootView.setVisibility(View.INVISIBLE);
            }
            ViewStyleUtils.loadBackgroundImageSized(bgView, cell.picUrl,
                    0, imageListener, imageWidthPx, imageHeightPx);
            ViewStyleUtils.bindTextStyle(titleView, cell.title, cell.titleColor, cell.titleBgColor,
                    ResourceUtil.getColor2(R.color.transparent), ResourceUtil.getColor2(R.color.yx_text_common), 0, 0, 0, 0);
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemeRouter.open(itemRoot.getContext(), cell.schemeUrl);
                    // The click is tracked only when getNesScmExtra() returns non-null, but the
                    // field itself is passed to the tracker.
                    if (cell.getNesScmExtra() != null) {
                        ScmTracker.trackScmEvent(cell.nesScmExtra, false);
                    }
                }
            });

        }
    }

    /**
     * Both getters wrap with modulo: with 3 items and index 2 they return items 2 and 0, and the
     * next step moves the index to (2 + 2) % 3 = 1, giving items 1 and 2.
     */
    private SimpleItemVO getMainGoods1() {
        return mainCell.itemList.get(mainGoodsIndex % mainCell.itemList.size());
    }

    private SimpleItemVO getMainGoods2() {
        return mainCell.itemList.get((mainGoodsIndex + 1) % mainCell.itemList.size());
    }

    /**
     * 主体商品的动画控制器，轮播切换两个主商品
     */
    public class MainAnimationController extends BaseAnimationController {

        /**
         * 每个多久执行一次动画
         */
        private static final int INTERVAL_MS = 3000;
        /**
         * A replaced controller releases itself on its next frame instead of scaling views that
         * now belong to a newer controller; the current one scales both main blocks together.
         */
        private ValueAnimator.AnimatorUpdateListener valueUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animationController != MainAnimationController.this) {
                    MainAnimationController.this.release();
                    return;
                }
                float animationValue = (float) animation.getAnimatedValue();
                mainGoodsOneHolder.setScale(animationValue);
                mainGoodsTwoHolder.setScale(animationValue);
            }
        };

        /**
         * Attached only to the hide animator, so the swap to the next pair happens while both
         * blocks are at scale 0, before the show animator grows them back.
         */
        private AnimatorListenerAdapter animatorEndListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationController != MainAnimationController.this) {
                    MainAnimationController.this.release();
                    return;
                }
                if (mainCell != null && CollectionUtils.sizeOf(mainCell.itemList) > 1) {
                    mainGoodsIndex = (mainGoodsIndex + 2) % mainCell.itemList.size();
                    mainGoodsOneHolder.bindGoods(getMainGoods1());
                    mainGoodsTwoHolder.bindGoods(getMainGoods2());
                    ScmTracker.trackScmEvent(getMainGoods1().nesScmExtra, true);
                    ScmTracker.trackScmEvent(getMainGoods2().nesScmExtra, true);
                }
            }
        };


        /**
         * Receives the cell view itself and the feed's RecyclerView, both passed on to the base
         * controller.
         */
        public MainAnimationController(View rootView, RecyclerView recyclerView) {
            super(rootView, recyclerView);
        }

        /**
         * Each cycle is a 300 ms accelerating shrink from 1 to 0 followed by a 300 ms decelerating
         * grow back to 1, 600 ms in all.
         */
        @Override
        public AnimatorSet createAnimator() {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator hideAnimator = ValueAnimator.ofFloat(1F, 0F);
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.setDuration(300L);
            hideAnimator.addUpdateListener(valueUpdateListener);
            hideAnimator.addListener(animatorEndListener);
            ValueAnimator showAnimator = ValueAnimator.ofFloat(0F, 1F);
            showAnimator.setDuration(300L);
            showAnimator.setInterpolator(new DecelerateInterpolator());
            showAnimator.addUpdateListener(valueUpdateListener);
            animatorSet.playSequentially(hideAnimator, showAnimator);
            return animatorSet;
        }

        /**
         * The 3000 ms interval is handed to the base controller, which uses it as the pause
         * between animation runs.
         */
        @Override
        public int getIntervalMs() {
            return INTERVAL_MS;
        }
    }
}
