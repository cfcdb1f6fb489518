/*
 * Binds one row of the user page's recommendation list, showing up to two goods cards from a
 * CategoryItemVOWrapper. inflate styles both cards (rounded corners, price padding, image and
 * video sizes) and registers the holder for its item view's attach and detach events. refresh
 * stores the goods list in mModel and sets click handlers that go to a scheme URL or the goods
 * detail page. It also reports each card's show and click to MyPageTracker and binds the card
 * content. Video playback reads the same mModel: it starts when the view attaches or when the
 * network reports a connection of type 1, and the players stop on detach, which is also the point
 * where the holder leaves NetworkMonitor.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.explore.view.RoundRelativeLayout;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.userpage.personal.model.CategoryItemVOWrapper;
import com.netease.yanxuan.module.video.core.YXVideoView;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens;

import app.home.widget.RoundRectDrawable;

import java.util.List;

import app.playback.NetworkMonitor;

import app.option.NetworkChangeListener;

import player.PlayerFactory;

import app.util.ResourceUtil;

import router.SchemeRouter;

import stats.mypage.MyPageTracker;

/**
 * 推荐商品ViewHolder
 */
@ViewHolderParams(params = UserPageBottomRecommendGoodsViewHolder.Params.class)
public class UserPageBottomRecommendGoodsViewHolder extends TRecycleViewHolder<CategoryItemVOWrapper> implements
        View.OnAttachStateChangeListener, NetworkChangeListener {

    private static final String TAG = "UserPageBottomRecommend";

    /**
     * Card views for the first and second goods. refresh binds items 0 and 1 of the list to them,
     * and setupGoodVideo plays their videos.
     */
    private View mLeftGoodsView;
    private View mRightGoodsView;

    /**
     * Supplies the row layout through the ViewHolderParams annotation on the class.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_goods;
        }
    }

    // 请求商品大小
    private static final int REQUEST_IMAGE_SIZE = GuessLikeDimens.cellWidth;

    // 内部间隙
    public static final int PADDING = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
    // 外部圆角大小
    public static final int RADIUS = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);

    /**
     * Goods list set by the last refresh that passed the empty check. setupGoodVideo and the right
     * card's click handler read it later, so both use the latest list.
     */
    private List<CategoryItemVO> mModel;

    public UserPageBottomRecommendGoodsViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    /**
     * Gives the last tracking argument: 1 for goods without a video, 2 for goods with one.
     */
    private int getStatisticsFrom(CategoryItemVO model) {
        if (model.video == null) {
            return 1;
        }
        return 2;
    }

    /**
     * Styling and sizes are set here, not in refresh, which only binds data and click handlers.
     * Both image views get height REQUEST_IMAGE_SIZE and keep their current width.
     */
    @Override
    public void inflate() {
        mLeftGoodsView = view.findViewById(R.id.left_goods_item);
        mRightGoodsView = view.findViewById(R.id.right_goods_item);

        RoundRelativeLayout roundRelativeLayout = view.findViewById(R.id.rl_goods);
        roundRelativeLayout.setCorner(RADIUS, RADIUS, RADIUS, RADIUS);


        setGoodsLayoutStyle(mLeftGoodsView);
        setGoodsLayoutStyle(mRightGoodsView);

        // 根据视频大小，设置图片的大小
        setLayoutParams(mLeftGoodsView.findViewById(R.id.img_goods), REQUEST_IMAGE_SIZE, -1);
        setLayoutParams(mRightGoodsView.findViewById(R.id.img_goods), REQUEST_IMAGE_SIZE, -1);


        // Video views get both sides set, so they are square. With a cellWidth of, say, 300 px,
        // each video view is 300 × 300.
        setLayoutParams(mLeftGoodsView.findViewById(R.id.video_view_goods), REQUEST_IMAGE_SIZE, REQUEST_IMAGE_SIZE);
        setLayoutParams(mRightGoodsView.findViewById(R.id.video_view_goods), REQUEST_IMAGE_SIZE, REQUEST_IMAGE_SIZE);

        // Registering here makes this item view's attach and detach start and stop the card
        // videos.
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * Gives one card a new rounded background with RADIUS on every corner. It pads the card's
     * price row by PADDING on the left, right and bottom, and not at all on top.
     */
    private void setGoodsLayoutStyle(View goodsLayout) {
        // 设置卡片圆角背景
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable(RADIUS, RADIUS, RADIUS, RADIUS);
        goodsLayout.setBackground(roundRectDrawable);

        // 设置内部间隙
        View priceLayout = goodsLayout.findViewById(R.id.ll_price);
        priceLayout.setPadding(PADDING, 0, PADDING, PADDING);
    }

    /**
     * Overwrites only the sizes not passed as -1, so setLayoutParams(v, 300, -1) sets height 300
     * and keeps the width. Because -1 is the skip marker, this helper cannot assign MATCH_PARENT,
     * which is also -1. The view must already have layout params, since they are read, changed in
     * place and set back.
     */
    private void setLayoutParams(View view, int height, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (height != -1) {
            layoutParams.height = height;
        }
        if (width != -1) {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }


    @Override
    public void onNetworkChanged(boolean isConnected, int connectType) {
        // Only a connected network of type 1 starts playback again. Other changes are ignored, and
        // nothing is stopped here.
        if (isConnected && 1 == connectType) {
            LogUtil.logDebugNoThrowable(TAG, "onNetworkChanged");
            // Posting to the item view runs setupGoodVideo on the UI thread, whatever thread
            // delivered the change.
            itemView.post(this::setupGoodVideo);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        LogUtil.logDebugNoThrowable(TAG, "onViewAttachedToWindow");
        // Starts videos for the current list before listening for network changes. If no refresh
        // has stored a list yet, mModel is null and nothing plays.
        setupGoodVideo();
        NetworkMonitor.getInstance().addListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        LogUtil.logDebugNoThrowable(TAG, "onViewDetachedFromWindow");
        // Stopping both players on detach keeps off-screen rows from playing. The players stay on
        // their views, so initPlayer reuses them on the next attach.
        videoStop(mLeftGoodsView);
        videoStop(mRightGoodsView);

        // Unregistering here stops NetworkMonitor from calling back into a detached holder.
        NetworkMonitor.getInstance().removeListener(this);
    }

    /**
     * Only positions 0 and 1 have a card, so later items are ignored, as is any item without a
     * video. For each video item it makes sure a player exists, then has CategoryGoodsItemHelper
     * play it. The goods counts as a big promotion when its top logo has a non-empty URL.
     */
    private void setupGoodVideo() {
        if (!CollectionUtils.isEmpty(mModel)) {
            int size = mModel.size();
            for (int i = 0; i < size; i++) {
                CategoryItemVO goods = mModel.get(i);
                if (goods.video != null) {
                    boolean isBigPromGoods = goods.topLogo != null && !TextUtils.isEmpty(goods.topLogo.logoUrl);
                    if (mLeftGoodsView != null && i == 0) {
                        initPlayer(mLeftGoodsView);
                        CategoryGoodsItemHelper.playGoodsVideo(mLeftGoodsView, goods.video, false, isBigPromGoods);
                    } else if (mRightGoodsView != null && i == 1) {
                        initPlayer(mRightGoodsView);
                        CategoryGoodsItemHelper.playGoodsVideo(mRightGoodsView, goods.video, false, isBigPromGoods);
                    }
                }
            }
        }
    }

    /**
     * Creates a player only when the video view has none, so repeated setup calls reuse the same
     * player.
     */
    private void initPlayer(View itemView) {
        YXVideoView videoView = itemView.findViewById(R.id.video_view_goods);
        if (videoView != null) {
            if (videoView.getPlayer() == null) {
                videoView.setPlayer(PlayerFactory.create());
            }
        }
    }

    /**
     * Stops an existing player but leaves it on the view. A card without a video view or without a
     * player is left alone.
     */
    private void videoStop(View itemView) {
        YXVideoView videoView = itemView.findViewById(R.id.video_view_goods);
        if (videoView != null && videoView.getPlayer() != null) {
            videoView.getPlayer().stop();
        }
    }

    /**
     * Binds the left card from item 0 and, when there is one, the right card from item 1. A null
     * model, a null wrapper or an empty list returns before mModel changes, so the previous
     * binding stays.
     */
    @Override
    public void refresh(ItemModel<CategoryItemVOWrapper> data) {
        if (data == null || data.getDataModel() == null || CollectionUtils.isEmpty(data.getDataModel().categoryItemVOS)) {
            return;
        }

        CategoryItemVOWrapper dataModel = data.getDataModel();
        // sequen is the left card's tracking position, and the right card reports sequen + 1, for
        // example 4 and 5.
        int index = dataModel.sequen;
        String mRcmdVer = dataModel.rcmdVer;
        mModel = dataModel.categoryItemVOS;

        CategoryItemVO leftModel = mModel.get(0);
        // A null first item ends the bind here, before any click handler or card data is set.
        if (leftModel == null) {
            return;
        }
        // Captures leftModel. Goes to its scheme URL when that is non-empty, otherwise opens the
        // goods detail page by id, then reports the click.
        mLeftGoodsView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(leftModel.schemeUrl)) {
                SchemeRouter.route(context, leftModel.schemeUrl);
            } else {
                GoodsDetailActivity.start(context, leftModel.id);
            }
            MyPageTracker.clickRecBrocoliItem(leftModel.id, index, mRcmdVer, leftModel.extra, "1", leftModel.isRaise(), getStatisticsFrom(leftModel));
        });
        // shouldIgnoreShow and markShowInvoked together keep a goods' show event from being
        // reported again when the row is bound again.
        if (!leftModel.shouldIgnoreShow()) {
            MyPageTracker.showRecBrocoliItem(leftModel.id, index, mRcmdVer, leftModel.extra, "1", leftModel.isRaise(), getStatisticsFrom(leftModel));
            leftModel.markShowInvoked();
        }

        CategoryGoodsItemHelper.bindGoodsCard(mLeftGoodsView, leftModel, REQUEST_IMAGE_SIZE, CategoryRadiusUtil.RADIUS_8_DP);

        // With one item, or a null second item, the right card is made INVISIBLE, so it still
        // takes its space in the row, and the right side is not bound.
        if (mModel.size() == 1 || mModel.get(1) == null) {
            // 单个商品，隐藏右边的商品
            mRightGoodsView.setVisibility(View.INVISIBLE);
            return;
        }

        // Unlike the left handler, this reads mModel.get(1) at click time, so the target comes
        // from the latest refresh's list.
        mRightGoodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryItemVO rightModel = mModel.get(1);
                if (!TextUtils.isEmpty(rightModel.schemeUrl)) {
                    SchemeRouter.route(context, rightModel.schemeUrl);
                } else {
                    GoodsDetailActivity.start(context, rightModel.id);
                }
                MyPageTracker.clickRecBrocoliItem(rightModel.id, index + 1, mRcmdVer, rightModel.extra, "1", rightModel.isRaise(), getStatisticsFrom(rightModel));
            }
        });

        CategoryItemVO rightModel = mModel.get(1);
        if (!rightModel.shouldIgnoreShow()) {
            MyPageTracker.showRecBrocoliItem(rightModel.id, index + 1, mRcmdVer, rightModel.extra, "1", rightModel.isRaise(), getStatisticsFrom(rightModel));
            rightModel.markShowInvoked();
        }
        CategoryGoodsItemHelper.bindGoodsCard(mRightGoodsView, mModel.get(1), REQUEST_IMAGE_SIZE, CategoryRadiusUtil.RADIUS_8_DP);
    }
}
