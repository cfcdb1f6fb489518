/*
 * Shows an activity card with a title, a subtitle, a photo wall and a rounded colored top
 * background, and on click routes to the card's scheme URL and reports its SCM extra.
 * onAsyncViewCreated binds the views, sizes the photo wall and reserves a square height.
 * onBindModelData stores cardData and calls refresh, which fills every view from actCard.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemTangramGuesslikeNewActivityBinding;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdActCardCardVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;

import app.home.widget.RoundRectDrawable;

import router.SchemeRouter;

import app.scm.ScmTracker;

import app.util.ColorUtils;
import app.util.ResourceUtil;

@TangramCellParam("CardActCell4")
public class TangramGuesslikeNewActivityHolder extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener {
    public ItemTangramGuesslikeNewActivityBinding binding;
    //图片墙的宽度
    public static final int topicWidth = (GuessLikeDimens.cellWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_topic_content_margin) * 2) / 2;
    /**
     * Set only when a model with an actCard is bound; refresh and onClick read actCard from it.
     */
    public IndexRcmdCardDataVO cardData;
    //圆角半径
    public static final int cornerRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);

    public TangramGuesslikeNewActivityHolder(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_new_activity;
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        // Reserves a square cell, since the minimum height equals cellWidth.
        view.setMinimumHeight(getMinHeightPx());
        binding = ItemTangramGuesslikeNewActivityBinding.bind(view);
        // topicWidth is half of cellWidth after taking off two content margins. For example,
        // cellWidth 340 and a margin of 10 give (340-20)/2 = 160. It is static, so every card gets
        // the same size.
        binding.pvTopic.setSize(topicWidth);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (cardData != null && cardData.actCard != null) {
            // An empty schemeUrl skips routing, but the click is still reported.
            if (!TextUtils.isEmpty(cardData.actCard.schemeUrl)) {
                SchemeRouter.route(getContext(), cardData.actCard.schemeUrl);
            }
            ScmTracker.trackScmEvent(cardData.getNesScmExtra(), false);
        }
    }

    @Override
    public void onInvokeShow() {
        this.invoke(cardData);
    }

    @Override
    public int getMinHeightPx() {
        return GuessLikeDimens.cellWidth;
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO model) {
        if (model != null && model.getYxData() != null && model.getYxData().actCard != null) {
            this.cardData = model.getYxData();
            // The guard above ensures refresh sees a non-null actCard. Any other caller needs both
            // cardData.actCard and binding set.
            refresh();
        }
    }

    //刷新界面
    public void refresh() {
        // The title and subtitle views are hidden when empty. The top background is a
        // RoundRectDrawable with cornerRadius for three corner arguments and 0 for the fourth,
        // colored by ColorUtils.parseColor from bgColor with a fixed default int.
        IndexRcmdActCardCardVO actCard = cardData.actCard;
        //活动标题
        binding.tvActTitle.setText(actCard.title);
        //活动描述
        binding.tvActDesc.setText(actCard.subtitle);
        //活动图墙
        binding.pvTopic.setPhotos(actCard.picList);
        //活动内容
        binding.tvActTitle.setVisibility(TextUtils.isEmpty(actCard.title) ? View.GONE : View.VISIBLE);
        binding.tvActDesc.setVisibility(TextUtils.isEmpty(actCard.subtitle) ? View.GONE : View.VISIBLE);
        // The divider shows only when both the title and the subtitle are present.
        binding.viewActLine.setVisibility(TextUtils.isEmpty(actCard.title) || TextUtils.isEmpty(actCard.subtitle) ? View.GONE : View.VISIBLE);

        //顶部背景
        binding.viewTopBg.setBackground(new RoundRectDrawable(cornerRadius, cornerRadius, cornerRadius, 0, ColorUtils.parseColor(actCard.bgColor, 15122814)));
    }
}
