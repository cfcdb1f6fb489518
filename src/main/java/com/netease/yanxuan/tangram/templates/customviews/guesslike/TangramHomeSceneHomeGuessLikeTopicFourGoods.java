/*
 * Renders a topic card with a grid of photos in the guess-like feed. The view is inflated
 * asynchronously. onAsyncViewCreated keeps the root and calls bindViews, which finds the child
 * views, sizes the photo area and makes the whole card clickable. onBindModelData stores the card
 * data, and refresh then fills the title, colour block, photos, avatar, name and read count.
 * refresh dereferences views found in bindViews, so it throws a NullPointerException if it runs
 * before the async view exists. A click opens the topic's scheme URL and records a tracking event.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;
import com.netease.yanxuan.module.home.newrecommend.view.HomeTopicPhotoView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.cache.EventNotifier;
import app.aspect.core.AntiFastClick;
import app.home.widget.RoundRectDrawable;
import ui.image.ImageLoadHelper;
import router.SchemeRouter;
import app.scm.ScmTracker;
import app.util.ColorUtils;
import app.util.ResourceUtil;

/**
 * 话题卡片
 **/
@TangramCellParam("CardTopicCell4")
public class TangramHomeSceneHomeGuessLikeTopicFourGoods extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener {
    /**
     * Side of one photo tile: the cell width minus the content margin on both sides, halved. For
     * example, cellWidth 340 and margin 10 give (340 - 20) / 2 = 160 px. The value is static, so
     * it is computed once when the class loads.
     */
    public static final int contentSize = (GuessLikeDimens.cellWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_topic_content_margin) * 2) / 2;
    public EventNotifier itemService;
    public TextView titleView;
    public HomeTopicPhotoView photoView;
    public SimpleDraweeView avatarView;
    public TextView nameView;
    public TextView descView;
    public View colorBlockView;
    public View shadowView;
    /**
     * Card bound most recently. It stays null until a model with a topicCard arrives, and
     * onInvokeShow and onClick read it.
     */
    public IndexRcmdCardDataVO cardData;
    public View contentView;

    public TangramHomeSceneHomeGuessLikeTopicFourGoods(@NonNull Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.item_new_home_topic_four_goods_wrap;
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // Without a service manager, itemService stays null.
        if (cell.serviceManager != null) {
            itemService = cell.serviceManager.getService(EventNotifier.class);
        }
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO model) {
        // A null model, or one missing yxData or topicCard, is ignored, so the previous card data
        // and view content remain.
        if (model != null && model.getYxData() != null && model.getYxData().topicCard != null) {
            cardData = model.getYxData();
            // cardData is replaced before the payload check. With a null payload, clicks and
            // exposure therefore use the new card while the views still show the old one.
            if (cardData != null && cardData.topicCard != null && model.getYxData().getPayload() != null) {
                refresh();
            }
        }

    }

    @Override
    public void onInvokeShow() {
        // Passes the current card data, which may be null, to the inherited invoke.
        invoke(cardData);
    }

    @Override
    public int getMinHeightPx() {
        // Reserves the padded cell width as the minimum height before content is bound.
        return GuessLikeDimens.cellPaddedWidth;
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        contentView = view;
        bindViews();
    }


    public void bindViews() {
        titleView = contentView.findViewById(R.id.tv_title);
        photoView = contentView.findViewById(R.id.pv_topic);
        avatarView = contentView.findViewById(R.id.sdv_avatar);
        nameView = contentView.findViewById(R.id.tv_name);
        descView = contentView.findViewById(R.id.tv_desc);
        colorBlockView = contentView.findViewById(R.id.view_color_block);
        shadowView = contentView.findViewById(R.id.view_shadow);

        // The root fills whatever slot the parent gives the cell.
        contentView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The photo area spans two tiles plus the shadow blur on each edge. For example, tile 160
        // and blur 6 give 160 * 2 + 6 * 2 = 332 px in each direction. setSize passes the
        // single-tile size.
        photoView.getLayoutParams().width = contentSize * 2 + ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_topic_shadow_blur_width) * 2;
        photoView.getLayoutParams().height = contentSize * 2 + ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_topic_shadow_blur_width) * 2;
        photoView.setSize(contentSize);

        contentView.setOnClickListener(this);

        setBackground();
        requestLayout();
    }

    @AntiFastClick
    @Override
    public void onClick(View v) {
        // Nothing happens unless a non-empty scheme URL exists. Tracking is recorded only after
        // navigation is requested.
        if (cardData != null && cardData.topicCard != null && !TextUtils.isEmpty(cardData.topicCard.schemeUrl)) {
            SchemeRouter.openScheme(getContext(), cardData.topicCard.schemeUrl);
            ScmTracker.trackScmEvent(cardData.getNesScmExtra(), false);
        }
    }

    public void refresh() {
        IndexRcmdTopicCardVO vo = cardData.topicCard;
        titleView.setText(vo.title);

        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
        // Three of the colour block's corner radii are 8dp and one is 0. Color.WHITE is passed to
        // parseColor as the default for bgColor.
        colorBlockView.setBackground(new RoundRectDrawable(radius, radius, radius, 0, ColorUtils.parseColor(vo.bgColor, Color.WHITE)));

        photoView.setPhotos(vo.picList);

        int avatarWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);
        // The avatar is hidden when its URL is empty, but the 28dp load below still runs in both
        // cases.
        if (TextUtils.isEmpty(vo.avatar)) {
            avatarView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
        }
        ImageLoadHelper.loadWithDefaultQuality(avatarView, vo.avatar, avatarWidth, avatarWidth);
        nameView.setText(vo.nickName);

        descView.setText(vo.readCountStr);
    }
}
