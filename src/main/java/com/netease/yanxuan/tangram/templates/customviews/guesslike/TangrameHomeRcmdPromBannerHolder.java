/*
 * Shows one promotional banner image from the bound card data and opens the card's scheme URL when
 * tapped. Once the async view exists, onAsyncViewCreated stores it and initBanner sizes and rounds
 * the image view. Each bind goes through bindVO, which keeps the card data and payload, loads the
 * picture and calls HomeExposureTracker with true. A click on a card that has a non-empty URL
 * calls the tracker with false.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.generic.RoundingParams;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.viewholder.HomeRcmdGoodsViewHolder;
import com.netease.yanxuan.tangram.extend.GuessLikeService;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.StaticsSequenceVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeRcmdPromBannerHolderVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

@Deprecated
public class TangrameHomeRcmdPromBannerHolder extends AsyncInflateModelView implements View.OnClickListener {
    public TangrameHomeRcmdPromBannerHolder(Context context) {
        super(context);
    }

    private SimpleDraweeView mSdvBanner;
    /**
     * Both sizes are computed once, when the class loads. For example, a 1080 px screen with 20 px
     * margins gives WIDTH 1040, and HEIGHT is (int)(1040 × 0.49295774) = 512, truncated.
     */
    private final static int WIDTH = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimen(R.dimen.suggest_card_margin_left);
    private final static int HEIGHT = (int) (WIDTH * 0.49295774f);
    private View view;
    private StaticsSequenceVO payload;
    private IndexRcmdCardDataVO cardData;
    private GuessLikeService guessLikeService;

    @Override
    protected void onBindModelData(YxTangramBaseViewModel yxTangramBaseViewModel) {
        bindVO((TangrameHomeRcmdPromBannerHolderVO) yxTangramBaseViewModel);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        // The view must be stored before initBanner, because initBanner looks up the banner
        // through this.view.
        this.view = view;
        initBanner();
    }

    protected void bindVO(TangrameHomeRcmdPromBannerHolderVO vo) {
        if (vo != null && vo.getYxData() != null) {
            cardData = vo.getYxData();
            // cardData has already been replaced when a null payload causes this return. A later
            // click therefore uses the new card even though no image was loaded for it.
            if (cardData == null || (cardData != null && cardData.getPayload() == null)) {
                return;
            }
            payload = vo.getYxData().getPayload();
            if (payload != null) {
                loadBanner(cardData, payload);
                HomeExposureTracker.track(cardData.getNesScmExtra(), true);
            }
        }
    }

    public void initBanner() {
        mSdvBanner = (SimpleDraweeView) view.findViewById(R.id.sdv_banner);
        // The layout params are changed in place to the fixed size. loadBanner later reads this
        // same width and height as the requested image size.
        mSdvBanner.getLayoutParams().width = WIDTH;
        mSdvBanner.getLayoutParams().height = HEIGHT;
        HomeRecommendHelper.applyCardStyle(view);
        view.setOnClickListener(this);
        int radiusPx = ResourceUtil.getDimen(R.dimen.suggest_radius_8dp);
        // The same 8dp-based radius is applied to all four corners.
        mSdvBanner.getHierarchy().setRoundingParams(new RoundingParams().setCornersRadii(radiusPx, radiusPx, radiusPx, radiusPx));
    }

    public void loadBanner(IndexRcmdCardDataVO bannerItemVO, StaticsSequenceVO payload) {
        // Nothing is loaded when the card has no promCard, so the previously shown image stays.
        if (bannerItemVO != null && bannerItemVO.promCard != null) {
            ImageLoader.loadImage(mSdvBanner, bannerItemVO.promCard.picUrl, mSdvBanner.getLayoutParams().width, mSdvBanner.getLayoutParams().height);
        }
    }

    @Override
    public void onClick(View v) {
        if (cardData != null && cardData.promCard != null) {
            String url = cardData.promCard.schemeUrl;
            // A null or empty URL makes the click do nothing, with no routing and no tracker call.
            if (!TextUtils.isEmpty(url)) {
                com.netease.hearttouch.router.d.u(getContext(), url);
                // The tracker is called only if the last successful bind stored a payload.
                if (payload != null) {
                    HomeExposureTracker.track(cardData.getNesScmExtra(), false);
                }
            }
        }
    }

    /**
     * Uses the same size formula as HEIGHT, recomputed on every call, plus
     * HomeRcmdGoodsViewHolder.VERTICAL_PADDING.
     */
    protected int getHolderMinHeight() {
        return (int) ((ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimen(R.dimen.suggest_card_margin_left)) * 0.49295774f) + HomeRcmdGoodsViewHolder.VERTICAL_PADDING;
    }

    protected ViewGroup.LayoutParams getHolderGroupParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        super.cellInited(baseCell);
        // guessLikeService keeps its previous value when the cell has no serviceManager.
        if (baseCell.serviceManager != null) {
            guessLikeService = baseCell.serviceManager.getService(GuessLikeService.class);
        }
    }

    /**
     * Returns only the banner height, without the vertical padding that getHolderMinHeight adds.
     */
    @Override
    public int getMinHeightPx() {
        return HEIGHT;
    }

}
