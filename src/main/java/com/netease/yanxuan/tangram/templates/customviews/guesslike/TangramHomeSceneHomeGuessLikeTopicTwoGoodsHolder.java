/*
 * Two-photo variant of the topic card. It keeps the parent's view binding, click handling and data
 * flow, and changes only three things: a different layout, a photo area one tile row tall, and a
 * subtitle that is hidden when empty.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.util.ResourceUtil;

/**
 * 话题双图卡片
 **/
@TangramCellParam("CardTopicCell2")
public class TangramHomeSceneHomeGuessLikeTopicTwoGoodsHolder extends TangramHomeSceneHomeGuessLikeTopicFourGoods {
    public TextView subtitleView;

    public TangramHomeSceneHomeGuessLikeTopicTwoGoodsHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.item_new_home_topic_two_goods_wrap;
    }

    @Override
    public void onBindCellData(BaseCell cell) {
        super.onBindCellData(cell);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Overrides the parent's height with one tile row plus the blur on both edges. For
        // example, 160 + 6 * 2 = 172 px, while the width stays at the parent's 332 px.
        photoView.getLayoutParams().height = contentSize + ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_topic_shadow_blur_width) * 2;
        subtitleView = contentView.findViewById(R.id.tv_subtitle);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs after the parent refresh, and relies on bindViews having found subtitleView.
        subtitleView.setText(cardData.topicCard.subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(cardData.topicCard.subtitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getMinHeightPx() {
        // Minimum height is 52dp smaller than the four-photo card's, matching the single photo
        // row.
        return GuessLikeDimens.cellPaddedWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.size_52dp);
    }

}
