/*
 * Binds a virtual gift card extract record to a row with a rounded product picture, the card
 * serial number and the face value. inflate caches the three views. refresh loads the picture
 * through a cropped URL and fills the text, and it does nothing when the data model is null. The
 * layout comes from Params.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = ReturnCardListViewHolder.Params.class)
public class ReturnCardListViewHolder extends TRecycleViewHolder<VirtualGiftCardExtractVO> {
    /**
     * Pixel size read once when the class loads. It is used as both crop width and height in the
     * image URL and as the display size, so the fetched image matches the square view.
     */
    private static final int ICON_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.return_gift_card_goods_pic);
    private SimpleDraweeView mSdvGoodsPic;
    private TextView mTvCardNumber;
    private TextView mTvFacePrice;
    /**
     * Last bound record, replaced on every refresh that has non-null data.
     */
    private VirtualGiftCardExtractVO mModel;

    public ReturnCardListViewHolder(View root, Context context, RecyclerView recyclerView) {
        super(root, context, recyclerView);
    }

    private String getContent(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    @Override
    public void inflate() {
        mSdvGoodsPic = view.findViewById(R.id.sdv_goods_pic);
        mTvCardNumber = view.findViewById(R.id.tv_card_id);
        mTvFacePrice = view.findViewById(R.id.tv_card_value);
    }

    @Override
    public void refresh(ItemModel<VirtualGiftCardExtractVO> item) {
        if (item.getDataModel() == null) {
            return;
        }
        mModel = item.getDataModel();
        ImageLoadHelper.loadRounded(mSdvGoodsPic, UrlGenerator.cropUrl(mModel.picUrl, ICON_SIZE, ICON_SIZE, 75), ICON_SIZE, ICON_SIZE);
        mTvCardNumber.setText(getContent(mModel.serialNumber));
        // The face value is inserted into a formatted string resource rather than set directly.
        mTvFacePrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, mModel.faceValue));
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_return_card_viewholder;
        }
    }
}
