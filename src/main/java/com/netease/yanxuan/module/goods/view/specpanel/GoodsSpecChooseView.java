/*
 * A product option panel lets the user pick one value per specification row, choose a purchase
 * method and set a quantity, while it shows the price, tags and purchase limits of the SKU that
 * the picks form. setData fills the panel from a DataModel: it binds the product-level detail,
 * builds one row of checkable value views per entry of skuSpecList, and styles every value by
 * looking up the SKU that value would complete. Clicks go to the presenter. The presenter and the
 * view share the DataModel's selection list, current quantity and thumbnail url, and the view
 * calls onSpecSelected, restoreSelection, setSingleUsableSpec and bindSku to redraw after a
 * change. The scene has to be set before setData, because bindDetail, isAmountLocked and bindSku
 * read it.
 */
package com.netease.yanxuan.module.goods.view.specpanel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.goods.BannerVO;
import com.netease.talnolor.httptask.goods.BigPromLogoVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.PreBannerVO;
import com.netease.talnolor.httptask.goods.PriceDescVO;
import com.netease.talnolor.httptask.goods.PriceVO;
import com.netease.talnolor.httptask.goods.PurchaseMethodVO;
import com.netease.talnolor.httptask.goods.PurchaseVO;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DetailModeUtil;
import com.netease.yanxuan.module.goods.model.SpecDataHolder;
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsIconDescTagView;
import com.netease.talnolor.module.goods.view.commidityinfo.ProDiscountTagView;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;

import app.util.ResourceUtil;

import app.imagepipeline.ImageLoader2;

import ui.image.ImageLoadHelper;

import app.account.UserSession;

import app.goods.detail.SkuSpecFormatter;

import app.loading.LoadingOverlay;

import analytics.EventTracker;

import font.FontUtils;

import goods.GoodsSkuUtil;

import app.util3.CollectionUtils;

import app.ui.span.TextViewAutoSizeKt;

import ui.tag.TagDrawableResolver;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Frame layout that holds the option panel and takes GoodsSpecChooseViewPresenter as its
 * presenter; the presenter is the click listener for cancel, amount, picture, spec values and the
 * service panel.
 */
public class GoodsSpecChooseView extends BaseFrameLayout<GoodsSpecChooseViewPresenter> {

    public View cancelButton;
    public SimpleDraweeView picView; // 选择的商品图片
    public TextView basicPriceText;
    public TextView counterPriceText;
    public TextView finalPriceText;
    public TextView preSaleInfo; // 预售文字
    public TextView specSelectText;
    public ImageButton amountMinusButton;
    public TextView amountText;
    public ImageButton amountAddButton;
    public TextView pointsText;
    public ViewGroup pointTagLayout;
    public SimpleDraweeView memberLevelIcon;
    public FlowLayout tagView;
    public View caldeNexButton;
    public ViewGroup specContainer;
    public ViewGroup purchaseMethodsModule;
    public ViewGroup purchaseMethodsContainer;
    public TextView purchaseMethodsDesc;
    public TextView priceDescText;
    public TextView autoShelfTime;
    public ShoppingCartView bottomBar;
    public SpecTopTagView topTagView;
    public View popContainer;
    /**
     * Set only by setData; its selection list, thumbnail url and current quantity are read and
     * written by several methods here and shared with the presenter.
     */
    public DataModel dataModel;
    public ProDiscountTagView proDiscountTag;
    public TextView rushingBuyPrice;
    public TextView limitedTag;
    public TextView noPromotionTips;
    public GoodsIconDescTagView creditFeeTag;//借钱购标签
    /**
     * Decides which modules bindDetail and bindSku show and whether the quantity is locked;
     * defaults to GOOD_DETAIL until setScene changes it.
     */
    public Scene scene = Scene.GOOD_DETAIL;
    public TextView limitTips;
    /**
     * Loading overlay built in initViews; clearHelper dismisses it at each setData, and
     * refreshCart hides it before a purchase-method reload.
     */
    public LoadingOverlay helper;
    public TextView picBottomHint;
    /**
     * Product-level detail, assigned in bindDetail; isAmountLocked, resetSkuView and setAmount
     * read it, so those must not run before the first successful setData.
     */
    public GoodsDetailModel detailModel;
    public GoodServicePanel servicePanel;

    public GoodsSpecChooseView(Context context) {
        this(context, null);
    }

