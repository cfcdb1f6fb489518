/*
 * Shows or hides the promotion tag on the goods detail page. The promotion tag and big-promotion
 * info come from the selected SKU when there is one, otherwise from the whole goods model. A tag
 * of type 3 or 6 is always shown and type 2 only when the banner type is not 2; if no tag
 * qualifies, a banner type of 7 shows a fixed final-price text instead. The holder binds on bind
 * and again on actions of type 2.
 */
package goods.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.BigPromotionInfoVOV2;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.PromotionTagVO;
import com.netease.yanxuan.module.goods.model.DataModel;

public class PromotionTagHolder extends BaseHolder<View> {

    public View tagContainer;

    public View tagIcon;

    public TextView tagText;

    public PromotionTagHolder(View itemView) {
        super(itemView);
        initViews();
    }


    @Override
    public void bind(@NonNull DataModel dataModel) {
        bindPromotion(dataModel);
    }

    @Override
    public void onAction(@NonNull DataModel dataModel, DataModel.Action action) {
        // Only action type 2 redraws the tag; other action types leave it unchanged.
        switch (action.type) {
            case 2:
                bindPromotion(dataModel);
                break;
        }

    }

    public final void initViews() {
        tagContainer = findChildView(R.id.tv_goods_detail_promotion_tag_container);
        tagIcon = findChildView(R.id.tv_goods_detail_promotion_tag_icon);
        tagText = findChildView(R.id.tv_goods_detail_promotion_tag);
    }

    public final void bindPromotion(@NonNull DataModel dataModel) {
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        // Without a detail model the container keeps whatever visibility it had from a previous
        // bind.
        if (detailModel == null) {
            return;
        }
        BigPromotionInfoVOV2 bigPromotionInfoVO = null;
        if (dataModel.getSelectSku() == null) {
            bigPromotionInfoVO = dataModel.getDetailModel().bigPromotionV2;
        } else {
            bigPromotionInfoVO = dataModel.getSelectSku().bigPromotionV2;
        }
        // A banner type of 2 suppresses a type-2 tag below.
        boolean isSpecialEvent = bigPromotionInfoVO != null && bigPromotionInfoVO.bannerType == 2;
        PromotionTagVO promotionTagVO = null;
        if (dataModel.getSelectSku() == null) {
            promotionTagVO = detailModel.promotionTag;
        } else {
            promotionTagVO = dataModel.getSelectSku().promotionTag;
        }
        boolean showTag = false;
        if (promotionTagVO != null) {
            if (promotionTagVO.type == 2) {
                showTag = !isSpecialEvent;
            } else if (promotionTagVO.type == 3 || promotionTagVO.type == 6) {
                showTag = true;
            }
        }
        if (showTag) {
            tagContainer.setVisibility(View.VISIBLE);
            tagText.setText(promotionTagVO.desc);
            // Type 6 shows the icon with gray text; types 2 and 3 show red text without the icon.
            boolean showIcon = (promotionTagVO.type == 6);
            tagIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
            tagText.setTextColor(ContextCompat.getColor(tagText.getContext(), showIcon ? R.color.gray_33 : R.color.yx_red));
        } else if (bigPromotionInfoVO != null && bigPromotionInfoVO.bannerType == 7) {  //券后价

            tagContainer.setVisibility(View.VISIBLE);
            tagText.setText(R.string.final_price);
            tagIcon.setVisibility(View.GONE);
            tagText.setTextColor(ContextCompat.getColor(tagText.getContext(), R.color.yx_red));
        } else {
            tagContainer.setVisibility(View.GONE);
        }
    }

}
