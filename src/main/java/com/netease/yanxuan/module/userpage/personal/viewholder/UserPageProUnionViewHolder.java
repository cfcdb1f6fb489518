/*
 * Shows one union benefit tile whose width depends on how many union tiles share the row. inflate
 * binds the layout and makes the tile clickable. refresh stores the jump URL, resizes the tile,
 * loads the icon and sets the description. A click opens the stored URL through the scheme router,
 * so the target is always the one from the latest refresh.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ViewHolderParams;

import common.adapter.ItemModel;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageProUnionBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;

@ViewHolderParams(params = UserPageProUnionViewHolder.Params.class)
public class UserPageProUnionViewHolder extends TRecycleViewHolder<BenefitsMaterial> implements View.OnClickListener {
    public final int RANDOM_PRO_UNION_ITEM_WIDTH = (int) ((ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2) / 4.0f);
    /**
     * The same usable width divided by 4.4 instead of 4, so a fifth tile shows partly; e.g. (1080
     * - 60) / 4.4 = 231.8, truncated to 231px.
     */
    public final int RANDOM_PRO_UNION_ITEM_WIDTH_MIN = (int) ((ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2) / 4.4f);

    private final int UNION_PIC_W_H = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_pro_union_icon);

    private String mJumpUrl;
    private ItemUserpageProUnionBinding binding;

    /**
     * Counts up to 4 get the quarter width; 5 or more get the narrower width, e.g. a count of 5
     * gives 231px on the 1080px screen.
     */
    private void setItemWidth(int unionProCount) {
        ViewGroup.LayoutParams layoutParams = binding.proUnionLayout.getLayoutParams();
        layoutParams.width = unionProCount > 4 ? RANDOM_PRO_UNION_ITEM_WIDTH_MIN : RANDOM_PRO_UNION_ITEM_WIDTH;
        binding.proUnionLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void inflate() {
        binding = ItemUserpageProUnionBinding.bind(view);
        // The listener sits on the tile layout, not on the root view.
        binding.proUnionLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Before the first refresh, or when the URL is empty, a click does nothing.
        if (!TextUtils.isEmpty(mJumpUrl)) {
            SchemeRouter.route(context, mJumpUrl);
        }
    }

    @Override
    public void refresh(ItemModel<BenefitsMaterial> itemModel) {
        BenefitsMaterial benefitsMaterial = itemModel.getDataModel();
        // A null model leaves the previous item's URL, width and views in place.
        if (benefitsMaterial == null) {
            return;
        }
        mJumpUrl = benefitsMaterial.jumpUrl;
        // Width is recomputed on every bind because a recycled holder may move to a row with a
        // different count.
        setItemWidth(benefitsMaterial.unionProCount);
        if (!TextUtils.isEmpty(benefitsMaterial.picUrl)) {
            // 图片配置
            String url = UrlGenerator.thumbnailUrlX(benefitsMaterial.picUrl, UNION_PIC_W_H, UNION_PIC_W_H, 75);
            ImageLoadHelper.loadRoundedDefault(binding.unionPic, url, 0.0f);
        }

        // A null or empty description clears the text, so no stale text stays behind.
        binding.tvDesc.setText(TextUtils.isEmpty(benefitsMaterial.mainData) ? "" : benefitsMaterial.mainData);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_pro_union;
        }
    }

    public UserPageProUnionViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