    public GoodsSpecChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation and view lookup run here in the constructor, so every listener registered in
        // initViews is the presenter field as it stands at this point.
        initViews();
    }

    @Override
    public GoodsSpecChooseViewPresenter getPresenter() {
        return presenter;
    }

    /**
     * Loads the currently selected SKU picture as a rounded thumbnail, with the url sized to the
     * two thumbnail dimensions; callers must set the DataModel's select url first.
     */
    public void refreshThumb() {
        final int thumbnailWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.gda_commodity_choose_thumb_pic_width);
        final int thumbnailHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.gda_commodity_choose_thumb_pic_height);
        // Width, height and the fixed 75 are passed straight to the url builder; the same width
        // and height are used for the rounded load below.
        final String url = UrlGenerator.thumbnailUrlX(dataModel.getSelectSkuUrl(), thumbnailWidth, thumbnailHeight, 75);
        ImageLoadHelper.loadRounded(picView, url, thumbnailWidth, thumbnailHeight);
    }

    /**
     * Freezes the quantity row by disabling both buttons and the count, and shows the given count;
     * updateAmountState is what turns the count back on.
     */
    public final void setAmountDisabled(long tvAmount) {
        amountMinusButton.setEnabled(false);
        amountAddButton.setEnabled(false);
        amountText.setEnabled(false);
        amountText.setText(String.valueOf(tvAmount));
    }

    /**
     * Minus needs a quantity above 1 and an unlocked scene, plus only an unlocked scene; the count
     * text is always re-enabled. Example: quantity 1 in GOOD_DETAIL for a non-locked item gives
     * minus off and plus on.
     */
    public void updateAmountState(int currentAmount) {
        amountMinusButton.setEnabled(currentAmount > 1 && !isAmountLocked(detailModel));
        amountAddButton.setEnabled(!isAmountLocked(detailModel));
        amountText.setClickable(!isAmountLocked(detailModel));
        amountText.setEnabled(true);
    }

    /**
     * Mutates the SkuVO objects inside the detail model's skuMap in place, so the change is seen
     * by updateSpecStyles, restoreSelection and bindSku for as long as this model is kept.
     */
    public final void fixSellVolume() {
        Map<String, SkuVO> skuMap = dataModel.getDetailModel().skuMap;
        if (skuMap == null) {
            return;
        }

        for (Map.Entry<String, SkuVO> entry : skuMap.entrySet()) {
            SkuVO value = entry.getValue();
            // A prePreSell SKU with volume 0 is raised to 99, so it passes the sellVolume > 0
            // checks below: it is drawn in the normal style and bindSku takes the first quantity
            // branch instead of freezing the amount.
            if (value.prePreSell && value.sellVolume <= 0) {
                value.sellVolume = 99;
            }
        }
    }

    /**
     * The flag is true for every scene except COMPOSE_BUY (see the call at the end of bindSku), so
     * only that scene loses the tag, final price, rush price, presale and no-promotion views.
     */
    public final void hideExtraInfo(boolean isGoodDetail) {
        if (isGoodDetail) {
            return;
        }
        tagView.setVisibility(View.GONE);
        finalPriceText.setVisibility(View.GONE);
        rushingBuyPrice.setVisibility(View.GONE);
        preSaleInfo.setVisibility(View.GONE);
        noPromotionTips.setVisibility(View.GONE);
    }

    /**
     * Builds one specification row: a title and a flow layout with one checkbox view per non-null
     * value, each click target tagged with its row and column for the presenter.
     */
    public final ViewGroup createSpecRow(@NonNull SkuSpecVO specVo, int row) {
        final ViewGroup linearLayout = (ViewGroup) View.inflate(getContext(), R.layout.view_goods_detail_commodity_spec_choose, null);
        TextView textView = linearLayout.findViewById(R.id.tv_commodity_spec_title);
        textView.setText(specVo.getName());

        // 规格value
        FlowLayout flowLayout = linearLayout.findViewById(R.id.flow_commodity_spec_choose);
        // The flow layout is tagged with -1 before any value is added; the value views carry their
        // own SpecDataHolder tags.
        flowLayout.setTag(-1);
        flowLayout.removeAllViews();
        List<SkuSpecValueVO> skuSpecValueVOs = specVo.getSkuSpecValueList();
        if (!CollectionUtils.isEmpty(skuSpecValueVOs)) {
            for (int i = 0, length = skuSpecValueVOs.size(); i < length; i++) {
                SkuSpecValueVO skuSpecValueVo = skuSpecValueVOs.get(i);
                if (skuSpecValueVo != null) {
                    View specView = View.inflate(getContext(), R.layout.view_goods_detail_commodity_spec, null);
                    flowLayout.addView(specView);

                    CheckBox specTextView = specView.findViewById(R.id.radio);
                    specTextView.setText(skuSpecValueVo.getValue());
                    specTextView.setChecked(false);

                    View container = specView.findViewById(R.id.frameLayout_container);
                    // The column is the index in the value list, so a null entry that is skipped
                    // leaves a gap between column numbers and child positions; later loops read
                    // children by position.
                    container.setTag(new SpecDataHolder(row, i, false));

                    // The presenter handles the click and reads this holder to learn which row and
                    // column was tapped and whether it was already checked.
                    container.setOnClickListener(presenter);
                }
            }
        }
        return linearLayout;
    }

    /**
     * Rebuilds every row from scratch, using the list index as the row number, then styles them
     * with no selection.
     */
    public final void buildSpecViews(GoodsDetailModel detailModel) {
        specContainer.removeAllViews();

        final List<SkuSpecVO> specList = detailModel.skuSpecList;
        if (!CollectionUtils.isEmpty(specList)) {
            for (int i = 0, length = specList.size(); i < length; i++) {
                SkuSpecVO specVo = specList.get(i);
                if (specVo != null) {
                    specContainer.addView(createSpecRow(specVo, i));
                }
            }
        }

        // With a null selection list the key for each value is just that value's own id, so only
        // SKUs made of a single value are found and restyled; other values keep the style inflated
        // from the layout.
        updateSpecStyles(detailModel, null);
    }

    /**
     * Resets the panel to the product level: nothing selected, minus disabled, product price, and
     * the modules the scene allows.
     */
    public final void bindDetail(@NonNull GoodsDetailModel detailModel) {
        this.detailModel = detailModel;

        // 重新选择规格
        specSelectText.setText(ResourceUtil.getString2(R.string.gda_commodity_nothing_select));

        amountMinusButton.setEnabled(false);
        bindPrice(this.detailModel.pricePreFix, this.detailModel.price);
        // setSpecModuleVisibility also toggles the quantity row, so the setAmountVisibility call
        // after it decides that row. Example: in GIFT the specs and quantity row are hidden, then
        // the quantity row is shown again; in COMPOSE_BUY the specs stay and the quantity row is
        // hidden.
        setSpecModuleVisibility(scene == Scene.GIFT || scene == Scene.ADD_BUU || scene == Scene.HIDE_SPEC ? View.GONE : View.VISIBLE);
        setAmountVisibility(scene == Scene.COMPOSE_BUY ? GONE : VISIBLE);
    }

    /**
     * Looks up every child view once and wires the presenter as listener; it must run before any
     * bind method, since they all dereference these fields.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.popupwindow_commodity_choose, this);
        cancelButton = findViewById(R.id.ib_commodity_choose_cancel);
        cancelButton.setOnClickListener(presenter);
        popContainer = findViewById(R.id.pop_container);
        purchaseMethodsModule = findViewById(R.id.purchase_methods_module);
        purchaseMethodsContainer = findViewById(R.id.purchase_methods_container);
        purchaseMethodsDesc = findViewById(R.id.purchase_methods_desc);
        specContainer = findViewById(R.id.linear_commodity_spec_container);

        picView = findViewById(R.id.sdv_commodity_pic);
        basicPriceText = findViewById(R.id.tv_commodity_basic_price);
        basicPriceText.setTypeface(FontUtils.getTypeface(getContext()));
        counterPriceText = findViewById(R.id.tv_commodity_counter_price);
        // Setting the flags replaces the paint's flags, so the counter price is drawn struck
        // through and anti-aliased.
        counterPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        counterPriceText.setTypeface(FontUtils.getTypeface(getContext()));
        finalPriceText = findViewById(R.id.tv_commodity_final_price);
        finalPriceText.setTypeface(FontUtils.getTypeface(getContext()));
        preSaleInfo = findViewById(R.id.tv_commodity_pre_sale_info);
        priceDescText = findViewById(R.id.tv_commodity_price_desc);
        specSelectText = findViewById(R.id.tv_commodity_spec_select);
        amountAddButton = findViewById(R.id.btn_commodity_amount_add);
        amountMinusButton = findViewById(R.id.btn_commodity_amount_minus);
        amountText = findViewById(R.id.tv_commodity_amount);
        amountText.setOnClickListener(presenter);
        amountMinusButton.setOnClickListener(presenter);
        amountAddButton.setOnClickListener(presenter);
        picView.setOnClickListener(presenter);
        proDiscountTag = findViewById(R.id.tv_pro_discount);
        creditFeeTag = (GoodsIconDescTagView) findViewById(R.id.creditFeeTag);//借钱购
        limitedTag = findViewById(R.id.tv_limited_tag);
        pointsText = findViewById(R.id.tv_points);
        // 支持严选等级消费积分抵钱
        pointTagLayout = findViewById(R.id.point_tag_layout);
        memberLevelIcon = findViewById(R.id.sdv_member_level);
        tagView = findViewById(R.id.tag_view);

        limitTips = findViewById(R.id.tv_limit_tips);
        rushingBuyPrice = findViewById(R.id.tv_rushing_buy_price);

        caldeNexButton = findViewById(R.id.btn_size_assistant);
        caldeNexButton.setOnClickListener(presenter);

        topTagView = findViewById(R.id.specTopTag);
        noPromotionTips = findViewById(R.id.tv_no_promotion_tips);

        picBottomHint = findViewById(R.id.tv_pic_bottom_hint);
        servicePanel = findViewById(R.id.gsp_service_list);
        servicePanel.setOnSelectServiceChangeListener(presenter);
        helper = new LoadingOverlay(this);

        autoShelfTime = findViewById(R.id.tv_auto_shelf_time);

        bottomBar = findViewById(R.id.bottom_bar);
        // The cart bar starts with its entries hidden; setBottomBarVisible controls the bar as a
        // whole.
        bottomBar.setEntriesVisible(false);
    }

    /**
     * Locked when the scene is REFUND or SUIT, or when itemType is 2 and the scene is GOOD_DETAIL;
     * a null detail model throws here.
     */
    public final boolean isAmountLocked(GoodsDetailModel detailModel) {
        return scene.equals(Scene.REFUND) || scene.equals(Scene.SUIT) || (detailModel.itemType == 2 && scene == Scene.GOOD_DETAIL);
    }

    /**
     * Shows one checkable option per purchase method only when style is 1 or 3 and at least two
     * methods exist; otherwise the whole module is hidden.
     */
    public final void bindPurchaseMethods(@Nullable PurchaseMethodVO purchaseMethodVO) {
        if (purchaseMethodVO != null && (purchaseMethodVO.style == 1 || purchaseMethodVO.style == 3)
                && purchaseMethodVO.purchaseMethods != null && purchaseMethodVO.purchaseMethods.size() >= 2) {
            purchaseMethodsModule.setVisibility(View.VISIBLE);
            // Options are cleared before re-adding, so rebinding after a reload does not duplicate
            // them.
            purchaseMethodsContainer.removeAllViews();
            for (final PurchaseVO purchaseVO : purchaseMethodVO.purchaseMethods) {
                View purchaseView = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_purchase_type, purchaseMethodsContainer, false);
                CheckBox purchaseType = purchaseView.findViewById(R.id.radio);
                purchaseType.setText(purchaseVO.desc);
                // The checked state comes straight from the server flag; a click does not toggle
                // boxes locally but reloads the detail for the chosen purchase type.
                purchaseType.setChecked(purchaseVO.selected);
                purchaseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overlay is hidden first, then the reload is asked for, then two
                        // click events are tracked with the item id, user type as 1 or 0, the
                        // option text and, for the second event, the style and a from value of 2.
                        refreshCart();
                        dataModel.reloadGoodsDetailData(purchaseVO.purchaseType);
                        Map<String, Object> argsBuyMethodClick = new HashMap<>();
                        argsBuyMethodClick.put("itemId", dataModel.getItemId());
                        argsBuyMethodClick.put("userType", UserSession.isFlag() ? 1 : 0);
                        argsBuyMethodClick.put("label", purchaseVO.desc);
                        EventTracker.getInstance().trackWithParams("click_detail_fullrefundpanel", "detail", argsBuyMethodClick);

                        Map<String, Object> args = new HashMap<>();
                        args.put("itemId", dataModel.getItemId());
                        args.put("type", purchaseMethodVO.style);
                        args.put("label", purchaseVO.desc);
                        args.put("from", 2);
                        EventTracker.getInstance().trackWithParams("click_detail_purchasemethod", "detail", args);
                    }
                });
                purchaseMethodsContainer.addView(purchaseView);
            }
            purchaseMethodsDesc.setVisibility(View.GONE);

            // Both display events are tracked on every bind that shows the module, so each reload
            // that rebuilds it tracks them again.
            Map<String, Object> argsBuyMethodVisible = new HashMap<>();
            argsBuyMethodVisible.put("itemId", dataModel.getItemId());
            argsBuyMethodVisible.put("userType", UserSession.isFlag() ? 1 : 0);
            EventTracker.getInstance().trackWithParams("show_detail_fullrefundpanel", "detail", argsBuyMethodVisible);

            Map<String, Object> args = new HashMap<>();
            args.put("itemId", dataModel.getItemId());
            args.put("type", purchaseMethodVO.style);
            args.put("from", 2);
            EventTracker.getInstance().trackWithParams("show_detail_purchasemethod", "detail", args);

        } else {
            purchaseMethodsModule.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for new data. The overlay is dismissed even when the data is rejected, and a
     * null model or detail leaves every earlier binding in place.
     */
    public void setData(DataModel dataModel) {
        clearHelper();

        if (dataModel == null || dataModel.getDetailModel() == null) {
            return;
        }

        this.dataModel = dataModel;
        // Runs before buildSpecViews so the 99 volume is already in place when the rows are first
        // styled.
        fixSellVolume();
        // Must come before anything that calls isAmountLocked, since this is what sets the
        // detailModel field.
        bindDetail(dataModel.getDetailModel());
        caldeNexButton.setVisibility(dataModel.getDetailModel().itemSizeTableFlag ? View.VISIBLE : View.GONE);

        GoodsDetailModel goodsDetailModel = dataModel.getDetailModel();
        bindPurchaseMethods(goodsDetailModel.purchaseMethodVO);
        buildSpecViews(goodsDetailModel);
        //售罄状态下禁止修改
        if (!GoodsSkuUtil.isBuyable(goodsDetailModel)) {
            setAmountDisabled(1);
        }
    }

    /**
     * Returns the SKU-specific area to the product-level state: hides SKU tags, tips and hints,
     * restores product prices and quantity buttons; bindSku uses it when no SKU is selected.
     */
    public final void resetSkuView(int currentAmount) {
        proDiscountTag.setVisibility(View.GONE);
        limitedTag.setVisibility(View.GONE);
        limitTips.setVisibility(View.GONE);

        bindPrice(detailModel.pricePreFix, detailModel.price);

        preSaleInfo.setVisibility(View.GONE);
        preSaleInfo.setText("");
        noPromotionTips.setVisibility(View.GONE);
        rushingBuyPrice.setVisibility(View.GONE);
        updateAmountState(currentAmount);

        // INVISIBLE rather than GONE keeps the tip's space in the layout, matching how bindSku
        // hides it.
        findViewById(R.id.tv_commodity_spec_tips).setVisibility(View.INVISIBLE);
        priceDescText.setVisibility(View.GONE);
        picBottomHint.setVisibility(View.GONE);
        autoShelfTime.setVisibility(View.GONE);
    }

    /**
     * 点击某个规格后，取消同一行其他规格的选中，刷新图片、已选规格文案以及各规格的可用样式
     */
    public void onSpecSelected(GoodsDetailModel goodsDetailModel, SpecDataHolder holder, SparseArray<SkuSpecValueVO> list) {
        // A null holder skips the row update and only refreshes the thumbnail, text and styles.
        if (holder != null) {
            final int row = holder.getRow();
            final int column = holder.getColumn();

            // The holder's row is used as a child index of the spec container, so rows must be in
            // skuSpecList order.
            FlowLayout flSpec = (FlowLayout) specContainer.getChildAt(row).findViewById(R.id.flow_commodity_spec_choose);
            int count = flSpec.getChildCount();

            for (int i = 0; i < count; i++) {
                View view = flSpec.getChildAt(i).findViewById(R.id.frameLayout_container);
                SpecDataHolder dataHolder = (SpecDataHolder) view.getTag();
                // Only the other holders in the row are cleared; the tapped holder keeps the flag
                // its caller set, and every box then mirrors its holder, so tapping a checked
                // value can leave the row empty.
                if (i != column) {
                    dataHolder.setChecked(false);
                }
                CheckBox cb = (CheckBox) flSpec.getChildAt(i).findViewById(R.id.radio);
                cb.setChecked(dataHolder.isChecked());
            }
        }

        refreshThumb();
        // The summary is built from the selection list for as many rows as the container holds.
        setSelectedSpecText(SkuSpecFormatter.joinSpecValuesUpTo(list, specContainer.getChildCount()));
        updateSpecStyles(goodsDetailModel, list);
    }

    public void setCancelBtnEnable(boolean enabled) {
        if (cancelButton != null) {
            cancelButton.setEnabled(enabled);
        }
    }

    /**
     * Auto-selects values in rows that have only one usable value. Each one is written into the
     * shared selection list, the thumbnail url is updated, and a click is replayed so the
     * presenter handles it like a user tap.
     */
    public void setSingleUsableSpec(@NonNull DataModel dataModel) {
        SparseArray<SkuSpecValueVO> list = dataModel.getSelectSpecList();
        // 最后只有1个可用规格，更新显示
        setSelectedSpecText(SkuSpecFormatter.joinSpecValuesUpTo(list, specContainer.getChildCount()));
        resetSkuView(dataModel.getCurrentCommodityAmount());
        int size = dataModel.getDetailModel().skuSpecList.size();
        for (int i = 0; i < size; i++) {
            SkuSpecValueVO vo = DetailModeUtil.getSingleUsableSkuSpecValueVO(dataModel.getDetailModel(), i);
            if (vo != null) {
                list.put(i, vo);
                // Each row that finds a single usable value overwrites the url, so the last such
                // row decides the thumbnail, falling back to the primary picture when that value
                // has none.
                dataModel.setSelectSkuUrl(TextUtils.isEmpty(vo.getPicUrl()) ? dataModel.getDetailModel().primaryPicUrl : vo.getPicUrl());
            }
        }
        size = list.size();
        for (int i = 0; i < size; i++) {
            FlowLayout flSpec = (FlowLayout) specContainer.getChildAt(list.keyAt(i)).findViewById(R.id.flow_commodity_spec_choose);
            for (int j = 0; j < flSpec.getChildCount(); j++) {
                // Child position j is matched to value index j in the spec list, and a value is
                // chosen when its id equals the id stored for that row.
                if (dataModel.getDetailModel().skuSpecList.get(list.keyAt(i)).getSkuSpecValueList().get(j).getId() == list.valueAt(i).getId()) {
                    // 规格按钮
                    CheckBox specTextView = (CheckBox) flSpec.getChildAt(j).findViewById(R.id.radio);
                    specTextView.setChecked(true);
                    // dataHolder
                    View container = flSpec.getChildAt(j).findViewById(R.id.frameLayout_container);
                    SpecDataHolder dataHolder = (SpecDataHolder) container.getTag();
                    // The holder is cleared before performClick so that the presenter sees the
                    // value as not yet selected and treats the click as a selection.
                    dataHolder.setChecked(false);
                    container.performClick();
                }
            }
        }
    }

    /**
     * The quantity row is shown or hidden together with the specs; bindDetail calls
     * setAmountVisibility afterwards to set it on its own.
     */
    public void setSpecModuleVisibility(int visibility) {
        specContainer.setVisibility(visibility);
        findViewById(R.id.lv_amount).setVisibility(visibility);
    }

    /**
     * 更新各规格样式：按当前已选规格组合出sku id，根据sku是否有货、是否有效设置样式
     *
     * @param commodityDetailModel 商品详情
     * @param list                 每一行当前选中的规格值，key为行号
     */
    public void updateSpecStyles(GoodsDetailModel commodityDetailModel, SparseArray<SkuSpecValueVO> list) {
        // For each row, every value is tested by building the SKU key that would result from the
        // picks in the other rows plus this value, so each value shows whether picking it leads to
        // an available SKU.
        int size = specContainer.getChildCount();
        for (int i = 0; i < size; i++) {

            FlowLayout flSpec = (FlowLayout) specContainer.getChildAt(i).findViewById(R.id.flow_commodity_spec_choose);

            // 组合的上面部分
            List<SkuSpecValueVO> mList1 = new ArrayList<>();

            // 组合的下面部分
            List<SkuSpecValueVO> mList2 = new ArrayList<>();

            // 按照选择的规格先拼上
            for (int k = 0; k < i; k++) {
                // Rows with no pick are left out, so the key holds fewer ids and may match no SKU;
                // in that case the value keeps its current style.
                if (list != null && list.get(k) != null) {
                    mList1.add(list.get(k));
                }
            }

            for (int k = i + 1; k < size; k++) {
                if (list != null && list.get(k) != null) {
                    mList2.add(list.get(k));
                }
            }

            //末尾添加所有规格。加完排序，如果有可用的设置为ture
            for (int j = 0; j < commodityDetailModel.skuSpecList.get(i).getSkuSpecValueList().size(); j++) {
                CheckBox specTextView = (CheckBox) flSpec.getChildAt(j).findViewById(R.id.radio);
                SkuSpecValueVO vo = commodityDetailModel.skuSpecList.get(i).getSkuSpecValueList().get(j);
                List<SkuSpecValueVO> nList = new ArrayList<>();

                // 先压入第一部分
                nList.addAll(mList1);

                // 再压入最新的部分
                nList.add(vo);
                // 再压入第二部分
                nList.addAll(mList2);
                // The key depends on the value type's natural order, so picks made in any row
                // order give the same key. Example: if that order is by id, picks 12 and 5 in
                // other rows plus candidate 7 give key 5;7;12.
                Collections.sort(nList);  //从小到大排序
                StringBuilder builder = new StringBuilder();
                for (SkuSpecValueVO valueVO : nList) {
                    if (valueVO != null) {
                        builder.append(valueVO.getId()).append(";");
                    }
                }

                // The trailing separator is removed so the key matches the skuMap key format; an
                // empty builder, which happens when every entry was null, stays empty.
                if (builder.length() > 0) {
                    // 删除最后一个;
                    builder.deleteCharAt(builder.length() - 1);
                }

                //找到了sku时，根据库存和有效性设置样式
                SkuVO skuVO = presenter.findSku(builder.toString());
                if (skuVO != null) {
                    // A found SKU that is sold out (volume 0 or less) or invalid gets the sold-out
                    // selector; any other found SKU gets the normal selector. The checked look
                    // comes from the selector, not from this code.
                    if (skuVO.sellVolume <= 0 || !skuVO.valid) {
                        //灰色
                        specTextView.setBackgroundResource(R.drawable.selector_bg_sku_spec_sale_out);
                        specTextView.setTextColor(ResourceUtil.getColorStateList2(R.color.selector_txt_color_uncheck_grayf7_check_red));
                    } else {
                        //正常
                        specTextView.setBackgroundResource(R.drawable.selector_bg_choose);
                        specTextView.setTextColor(ResourceUtil.getColorStateList2(R.color.selector_txt_color_gray33_red_graycc));
                    }
                }
            }
        }
    }

    /**
     * Values of 0 or less leave the shown count unchanged but still update the minus button, which
     * stays off in a locked scene even when minusEnable is true.
     */
    public void setAmount(int val, boolean minusEnable) {
        amountMinusButton.setEnabled(minusEnable && !isAmountLocked(detailModel));
        if (val > 0) {
            amountText.setText(String.valueOf(val));
        }
    }

    /**
     * Shows the selected SKU's bottom tag over the picture, using the tag's name and a background
     * chosen from the tag; no SKU or no tag hides the hint.
     */
    public void bindSkuBottomTag(DataModel dataModel) {
        if (dataModel == null) {
            return;
        }
        SkuVO vo = dataModel.getSelectSku();
        if (vo != null && vo.skuBottomTag != null) {
            picBottomHint.setText(vo.skuBottomTag.getName());
            picBottomHint.setBackgroundResource(TagDrawableResolver.drawableForTag(vo.skuBottomTag));
            picBottomHint.setVisibility(View.VISIBLE);
        } else {
            picBottomHint.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the product-level and SKU-level bindings; any null price part hides its view
     * instead of showing stale text.
     */
    public final void bindPrice(String pricePrefix, PriceVO skuPrice) {
        String basicPriceStr = skuPrice != null ? skuPrice.basicPrice : null;
        // A null prefix becomes empty; the basic price is hidden when its string is empty or null.
        basicPriceText.setText(TextUtils.concat(pricePrefix != null ? pricePrefix : "", basicPriceStr));
        basicPriceText.setVisibility(TextUtils.isEmpty(basicPriceStr) ? View.GONE : View.VISIBLE);
        String counterPriceStr = skuPrice != null ? skuPrice.counterPrice : null;
        counterPriceText.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, counterPriceStr));
        counterPriceText.setVisibility(TextUtils.isEmpty(counterPriceStr) ? View.GONE : View.VISIBLE);
        PriceDescVO finalPrice = skuPrice != null ? skuPrice.finalPrice : null;
        if (finalPrice == null) {
            finalPriceText.setVisibility(View.GONE);
        } else {
            finalPriceText.setVisibility(View.VISIBLE);
            // The final price is shown as prefix, then ¥, then price, then suffix, with null
            // prefix or suffix left out. Example: prefix "到手价", price "89", no suffix gives
            // 到手价¥89.
            TextViewAutoSizeKt.setAutoSizeText(finalPriceText, TextUtils.concat(finalPrice.prefix != null ? finalPrice.prefix : "", "¥", finalPrice.price, finalPrice.suffix != null ? finalPrice.suffix : ""),
                    getResources().getDimensionPixelSize(R.dimen.yx_text_size_m));
        }
    }

    /**
     * Binds everything shown for the selected SKU; with no selection it falls back to resetSkuView
     * and returns.
     */
    public void bindSku(@NonNull DataModel dataModel) {
        SkuVO vo = dataModel.getSelectSku();
        final int currentAmount = dataModel.getCurrentCommodityAmount();
        //如果未选择任何规格，清理状态
        if (vo == null) {
            resetSkuView(currentAmount);
            return;
        }

        preSaleInfo.setVisibility(vo.presell ? View.VISIBLE : View.GONE);
        preSaleInfo.setText(vo.presellDesc);

        proDiscountTag.setVisibility(View.GONE);
        limitedTag.setVisibility(View.GONE);
        BannerVO bannerVO = vo.banner;
        String preDesc = null;
        if (bannerVO != null) {
            // A pre-sale banner text is only read when the banner status is 1 or 3; any other
            // status leaves the rush price hidden.
            if (bannerVO.status == 1 || bannerVO.status == 3) {
                PreBannerVO preBanner = bannerVO.preBanner;
                preDesc = preBanner != null ? preBanner.preDesc : null;
            }
        }

        rushingBuyPrice.setVisibility(TextUtils.isEmpty(preDesc) ? View.GONE : View.VISIBLE);
        rushingBuyPrice.setText(preDesc);
        bindPrice(vo.pricePreFix, vo.price);
        //更新价格之后，价格描述
        if (TextUtils.isEmpty(vo.priceDesc)) {
            priceDescText.setVisibility(View.GONE);
        } else {
            priceDescText.setVisibility(View.VISIBLE);
            priceDescText.setText(vo.priceDesc);
        }

        proDiscountTag.updateProDiscount(vo.proDiscount);
        proDiscountTag.setVisibility(TextUtils.isEmpty(vo.proDiscount) ? View.GONE : View.VISIBLE);

        //整体的借钱购Tag是否显示
        if (vo.creditFeeTag != null && !TextUtils.isEmpty(vo.creditFeeTag.getTagName())) {
            creditFeeTag.setVisibility(VISIBLE);
            creditFeeTag.bindTag(ResourceUtil.getDrawable2(R.drawable.shape_round_20dp_fbe8e8), ResourceUtil.getColor2(R.color.yx_red),
                    vo.creditFeeTag, false);

        } else {
            creditFeeTag.setVisibility(GONE);
        }

        if (vo.pointDeductTag != null && !TextUtils.isEmpty(vo.pointDeductTag.specPointTag) && !TextUtils.isEmpty(vo.pointDeductTag.iconUrl)) {
            pointsText.setText(vo.pointDeductTag.specPointTag);

            // The icon height is fixed by a dimension, and the width is the dimension width unless
            // a ratio is given. Example: height 16 px and ratio 2.5 give width 40 px.
            int expectHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.gda_high_level_icon_height);
            int expectWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.gda_high_level_icon_width);
            // 有宽高比时按高度换算宽度
            if (vo.pointDeductTag.iconRate != 0) {
                expectWidth = (int) (expectHeight * vo.pointDeductTag.iconRate);
            }
            ViewGroup.LayoutParams params = memberLevelIcon.getLayoutParams();
            params.width = expectWidth;
            params.height = expectHeight;
            // The layout params are set before loading so the view and the decode size match.
            memberLevelIcon.setLayoutParams(params);

            ImageLoader2.with(getContext())
                    .resize(expectWidth, expectHeight)
                    .load(vo.pointDeductTag.iconUrl)
                    .into(memberLevelIcon);

            pointTagLayout.setVisibility(View.VISIBLE);
        } else {
            pointTagLayout.setVisibility(View.GONE);
        }

        if (vo.promotionTag != null && !TextUtils.isEmpty(vo.promotionTag.desc)) {
            limitedTag.setVisibility(View.VISIBLE);
            limitedTag.setText(vo.promotionTag.desc);
            // Type 6 gets its own background and text color; every other type uses the standard
            // tag look.
            if (vo.promotionTag.type == 6) {
                limitedTag.setBackgroundResource(R.drawable.shape_category_goods_tag_super_mem_price_bg);
                limitedTag.setTextColor(ContextCompat.getColor(getContext(), R.color.super_member_name_text_color));
            } else {
                limitedTag.setBackgroundResource(R.drawable.shape_category_goods_tag_bg);
                limitedTag.setTextColor(ContextCompat.getColor(getContext(), R.color.yx_new_red));
            }

        } else {
            limitedTag.setVisibility(View.GONE);
        }

        // The limit tip is hidden first and each quantity branch below shows it again as needed.
        limitTips.setVisibility(View.GONE);

        // Branch order matters. First, a buyable SKU with no fixed count and a non-negative limit
        // keeps the quantity editable. Next, a fixed count freezes the quantity at that count.
        // Next, a negative limit freezes it at 1 with the over-limit tip. Anything else (sold out
        // or invalid) freezes the current quantity.
        if (vo.cnt <= 0 && vo.valid && vo.sellVolume > 0L && vo.limitPurchaseCount >= 0) {
            // A limit of 0 shows no tip and sets no cap.
            if (vo.limitPurchaseCount > 0) {
                limitTips.setText(StringUtils2.format(ResourceUtil.getString2(R.string.limit_purchase_amount), vo.limitPurchaseCount));
                limitTips.setVisibility(View.VISIBLE);

                //如果当前已经选择的数量已经超过了限购
                if (vo.limitPurchaseCount < dataModel.getCurrentCommodityAmount()) {
                    dataModel.setCurrentCommodityAmount(vo.limitPurchaseCount);
                    setAmount(dataModel.getCurrentCommodityAmount(), dataModel.getCurrentCommodityAmount() > 1);
                }
            }

            updateAmountState(dataModel.getCurrentCommodityAmount());
        } else if (vo.cnt > 0) {
            // The fixed count overwrites the shared quantity, so later purchases use it even
            // though the user cannot change it.
            dataModel.setCurrentCommodityAmount(vo.cnt);
            setAmountDisabled(vo.cnt);
        } else if (vo.limitPurchaseCount < 0) {
            setAmountDisabled(1);
            limitTips.setVisibility(View.VISIBLE);
            limitTips.setText(R.string.limit_purchase_over);
        } else {
            setAmountDisabled(currentAmount);
        }

        TextView tvSpecTip = findViewById(R.id.tv_commodity_spec_tips);
        // Hidden with INVISIBLE so the layout height does not jump when the tip appears.
        tvSpecTip.setVisibility(TextUtils.isEmpty(vo.promForbiddenDesc) ? View.INVISIBLE : View.VISIBLE);
        tvSpecTip.setText(vo.promForbiddenDesc);

        noPromotionTips.setVisibility(TextUtils.isEmpty(vo.noSaleDesc) ? View.GONE : View.VISIBLE);
        noPromotionTips.setText(vo.noSaleDesc);

        bindSkuBottomTag(dataModel);

        //预约上架时间
        if ((scene == Scene.CATEGORY || scene == Scene.MINI_DETAIL) && !TextUtils.isEmpty(vo.prePreSellNoticeText)) {
            autoShelfTime.setVisibility(View.VISIBLE);
        } else {
            autoShelfTime.setVisibility(View.GONE);
        }
        autoShelfTime.setText(vo.prePreSellNoticeText);

        // Runs last so that, in COMPOSE_BUY, it hides price and tag views that this method may
        // have just shown.
        hideExtraInfo(scene != Scene.COMPOSE_BUY);
    }

    /**
     * 根据已选的sku恢复各规格的选中状态
     *
     * @param srcData 数据
     */
    public void restoreSelection(DataModel srcData) {
        // Rebuilds the row checks from a source model's selected SKU. It reads the SKU and detail
        // from srcData but writes into this view's dataModel selection list and url, so setData
        // must have run first.
        if (srcData == null || srcData.getDetailModel() == null) {
            return;
        }

        int rowCount = specContainer.getChildCount();
        SkuVO vo = srcData.getSelectSku();
        //重置状态
        SparseArray<SkuSpecValueVO> list = dataModel.getSelectSpecList();
        // With no selected SKU, every box and holder is unchecked, the shared list is emptied and
        // the thumbnail goes back to the primary picture.
        if (vo == null) {
            for (int i = 0; i < rowCount; i++) {
                FlowLayout flSpec = (FlowLayout) specContainer.getChildAt(i).findViewById(R.id.flow_commodity_spec_choose);
                for (int j = 0, childCount = flSpec.getChildCount(); j < childCount; j++) {
                    // 规格按钮
                    CheckBox specTextView = (CheckBox) flSpec.getChildAt(j).findViewById(R.id.radio);
                    specTextView.setChecked(false);
                    // dataHolder
                    SpecDataHolder dataHolder = (SpecDataHolder) flSpec.getChildAt(j).findViewById(R.id.frameLayout_container).getTag();
                    dataHolder.setChecked(false);
                }
            }
            list.clear();
            dataModel.setSelectSkuUrl(dataModel.getDetailModel().primaryPicUrl);
            setSelectedSpecText(SkuSpecFormatter.joinSpecValuesUpTo(list, specContainer.getChildCount()));
        } else {
            //拿所有sku的信息去比对
            List<SkuSpecVO> plugList = dataModel.getDetailModel().skuSpecList;
            if (!CollectionUtils.isEmpty(plugList)) {
                int size = plugList.size();
                String commodityId = null;
                // The skuMap key of the selected SKU is found by matching SKU ids; if none
                // matches, the key stays null and no row value is put into the list.
                for (Map.Entry<String, SkuVO> entry : dataModel.getDetailModel().skuMap.entrySet()) {
                    if (entry.getValue().id == vo.id) {
                        commodityId = entry.getKey();
                        break;
                    }
                }
                for (int i = 0; i < size; i++) {
                    List<SkuSpecValueVO> skuSpecValueVOs = plugList.get(i).getSkuSpecValueList();
                    if (skuSpecValueVOs != null) {
                        for (SkuSpecValueVO valueVO : skuSpecValueVOs) {
                            String tmpId = String.valueOf(valueVO.getId());
                            // A value is taken when its id is one of that key's ids. The
                            // last match in a row wins, and its picture, if any, becomes the
                            // thumbnail url.
                            if (commodityId != null && SkuSpecFormatter.keyHasId(commodityId, tmpId)) {
                                String url = valueVO.getPicUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    dataModel.setSelectSkuUrl(url);
                                }
                                list.put(i, valueVO);
                            }

                        }
                    }

                }
            }
            //遍历行
            for (int i = 0; i < rowCount; i++) {
                FlowLayout flSpec = (FlowLayout) specContainer.getChildAt(i).findViewById(R.id.flow_commodity_spec_choose);
                // 组合的上面部分
                List<SkuSpecValueVO> mList1 = new ArrayList<>();
                // 组合的下面部分
                List<SkuSpecValueVO> mList2 = new ArrayList<>();
                // 按照选择的规格先拼上
                for (int k = 0; k < i; k++) {
                    if (list != null && list.get(k) != null) {
                        mList1.add(list.get(k));
                    }
                }
                // 构造正常的
                for (int k = i + 1; k < rowCount; k++) {
                    if (list != null && list.get(k) != null) {
                        mList2.add(list.get(k));
                    }
                }
                //末尾添加所有规格。加完排序，如果有可用的设置为ture
                List<SkuSpecValueVO> valueVOS = srcData.getDetailModel().skuSpecList.get(i).getSkuSpecValueList();
                for (int j = 0; j < valueVOS.size(); j++) {
                    if (i == -1) {
                        break;
                    }
                    SkuSpecValueVO valueVO = valueVOS.get(j);
                    List<SkuSpecValueVO> nList = new ArrayList<>();

                    // 先压入第一部分
                    nList.addAll(mList1);

                    // 再压入最新的部分
                    nList.add(valueVO);
                    // 再压入第二部分
                    nList.addAll(mList2);
                    Collections.sort(nList);  //从小到大排序
                    StringBuilder builder = new StringBuilder();
                    for (SkuSpecValueVO svv : nList) {
                        if (svv != null) {
                            builder.append(svv.getId()).append(";");
                        }
                    }

                    if (builder.length() > 0) {
                        // 删除最后一个;
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    // A key with a missing row finds no SKU here, so that value ends unchecked.
                    SkuVO skuVO = presenter.findSku(builder.toString());

                    //规格按钮
                    CheckBox specTextView = (CheckBox) flSpec.getChildAt(j).findViewById(R.id.radio);
                    // Box and holder get the same flag so that the presenter's next click reads
                    // the state that is shown.
                    specTextView.setChecked(skuVO != null && skuVO.id == srcData.getSelectSku().id);
                    //dataHolder
                    SpecDataHolder dataHolder = (SpecDataHolder) flSpec.getChildAt(j).findViewById(R.id.frameLayout_container).getTag();
                    dataHolder.setChecked(skuVO != null && skuVO.id == srcData.getSelectSku().id);
                }
            }

            //当没有图片存储的时候
            if (TextUtils.isEmpty(dataModel.getSelectSkuUrl())) {
                dataModel.setSelectSkuUrl(srcData.getDetailModel().primaryPicUrl);
            }
        }
        setSelectedSpecText(SkuSpecFormatter.joinSpecValuesUpTo(list, specContainer.getChildCount()));
        // 布置整个可用的区域
        updateSpecStyles(srcData.getDetailModel(), list);
        refreshThumb();
        bindSku(srcData);
    }

    /**
     * An empty or null summary shows the nothing-selected text; otherwise the summary is inserted
     * into the selected-prefix string.
     */
    public void setSelectedSpecText(String selectedSpec) {
        if (!TextUtils.isEmpty(selectedSpec)) {
            specSelectText.setText(ResourceUtil.getFormattedString(R.string.has_select_prefix, selectedSpec));
        } else {
            specSelectText.setText(ResourceUtil.getString2(R.string.gda_commodity_nothing_select));
        }
    }

    /**
     * Only the quantity row; setSpecModuleVisibility hides it along with the specs.
     */
    private void setAmountVisibility(int visibility) {
        findViewById(R.id.lv_amount).setVisibility(visibility);
    }


    public void setSpecTopTag(BigPromLogoVO specTag) {
        topTagView.setSpecTopTag(specTag);
    }

    @Override
    public void createPresenter() {
        presenter = new GoodsSpecChooseViewPresenter(this);
    }

    /**
     * Dismisses the loading overlay; setData calls it on every entry.
     */
    public void clearHelper() {
        helper.dismiss();
    }

    public ShoppingCartView getBottomBar() {
        return bottomBar;
    }

    public Scene getScene() {
        return scene;
    }

    public void setExtraServices(@Nullable List<ExtraServiceItemVO> data) {
        servicePanel.setItems(data);
    }

    public void setBottomBarVisible(boolean visible) {
        bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Only hides the loading overlay; the purchase-method click calls it right before asking for
     * the detail reload.
     */
    public void refreshCart() {
        helper.hide();
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    /**
     * Where the panel is shown; it picks the hidden modules in bindDetail, the locked quantity in
     * isAmountLocked, and the shelf-time and extra-info rules in bindSku.
     */
    public enum Scene {

        GOOD_DETAIL, SHOPPING_CART,
        REFUND,//直接退货退款
        SUIT,//组合购详情页
        GIFT,//改版的赠品的商品详情页
        ADD_BUU, //加价购的商品详情页
        HIDE_SPEC, //多件购
        COMPOSE_BUY, //组合购的选择弹框
        CATEGORY, //品类页
        MINI_DETAIL;//品类/频道/专题商详
    }

}
