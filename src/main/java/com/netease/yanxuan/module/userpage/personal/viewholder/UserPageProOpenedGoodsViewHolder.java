/*
 * Shows one opened benefit tile in a RecyclerView: inflate binds the layout, fixes the tile to a
 * quarter of the usable screen width and forwards root clicks to the adapter's item listener.
 * refresh then fills the thumbnail, background, corner badge, name and the current and
 * struck-through original prices from a BenefitsMaterial. inflate must run before refresh because
 * refresh writes through the binding that inflate creates.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import ui.image.ImageLoadHelper;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageProGoodOpendBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;

@ViewHolderParams(params = UserPageProOpenedGoodsViewHolder.Params.class)
public class UserPageProOpenedGoodsViewHolder extends TRecycleViewHolder<BenefitsMaterial> {

    /**
     * Screen width minus two 10dp margins, split into four tiles; e.g. 1080px with 10dp = 30px
     * gives (1080 - 60) / 4 = 255px.
     */
    public final int RANDOM_PRO_SUBSIDY_ITEM_WIDTH = (int) ((ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2) / 4.0f);
    /**
     * Square edge length used when requesting the thumbnail for the subsidy picture.
     */
    private final int SUBSIDY_PIC_W_H = ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp);

    private String mJumpUrl;
    private ItemUserpageProGoodOpendBinding binding;

    /**
     * Reads binding, so it only works once inflate has assigned it.
     */
    private void setItemWidth() {
        ViewGroup.LayoutParams layoutParams = binding.proSubsidyLayout.getLayoutParams();
        layoutParams.width = RANDOM_PRO_SUBSIDY_ITEM_WIDTH;
        binding.proSubsidyLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void inflate() {
        binding = ItemUserpageProGoodOpendBinding.bind(view);
        setItemWidth();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener means the click does nothing; the position passed is always 0, not
                // the adapter position.
                if (itemClickListener != null) {
                    itemClickListener.itemClick(0, false);
                }
            }
        });
    }

    @Override
    public void refresh(ItemModel<BenefitsMaterial> itemModel) {
        BenefitsMaterial benefitsMaterial = itemModel.getDataModel();
        // A null model returns before any view is touched, so a recycled holder keeps showing its
        // previous item.
        if (benefitsMaterial == null) {
            return;
        }
        mJumpUrl = benefitsMaterial.jumpUrl;

        // With an empty picUrl no load happens, and the image from an earlier bind stays visible.
        if (!TextUtils.isEmpty(benefitsMaterial.picUrl)) {
            // 图片配置
            String url = UrlGenerator.thumbnailUrlX(benefitsMaterial.picUrl, SUBSIDY_PIC_W_H, SUBSIDY_PIC_W_H, 75);
            ImageLoadHelper.loadSimple(binding.subsidyPic, url);
        }

        binding.bgPic.setImageURI(benefitsMaterial.bgUrl);

        String newMainData = benefitsMaterial.mainData;
        // An empty price becomes "0" and then gets the yuan sign, so the result is "¥0"; "12.5"
        // becomes "¥12.5", and "¥9" is left unchanged.
        if (TextUtils.isEmpty(newMainData)) {
            newMainData = "0";
        }
        if (!newMainData.startsWith("¥")) {
            newMainData = "¥" + newMainData;
        }
        binding.tvNowPrice.setText(newMainData);

        binding.tvName.setText(benefitsMaterial.desc);

        String newSubData = "0";
        if (!TextUtils.isEmpty(benefitsMaterial.subData)) {
            newSubData = benefitsMaterial.subData;
        }
        binding.tvOriginPrice.setText(!newSubData.startsWith("¥") ? "¥" + newSubData : newSubData);
        // OR-ing the strike-through flag into the existing flags keeps the other paint flags, and
        // repeated refreshes leave the result unchanged.
        binding.tvOriginPrice.getPaint().setFlags(binding.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        binding.cornerUrImgPro.setImageURI(benefitsMaterial.cornerUrl);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_pro_good_opend;
        }
    }

    public UserPageProOpenedGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
