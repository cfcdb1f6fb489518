/*
 * Binds one recommended goods card in a two-column home feed and can flash a highlight over its
 * background when the model asks for one. inflate() sizes the card and its image from the screen
 * width, installs a rounded HighlightDrawable background and makes the card clickable. refresh()
 * records the item and fires row-based feed events. It rebinds only when the model object changes,
 * copying card fields into a CategoryItemVO for the shared goods-card binder. Each click is first
 * reported to the click hook and then routed to the model's scheme URL.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdItemCardVO;
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.explore.view.RoundRelativeLayout;
import com.netease.talnolor.module.home.newrecommend.items.BaseRecommendItem;
import com.netease.talnolor.module.home.newrecommend.model.HomeRcmdGoodsModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

import util.ScreenUtils2;
import app.util.HandlerUtil;
import app.util.ResourceUtil;

import app.home.widget.RoundRectDrawable;

import app.goods.price.SyncLock;
import app.track.ClickHookAspect;
import router.SchemeRouter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ViewHolderParams(params = HomeRcmdGoodsViewHolder.Params.class)
public class HomeRcmdGoodsViewHolder extends BaseAsyncViewHolder<HomeRcmdGoodsModel> implements View.OnClickListener {
    /**
     * Two columns share the width left after three margins: left, middle and right. For example, a
     * 1080 px screen with 30 px margins gives (1080 - 90) / 2 = 495 px per card.
     */
    public static final int GOODS_SIZE = (ScreenUtils2.getScreenWidth() - 3 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left)) / 2;
    /**
     * Card height is the square image plus a fixed text area below it.
     */
    public static final int CARD_HEIGHT = GOODS_SIZE + ResourceUtil.getDimensionPixelSize2(R.dimen.size_158dp); // 固定158dp高度
    public static final int VERTICAL_PADDING = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    private HomeRcmdGoodsModel mModel;
    private HighlightDrawable mBgDrawable;
    private BaseRecommendItem mRcmdItem;
    private TextView mTvRetailPrice;

    @Override
    public int getHolderMinHeight() {
        // Matches the height in getHolderGroupParams, so the placeholder and the bound card take
        // the same space.
        return CARD_HEIGHT + VERTICAL_PADDING;
    }

    public HomeRcmdGoodsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
        view.setTag(SyncLock.lock);
    }

    public HomeRcmdGoodsViewHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        itemView.setTag(SyncLock.lock);
    }

    /**
     * Rounded background that can paint a highlight over its shape. Alpha changes affect only the
     * highlight layer, never the base drawing.
     */
    public static class HighlightDrawable extends RoundRectDrawable {
        public HighlightDrawable(float tl, float tr, float br, float bl) {
            super(tl, tr, br, bl);
            initPaint();
        }

        public final int highlightColor = Color.parseColor("#FFF8D8");
        public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean showHighlight = false;

        public final void initPaint() {
            highlightPaint.setColor(highlightColor);
            // Starts fully transparent, so turning on showHighlight alone draws nothing until an
            // animation raises the alpha.
            highlightPaint.setAlpha(0);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            super.draw(canvas);
            if (showHighlight) {
                // Fills the inherited rounded path on top of the base drawing, so the highlight
                // keeps the card's corners.
                canvas.drawPath(path, highlightPaint);
            }
        }

        public void setShowHighlight(boolean show) {
            this.showHighlight = show;
        }

        @Override
        public void setAlpha(int alpha) {
            // Leaves the base drawable's alpha untouched; the animator uses this to fade only the
            // highlight.
            highlightPaint.setAlpha(alpha);
        }
    }

    @Override
    public void inflate() {
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_radius_8dp);
        mBgDrawable = new HighlightDrawable(radius, radius, radius, radius);
        view.setBackground(mBgDrawable);
        // Width and height are written into the existing layout params, so the view must already
        // have params when inflate runs.
        view.getLayoutParams().width = GOODS_SIZE;
        view.getLayoutParams().height = CARD_HEIGHT;
        view.setPadding(0, 0, 0, 0);
        SimpleDraweeView draweeView = view.findViewById(R.id.img_goods);
        draweeView.getLayoutParams().height = GOODS_SIZE;
        draweeView.getLayoutParams().width = GOODS_SIZE;

        view.setOnClickListener(this);
        mTvRetailPrice = view.findViewById(R.id.tv_goods_price);
    }

    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("HomeRcmdGoodsViewHolder.java", HomeRcmdGoodsViewHolder.class);
        // Describes onClick as a method-execution join point, so the click hook receives its
        // signature, its target and its View argument.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.viewholder.HomeRcmdGoodsViewHolder", "android.view.View", "v", "", "void"), 188);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            // The hook sees every click, including those that lead to no route.
            ClickHookAspect.getInstance().onClick(joinPoint);
            // Without a model or with an empty scheme URL, a click does nothing beyond the hook
            // call.
            if (mModel != null
                    && !TextUtils.isEmpty(mModel.getModel().schemeUrl)) {
                SchemeRouter.route(context, mModel.getModel().schemeUrl);
                if (mRcmdItem != null) {
                    mRcmdItem.invokeClick();
                }
            }
        } catch (Throwable throwable) {
            // Any error from the hook or the routing reaches the caller unchanged, checked
            // exceptions included.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void refresh(ItemModel<HomeRcmdGoodsModel> data) {
        if (data instanceof BaseRecommendItem) {
            mRcmdItem = (BaseRecommendItem) data;
        } else {
            mRcmdItem = null;
        }

        invokeCrm(data);
        invokeShowGoods(data);

        // Same model object: the rebind is skipped, but a pending highlight still gets a chance to
        // run.
        if (mModel == data.getDataModel()) {
            animateIfNeeded();
            return;
        }
        mModel = data.getDataModel();
        // The generic goods-card binder runs first and updateParams then overrides parts of its
        // styling, so this order must stay.
        CategoryGoodsItemHelper.bindGoodsCard(view, toCategoryItemVO(mModel.getModel()), GOODS_SIZE, CategoryRadiusUtil.RADIUS_8_DP);
        updateParams(view);
        // The retail price is set here because toCategoryItemVO copies only the original price.
        mTvRetailPrice.setText(mModel.getModel().showRetailPrice);
        animateIfNeeded();
        if (mRcmdItem != null) {
            // Show is reported only on a real rebind, not when the same model is refreshed again.
            mRcmdItem.invokeShow();
        }
    }

    @Override
    public ViewGroup.LayoutParams getHolderGroupParams() {
        // The height matches getHolderMinHeight.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CARD_HEIGHT + VERTICAL_PADDING);
    }

    private void invokeCrm(ItemModel<HomeRcmdGoodsModel> data) {
        if (listener != null && data instanceof BaseRecommendItem) {
            int row = ((BaseRecommendItem) data).getRow();
            // Only the item in row 4 sends the CRM event; other rows and items that are not
            // BaseRecommendItem send nothing.
            if (row == 4)
                listener.onEventNotify("event_crm", view, 0);
        }
    }

    private void invokeShowGoods(ItemModel<HomeRcmdGoodsModel> data) {
        if (listener != null && data instanceof BaseRecommendItem) {
            int row = ((BaseRecommendItem) data).getRow();
            // Row 0 sends the event announcing that the recommend goods are showing.
            if (row == 0)
                listener.onEventNotify("event_show_rcmd", view, 0);
        }
    }

    /**
     * Field-by-field copy, so only these fields reach the shared binder.
     */
    private CategoryItemVO toCategoryItemVO(IndexRcmdItemCardVO itemCardVO) {
        CategoryItemVO vo = new CategoryItemVO();
        vo.schemeUrl = itemCardVO.schemeUrl;
        vo.primaryPicUrl = itemCardVO.primaryPicUrl;
        vo.name = itemCardVO.name;
        vo.originPrice = itemCardVO.showOriginPrice;
        vo.itemTagList = itemCardVO.itemTagList;
        vo.extra = itemCardVO.extra;
        vo.simpleDesc = itemCardVO.simpleDesc;
        vo.promLogo = itemCardVO.promLogo;
        vo.highLightWord = itemCardVO.highLightWord;
        vo.productPlace = itemCardVO.productPlace;
        vo.specification = itemCardVO.specification;
        vo.finalPriceInfoVO = itemCardVO.finalPriceInfoVO;
        return vo;
    }

    private void updateParams(View view) {
        // 绑定后重新设置卡片样式
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_radius_8dp);
        int bgColor = ResourceUtil.getColor2(R.color.suggest_rcmd_goods_bg);
        ((SimpleDraweeView) view.findViewById(R.id.img_goods))
                .setBackgroundColor(bgColor);
        ((RoundRelativeLayout) view.findViewById(R.id.rl_goods))
                .setCorner(radius, radius, 0, 0);

        View llPrice = view.findViewById(R.id.ll_price);
        int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        llPrice.setPadding(padding, 0, padding, 0);
        // Colour 0 is transparent, so the card's rounded HighlightDrawable shows through the
        // container.
        view.findViewById(R.id.rl_goods).setBackgroundColor(0);
    }

    private void animateIfNeeded() {
        if (mModel == null) {
            return;
        }
        if (mModel.shouldAnimate()) {
            // The flag is cleared before posting, so a later refresh of the same model does not
            // replay the flash.
            mModel.setShouldAnimate(false);
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    // Alpha runs from 0 to 255 in 250 ms and repeats three more times with
                    // reversed direction: up, down, up, down. That takes about 1 s in all and ends
                    // at 0, so the highlight fades out.
                    ValueAnimator animator = ValueAnimator.ofInt(0, 255);
                    animator.setDuration(250L);
                    animator.setRepeatCount(3);
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    // The highlight is switched on while its alpha is still 0, then set to 0 again
                    // just before the animator starts, so no frame shows it at full strength.
                    mBgDrawable.setShowHighlight(true);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            mBgDrawable.setAlpha((Integer) animation.getAnimatedValue());
                            // setAlpha here does not invalidate the drawable, so the view is
                            // redrawn explicitly on each frame.
                            view.invalidate();
                        }
                    });
                    mBgDrawable.setAlpha(0);
                    animator.start();
                }
            }, 300L);
        } else {
            // A model with no pending flash turns the highlight off, so a recycled holder does not
            // keep the previous item's highlight.
            mBgDrawable.setShowHighlight(false);
        }
    }

    static public class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // Layout this holder inflates, read through the ViewHolderParams annotation on the
            // class.
            return R.layout.view_one_goods;
        }
    }
}
