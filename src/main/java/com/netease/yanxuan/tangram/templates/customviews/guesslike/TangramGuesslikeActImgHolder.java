/*
 * Shows an activity card as a single image at cell width and a fixed taller height, and on click
 * routes to the card's scheme URL and reports its SCM extra. onAsyncViewCreated finds the image
 * view, reserves the height and sets the click handler. onBindModelData stores cardData and loads
 * the first picture, either as a gif or as a cropped static image.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;

import app.util3.CollectionUtils;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import app.scm.ScmTracker;

@TangramCellParam("CardActImgCell4")
public class TangramGuesslikeActImgHolder extends TBaseGifHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener {
    /**
     * Found in onAsyncViewCreated; onBindModelData writes into it, so the view must be created
     * before binding.
     */
    public SimpleDraweeView actImage;
    //tangram卡片数据协议，和 tangram数据模型分开。
    public IndexRcmdCardDataVO cardData;
    //活动卡片图片的宽高比
    public final float aspectRatio = 0.6764706f;
    //活动卡片高度
    public final int imageHeight = (int) (GuessLikeDimens.cellWidth / aspectRatio);

    public TangramGuesslikeActImgHolder(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_act_img;
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        invokeShow(view);
        actImage = (SimpleDraweeView) view.findViewById(R.id.sdv_act_img);
        // Reserves the full image height before any picture has loaded.
        view.setMinimumHeight(getMinHeightPx());
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored until a model with an actCard has been bound.
        if (cardData != null && cardData.actCard != null) {
            SchemeRouter.route(getContext(), cardData.actCard.schemeUrl);
            ScmTracker.trackScmEvent(cardData.getNesScmExtra(), false);
        }
    }

    @Override
    public void onInvokeShow() {
        this.invoke(cardData);
    }

    @Override
    public int getMinHeightPx() {
        // imageHeight is cellWidth divided by 0.6764706 and truncated, so it is larger than the
        // width. For example, cellWidth 300 gives 300/0.6764706 ≈ 443.48, which becomes 443.
        return imageHeight;
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO model) {

        if (model != null && model.getYxData() != null && model.getYxData().actCard != null) {
            this.cardData = model.getYxData();
            // Only the first entry of picList is used. A null or empty list, or an empty first
            // URL, loads nothing and leaves the previous image in place.
            String actImage = CollectionUtils.isEmpty(cardData.actCard.picList) ? null : cardData.actCard.picList.get(0);
            if (!TextUtils.isEmpty(actImage)) {
                // A gif is loaded from its own URL at cell size with the base class's
                // controllerListener. Other images get a URL cropped to cellWidth x imageHeight,
                // with 75 passed to cropUrl, as in the image card holder.
                if (actImage.endsWith(".gif")) {
                    ImageLoadHelper.loadTransparentWithListener(this.actImage, actImage, GuessLikeDimens.cellWidth, imageHeight, controllerListener);
                } else {
                    int width = GuessLikeDimens.cellWidth;
                    String url = UrlGenerator.cropUrl(actImage, width, imageHeight, 75);
                    ImageLoadHelper.loadWithDefaultQuality(this.actImage, url, width, imageHeight);
                }
            }
        }
    }
}
