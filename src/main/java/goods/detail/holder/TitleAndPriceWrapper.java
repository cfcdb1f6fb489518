/*
 * Renders the title-and-price block of a product detail: current and struck-through price, a
 * final-price badge, a row of tags, the name and description, recommendation reasons, a story
 * button and sales volume. Most values come from the selected SKU when one exists and otherwise
 * from the product-level model. bind stores both models in fields and calls updateContent with
 * isActionUpdate false. Action types 2 and 17 call it again with true, which skips the story
 * section and the title tracking. A click on the story image is tracked and adds an action of type
 * 27 to the data model.
 */
package goods.detail.holder;

import com.alibaba.fastjson.JSONObject;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.core.widget.TextViewCompat;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clipsinglelinelayout.ClipSingleLineLayout;
import com.netease.yanxuan.databinding.ViewGoodDetailFinalPriceBinding;
import com.netease.yanxuan.httptask.goods.BigPromotionInfoVOV2;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.ItemDetailManualtagVO;
import com.netease.yanxuan.httptask.goods.ItemHuabeiTagVO;
import com.netease.talnolor.httptask.goods.ItemNameVO;
import com.netease.talnolor.httptask.goods.ItemPriceDescVO;
import com.netease.talnolor.httptask.goods.ItemStoryVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.RecReasonsView;

import core.image.ImageLoader;
import app.analytics.detail.DetailTracker;
import app.analytics.detail.StoryTracker;
import util.collection.CollectionUtils2;
import app.util3.ResourceUtil;

/**
 * Description: 商品标题 + 商品价格
 */
public class TitleAndPriceWrapper extends BaseHolder<View> implements View.OnClickListener {
    public TextView descriptionView;

    public TextView priceView;

    public View priceContainer;

    public ViewGoodDetailFinalPriceBinding finalPriceBinding;

    public TextView originalPriceView;

    public SimpleDraweeView storyView;

    public TextView proDiscountView;

    public TextView manualTagView;

    public TextView huabeiDescView;

    public TextView nameView;

    public RecReasonsView recReasonsView;

    public ClipSingleLineLayout tagsContainer;

    /**
     * updateContent reads its product-level fallbacks from this field rather than from its
     * argument, so bind must run before any action.
     */
    public GoodsDetailModel goodsDetail;

    /**
     * Tracking calls and the story click use this field's item id, not the model passed to the
     * method.
     */
    public DataModel dataModel;

    public View recReasonContainer;

    public View salesVolumeContainer;

    public TextView salesVolumeView;

    public TitleAndPriceWrapper(View itemView) {
        super(itemView);

        initViews();
    }

    @Override
    public void bind(@NonNull DataModel dataModel) {
        this.dataModel = dataModel;
        goodsDetail = dataModel.getDetailModel();
        updateContent(dataModel, false);
    }

    public final void initViews() {
        descriptionView = findChildView(R.id.tv_commodity_description);
        priceContainer = findChildView(R.id.lv_commodity_price);
        priceView = findChildView(R.id.tv_commodity_price);
        originalPriceView = findChildView(R.id.tv_commodity_limited_original_price);
        finalPriceBinding = ViewGoodDetailFinalPriceBinding.bind(findChildView(R.id.commodity_final_price_container));
        proDiscountView = findChildView(R.id.tv_pro_discount);
        huabeiDescView = findChildView(R.id.tv_huabei_desc);
        manualTagView = findChildView(R.id.tv_goods_detail_manual_tag);
        nameView = findChildView(R.id.tv_commodity_name);
        recReasonsView = findChildView(R.id.lv_rec_reason);
        recReasonContainer = findChildView(R.id.lv_rec_reason_container);
        salesVolumeContainer = findChildView(R.id.lv_sales_volume);
        salesVolumeView = findChildView(R.id.tv_sales_volume);
        tagsContainer = findChildView(R.id.tv_goods_detail_tags_container);
        storyView = findChildView(R.id.sdv_good_story);
        storyView.setOnClickListener(this);
    }

    @Override
    public void onAction(@NonNull final DataModel dataModel, DataModel.Action action) {
        if (action.type == 2) {
            updateContent(dataModel, true);
        } else if (action.type == 17) {
            updateContent(dataModel, true);
        }
    }

