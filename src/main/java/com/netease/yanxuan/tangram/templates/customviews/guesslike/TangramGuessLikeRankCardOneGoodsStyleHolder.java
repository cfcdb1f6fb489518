/*
 * Shows a rank card with a single product: picture, name, rank tag, title, current price and an
 * optional original price. Views are looked up once the layout has been inflated off the main
 * path. Binding later reads them, so onAsyncViewCreated must run before onBindModelData touches
 * them. The card data kept in cardData is shared by binding, by onInvokeShow and by onClick.
 * onClick opens the card's scheme URL and reports its tracking extra.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdRankCardVO;
import com.netease.talnolor.httptask.home.newrecommend.RankCardItemVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.aspect.core.AntiFastClick;
import app.scm.ScmTracker;
import app.util.ResourceUtil;
import router.SchemeRouter;
import text.StringUtils2;
import ui.image.ImageLoadHelper;

@TangramCellParam("CardRankList1Cell")
public class TangramGuessLikeRankCardOneGoodsStyleHolder extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener {

    public SimpleDraweeView goodsImage;
    public TextView goodsNameView;
    public TextView priceView;
    public StrikeThroughTextView originPriceView;
    public TextView tagView;
    public TextView titleView;
    public IndexRcmdCardDataVO cardData;

    public TangramGuessLikeRankCardOneGoodsStyleHolder(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_rank_card_one_goods_style;
    }

    @Override
    public int getMinHeightPx() {
        return Style.dp2px(100.0);
    }

    @Override
    public void onInvokeShow() {
        invoke(cardData);
    }

    public final void bindGoodsImageAndName(RankCardItemVO itemVO) {
        if (itemVO == null) {
            return;
        }
        // The picture is requested as a square whose side is the shared inner card width.
        ImageLoadHelper.loadWithDefaultQuality(goodsImage, itemVO.picUrl, GuessLikeDimens.innerWidth, GuessLikeDimens.innerWidth);
        goodsNameView.setText(itemVO.name);
    }

    /**
     * Shows the formatted retail price and reveals the original price only when the item has one.
     */
    public final void bindGoodsPrice(RankCardItemVO itemVO) {
        if (itemVO == null) {
            return;
        }
        priceView.setText(StringUtils2.formatPrice(itemVO.retailPrice));
        // INVISIBLE rather than GONE keeps the original-price slot's space, so the rest of the row
        // does not shift between items with and without one.
        if (TextUtils.isEmpty(itemVO.originPrice)) {
            originPriceView.setVisibility(View.INVISIBLE);
        } else {
            originPriceView.setVisibility(View.VISIBLE);
            originPriceView.setText(itemVO.originPrice);
        }
    }

    public final void bindViews(View view) {
        this.goodsImage = view.findViewById(R.id.iv_rank_goods);
        this.goodsNameView = view.findViewById(R.id.tv_rank_goods_name);
        this.priceView = view.findViewById(R.id.tv_rank_goods_price);
        this.originPriceView = view.findViewById(R.id.tv_rank_origin_good_price);
        this.tagView = view.findViewById(R.id.tv_rank_tag);
        this.titleView = view.findViewById(R.id.tv_rank_title);
    }

    @Override
    public void onAsyncViewCreated(View view) {
        // A null view is ignored entirely, so the base class is not notified and no views or click
        // listener are set up.
        if (view == null) {
            return;
        }
        super.onAsyncViewCreated(view);
        bindViews(view);
        view.setOnClickListener(this);
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        // Clicks before any successful bind, or for data without this style's card, do nothing.
        if (cardData != null && cardData.rankStyle1Card != null) {
            SchemeRouter.openScheme(getContext(), cardData.rankStyle1Card.schemeUrl);
            ScmTracker.trackScmEvent(cardData.nesScmExtra, false);
        }
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO holderVO) {
        // When the data lacks a style-1 rank card, binding stops early: cardData and every view
        // keep whatever the previous bind left in them.
        if (holderVO == null || holderVO.getYxData() == null ||
                ((IndexRcmdCardDataVO) holderVO.getYxData()).rankStyle1Card == null) {
            return;
        }
        cardData = holderVO.getYxData();
        setBackground();
        IndexRcmdCardDataVO cardDataVO = cardData;
        IndexRcmdRankCardVO rankCardVO = cardDataVO.rankStyle1Card;
        bindGoodsImageAndName(rankCardVO.item);
        // TextUtils.isEmpty treats null and "" alike, so a missing tag shows the default rank tag
        // string instead of a blank label.
        tagView.setText(TextUtils.isEmpty(rankCardVO.tag) ? ResourceUtil.getString(R.string.rand_card_default_rank_tag) : rankCardVO.tag);
        titleView.setText(rankCardVO.title);
        // A null item makes both item binders return at once, leaving the old picture, name and
        // prices on screen.
        bindGoodsPrice(rankCardVO.item);
    }
}
