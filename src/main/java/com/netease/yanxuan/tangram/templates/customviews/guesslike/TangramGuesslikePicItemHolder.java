/*
 * Shows a topic card as one rounded, cropped image of cell size. onAsyncViewCreated finds the
 * image view and reserves cellHeight. onBindModelData stores cardData, loads the topic's item
 * picture and attaches an OnCardClickListener, which routes with the model and reads cardData back
 * through getCardData for tracking.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;

import app.gallery.ImageHelper;

import app.util.ResourceUtil;

@TangramCellParam("CardImageCell")
public class TangramGuesslikePicItemHolder extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO> {

    public SimpleDraweeView picView;
    //卡片圆角
    public final static float cornerRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
    //卡片原始数据
    public IndexRcmdCardDataVO cardData;

    public TangramGuesslikePicItemHolder(Context context) {
        super(context);
    }

    /**
     * Static accessor used by OnCardClickListener to read the SCM extra of the card bound last.
     */
    public static IndexRcmdCardDataVO getCardData(TangramGuesslikePicItemHolder holder) {
        return holder.cardData;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_img;
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        this.picView = (SimpleDraweeView) view.findViewById(R.id.sdv_img);
        // Reserves the card height before the picture loads.
        view.setMinimumHeight(getMinHeightPx());
    }

    @Override
    public void onInvokeShow() {
        this.invoke(cardData);
    }

    @Override
    public int getMinHeightPx() {
        return GuessLikeDimens.cellHeight;
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO model) {
        // Models without a topicCard are ignored, leaving the previous picture and click listener
        // in place.
        if (model != null && model.getYxData() != null && model.getYxData().topicCard != null) {
            cardData = model.getYxData();
            String itemPicUrl = cardData.topicCard.itemPicUrl;
            int width = GuessLikeDimens.cellWidth;
            int height = GuessLikeDimens.cellHeight;
            // The URL is cropped to exactly cellWidth x cellHeight with 75 passed to cropUrl.
            // ImageHelper then draws it center-cropped with the same radius at all four corners,
            // 300 as its fifth argument, and a gray drawable as the last argument.
            String url = UrlGenerator.cropUrl(itemPicUrl, width, height, 75);
            ImageHelper.setImage(picView, url, width, height, 300, cornerRadius, cornerRadius, cornerRadius, cornerRadius, ScalingUtils.ScaleType.CENTER_CROP, null, null, null, ResourceUtil.getDrawable2(R.drawable.bg_gray_f4_img));
            // A new listener is made on each bind, so a click always routes with the model bound
            // most recently.
            picView.setOnClickListener(new OnCardClickListener(this, model));
        }
    }
}
