/*
 * Binds one goods card in the home latest section. The constructor reads the square image size
 * once, inflate() looks up the image, text and background views and makes the whole card
 * clickable, and refresh() fills them from the HomeLatestModel's itemVO. Both refresh() and
 * onClick() report to the adapter listener with the model attached, using type 2 for a bind and
 * type 1 for a click. A click also opens the goods detail page for itemVO.id.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.latest;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.talnolor.module.home.newrecommend.model.HomeLatestModel;

import common.adapter.ViewHolderParams;

import common.adapter.ItemModel;

import g9.StringUtils;

import app.util.ColorUtils;
import app.util.ResourceUtil;

import ia.ImageLoader;

import gq.CartTrackHandler;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@ViewHolderParams(params = LatestGoodsHolder.Params.class)
public class LatestGoodsHolder extends TRecycleViewHolder<HomeLatestModel> implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Pixel size read from a dimension resource in the constructor and used as both width and
     * height when loading the goods image.
     */
    private final int mGoodsSize;
    /**
     * Last bound model, compared by reference in refresh() to skip rebinding the same object.
     */
    private HomeLatestModel mModel;
    private SimpleDraweeView mSdvGoods;
    private TextView mTvDesc;
    private TextView mTvName;
    private TextView mTvOriginPrice;
    private TextView mTvPrice;
    private View mViewBackground;

    static {
        initJoinPoints();
    }

    public static class Params extends TBaseRecycleViewHolder.ItemParams {
        public Params() {
        }

        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ItemParams
        public int resId() {
            return R.layout.item_home_latest_goods;
        }
    }

    public LatestGoodsHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
        this.mGoodsSize = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_latest_goods_size);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LatestGoodsHolder.java", LatestGoodsHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.viewholder.latest.LatestGoodsHolder", "android.view.View", "v", "", "void"), 81);
    }

    @Override // com.netease.hearttouch.htrecycleview.TRecycleViewHolder
    public void inflate() {
        this.mSdvGoods = (SimpleDraweeView) this.view.findViewById(R.id.sdv_goods);
        this.mTvName = (TextView) this.view.findViewById(R.id.tv_name);
        this.mTvDesc = (TextView) this.view.findViewById(R.id.tv_desc);
        this.mTvPrice = (TextView) this.view.findViewById(R.id.tv_price);
        // The whole item view is the click target, not only the image.
        this.view.setOnClickListener(this);
        this.mViewBackground = this.view.findViewById(R.id.view_background);
        this.mTvOriginPrice = (TextView) this.view.findViewById(R.id.tv_origin_price);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // The click is tracked even when no model is bound yet.
        CartTrackHandler.aspectOf().trackClick(joinPoint);
        if (this.mModel == null) {
            return;
        }
        // Navigation starts before the listener hears about the click, and itemVO must be non-null
        // here.
        GoodsDetailActivity.start(this.context, this.mModel.itemVO.id);
        if (this.listener != null) {
            this.listener.onEventNotify("onClick", view, getAdapterPosition(), 1, this.mModel);
        }
    }

    @Override // com.netease.hearttouch.htrecycleview.TRecycleViewHolder
    public void refresh(ItemModel<HomeLatestModel> itemModel) {
        // Identity check: rebinding the same model instance returns early, so the image is not
        // reloaded and the type-2 event is not sent again; a different object with equal content
        // still rebinds.
        if (this.mModel == itemModel.getDataModel()) {
            return;
        }
        this.mModel = itemModel.getDataModel();
        ImageLoader.loadImage(this.mSdvGoods, this.mModel.itemVO.listPicUrl, this.mGoodsSize, this.mGoodsSize);
        RoundingParams roundingParams = new RoundingParams();
        // A new RoundingParams with only a one_px-wide border set replaces the hierarchy's
        // rounding on every fresh bind.
        roundingParams.setBorder(-1, ResourceUtil.getDimensionPixelSize(R.dimen.one_px));
        this.mSdvGoods.getHierarchy().setRoundingParams(roundingParams);
        this.mTvName.setText(this.mModel.itemVO.name);
        this.mTvDesc.setText(this.mModel.itemVO.simpleDesc);
        // The formatted retail price is inserted into the gda_commodity_price_format string
        // resource.
        this.mTvPrice.setText(ResourceUtil.getString(R.string.gda_commodity_price_format, StringUtils.formatPrice(this.mModel.itemVO.primaryRetailPrice)));
        this.mViewBackground.setBackgroundColor(ColorUtils.parseColor(this.mModel.itemVO.backColor, -16777216));
        this.mTvOriginPrice.setText(this.mModel.itemVO.originPrice);
        if (this.listener != null) {
            // After each fresh bind, an event with an empty name and type 2 goes out, carrying the
            // position and the model.
            this.listener.onEventNotify("", this.view, getAdapterPosition(), 2, this.mModel);
        }
    }
}