    public final void updateContent(DataModel dataModel, boolean isActionUpdate) {
        SkuVO skuVO = dataModel.getSelectSku();

        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The SKU's value wins whenever a SKU is selected, even if that field is empty. The
        // product-level value is used only when no SKU is selected.
        String activityPrice = skuVO != null ? skuVO.activityPrice : goodsDetail.activityPrice;
        String retailPrice = skuVO != null ? skuVO.retailPriceV2 : goodsDetail.retailPrice;

        // The original price is shown only alongside an activity price. With activity 79 and
        // retail 99, priceView shows 79 and 99 appears struck through. With an empty activity
        // price, priceView shows 99 alone.
        originalPriceView.setVisibility(TextUtils.isEmpty(activityPrice) ? View.GONE : View.VISIBLE);

        originalPriceView.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, retailPrice));
        // Auto-size is turned off and the size reset to 27dp before the new text is laid out, so
        // shrinking left over from an earlier, longer price does not carry over.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(priceView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        priceView.setText(TextUtils.isEmpty(activityPrice) ? retailPrice : activityPrice);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getResources2().getDimension(R.dimen.size_27dp));
        // After the next layout the listener removes itself and turns uniform auto-size back on,
        // from 1px up to 27dp in 1px steps, so a price too wide for the view shrinks to fit.
        priceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                priceView.removeOnLayoutChangeListener(this);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(priceView, 1, ResourceUtil.getResources2().getDimensionPixelSize(R.dimen.size_27dp), 1, TypedValue.COMPLEX_UNIT_PX);
            }
        });

        ItemPriceDescVO finalPriceVO = skuVO != null ? skuVO.finalPrice : goodsDetail.finalPrice;

        // With vip set, the badge uses black text on a gold tint; otherwise it uses white text on
        // a red tint.
        @ColorRes int textColor, backgroundColor;
        if (finalPriceVO != null) {
            finalPriceBinding.getRoot().setVisibility(View.VISIBLE);
            finalPriceBinding.finalPrice.setText(finalPriceVO.price);
            finalPriceBinding.finalPricePrefix.setText(TextUtils.concat(finalPriceVO.prefix != null ? finalPriceVO.prefix : "", "\u00A5"));
            finalPriceBinding.finalPriceSuffix.setText(finalPriceVO.suffix);
            finalPriceBinding.finalPriceSuffix.setVisibility(!TextUtils.isEmpty(finalPriceVO.suffix) ? View.VISIBLE : View.GONE);
            textColor = finalPriceVO.vip ? com.qiyukf.unicorn.R.color.yx_pro_black : android.R.color.white;
            finalPriceBinding.finalPrice.setTextColor(ContextCompat.getColor(getContext(), textColor));
            finalPriceBinding.finalPricePrefix.setTextColor(ContextCompat.getColor(getContext(), textColor));
            finalPriceBinding.finalPriceSuffix.setTextColor(ContextCompat.getColor(getContext(), textColor));
            backgroundColor = finalPriceVO.vip ? com.qiyukf.unicorn.R.color.yx_pro_gold : com.qiyukf.unicorn.R.color.yx_red;
            finalPriceBinding.getRoot().setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), backgroundColor)));
        } else {
            finalPriceBinding.getRoot().setVisibility(View.GONE);
        }
        BigPromotionInfoVOV2 bigPromotionV2 = skuVO != null ? skuVO.bigPromotionV2 : goodsDetail.bigPromotionV2;
        // The price row is hidden only when the big promotion has status 2 and a banner type of 1
        // to 6, 8, 9 or 10. Type 7, any other type, or any other status keeps the row visible.
        boolean hideSeckillAreaByBigPromotion = bigPromotionV2 != null && bigPromotionV2.status == 2
                && (bigPromotionV2.bannerType == 1
                || bigPromotionV2.bannerType == 2
                || bigPromotionV2.bannerType == 3
                || bigPromotionV2.bannerType == 4
                || bigPromotionV2.bannerType == 5
                || bigPromotionV2.bannerType == 6
                || bigPromotionV2.bannerType == 8
                || bigPromotionV2.bannerType == 10
                || bigPromotionV2.bannerType == 9
        );

        priceContainer.setVisibility(hideSeckillAreaByBigPromotion ? View.GONE : View.VISIBLE);

        tagsContainer.clearHiddenChildren();
        final String proDiscount = skuVO != null ? skuVO.proDiscount : goodsDetail.proDiscount;
        proDiscountView.setText(proDiscount);
        // The discount tag needs non-empty text and is suppressed under a big promotion with
        // banner type 10, whatever that promotion's status.
        ViewKt.setVisible(proDiscountView, !TextUtils.isEmpty(proDiscount) &&
                (bigPromotionV2 == null || bigPromotionV2.bannerType != 10));

        ItemHuabeiTagVO huabeiTag = skuVO != null ? skuVO.huabeiTag : goodsDetail.huabeiTag;
        if (huabeiTag != null) {
            huabeiDescView.setVisibility(View.VISIBLE);
            huabeiDescView.setText(huabeiTag.title);

            // Tag type 0 gets the pink rounded background with red text; every other type gets the
            // discount background with common text colour.
            final int bgRes = huabeiTag.type == 0 ? R.drawable.shape_bg_pink_radius_7_5dp : R.drawable.discount_pro_ic;
            huabeiDescView.setBackgroundResource(bgRes);
            final int textRes = huabeiTag.type == 0 ? com.qiyukf.unicorn.R.color.yx_red : com.qiyukf.unicorn.R.color.yx_text_common;
            huabeiDescView.setTextColor(ContextCompat.getColor(getContext(), textRes));

            // 埋点
            DetailTracker.showItemTag(this.dataModel.getItemId(), 1);

        } else {
            huabeiDescView.setVisibility(View.GONE);
        }

        // Unlike the values above, the manual tag comes only from the product-level model, never
        // from the selected SKU.
        final ItemDetailManualtagVO manualTagV2 = goodsDetail.manualTagV2;
        final String displayManualTagText = manualTagV2 != null ? manualTagV2.name : null;
        manualTagView.setText(displayManualTagText);
        manualTagView.setVisibility(TextUtils.isEmpty(displayManualTagText) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(displayManualTagText)) {
            // 手动运营打标 商品打点埋点
            DetailTracker.showItemTag(this.dataModel.getItemId(), 2);
        }

        // The tag row is hidden only when all three tag views are GONE. Their visibilities are set
        // just above, so this line must stay after them.
        tagsContainer.setVisibility(proDiscountView.getVisibility() == View.GONE &&
                huabeiDescView.getVisibility() == View.GONE &&
                manualTagView.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

        updateName(dataModel, isActionUpdate);

        recReasonsView.bindReasons(dataModel.getDetailModel());

        // The story section and its show tracking run only on the initial bind, not on
        // action-driven updates.
        if (!isActionUpdate) {
            updateStory(dataModel);
        }

        if (TextUtils.isEmpty(goodsDetail.saleNum)) {
            salesVolumeContainer.setVisibility(View.GONE);
        } else {
            salesVolumeContainer.setVisibility(View.VISIBLE);
            salesVolumeView.setText(goodsDetail.saleNum);
        }
    }

    /**
     * The story button and the description area replace each other. With a story, the button shows
     * and the description and reason container are hidden. Without one, the description shows and
     * the reason container appears when recommendReason is non-null.
     */
    public final void updateStory(@NonNull final DataModel dataModel) {
        if (dataModel.getDetailModel() == null) {
            return;
        }

        ItemStoryVO storyVO = dataModel.getDetailModel().itemStoryVO;

        if (storyVO != null) {
            storyView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.GONE);
            recReasonContainer.setVisibility(View.GONE);

            ImageLoader.loadWithScaleTypeAndPlaceholder(storyView, storyVO.buttonUrl, 0,
                    ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp), 0, ScalingUtils.ScaleType.FIT_START, null);

            StoryTracker.showDetailStory(this.dataModel.getItemId());
        } else {
            storyView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.VISIBLE);
            recReasonContainer.setVisibility(dataModel.getDetailModel().recommendReason == null ? View.GONE : View.VISIBLE);
        }
    }

    public final void updateName(@NonNull final DataModel dataModel, boolean isActionUpdate) {
        if (dataModel.getDetailModel() == null) {
            return;
        }
        // The selected SKU's title is used when a SKU is selected and the title is non-empty;
        // otherwise the product's displayName is used. The description shows simpleDesc only when
        // recommendReason is empty, and a fixed reason label otherwise.
        nameView.setText(dataModel.getSelectSku() == null || TextUtils.isEmpty(dataModel.getSelectSku().skuTitle) ? dataModel.getDetailModel().displayName() : dataModel.getSelectSku().skuTitle);
        if (CollectionUtils2.isCollectionEmpty(dataModel.getDetailModel().recommendReason)) {
            descriptionView.setText(dataModel.getDetailModel().simpleDesc);
        } else {
            descriptionView.setText(ResourceUtil.getString(R.string.rec_reason));
        }
        // Title tracking fires only on the initial bind; scm and extra are passed as null when the
        // model has no nameVO.
        if (!isActionUpdate) {
            ItemNameVO currentNameVO = dataModel.getDetailModel().nameVO;
            String scm = currentNameVO != null ? currentNameVO.scm : null;
            JSONObject extra = currentNameVO != null ? currentNameVO.extra : null;
            DetailTracker.showTitle(dataModel.getItemId(), scm, extra);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sdv_good_story:
                StoryTracker.clickDetailStory(dataModel.getItemId());
                // The click only records itself and posts action 27 to the data model; nothing is
                // opened here.
                dataModel.addAction(new DataModel.Action(27));
                break;
            default:
                break;
        }
    }
}
