/*
 * Renders a three-slot home card: the first slot shows a gift title and icon from firstPit, and
 * the other two show the pictures and activity/original prices of the first two entries in
 * itemList. onAsyncViewCreated stores the inflated root and calls inflate, which looks up every
 * view and fixes the slot sizes. Binding then goes onBindModelData → bindGiftModel → refresh, so
 * inflate must run first, because refresh writes into the arrays inflate fills. All sizes come
 * from two static values computed once at class load. Binding records an exposure, and a click on
 * the root records a click.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.recommend.IndexNewUserGiftModuleVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.helper.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.RoundRectLayout;
import com.netease.yanxuan.tangram.domain.bizhelper.BizHelper;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.GuessLikeService;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewUserGiftViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * @description 新首页新人礼券聚合卡
 */
@TangramCellParam(value = "NewUser", layoutId = R.layout.item_new_home_new_user_gift)
public class TangramHomeNewUserHolder extends AsyncInflateModelView implements View.OnClickListener, ITangramViewLifeCycle {
    /**
     * Inflated card root; inflate reads it, and it is the only view given this holder as its click
     * listener.
     */
    private View mRoot;
    private TextView mTvTitle;
    private TextView mTvFirstPit;
    /**
     * Index 0 is the first slot and 1–2 are the goods slots, while the price arrays hold only the
     * goods slots, so price index i belongs to image index i + 1.
     */
    private SimpleDraweeView[] mSdvPit;
    private TextView[] mTvActualPrice;
    private TextView[] mTvOriginPrice;
    private IndexNewUserGiftModuleVO mModel;
    /**
     * Square edge in px of every slot image, shared by all instances and never recomputed if the
     * screen width changes.
     */
    private static final int GOODS_SIZE;
    private static final int BLOCK_HEIGHT;
    private BizHelper bizHelper;
    /**
     * Overwritten from mCell.position on every bind.
     */
    private int cellPosition;

    @Override
    protected void onBindModelData(YxTangramBaseViewModel yxTangramBaseViewModel) {
        bindGiftModel((NewUserGiftViewModel)yxTangramBaseViewModel);
    }

    static {
        // Screen width minus two each of yx_margin, size_10dp and suggest_card_margin_left, split
        // into three columns with integer division; e.g. width 1080 with margins 30, 20 and 20 px
        // gives (1080 - 60 - 40 - 40) / 3 = 313.
        GOODS_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) * 2
                - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2) / 3;
        // The cast truncates; with GOODS_SIZE 313 the product is about 401.99, so BLOCK_HEIGHT is
        // 401.
        BLOCK_HEIGHT = (int) (GOODS_SIZE * 1.2843137f);
    }

    public TangramHomeNewUserHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        this.mRoot = view;
        inflate();
    }

    protected void bindGiftModel(NewUserGiftViewModel model) {
        // The null check on bizHelper creates it only on the first bind that finds the service;
        // later binds reuse it.
        if (mCell.serviceManager != null && mCell.serviceManager.getService(GuessLikeService.class) != null && bizHelper == null) {
            bizHelper = new BizHelper();
            bizHelper.setGuessLikeService(mCell.serviceManager.getService(GuessLikeService.class));
        }
        cellPosition = mCell.position;
        // A null view model or null data leaves whatever was shown before untouched.
        if (model != null && model.getYxData() != null) {
            mModel = model.getYxData();
            refresh();
        }
    }

    public void inflate() {
        ((RoundRectLayout) mRoot.findViewById(R.id.rr_layout)).setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp));
        // Forces the card height, overriding the layout file, to GOODS_SIZE plus two fixed
        // dimensions.
        mRoot.getLayoutParams().height = getHolderMinHeight();
        mSdvPit = new SimpleDraweeView[3];
        mTvActualPrice = new TextView[2];
        mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
        mTvOriginPrice = new TextView[2];
        View firstPit = mRoot.findViewById(R.id.view_first_pit);
        updatePitHeight(firstPit);
        mSdvPit[0] = firstPit.findViewById(R.id.sdv_goods);
        updateGoodsSize(mSdvPit[0]);
        mTvFirstPit = firstPit.findViewById(R.id.tv_gift);
        View secondPit = mRoot.findViewById(R.id.view_second_pit);
        updatePitHeight(secondPit);
        mSdvPit[1] = secondPit.findViewById(R.id.sdv_goods);
        updateGoodsSize(mSdvPit[1]);
        mTvActualPrice[0] = secondPit.findViewById(R.id.tv_actual_price);
        mTvOriginPrice[0] = secondPit.findViewById(R.id.tv_origin_price);
        // ORing with the current flags adds strikethrough without clearing other paint flags.
        mTvOriginPrice[0].getPaint().setFlags(mTvOriginPrice[0].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        View thirdPit = mRoot.findViewById(R.id.view_third_pit);
        updatePitHeight(thirdPit);
        mSdvPit[2] = thirdPit.findViewById(R.id.sdv_goods);
        updateGoodsSize(mSdvPit[2]);
        mTvActualPrice[1] = thirdPit.findViewById(R.id.tv_actual_price);
        mTvOriginPrice[1] = thirdPit.findViewById(R.id.tv_origin_price);
        mTvOriginPrice[1].getPaint().setFlags(mTvOriginPrice[1].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mRoot.setOnClickListener(this);
    }

    private void updateGoodsSize(SimpleDraweeView view) {
        view.getLayoutParams().width = GOODS_SIZE;
        view.getLayoutParams().height = GOODS_SIZE;
    }

    private void updatePitHeight(View view) {
        view.getLayoutParams().height = BLOCK_HEIGHT;
    }

    public void refresh() {
        // Stops at the shorter of itemList and the two price slots, so extra items are ignored
        // and, with fewer items, the remaining slots keep their old text.
        for (int i = 0; i < mModel.itemList.size() && i < mTvActualPrice.length ; i++) {
            SimpleItemVO goodsMo = mModel.itemList.get(i);
            mTvActualPrice[i].setText(goodsMo.activityPrice);
            mTvOriginPrice[i].setText(goodsMo.originPrice);
        }
        mTvTitle.setText(mModel.title);
        mTvFirstPit.setText(mModel.firstPit.title);
        ImageLoader.loadImage(mSdvPit[0], mModel.firstPit.iconUrl, GOODS_SIZE, GOODS_SIZE);
        // Each goods image loads only when its item exists; otherwise the slot keeps its previous
        // image.
        if (mModel.itemList.size() > 0) {
            ImageLoader.loadImage(mSdvPit[1], mModel.itemList.get(0).picUrl, GOODS_SIZE, GOODS_SIZE);
        }
        if (mModel.itemList.size() > 1) {
            ImageLoader.loadImage(mSdvPit[2], mModel.itemList.get(1).picUrl, GOODS_SIZE, GOODS_SIZE);
        }
        // true marks this as an exposure; onClick passes false for the click.
        HomeExposureTracker.track(mModel.getNesScmExtra(), true);
    }

    @Override
    public void onClick(View v) {
        // Clicks before any bind or with an empty scheme do nothing and are not tracked.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            com.netease.hearttouch.router.d.u(getContext(), mModel.schemeUrl);
            HomeExposureTracker.track(mModel.getNesScmExtra(), false);
        }
    }

    @Override
    public int getMinHeightPx() {
        // Reports one slot's height, smaller than the height inflate sets on the root.
        return BLOCK_HEIGHT;
    }

    protected int getHolderMinHeight() {
        return GOODS_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.size_39dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_44dp);
    }
}
