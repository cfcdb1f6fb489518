/*
 * Shows one promotional banner image in the recommend feed and opens its scheme URL when the card
 * is tapped. inflate() sizes the banner to the card width, derives its height from a fixed factor,
 * rounds its corners and makes the whole item view clickable. refresh() records the current
 * HomeRcmdItem, then loads the picture and reports the show through that item when a new model
 * arrives. onClick() navigates and then reports the click through the same item.
 * getHolderMinHeight() repeats the banner height formula, so the two must change together.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.RouterHelper;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdPromCardVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.item.HomeRcmdItem;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

/**
 * item_new_home_rcmd_prom_banner:推荐流促销 banner
 */
@ViewHolderLayout(resId = R.layout.item_new_home_rcmd_prom_banner)
public class HomeRcmdPromBannerHolder extends BaseAsyncViewHolder<IndexRcmdPromCardVO> implements View.OnClickListener {

    private IndexRcmdPromCardVO mModel;

    /**
     * The current item when it is a HomeRcmdItem, otherwise null; used for show and click
     * reporting.
     */
    private HomeRcmdItem mRcmdItem;
    private SimpleDraweeView mSdvBanner;

    public HomeRcmdPromBannerHolder(Context context, RecyclerView rvList) {
        super(context, rvList);
    }

    public HomeRcmdPromBannerHolder(View view, Context context, RecyclerView rvList) {
        super(view, context, rvList);
    }

    @Override
    public void inflate() {
        mSdvBanner = view.findViewById(R.id.sdv_banner);
        mSdvBanner.getLayoutParams().width = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2;
        // Height is the width times a fixed factor; getHolderMinHeight() uses the same factor.
        mSdvBanner.getLayoutParams().height = (int) (mSdvBanner.getLayoutParams().width * 0.49295774F);

        HomeRecommendHelper.applyCardLayout(view);
        view.setOnClickListener(this);

        // The same 8dp radius is applied to all four corners of the image.
        int leftRadius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp); // 四角圆角半径
        GenericDraweeHierarchy hierarchy = mSdvBanner.getHierarchy();
        RoundingParams roundingParams = new RoundingParams();
        hierarchy.setRoundingParams(roundingParams.setCornersRadii(leftRadius, leftRadius, leftRadius, leftRadius));
    }

    @Override
    public void refresh(ItemModel<IndexRcmdPromCardVO> item) {
        // Runs before the identity check, so it can fire on every refresh, including rebinds of
        // the same model.
        invokeCrm(item);

        // The item is updated even when the model is unchanged, so clicks are reported through the
        // latest item.
        if (item instanceof HomeRcmdItem) {
            mRcmdItem = (HomeRcmdItem) item;
        } else {
            mRcmdItem = null;
        }

        if (item.getDataModel() == mModel) {
            return;
        }

        mModel = item.getDataModel();
        // 加载图标
        ImageUtils.ImageLoader.loadImage(mSdvBanner, mModel.picUrl, mSdvBanner.getLayoutParams().width, mSdvBanner.getLayoutParams().height);
        // The show is reported only when a new model is bound.
        if (mRcmdItem != null) {
            mRcmdItem.invokeShow();
        }
    }

    private void invokeCrm(final ItemModel<IndexRcmdPromCardVO> item) {
        // Notifies the listener with "event_crm" only for a HomeRcmdItem whose row is 4, passing 0
        // rather than the adapter position.
        if (listener != null && item instanceof HomeRcmdItem &&
                ((HomeRcmdItem) item).getRow() == 4) {
            listener.onEventNotify("event_crm", view, 0);
        }
    }

    @Override
    protected int getHolderMinHeight() {
        // The banner height computed as in inflate(), plus the goods holder's VERTICAL_PADDING.
        return (int) ((ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2) * 0.49295774F) + HomeRcmdGoodsViewHolder.VERTICAL_PADDING;
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }

    @Override
    public void onClick(View view) {
        // Tapping before any bind, or on a banner without a URL, does nothing, and no click is
        // reported.
        if (mModel == null || TextUtils.isEmpty(mModel.schemeUrl)) {
            return;
        }
        RouterHelper.navigate(context, mModel.schemeUrl);
        if (mRcmdItem != null) {
            mRcmdItem.invokeClick();
        }
    }
}
