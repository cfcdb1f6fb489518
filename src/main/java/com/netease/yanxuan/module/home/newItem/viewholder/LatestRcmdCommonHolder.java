/*
 * Lays out a row of three goods cells side by side, each with an image, a tag, a name with price
 * and a short description. Cell width is derived once from the screen width when the class loads,
 * and inflate applies it to all three cells. refresh walks the model's item list and fills the
 * cell with the same index. It wires each cell's click to report the item and open its detail
 * page, then reports the row as a whole to the listener. The price text is built asynchronously
 * and written back into the matching name view when ready.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.image.ImageLoadHelper;
import app.goods.price.PriceLabelHelper;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newItem.model.LatestRcmdModel;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

@ViewHolderParams(params = LatestRcmdCommonHolder.Params.class)
public class LatestRcmdCommonHolder extends TRecycleViewHolder<LatestRcmdModel> {

    /**
     * Width of one cell is the screen width less two common margins and two yx margins, split
     * three ways; with a 1080px screen and margins of 30px and 45px this is (1080 - 60 - 90) / 3 =
     * 310px.
     */
    private static final int VIEW_SIZE = (ScreenUtils2.getScreenWidth() -
            (ResourceUtil.getDimensionPixelSize(R.dimen.latest_recommend_common_margin)) * 2 - (ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin)) * 2) / 3;
    // 图片尺寸
    private static final int PIC_SIZE = VIEW_SIZE - ResourceUtil.getDimensionPixelSize(R.dimen.latest_recommend_common_goods_margin) * 2;
    /**
     * Width available to the name-and-price text: the cell width less the tag's horizontal margin
     * on both sides.
     */
    private static final int TEXT_WIDTH = VIEW_SIZE - ResourceUtil.getDimensionPixelSize(R.dimen.latest_recommend_common_goods_tag_horizontal_margin) * 2;
    /**
     * Each array holds one entry per cell, indexed 0 to 2 in the order looked up in inflate.
     */
    private GoodsTagView[] mGoodsTags;
    private TextView[] mTvNames;
    private TextView[] mTvDescs;
    private View[] mViews;
    private SimpleDraweeView[] mSdvGoods;
    private LatestRcmdModel mModel;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_latest_recommend_common;
        }
    }

    public LatestRcmdCommonHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mSdvGoods = new SimpleDraweeView[3];
        mGoodsTags = new GoodsTagView[3];
        mTvNames = new TextView[3];
        mTvDescs = new TextView[3];
        mSdvGoods[0] = view.findViewById(R.id.sdv_goods_1st);
        mSdvGoods[1] = view.findViewById(R.id.sdv_goods_2nd);
        mSdvGoods[2] = view.findViewById(R.id.sdv_goods_3rd);
        mGoodsTags[0] = view.findViewById(R.id.gt_tag_1st);
        mGoodsTags[1] = view.findViewById(R.id.gt_tag_2nd);
        mGoodsTags[2] = view.findViewById(R.id.gt_tag_3rd);
        mTvNames[0] = view.findViewById(R.id.tv_name_1st);
        mTvNames[1] = view.findViewById(R.id.tv_name_2nd);
        mTvNames[2] = view.findViewById(R.id.tv_name_3rd);
        mTvDescs[0] = view.findViewById(R.id.tv_desc_1st);
        mTvDescs[1] = view.findViewById(R.id.tv_desc_2nd);
        mTvDescs[2] = view.findViewById(R.id.tv_desc_3rd);
        mViews = new View[3];
        mViews[0] = view.findViewById(R.id.view_1st);
        mViews[1] = view.findViewById(R.id.view_2nd);
        mViews[2] = view.findViewById(R.id.view_3rd);
        // Layout params are edited in place with no further setLayoutParams call, before the views
        // are first measured.
        mViews[0].getLayoutParams().width = VIEW_SIZE;
        mViews[1].getLayoutParams().width = VIEW_SIZE;
        mViews[2].getLayoutParams().width = VIEW_SIZE;
    }

    @Override
    public void refresh(ItemModel<LatestRcmdModel> itemModel) {
        mModel = itemModel.getDataModel();
        // Each item i goes into cell i, so the list must hold no more than three items for the
        // fixed-size arrays.
        for (int i = 0; i < mModel.itemList.size(); i++) {
            final CategoryItemVO item = mModel.itemList.get(i);
            ImageLoadHelper.loadWithDefaultQuality(mSdvGoods[i], item.primaryPicUrl, PIC_SIZE, PIC_SIZE);
            CategoryGoodsItemHelper.bindGoodsTags(mGoodsTags[i], item);
            mTvDescs[i].setText(item.simpleDesc);
            // Copied into a final local so the async callback writes to the cell it was started
            // for, not to a later loop value.
            final int position = i;
            PriceLabelHelper.buildPriceAsync(mTvNames[i], item, TEXT_WIDTH, new PriceLabelHelper.PriceCallback() {
                @Override
                public void onLoaded(SpannableString spannableString) {
                    mTvNames[position].setText(spannableString);
                }
            });
            // The index reported on click is the model's index offset by the cell, so with index 6
            // the third cell reports 8.
            final int itemIndex = mModel.index + i;
            mViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The click event carries code 105, the offset index and the clicked item
                        // before the detail page opens.
                        listener.onEventNotify("onClick", v, getAdapterPosition(), 105,
                                itemIndex, item);
                    }
                    GoodsDetailActivity.start(context, item.id);
                }
            });
        }
        // After all cells are bound, the row is reported with code 102, the model's starting index
        // and the whole list.
        if (listener != null) {
            listener.onEventNotify("", view, getAdapterPosition(), 102,
                    mModel.index, mModel.itemList);
        }
    }
}
