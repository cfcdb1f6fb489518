/*
 * Shows a new-user goods list card with a title, a description and up to three goods, each with a
 * price pair and an optional rank badge. The three item holders are created after async inflation,
 * and every bind fills the texts, background and holders from the view model's data, which is cast
 * to TangramNewUserGoodsListCatoryVO. Each bind also installs a click listener that opens the
 * list's scheme URL, and it reports both the exposure and later clicks to HomeExposureTracker.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.tracker.HomeExposureTracker;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramNewUserGoodsListCatoryVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewUserGoodsListViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import tangram.util.TangramViewHelper;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam(value = "NewUserGoodsList", layoutId = R.layout.item_home_newuser_goodslist)
public class TangramHomeNewUserGoodsListHolder extends AsyncInflateModelView {

    private TextView mTvTitle;
    private TextView mTvDesc;

    /**
     * Kept at exactly three holders, for rl_goods1 to rl_goods3 in that order; the holder index is
     * also the rank shown on the badge.
     */
    private List<GoodsListItemHolder> mGoodsHolders = new ArrayList<>();

    @Override
    protected void onBindModelData(YxTangramBaseViewModel data) {
        bindModel((NewUserGoodsListViewModel) data);
    }

    public TangramHomeNewUserGoodsListHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View contentView) {
        mTvTitle = contentView.findViewById(R.id.tv_list_title);
        mTvDesc = contentView.findViewById(R.id.tv_list_desc);

        // Clearing before adding keeps the list at three holders if the view is created more than
        // once.
        if (mGoodsHolders.size() > 0) {
            mGoodsHolders.clear();
        }

        mGoodsHolders.add(new GoodsListItemHolder(contentView.findViewById(R.id.rl_goods1)));
        mGoodsHolders.add(new GoodsListItemHolder(contentView.findViewById(R.id.rl_goods2)));
        mGoodsHolders.add(new GoodsListItemHolder(contentView.findViewById(R.id.rl_goods3)));
    }

    protected void bindModel(NewUserGoodsListViewModel viewModel) {
        // The yx data is cast to TangramNewUserGoodsListCatoryVO for every field read in this
        // method; it must be that type or the cast throws.
        mTvTitle.setText(((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).title);
        mTvDesc.setText(((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).desc);

        // Any non-null corner array gives a rounded white drawable; a null array gives a plain
        // white background.
        int[] cornerPx = viewModel.getYxData().getRoundCorners();
        if (cornerPx != null) {
            setBackground(TangramViewHelper.buildTagDrawable(cornerPx, Color.WHITE));
        } else {
            setBackgroundColor(Color.WHITE);
        }

        // The description color changes only when a color string is given, so an empty value keeps
        // the current color. Color.parseColor throws IllegalArgumentException on a string it can't
        // parse.
        if (!TextUtils.isEmpty(((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).descColor)) {
            mTvDesc.setTextColor(Color.parseColor(((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).descColor));
        }

        // Each holder takes the item at its own index; holders past the end of itemList are not bound.
        for (int i = 0; i < Math.min(mGoodsHolders.size(), ((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).itemList.size()); i++) {
            mGoodsHolders.get(i).bindItem(((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).itemList.get(i),
                    ((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).showIcon, i);
        }

        // A new listener replaces the old one on each bind. It reads the view model captured at
        // that bind, so a click always uses the latest bound data.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(getContext(), ((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).schemeUrl);
                HomeExposureTracker.trackScmExtra(((TangramNewUserGoodsListCatoryVO) viewModel.getYxData()).getNesScmExtra(), false);
            }
        });

        // The exposure report (true) is sent on every bind, while the click handler above reports
        // false.
        HomeExposureTracker.trackScmExtra(viewModel.getYxData().getNesScmExtra(), true);
    }

    @Override
    public int getMinHeightPx() {
        return 212;
    }

    /**
     * Binds one goods slot; the views are looked up once in the constructor and reused on every
     * bind.
     */
    private static class GoodsListItemHolder {
        private TextView mTvItemTag;
        private SimpleDraweeView mSdvGoods;
        private TextView mTvActualPrice;
        private TextView mTvOriginPrice;

        private static final int IMG_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.new_user_list_img_width);

        GoodsListItemHolder(View root) {
            mTvItemTag = root.findViewById(R.id.tv_item_tag);
            mSdvGoods = root.findViewById(R.id.sdv_goods);
            mTvActualPrice = root.findViewById(R.id.tv_actual_price);
            mTvOriginPrice = root.findViewById(R.id.tv_origin_price);
        }

        void bindItem(SimpleItemVO data, boolean showIcon, int index) {
            if (showIcon) {
                mTvItemTag.setVisibility(View.VISIBLE);
                // The badge shows the rank counting from 1, so index 1 reads "2".
                mTvItemTag.setText(String.valueOf(index + 1));

                // Ranks 1, 2 and 3 get yellow, gray and pink badges; any higher index falls back
                // to yellow.
                switch (index) {
                    case 0: {
                        mTvItemTag.setBackgroundResource(R.drawable.shape_round_15dp_yellow);
                        break;
                    }
                    case 1: {
                        mTvItemTag.setBackgroundResource(R.drawable.shape_round_15dp_gray);
                        break;
                    }
                    case 2: {
                        mTvItemTag.setBackgroundResource(R.drawable.shape_round_15dp_pink);
                        break;
                    }
                    default: {
                        mTvItemTag.setBackgroundResource(R.drawable.shape_round_15dp_yellow);
                    }
                }
            } else {
                mTvItemTag.setVisibility(View.GONE);
            }

            mTvActualPrice.setText(data.activityPrice);
            // The strike-through is ORed into the paint flags on every bind; repeating the OR
            // leaves the flags unchanged.
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // With no original price it is hidden and the actual price is centered. Otherwise the
            // actual price is right-aligned beside the visible original price, which is made
            // visible again because an earlier bind may have hidden it.
            if (TextUtils.isEmpty(data.originPrice)) {
                mTvOriginPrice.setVisibility(View.GONE);
                mTvActualPrice.setGravity(Gravity.CENTER);
            } else {
                mTvActualPrice.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                mTvOriginPrice.setVisibility(View.VISIBLE);
                mTvOriginPrice.setText(data.originPrice);
            }

            // The goods image is loaded as an IMG_WIDTH square with all four corner radii set to
            // 0.
            ImageLoader.loadImageWithCorners(mSdvGoods, data.picUrl, IMG_WIDTH, IMG_WIDTH, 0f, 0f, 0f, 0f, null);
        }

    }

}
