/*
 * Binds a promotion floor banner row in a RecyclerView using the first cell of floorVO. The
 * countdown background, goods image and price area are sized from the screen width. The first
 * goods item is shown, and when the cell has two or more items a carousel repeatedly shrinks the
 * goods card, swaps in the next item and grows it back. mCurrGoods and mCurrGoodsIndex are written
 * by refresh and by the carousel, and both click handlers read them to route and report clicks.
 * Countdown ticks arrive through onIntercept, and goods exposure is reported once per position
 * through mModel.showFlags.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import common.adapter.ItemModel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.Router;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.CountdownManager;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;
import com.netease.talnolor.module.home.newrecommend.view.BaseAnimationController;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionCountDownView;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.statistics.StatisticsManager;

import java.lang.invoke.MethodHandles;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 楼层banner
 */
@ViewHolderLayout(resId = R.layout.item_suggest_promotion_main)
public class HomePromotionMainHolder extends BasePromotionHolder implements View.OnClickListener, CountdownManager.TickListener {
    /**
     * Side of the square goods image, 22.4% of screen width rounded up; on a 1080px screen
     * ceil(241.92) = 242.
     */
    private static final int mGoodsSize;

    // 价格文字尺寸
    private static final int mRetailBigSize;
    /**
     * setPrice uses the small size for price texts of six or more characters and the big size
     * otherwise.
     */
    private static final int mRetailSmallSize;
    private static final int mOriginBigSize;
    private static final int mOriginSmallSize;

    /**
     * On a 1080px screen ceil(218.88) = 219px.
     */
    private static final int mTextAreaWidth;   // 价格区域宽度

    /**
     * Countdown background width; on a 1080px screen (int)(671.04) = 671, and the height below
     * becomes (int)(671 * 0.09012876) = 60.
     */
    private static final int mCountDownWidth;
    private static final int mCountDownHeight;

    private FrameLayout mFlGoods;
    private PromotionCountDownView mTvCountDown;
    private SimpleDraweeView mSdvCommodity;
    private TextView mTvRetail;
    private TextView mTvOrigin;
    private View mLlPrice;
    /**
     * Carousel for the current data; refresh releases it and builds a new one, or none, whenever
     * the model instance changes.
     */
    private BaseAnimationController mController;
    private SimpleItemVO mCurrGoods;
    /**
     * Zero-based index of mCurrGoods in the first cell's itemList; trackers receive it plus one.
     */
    private int mCurrGoodsIndex;
    /**
     * Last bound model, compared by reference in refresh to skip a full rebind.
     */
    private HomePromotionCellModel mData;

    static {
        // Computed once when the class loads, so every holder shares these sizes.
        mGoodsSize = (int) Math.ceil(ScreenUtils2.getScreenWidth() * 0.224);
        mTextAreaWidth = (int) Math.ceil(ScreenUtils2.getScreenWidth() * 0.20266666666666666);
        mRetailBigSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        mRetailSmallSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp);
        mOriginBigSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        mOriginSmallSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

