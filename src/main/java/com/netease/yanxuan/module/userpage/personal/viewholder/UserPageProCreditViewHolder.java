/*
 * Binds one points-benefit tile in a horizontal list. inflate binds the layout and makes the tile
 * clickable. refresh stores the jump URL, fixes the tile width to a third of the screen less two
 * 10dp margins, loads the icon at 32dp, and fills two texts. It also hides the decoration for
 * sequence 3. A click routes to the stored URL.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageProCreditBinding;
import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

/**
 * pro积分权益项
 */
@ViewHolderParams(params = UserPageProCreditViewHolder.Params.class)
public class UserPageProCreditViewHolder extends TRecycleViewHolder<BenefitsMaterial> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_pro_credit;
        }
    }

    private ItemUserpageProCreditBinding binding;
    private String mJumpUrl;
    /**
     * Computed once per holder. Example: a 1080px screen with 10dp = 30px gives (1080 - 60) / 3 =
     * 340px.
     */
    public final int RANDOM_PRO_CREDIT_ITEM_WIDTH = (int) ((ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp)) / 3f);
    private final int CREDIT_PIC_W_H = ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp);

    public UserPageProCreditViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        binding = ItemUserpageProCreditBinding.bind(view);
        binding.proCreditLayout.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<BenefitsMaterial> model) {
        BenefitsMaterial contentModel = model.getDataModel();
        if (null == contentModel) {
            return;
        }

        // Stored for onClick, because the click handler has no access to the model.
        mJumpUrl = contentModel.jumpUrl;

        setItemWidth();

        // With an empty picUrl no load happens, so a recycled tile keeps the image from its
        // previous bind.
        if (!TextUtils.isEmpty(contentModel.picUrl)) {
            ImageLoadHelper.loadResizedWithPlaceholder(binding.creditPic, contentModel.picUrl,
                    CREDIT_PIC_W_H, CREDIT_PIC_W_H,
                    CREDIT_PIC_W_H / 2f, CREDIT_PIC_W_H / 2f,
                    CREDIT_PIC_W_H / 2f, CREDIT_PIC_W_H / 2f,
                    null);
        }
        // Null or empty texts become "", so a recycled tile never keeps old text.
        binding.tvBenefitName.setText(TextUtils.isEmpty(contentModel.mainData) ? "" : contentModel.mainData);
        binding.tvTvBenefitDesc.setText(!TextUtils.isEmpty(contentModel.subData) ? contentModel.subData : "");
        // Only sequence 3 hides the decoration; every other value shows it.
        binding.decoration.setVisibility(contentModel.sequence == 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // An empty URL makes the click a no-op.
        if (!TextUtils.isEmpty(mJumpUrl)) {
            SchemeRouter.route(context, mJumpUrl);
        }
    }

    private void setItemWidth() {
        // Width is reapplied on every refresh, overriding whatever the layout file set.
        ViewGroup.LayoutParams lp = binding.proCreditLayout.getLayoutParams();
        lp.width = RANDOM_PRO_CREDIT_ITEM_WIDTH;
        binding.proCreditLayout.setLayoutParams(lp);
    }
}
