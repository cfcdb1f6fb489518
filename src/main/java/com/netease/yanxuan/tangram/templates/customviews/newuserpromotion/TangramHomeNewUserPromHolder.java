/*
 * Renders a promotion card with an optional background image, a title and description coloured
 * from the model, and three goods slots. onAsyncViewCreated runs the superclass setup, finds the
 * views, hides the countdown view and rebuilds the three GoodsItemHolder instances with one shared
 * listener. bindPromotionModel then applies the model's texts, colours and corners, binds items to
 * the slots by index and records an exposure. Item clicks and card clicks both go through
 * openScheme, but only the card click records click tracking.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuserpromotion;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;
import com.netease.yanxuan.module.home.helper.HomeExposureTracker;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewUserPromotionListViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import tangram.util.TangramViewHelper;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam(value = "NewUserV3", layoutId = R.layout.item_home_newuser_v3_goods)
public class TangramHomeNewUserPromHolder extends TBaseGifHolder {

    private SimpleDraweeView mainBgImage;
    private RoundCornerContainer bgContainer;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private IndexCommonEntranceVO mModel;
    /**
     * Content width, screen minus 15dp on each side; used as the decode width for the background
     * image.
     */
    private final int ITEM_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2;
    /**
     * Static, fixed background height; it also serves as the reported minimum height.
     */
    private final static int CATEGORY_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_new_user_category_height);
    /**
     * Holds exactly three holders after view creation, and position i binds itemList entry i.
     */
    private List<GoodsItemHolder> goodsHolders = new ArrayList<>();

    @Override
    protected void onBindModelData(YxTangramBaseViewModel yxTangramBaseViewModel) {
        bindPromotionModel((NewUserPromotionListViewModel)yxTangramBaseViewModel);
    }

    public TangramHomeNewUserPromHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        bgContainer = view.findViewById(R.id.bg_container);
        mainBgImage = (SimpleDraweeView) view.findViewById(R.id.sdv_main_bg);
        mTvTitle = view.findViewById(R.id.tv_list_title);
        mTvDesc = view.findViewById(R.id.tv_list_desc);
        View mCountDownLayout = view.findViewById(R.id.new_user_count_down);
        mCountDownLayout.setVisibility(View.GONE);
        // Clearing before re-adding keeps the list at three holders tied to the current view if
        // view creation runs again.
        if (goodsHolders.size() > 0) {
            goodsHolders.clear();
        }
        // Item clicks only open the scheme, with no click tracking, unlike the card listener set
        // in bindPromotionModel.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openScheme();
            }
        };
        goodsHolders.add(new GoodsItemHolder(view.findViewById(R.id.rl_goods1), clickListener));
        goodsHolders.add(new GoodsItemHolder(view.findViewById(R.id.rl_goods2), clickListener));
        goodsHolders.add(new GoodsItemHolder(view.findViewById(R.id.rl_goods3), clickListener));
    }

    protected void bindPromotionModel(NewUserPromotionListViewModel yxData) {
        if (yxData != null && yxData.getYxData() != null) {
            mModel = yxData.getYxData();
            mTvTitle.setTextColor(ColorUtils2.parseColor(mModel.titleColor, ResourceUtil.getColor(R.color.yx_text_common)));
            mTvTitle.setText(mModel.title);
            mTvDesc.setTextColor(ColorUtils2.parseColor(mModel.subTitleColor, ResourceUtil.getColor(R.color.yx_text_desc)));
            mTvDesc.setText(mModel.subTitle);
            mTvDesc.setVisibility(View.VISIBLE);
            // The same corner array rounds both the background-image container and the white card
            // background; null gives a plain white rectangle.
            int[] roundCorners = mModel.getRoundCorners();
            loadBackground(mModel.picUrl, roundCorners);
            if (roundCorners != null) {
                setBackground(TangramViewHelper.buildTagDrawable(roundCorners, Color.WHITE));
            } else {
                setBackgroundColor(Color.WHITE);
            }
            // A null or empty list skips binding, so holders keep earlier data; otherwise a holder
            // past the list's end gets null, e.g. with 2 items holder 2 is bound with null.
            if (!CollectionUtils2.isEmpty(mModel.itemList)) {
                for (int i = 0; i < goodsHolders.size(); i++) {
                    goodsHolders.get(i).bind(i < mModel.itemList.size() ? mModel.itemList.get(i) : null, i);
                }
            }
            // A new listener is set on every bind, replacing the previous one, and it reads the
            // current mModel when clicked.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    openScheme();
                    HomeExposureTracker.track(mModel.getNesScmExtra(), false);
                }
            });
            HomeExposureTracker.track(mModel.getNesScmExtra(), true);
        }
    }

    private void loadBackground(final String bgUrl, final int[] radii) {
        if (!TextUtils.isEmpty(bgUrl)) {
            bgContainer.setVisibility(VISIBLE);
            // Only a four-element array is applied, passed in the order 0, 1, 3, 2; any other
            // length leaves the container with no rounding.
            if (radii != null && radii.length == 4) {
                bgContainer.setCornerInDp(radii[0], radii[1], radii[3], radii[2]);
            } else {
                bgContainer.setCorner(0f);
            }
            // endsWith is case-sensitive, so a ".GIF" URL takes the static image path.
            if (bgUrl.endsWith(".gif")) {
                ImageLoader.loadGifImage(mainBgImage, bgUrl, ITEM_WIDTH, CATEGORY_HEIGHT, mImageController);
            } else {
                ImageLoader.loadImage(mainBgImage, bgUrl, ITEM_WIDTH, CATEGORY_HEIGHT);
            }
        } else {
            // With no URL the whole background container is hidden instead of loaded.
            bgContainer.setVisibility(GONE);
        }
    }

    @Override
    public int getMinHeightPx() {
        return CATEGORY_HEIGHT;
    }

    private void openScheme() {
        // Same guard as the card click: no model or an empty scheme means nothing happens.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            com.netease.hearttouch.router.d.u(getContext(), mModel.schemeUrl);
        }
    }
}
