/*
 * Fills the title and price block of the goods detail page: prices, the promotion discount,
 * credit-fee, Huabei and pay-after-use labels, a manual tag, the title and description, a story
 * button and the sales volume. renderUi stores the data model and detail model, then binds
 * everything with invalidate false. update rebinds with invalidate true for action types 2 and 17,
 * which skips the story and the item-name tracking. Several values come from the selected SKU when
 * one exists and from the detail model otherwise. Taps on the story image are reported through an
 * AspectJ join point and turned into a type 27 action on the stored data model.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.httptask.goods.BannerVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.GoodsIconDescTagVO;
import com.netease.yanxuan.httptask.goods.ItemHuabeiTagVO;
import com.netease.talnolor.httptask.goods.ItemNameVO;
import com.netease.talnolor.httptask.goods.ItemStoryVO;
import com.netease.yanxuan.httptask.goods.PayAfterUseVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.activity.PrePromotionStatistics;
import com.netease.yanxuan.module.goods.model.DataModel;

import imageloader.ImageLoader;

import resourceutil.ResourceUtils;

import kotlin.sequences.SequencesKt;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import clicktracker.CartTrackHandler;

import detailtracker.StoryTracker;

import detailtracker.TrackerUtils;

class TitleAndPriceInfoWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {

    public TextView nameText;     //商品名
    public TextView descText;     //商品描述
    public PricesView pricesView;   //价格模块
    public TextView proDiscountText;
    public TextView huabeiDescText; // 花呗描述
    public TextView manualTagText;
    public View salesVolumeLayout;
    public TextView salesVolumeText;
    public TextView payAfterUseLabel;
    public SimpleDraweeView storyImage;
    public GoodsIconDescTagView creditFeeTagView;
    public FlowLayout labelsContainer;

    /**
     * Set only by renderUi; an update before the first render finds it null and binds prices only.
     */
    public GoodsDetailModel goodsDetail;
    /**
     * Stored by renderUi and used for item ids in tracking and for the story click action, even
     * when update passes a different model.
     */
    public DataModel dataModel;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("TitleAndPriceInfoWrapper.java", TitleAndPriceInfoWrapper.class);
        // Describes a public void onClick(View v) on this class; 201 is the recorded source line
        // number.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.netease.yanxuan.module.goods.view.commidityinfo.TitleAndPriceInfoWrapper",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 201);
    }

    public TitleAndPriceInfoWrapper(View base) {
        super(base);
        bindViews();
    }

    public final void bindViews() {
        descText = (TextView) findView(R.id.tv_commodity_description);
        pricesView = (PricesView) findView(R.id.view_good_detail_prices);
        pricesView.getPrePromotionView().setStatistics(PrePromotionStatistics.INSTANCE);
        proDiscountText = (TextView) findView(R.id.tv_pro_discount);
        payAfterUseLabel = (TextView) findView(R.id.label_payafteruse);
        creditFeeTagView = (GoodsIconDescTagView) findView(R.id.creditFeeTag);
        huabeiDescText = (TextView) findView(R.id.tv_huabei_desc);
        manualTagText = (TextView) findView(R.id.tv_goods_detail_manual_tag);
        nameText = (TextView) findView(R.id.tv_commodity_name);
        salesVolumeLayout = findView(R.id.lv_sales_volume);
        salesVolumeText = (TextView) findView(R.id.tv_sales_volume);
        labelsContainer = (FlowLayout) findView(R.id.tv_goods_detail_labels_container);
        // Limits the label flow to a single line.
        labelsContainer.setMaxLine(1);
        storyImage = (SimpleDraweeView) findView(R.id.sdv_good_story);
        // Only the story image is registered, so onClick only ever sees that view.
        storyImage.setOnClickListener(this);
    }

    public final void bindDetailContent(DataModel model, boolean invalidate) {
        // Prices are bound before the null check, so they refresh even when no detail model is
        // stored.
        pricesView.bind(model);

        // Without a detail model, the remaining views keep their previous state.
        if (goodsDetail == null) {
            return;
        }

        SkuVO selectSku = model.getSelectSku();

        BannerVO banner;
        // A selected SKU takes priority even when its banner is null; the detail banner is used
        // only with no SKU.
        if (selectSku != null) {
            banner = selectSku.banner;
        } else {
            banner = goodsDetail.banner;
        }

        String proDiscount;
        if (selectSku != null) {
            proDiscount = selectSku.proDiscount;
        } else {
            proDiscount = goodsDetail.proDiscount;
        }
        proDiscountText.setText(proDiscount);
        // For example, a discount "x" with a banner of type 10 stays hidden, while the same
        // discount with no banner is shown.
        boolean hasPromotion = !TextUtils.isEmpty(proDiscount) && (banner == null || banner.type != 10);
        ViewKt.setVisible(proDiscountText, hasPromotion);

        GoodsIconDescTagVO creditFeeTag;
        if (selectSku != null) {
            creditFeeTag = selectSku.creditFeeTag;
        } else {
            creditFeeTag = goodsDetail.creditFeeTag;
        }
        if (creditFeeTag != null && !TextUtils.isEmpty(creditFeeTag.getName())) {
            creditFeeTagView.setVisibility(View.VISIBLE);
            creditFeeTagView.bind(ResourceUtils.getDrawable(R.drawable.bg_detail_label), ResourceUtils.getColor(R.color.gray_33),
                    creditFeeTag,
                    true);
        } else {
            creditFeeTagView.setVisibility(View.GONE);
        }

        ItemHuabeiTagVO huabeiTag;
        if (selectSku != null) {
            huabeiTag = selectSku.huabeiTag;
        } else {
            huabeiTag = goodsDetail.huabeiTag;
        }
        if (huabeiTag != null && !TextUtils.isEmpty(huabeiTag.title)) {
            huabeiDescText.setVisibility(View.VISIBLE);
            huabeiDescText.setText(huabeiTag.title);
            // Huabei tag shows are tracked with type 1 and the manual tag with type 2, on every
            // bind including updates.
            TrackerUtils.trackTagShow(dataModel.getItemId(), 1);
        } else {
            huabeiDescText.setVisibility(View.GONE);
        }

        // Pay-after-use comes only from the detail model, never from the selected SKU.
        PayAfterUseVO payAfterUseVO = goodsDetail.payAfterUseVO;
        if (payAfterUseVO != null && payAfterUseVO.opened) {
            payAfterUseLabel.setVisibility(View.VISIBLE);
            payAfterUseLabel.setText(payAfterUseVO.labelDesc);
        } else {
            payAfterUseLabel.setVisibility(View.GONE);
        }

        String manualTagName = null;
        if (goodsDetail.manualTagV2 != null) {
            manualTagName = goodsDetail.manualTagV2.name;
        }
        manualTagText.setText(manualTagName);
        manualTagText.setVisibility(TextUtils.isEmpty(manualTagName) ? View.GONE : View.VISIBLE);


        if (!TextUtils.isEmpty(manualTagName)) {
            TrackerUtils.trackTagShow(dataModel.getItemId(), 2);
        }

        // 根据子标签的可见性决定标签容器是否显示
        labelsContainer.setVisibility(SequencesKt.all(ViewGroupKt.getChildren(labelsContainer), TitleAndPriceInfoWrapper::isGone) ? View.GONE : View.VISIBLE);

        //设置标题文案：商品名称和描述
        bindTitleAndName(model, invalidate);

        // The story is bound only on the first render, not on updates.
        if (!invalidate) {
            //绑定商品故事
            bindStory(model);
        }

        if (TextUtils.isEmpty(goodsDetail.saleNum)) {
            salesVolumeLayout.setVisibility(View.GONE);
        } else {
            salesVolumeLayout.setVisibility(View.VISIBLE);
            salesVolumeText.setText(goodsDetail.saleNum);
        }
    }

    /**
     * Returns a boxed Boolean so it can serve as the Kotlin predicate for SequencesKt.all.
     */
    public static Boolean isGone(View view) {
        return view.getVisibility() == View.GONE;
    }

    /**
     * 绑定商品故事
     */
    public final void bindStory(@NonNull DataModel model) {
        // Reads the model's detail model, not the stored goodsDetail field.
        if (model.getDetailModel() == null) {
            return;
        }
        ItemStoryVO itemStoryVO = model.getDetailModel().itemStoryVO;

        //有商品故事则展示
        if (itemStoryVO != null) {
            storyImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(storyImage, itemStoryVO.buttonUrl, 0, ResourceUtils.getDimen(R.dimen.size_30dp),
                    0.0f, ScalingUtils.ScaleType.FIT_START, null);
            // The story exposure is tracked each time the story is shown; this happens only
            // through renderUi.
            StoryTracker.trackStoryShow(dataModel.getItemId());
        } else {
            //没有商品故事要隐藏掉
            storyImage.setVisibility(View.GONE);
        }
    }

    public final void bindTitleAndName(@NonNull DataModel model, boolean invalidate) {
        if (model.getDetailModel() == null) {
            return;
        }
        // sku存在并且title也存在的话走这种
        String title = model.getSelectSku() != null && !TextUtils.isEmpty(model.getSelectSku().skuTitle)
                ? model.getSelectSku().skuTitle : model.getDetailModel().displayName();
        nameText.setText(title);
        descText.setText(model.getDetailModel().simpleDesc);
        // The item name is tracked only on the first render, with scm and extra passed as null
        // when nameVO is missing.
        if (!invalidate) {
            ItemNameVO nameVO = model.getDetailModel().nameVO;
            TrackerUtils.trackItemName(model.getItemId(),
                    nameVO != null ? nameVO.scm : null,
                    nameVO != null ? nameVO.extra : null);
        }

    }

    /**
     * This field has no initializer, so the value set by the static block above is kept even
     * though the declaration comes later.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View view) {
        CartTrackHandler.getInstance().trackAction(Factory.makeJP(clickJoinPoint, this, this, view));
        if (view.getId() == R.id.sdv_good_story) {
            StoryTracker.trackStoryClick(dataModel.getItemId());
            // Queues action 27 on the stored data model, which requires renderUi to have run.
            dataModel.addAction(new DataModel.Action(27));
        }
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        this.dataModel = model;
        goodsDetail = model.getDetailModel();
        bindDetailContent(model, false);
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {
        // Only action types 2 and 17 rebind; other actions leave the block unchanged.
        if (action.type == 2 || action.type == 17) {
            bindDetailContent(model, true);
        }
    }
}
