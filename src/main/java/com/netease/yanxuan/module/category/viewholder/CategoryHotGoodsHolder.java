/*
 * Draws one row of up to three goods cards whose pictures share one computed size. inflate fills
 * parallel arrays of views, where index i in every array belongs to the same card slot. refresh
 * fills the first slots from the model's goods list, hides the rest, sets padding by model type
 * and reports an exposure event. setup binds one card's picture, extra info, tags, cached
 * formatted name, promotion logo and click handler. Event ids come from the model when positive,
 * and otherwise from defaults chosen by model type.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.talnolor.util.imageloader.ImageLoadUtils;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.CommodityTagBinder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newrecommend.GoodsNameBinder;
import com.netease.talnolor.module.home.newrecommend.model.HomeHotGoodsModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

@ViewHolderLayout(resId = R.layout.item_new_home_hot_goods)
public class CategoryHotGoodsHolder extends BaseAsyncViewHolder<HomeHotGoodsModel> {
    /**
     * Card picture size in pixels: the screen width minus two outer margins and two gaps between
     * cards, split three ways and rounded down. With a 1080 px screen, 30 px margins and 15 px
     * gaps it is (1080 - 60 - 30) / 3 = 330. Because it is static, it is computed once when the
     * class loads.
     */
    private static final int PIC_SIZE = ((ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin)) - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.new_home_top_goods_margin)) / 3;
    private TextView[] mTvName;
    private TextView[] mTvExtraInfo;
    private SimpleDraweeView[] mSdvGoods;
    private SimpleDraweeView[] mSdvLogos;
    private View[] mGoodsLayout;
    private GoodsTagView[] mCSLLTag;
    private HomeHotGoodsModel mModel;

    public CategoryHotGoodsHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public CategoryHotGoodsHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        mSdvGoods = new SimpleDraweeView[3];
        mCSLLTag = new GoodsTagView[3];
        mTvName = new TextView[3];
        mGoodsLayout = new View[3];

        mSdvGoods[0] = (SimpleDraweeView) view.findViewById(R.id.sdv_goods_1st);
        // Only the height is forced here; setup requests the same size when it loads the image.
        mSdvGoods[0].getLayoutParams().height = PIC_SIZE;
        mSdvGoods[1] = (SimpleDraweeView) view.findViewById(R.id.sdv_goods_2nd);
        mSdvGoods[1].getLayoutParams().height = PIC_SIZE;
        mSdvGoods[2] = (SimpleDraweeView) view.findViewById(R.id.sdv_goods_3rd);
        mSdvGoods[2].getLayoutParams().height = PIC_SIZE;

        mCSLLTag[0] = (GoodsTagView) view.findViewById(R.id.csll_tag_1st);
        mCSLLTag[1] = (GoodsTagView) view.findViewById(R.id.csll_tag_2nd);
        mCSLLTag[2] = (GoodsTagView) view.findViewById(R.id.csll_tag_3rd);

        mTvName[0] = (TextView) view.findViewById(R.id.tv_name_1st);
        mTvName[1] = (TextView) view.findViewById(R.id.tv_name_2nd);
        mTvName[2] = (TextView) view.findViewById(R.id.tv_name_3rd);

        mTvExtraInfo = new TextView[3];
        mTvExtraInfo[0] = (TextView) view.findViewById(R.id.tv1_goods_extra_info);
        mTvExtraInfo[1] = (TextView) view.findViewById(R.id.tv2_goods_extra_info);
        mTvExtraInfo[2] = (TextView) view.findViewById(R.id.tv3_goods_extra_info);

        mGoodsLayout[0] = view.findViewById(R.id.fl_goods1);
        mGoodsLayout[1] = view.findViewById(R.id.fl_goods2);
        mGoodsLayout[2] = view.findViewById(R.id.fl_goods3);

        mSdvLogos = new SimpleDraweeView[3];
        mSdvLogos[0] = (SimpleDraweeView) view.findViewById(R.id.sdv_logo1);
        mSdvLogos[1] = (SimpleDraweeView) view.findViewById(R.id.sdv_logo2);
        mSdvLogos[2] = (SimpleDraweeView) view.findViewById(R.id.sdv_logo3);
    }

    @Override
    public void refresh(ItemModel<HomeHotGoodsModel> homeElement) {
        mModel = homeElement.getDataModel();
        int i;
        // Slots are filled up to the smaller of three and the goods count, and each one is made
        // visible again because a recycled row may have hidden it.
        for (i = 0; i < mGoodsLayout.length && i < mModel.getGoodsList().size(); i++) {
            mGoodsLayout[i].setVisibility(View.VISIBLE);
            setup(mModel.getStartIndex() + i, (CategoryItemVO) mModel.getGoodsList().get(i), mSdvGoods[i], mTvName[i], mCSLLTag[i], mTvExtraInfo[i], mSdvLogos[i], mModel.getModuleSequence());
        }

        // i keeps its value from the loop above, so only the unfilled slots are hidden. INVISIBLE
        // keeps their space, so a short row still reserves room for the missing cards.
        for (i = i; i < mGoodsLayout.length; i++) {
            mGoodsLayout[i].setVisibility(View.INVISIBLE);
        }

        updatePaddingBottom();

        // The default show id is 8 for type 1 and 7 otherwise, and the model's own id replaces it
        // when positive; rows built by the category presenter set it to 7. Type 2 reports the
        // row's start index and model, type 1 reports 1 and the goods list, and any other type
        // reports nothing.
        int showId = mModel.getType() == 1 ? 8 : 7;
        showId = mModel.getShowEventId() > 0 ? mModel.getShowEventId() : showId;
        switch (mModel.getType()) {
            case 2:
                if (listener != null) {
                    listener.onEventNotify("itemRefresh", view, getAdapterPosition(), showId, mModel.getStartIndex(), mModel);
                }
                break;
            case 1:
                if (listener != null) {
                    listener.onEventNotify("itemRefresh", view, getAdapterPosition(), showId, 1, mModel.getGoodsList());
                }
                break;
        }
    }

    private void updatePaddingBottom() {
        // Types other than 1 and 2 leave the padding unchanged, so a recycled view keeps whatever
        // padding an earlier bind set.
        switch (mModel.getType()) {
            case 1:
                view.setPadding(view.getPaddingLeft(), ResourceUtil.getDimensionPixelSize(R.dimen.new_home_top_goods_padding_top), view.getPaddingRight(), ResourceUtil.getDimensionPixelSize(R.dimen.new_home_top_goods_padding_bottom));
                break;
            case 2:
                // For type 2 the top padding is zero, and only the bottom padding differs between
                // the last row and the other rows.
                view.setPadding(view.getPaddingLeft(),
                    0,
                    view.getPaddingRight(),
                    mModel.isLastRow() ? ResourceUtil.getDimensionPixelSize(R.dimen.new_home_latest_goods_last_row_padding_bottom) : ResourceUtil.getDimensionPixelSize(R.dimen.new_home_latest_goods_first_row_padding_bottom));
                break;
        }
    }

    private void setup(final int index, final CategoryItemVO goodsItem, SimpleDraweeView picView, TextView goodsNameView, GoodsTagView tagView, TextView extraInfoView, SimpleDraweeView logoView, int moduleSeq) {
        // index is the row's start index plus the slot, which is the goods' position in the
        // module's full list; in a module's second row the middle card gets 3 + 1 = 4.
        ImageLoadUtils.loadImage(picView, goodsItem.primaryPicUrl, PIC_SIZE, PIC_SIZE);
        CommodityTagBinder.bindExtraInfo(extraInfoView, null, goodsItem);
        CommodityTagBinder.bindTags(tagView, goodsItem);

        // Formatted names are cached on the model by goods name, so rebinding skips formatting,
        // and goods with the same name share one entry.
        SpannableString cache = mModel.getGoodsName(goodsItem.name);
        if (cache == null) {

            // On a cache miss the callback stores the formatted text before showing it, so the
            // next bind takes the cached path.
            GoodsNameBinder.bindGoodsName(goodsNameView, goodsItem, PIC_SIZE, new GoodsNameBinder.TextFormatCallback() {
                @Override
                public void onFormatted(SpannableString text) {
                    mModel.putGoodsName(goodsItem.name, text);
                    goodsNameView.setText(text);
                }
            });
        } else {
            goodsNameView.setText(cache);
        }

        // A promotion logo with a non-empty URL takes the place of the extra info line and hides
        // it after bindExtraInfo has run. Without a logo, the logo view is hidden and extra info
        // keeps whatever state bindExtraInfo left it in.
        if (goodsItem.getPromLogo() != null && !TextUtils.isEmpty(goodsItem.getPromLogo().logoUrl)) {
            logoView.setVisibility(View.VISIBLE);
            GoodsNameBinder.bindPromLogo(logoView, goodsItem.getPromLogo());
            extraInfoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.GONE);
        }

        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page opens before the event is sent. The click id defaults to 6 for
                // type 1 and 7 otherwise, and the model's id replaces it when positive; the
                // category presenter sets that id to 8.
                GoodsDetailActivity.start(context, goodsItem.id);
                if (listener != null) {
                    int tagType = mModel.getType() == 1 ? 6 : 7;
                    int clickId = mModel.getClickId() > 0 ? mModel.getClickId() : tagType;
                    listener.onEventNotify("onClick", picView, getAdapterPosition(), clickId, index, goodsItem, moduleSeq);
                }
            }
        });
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_124dp);
    }
}
