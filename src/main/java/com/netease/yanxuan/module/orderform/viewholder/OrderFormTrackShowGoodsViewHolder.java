/*
 * Binds one ordered SKU row: a rounded thumbnail, the name, the spec values joined by
 * GoodsSkuUtil, a formatted count and a divider. IMAGE_SIZE fixes the image view's width and
 * height in inflate and also sets the size requested by genNosUrl, so the loaded thumbnail matches
 * the view. The divider is made invisible rather than removed when the item asks to hide it, so
 * the row keeps its height.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.neimodel.OrderSkuVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import goods.GoodsSkuUtil;
import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;

@ViewHolderParams(
        params = OrderFormTrackShowGoodsViewHolder.Params.class
)
public class OrderFormTrackShowGoodsViewHolder extends TRecycleViewHolder<OrderSkuVO> {
    /**
     * Square edge in pixels, used for the layout params, the thumbnail URL and the image load.
     */
    private static final int IMAGE_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.collection_commodity_item_snapshot_size);
    private SimpleDraweeView mDvGoodsImage;
    private TextView mTvGoodsName;
    private TextView mTvGoodsSpec;
    private TextView mTvGoodsCount;
    private View mDivider;
    private OrderSkuVO mVo;

    public OrderFormTrackShowGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mDvGoodsImage = (SimpleDraweeView) view.findViewById(R.id.show_goods_goods_img);
        // Overrides whatever size the layout XML gives the image view, so every row uses the same
        // square.
        ViewGroup.LayoutParams layoutParams = mDvGoodsImage.getLayoutParams();
        layoutParams.width = IMAGE_SIZE;
        layoutParams.height = IMAGE_SIZE;
        mDvGoodsImage.setLayoutParams(layoutParams);

        mTvGoodsName = (TextView) view.findViewById(R.id.show_goods_goods_name);
        mTvGoodsSpec = (TextView) view.findViewById(R.id.show_goods_goods_description);
        mTvGoodsCount = (TextView) view.findViewById(R.id.tv_show_goods_counts);
        mDivider = view.findViewById(R.id.divider_half);
    }

    @Override
    public void refresh(ItemModel<OrderSkuVO> item) {
        // A null item leaves the row exactly as last bound.
        if (item == null) {
            return;
        }
        mVo = item.getDataModel();
        // A null data model hides the whole row. The recycled view must then be made visible again
        // on the next bind.
        if (mVo == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // The last argument is the corner radius, taken from the 2dp dimension.
        ImageLoadHelper.loadRoundedUniform(mDvGoodsImage, genNosUrl(mVo.getPicUrl()), IMAGE_SIZE, IMAGE_SIZE, ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp));

        mTvGoodsName.setText(mVo.getName());

        mTvGoodsSpec.setText(GoodsSkuUtil.joinWithSemicolon(mVo.getSpecValueList()));

        mTvGoodsCount.setText(ResourceUtil.getFormattedString(R.string.scf_select_goods_amount, mVo.getCount()));

        // INVISIBLE keeps the divider's space, so rows with and without a divider stay the same
        // height.
        mDivider.setVisibility(mVo.isHideDivider() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Builds the thumbnail URL at IMAGE_SIZE on both sides, passing 75 as the last argument.
     */
    private String genNosUrl(String oldUrl) {
        return UrlGenerator.thumbnailUrlX(oldUrl, IMAGE_SIZE, IMAGE_SIZE, 75);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_orderform_track_show_goods;
        }
    }
}
