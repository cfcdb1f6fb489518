/*
 * Shows a rank card with up to three products, each with a picture and name, plus a rank tag and
 * title. The products come from the first three entries of rankStyle2Card.itemList. Each slot is
 * an included sub-layout with the same child ids, so views are found per container. After a
 * successful bind, cardData backs onInvokeShow and the card-wide click. The click opens the list's
 * scheme URL and reports the card's tracking extra.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdRankCardVO;
import com.netease.talnolor.httptask.home.newrecommend.RankCardItemVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.aspect.core.AntiFastClick;
import app.scm.ScmTracker;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import router.SchemeRouter;
import ui.image.ImageLoadHelper;

import java.util.List;

/**
 * 3个商品的榜单
 */
@TangramCellParam("CardRankList2Cell")
public class TangramGuessLikeRankCardThreeGoodsStyleHolder extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener {

    public SimpleDraweeView goodsImage1;
    public TextView goodsNameView1;
    public SimpleDraweeView goodsImage2;
    public TextView goodsNameView2;
    public SimpleDraweeView goodsImage3;
    public TextView goodsNameView3;
    public TextView tagView;
    public TextView titleView;
    public IndexRcmdCardDataVO cardData;

    public TangramGuessLikeRankCardThreeGoodsStyleHolder(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_rank_card_three_goods_style;
    }

    @Override
    public int getMinHeightPx() {
        return Style.dp2px(100.0);
    }

    @Override
    public void onInvokeShow() {
        invoke(cardData);
    }

    public final void bindGoodsItem(RankCardItemVO itemVO, SimpleDraweeView imageView, TextView textView) {
        if (itemVO == null) {
            return;
        }
        // Every slot uses the same square size, taken from the 64dp dimension, for its image
        // request.
        int height = ResourceUtil.getDimensionPixelSize(R.dimen.size_64dp);
        ImageLoadHelper.loadWithDefaultQuality(imageView, itemVO.picUrl, height, height);
        textView.setText(itemVO.name);
    }

    /**
     * Each slot is bound only if the list reaches its index. For example, a two-entry list fills
     * slots one and two and leaves slot three showing its earlier content. Entries past the third
     * are ignored, and null entries are skipped by bindGoodsItem.
     */
    public final void bindGoodsList(List<RankCardItemVO> itemVOList) {
        if (CollectionUtils.sizeOf(itemVOList) > 0) {
            bindGoodsItem(itemVOList.get(0), goodsImage1, goodsNameView1);
        }
        if (CollectionUtils.sizeOf(itemVOList) > 1) {
            bindGoodsItem(itemVOList.get(1), goodsImage2, goodsNameView2);
        }
        if (CollectionUtils.sizeOf(itemVOList) > 2) {
            bindGoodsItem(itemVOList.get(2), goodsImage3, goodsNameView3);
        }
    }

    public final void bindViews(View view) {
        // The three product containers reuse the same child ids, so each lookup is scoped to its
        // container. Searching from the root would return the first match for all three slots.
        ConstraintLayout goods1Layout = view.findViewById(R.id.layout_rank_goods_one);
        this.goodsImage1 = goods1Layout.findViewById(R.id.iv_rank_goods);
        this.goodsNameView1 = goods1Layout.findViewById(R.id.tv_rank_goods_name);
        ConstraintLayout goods2Layout = view.findViewById(R.id.layout_rank_goods_two);
        this.goodsImage2 = goods2Layout.findViewById(R.id.iv_rank_goods);
        this.goodsNameView2 = goods2Layout.findViewById(R.id.tv_rank_goods_name);
        ConstraintLayout goods3Layout = view.findViewById(R.id.layout_rank_goods_three);
        this.goodsImage3 = goods3Layout.findViewById(R.id.iv_rank_goods);
        this.goodsNameView3 = goods3Layout.findViewById(R.id.tv_rank_goods_name);
        this.tagView = view.findViewById(R.id.tv_rank_tag);
        this.titleView = view.findViewById(R.id.tv_rank_title);
    }

    @Override
    public void onAsyncViewCreated(View view) {
        if (view == null) {
            return;
        }
        super.onAsyncViewCreated(view);
        bindViews(view);
        // Only the root gets a listener, so a tap anywhere on the card, including on a single
        // product, opens the whole list.
        view.setOnClickListener(this);
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        // Nothing happens until a bind has stored data holding a style-2 rank card.
        if (cardData != null && cardData.rankStyle2Card != null) {
            SchemeRouter.openScheme(getContext(), cardData.rankStyle2Card.schemeUrl);
            ScmTracker.trackScmEvent(cardData.nesScmExtra, false);
        }
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO holderVO) {
        // Data without a style-2 card is ignored, and cardData and the views keep their previous
        // state.
        if (holderVO == null || holderVO.getYxData() == null ||
                ((IndexRcmdCardDataVO) holderVO.getYxData()).rankStyle2Card == null) {
            return;
        }
        cardData = holderVO.getYxData();
        setBackground();
        IndexRcmdCardDataVO cardDataVO = cardData;
        IndexRcmdRankCardVO rankCardVO = cardDataVO.rankStyle2Card;
        bindGoodsList(rankCardVO.itemList);
        tagView.setText(TextUtils.isEmpty(rankCardVO.tag) ? ResourceUtil.getString(R.string.rand_card_default_rank_tag) : rankCardVO.tag);
        titleView.setText(rankCardVO.title);
    }
}
