/*
 * Binds one product cell in a horizontal promotion strip: a square image, name, tags, original and
 * current price, extra info and an optional promotion logo. A tap opens the product detail page.
 * inflate sizes the image and the cell from the shared GOODS_SIZE once. refresh rebinds only when
 * handed a different model object, and it formats the current price off the UI thread. The bound
 * model in mModel is read by refresh, the price callback and onClick, and both refresh and onClick
 * report either to the exposure tracker or, when there is no tracker data, to the item listener.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.libs.yxcommonbase.async.TaskExecutor;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.util.ThreadUtil;
import com.netease.yanxuan.common.util.format.PriceFormatter;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.module.commoditylist.GoodsTagBinder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryGoodsModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

@ViewHolderLayout(resId = R.layout.item_new_home_category_prom_goods)
public class HomeCategoryPromGoodsHolder extends BaseAsyncViewHolder<HomeCategoryGoodsModel> implements View.OnClickListener {
    private HomeCategoryGoodsModel mModel;
    /**
     * Square image edge in pixels: the screen width less both side margins, split into 3.5 shares
     * and truncated, minus 5dp on each side. For example, with a 1080 px screen, 30 px margins and
     * 15 px for 5dp, (1080 - 60) / 3.5 = 291.4, which is cast to 291, and 291 - 30 gives 261. The
     * list and more holders reuse this value for height and width.
     */
    public static final int GOODS_SIZE = (int) ((ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2) / 3.5f) - ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp) * 2;
    private SimpleDraweeView mSdvGoods;
    private TextView mTvName;
    private TextView mTvOriginPrice;
    private TextView mTvActualPrice;
    private GoodsTagView mCSLLTag;
    private TextView mTvExtra;
    private SimpleDraweeView mSdvLogo;

    public HomeCategoryPromGoodsHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public HomeCategoryPromGoodsHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        mSdvGoods = view.findViewById(R.id.sdv_goods);
        // Both edges are set to GOODS_SIZE so the image is square whatever the layout declares.
        mSdvGoods.getLayoutParams().width = GOODS_SIZE;
        mSdvGoods.getLayoutParams().height = GOODS_SIZE;

        mTvName = view.findViewById(R.id.tv_name);
        mTvOriginPrice = view.findViewById(R.id.tv_origin_price);
        mTvActualPrice = view.findViewById(R.id.tv_actual_price);

        mCSLLTag = view.findViewById(R.id.csll_tag);
        mTvExtra = view.findViewById(R.id.tv_goods_extra_info);
        mSdvLogo = view.findViewById(R.id.sdv_logo);

        view.setOnClickListener(this);

        // The image plus 5dp on each side gives back the truncated 3.5 share (291 in the example
        // above), so three and a half cells span the space between the margins; getHolderMinWidth
        // returns the same value.
        int itemWidth = GOODS_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp) * 2;
        view.getLayoutParams().width = itemWidth;
    }

    @Override
    public void refresh(ItemModel<HomeCategoryGoodsModel> data) {
        // The same model object means the views already show it, so the image load, rebinding and
        // tracking are all skipped.
        if (data.getDataModel() == mModel) {
            return;
        }

        mModel = data.getDataModel();

        ImageLoader.load(mSdvGoods, mModel.getData().getPrimaryPicUrl(), GOODS_SIZE, GOODS_SIZE);
        GoodsTagBinder.bindTags(mCSLLTag, mModel.getData());
        mTvName.setText(mModel.getData().getName());

        // This captured reference lets the UI callback compare itself against mModel after the
        // worker thread finishes.
        final HomeCategoryGoodsModel model = mModel;
        TaskExecutor.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final String priceText = ResourceUtil.getString(R.string.gda_commodity_price_format,
                        PriceFormatter.format(model.getData().getPrimaryRetailPrice()));

                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the holder was rebound to another model while the price was being
                        // formatted, the result is dropped, so a stale price never lands on a
                        // reused cell; until the post arrives the previous text stays.
                        if (model == mModel) {
                            mTvActualPrice.setText(priceText);
                        }
                    }
                });
            }
        });

        mTvOriginPrice.setText(mModel.getData().originPrice);
        GoodsTagBinder.bindExtraInfo(mTvExtra, mModel.getData());

        // A missing logo or an empty logo URL hides the logo. Otherwise the logo is shown and the
        // extra-info text bound just above is hidden, so the two never appear together.
        if (mModel.getData().getPromLogo() == null || TextUtils.isEmpty(mModel.getData().getPromLogo().logoUrl)) {
            mSdvLogo.setVisibility(View.GONE);
        } else {
            mSdvLogo.setVisibility(View.VISIBLE);
            HomeRecommendHelper.loadPromLogo(mSdvLogo, mModel.getData().getPromLogo());
            mTvExtra.setVisibility(View.GONE);
        }

        // Items with tracker data report an exposure here (true here, false on click). Other items
        // fall back to the listener event, which is sent only when a listener is set.
        if (mModel.getData().nesScmExtra != null) {
            HomeExposureTracker.track(mModel.getData().nesScmExtra, true);
        } else if (listener != null) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 15, mModel.getIndex(), mModel);
        }
    }

    @Override
    public void onClick(View view) {
        // A click before the first refresh has no product to open.
        if (mModel == null) {
            return;
        }

        GoodsDetailActivity.start(context, mModel.getData().getId());

        if (mModel.getData().nesScmExtra != null) {
            HomeExposureTracker.track(mModel.getData().nesScmExtra, false);
        } else if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), 14, mModel.getIndex(), mModel);
        }
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        return getHolderGroupParams();
    }

    @Override
    protected int getHolderMinWidth() {
        return GOODS_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp) * 2;
    }
}