        // 倒计时背景按屏幕宽度比例缩放，高度按宽度比例计算
        mCountDownWidth = (int) (ScreenUtils2.getScreenWidth() * 0.62133336f);
        mCountDownHeight = (int) (mCountDownWidth * 0.09012876f);
    }

    public HomePromotionMainHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomePromotionMainHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Must run before refresh, because every view field used later is looked up here.
        super.inflate();
        mFlGoods = (FrameLayout) view.findViewById(R.id.fl_goods);
        mTvCountDown = (PromotionCountDownView) view.findViewById(R.id.tv_count_down);
        mSdvCommodity = (SimpleDraweeView) mFlGoods.findViewById(R.id.sdv_goods);
        mSdvCommodity.setOnClickListener(this);
        // Fixed square size that matches the size passed to the image loader.
        mSdvCommodity.getLayoutParams().width = mGoodsSize;
        mSdvCommodity.getLayoutParams().height = mGoodsSize;
        mTvRetail = (TextView) mFlGoods.findViewById(R.id.tv_retail);
        mTvOrigin = (TextView) mFlGoods.findViewById(R.id.tv_origin);
        // The OR keeps the paint's existing flags and only adds the strike-through.
        mTvOrigin.getPaint().setFlags(mTvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 给价格文字加中划线
        mLlPrice = mFlGoods.findViewById(R.id.ll_price);
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.radius_8dp);
        mLlPrice.setBackground(new RoundRectDrawable(radius, radius, radius, radius, ResourceUtil.getColor(R.color.yellow_alpha95)));
        mLlPrice.getLayoutParams().width = mTextAreaWidth;
    }

    @Override
    public void refresh(ItemModel<HomePromotionCellModel> data) {
        super.refresh(data);
        // Same model instance: only the countdown is refreshed, so the running carousel and the
        // loaded images stay as they are.
        if (mData == data.getDataModel()) {
            onIntercept(0);
            return;
        }
        mData = data.getDataModel();

        // 倒计时背景图
        String url = mData.floorVO.cells.get(0).countDownPicUrl;
        if (!TextUtils.isEmpty(url)) {
            // Only a non-empty URL is resized; an empty or null one goes to setBackgroundUrl
            // unchanged.
            url = ImageUrlBuilder.buildResizedUrl(url, mCountDownWidth, mCountDownHeight);
        }

        // 设置倒计时背景及尺寸
        mTvCountDown.setBackgroundUrl(url);
        mTvCountDown.setSize(mCountDownWidth, mCountDownHeight);
        mTvCountDown.getLayoutParams().width = mCountDownWidth;
        mTvCountDown.getLayoutParams().height = mCountDownHeight;

        updateHeight();
        // Runs after updateHeight, which shows the countdown again. The argument is ignored; the
        // shown time always comes from leftTime of the first cell.
        onIntercept(0);
        // Registers for ticks so the manager can call onIntercept while the countdown runs.
        if (mModel.manager != null) {
            mModel.manager.register(this);
        }

        // 释放轮播控制器
        if (mController != null) {
            mController.release();
            mController = null;
        }

        if ((mData.floorVO != null && !CollectionUtils.isEmpty(mData.floorVO.cells) && CollectionUtils.size(mData.floorVO.cells.get(0).itemList) >= 1)) {
            mFlGoods.setVisibility(View.VISIBLE);
            // 有商品数据
            SimpleItemVO item = mData.floorVO.cells.get(0).itemList.get(0);
            //设置图片
            ImageUtils.ImageLoader.load(mSdvCommodity, item.picUrl, getGoodsSize(), getGoodsSize());

            // 设置商品价格
            setPrice(mTvRetail, item.activityPrice, mRetailBigSize, mRetailSmallSize);
            setPrice(mTvOrigin, item.originPrice, mOriginBigSize, mOriginSmallSize);
            updatePriceVisibility();

            // 开启轮播
            if (CollectionUtils.size(mData.floorVO.cells.get(0).itemList) >= 2) {
                mController = new GoodsCarouselController(mData.floorVO.cells.get(0).itemList, view, getRecycleView());
            }

            // 记录当前商品
            mCurrGoods = item;
            mCurrGoodsIndex = 0;
        } else {
            // Clearing mCurrGoods makes goods clicks return early and makes gif clicks fall back
            // to the gif's own schemeUrl.
            mFlGoods.setVisibility(View.GONE);
            mCurrGoods = null;
            mCurrGoodsIndex = 0;
        }
    }

    /**
     * 设置价格
     */
    private void setPrice(TextView textView, String text, float bigTextSize, float smallTextSize) {
        // Empty or null text hides the view, and updatePriceVisibility may then hide the whole
        // price bar.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            // 文字大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.length() >= 6 ? smallTextSize : bigTextSize);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * 不需要展示价格时隐藏掉价格栏
     */
    private void updatePriceVisibility() {
        // Relies on setPrice having already set the visibility of both price views.
        if (mTvRetail.getVisibility() == View.VISIBLE || mTvOrigin.getVisibility() == View.VISIBLE) {
            mLlPrice.setVisibility(View.VISIBLE);
        } else {
            mLlPrice.setVisibility(View.GONE);
        }
    }

    private void updateHeight() {
        int width = ScreenUtils2.getScreenWidth();
        // The item height comes from getCellHeight, and the background and gif view below use the
        // same value.
        view.getLayoutParams().height = getCellHeight();
        // Without cdUiData the countdown is hidden here, and onIntercept keeps it hidden.
        if (mModel.cdUiData == null) {
            mTvCountDown.setVisibility(View.GONE);
        } else {
            mTvCountDown.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTvCountDown.getLayoutParams();
            lp.gravity = mModel.cdUiData.backGravity;
            mTvCountDown.setTimeGravity(mModel.cdUiData.timeGravity);  // 时间在背景的位置
            // The margin is a fraction of screen width and applies only to LEFT gravity;
            // backMarginLeft 0.05 on 1080px gives 54px.
            lp.leftMargin = mModel.cdUiData.backGravity == Gravity.LEFT ? (int) (mModel.cdUiData.backMarginLeft * width) : 0;     // 边距只支持左边距
            // The fraction is of the cell height, e.g. 0.1 of a 400px cell gives 40px.
            lp.topMargin = (int) (mModel.cdUiData.backMarginTop * getCellHeight());   // 边距只支持上边距
            mTvCountDown.setLayoutParams(lp);
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFlGoods.getLayoutParams();
        updateGoodsParams(layoutParams);
        mFlGoods.setLayoutParams(layoutParams);

        mSdvBackground.getLayoutParams().height = getCellHeight();
        // The only gif view, index 0 from getGifViews, fills the full screen width and the cell
        // height.
        mGifViews[0].setSize(ScreenUtils2.getScreenWidth(), getCellHeight());
    }

    /**
     * 更新商品布局
     */
    private void updateGoodsParams(FrameLayout.LayoutParams layoutParams) {
        // Combines the model's vertical and horizontal gravity bits into one FrameLayout gravity.
        layoutParams.gravity = mModel.verticalGravity | mModel.horizontalGravity;
        // Non-centered vertical gravity puts the card 14% of realHeight down; realHeight 400 gives
        // 56px.
        int topMargin = mModel.verticalGravity == Gravity.CENTER_VERTICAL ? 0 : (int) (mModel.realHeight * 0.14f);   // 上边距百分比
        // LEFT gives a 10% left margin, 108px on a 1080px screen, and RIGHT the same on the right;
        // other gravities get no side margin.
        int leftMargin = mModel.horizontalGravity == Gravity.LEFT ? (int) (ScreenUtils2.getScreenWidth() * (0.100f)) : 0;   // 左边距百分比
        int rightMargin = mModel.horizontalGravity == Gravity.RIGHT ? (int) (ScreenUtils2.getScreenWidth() * (0.100f)) : 0;   // 右边距百分比
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.topMargin = topMargin;
    }

    @Override
    protected GifDraweeView[] getGifViews() {
        // Returns a single view, so updateGifViews can only use index 0 in this holder.
        return new GifDraweeView[]{(GifDraweeView) view.findViewById(R.id.sdv_material)};
    }

    private int getGoodsSize() {
        return mGoodsSize;
    }

    @Override
    public void onIntercept(long remainTime) {
        // The argument is ignored; visibility and time come only from the first cell's leftTime.
        if (mModel == null) {
            return;
        }
        // Shown only while leftTime is positive and countdown UI data exists; zero or negative
        // time hides it.
        if (mModel.floorVO.cells.get(0).leftTime > 0 && mModel.cdUiData != null) {
            mTvCountDown.setVisibility(View.VISIBLE);
            mTvCountDown.updateTime(mModel.floorVO.cells.get(0).leftTime);
        } else {
            mTvCountDown.setVisibility(View.GONE);
        }
    }

    @Override
    protected void invokeShow(HomePromotionCellModel data) {
        // Captured before super.invokeShow runs, so the decision uses the state from before the
        // base call.
        boolean ignore = data.shouldIgnoreShow();
        super.invokeShow(data);
        if (ignore) {
            return;
        }
        if (data.floorVO != null && !CollectionUtils.isEmpty(data.floorVO.cells) && !CollectionUtils.isEmpty(data.floorVO.cells.get(0).itemList)) {
            // Reports the first goods item as position 0; the carousel reports the later
            // positions.
            invokeShow(0, data.floorVO.cells.get(0).itemList.get(0).id);
        }
    }

    private void invokeShow(int position, long goodsId) {
        if (mModel == null) {
            return;
        }
        // showFlags removes duplicates, so each carousel position is reported at most once per
        // model.
        if (mModel.showFlags.contains(position)) {
            return;
        }
        mModel.showFlags.add(position);
        // 是否有弹层
        HomeExposureTracker.trackGoodsShow(position + 1, goodsId, !TextUtils.isEmpty(mModel.floorVO.cells.get(0).popupUrl));
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Builds the static join-point descriptor for onClick, which StatisticsManager receives on
     * every click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomePromotionMainHolder.java",
                HomePromotionMainHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionMainHolder", "android.view.View", "v", "", "void"), 282);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before any check, so clicks that later return early are still recorded.
        final JoinPoint proceedJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        StatisticsManager.getInstance().trackJoinPoint(proceedJoinPoint);
        if (mCurrGoods == null || mModel == null || CollectionUtils.isEmpty(mModel.floorVO.cells)) {
            return;
        }
        // A popup takes precedence: when showWebDialog returns true, no route is opened.
        if (showWebDialog(mModel.floorVO.cells.get(0).popupUrl)) {
            // 商品楼层 有弹层的 点击
            HomeExposureTracker.trackGoodsClick(mCurrGoodsIndex + 1, mCurrGoods.id, true);
            return;
        }
        String schemeUrl = mCurrGoods.schemeUrl;
        if (TextUtils.isEmpty(schemeUrl)) {
            return;
        }
        // Opens the URL of the item currently shown by the carousel, not always the first item.
        Router.open(context, schemeUrl);
        // 普通点击
        HomeExposureTracker.trackGoodsClick(mCurrGoodsIndex + 1, mCurrGoods.id, false);
    }

    @Override
    protected void updateGifViews(final int index, final BigPromotionFloorCellVO data) {
        // Returns early for a null view array or null cell data, leaving the gif view unbound.
        if (mGifViews == null || data == null) {
            return;
        }
        GifDraweeView view = mGifViews[index];
        if (view == null) {
            return;
        }
        // The gif view uses the holder's shared image controller.
        view.setOuterController(mImageController);
        view.setUrl(data.picUrl);
        view.setOnClickListener(new View.OnClickListener() {
            private static JoinPoint.StaticPart ajc$tjp_0;

            private static void ajc$preClinit() {
                Factory factory = new Factory("HomePromotionMainHolder.java",
                        MethodHandles.lookup().lookupClass());
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.HomePromotionMainHolder$1", "android.view.View", "v", "", "void"), 316);
            }

            static {
                ajc$preClinit();
            }

            @Override
            public void onClick(View v) {
                final JoinPoint proceedJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                StatisticsManager.getInstance().trackJoinPoint(proceedJoinPoint);
                // Uses the popup URL of this gif cell, not the goods cell, and reports the index
                // one-based.
                if (showWebDialog(data.popupUrl)) {
                    // gif 有弹层的
                    invokeClick(mModel, data, index + 1);
                    return;
                }
                String schemeUrl;
                // The goods currently shown take precedence over the gif cell's own schemeUrl.
                if (mCurrGoods != null) {
                    schemeUrl = mCurrGoods.schemeUrl;
                } else {
                    schemeUrl = data.schemeUrl;
                }
                if (TextUtils.isEmpty(schemeUrl)) {
                    return;
                }
                Router.open(context, schemeUrl);
                // 普通点击
                invokeClick(mModel, data, index + 1);
            }
        });
    }

    /**
     * 商品轮播动画实现
     */
    private class GoodsCarouselController extends BaseAnimationController {
        /**
         * Same list instance as the first cell's itemList; the controller only reads it.
         */
        List<SimpleItemVO> itemList;
        // 当前播放商品的下标
        int position = 0;

        GoodsCarouselController(List<SimpleItemVO> itemList, View view, RecyclerView recyclerView) {
            super(view, recyclerView);
            // Pivot at the centre of the goods square, so scaling shrinks toward the middle of the
            // image.
            mFlGoods.setPivotX(getGoodsSize() / 2f);
            mFlGoods.setPivotY(getGoodsSize() / 2f);
            this.itemList = itemList;
        }

        @Override
        protected AnimatorSet buildSwitchAnimation() {
            AnimatorSet set = new AnimatorSet();
            ValueAnimator off = ValueAnimator.ofFloat(1, 0);
            off.setInterpolator(new AccelerateInterpolator());
            off.setDuration(300);
            ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float scale = (float) animation.getAnimatedValue();
                    mFlGoods.setScaleX(scale);
                    mFlGoods.setScaleY(scale);
                }
            };
            off.addUpdateListener(updateListener);
            off.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Wraps around; with three items position 2 moves to 0.
                    position = (position + 1) % itemList.size();
                    SimpleItemVO item = itemList.get(position);
                    //执行替换
                    ImageUtils.ImageLoader.load(mSdvCommodity, item.picUrl, getGoodsSize(), getGoodsSize());
                    // 设置商品价格
                    setPrice(mTvRetail, item.activityPrice, mRetailBigSize, mRetailSmallSize);
                    setPrice(mTvOrigin, item.originPrice, mOriginBigSize, mOriginSmallSize);
                    updatePriceVisibility();

                    // Exposure is reported only while the holder is visible, so unseen switches do
                    // not mark positions as shown.
                    if (HomePromotionMainHolder.this.isVisible() && mModel != null && mModel.floorVO != null && CollectionUtils.size(mModel.floorVO.cells) > 0) {
                        invokeShow(position, itemList.get(position).id);
                    }
                    // 记录当前播放商品
                    mCurrGoods = itemList.get(position);
                    mCurrGoodsIndex = position;
                }
            });
            ValueAnimator on = ValueAnimator.ofFloat(0, 1);
            on.setDuration(300);
            on.setInterpolator(new android.view.animation.DecelerateInterpolator());
            on.addUpdateListener(updateListener);
            set.playSequentially(off, on);
            return set;
        }

        @Override
        protected int getSwitchInterval() {
            // Fixed 3000 returned to BaseAnimationController as the switch interval, the same for
            // every list length.
            return 3000;
        }
    }
}
