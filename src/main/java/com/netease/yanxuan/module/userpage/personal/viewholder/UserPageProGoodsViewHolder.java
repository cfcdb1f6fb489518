/*
 * Binds one goods-price tile in a horizontal list. It uses the same flow as the credit tile: store
 * the jump URL, fix the width, load the picture, fill texts and route on click. Here the width is
 * a quarter of the screen less two 10dp margins, and the picture URL is rewritten to a 55dp
 * thumbnail. Both prices get a ¥ prefix, and the original price is struck through.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageProSubsidyBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

/**
 * pro商品权益项
 */
@ViewHolderParams(params = UserPageProGoodsViewHolder.Params.class)
public class UserPageProGoodsViewHolder extends TRecycleViewHolder<BenefitsMaterial> implements View.OnClickListener {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_pro_subsidy;
        }
    }

    private ItemUserpageProSubsidyBinding binding;
    private String mJumpUrl;
    /**
     * Example: a 1080px screen with 10dp = 30px gives (1080 - 60) / 4 = 255px per tile.
     */
    public final int RANDOM_PRO_SUBSIDY_ITEM_WIDTH = (int) ((ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)) / 4f);
    private final int SUBSIDY_PIC_W_H = ResourceUtil.getDimensionPixelSize2(R.dimen.size_55dp);

    public UserPageProGoodsViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        binding = ItemUserpageProSubsidyBinding.bind(view);
        binding.proSubsidyLayout.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<BenefitsMaterial> model) {
        BenefitsMaterial contentModel = model.getDataModel();
        if (null == contentModel) {
            return;
        }

        mJumpUrl = contentModel.jumpUrl;

        setItemWidth();

        if (!TextUtils.isEmpty(contentModel.picUrl)) {
            // The thumbnail URL is built from picUrl at the picture's pixel size, with 75 as the
            // last argument. An empty picUrl skips loading and leaves any old image.
            String url = UrlGenerator.thumbnailUrlX(contentModel.picUrl, SUBSIDY_PIC_W_H, SUBSIDY_PIC_W_H, 75);
            ImageLoadHelper.loadResizedWithPlaceholder(binding.subsidyPic, url,
                    SUBSIDY_PIC_W_H, SUBSIDY_PIC_W_H,
                    SUBSIDY_PIC_W_H / 2f, SUBSIDY_PIC_W_H / 2f,
                    SUBSIDY_PIC_W_H / 2f, SUBSIDY_PIC_W_H / 2f,
                    null);
        }
        // An empty mainData shows "¥0". "39" becomes "¥39", while "¥39" is kept as is, so the sign
        // is never doubled.
        String nowPrice = TextUtils.isEmpty(contentModel.mainData) ? "0" : contentModel.mainData;
        if (!nowPrice.startsWith("\u00a5")) {
            nowPrice = "\u00a5" + nowPrice;
        }
        binding.tvNowPrice.setText(nowPrice);

        // The original price follows the same rule as the current price, using subData.
        String costPrice = TextUtils.isEmpty(contentModel.subData) ? "0" : contentModel.subData;
        if (!costPrice.startsWith("\u00a5")) {
            costPrice = "\u00a5" + costPrice;
        }
        binding.tvOriginPrice.setText(costPrice);
        // OR-ing keeps the existing paint flags. Repeating this on each refresh changes nothing
        // once the flag is set.
        binding.tvOriginPrice.getPaint().setFlags(binding.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onClick(View view) {
        // Clicks route only when the last bound URL is non-empty.
        if (!TextUtils.isEmpty(mJumpUrl)) {
            SchemeRouter.route(context, mJumpUrl);
        }
    }

    private void setItemWidth() {
        // Width is reapplied on every refresh, overriding the layout file's value.
        ViewGroup.LayoutParams lp = binding.proSubsidyLayout.getLayoutParams();
        lp.width = RANDOM_PRO_SUBSIDY_ITEM_WIDTH;
        binding.proSubsidyLayout.setLayoutParams(lp);
    }
}
